package cn.cytenix.util.data;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.util.Log;

import app.core.AppLogger;
import app.core.DateFormatter;
import app.core.InterceptorHelper;
import app.core.UrlMapper;
import app.core.ValueConverter;

import app.upload.UploadDataDao;
import app.upload.UploadTask;

import cn.cytenix.util.FileBean;
import cn.cytenix.util.MtHttpClient;
import cn.cytenix.util.NetWorkInterceptor;
import cn.cytenix.util.ScreenUtil2;
import cn.cytenix.util.TelephonyInfo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckforuploadService extends Service {

	public NetWorkInterceptor interceptor;
	public boolean stopped = true;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// This must run before uploadPending, which returns at once while stopped is true. The
		// field starts as true, so calls before onCreate do nothing.
		stopped = false;
		if (ScreenUtil2.isUploadAllowed(this)) {
			UploadDataDao.getInstance(this).deleteExpired();
			uploadPending();
		} else {
			stopSelf();
		}
		AppLogger.info("dev", "服务启动");
	}

	@Override
	public void onDestroy() {
		stopped = true;
		AppLogger.info("dev", "本服务停止");
		super.onDestroy();
	}

	public final void uploadPending() {
		if (stopped)
			return;
		try {
			// The upload permission is checked again on every call, not only in onCreate, so a
			// later change stops the service before the next row.
			if (!ScreenUtil2.isUploadAllowed(this)) {
				UploadDataDao.getInstance(this).resetWeights();
				stopSelf();
				return;
			}
			// Only the first pending row is sent per call, so each call uploads at most one row.
			// Columns used are 0 for id, 2 for sender, 3 for task params, 4 for method and 7 for
			// file names.
			Cursor c = UploadDataDao.getInstance(this).fetchPending();
			if (c != null && c.getCount() > 0) {
				if (c.moveToFirst()) {
					String id = c.getString(0);
					String sender = c.getString(2);
					String taskParams = c.getString(3);
					String sfnames="";
					String fnames = c.getString(7);
					if(fnames!=null&&fnames.length()>0){
						sfnames=fnames;
					}
					int method=c.getInt(4);
					String[] fileNames=null;
					if(sfnames.length()>0){
						// Column 7 holds several file paths joined by "<!!!!>". When it is null or
						// empty, fileNames stays null and the task gets no files.
						fileNames=sfnames.split("<!!!!>");
					}
					UploadTask uploadTask=new UploadTask(this,method, sender, taskParams, fileNames,id);
					uploadTask.start();
					 
			
				}
				c.close();
			} else {
				if (c != null) {
					c.close();
				}
				// No pending rows means nothing is left to do, so the weights are reset for the
				// next run and the service ends itself.
				UploadDataDao.getInstance(this).resetWeights();
				stopSelf();
			}
		} catch (Exception e) {
			AppLogger.exception("dev","",e);
		}

	}

	/**
	 * Returns only the first line and closes the stream. On any read error it returns an empty
	 * string.
	 */
	public String readFirstLine( InputStream inputStream ) {
        try {
            BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream, "UTF-8"));
            String firstLine = bufferedReader.readLine();
            bufferedReader.close();
            return firstLine;
        }
        catch( Exception ex ) {
            AppLogger.debug("dev", Log.getStackTraceString(ex));
            return "";
        }
    }
	public final boolean postData(Context context, String url, String postParams, boolean isCanZip) {
        boolean ret = false;

        String protocol = MtHttpClient.getProtocolPrefix( context );
        String serverIp;
        serverIp = MtHttpClient.getInstance().getServerHost(context);

        url = protocol + serverIp + url;
        AppLogger.info("dev",url);
        // The interceptor is kept in a field and handed back on each call, so later requests reuse
        // the one already obtained.
        interceptor = InterceptorHelper.createInterceptor(interceptor, context);
        HttpURLConnection conn = null;
        InputStream isReturn = null;
        try {
            // The order matters. The base URL is built first, then mapped, then given to the
            // interceptor, which sees the mapped form.
            url = UrlMapper.mapUrl(context, url);
            url = InterceptorHelper.resolveUrl(interceptor, context, url, new HashMap<String, Object>(), null, null, -1L);
            URL httpUrl = new URL( url );
            conn = (HttpURLConnection)httpUrl.openConnection();
            conn.setRequestMethod( "POST" );
            if( MtHttpClient.cookie != null ) {
                conn.setRequestProperty( "Cookie", MtHttpClient.cookie );
            }
            conn.setRequestProperty( "Accept-Encoding", "gzip" );
            conn.setRequestProperty("Accept-Language", "UTF-8");
            // Connecting may take 3 s and reading the reply 30 s.
            conn.setConnectTimeout( 3000 );
            conn.setReadTimeout( 30000 );
            conn.setDoOutput( true );
            conn.setDoInput( true );
            String data = buildRequestBody(context , postParams);
            Map<String,Object> map = InterceptorHelper.parseQueryString(data);
            InterceptorHelper.addFileParams(interceptor, context , url, map, null);
            // This logs the character count divided by 1024 with integer division. For example,
            // 3000 characters log as 2.
            AppLogger.info("dev","压缩前:" + data.length() / 1024);
            if ( !isCanZip ) {

                byte[] outs = data.getBytes();
                conn.getOutputStream().write(outs, 0, outs.length);

                conn.getOutputStream().flush();
                conn.getOutputStream().close();
            } else {
                GZIPOutputStream gzout = new GZIPOutputStream( conn.getOutputStream() );
                gzout.write( data.getBytes() );
                gzout.flush();
                gzout.close();
            }
            isReturn = conn.getInputStream();
            if( conn.getResponseCode() == HttpURLConnection.HTTP_OK ) {
                String encoding = conn.getContentEncoding();
                // Any Content-Encoding other than null or "deflate" is read as gzip. That includes
                // "mtgzip", which needs the extra shift below.
                if( encoding != null && !encoding.equalsIgnoreCase("deflate") ) {
                    ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
                    GZIPInputStream  gzs = new GZIPInputStream( isReturn );
                    byte[] bytes = new byte[1024];
                    int k = -1;

                    while( (k = gzs.read( bytes )) != -1 ) {
                        swapStream.write( bytes, 0, k );
                    }
                    byte[]  ba =  swapStream.toByteArray();
                    swapStream.close();
                    if("mtgzip".equalsIgnoreCase(encoding))
                    {
                        for (int i = 0; i < ba.length ; i++) {
                            // For "mtgzip" the server's body is gzip plus a byte shift: after
                            // decompressing, 8 is subtracted from every byte, wrapping within a
                            // byte. Plain "gzip" skips this step. The same rule is repeated in
                            // uploadFile and readGzipResponse, so all three must change together.
                            ba[i]=(byte)(ba[i]-8);
                        }
                    }
                    try {
                        JSONObject json = new JSONObject(new String(ba));
                        // The request counts as successful only when the reply's "success" field
                        // is 1. Anything else is logged with its "result" text.
                        if (json.getInt("success") != 1) {
                            AppLogger.info("dev" , json.getString("result") + "---" + json.getInt("success"));
                        } else {
                            ret = true;
                        }
                    } catch (JSONException e) {
                        AppLogger.exception("dev", "", e);
                    }
                }
                else
                {
                    BufferedReader br = new BufferedReader(new InputStreamReader(isReturn, "UTF-8"));
                    try {
                        // Only the first line of a plain reply is parsed as JSON.
                        JSONObject json = new JSONObject(br.readLine());
                        if (json.getInt("success") != 1) {
                            AppLogger.info("dev" , json.getString("result") + "---" + json.getInt("success"));
                        } else {
                            ret = true;
                        }
                    } catch (JSONException e) {
                        AppLogger.debug("dev", Log.getStackTraceString(e));
                    }
                }
            } else {
                AppLogger.info("dev" , "ResponseCode:" + conn.getResponseCode());
            }
            isReturn.close();
        } catch ( Exception ex ) {
            ret = false;
            AppLogger.exception("dev" , "" , ex);
            AppLogger.info("dev", ex.getMessage());

        } finally {
            if( isReturn != null ) {
                try {
                    isReturn.close();
                }
                catch( IOException ex ) {
                	AppLogger.exception("dev" , "" , ex);

                }
            }
            disconnectQuietly( conn );
            AppLogger.info("dev","~~~~");
        }
        return ret;
    }
	public final String buildRequestBody(Context context, String postParams) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("imsi=").append(TelephonyInfo.getImsi(context));
            builder.append("&imei=").append(TelephonyInfo.getImei(context));
            builder.append("&submittime=").append( URLEncoder.encode(DateFormatter.formatNow(), "UTF-8"));

            JSONObject json = null;
            try {
                json = new JSONObject(postParams);
            }
            catch( Exception ex ) {
                AppLogger.debug("dev", Log.getStackTraceString(ex));
            }
            if (json != null) {
                // Each key is appended as is and only its value is URL-encoded, so keys must
                // already be safe in a query string. A null postParams fails both parse branches,
                // and the NullPointerException is rethrown below.
                JSONArray ja = json.names();
                for (int i = 0; i < ja.length(); i++) {

                    builder.append("&").append(ja.optString(i)).append("=")
                              .append(URLEncoder.encode(ValueConverter.toStringSafe(json.opt(ja.optString(i))), "UTF-8"));
                }
            } else if (postParams.startsWith("reqJSONStr=")) {
                try {
                    // 11 is the length of "reqJSONStr=". Only the text after the prefix is
                    // URL-encoded, and the prefix is written again here.
                    String s = postParams.substring(11);
                    builder.append("&reqJSONStr=").append(URLEncoder.encode(s, "UTF-8"));
                }
                catch( Exception ex ) {
                    AppLogger.debug("dev", Log.getStackTraceString(ex));
                }
            } else {
                // Text that is neither JSON nor reqJSONStr is appended raw, so it must already be
                // a URL-encoded "k=v&k2=v2" string.
                builder.append("&").append(postParams);
            }
            return builder.toString();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
	public boolean uploadFile(Context context, String splitUrl, String param) {
        boolean ret = false;

        if( param == null ) {
            AppLogger.info("dev" , "文件名为空!" );
            return ret;
        }

        InputStream is = null;
        OutputStream os = null;
        HttpURLConnection conn = null;

        File zipFile = new File( param );
        // A missing path or a directory returns false before any connection is opened.
        if ( !zipFile.exists() || !zipFile.isFile() ) {
            AppLogger.info("dev" , "文件名:" + param + "不存在" );
            return ret;
        }

        int code = 0;
        // This text is logged as the result unless the server reports a failure or an exception
        // replaces it.
        String response = "提交成功";
        interceptor = InterceptorHelper.createInterceptor(interceptor, context);
        try {
            String protocol = MtHttpClient.getProtocolPrefix(context);
            String serverIp = MtHttpClient.getInstance().getServerHost(context);

            String url = protocol + serverIp + splitUrl;

            Map<String,Object> map;
            url = UrlMapper.mapUrl(context, url);
            if (interceptor != null) {
                ArrayList<FileBean> fbs = new ArrayList<FileBean>();
                fbs.add(null);
               url =  interceptor.getUrl(context, url, new HashMap<String, Object>(), fbs, null,-1);
            }
            // For a raw file upload the identity fields travel in the query string, because the
            // body holds only the zip bytes.
            String postParams = "imsi=" + TelephonyInfo.getImsi(context) + "&imei=" + TelephonyInfo.getImei(context)
                      + "&submittime=" + DateFormatter.formatNow();
            map =  InterceptorHelper.parseQueryString(postParams);
            InterceptorHelper.addFileParams(interceptor, context, url, map, null);
            postParams = InterceptorHelper.buildQueryString(map, "");
            url = url + "?" +  postParams;
            URL httpUrl = new URL( url );
            conn = (HttpURLConnection)httpUrl.openConnection();
            conn.setRequestMethod( "POST" );
            conn.setRequestProperty( "Accept-Encoding", "gzip" );
            conn.setRequestProperty( "Content-Type", "application/zip" );
            conn.setRequestProperty( "Content-Length", "" + zipFile.length() );
            conn.setRequestProperty( "connection", "Keep-Alive" );
            conn.setDoInput( true );
            conn.setDoOutput( true );
            conn.setChunkedStreamingMode( 0 );

            os = new DataOutputStream( conn.getOutputStream() );

            // 把zip数据以二进制流方式读取出来
            is = new DataInputStream( new FileInputStream(zipFile) );
            byte[] buffer = new byte[1024];
            int lenght = 0;
            while( (lenght = is.read( buffer )) != -1 ) {
                // Copying ends as soon as onDestroy sets stopped. What was written so far is then
                // flushed and the response is read.
                if( stopped ) break;
                os.write( buffer, 0, lenght );
            }

            os.flush();
            os.close();
            is.close();
            InputStream responseStream = conn.getInputStream();
            code = conn.getResponseCode();
            if( code == HttpURLConnection.HTTP_OK ) {
                String encoding = conn.getContentEncoding();
                if( encoding != null && !encoding.equalsIgnoreCase("deflate") ) {
                    ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
                    GZIPInputStream  gzs = new GZIPInputStream( responseStream );
                    byte[] bytes = new byte[1024];
                    int k = -1;

                    while( (k = gzs.read( bytes )) != -1 ) {
                        swapStream.write( bytes, 0, k );
                    }
                    byte[]  ba =  swapStream.toByteArray();
                    swapStream.close();
                    if("mtgzip".equalsIgnoreCase(encoding))
                    {
                        for (int i = 0; i < ba.length ; i++) {
                            ba[i]=(byte)(ba[i]-8);
                        }
                    }
                    JSONObject json = new JSONObject(new String(ba));
                    if (json.optInt("success") == 1) ret = true;
                    else response = json.optString("result");
                }
                else
                {
                    BufferedReader in = new BufferedReader( new InputStreamReader(responseStream, "UTF-8") );
                    String result = in.readLine();
                    JSONObject json = new JSONObject(result);
                    if (json.optInt("success") == 1) ret = true;
                    else response = json.optString("result");
                    in.close();
                }
            }
        } catch ( Exception ex ) {
            AppLogger.exception("dev" , "" , ex);
            response = ex.getMessage();
        } finally {
            if( os != null ) {
                try {
                    os.close();
                } catch( IOException ex ) {
                	AppLogger.exception("dev" , "" , ex);
                }
            }
            if( is != null ) {
                try {
                    is.close();
                }
                catch( IOException ex ) {
                	AppLogger.exception("dev" , "" , ex);
                }
            }
            disconnectQuietly( conn );
        }

        AppLogger.info("dev" , "提交结果:" + response);

        return ret;
    }
	public boolean uploadFiles(Context context, String url, String params,
			String[] files) {
		HttpURLConnection httpConn = null;
		DataOutputStream dos = null;
		// 上传的文件末尾分割所有日志字段以\r\n分隔 注意换行符很重要
		String BOUNDARY = UUID.randomUUID().toString();
		String PREFIX = "--";
		String LINEND = "\r\n";
		String MULTIPART_FROM_DATA = "multipart/form-data";
		String CHARSET = "UTF-8";
		boolean ret = false;
		String response;
		interceptor = InterceptorHelper.createInterceptor(interceptor, context);
		try {
			String protocol = MtHttpClient.getProtocolPrefix(context);
			String serverIp = "";
			serverIp = MtHttpClient.getInstance().getServerHost(context);

			url = protocol + serverIp + url;

			url = UrlMapper.mapUrl(context, url);
			url = InterceptorHelper.resolveUrl(interceptor, context, url,
					new HashMap<String, Object>(), null, null, -1L);
			URL httpUrl = new URL(url);
			httpConn = (HttpURLConnection) httpUrl.openConnection();
			// 2 * 60 * 1000 + 10000 = 130000 ms, that is 130 s, for reading the reply to a
			// multipart upload. Connecting may take up to 60 s.
			httpConn.setReadTimeout(2 * 60 * 1000 + 10000);
			httpConn.setDoInput(true);
			httpConn.setDoOutput(true);
			httpConn.setUseCaches(false);
			httpConn.setRequestMethod("POST");
			httpConn.setRequestProperty("Accept-Encoding", "gzip");
			httpConn.setRequestProperty("connection", "keep-alive");
			httpConn.setRequestProperty("Charsert", CHARSET);
			httpConn.setRequestProperty("Content-Type", MULTIPART_FROM_DATA
					+ ";boundary=" + BOUNDARY);
			httpConn.setConnectTimeout(60000);
			httpConn.setRequestProperty("Cookie", MtHttpClient.cookie);
			Map<String,Object> map = parseParams(params);
			InterceptorHelper.addFileParams(interceptor, context, url, map, files);
			dos = new DataOutputStream(httpConn.getOutputStream());
			writeFormFields(BOUNDARY, PREFIX, LINEND, CHARSET, dos, map);
			// Paths that are not existing regular files are dropped without notice. An upload with
			// none left still sends the form fields.
			List<File> fList = toFileList(files);
			for (int i = 0; i < fList.size(); i++) {
				writeFilePart(BOUNDARY, PREFIX, LINEND, CHARSET, dos,
						fList.get(i));
			}

			// The closing delimiter is "--" + boundary + "--\r\n". Without it the server cannot
			// tell where the last part ends.
			String endline = PREFIX + BOUNDARY + PREFIX + LINEND; // 数据结束标志
			dos.write(endline.getBytes());
			dos.flush();
			int code = 0;
			code = httpConn.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				InputStream in = httpConn.getInputStream();
				String encoding = httpConn.getContentEncoding();
				if (encoding != null && !encoding.equalsIgnoreCase("deflate")) {

					response = readGzipResponse(in, encoding);

				} else {
					response = readFirstLine(in);
				}
				in.close();
				JSONObject json = new JSONObject(response);
				// Every 200 reply that parses as JSON is posted to subscribers, whether success is
				// 1 or not.
				EventBus.getDefault().post(new UploadMessageEvent(json));
				if (json.getInt("success") == 1) {
					ret = true;
				} else {
					ret = false;
				}
				response = "提交:" + json.getString("result") + ">>>>" + ret;
			} else {
				response = "提交失败:" + code;
			}
		} catch (Exception e) {
		        AppLogger.exception("dev" , "" , e);
			response = "网络超时,请检查网络是否可用";
			ret = false;
		} finally {
		    closeOutputQuietly( dos );
		    disconnectQuietly( httpConn );
		}
		AppLogger.info("dev",response);

		return ret;
	}
	
	public String readGzipResponse(InputStream in, String encoding) {
        // The whole decompressed body is held in memory before it is turned into text.
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        GZIPInputStream gzs;
        try {
            gzs = new GZIPInputStream(in);
            byte[] bytes = new byte[1024];
            int k = -1;

            while ((k = gzs.read(bytes)) != -1) {
                swapStream.write(bytes, 0, k);
            }
            byte[] ba = swapStream.toByteArray();
            swapStream.close();
            if ("mtgzip".equalsIgnoreCase(encoding)) {
                for (int i = 0; i < ba.length; i++) {
                    ba[i] = (byte) (ba[i] - 8);
                }
            }

            return new String(ba);

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

	public void writeFormFields(String BOUNDARY, String PREFIX, String LINEND,
			String CHARSET, DataOutputStream dos, Map<String,Object> textParams) {

		// This writes into the caller's map and replaces submittime with the time of writing.
		textParams.put("submittime", DateFormatter.formatNow());
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> entry : textParams.entrySet()) {
			sb.append(PREFIX).append(BOUNDARY).append(LINEND);
			sb.append("Content-Disposition: form-data; name=\"" + entry.getKey()
					+ "\"" + LINEND);
			sb.append("Content-Type: text/plain; charset=" + CHARSET + LINEND);
			sb.append("Content-Transfer-Encoding: 8bit" + LINEND);
			sb.append(LINEND); // 数据与数据头部之间空一行
			// Values go through StringBuilder.append(Object), so a null value is sent as the text
			// "null".
			sb.append(entry.getValue()).append(LINEND);
		}
		try {
			dos.write(sb.toString().getBytes());
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * 断开链接
	 */
	public void disconnectQuietly(HttpURLConnection conn) {
		if( conn != null ) {
			try {
				conn.disconnect();
			}
			catch( Exception ioe ) {
				AppLogger.exception("dev" , "" , ioe );
			}
		}
	}

	public void closeOutputQuietly(DataOutputStream os) {
		if( os != null ) {
			try {
				os.close();
			}
			catch( Exception ioe ) {
				AppLogger.exception("dev" , "" , ioe );
			}
		}
	}

	/**
	 * 格式化数据;注意:这是有限制的,是不是全部都是文件名称
	 */
	public List<File> toFileList(String[] files) {
		ArrayList<File> fList = new ArrayList<File>();
		if (files != null && files.length > 0) {
			for (String s : files) {
				File f = new File(s);
				if (f.isFile()) {
					fList.add(f);
				}
			}
		}
		return fList;
	}
	/**
	 * 增加基本信息
	 */
	public final Map<String,Object> parseParams(String posDataEx) {
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("imsi", TelephonyInfo.getImsi(this));
		map.put("imei", TelephonyInfo.getImei(this));
		map.put("submittime", DateFormatter.formatNow());

		if (posDataEx != null) {
			try {
				JSONObject jobj = new JSONObject(posDataEx);
				JSONArray names = jobj.names();
				// JSON keys named imsi, imei or submittime replace the base values put above.
				// Invalid JSON is logged, and only the three base keys are returned.
				for (int i = 0; i < names.length(); i++) {
					map.put(names.optString(i), jobj.opt(names.optString(i)).toString());
				}

			} catch (Exception e) {
				AppLogger.exception("dev" , "" , e );
			}
		}
		return map;
	}

	public final void writeFilePart(String BOUNDARY, String PREFIX, String LINEND,
			String CHARSET, DataOutputStream dos, File f) {

		InputStream is = null;
		StringBuilder sb = new StringBuilder();
		try {
			AppLogger.debug("dev" , "上传文件:" + f.getAbsolutePath() + "开始");
			sb.append(PREFIX).append(BOUNDARY).append(LINEND);
			// Every file goes under the form field name "file", and only the bare file name is
			// sent as filename.
			sb.append("Content-Disposition: form-data; name=\"" + "file" + "\"; filename=\""
					+ f.getName() + "\"" + LINEND);
			sb.append("Content-Type: application/octet-stream; charset="
					+ CHARSET + LINEND);
			sb.append(LINEND); // 数据与数据头部之间空一行
			dos.write(sb.toString().getBytes());
			is = new FileInputStream(f);
			byte[] buffer = new byte[1024];
			int len = 0;
			while ((len = is.read(buffer)) != -1) {
				// The stopped check here ends the file part early, in the same way as in
				// uploadFile.
				if( stopped ) break;
				dos.write(buffer, 0, len);
			}
			dos.write(LINEND.getBytes());
			AppLogger.debug("dev" , "上传文件:" + f.getAbsolutePath() + "完成");

		} catch (Exception e) {
			AppLogger.exception("dev" , "" , e );
		} finally {
			closeInputQuietly( is );
		}
	}

	public final void closeInputQuietly(InputStream is) {
		if( is != null ) {
			try {
				is.close();
			}
			catch( IOException ie ) {
				AppLogger.exception("dev" , "" , ie );
			}
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to the type parameter T is unchecked, so any Throwable, checked or not, leaves
		// here without a throws clause. Callers write "throw sneakyThrow(e)" only so the compiler
		// sees that the branch ends.
		throw (T) thrown;
	}
}

package cn.cytenix.util.data;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.util.Log;

import cn.cytenix.util.MtHttpClient;
import cn.cytenix.util.TelephonyInfo;
import cn.cytenix.util.ScreenUtil2;

import app.core.DialogManager;
import app.core.DateFormatter;
import app.core.AppLogger;

import app.upload.UploadTask2;
import app.upload.UploadDataDao;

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
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckforuploadService2 extends Service{

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public boolean stopped=true;
    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.info("awen", "服务启动");
        stopped=false;
        boolean isconn=ScreenUtil2.isConnected(this);
        if(isconn){
            UploadDataDao.getInstance(this).deleteExpired();
            uploadNext();
        }else{
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        stopped=true;
        AppLogger.info("awen", "本服务停止");
        super.onDestroy();
    }

    public final void uploadNext() {
        if(stopped)
            return;
        Cursor cursor;
        try {
            boolean conn=ScreenUtil2.isConnected(this);
            if(conn) {
                cursor = UploadDataDao.getInstance(this).fetchPending();
                if(cursor!=null && cursor.getCount() > 0) {
                    if(cursor.moveToFirst()) {
                        String id = cursor.getString(0);
                        String url = cursor.getString(2);
                        String data = cursor.getString(3);
                        String filePath=cursor.getString(7);
                        int type=cursor.getInt(4);
                        String[] files=null;
                        if(filePath!=null && filePath.length()>0){
                            files=filePath.split("<!!!!>");
                        }
                        UploadTask2 uploadTask = new UploadTask2(this, type, url, data, files, id);
                        uploadTask.start();
                    }
                    cursor.close();

                } else {
                    UploadDataDao.getInstance(this).resetWeights();
                    stopSelf();
                }

            } else{
                UploadDataDao.getInstance(this).resetWeights();
                stopSelf();

            }
            Intent intent = new Intent();
            intent.setAction("cn.cytenix.uploaddatasuccess");
            sendBroadcast(intent);
        }catch(Exception e){
            AppLogger.exception("awen","",e);
        }


    }


    public  String readGzipString(InputStream is){
        try {
            ByteArrayOutputStream baos=new ByteArrayOutputStream();
            //把输入流读到输出流里面
            GZIPInputStream gis=new GZIPInputStream(is);
            byte[] buf=new byte[1024];
            int len=-1;
            while((len=gis.read(buf))!=-1){
                baos.write(buf, 0, len);
            }
            //把输出流转成数组
            byte[] arr=baos.toByteArray();
            baos.close();
            //还原成原来的内容
            for(int i=0;i<arr.length;i++){
                arr[i]-=8;
            }
            return	new String(arr);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public  String readLine(InputStream inputStream){

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    inputStream, "UTF-8"));
            String temp = reader.readLine();
            reader.close();
            return temp;
        } catch (final Exception e) {
            AppLogger.error("awen", Log.getStackTraceString(e));
            return new JSONObject().toString();
        }
    }

    /**
     * 提交数据,可选gzip压缩
     * @param context
     * @param strAction	服务器方法
     * @param strData	提交信息
     * @param bZip	是否压缩提交
     * @return 是否提交成功
     */
    public final boolean postData(Context context, String strAction, String strData, boolean bZip){

        String ip=DialogManager.getInstance2().getServerHost(context);
        String url="http://"+ip+strAction;
        HttpURLConnection connection=null;
        InputStream inputStream=null;
        boolean loginresult=true;

        try {
            URL url2=new URL(url);
            connection=(HttpURLConnection)url2.openConnection();
            connection.setRequestMethod("POST");
            String cookString=MtHttpClient.cookie;
            if(cookString!=null) connection.setRequestProperty("Cookie", cookString);
            connection.setRequestProperty("Accept-Encoding", "gzip");//设置接收格式
            connection.setRequestProperty("Accept-Language", "UTF-8");
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setDoInput(true);

            String param="";

            param=buildParams(context, strData);

            if(!bZip){
                byte[] b=param.getBytes();
                connection.getOutputStream().write(b,0,b.length);
                connection.getOutputStream().flush();
                connection.getOutputStream().close();
            }else{
                GZIPOutputStream outputStream=new GZIPOutputStream(connection.getOutputStream());
                outputStream.write(param.getBytes());
                outputStream.flush();
                outputStream.close();
            }

            inputStream = connection.getInputStream();

            if(connection.getResponseCode()==HttpURLConnection.HTTP_OK){
                if(connection.getContentEncoding()!=null){
                    String str=readGzipString(inputStream);

                    JSONObject json=new JSONObject(str);
                    loginresult=loginresult && (json.getInt("success")==1);
                    AppLogger.info("awen", json.getString("result")+"---"+json.getInt("success"));

                }else
                {

                    String b=readLine(inputStream);

                    JSONObject json=new JSONObject(b);
                    loginresult=loginresult && (json.getInt("success")==1);
                    AppLogger.info("awen", json.getString("result")+"---"+json.getInt("success"));
                }

            }else{
                loginresult=false;
                AppLogger.info("awen", "ResponseCode:"+connection.getResponseCode());
            }

            inputStream.close();

        } catch (Exception e) {
            AppLogger.info("awen", e.getMessage());
            AppLogger.exception("awen","",e);
            loginresult=false;
        }finally{
            closeStream(inputStream);
            disconnectConnection(connection);
            AppLogger.info("awen", "~~~~");
        }

        return loginresult;

    }

    public final void disconnectConnection(HttpURLConnection connection) {
        if (connection != null) {
            try {
                connection.disconnect(); // Close the connection if necessary
            } catch (Exception e) {
                AppLogger.exception("awen","",e);
            }
        }
    }

    public final void closeStream(InputStream inputStream) {
        if(inputStream!=null){
            try {
                inputStream.close(); // Close the InputStream if necessary
            } catch (IOException e) {
                AppLogger.exception("awen","",e);
            }
        }
    }




    /**
     * 构造后台提交参数 imsi,imei,submittime
     * @param context
     * @param param
     */
    public final String buildParams(Context context, String param){
        try {
            StringBuilder sb_params=new StringBuilder();
            sb_params.append("imsi=");
            sb_params.append(TelephonyInfo.getImsi(context));
            sb_params.append("&imei=");
            sb_params.append(TelephonyInfo.getImei(context));
            sb_params.append("&submittime=");
            sb_params.append(URLEncoder.encode(DateFormatter.formatNow(), "UTF-8"));

            JSONObject jo=new JSONObject(param);
            JSONArray names=jo.names();
            for(int i=0;i<names.length();i++){
                sb_params.append("&");
                sb_params.append(names.optString(i));
                sb_params.append("=");
                sb_params.append(jo.opt(names.optString(i)));
            }
            AppLogger.info("awen", "压缩前:"+sb_params.length()/1024);
            return sb_params.toString();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

    }


    /**
     * 上传文件
     * @param context
     * @param strAction 文件上传地址
     * @param filename	文件全路径
     * @return 是否上传成功
     */
    public  boolean uploadFile(Context context, String strAction, String filename){

        boolean result=false;

        int errorcode=0;
        String errorstr="";
        if(filename==null){
            errorcode=1;
            errorstr="文件名为空!";
        }
        else{
            File file=new File(filename);
            if(!file.exists() || !file.isFile() ){
                errorcode=1;
                errorstr="文件名:"+filename+"不存在";
            }
        }
        if(errorcode!=0){
            AppLogger.info("awen", errorstr);
            return false;
        }

        File file=new File(filename);


        int bytesRead;
        byte buff[];
        int maxBufferSize = 1024;
        String urlstr =null;
        DataOutputStream dos=null;
        DataInputStream dis=null;
        InputStream inputStream=null;

        HttpURLConnection connection=null;

        String b="提交成功";

        try {

            String ip=DialogManager.getInstance2().getServerHost(context);

            urlstr="http://"+ip+strAction+"?imsi="+TelephonyInfo.getImsi(context) +"&imei="+TelephonyInfo.getImei(context)
                    + "&submittime="
                    + URLEncoder.encode(DateFormatter.formatNow(), "UTF-8");

            URL url=new URL(urlstr);
            connection=(HttpURLConnection)url.openConnection();

            connection.setRequestProperty("Accept-Encoding", "gzip");//设置接收格式


            connection.setRequestProperty("Content-Type", "application/zip");
            connection.setRequestProperty("Content-Length", file.length()+"");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setChunkedStreamingMode(0);

            dos=new DataOutputStream(connection.getOutputStream());

            dis=new DataInputStream(new FileInputStream(file));

            buff = new byte[maxBufferSize];

            // read file and write it into form...
            bytesRead = dis.read(buff);

            while(bytesRead != -1 && !stopped){

                dos.write(buff, 0, bytesRead);

                bytesRead = dis.read(buff);
            }

            dos.flush();
            dos.close();
            dis.close();

            inputStream = connection.getInputStream();

            if(connection.getResponseCode()==HttpURLConnection.HTTP_OK){
                String str=connection.getContentEncoding()!=null ? readGzipString(inputStream) : readLine(inputStream);
                JSONObject json=new JSONObject(str);
                result=json.optInt("success")==1;
                b=json.optString("result");
            }


        } catch (Exception e) {
            AppLogger.exception("awen","",e);
            b=e.getMessage();
        }finally{
            closeOutputStream(dos);
            closeStream(dis);
            disconnectConnection(connection);
        }

        AppLogger.info("awen", "提交结果:"+b);

        return result;
    }

    public void closeOutputStream(OutputStream os){
        if(os!=null){
            try {
                os.close();
            } catch (IOException e) {
                AppLogger.exception("awen", "", e);
            }
        }
    }



    /**
     * 上传多个文件
     * @param context
     * @param strAction 文件提交地址
     * @param strData	文本文件提交参数
     * @param filename	文件全路径放置数组
     * @return 是否提交成功
     */
    public  boolean uploadFiles(Context context, String strAction, String strData, String[] filename){

        boolean result=true;

        DataOutputStream outputStream = null;
        String urlstr =null;
        String cookString=MtHttpClient.cookie;

        String b="";

        final String twoHyphens = "--";
        final String boundary =  UUID.randomUUID().toString();
        final String lineEnd = "\r\n";
        final String CHARSET = "UTF-8";

        InputStream inputStream=null;

        HttpURLConnection connection=null;

        try {

            String ip=DialogManager.getInstance2().getServerHost(context);

            urlstr="http://"+ip+strAction;

            URL url=new URL(urlstr);
            connection=(HttpURLConnection)url.openConnection();

            connection.setReadTimeout(130 * 1000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);

            connection.setRequestMethod("POST");
            //上传文件需添加
            connection.setRequestProperty("Accept-Encoding", "gzip");//设置接收格式
            connection.setRequestProperty("connection", "keep-alive");
            connection.setRequestProperty("Charsert", "UTF-8");
            connection.setRequestProperty("Content-Type",
                    "multipart/form-data;boundary=" + boundary);
            connection.setConnectTimeout(60 * 1000);

            connection.setRequestProperty("Cookie", cookString);


            outputStream = new DataOutputStream(connection.getOutputStream());
            //上传文件需添加
            writeFormFields(strData,boundary,twoHyphens,lineEnd,CHARSET,outputStream);



            List<File> files=getExistingFiles(filename);
            for (int i = 0; i < files.size(); i++) {
                writeFilePart(boundary,twoHyphens,lineEnd,CHARSET,outputStream,files,i);
            }

            outputStream.write(("--"+boundary+"--"+lineEnd).getBytes());
            outputStream.flush();

            int code=connection.getResponseCode();

            if(code==HttpURLConnection.HTTP_OK){
                inputStream=connection.getInputStream();
                if(connection.getContentEncoding()!=null){
                    b=readGzipString(inputStream);
                }else
                {
                    b=readLine(inputStream);
                }
                inputStream.close();

                JSONObject json=new JSONObject(b);
                result=json.getInt("success")==1;
                if(!result)b="提交失败:"+json.getString("result");
            }else{
                b="提交失败:"+code;
                result=false;
            }

        } catch (Exception e) {
            AppLogger.exception("awen", "", e);
            b="网络超时,请检查网络是否可用";
            result=false;
        }finally{
            closeOutputStream(outputStream);
            disconnectConnection(connection);
        }

        AppLogger.info("awen", b);

        return result;
    }


    public List<File> getExistingFiles(String[] filename){
        List<File> list=new ArrayList<File>();
        if(filename!=null && filename.length>0){
            for (String strFilename : filename) {
                File sourceFile = new File(strFilename);
                if (!sourceFile.isFile()) {
                    continue;
                }
                list.add(sourceFile);
            }
        }
        return list;
    }

    public void writeFormFields(String strData,String boundary,String towhyp,String linEnd,String charset,DataOutputStream ds){

        try {
            HashMap<String, String> map=new HashMap<String,String>();
            map.put("imsi", TelephonyInfo.getImsi(this));
            map.put("imei", TelephonyInfo.getImei(this));
            map.put("submittime", DateFormatter.formatNow());

            if(strData!=null){
                JSONObject jo=new JSONObject(strData);
                JSONArray names=jo.names();
                for(int i=0;i<names.length();i++){
                    map.put(names.optString(i), jo.opt(names.optString(i)).toString());
                }
            }


            StringBuilder sb=new StringBuilder();
            String fdtime=DateFormatter.formatNow();
            map.put("submittime", fdtime);
            Set<Map.Entry<String, String>> set=map.entrySet();
            for(Map.Entry<String, String> en:set){
                sb.append(towhyp);
                sb.append(boundary);
                sb.append(linEnd);
                sb.append("Content-Disposition: form-data; name=\""+en.getKey()+"\""+linEnd);
                sb.append("Content-Type: text/plain; charset="+charset+linEnd);
                sb.append("Content-Transfer-Encoding: 8bit"+linEnd);
                sb.append(linEnd);
                sb.append(en.getValue());
                sb.append(linEnd);
            }

            ds.write(sb.toString().getBytes());

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void writeFilePart(String boundary,String twoHyphens,String lineEnd,String charset, DataOutputStream ds
            ,List<File> files,int idx)
    {
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int length = -1;

        InputStream fis=null;
        try {
            File sourceFile=files.get(idx);
            AppLogger.error("awen","上传文件:"+sourceFile.getAbsolutePath()+"开始");
            ds.write((twoHyphens+boundary+lineEnd+"Content-Disposition: form-data; name=\"file\"; filename=\""
                    + sourceFile.getName()+ "\"" + lineEnd+"Content-Type: application/octet-stream; charset="
                    +charset+lineEnd+ lineEnd).getBytes());

            fis = new FileInputStream(sourceFile);

            while((length = fis.read(buffer)) != -1 && !stopped){
                ds.write(buffer, 0, length);
            }
            ds.write(lineEnd.getBytes());
            AppLogger.error("awen","上传文件:"+sourceFile.getAbsolutePath()+"完成");

        } catch (Exception e) {
            AppLogger.exception("awen", "",e);
        }finally{
            closeStream(fis);
        }

    }

    // 不包装地重新抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}

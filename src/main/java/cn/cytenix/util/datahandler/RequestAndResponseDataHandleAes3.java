package cn.cytenix.util.datahandler;

import android.util.Log;

import app.core.AppLogger;
import app.core.ValueConverter;
import codec.CryptCodec;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same ENDCODE marker scheme as Aes2, but the request is sent as a JSON object {"webEncodeParam":
 * "...ENDCODE"} and declared as UTF-8 JSON.
 */
public class RequestAndResponseDataHandleAes3 extends CryptCodec {

    public RequestAndResponseDataHandleAes3(String key, String iv) {
        super(key, iv);
    }

    @Override
    public boolean matchesContentType(String contentType) {
        return "application/mtzip".equalsIgnoreCase(contentType);
    }

    @Override
    public boolean acceptsEncoding(String contentEncoding) {
        return contentEncoding != null && !"deflate".equalsIgnoreCase(contentEncoding) && !"webzip".equalsIgnoreCase(contentEncoding);
    }

    @Override
    public String resolveContentType(String contentType) {
        // The argument is ignored so the declared type always matches the JSON body built by
        // encode.
        return "application/json;charset=UTF-8";
    }

    @Override
    public byte[] encode(byte[] csData) {
        String req = encryptSafely(new String(csData));

        JSONObject jsonObject = new JSONObject();
        StringBuilder encodeParam = new StringBuilder();
        try {
            // Newlines are stripped before the marker is appended. If put throws, encodeParam
            // stays empty and an empty body is sent.
            jsonObject.put("webEncodeParam", req.replaceAll("\n", "") + "ENDCODE");
            encodeParam.append(jsonObject);
        } catch (JSONException e) {
            AppLogger.info("jdoe", e.getMessage());
        }
        AppLogger.info("jdoe", "加密后的请求参数: " + encodeParam);
        return encodeParam.toString().getBytes();
    }

    @Override
    public byte[] decode(byte[] wsData) {
        // Parsing here mirrors Aes2.parseResponse, but the result always goes to
        // decryptWithFallback. A non-JSON body is passed on as "", and JSON without encodeResp is
        // passed on raw.
        String sourceData = null;
        DecryptItem decryptItem = new DecryptItem();
        String wsStr = new String(wsData);
        decryptItem.setData("");
        decryptItem.setParsingSuccess(false);
        try {
            JSONObject jsonObject = new JSONObject(wsStr);
            if (jsonObject.has("encodeResp")) {
                String encodeData = ValueConverter.toStringSafe(jsonObject.opt("encodeResp"));
                String endData = encodeData.substring(0, encodeData.lastIndexOf("ENDCODE")).replaceAll("\n", "");
                decryptItem.setParsingSuccess(true);
                decryptItem.setData(endData);
            } else {
                decryptItem.setData(wsStr);
                decryptItem.setParsingSuccess(false);
            }
        } catch (Exception e) {
            AppLogger.info("jdoe", "解析数据出错：" + e.getMessage());
        }

        sourceData = decryptItem.getData();
        String endData = decryptWithFallback(sourceData);
        return endData.getBytes();
    }

    @Override
    public boolean isCompressedEncoding(String contentEncoding) {
        return true;
    }

    @Override
    public String formatParams(Map<String, Object> params, String param) {
        if (params == null || params.isEmpty()) {
            return param;
        }

        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            try {
                // A null value throws here. Only that entry is skipped and the rest are still
                // added.
                jsonObject.put(entry.getKey(), entry.getValue().toString());
            } catch (Exception e) {
                AppLogger.error("jdoe", Log.getStackTraceString(e));
            }
        }

        // Pairs are added after the map, so a key present in both ends with the query value. One
        // try wraps the loop, so a failing put drops all pairs after it.
        if (param.length() > 0) {
            String[] args = param.split("&");
            try {
                for (int i = 0; i < args.length; i++) {
                    // 如果=后是空则也放入参数
                    if (args[i].contains("=")) {
                        // Only the part between the first and second "=" is kept: "a=b=c" stores a
                        // -> "b", while "x=" and a bare "flag" both store "".
                        String[] args1 = args[i].split("=");
                        jsonObject.put(args1[0], args1.length > 1 ? args1[1] : "");
                    } else {
                        jsonObject.put(args[i], "");
                    }
                }
            } catch (Exception e) {
                AppLogger.info("jdoe", e.getMessage());
            }
        }
        return jsonObject.toString();
    }

    public class DecryptItem {
        private String data; // 解密之后的数据
        private boolean isParsingSuccess; // 解析是否成功

        public String getData() {
            return data;
        }

        public boolean isParsingSuccess() {
            return isParsingSuccess;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setParsingSuccess(boolean parsingSuccess) {
            isParsingSuccess = parsingSuccess;
        }
    }
}

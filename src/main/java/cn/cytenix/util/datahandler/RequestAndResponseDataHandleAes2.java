package cn.cytenix.util.datahandler;

import app.core.AppLogger;
import app.core.ValueConverter;
import codec.CryptCodec;

import org.json.JSONObject;

/**
 * Codec for the "application/mtzip" content type. Requests go out as plain text
 * "webEncodeParam=...ENDCODE". Responses are expected as JSON with an encodeResp field that ends
 * in the same ENDCODE marker.
 */
public class RequestAndResponseDataHandleAes2 extends CryptCodec {

    public RequestAndResponseDataHandleAes2(String key, String iv) {
        super(key, iv);
    }

    @Override
    public byte[] encode(byte[] csData) {
        // The body is encrypted (encryptSafely) before wrapping. The response side cuts at the last
        // ENDCODE, so the marker must stay after the payload.
        String req = encryptSafely(new String(csData));
        StringBuilder encodeParam = new StringBuilder();
        encodeParam.append("webEncodeParam=");
        encodeParam.append(req);
        encodeParam.append("ENDCODE");
        AppLogger.info("jdoe", "加密后的请求参数: " + encodeParam);
        return encodeParam.toString().getBytes();
    }

    @Override
    public byte[] decode(byte[] wsData) {
        DecryptItem decryptItem = parseResponse(wsData);
        return decryptWithFallback(decryptItem.getData()).getBytes();
    }

    @Override
    public boolean matchesContentType(String contentType) {
        return "application/mtzip".equalsIgnoreCase(contentType);
    }

    @Override
    public boolean acceptsEncoding(String contentEncoding) {
        // Null is rejected. Any other encoding except deflate and webzip is accepted, ignoring
        // case.
        return contentEncoding != null && !"deflate".equalsIgnoreCase(contentEncoding) && !"webzip".equalsIgnoreCase(contentEncoding);
    }

    /**
     * Never returns null; data starts as "" and success as false. A non-JSON body, or an
     * encodeResp without ENDCODE, throws inside the try and is logged, leaving those defaults.
     * JSON without encodeResp keeps the raw body with success false.
     */
    public DecryptItem parseResponse(byte[] wsData) {
        DecryptItem decryptItem = new DecryptItem();
        String wsStr = new String(wsData);
        decryptItem.setData("");
        decryptItem.setParsingSuccess(false);
        try {
            JSONObject jsonObject = new JSONObject(wsStr);
            if (jsonObject.has("encodeResp")) {
                String encodeData = ValueConverter.toStringSafe(jsonObject.opt("encodeResp"));
                // Text after the last ENDCODE is dropped and newlines are removed, e.g.
                // "ab\ncdENDCODE" gives "abcd".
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
        return decryptItem;
    }

    @Override
    public boolean isCompressedEncoding(String contentEncoding) {
        return true;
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

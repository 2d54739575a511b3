package cn.cytenix.util.datahandler;

import java.util.Map;

import codec.MtZipCodec;

/**
 * Requests always use the Aes3 JSON form. Responses use the Aes2 marker parser, with the
 * MtZipCodec as fallback. Content-type and encoding checks are inherited from GzipDataHandler.
 */
public class RequestAndResponseDataHandler extends GzipDataHandler {

    public MtZipCodec fallbackHandler;
    public RequestAndResponseDataHandleAes2 aes2Handler2;
    public RequestAndResponseDataHandleAes3 aes3Handler;

    public RequestAndResponseDataHandler(String key, String iv) {
        super(key, iv);
        fallbackHandler = new MtZipCodec(key, iv);
        aes2Handler2 = new RequestAndResponseDataHandleAes2(key, iv);
        aes3Handler = new RequestAndResponseDataHandleAes3(key, iv);
    }

    @Override
    public byte[] encode(byte[] csData) {
        return aes3Handler.encode(csData);
    }

    @Override
    public byte[] decode(byte[] wsData) {
        // Bodies with encodeResp...ENDCODE go through decryptWithFallback. Anything else is tried
        // with decryptString and, if that yields null, returned as received.
        RequestAndResponseDataHandleAes2.DecryptItem decryptItem = aes2Handler2.parseResponse(wsData);
        String endData = null;
        if (decryptItem.isParsingSuccess()) {
            String sourceData = decryptItem.getData();
            endData = aes2Handler2.decryptWithFallback(sourceData);
        } else {
            String s = new String(wsData);
            endData = fallbackHandler.decryptString(s);
            if (endData == null) {
                endData = s;
            }
        }
        // Callers get an empty array, never null, even if decryptWithFallback returns null.
        if (endData == null) {
            return new byte[0];
        }
        return endData.getBytes();
    }

    @Override
    public String formatParams(Map<String, Object> params, String param) {
        return aes3Handler.formatParams(params, param);
    }

}

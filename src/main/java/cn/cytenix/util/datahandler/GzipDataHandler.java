package cn.cytenix.util.datahandler;

import codec.CryptCodec;
import codec.MtZipCodec;

/**
 * Matches every content type but only the exact, case-sensitive encoding "gzip". Requests use the
 * Aes2 form-text layout.
 */
public class GzipDataHandler extends CryptCodec {

    public MtZipCodec legacyHandler;
    public RequestAndResponseDataHandleAes2 aes2Handler;

    public GzipDataHandler(String key, String iv) {
        super(key, iv);
        legacyHandler = new MtZipCodec(key, iv);
        aes2Handler = new RequestAndResponseDataHandleAes2(key, iv);
    }

    @Override
    public byte[] encode(byte[] csData) {
        return aes2Handler.encode(csData);
    }

    @Override
    public boolean matchesContentType(String contentType) {
        return true;
    }

    @Override
    public boolean acceptsEncoding(String contentEncoding) {
        return "gzip".equals(contentEncoding);
    }

    @Override
    public byte[] decode(byte[] wsData) {
        // Only a body the marker parser accepted goes through decryptWithFallback. Any other body
        // is handed to the legacy codec.
        RequestAndResponseDataHandleAes2.DecryptItem decryptItem = aes2Handler.parseResponse(wsData);
        String endData = null;
        if (decryptItem.isParsingSuccess()) {
            String sourceData = decryptItem.getData();
            endData = aes2Handler.decryptWithFallback(sourceData);
        } else {
            String s = new String(wsData);
            endData = legacyHandler.decryptString(s);
            if (endData == null) {
                // When the legacy codec cannot read the body, the raw text is returned unchanged.
                endData = s;
            }
        }
        // Returns an empty array rather than null.
        if (endData == null) {
            return new byte[0];
        }
        return endData.getBytes();
    }

    @Override
    public boolean isCompressedEncoding(String contentEncoding) {
        return true;
    }

}

/*
 * AES codec for the application/mtzip content type, using the key and IV held by CryptCodec.
 */
package codec;

/**
 * MtZip 编解码器。
 * <p>
 * 识别的 contentType 为 {@code application/mtzip}，使用 AES 加解密。
 *
 * @see CryptCodec
 */
public class MtZipCodec extends CryptCodec {

    public MtZipCodec(String key, String iv) {
        super(key, iv);
    }

    @Override
    public boolean matchesContentType(String contentType) {
        return "application/mtzip".equalsIgnoreCase(contentType);
    }

    @Override
    public boolean acceptsEncoding(String contentEncoding) {
        // Null returns false, and deflate or webzip in any letter case return false. Any other
        // value, such as "gzip", is accepted.
        return contentEncoding != null
                && !"deflate".equalsIgnoreCase(contentEncoding)
                && !"webzip".equalsIgnoreCase(contentEncoding);
    }

    @Override
    public boolean isCompressedEncoding(String contentEncoding) {
        return "webzip".equalsIgnoreCase(contentEncoding);
    }

    @Override
    public byte[] encode(byte[] data) {
        // The bytes become a String in the platform charset before encryption. A failed encryption
        // yields an empty array because encryptSafely returns an empty string.
        return encryptSafely(new String(data)).getBytes();
    }

    @Override
    public byte[] decode(byte[] data) {
        return decryptWithFallback(new String(data)).getBytes();
    }
}

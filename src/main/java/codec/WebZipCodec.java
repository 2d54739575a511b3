/*
 * AES codec for application/webzip that also handles mtgzip through its own PlainCodec instance.
 * Decoding happens in encodeFor, which chooses the step by comparing its second argument with
 * encoding names. decode returns its input unchanged, and resolveContentType always reports
 * application/webzip.
 */
package codec;

/**
 * WebZip 编解码器。
 * <p>
 * 识别的 contentType 为 {@code application/webzip}；
 * encodeFor 对 mtgzip 编码交给 {@link PlainCodec} 解码，对 webzip 编码做 AES 解密。
 *
 * @see MtZipCodec
 * @see CryptCodec
 * @see PlainCodec
 */
public class WebZipCodec extends CryptCodec {
    /**
     * Used by isCompressedEncoding and encodeFor to recognise and reverse the mtgzip byte shift.
     */
    public PlainCodec plainCodec = new PlainCodec();

    public WebZipCodec(String key, String iv) {
        super(key, iv);
    }

    @Override
    public boolean matchesContentType(String contentType) {
        return "application/webzip".equalsIgnoreCase(contentType);
    }

    @Override
    public boolean acceptsEncoding(String contentEncoding) {
        if ("mtgzip".equalsIgnoreCase(contentEncoding)) {
            return true;
        }
        return contentEncoding != null
                && !"deflate".equalsIgnoreCase(contentEncoding)
                && !"webzip".equalsIgnoreCase(contentEncoding);
    }

    @Override
    public boolean isCompressedEncoding(String contentEncoding) {
        return "webzip".equalsIgnoreCase(contentEncoding)
                || plainCodec.isCompressedEncoding(contentEncoding);
    }

    @Override
    public byte[] encode(byte[] data) {
        return encryptSafely(new String(data)).getBytes();
    }

    @Override
    public byte[] encodeFor(byte[] data, String url) {
        // mtgzip data is shifted in place, so the caller's array changes. webzip text is
        // AES-decrypted and yields an empty array on failure. Any other value returns data
        // unchanged.
        if (plainCodec.isCompressedEncoding(url)) {
            return plainCodec.decode(data);
        } else if ("webzip".equalsIgnoreCase(url)) {
            return decryptWithFallback(new String(data)).getBytes();
        } else {
            return data;
        }
    }

    /**
     * 直接返回原始数据。
     */
    @Override
    public byte[] decode(byte[] data) {
        return data;
    }

    @Override
    public String resolveContentType(String originalContentType) {
        // The argument is ignored.
        return "application/webzip";
    }

}

/*
 * Reversible byte-shift codec that needs no key and reports itself as passthrough. encodeFor and
 * resolveContentType return their input unchanged, and formatParams uses the shared query-string
 * helper.
 */
package codec;

import app.core.InterceptorHelper;

import java.util.Map;

/**
 * PlainCodec 处理 {@code Content-Encoding: mtgzip} 的字节级替换编解码：
 * 解码时每字节减去 8，编码时每字节加上 8。
 *
 * @see CryptCodec
 * @see WebZipCodec
 * @see MtZipCodec
 */
public class PlainCodec implements ChunkCodec {

    @Override
    public boolean matchesContentType(String contentType) {
        return "application/mtzip".equalsIgnoreCase(contentType);
    }

    @Override
    public boolean acceptsEncoding(String contentEncoding) {
        // Null is rejected, and every other value except deflate, in any letter case, is accepted.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("deflate");
    }

    @Override
    public boolean isCompressedEncoding(String contentEncoding) {
        return "mtgzip".equalsIgnoreCase(contentEncoding);
    }

    @Override
    public String formatParams(Map<String, Object> params, String charset) {
        return InterceptorHelper.buildQueryString(params, charset);
    }

    @Override
    public byte[] decode(byte[] data) {
        // Works in place, so the caller's array is modified and the same array is returned. Byte
        // arithmetic wraps: 0x03 becomes 0xFB here, and encode adds 8 back to restore 0x03.
        for (int i = 0; i < data.length; i++) {
            data[i] -= 8;
        }
        return data;
    }

    @Override
    public byte[] encode(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            data[i] += 8;
        }
        return data;
    }

    @Override
    public boolean isPassthrough() {
        return true;
    }

    /** 默认实现，直接返回原始数据。 */
    @Override
    public byte[] encodeFor(byte[] data, String url) {
        return data;
    }

    /** 默认实现，直接返回原始 contentType。 */
    @Override
    public String resolveContentType(String originalContentType) {
        return originalContentType;
    }

    /** 返回 null。 */
    @Override
    public String getName() {
        return null;
    }
}

package codec;

import java.util.Map;

/**
 * 统一的 {@code Content-Encoding} 编解码器契约。
 * <p>
 * 实现类声明自己处理哪些编码格式。
 *
 * @see CryptCodec
 * @see PlainCodec
 */
public interface Codec {

    /**
     * 判断此编解码器是否处理给定的 {@code Content-Encoding} 值。
     *
     * @param encoding 要检查的 Content-Encoding 值
     * @return 若此编解码器可以处理给定的编码则返回 {@code true}
     */
    boolean acceptsEncoding(String encoding);

    /**
     * 判断指定的 {@code Content-Encoding} 是否表示响应体已被编码。
     *
     * @param encoding 要检查的 Content-Encoding 值
     * @return 若表示编码格式则返回 {@code true}
     */
    boolean isCompressedEncoding(String encoding);

    /** 对给定数据进行编码。 */
    byte[] encode(byte[] data);

    /**
     * 按第二个参数对数据进行相应处理。
     *
     * @param data 待处理的字节数据
     * @param url  处理依据
     * @return 处理后的字节数据
     */
    byte[] encodeFor(byte[] data, String url);

    /** 对给定数据进行解码。 */
    @Deprecated
    byte[] decode(byte[] data);

    /** 判断此编解码器是否处理给定的 {@code Content-Type} 值。 */
    boolean matchesContentType(String contentType);

    /**
     * 格式化请求参数。
     *
     * @param params    参数 Map
     * @param paramType 第二个格式化参数
     * @return 格式化后的参数字符串
     */
    String formatParams(Map<String, Object> params, String paramType);

    /**
     * 用于解析 {@code Content-Type} 的返回值。
     *
     * @param originalContentType 传入的原始 Content-Type
     * @return 最终的 Content-Type
     */
    String resolveContentType(String originalContentType);

    /**
     * 返回编解码器的名称标识。
     *
     * @return 编解码器名称
     */
    String getName();

    /**
     * True when bodies are byte-shifted rather than encrypted: PlainCodec returns true, CryptCodec
     * subclasses false. In the shown implementations, encodeFor compares its second argument with
     * Content-Encoding names, not with an address.
     */
    boolean isPassthrough();
}

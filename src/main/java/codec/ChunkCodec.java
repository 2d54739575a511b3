package codec;

/**
 * A codec whose decode works on any piece of a body by itself, so a response can be decoded
 * buffer by buffer as it arrives (the mtgzip byte shift of PlainCodec).
 */
public interface ChunkCodec extends Codec {
}

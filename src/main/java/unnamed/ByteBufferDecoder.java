package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferDecoder implements SuspendAction {
    /**
     * 将输入的字节数组转换为 ByteBuffer 对象
     *
     * @param input 输入字节数组
     * @param options 转换选项
     * @return 转换后的 ByteBuffer 对象
     */
    @Override
    public Object decode(Object input, DecodeOptions options) {
        // Throws ClassCastException unless input is a byte array.
        return wrap((byte[]) input, options);
    }

    /**
     * Wraps without copying, so changes to the array show in the buffer; options are ignored.
     */
    public ByteBuffer wrap(byte[] input, DecodeOptions options) {
        return ByteBuffer.wrap(input);
    }
}

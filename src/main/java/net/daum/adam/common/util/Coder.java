package net.daum.adam.common.util;

/**
 * Shared base of the encoder and decoder. Only the first byteCount bytes of output are valid, and
 * output may be longer than that.
 */
abstract class Coder {
	/**
	 * Encode/decode another block of input data.
	 *
	 * @param input the input byte[] to process
	 * @param offset the index of the first input byte to process
	 * @param len the number of input bytes to process
	 * @param finish true if this is the final process() call
	 * @return true on success, false otherwise
	 */
	public abstract boolean process(byte[] input, int offset, int len, boolean finish);

	/**
	 * Compute the number of bytes produced by encoder/decoder from an input of the specified number of bytes.
	 *
	 * @param inputSize the number of bytes that will be input
	 * @return max number of bytes required to encode or decode the given input size
	 */
	public abstract int maxOutputSize(int inputSize);

	/**
	 * Output buffer.
	 */
	public byte[] output;

	/**
	 * Valid bytes in output.
	 */
	public int byteCount;
}

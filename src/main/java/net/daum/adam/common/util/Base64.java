package net.daum.adam.common.util;

import java.io.UnsupportedEncodingException;

/**
 * Static Base64 helpers with no instances. The flag constants are bit values that can be combined
 * with |, e.g. NO_PADDING | NO_WRAP = 3.
 */
public class Base64 {
	/**
	 * Default values for encoder/decoder flags.
	 */
	public static final int DEFAULT = 0;

	/**
	 * Encoder flag bit to omit the padding '=' characters at the end of the output (if any).
	 */
	public static final int NO_PADDING = 1; // 00000001

	/**
	 * Encoder flag bit to omit all line terminators (i.e., the output will be on one long line).
	 */
	public static final int NO_WRAP = 2; // 00000010

	/**
	 * Encoder flag bit to indicate lines should be terminated with a CRLF pair instead of just an LF.
	 */
	public static final int CRLF = 4; // 00000100

	/**
	 * Encoder/decoder flag bit to indicate using the "URL and filename safe" variant of Base64.
	 */
	public static final int URL_SAFE = 8; // 00001000

	/**
	 * Encoder flag bit to omit the final line terminator at the end of the encoded data.
	 */
	public static final int NO_CLOSE = 16; // 00010000

	private Base64() {
		// Empty
	}

	/**
	 * @param str      The input String to decode.
	 * @param flags    Controls certain features of the decoded output.  Pass {@code DEFAULT} to decode standard Base64.
	 * @return decoded byte array
	 */
	public static byte[] decode(String str, int flags) {
		// getBytes() uses the platform default charset, which is fine for Base64 text because it
		// is plain ASCII.
		return decode(str.getBytes(), flags);
	}

	/**
	 * @param input    The input array to decode.
	 * @param flags    Controls certain features of the decoded output.  Pass {@code DEFAULT} to decode standard Base64.
	 * @return decoded byte array
	 */
	public static byte[] decode(final byte[] input, final int flags) {
		return decode(input, 0, input.length, flags);
	}

	/**
	 * @param input    The data to decode.
	 * @param offset   The position within the input array at which to start.
	 * @param len      The number of bytes of input to decode.
	 * @param flags    Controls certain features of the decoded output.  Pass {@code DEFAULT} to decode standard Base64.
	 * @return decoded byte array
	 */
	public static byte[] decode(final byte[] input, final int offset, final int len, final int flags) {
		// 3/4 of the input length is the upper bound, since 4 characters give at most 3 bytes (8
		// characters give 6 bytes); the result is trimmed below when fewer bytes come out.
		final Decoder decoder = new Decoder(flags, new byte[len * 3/4]);
		// The whole input goes through one call with finish=true, so malformed input shows up here
		// as false.
		if (!decoder.process(input, offset, len, true)) {
			throw new IllegalArgumentException("bad base-64");
		}
		// The buffer is returned as is only when it was filled exactly; otherwise a copy of just
		// byteCount bytes is returned.
		if (decoder.byteCount == decoder.output.length) {
			return decoder.output;
		} else {
			final byte[] tempOutput = new byte[decoder.byteCount];
			System.arraycopy(decoder.output, 0, tempOutput, 0, decoder.byteCount);
			return tempOutput;
		}
	}

	/**
	 * @param input    The data to encode.
	 * @param flags    Controls certain features of the encoded output.
	 * @return encoded string
	 */
	public static String encodeToString(final byte[] input, final int flags) {
		try {
			// US-ASCII is a charset every JVM must support, so the AssertionError branch is not
			// expected to be reached.
			return new String(encode(input, flags), "US-ASCII");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * @param input    The data to encode.
	 * @param offset   The position within the input array at which to start.
	 * @param len      The number of bytes of input to encode.
	 * @param flags    Controls certain features of the encoded output.
	 * @return encoded string
	 */
	public static String encodeToString(final byte[] input, final int offset, final int len, final int flags) {
		try {
			return new String(encode(input, offset, len, flags), "US-ASCII");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * @param input    The data to encode.
	 * @param flags    Controls certain features of the encoded output.
	 * @return encoded byte array
	 */
	public static byte[] encode(final byte[] input, final int flags) {
		return encode(input, 0, input.length, flags);
	}

	/**
	 * @param input    The data to encode.
	 * @param offset   The position within the input array at which to start.
	 * @param len      The number of bytes of input to encode.
	 * @param flags    Controls certain features of the encoded output.
	 * @return encoded byte array
	 */
	public static byte[] encode(byte[] input, int offset, int len, int flags) {
		final Encoder encoder = new Encoder(flags, null);

		// Compute the exact length of the array we will produce.
		int outputLen = len / 3 * 4;

		// Account for the tail of the data and the padding bytes, if any.
		if (encoder.doPadding) {
			if (len % 3 > 0) {
				outputLen += 4;
			}
		} else {
			switch (len % 3) {
				case 0:
					break;
				case 1:
					outputLen += 2;
					break;
				case 2:
					outputLen += 3;
					break;
			}
		}

		// Account for the newlines, if any (57 input bytes per line).
		if (encoder.breakLines && len > 0) {
			final int lines = (len-1) / Encoder.LINE_BYTES + 1;
			outputLen += (encoder.useCrlf ? 2 : 1) * lines;
		}

		// The Encoder was built with a null output, so the array must be set before process()
		// writes into it.
		encoder.output = new byte[outputLen];
		encoder.process(input, offset, len, true);
		// This check runs only when assertions are enabled.
		assert encoder.byteCount == outputLen;
		return encoder.output;
	}
}

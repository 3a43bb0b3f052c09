package net.daum.adam.common.util;

import java.io.ByteArrayOutputStream;

/**
 * Base64 인코더. 입력을 모아 두었다가 마지막 process() 에서 java.util.Base64 로 인코딩한다.
 */
class Encoder extends Coder {
	/**
	 * Input bytes per output line (76 characters).
	 */
	static final int LINE_BYTES = 57;

	final boolean doPadding;
	final boolean breakLines;
	final boolean useCrlf;
	private final boolean urlSafe;
	private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

	Encoder(final int flags, final byte[] output) {
		this.output = output;
		doPadding = (flags & Base64.NO_PADDING) == 0;
		breakLines = (flags & Base64.NO_WRAP) == 0;
		useCrlf = (flags & Base64.CRLF) != 0;
		urlSafe = (flags & Base64.URL_SAFE) != 0;
	}

	@Override
	public int maxOutputSize(final int inputSize) {
		return inputSize * 8 / 5 + 10;
	}

	@Override
	public boolean process(final byte[] input, final int offset, final int len, final boolean finish) {
		pending.write(input, offset, len);
		if (!finish) {
			return true;
		}
		final byte[] data = pending.toByteArray();
		pending.reset();
		java.util.Base64.Encoder encoder = urlSafe ? java.util.Base64.getUrlEncoder() : java.util.Base64.getEncoder();
		if (!doPadding) {
			encoder = encoder.withoutPadding();
		}
		// Every line, the last one too, ends with a line terminator
		for (int start = 0; start < data.length; start += LINE_BYTES) {
			final byte[] line = encoder.encode(java.util.Arrays.copyOfRange(data, start, Math.min(data.length, start + LINE_BYTES)));
			System.arraycopy(line, 0, output, byteCount, line.length);
			byteCount += line.length;
			if (breakLines) {
				if (useCrlf) {
					output[byteCount++] = '\r';
				}
				output[byteCount++] = '\n';
			}
		}
		return true;
	}
}

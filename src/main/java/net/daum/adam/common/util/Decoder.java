package net.daum.adam.common.util;

import java.io.ByteArrayOutputStream;

/**
 * Base64 디코더. 알파벳과 '=' 이외의 문자(줄바꿈 등)는 건너뛰고,
 * 마지막 process() 에서 java.util.Base64 로 디코딩한다.
 */
class Decoder extends Coder {
	private final boolean urlSafe;
	private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

	Decoder(final int flags, final byte[] output) {
		this.output = output;
		urlSafe = (flags & Base64.URL_SAFE) != 0;
	}

	@Override
	public int maxOutputSize(final int inputSize) {
		return inputSize * 3 / 4 + 10;
	}

	@Override
	public boolean process(final byte[] input, final int offset, final int len, final boolean finish) {
		for (int i = offset; i < offset + len; i++) {
			final int c = input[i];
			if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '='
					|| (urlSafe ? (c == '-' || c == '_') : (c == '+' || c == '/'))) {
				pending.write(c);
			}
		}
		if (!finish) {
			return true;
		}
		final byte[] decoded;
		try {
			decoded = (urlSafe ? java.util.Base64.getUrlDecoder() : java.util.Base64.getDecoder()).decode(pending.toByteArray());
		} catch (final IllegalArgumentException e) {
			return false;
		}
		pending.reset();
		System.arraycopy(decoded, 0, output, byteCount, decoded.length);
		byteCount += decoded.length;
		return true;
	}
}

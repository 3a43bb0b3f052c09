package net.daum.adam.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * String 유틸
 */
public class StringUtils {
	/**
	 * 전달받은 문자열 배열을 delimiter로 분리 후 결합한 문자열로 변환 후 리턴
	 *
	 * @param strings
	 * @param delimiter 구분자
	 * @return 결합한 문자열
	 */
	public static String join(final String[] strings, final String delimiter) {
		String joined;
		// A null array throws. null elements are appended as "null". Example: {"a","b"} with ","
		// gives "a,b".
		if (strings.length == 0) {
			joined = "";
		} else {
			final StringBuilder builder = new StringBuilder();
			int i;
			for (i = 0; i < strings.length - 1; i++) {
				builder.append(strings[i] + delimiter);
			}
			// After the loop i is length-1, so the last element is appended without a delimiter.
			builder.append(strings[i]);
			joined = builder.toString();
		}
		return joined;
	}

	/**
	 * 문자열이 null 이거나 "" 이면 true 리턴
	 *
	 * @param str
	 * @return 비어 있으면 true
	 */
	public static boolean isEmpty(final String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(final String str) {
		return !isEmpty(str);
	}

	/**
	 * 문자열이 0글자 이상의 속이 비어있는 공백 (white space), null, "" 이면 true 반환
	 *
	 * @param str
	 * @return 공백이면 true
	 */
	public static boolean isBlank(final String str) {
		if (str == null) {
			return true;
		}

		final int strLen = str.length();
		if (strLen == 0) {
			return true;
		}
		// Whitespace is decided by Character.isWhitespace, so a non-breaking space counts as
		// content.
		for (int i = 0; i < strLen; i++) {
			if (!Character.isWhitespace(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static boolean isNotBlank(final String str) {
		return !isBlank(str);
	}

	/**
	 * 문자열을 gzip으로 압축하여 Base64로 인코딩 한다.
	 *
	 * @param str
	 * @return 인코딩된 문자열
	 */
	public static String gzipBase64Encode(final String str) throws IOException {
		// The string is turned into bytes with the platform default charset. An IOException from
		// write goes to the caller.
		final ByteArrayOutputStream binary = new ByteArrayOutputStream();
		final GZIPOutputStream gzip = new GZIPOutputStream(binary);
		gzip.write(str.getBytes());

		try {
			// close() writes the gzip trailer, so it must come before toByteArray(). An exception
			// here is swallowed, which can leave the data incomplete.
			gzip.close();
		} catch (final IOException e) {
			// Empty
		}

		return Base64.encodeToString(binary.toByteArray(), Base64.DEFAULT);
	}
}

package net.daum.adam.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 인코딩 유틸
 */
public class DigestUtils {
	/**
	 * algorithm 파라메터 값의 알고리즘으로 계산한 Digest를 소문자 16진수 문자열로 반환
	 *
	 * @return 16진수 Digest 문자열
	 */
	public static synchronized String hexDigest(final String data, final String algorithm) {
		// Returns "" for an unknown algorithm. data is turned into bytes with the platform default
		// charset.
		MessageDigest md;
		try {
			md = MessageDigest.getInstance(algorithm);
		} catch (final NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		}

		md.reset();
		md.update(data.getBytes());
		final byte[] digestBytes = md.digest();

		final StringBuilder sb = new StringBuilder();
		for (final byte digestByte : digestBytes) {
			// Adding 0x100 and dropping the first digit keeps the leading zero, e.g. 0x0a becomes
			// "10a" and then "0a".
			sb.append(Integer.toString((digestByte & 0xff) + 0x100, 16).substring(1));
		}

		return sb.toString();
	}
}

/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16-byte digest as 32 hex characters, in
 * uppercase or in lowercase.
 */
package com.android.splus.sdk.apiinterface;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class MD5Util {

	/** MD5 十六进制（大写） */
	public static String getMd5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff stops negative bytes from sign-extending, so byte -1 prints as
				// FF; %02X pads small values, so 10 prints as 0A.
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform is required to provide MD5, so this branch is not reached in
			// practice.
			throw new RuntimeException(e);
		}
	}

	/** MD5 十六进制（小写），用于所有 sign */
	public static String getMd5toLowerCase(String str) {
		return getMd5(str).toLowerCase(Locale.US);
	}
}

/*
 * Provides AES helpers with Base64 text, plus an MD5 hex digest. getKey seeds a SHA1PRNG
 * SecureRandom with the password bytes and uses it to initialise a 128-bit AES KeyGenerator, and
 * encrypt uses that key and Base64-encodes the result. decrypt Base64-decodes its input and runs
 * it through a cipher keyed by the key string's bytes with a zero IV. getRawKey delegates to
 * InsecureSHA1PRNGKeyDerivator.
 */
package com.solvaro.oilfield.oilfiled.aes;

import android.util.Base64;

import java.security.Key;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
	/**
	 * Plain "AES" with no mode or padding, so the provider's defaults apply.
	 */
	public static String CIPHER_ALGORITHM = "AES";

	// 获取Key
	public static Key getKey(String content) {
		try {
			// A null password is treated as empty, so getKey does not fail on null.
			if (content == null) {
				content = "";
			}
			KeyGenerator kg = KeyGenerator.getInstance("AES");
			SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
			secureRandom.setSeed(content.getBytes());
			kg.init(128, secureRandom);
			return kg.generateKey();
		} catch (Exception e) {
			// Any failure, such as an unavailable algorithm, is rethrown unchecked without the
			// original exception attached.
			throw new RuntimeException(" error ");
		}
	}

	// 加密
	public static String encrypt(String content, String password)
			throws Exception {
		SecureRandom random = new SecureRandom();
		Key key = getKey(password);
		Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
		cipher.init(Cipher.ENCRYPT_MODE, key, random);
		// getBytes uses the platform default charset, so turning the decrypted bytes back into
		// text needs the same charset.
		byte[] result = cipher.doFinal(content.getBytes());
		// Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
		byte[] r = Base64.encode(result, 0);
		return new String(r);
	}

	// Decoding
	public static String decrypt(String key, String source) {
		try {
			Cipher dcipher = Cipher.getInstance(CIPHER_ALGORITHM);
			byte[] rawKeyData = getRawKey(key.getBytes());
			SecretKeySpec sks = new SecretKeySpec(key.getBytes(),
					CIPHER_ALGORITHM);
			SecretKeySpec skeySpec = new SecretKeySpec(rawKeyData,
					CIPHER_ALGORITHM);
			// Zero-filled IV one cipher block long, which is 16 bytes for AES.
			IvParameterSpec iv = new IvParameterSpec(new byte[dcipher
					.getBlockSize()]);
			dcipher.init(Cipher.ENCRYPT_MODE, sks, iv);
			byte[] result = dcipher
					.doFinal(Base64.decode(source.getBytes("UTF-8"), 0));
			return new String(result);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as a bad key length or malformed Base64, prints the stack trace
			// and returns null.
			return null;
		}

	}

	// MD5摘要，返回十六进制字符串
	public static String myMD5(String text, String dcode) {
		MessageDigest mDigest;
		// Stays empty if the digest or the charset lookup fails, so the method returns an empty
		// string rather than throwing.
		String encryptedStr = new String();
		try {
			mDigest = MessageDigest.getInstance("MD5");
			mDigest.update(text.getBytes(dcode));
			byte[] encryptedIndecryptedStr = mDigest.digest();
			int i;
			StringBuffer buf = new StringBuffer("");
			for (int offset = 0; offset < encryptedIndecryptedStr.length; offset++) {
				i = encryptedIndecryptedStr[offset];
				// Java bytes are signed, so adding 256 maps -1 to 255. Values below 16 get a
				// leading zero so each byte gives two hex digits: 10 becomes 0a, and the 16-byte
				// digest yields 32 characters.
				if (i < 0) {
					i += 256;
				}
				if (i < 16) {
					buf.append("0");
				}
				buf.append(Integer.toHexString(i));
			}
			encryptedStr = buf.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encryptedStr;
	}

	public static byte[] getRawKey(byte[] seed) throws Exception {
		byte[] keyb = InsecureSHA1PRNGKeyDerivator.deriveInsecureKey(seed, 32);
		byte[] dd = keyb;
		return dd;
	}
}

/*
 * Encrypts and decrypts strings with AES, using key bytes from InsecureSHA1PRNGKeyDerivator and a
 * zero IV, and converts between bytes and hex. The String wrappers pass empty input through
 * unchanged, return null on any exception, and delegate to byte-array overloads that build the
 * cipher. The String decrypt expects hex text and parses it with parseHexStr2Byte. The String
 * encrypt wraps the raw cipher bytes in a String directly, while parseByte2HexStr produces the
 * uppercase hex form that parseHexStr2Byte reads.
 */
package com.solvaro.oilfield.oilfiled.aes;

import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES工具类
 *
 */
public class AESUtils2
{

	private static final String AES = "AES";
	private static final String SHA1PRNG = "SHA1PRNG";

	public static String encrypt(String secrKey, String strForEncrypt)
	{
		// Null or empty input is returned as is, so an empty string comes back as an empty string
		// and null comes back as null.
		if(TextUtils.isEmpty(strForEncrypt)){
			return strForEncrypt;
		}
		try
		{
			byte[] encrypt = encrypt(secrKey, strForEncrypt.getBytes());
			return new String(encrypt);
		} catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public static byte[] encrypt(String key, byte[] clear) throws Exception
	{
		byte[] raw = getRawKey(key.getBytes());
		SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
		Cipher cipher = Cipher.getInstance(AES);
		// Zero-filled IV one cipher block long; the decrypt overload builds the same IV.
		IvParameterSpec iv = new IvParameterSpec(new byte[cipher.getBlockSize()]);
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
		byte[] encrypted = cipher.doFinal(clear);
		return encrypted;
	}

	public static String decrypt(String keysSec, String messageSec)
	{
		if(TextUtils.isEmpty(messageSec)){
			return messageSec;
		}
		try
		{
			byte[] decrpted = decrypt(keysSec, parseHexStr2Byte(messageSec));
			return new String(decrpted);
		} catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public static byte[] decrypt(String key, byte[] encrypted) throws Exception
	{
		byte[] raw = getRawKey(key.getBytes());
		SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
		Cipher cipher = Cipher.getInstance(AES);
		IvParameterSpec iv = new IvParameterSpec(new byte[cipher.getBlockSize()]);
		cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
		byte[] decrypted = cipher.doFinal(encrypted);
		return decrypted;
	}

	public static byte[] getRawKey(byte[] seed) throws Exception
	{
		// Both byte-array overloads get their key bytes here from the key string's bytes, so
		// encryption and decryption derive the key the same way.
		byte[] keyb = InsecureSHA1PRNGKeyDerivator.deriveInsecureKey(seed, 128);
		return keyb;
	}

	public static String parseByte2HexStr(byte buf[])
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < buf.length; i++)
		{
			// Masking with 0xFF maps a negative byte into 0–255, and a single digit gets a leading
			// zero, so byte -1 gives FF and 10 gives 0A.
			String hex = Integer.toHexString(buf[i] & 0xFF);
			if (hex.length() == 1)
				hex = '0' + hex;
			sb.append(hex.toUpperCase());
		}
		return sb.toString();
	}

	public static byte[] parseHexStr2Byte(String hexStr)
	{
		// An empty string yields null. The String decrypt never passes one here because it returns
		// empty input earlier.
		if (hexStr.length() < 1)
			return null;
		// Each pair of hex digits forms one byte, so "0AFF" gives {10, -1}. A trailing odd digit
		// is dropped by the integer division, and a non-hex character makes parseInt throw
		// NumberFormatException.
		byte result[] = new byte[hexStr.length() / 2];
		for (int i = 0; i < hexStr.length() / 2; i++)
		{
			int high = Integer.parseInt(hexStr.substring(i * 2, i * 2 + 1), 16);
			int low = Integer.parseInt(hexStr.substring(i * 2 + 1, i * 2 + 2), 16);
			result[i] = (byte) (high * 16 + low);
		}
		return result;
	}
}

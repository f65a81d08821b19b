/*
 * Hashes strings with MD5 as lowercase hex and compares two strings by their hashes.
 */
package com.calnovo.utils;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GameMD5EncodeUtil {

	/**
	 * 此处解释一下比较的方式；即将源字串去掉首尾空白，再计算其MD5值后，再与目标字串(去掉首尾空白后的) 的MD5值作比较；
	 * 
	 * @param source
	 *            源字符串
	 * @param target
	 *            目标字符串
	 * @return boolean <code>true</code> 相等 ;<code>false</code> 不相等
	 */
	
	public static boolean equal(String source, String target) {
		// Both strings are trimmed before hashing, so " abc" and "abc " compare equal; both are
		// logged with their hashes under the tag WH.
		String sourceMD5value = getMd5Value(source.trim());
		String targetMD5value = getMd5Value(target.trim());
		Log.i("WH", source+"/"+sourceMD5value+"---------"+target+"/"+targetMD5value);
		return sourceMD5value.equals(targetMD5value);
	}

	/**
	 * 将字符串以MD5方式加密
	 * 
	 * @param encyptStr
	 *            被加密字符串
	 * @return 字符串
	 */
	
	public static String getMd5Value(String encyptStr)
	{
		StringBuffer md5StrBuff = null;
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so hashes of non-ASCII text depend on
			// it.
			messageDigest.update(encyptStr.getBytes());
			md5StrBuff = new StringBuffer();
			byte[] b = messageDigest.digest();
			for (int i = 0; i < b.length; i++) {
				int temp = b[i];
				// Java bytes are signed. Adding 256 maps -1 to 255 ("ff"), and the leading zero
				// turns 10 into "0a", so each of the 16 bytes gives two characters and the result
				// is 32 characters.
				if (temp < 0)
					temp += 256;
				if (temp < 16)
					md5StrBuff.append("0");
				md5StrBuff.append(Integer.toHexString(temp));
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return ""; // 返回空串
		}
		return md5StrBuff.toString();
	}
}

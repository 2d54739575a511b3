/*
 * Encrypts and decrypts strings with AES and carries the ciphertext as Base64 text. encryptAES
 * always uses the class key with the fixed IV in CBC mode. decryptAES takes its key as an argument
 * but uses the same IV, so it reverses encryptAES only when passed PASSWORD_KEY. decryptAES_ECB
 * uses no IV. Every method returns an empty string on any failure, so a caller cannot tell an
 * error from a decrypted empty string.
 */
package com.mc.resourcesv2.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class AESCipher {
	//AES加密，密码秘钥
	public static final String PASSWORD_KEY = "YOUR_AES_KEY_16B";
	//初始化向量
	private static final String IV_STRING = "16-Bytes--String";

	public static String encryptAES(String content) {
		try {
			byte[] byteContent = content.getBytes(StandardCharsets.UTF_8);
			// Key bytes come from the platform default charset. AES accepts only 16, 24 or 32 key
			// bytes; any other length makes init fail, and the method returns an empty string.
			byte[] enCodeFormat = PASSWORD_KEY.getBytes();
			SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
			byte[] initParam = IV_STRING.getBytes();
			IvParameterSpec ivParameterSpec = new IvParameterSpec(initParam);
			// 指定加密的算法、工作模式和填充方式
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
			byte[] encryptedBytes = cipher.doFinal(byteContent);
			return new String(Base64.encodeBase64(encryptedBytes));
		} catch (Exception e) {
			return "";
		}
	}

	public static String decryptAES(String content, String keyStr) {
		try {
			byte[] encryptedBytes = Base64.decodeBase64(content.getBytes());
			byte[] enCodeFormat = keyStr.getBytes();
			SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
			byte[] initParam = IV_STRING.getBytes();
			IvParameterSpec ivParameterSpec = new IvParameterSpec(initParam);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
			byte[] result = cipher.doFinal(encryptedBytes);
			return new String(result, StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}

	public static String decryptAES_ECB(String content, String keyStr) {
		try {
			byte[] encryptedBytes = Base64.decodeBase64(content.getBytes());
			byte[] enCodeFormat = keyStr.getBytes();
			SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			// Unlike the other two methods, a failure here also prints the stack trace before the
			// empty string is returned.
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] result = cipher.doFinal(encryptedBytes);
			return new String(result,StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

}

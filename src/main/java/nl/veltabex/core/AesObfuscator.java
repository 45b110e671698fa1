package nl.veltabex.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesObfuscator {
	private final Cipher cipher;

	public AesObfuscator(byte[] salt, String packageName, String deviceId) {
		try {
			byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(new PBEKeySpec((packageName + deviceId).toCharArray(), salt, 1024, 256)).getEncoded();
			cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// Set up once; each doFinal resets the cipher to this state, so equal inputs always
			// give equal strings.
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
		} catch (GeneralSecurityException e) {
			throw new RuntimeException(e);
		}
	}

	public String obfuscate(String value, String key) {
		try {
			// The key prefix makes equal values stored under different keys encrypt differently.
			return Base64.encodeToString(cipher.doFinal((key + value).getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new RuntimeException(e);
		}
	}
}

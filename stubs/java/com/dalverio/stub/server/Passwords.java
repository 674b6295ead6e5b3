package com.dalverio.stub.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the stand-in for the app's backend server.
 *
 * The app sends the login password AES-encrypted (AES/ECB/PKCS5Padding, UTF-8 text, Base64
 * without line breaks). The server reads the key from its "aesKey" setting, which must hold the
 * same value as the app's key.
 */
public final class Passwords {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private Passwords() {
    }

    /** The plain text of an encrypted password, or null when it does not decrypt with the key. */
    public static String decrypt(String base64, String key) {
        if (base64 == null || base64.isEmpty() || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(base64.trim()));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The encrypted form of a password, as the app sends it. */
    public static String encrypt(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("password encryption failed: " + e, e);
        }
    }

    /** True when the encrypted password decrypts to the stored plain password. */
    public static boolean matches(String encrypted, String stored, String key) {
        String plain = decrypt(encrypted, key);
        return plain != null && stored != null && plain.equals(stored);
    }
}

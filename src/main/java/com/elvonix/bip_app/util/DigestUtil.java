/*
 * Hashes text with SHA-256 and returns it as URL-safe Base64, optionally stripped of padding and
 * newlines.
 */
package com.elvonix.bip_app.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers for hashing or other digest operations
 */
public abstract class DigestUtil {

    public static String hashSha256(String text, boolean trim) throws NoSuchAlgorithmException {
        final MessageDigest digester = MessageDigest.getInstance("SHA-256");
        digester.update(text.getBytes());
        byte[] digest = digester.digest();
        // The 32 digest bytes encode to 44 characters ending in one "=" plus a trailing newline;
        // trimming leaves 43.
        if (!trim)
            return Base64.encodeToString(digest, Base64.URL_SAFE);
        return Base64.encodeToString(digest, Base64.URL_SAFE)
                .replace("=", "").replace("\n", "");
    }

}

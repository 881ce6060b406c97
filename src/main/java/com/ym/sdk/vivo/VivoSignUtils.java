package com.ym.sdk.vivo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The MD5 signature of a vivo order request: the parameters with values, sorted by name and joined
 * as name=value with &amp;, then &amp; and the MD5 of the CP key; the MD5 of that string.
 */
public class VivoSignUtils {

    public static String getVivoSign(Map<String, String> params, String key) {
        StringBuilder content = new StringBuilder();
        // TreeMap orders names by String comparison, so uppercase names sort before lowercase
        // ones.
        for (Map.Entry<String, String> param : new TreeMap<String, String>(params).entrySet()) {
            // Null and empty values are left out of the signed text.
            if (param.getValue() != null && !param.getValue().isEmpty()) {
                content.append(param.getKey()).append('=').append(param.getValue()).append('&');
            }
        }
        // For example, {b=2, a=1, c=} gives a=1&b=2& followed by the key's MD5.
        content.append(md5(key));
        return md5(content.toString());
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // Two lowercase hex digits per byte: 0x0a gives 0a, and the digest becomes 32
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

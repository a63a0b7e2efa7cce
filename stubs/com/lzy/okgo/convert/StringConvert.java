// Small replacement for OkGo 3 (com.lzy.okgo): reads the response body as text, in the charset the
// Content-Type names (UTF-8 if none).
package com.lzy.okgo.convert;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Buffers the whole body in memory before decoding, so the charset is picked once from the
 * Content-Type header; the input stream is closed even when a read fails.
 */
public class StringConvert implements Converter<String> {

    @Override
    public String convertResponse(HttpURLConnection connection) throws Exception {
        InputStream in = connection.getInputStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), charsetOf(connection.getContentType()));
        } finally {
            in.close();
        }
    }

    private static Charset charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String p = part.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                    String name = p.substring("charset=".length()).replace("\"", "").trim();
                    try {
                        return Charset.forName(name);
                    } catch (IllegalArgumentException ignored) {
                        // an unknown charset falls back to UTF-8
                    }
                }
            }
        }
        return Charset.forName("UTF-8");
    }
}

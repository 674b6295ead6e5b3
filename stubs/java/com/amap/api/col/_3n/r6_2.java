// Stand-in for the map navigation SDK's internal HTTP client (obfuscated package com.amap.api.col.3n): a(request)
// posts the request and returns the response, or throws t8_2 when the request fails.
package com.amap.api.col._3n;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class r6_2 {
    private r6_2() {
    }

    public static cb_2 a(q6_2 request) throws t8_2 {
        HttpURLConnection connection = null;
        try {
            String query = request.params == null || request.params.isEmpty() ? "" : f9_2.m(request.params);
            String url = query.isEmpty() ? request.url : request.url + (request.url.contains("?") ? "&" : "?") + query;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (request.headers != null) {
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                if (request.body != null) {
                    out.write(request.body);
                }
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new t8_2("http status " + status);
            }
            cb_2 response = new cb_2();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                response.a = buffer.toByteArray();
            }
            response.c = connection.getHeaderField("csid");
            response.d = connection.getHeaderField("gsid");
            return response;
        } catch (IOException e) {
            throw new t8_2("request failed: " + e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

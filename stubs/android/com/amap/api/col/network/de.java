/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The SDK's HTTP client: e(request) sends a request and returns its answer.
 */
package com.amap.api.col.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Map;

public final class de {
    private static final de INSTANCE = new de();

    public static de b() {
        return INSTANCE;
    }

    public static dg e(br request) throws bj {
        String url = request.a();
        if (url == null) throw new bj("未知的错误");
        byte[] body = request.g();
        Map<String, String> params = request.e();
        if (body == null && params != null) {
            StringBuilder form = new StringBuilder();
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (form.length() > 0) form.append('&');
                    form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
                }
                body = form.toString().getBytes("UTF-8");
            } catch (IOException e) {
                throw new bj("未知的错误", e.getMessage());
            }
        }
        HttpURLConnection connection = null;
        try {
            URL target = new URL(url);
            connection = (HttpURLConnection) target.openConnection();
            connection.setConnectTimeout(request.connectTimeout);
            connection.setReadTimeout(request.soTimeout);
            Map<String, String> headers = request.f();
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                if (headers == null || !headers.containsKey("Content-Type")) {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                }
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new bj("http读取失败 - IOException", "http status " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) bytes.write(buffer, 0, n);
            in.close();
            dg response = new dg();
            response.a = bytes.toByteArray();
            response.d = target.getHost();
            response.headers = connection.getHeaderFields();
            return response;
        } catch (UnknownHostException e) {
            throw new bj("服务器连接失败 - UnknownServiceException", e.getMessage());
        } catch (java.net.ConnectException e) {
            throw new bj("http连接失败 - ConnectionException", e.getMessage());
        } catch (java.net.SocketException e) {
            throw new bj("socket 连接异常 - SocketException", e.getMessage());
        } catch (IOException e) {
            throw new bj("http读取失败 - IOException", e.getMessage());
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}

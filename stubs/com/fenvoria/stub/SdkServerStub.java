/*
 * Stand-in for the SDK server's login verification: a small HTTP server on 127.0.0.1 with an
 * ephemeral port, started by the tests and the example, with AppConfig's sdkServer pointed at
 * getUrl(). POST /login takes the form fields userId and token, and answers
 * {"code":0,"msg":"ok"} when both are non-empty, else {"code":1,"msg":"..."}.
 */
package com.fenvoria.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class SdkServerStub {

    private final HttpServer server;

    public SdkServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/login", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = readForm(exchange.getRequestBody());
                String userId = form.get("userId");
                String token = form.get("token");
                String answer = userId != null && !userId.isEmpty() && token != null && !token.isEmpty()
                        ? "{\"code\":0,\"msg\":\"ok\"}"
                        : "{\"code\":1,\"msg\":\"invalid user or token\"}";
                byte[] body = answer.getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(in.readAllBytes(), "UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }
}

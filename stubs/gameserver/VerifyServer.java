// Stand-in (stubs/) for the game's purchase verify server. It cannot check a store receipt: at
// LTGlobal.ServicePurcahse it answers "3" (verified) to a POST of {"ticket_id","receipt"} whose
// two values are non-empty strings, else "0". It listens on 127.0.0.1 only.
package gameserver;

import com.lt.framework.LTGlobal;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class VerifyServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("VerifyServer on http://127.0.0.1:" + server.getAddress().getPort() + LTGlobal.ServicePurcahse);
    }

    /** Starts the server; port 0 takes a free one (getAddress().getPort() tells which). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(LTGlobal.ServicePurcahse, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    exchange.sendResponseHeaders(405, -1);
                    exchange.close();
                    return;
                }
                byte[] answer = verdict(read(exchange.getRequestBody())).getBytes("UTF-8");
                exchange.sendResponseHeaders(200, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
        return server;
    }

    static String verdict(String body) {
        try {
            JSONObject request = new JSONObject(body);
            Object ticketId = request.opt("ticket_id");
            Object receipt = request.opt("receipt");
            boolean valid = ticketId instanceof String && !((String) ticketId).isEmpty()
                    && receipt instanceof String && !((String) receipt).isEmpty();
            return valid ? "3" : "0";
        } catch (JSONException e) {
            return "0";
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
        return bytes.toString("UTF-8");
    }
}

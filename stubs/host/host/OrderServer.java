/*
 * Stand-in for the order server that Pay_CUCC asks for an order id (urlsgcb, which can't be called
 * here): an HTTP server on loopback answering /sgcb/unipay with a new order id each request.
 * Start: java -cp target/test-classes host.OrderServer [port], then run the app with
 * -Dsgcb.url=http://127.0.0.1:<port>/sgcb.
 */
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

public class OrderServer {
    private final HttpServer server;
    private final AtomicLong lastOrder = new AtomicLong(System.currentTimeMillis());

    /** Port 0 takes a free one. */
    public OrderServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/sgcb/unipay", exchange -> {
            boolean known = exchange.getRequestURI().getPath().equals("/sgcb/unipay");
            byte[] body = known ? Long.toString(lastOrder.incrementAndGet()).getBytes(StandardCharsets.UTF_8)
                    : new byte[0];
            System.out.println("order server: " + exchange.getRequestURI() + " -> " + new String(body, StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(known ? 200 : 404, known ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The value for the sgcb.url setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/sgcb";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        OrderServer orderServer = new OrderServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("order server at " + orderServer.url());
    }
}

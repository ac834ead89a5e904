/*
 * Stand-in for the exam-archive server (a server that can't be had here): a small HTTP server that
 * serves the files under a folder, stubs/exam-archive by default, so that /default.json,
 * /app/default.json and /app/papers/<grade>/<subject>/<paper>/<year>/<Q|A><n>.pdf answer as the
 * app expects. It listens on the loopback address only.
 */
package examarchive;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ExamArchiveServer {
    private final HttpServer server;

    private ExamArchiveServer(HttpServer server) {
        this.server = server;
    }

    /** Starts serving the folder on a free loopback port. */
    public static ExamArchiveServer start(Path root) throws IOException {
        Path base = root.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> serve(base, exchange));
        server.start();
        return new ExamArchiveServer(server);
    }

    /** The address to give the app's "mathslit.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void serve(Path base, HttpExchange exchange) throws IOException {
        Path file = base.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        byte[] body = null;
        int status = 404;
        if (file.startsWith(base) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
            status = 200;
            exchange.getResponseHeaders().set("Content-Type",
                    file.toString().endsWith(".json") ? "application/json" : "application/pdf");
        }
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** Serves stubs/exam-archive, or the folder given, until the process is stopped. */
    public static void main(String[] args) throws IOException {
        ExamArchiveServer server = start(Paths.get(args.length > 0 ? args[0] : "stubs/exam-archive"));
        System.out.println("Exam archive stand-in at " + server.url());
    }
}

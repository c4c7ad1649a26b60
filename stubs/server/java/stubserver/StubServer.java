/*
 * Replacement backend for the app's own server (stand-in; the real one can't be had here).
 * A small HTTP server (com.sun.net.httpserver) that answers the app's API paths from an in-memory
 * store loaded from the seed JSON in stubs/server/data. Each area of the API registers its handlers
 * from its own class in package stubserver.area (every class there implementing Area is loaded).
 * POST /__stub/reset restores the seed state; any image path answers one placeholder PNG; an unknown
 * path answers 404 with a JSON error. Requests, unknown paths ("UNKNOWN") and errors are logged to a
 * file (target/stubserver.log, or the stubserver.log property); the server never writes to stdout (only
 * main prints its address once).
 * Run it: mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubserver.StubServer -Dexec.arguments=8080
 * Tests start it in-process with StubServer.start(port); once per JVM (the stubserver.port property marks it).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;

public final class StubServer {

    /** Answers one request. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    /** One area of the app's API; each class of package stubserver.area that implements it is registered at start. */
    public interface Area {
        void register(StubServer server);
    }

    public static final String PORT_PROPERTY = "stubserver.port";

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store = new Store();
    private final PrintWriter log;
    private HttpServer http;

    private StubServer() throws IOException {
        File file = new File(System.getProperty("stubserver.log", "target/stubserver.log"));
        if (file.getAbsoluteFile().getParentFile() != null) file.getAbsoluteFile().getParentFile().mkdirs();
        log = new PrintWriter(new FileWriter(file, true), true);
    }

    /** Starts the server once per JVM on the given port (0 = a free one) and returns its port. */
    public static int start(int port) throws IOException {
        synchronized (System.getProperties()) {
            String running = System.getProperty(PORT_PROPERTY);
            if (running != null) return Integer.parseInt(running);
            StubServer server = new StubServer();
            server.registerAreas();
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
            server.http.createContext("/", server::serve);
            server.http.start();
            int bound = server.http.getAddress().getPort();
            System.setProperty(PORT_PROPERTY, Integer.toString(bound));
            server.log.println("started on port " + bound + " with " + server.routes.size() + " routes");
            return bound;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Replacement backend on http://127.0.0.1:" + port + " (run the app with -Dquasalix.server=http://127.0.0.1:" + port + ")");
        Thread.currentThread().join();
    }

    public Store store() {
        return store;
    }

    public void get(String path, Handler handler) {
        route("GET", path, handler);
    }

    public void post(String path, Handler handler) {
        route("POST", path, handler);
    }

    /** Any method. */
    public void any(String path, Handler handler) {
        route("*", path, handler);
    }

    private void route(String method, String path, Handler handler) {
        if (routes.put(method + " " + path, handler) != null) log.println("route registered twice: " + method + " " + path);
    }

    private void registerAreas() throws IOException {
        ClassLoader loader = StubServer.class.getClassLoader();
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> dirs = loader.getResources("stubserver/area");
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if ("file".equals(url.getProtocol())) {
                String[] files = new File(url.getPath().replace("%20", " ")).list();
                for (String f : files == null ? new String[0] : files) names.add(f);
            } else if ("jar".equals(url.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String n = entries.nextElement().getName();
                    if (n.startsWith("stubserver/area/")) names.add(n.substring("stubserver/area/".length()));
                }
            }
        }
        get("/__stub/ping", req -> Reply.text("ok"));
        post("/__stub/reset", req -> {
            store.reset();
            return Reply.text("reset");
        });
        for (String n : names) {
            if (!n.endsWith(".class") || n.contains("$")) continue;
            try {
                Class<?> c = Class.forName("stubserver.area." + n.substring(0, n.length() - 6), true, loader);
                if (Area.class.isAssignableFrom(c)) ((Area) c.getDeclaredConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException e) {
                throw new IOException("cannot load area " + n, e);
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        Req req = null;
        try {
            req = new Req(ex, store);
            Handler h = routes.get(req.method + " " + req.path);
            if (h == null) h = routes.get("* " + req.path);
            if (h != null) {
                reply = h.handle(req);
            } else if ("GET".equals(req.method) && isImage(req.path)) {
                reply = Reply.png(placeholder());
            } else {
                log.println("UNKNOWN " + req.method + " " + ex.getRequestURI() + " " + req.params);
                reply = Reply.error("Unknown path: " + req.path).status(404);
            }
        } catch (Exception e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            log.println("ERROR " + ex.getRequestMethod() + " " + ex.getRequestURI() + "\n" + trace);
            reply = Reply.error("Server error: " + e).status(500);
        }
        log.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        reply.send(ex, req, store);
    }

    private static boolean isImage(String path) {
        String p = path.toLowerCase();
        return p.startsWith("/img/") || p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".gif");
    }

    private byte[] placeholderPng;

    private byte[] placeholder() throws IOException {
        if (placeholderPng == null) {
            try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stubserver/placeholder.png")) {
                placeholderPng = in.readAllBytes();
            }
        }
        return placeholderPng;
    }
}

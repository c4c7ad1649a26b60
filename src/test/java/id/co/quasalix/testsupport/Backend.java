package id.co.quasalix.testsupport;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.StubServer;

/**
 * Test harness for the replacement backend (stubs/server): starts it once per JVM, in-process, and
 * points the app at it through the quasalix.server setting that APIResManager reads. The build sets
 * quasalix.server to http://127.0.0.1:&lt;a free port&gt; for the test JVM (pom: stub.port), so no test
 * reaches the code's own domains; without it (e.g. a run from an IDE) a free port is taken and the
 * setting is made here, which must then happen before any app class is loaded.
 */
public final class Backend {

    private Backend() {
    }

    /** The server's address, e.g. http://127.0.0.1:41234; starts the server on first use. */
    public static String url() {
        String url = System.getProperty("quasalix.server");
        try {
            int port = StubServer.start(url == null ? 0 : Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
            if (url == null) {
                url = "http://127.0.0.1:" + port;
                System.setProperty("quasalix.server", url);
            }
            return url;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Restores the seed state (catalog, members, sessions...) through the server's POST /__stub/reset. */
    public static void reset() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url() + "/__stub/reset").openConnection();
            c.setRequestMethod("POST");
            if (c.getResponseCode() != 200) throw new IOException("reset answered " + c.getResponseCode());
            c.disconnect();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

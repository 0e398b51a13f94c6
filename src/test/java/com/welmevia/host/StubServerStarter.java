/*
 * Starts the stub server if nothing answers yet on the port that the app's api.url names. It reads
 * that port from the properties file and tries a short TCP connection. It starts the server only
 * when the connection fails, so an already running server is reused.
 */
package com.welmevia.host;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.Properties;

import stubserver.StubServer;

/** Starts the stub server (stubs/) on the port of res/raw/application's api.url, unless something listens there. */
final class StubServerStarter {
    private StubServerStarter() {
    }

    static void startUnlessListening() {
        int port = apiPort();
        try (Socket socket = new Socket()) {
            // If the connection succeeds within 300 ms, the port is taken and no second server is
            // started.
            socket.connect(new InetSocketAddress("127.0.0.1", port), 300);
            System.out.println("> a server already listens on port " + port);
        } catch (IOException notListening) {
            try {
                StubServer.start(port);
                System.out.println("> stub server started on port " + port);
            } catch (IOException e) {
                throw new IllegalStateException("can't start the stub server on port " + port, e);
            }
        }
    }

    private static int apiPort() {
        Properties properties = new Properties();
        // The path is relative to the working directory, so the program must run from the module's
        // directory.
        try (InputStream raw = new java.io.FileInputStream("src/main/res/raw/application")) {
            properties.load(raw);
        } catch (IOException e) {
            throw new IllegalStateException("can't read res/raw/application", e);
        }
        // The URL must give its port: URI.getPort returns -1 when it has none.
        return URI.create(properties.getProperty("api.url")).getPort();
    }
}

package app.study;

import java.net.URI;

/**
 * The exam archive's address. The system property "mathslit.server" (for example
 * http://127.0.0.1:8080) points every archive URL at that server, keeping each URL's path; unset,
 * each URL keeps its own address.
 */
public abstract class ServerConfig {
    public static final String PROPERTY = "mathslit.server";

    public static String resolve(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) return url;
        return server + URI.create(url).getRawPath();
    }
}

package testing;

import com.peltelin.driver.config.AppSettings;
import com.peltelin.driver.home.HomeRepository;

import org.json.JSONException;

import java.io.File;
import java.io.IOException;

import backend.BackendServer;

/**
 * Starts the backend stand-in on a data folder and points the app's settings at it; close puts
 * the shipped address back.
 */
public final class Backend implements AutoCloseable {

    public final BackendServer server;
    private final String shipped;

    public Backend(File dataDir) throws IOException, JSONException {
        // Both HomeRepository handlers are reset to null before the server starts.
        HomeRepository.setHandler(null);
        HomeRepository.setPendingHandler(null);
        server = new BackendServer(dataDir);
        // Kept so close can restore it, because AppSettings outlives the test.
        shipped = AppSettings.get().getString("api_v1_driver_url");
        // The base URL is the server root, so data files sit directly in the data folder.
        AppSettings.get().put("api_v1_driver_url", server.baseUrl());
    }

    /**
     * The data that ships with the tests: src/test/resources/backend.
     */
    public static File shippedData() throws Exception {
        // This works only while the resources are plain files, not entries in a jar, because File
        // needs a file URI.
        return new File(Backend.class.getResource("/backend").toURI());
    }

    @Override
    public void close() throws JSONException {
        // The server stops first, then the URL is restored.
        server.close();
        AppSettings.get().put("api_v1_driver_url", shipped);
    }
}

/*
 * Performs a blocking HTTP request with HttpURLConnection, reads the whole reply as UTF-8 text and
 * disconnects in every case. Android refuses network access on the main thread, and that error is
 * caught here and turns into "".
 */
package co.zenvotor.robigameonline.webservices;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ServiceHandler {
    public static final int GET = 1;

    /**
     * Sends the request and returns the body, trimmed; "" when the request fails.
     */
    public String makeServiceCall(String url, int method) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any method value other than GET becomes a POST with no body.
            connection.setRequestMethod(method == GET ? "GET" : "POST");
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops each line ending, so endings come back as \n and the final
                    // one is trimmed away.
                    body.append(line).append('\n');
                }
            }
            return body.toString().trim();
        } catch (Exception e) {
            // Error statuses of 400 and above land here too, because getInputStream throws for
            // them.
            Log.e("ServiceHandler", "Request failed: " + url, e);
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

/*
 * Adapts an HttpURLConnection to HttpResponseSource: success means a 2xx status, and on failure
 * getErrorMessage builds text from the URL, the status code and the error-stream body.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class HttpResponseReader implements HttpResponseSource {

    public final HttpURLConnection connection;

    public HttpResponseReader(HttpURLConnection connection) {
         this.connection = connection;
    }

    @Override
    public boolean isSuccessful() {
        try {
            int code = connection.getResponseCode();
            // Integer division groups codes by hundreds: 204 gives 2 and counts as success, while
            // 304 gives 3 and 199 gives 1.
            return code / 100 == 2;
        } catch (IOException e) {
            // A connection or read failure counts as unsuccessful rather than throwing.
            return false;
        }
    }

    @Override
    public InputStream openInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public void close() {
        connection.disconnect();
    }

    @Override
    public String getContentType() {
        return connection.getContentType();
    }

    @Override
    public String getErrorMessage() {
        try {
            if (isSuccessful()) {
                return null;
            }

            StringBuilder errorMessage = new StringBuilder();
            errorMessage
                    .append("Unable to fetch ")
                    .append(connection.getURL())
                    .append(". Failed with ")
                    .append(connection.getResponseCode())
                    .append("\n")
                    .append(readErrorBody(connection));

            return errorMessage.toString();
        } catch (IOException e) {
            // Reading the status code or error body can throw; the exception's own message is then
            // returned in place of the built text.
            Logger2.d("get error failed ", e);
            return e.getMessage();
        }
    }

    public final String readErrorBody(HttpURLConnection connection) throws IOException {
        InputStream errorStream = connection.getErrorStream();
        // With no error stream the body part is empty, so the message ends right after the status
        // line.
        if (errorStream == null) {
            return "";
        }
        // InputStreamReader without a charset decodes with the platform default.
        BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
        StringBuilder body = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                body.append(line).append('\n');
            }
        } finally {
            // A failure while closing is swallowed so it cannot hide the body already read or an
            // earlier exception.
            try {
                reader.close();
            } catch (Exception ignore) {
            }
        }

        return body.toString();
    }
}

/*
 * Stand-in for the app's recording service (process.php on the recording hosts, port 8081): a test
 * double, not the real service. It records for real: a start copies the stream that the panel serves
 * for the given URL into a file until the stop (or the stream's end), and the stop answers where the
 * file is served and its size.
 */
package panel;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

final class Recorder {

    private final Supplier<String> panel;
    private final Map<String, Recording> running = new HashMap<>();
    private File dir;

    /** panel gives the base URL of the server whose streams are recorded. */
    Recorder(Supplier<String> panel) {
        this.panel = panel;
    }

    /** One running recording: a thread copying the stream into its file. */
    private static final class Recording {
        final File file;
        final Thread copier;
        volatile boolean stopped;

        Recording(File file, InputStream in) {
            this.file = file;
            copier = new Thread(() -> {
                try (InputStream src = in; OutputStream out = Files.newOutputStream(file.toPath())) {
                    byte[] buf = new byte[8192];
                    for (int n; !stopped && (n = src.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
            copier.start();
        }

        void stop() throws InterruptedException {
            stopped = true;
            copier.join(10000);
        }
    }

    /**
     * process.php: with action=1 starts recording the stream at url for activecode, without it stops
     * that recording and answers status, url (on host) and filesize. Status "failed" when the stream
     * can't be opened or nothing is being recorded.
     */
    synchronized JsonObject process(Map<String, String> params, String host) throws IOException {
        String url = params.getOrDefault("url", "");
        String key = params.getOrDefault("activecode", "") + " " + url;
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "failed");
        if ("1".equals(params.get("action"))) {
            HttpURLConnection stream;
            try {
                stream = (HttpURLConnection) new URL(panel.get() + new URL(url).getFile()).openConnection();
                if (stream.getResponseCode() != 200 || running.containsKey(key)) {
                    return answer;
                }
            } catch (IOException e) {
                return answer;
            }
            if (dir == null) {
                dir = Files.createTempDirectory("recordings").toFile();
            }
            File file = new File(dir, "rec" + System.nanoTime() + ".ts");
            running.put(key, new Recording(file, stream.getInputStream()));
            answer.addProperty("status", "success");
            return answer;
        }
        Recording recording = running.remove(key);
        if (recording != null) {
            try {
                recording.stop();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            answer.addProperty("status", "success");
            answer.addProperty("url", host + "/recordings/" + recording.file.getName());
            answer.addProperty("filesize", recording.file.length());
        }
        return answer;
    }

    /** A recorded file by name, or null. */
    File file(String name) {
        File file = dir == null ? null : new File(dir, name);
        return file != null && name.matches("[\\w.-]+") && file.isFile() ? file : null;
    }
}

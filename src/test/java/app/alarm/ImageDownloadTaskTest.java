/*
 * Runs the offline image path end to end: a LocalApiServer serves package 2 from a stub file,
 * ImageDownloadTask fetches that package's zip, and UnzipTask unpacks it. The test passes when the
 * first word's image lands at the path AppUtils.getWordImagePath gives and matches the stub image
 * byte for byte.
 */
package app.alarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import localserver.LocalApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageDownloadTaskTest {

    /** The offline archive the server replacement serves, fetched and unpacked as PaketDataManager does. */
    @Test
    public void servedArchiveLeavesWordImagesWhereTheAppLooks() throws Exception {
        LocalApiServer server = LocalApiServer.start(0, Paths.get("stubs/localserver/word-packages.txt"), null);
        // The server is stopped in finally so that a failed assertion does not leave it running.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/v1/get_package_with_units_and_words").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write("paketID=2".getBytes(StandardCharsets.UTF_8));
            JsonObject reply = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            Paket paket = new Gson().fromJson(reply.get("paket"), Paket.class);
            // The first word of the first unit is the one whose unpacked image is compared.
            Word word = paket.getUnits().get(0).getWords().get(0);
            // The stub package must be marked as having images for the archive download to be
            // meaningful.
            assertTrue(paket.getHasImage());

            Activity activity = Robolectric.setupActivity(Activity.class);
            File zip = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/data.zip");
            // done[0] ends the wait whatever the outcome, while done[1] is set only when both the
            // download and the unzip succeed.
            boolean[] done = new boolean[2];
            new ImageDownloadTask(zip.getAbsolutePath(), activity, new ImageDownloadTask.DownloadListener() {
                @Override
                public void onFailure() {
                    done[0] = true;
                }

                @Override
                public void onSuccess() {
                    // Unzipping starts only inside the download's success callback, so it always
                    // sees a finished archive.
                    new UnzipTask(activity, new UnzipTask.UnzipCallback() {
                        @Override
                        public void onFailure() {
                            done[0] = true;
                        }

                        @Override
                        public void onSuccess() {
                            done[0] = done[1] = true;
                        }
                    }).execute();
                }
            }).execute(server.baseUrl() + "data/" + paket.getPaketId() + ".zip");
            // Waits up to 500 rounds of 10 ms, about five seconds, idling the main looper each
            // round so that callbacks posted to it run.
            for (int i = 0; i < 500 && !done[0]; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }

            // Fails on a timeout or when either task reports failure.
            assertTrue(done[1]);
            // The expected bytes come from the stub images folder, named by word.getImage() plus
            // .png.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/localserver/images/" + word.getImage() + ".png")),
                    Files.readAllBytes(Paths.get(AppUtils.getWordImagePath(activity, word))));
        } finally {
            server.stop();
        }
    }
}

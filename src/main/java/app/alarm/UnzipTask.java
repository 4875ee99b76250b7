/*
 * Unpacks data.zip from the app's external downloads directory into Images/WordImages beneath it,
 * then reports on the UI thread. doInBackground fixes both paths and ignores its params. unzip
 * does the work and returns false on any IOException, and onPostExecute turns that result into
 * onFailure or onSuccess.
 */
package app.alarm;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import timber.log.Timber;

/**
 * Unpacks the downloaded word-image archive Downloads/data.zip into Downloads/Images/WordImages/
 * (the layout AppUtils.getWordImagePath reads), then reports success or failure on the UI thread.
 */
public class UnzipTask extends AsyncTask<String, Void, Boolean> {

    /**
     * Exactly one of these is called for each task that finishes without being cancelled, and it
     * runs on the UI thread.
     */
    public interface UnzipCallback {
        void onFailure();

        void onSuccess();
    }

    private final Context context;
    private final UnzipCallback callback;

    public UnzipTask(Context context, UnzipCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        File downloads = new ContextWrapper(context).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return unzip(new File(downloads, "data.zip"), new File(downloads, "Images/WordImages"));
    }

    @Override
    protected void onPostExecute(Boolean succeeded) {
        if (succeeded) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    /**
     * Extracts every entry of zip below targetDir, keeping the entry paths; false on any error.
     */
    static boolean unzip(File zip, File targetDir) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(targetDir, entry.getName());
                // Rejects any entry whose resolved path leaves targetDir, such as "../x".
                // Appending the separator keeps a sibling like "WordImagesX" from passing the
                // prefix test. The thrown IOException ends the whole extraction with false.
                if (!file.getCanonicalPath().startsWith(targetDir.getCanonicalPath() + File.separator)) {
                    throw new IOException("Entry outside target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent directories are created for each file too, since an archive need not list
                // its directories as entries before the files in them.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int n;
                    // read returns -1 at the end of the current entry, so this loop copies one
                    // file before getNextEntry moves on.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            // Files extracted before the failure stay on disk; only the false result reports it.
            Timber.e("Unzip failed: %s", e.getMessage());
            return false;
        }
    }
}

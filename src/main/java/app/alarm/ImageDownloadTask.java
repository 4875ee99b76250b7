/*
 * Downloads one URL to a local file on a background thread while a horizontal ProgressDialog shows
 * percent progress, then reports the outcome to a DownloadListener. onPreExecute creates and shows
 * the dialog, doInBackground streams the bytes and publishes percentages, onProgressUpdate feeds
 * them to the dialog, and onPostExecute dismisses it and calls exactly one listener method. The
 * URL is the first argument to execute, and the target path comes from the constructor.
 */
package app.alarm;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public class ImageDownloadTask extends AsyncTask<String, String, String> {

    private Context context;
    private ProgressDialog progressDialog;
    private DownloadListener listener;
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs after the
     * background work finishes.
     */
    private boolean succeeded = false;
    private String filePath;
    public interface DownloadListener{
        void onFailure();
        void onSuccess();
    }

    public ImageDownloadTask(String path, Context context, DownloadListener listener){
        this.context = context;
        this.listener = listener;
        filePath = path;
    }

    @Override
    protected String doInBackground(String... f_url) {
        int total_Size;
        try {
            URL url = new URL(f_url[0]);
            URLConnection connection = url.openConnection();
            connection.connect();
            // The content length is -1 when the server does not send it, and then no progress is
            // published.
            total_Size = connection.getContentLength();
            // This connection is only used to read the length; the bytes come from a second stream
            // opened by url.openStream().
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
            // try-with-resources closes both streams even when a read or write throws.
            try (InputStream input = new BufferedInputStream(url.openStream());
                 OutputStream output = new FileOutputStream(filePath)) {
                byte[] data = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    if (total_Size > 0) {
                        // Computed as a long before the cast: 2048 of 4096 bytes gives (204800 /
                        // 4096) = "50".
                        publishProgress("" + (int) ((total * 100) / total_Size));
                    }
                    output.write(data, 0, count);
                }
            }
            // Set only after the whole loop finishes without an IOException.
            succeeded = true;
            Log.e("RESİM", "Görseller başarıyla yüklendi.");
        } catch (IOException e) {
            e.printStackTrace();
            succeeded = false;
            Log.e("RESİM","bilinmeyen hata: " + e.toString());
        }
        // The returned URL is not used by onPostExecute, which relies on succeeded instead.
        return f_url[0];
    }

    @Override
    protected void onPostExecute(String f_url) {
        progressDialog.dismiss();
        if (!succeeded) {
            listener.onFailure();
        } else {
            listener.onSuccess();
        }
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        // The progress string is parsed back to the percentage published above.
        progressDialog.setProgress(Integer.parseInt(progress[0]));
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Görsel içerik yükleniyor. Lütfen bekleyin...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}

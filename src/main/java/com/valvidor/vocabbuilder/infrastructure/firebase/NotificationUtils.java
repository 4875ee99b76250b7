/*
 * Static helpers for notification code. downloadBitmap fetches and decodes an image from a URL.
 * isAppInBackground reports whether the app has a foreground process, and the messaging service
 * checks it before showing data messages.
 */
package com.valvidor.vocabbuilder.infrastructure.firebase;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class NotificationUtils {

    /**
     * Returns null on IOException or when BitmapFactory cannot decode the bytes; the stream is
     * closed before the finally block disconnects.
     */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection conn = null;
        try {//opening a URL Connection.
            conn= (HttpURLConnection)new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            //Converting inputStream to Bitmap
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }


    // True unless a foreground process runs this app's package
    static boolean isAppInBackground(Context context) {
        // Starts true, so an empty process list counts as background.
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        // The loops keep going after a match, which does not change the result.
                        isInBackground = false;
                    }
                }
            }
        }

        return isInBackground;
    }
}

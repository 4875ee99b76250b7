/*
 * Downloads a Firebase Storage object named in a start intent to one fixed zip file on external
 * storage, shows progress and finished notifications, and broadcasts the result inside the app.
 * onStartCommand reads the path and calls downloadFromPath, which calls taskStarted and attaches
 * success, progress and failure listeners. Both the success and failure paths send a local
 * broadcast, replace the progress notification with a finished one that opens MarketActivity, and
 * call taskCompleted. A byte count of -1 marks failure in both the broadcast and the notification
 * extras, and mStorageRef must be set in onCreate before any download starts.
 */
package com.valvidor.vocabbuilder.ui.market.firebase_storage;

import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.market.MarketActivity;

import java.io.File;

/**
 * Service to handle downloading files from Firebase Storage.
 */
public class MyDownloadService extends MyBaseTaskService {

    private static final String TAG = "Storage#DownloadService";

    /* Intent actions and extras */
    public static final String ACTION_DOWNLOAD = "action_download";
    /**
     * Broadcast action names; broadcastDownloadResult picks one of them from the byte count.
     */
    public static final String DOWNLOAD_COMPLETED = "download_completed";
    public static final String DOWNLOAD_ERROR = "download_error";
    public static final String EXTRA_DOWNLOAD_PATH = "extra_download_path";
    public static final String EXTRA_BYTES_DOWNLOADED = "extra_bytes_downloaded";

    /**
     * Root reference set in onCreate; each requested path is resolved as a child of it.
     */
    private StorageReference mStorageRef;

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize Storage
        mStorageRef = FirebaseStorage.getInstance().getReference();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand:" + intent + ":" + startId);

        // Intents with any other action start no download but still return START_REDELIVER_INTENT.
        if (ACTION_DOWNLOAD.equals(intent.getAction())) {
            // Get the path to download from the intent
            final String downloadPath = intent.getStringExtra(EXTRA_DOWNLOAD_PATH);

            downloadFromPath(downloadPath);
        }

        // If the process is killed, this asks the system to restart the service and deliver the
        // intent again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is used only by starting it, so binding returns no binder.
        return null;
    }

    /**
     * Chooses the action from the -1 sentinel: 2048 bytes gives DOWNLOAD_COMPLETED with path and
     * 2048 as extras, while -1 gives DOWNLOAD_ERROR. It returns whether any local receiver
     * matched, which both callers ignore.
     */
    private boolean broadcastDownloadResult(String downloadPath, long bytesDownloaded) {
        boolean success = bytesDownloaded != -1;

        String action = success ? DOWNLOAD_COMPLETED : DOWNLOAD_ERROR;
        Intent broadcast = new Intent(action)
                .putExtra(EXTRA_DOWNLOAD_PATH, downloadPath)
                .putExtra(EXTRA_BYTES_DOWNLOADED, bytesDownloaded);

        return LocalBroadcastManager.getInstance(getApplicationContext())
                .sendBroadcast(broadcast);
    }

    private void downloadFromPath(final String downloadPath) {

        Log.d(TAG, "downloadFromPath:" + downloadPath);

        // Emit the download going thru for updating progress bar
        taskStarted();
        // Posts the progress notification with 0 of 0 bytes before the first progress callback
        // arrives.
        showProgressNotification(getString(R.string.progress_downloading), 0, 0);

        // Every download writes to the same temporaryData.zip under the external storage root, so
        // a later download replaces the earlier file.
        String DOWNLOAD_PATH = Environment.getExternalStorageDirectory() + "/temporaryData" + ".zip";

        File localFile = null;

        try {
            localFile = new File(DOWNLOAD_PATH);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Download directly from StorageReference using the file object
        final File finalLocalFile = localFile;
        // The task runs asynchronously, so this method returns at once and the listeners finish
        // the work later.
        mStorageRef.child(downloadPath)
                .getFile(localFile)
                .addOnSuccessListener(taskSnapshot -> onDownloadSuccess(finalLocalFile, downloadPath, taskSnapshot))
                .addOnProgressListener(this::onDownloadProgress)
                .addOnFailureListener(e -> onDownloadFailure(downloadPath, e));

    }

    private void onDownloadSuccess(File file, String downloadPath, FileDownloadTask.TaskSnapshot taskSnapshot) {
        Log.e("download: ", ";local tem file created  created " + file.toString());
        Log.d(TAG, "download:SUCCESS");

        // The broadcast carries the total as a long, while the notification below is given an int.
        broadcastDownloadResult(downloadPath, taskSnapshot.getTotalByteCount());

        // Notify anyone listening
        int result = (int) taskSnapshot.getTotalByteCount();
        notifyDownloadResult(downloadPath, result);
        // Pairs with taskStarted in downloadFromPath; the failure path calls it too.
        taskCompleted();
    }

    private void onDownloadProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {
        showProgressNotification(
                getString(R.string.progress_downloading),
                taskSnapshot.getBytesTransferred(),
                taskSnapshot.getTotalByteCount());
    }

    private void onDownloadFailure(String downloadPath, Exception e) {
        Log.e("download: ", ";local tem file not created  created " + e.toString());
        Log.w(TAG, "download:FAILURE", e);

        // -1 is the failure marker that both the broadcast and the notification test for.
        broadcastDownloadResult(downloadPath, -1);

        // Notify anyone listening
        notifyDownloadResult(downloadPath, -1);

        taskCompleted();
    }

    /**
     * Dismisses the progress notification and posts a finished one whose tap intent opens
     * MarketActivity. CLEAR_TOP together with SINGLE_TOP reuses an existing MarketActivity at the
     * top of the stack instead of stacking a new one.
     */
    private void notifyDownloadResult(String downloadPath, int result) {

        boolean success = result != -1;
        dismissProgressNotification();

        Intent intent = new Intent(this, MarketActivity.class)
                .putExtra(EXTRA_DOWNLOAD_PATH, downloadPath)
                .putExtra(EXTRA_BYTES_DOWNLOADED, result)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        showFinishedNotification(
                getString(success ?
                        R.string.download_success : R.string.download_failure),
                intent,
                true);
    }
}

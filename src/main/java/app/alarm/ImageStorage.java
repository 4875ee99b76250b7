/*
 * Saves bitmaps as JPEG files in a VocabBuilder folder under the app's external Pictures files
 * directory, and starts the image cropper. saveProfileImage writes to profile.jpg through
 * saveImageFile, and getProfileImageFile builds the same path for reading it back, so the folder
 * and file name must stay in step. Each save first passes the bitmap through BitmapScaler with a
 * 400 by 400 bound and creates the folder if needed.
 */
package app.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ImageStorage {

	private static void ensureDirectory(File baseDir) {
		// The result of mkdirs is ignored; if the folder still cannot be made, opening the stream
		// below throws and the save returns false.
		if(!baseDir.isDirectory()){
			baseDir.mkdirs();
		}
	}





    public static File getProfileImageFile(Context context) {
        ContextWrapper cw = new ContextWrapper(context);
        return new File(cw.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/VocabBuilder/profile.jpg");
    }


	/**
	 * Returns true only when the image was written; write errors are also logged.
	 */
	public static boolean saveProfileImage(Context context, Bitmap mBitmap) {
        return saveImageFile(context, mBitmap, "profile.jpg");
    }


    public static boolean saveImageFile(Context context, Bitmap mBitmap, String name) {
        // A null result from the scaler ends the save with false before anything touches storage.
        if( (mBitmap = BitmapScaler.scale(mBitmap, 400, 400)) == null){
        	return false;
		}
        ContextWrapper cw = new ContextWrapper(context);
        OutputStream fOut;

        File directory = new File(cw.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/VocabBuilder/");

        File file = new File(directory.getAbsolutePath(), name);

        ensureDirectory(new File(directory.getAbsolutePath()));

        try {
            // Any failure while opening, compressing or closing the stream is caught, logged and
            // reported as false.
            fOut = new FileOutputStream(file);
            // 100 means no compression, the lower you go, the stronger the compression
            boolean written = mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            Log.e("Görsel kayıttaki id:", name);
            return written;
        } catch (Exception e) {
            Log.e("Görsel kayıt", "Görsel kaydedilemedi, başarısız: " + e.getLocalizedMessage());
            return false;
        }
    }



	/**
	 * Launches the cropper with an oval crop window, guidelines shown, a free aspect ratio and
	 * multi-touch; the result comes back to the given activity.
	 */
	public static void startImageCrop(Activity uiContext, Uri imageUri){
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setCropShape(CropImageView.CropShape.OVAL)
				.setFixAspectRatio(false)
                .setMultiTouchEnabled(true)
                .start(uiContext);

    }
}

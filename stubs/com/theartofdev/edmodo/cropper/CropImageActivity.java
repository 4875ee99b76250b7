// Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity (Android-Image-Cropper 2.8, a
// library no registry here serves): the crop screen CropImage.ActivityBuilder starts. Without a
// source image it first opens the picker. "OK" writes the cropped image (PNG for the oval shape,
// so the corners stay transparent; JPEG otherwise) to the cache folder and returns its Uri in a
// CropImage.ActivityResult; a failure returns CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private static final int MAX_SIDE = 2048;

    private CropImageView cropImageView;
    private Uri source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropImageView = new CropImageView(this);
        String[] options = getIntent().getStringArrayExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (options != null) {
            cropImageView.setGuidelines(CropImageView.Guidelines.valueOf(options[0]));
            cropImageView.setCropShape(CropImageView.CropShape.valueOf(options[1]));
            cropImageView.setFixedAspectRatio(Boolean.parseBoolean(options[2]));
            cropImageView.setMultiTouchEnabled(Boolean.parseBoolean(options[3]));
        }

        // Plain Cancel and OK buttons take the place of the library's action-bar menu, so this
        // screen has no rotate or flip actions.
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> finishCancelled());
        Button crop = new Button(this);
        crop.setText(android.R.string.ok);
        crop.setOnClickListener(v -> cropAndFinish());
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(crop, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cropImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        source = savedInstanceState != null
                ? (Uri) savedInstanceState.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE)
                : (Uri) getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        if (source != null) {
            loadImage();
        } else if (savedInstanceState == null) {
            CropImage.startPickImageActivity(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, source);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The library's screen first asks for READ_EXTERNAL_STORAGE when the picked image needs
        // it; this stub decodes at once, and an unreadable image ends the screen with the error
        // result through loadImage.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            source = resultCode == RESULT_OK ? CropImage.getPickImageResultUri(this, data) : null;
            if (source == null) {
                finishCancelled();
            } else {
                loadImage();
            }
        }
    }

    /**
     * Decodes on the main thread, where the library loads the image in a background task. A large
     * image can hold the screen until it is ready, and any failure ends it with the error result.
     */
    private void loadImage() {
        try {
            cropImageView.setImageBitmap(decode(source));
        } catch (IOException | RuntimeException e) {
            finishWithResult(null, e);
        }
    }

    /**
     * Decodes the image scaled down to at most MAX_SIDE pixels a side, turned upright by its EXIF
     * orientation.
     */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Failed to decode image: " + uri);
        }
        int degrees = 0;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            // No readable EXIF data: the image is shown as stored.
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Crops and writes the file on the main thread, where the library does this work in a
     * background task.
     */
    private void cropAndFinish() {
        Bitmap cropped = cropImageView.getCroppedImage();
        if (cropped == null) {
            return;
        }
        boolean oval = cropImageView.getCropShape() == CropImageView.CropShape.OVAL;
        try {
            File file = File.createTempFile("cropped", oval ? ".png" : ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(oval ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
            finishWithResult(Uri.fromFile(file), null);
        } catch (IOException e) {
            finishWithResult(null, e);
        }
    }

    private void finishWithResult(Uri uri, Exception error) {
        Intent data = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(uri, error));
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        finish();
    }

    private void finishCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }
}

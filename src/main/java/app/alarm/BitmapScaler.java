package app.alarm;

import android.content.Context;
import android.graphics.Bitmap;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Bitmap scaling and the storage of word images.
 */
public final class BitmapScaler {

    private BitmapScaler() {
    }

    /**
     * Scaled down, keeping its aspect ratio, to fit within maxWidth x maxHeight; a bitmap that
     * already fits is returned as is, and null gives null. 1000x500 into 400x400 gives 400x200.
     */
    public static Bitmap scale(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null) return null;
        float ratio = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (ratio >= 1f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
    }

    /**
     * Saves the image as the word's image file (see AppUtils.getWordImagePath), at most 400x400.
     */
    public static void saveWordImage(Context context, Bitmap bitmap, Word word) {
        File file = new File(AppUtils.getWordImagePath(context, word));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            scale(bitmap, 400, 400).compress(Bitmap.CompressFormat.WEBP, 90, out);
        } catch (IOException e) {
            Timber.e("Word image not saved: %s", e.getMessage());
        }
    }
}

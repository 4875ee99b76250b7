/*
 * Static helpers used across the app: text formatting that wraps whole-word matches in HTML tags,
 * a counting animation for a TextView, color blending, enum lookup by name, and launching share
 * and store pages. Several methods build the same word-image location under the external Downloads
 * files directory, Images/WordImages/<paketId>/<image>.vocab, so getWordImagePath, wordImageExists
 * and hasWordImages must stay in agreement. Methods that start activities or read resources need a
 * Context, and animateNumber must be called on a thread that has a Looper.
 */
package app.alarm;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import core.AppModule;
import timber.log.Timber;

public final class AppUtils {


    /**
     * Returns false only for null, the empty string, one space or two spaces; any other text,
     * including three spaces or a tab, counts as not blank.
     */
    public static boolean isNotBlank(String text) {
        return text != null && !text.equals("")
                && !text.equals(" ") && !text.equals("  ");
    }

    /**
     * Animates a number text in the provided TextView
     *
     * @param endValue the number to animate to
     * @param textView the TextView whose text is to be animated
     */
    public static void animateNumber(int endValue, final TextView textView) {
        DecelerateInterpolator interpolator = new DecelerateInterpolator(0.8f);
        // For a positive endValue the loop counts from 1 up to endValue; for example, endValue 3
        // posts 1, 2 and 3, and 3 appears at round(1 * 100) * 3 = 300 ms.
        int start = Math.min(1, endValue);
        int end = Math.max(1, endValue);
        int delta = end;
        // The Handler is bound to the calling thread's Looper, so the posted updates run there;
        // creating it on a thread without a Looper throws.
        Handler handler = new Handler();
        for (int i = start; i <= end; i++) {
            // The fraction i / end reaches 1 at the last step, and the delay is scaled by i, so later
            // values are shown later and the count ends on its last value.
            int time = Math.round((interpolator.getInterpolation(((float) i) / delta)) * 100) * i;
            final int finalValue = (1 > endValue) ? (1 - i) : i;
            handler.postDelayed(() -> setNumberText(textView, finalValue), time);
        }
    }

    private static void setNumberText(TextView textView, int i) {
        // Appending to an empty string turns the int into its decimal text, so setText gets a
        // CharSequence and does not treat the number as a string resource id.
        textView.setText(i + "");
    }


    public static String highlightWord(String sentence, String word) {
        // The word is quoted so characters such as '.' or '+' match literally, and the \b anchors
        // stop it from matching inside longer words.
        Pattern pat = Pattern.compile("\\b" + Pattern.quote(String.valueOf(word)) + "\\b", Pattern.CASE_INSENSITIVE);
        Matcher mat = pat.matcher(sentence);
        // Each match is replaced with the word as passed in, not as it appeared: highlighting
        // "run" in "Run, run!" yields two green bold "run" spans. quoteReplacement keeps any '$'
        // or '\' in the word from being read as a group reference.
        sentence = mat.replaceAll(Matcher.quoteReplacement("<font color=\"#92c622\"><b>" + word
                + "</b></font>"));
        Timber.i("## RESULT: " + sentence);
        return sentence;
    }

    public static String boldWord(String sentence, String word) {
        Pattern pat = Pattern.compile("\\b" + Pattern.quote(String.valueOf(word)) + "\\b", Pattern.CASE_INSENSITIVE);
        Matcher mat = pat.matcher(sentence);
        // Same whole-word, case-insensitive match as highlightWord, but each match is wrapped only
        // in <b> tags.
        sentence = mat.replaceAll(Matcher.quoteReplacement("<b>" + word
                + "</b>"));
        Timber.i("## RESULT: " + sentence);
        return sentence;
    }

    public static Drawable getTintedDrawable(Context ctx, int id, int tintColor){
        // tintColor is a color resource id, resolved to an ARGB value before it is handed to the
        // tinter.
        Drawable drawable = ctx.getResources().getDrawable(id);
        return DrawableTinter.tint(ctx, drawable, ctx.getResources().getColor(tintColor));
    }


    public static Bitmap decodeBitmapFile(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // callers must handle a null result.
        return BitmapFactory.decodeFile(filePath, options);
    }


    public static <T extends Enum<T>> T enumFromName(Class<T> clazz, String valueName) {
        // Names are compared ignoring case and the first matching constant is returned; if nothing
        // matches, an IllegalArgumentException naming the value and the enum class is thrown.
        for (T type : clazz.getEnumConstants())
            if (type.name().equalsIgnoreCase(valueName))
                return type;
        throw new IllegalArgumentException(String.format("There is no value with name '%s' in Enum %s", valueName, clazz.getName()));
    }


    public static String getDeviceInfo(){
        String manufacturer = Build.MANUFACTURER;
        String modelNo = Build.MODEL;
        String version = AppModule.getVersion();
        // Produces text such as "manufacturer / app version / model", with the app version in the
        // middle.
        return  manufacturer + " / " + version + " / " + modelNo;
    }


    public static String getWordImagePath(Context context, Word word) {
        ContextWrapper cw = new ContextWrapper(context);
        // The file name is the word's image name plus a .vocab suffix, inside one folder per
        // paketId; the path is returned whether or not the file exists.
        File directory = new File(cw.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/Images/WordImages/"
                + word.getPaketId() + "/"
                + word.getImage() + ".vocab");
        return directory.getAbsolutePath();
    }

    public static void shareText(Context context, String message){
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(intent, "Şurada paylaş:");

        // Most share targets receive the R.string.paylas_msg prefix followed by the message.
        intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.paylas_msg) + " " + message);
        Bundle extras = new Bundle();
        extras.putString(Intent.EXTRA_TEXT, message);

        Bundle extras2 = new Bundle();
        extras2.putBundle("com.facebook.katana", extras);

        // EXTRA_REPLACEMENT_EXTRAS lets the chooser swap extras per package: the package keyed in
        // extras2 gets only the bare message, without the prefix.
        shareIntent.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, extras2);
        // FLAG_ACTIVITY_NEW_TASK allows this to start from a non-Activity Context, such as the
        // application context.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(shareIntent);
    }


    public static boolean isOtherAppInstalled(Context context){
        PackageManager pm = context.getPackageManager();
        boolean isAppInstalled;
        // The package name to look for comes from the other_app_package_name string resource.
        isAppInstalled = isPackageInstalled(
                context.getResources().getString(R.string.other_app_package_name),
                pm);
        return isAppInstalled;
    }


    public static boolean wordImageExists(Context context, long paketId, String image) {
        ContextWrapper cw = new ContextWrapper(context);
        File imageFile = new File(cw.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "/Images/WordImages/"
                + paketId + "/"  + image + ".vocab");

        // isFile is false both when nothing exists at the path and when the path is a directory.
        return imageFile.isFile();
    }

    private static boolean isPackageInstalled(String packagename, PackageManager pm) {
        try {
            // Only whether the lookup succeeds matters; flags 0 asks for no extra package details,
            // and a missing package surfaces as NameNotFoundException.
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public static boolean hasWordImages(Context context, long paketId) {
        ContextWrapper cw = new ContextWrapper(context);
        File imageDir = new File(cw.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "/Images/WordImages/"
                        + paketId);
        if(imageDir.exists() && imageDir.isDirectory()){
            // listFiles returns null on an I/O error, which is treated as no images; any entry,
            // file or subfolder, counts as having images.
            File[] files = imageDir.listFiles();
            if(files == null){
                return false;
            }else if(files.length > 0){
                return true;
            }
        }
        return false;
    }


    /**
     * Blends the color toward white by the given fraction, keeping its alpha.
     */
    public static int blendWithWhite(int color, float backgroundColor){
        // backgroundColor is the white fraction from 0 to 1, and each channel becomes c * (1 - f)
        // + 255 * f, truncated. For example, red 200 with f 0.5 gives (200 * 0.5 / 255 + 0.5) *
        // 255 = 227.5, stored as 227; f 0 keeps the color and f 1 gives white.
        float foregroundAlpha= 1f - backgroundColor;
        int red = (int) ((Color.red(color)*foregroundAlpha/255+backgroundColor)*255);
        int green = (int) ((Color.green(color)*foregroundAlpha/255+backgroundColor)*255);
        int blue = (int) ((Color.blue(color)*foregroundAlpha/255+backgroundColor)*255);
        return Color.argb(Color.alpha(color), red, green, blue);
    }


    /**
     * Opens this app's page in the market app, falling back to the Play Store link.
     */
    public static void rateApp(Context context) {
        final String appPackageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context
                    .getResources().getString(R.string.app_market_link) + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context
                    .getResources().getString(R.string.app_google_play_store_link) + appPackageName)));
        }
    }


    /**
     * Same market-then-web fallback as rateApp, but for any given package name instead of this
     * app's own.
     */
    public static void openAppStorePage(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context
                    .getResources().getString(R.string.app_market_link) + packageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context
                    .getResources().getString(R.string.app_google_play_store_link) + packageName)));
        }
    }
}

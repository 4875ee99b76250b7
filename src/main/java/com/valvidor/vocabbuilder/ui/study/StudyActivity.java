/*
 * Runs one vocabulary study session: it reads a StudySession from the launching intent, asks the
 * injected presenter to load it, and builds a pager from the words handed back to setCallback.
 * Paging is switched off, so words change only through nextWord and previousWord. A bottom sheet
 * hosts a dictionary lookup for a tapped word in an example sentence or, for premium users, a
 * word-details form. Word images come from a local pick-and-crop flow or from GetImageActivity,
 * are shown in the current page's ImageView and are then stored. A session timer runs for the
 * screen's life, and foreground time is summed between onResume and onPause and recorded on each
 * pause.
 */
package com.valvidor.vocabbuilder.ui.study;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import ads.AdSettings;

import app.alarm.BitmapScaler;
import app.alarm.DateUtils;
import app.alarm.DialogHelper;
import app.alarm.ImageStorage;
import app.alarm.UriHelper;
import app.alarm.WordUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.theartofdev.edmodo.cropper.CropImage;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.custom_view.NoSwipeViewPager;
import com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity;
import com.valvidor.vocabbuilder.ui.other.share.ShareInstagramActivity;
import com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivity;
import com.valvidor.vocabbuilder.ui.study.add_word_fragment.WordDetailsFragment;
import com.valvidor.vocabbuilder.ui.study.look_up_word_fragment.LookUpWordFragment;
import com.valvidor.vocabbuilder.ui.study_result.StudyResultActivity;
import com.valvidor.vocabbuilder.ui.user_words.add_word.get_image.GetImageActivity;

import prefs.AdConfig;
import helpers.Engagement;
import theme.ThemeHelper;

import id.zelory.compressor.Compressor;

import wordfile.WordFileCallbackHolder;
import wordfile.WordFileSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.BreakIterator;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import studyresult.StudyResult;
import settings.AppSettings;
import ui.span.PressableSpan;
import ui.span.RoundedBadgeSpan;

public class StudyActivity extends TTSBaseActivity
        implements WordFileCallbackHolder, StudyPagerAdapter.StudyItemListener, EasyPermissions.PermissionCallbacks,
        WordDetailsFragment.OnWordSavedListener, LookUpWordFragment.DictionaryListener {

    /**
     * Injected in onCreate through getActivityComponent().inject, so no member may touch it before
     * that call.
     */
    @Inject
    StudyView<WordFileCallbackHolder, WordFileSource> presenter4;
    @BindView(R.id.study_root_layout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.kelimeNo)
    TextView progressText;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewpager)
    NoSwipeViewPager mViewPager;
    @BindView(R.id.lay_frame_adview)
    FrameLayout layFrameAdView;
    @BindView(R.id.sozluk_layout)
    View sozlukBottomSheetLayout;
    @BindView(R.id.view_dim_background)
    View dimBackgroundView;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    /**
     * Number of words after the level filter in setCallback; nextWord and the progress text use it
     * as the session length.
     */
    int wordCount;
    Context context20 = this;
    private Paket paket;
    private List<Word> words;
    private AppSettings studyOptions;
    int pageCounter = 0;
    InputStream inputStream = null;
    /**
     * Request code for GetImageActivity; onActivityResult matches it to take the chosen web image
     * or to reopen the local picker.
     */
    int requestGetImage = 10;
    /**
     * Checked against the result code, not the request code, of the GetImageActivity reply; this
     * value reopens the local photo picker.
     */
    int requestGetImageRetry = 11;
    private boolean showAds;
    private AdSettings adSettings;
    private AdConfig adManager;


    /**
     * Öğrenme aşamasında bulunulan çalışma seansını temsil eder.
     *
     * @see StudySession
     */
    private StudySession studySession;

    /**
     * Foreground time summed since the last reset; onPause adds the current span and writes the
     * total to a StudyTimeRecord.
     */
    private long elapsedMillis;

    /**
     * Wall-clock start of the current foreground span, set in onResume and by the two reset
     * methods.
     */
    private long resumeTimeMillis;


    private BottomSheetBehavior<View> bottomSheetBehavior;
    private StudyPagerAdapter pagerAdapter;
    private Engagement sessionTimer;
    private Uri imageUri;
    /**
     * Holds the web image target until its load completes; Picasso keeps targets only weakly.
     */
    private Target webImageTarget;


    private void requestStoragePermission() {
        // Write permission is only requested below API 33; from that level on, nothing is asked
        // here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Request code 101 has no @AfterPermissionGranted method, so a grant only goes through
            // the empty onPermissionsGranted.
            if (!hasStoragePermission())
                EasyPermissions.requestPermissions(
                        new PermissionRequest.Builder(this, 101, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .setRationale(R.string.izin_depolama_on_aciklama)
                                .setPositiveButtonText("TAMAM")
                                .setNegativeButtonText("İPTAL")
                                .build());
        }
    }


    private boolean hasStoragePermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    private void onExitConfirmed(DialogInterface dialog, int which) {
        // The timer is paused before the dialog closes so the time spent deciding is not counted,
        // and it is then handed to the presenter.
        sessionTimer.pause();
        presenter4.setStudyListener(sessionTimer);
        // Premium users never get an ad here; for others the ad config loaded in initAds decides.
        boolean shouldShowAd = presenter4.isUserPremium() ? false : adManager.shouldShowAd();

        if (!shouldShowAd) finishStudy();
    }

    private void resetStudyTime() {
        elapsedMillis = 0;
        // Passed to recordStudyTime as the callback, so once a record is stored the next span
        // starts at zero from now.
        resumeTimeMillis = System.currentTimeMillis();
    }

    private void onImageCompressed(Word word, File compressedImage) throws Exception {
        // Runs on the main thread because compressAndSaveImage observes on
        // AndroidSchedulers.mainThread().
        presenter4.showImagePicker(word);
        Timber.i("#ImageCompress: Compressed image save in " + compressedImage.getPath());
    }

    private static void onCompressError(Throwable t) throws Exception {
        Timber.i("#ImageCompress: %s", t.getLocalizedMessage());
    }

    private void notifyPageSelected(ViewPager.OnPageChangeListener listener) {
        listener.onPageSelected(mViewPager.getCurrentItem());
    }

    private void saveWordImageUrl(Word word, String url) {
        if (!(url == null)) presenter4.updateExample(word, url);
    }

    @SuppressLint("CheckResult")
    private void compressAndSaveImage(Context context, Word word, Uri uri) {
        // A null URI cannot be turned into a source file, so the method stops before building the
        // Compressor.
        if (uri == null) return;
        ContextWrapper cw = new ContextWrapper(context);
        // Images are grouped per package: the app's external Downloads files directory, then
        // /Images/WordImages/<paketId>/.
        File directory = new File(cw.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/Images/WordImages/" + word.getPaketId() + "/");

        try {
            // Compresses to at most 400 by 400 pixels at quality 90 in WEBP, naming the file after
            // word.getImage() with a ".vocab" suffix; the work runs on the io scheduler and both
            // callbacks run on the main thread.
            new Compressor(this)
                    .setMaxWidth(400)
                    .setMaxHeight(400)
                    .setQuality(90)
                    .setCompressFormat(Bitmap.CompressFormat.WEBP)
                    .setDestinationDirectoryPath(directory.getAbsolutePath())
                    .compressToFileAsFlowable(UriHelper.toFile(this, uri), word.getImage() + ".vocab")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(compressedFile -> onImageCompressed(word, compressedFile),
                            StudyActivity::onCompressError);
        } catch (IOException e) {
            // Only the IOException from converting the URI to a File lands here; compression
            // errors go to onCompressError instead.
            e.printStackTrace();
        }
    }

    private void resetTimer() {
        // Same reset as resetStudyTime; onCreate calls this one so the first foreground span
        // starts at creation.
        elapsedMillis = 0;
        resumeTimeMillis = System.currentTimeMillis();
    }


    /**
     *
     * Kullanıcı çıkış işlemini başlattığında çağrılır.
     * Bu metodu kullanıcıya onay penceresi aracılığıyla çıkış işlemini nihai hâle getirmek isteyip istemediğini sorar.
     *
     */
    public void confirmExit() {
        // Only the positive button goes on to onExitConfirmed; the negative button has no
        // listener, so the dialog just closes and the session goes on.
        new MaterialAlertDialogBuilder(context20)
                .setTitle("Çıkış")
                .setMessage(R.string.calisma_cikis_onay_dialog)
                .setPositiveButton("Evet", this::onExitConfirmed)
                .setNegativeButton("Hayır", null).show();
    }


    /**
     * Mevcut çalışma oturumunu kapatan metot.
     * Oturum incelenmiş olarak işaretliyse önce {@link PreStudyActivity} aktivitesi açılır.
     */
    public void finishStudy() {
        // A reviewed session returns to PreStudyActivity with the same session object; either way
        // this activity finishes.
        if (studySession.isReviewed()) {
            Intent intent = new Intent(this, PreStudyActivity.class);
            intent.putExtra("study_session", studySession);
            startActivity(intent);
            finish();
        } else finish();
    }


    @Override
    public void previousWord() {
        // Steps back only while isSessionComplete() is true; at index 0 the pager is asked for
        // item -1.
        if (presenter4.isSessionComplete()) mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showMessage("İzin sağlanamadı.");
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog shows only when at least one permission was denied with "don't
            // ask again", since the system would not show the prompt again.
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void nextWord() {
        if (presenter4.isSessionComplete()) {
            // Advances only while a next index exists; for example, with wordCount 10 and item 9,
            // 9 + 1 < 10 is false, so finishSession runs.
            if (mViewPager.getCurrentItem() + 1 < wordCount) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                // Progress is 1-based: after moving to item 3 the bar shows 4 and the text reads
                // "4/10".
                progressBar.setProgress(mViewPager.getCurrentItem() + 1);
                progressText.setText((mViewPager.getCurrentItem() + 1) + "/" + wordCount);
            } else finishSession();
        }
    }


    public void showFragment(int layout) {
        // Removes whatever fragment sits in the given container; a transaction is committed only
        // when one is found.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentById(layout);
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
        }
    }

    public void addFragment(Fragment fragment, int layout) {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // replace drops any fragment already in the container, so each call leaves exactly one
        // fragment there.
        fragmentTransaction.replace(layout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onContentReady() {
        // Collapsed rather than expanded, so the lookup sheet peeks once its content is ready.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onAddWordRequested(Word word) {
        // Only premium users get the word-details form; others are sent to the premium warning
        // screen for adding words.
        if (presenter4.isUserPremium()) {
            WordDetailsFragment wordDetailsFragment = WordDetailsFragment.newInstance(word, this);
            wordDetailsFragment.setOnSavedListener(this);
            addFragment(wordDetailsFragment, R.id.add_word_fragment_frame_layout);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else openScreen(R.string.premium_msg_add_your_words, BaseActivity.WarningType.ADD_YOUR_WORDS_FOR_PREMIUM_USERS_WARNING);
    }

    public void initAds() {
        // Sets adManager, which onExitConfirmed reads for non-premium users, so onCreate calls
        // this before any exit can be confirmed.
        adManager = presenter4.getRemoteConfig().loadAdConfig(context20);
        showAds = presenter4.isWordSaved(adManager.getKey());// Reklam göster
    }

    public void showSentenceHint() {
        // The key string and the value 100 are handed to DialogHelper, which decides whether and
        // when the hint shows.
        new DialogHelper(context20).showHintDialog("Örnek cümledeki bilmediğin kelimelere dokunarak anlamlarını görebilirsin.","is_study_click_word_to_get_translation_hint_shown", 100);
    }

    @Override
    public void onDictionaryClosed() {
        // Resumes the session timer when the dictionary sheet closes.
        sessionTimer.resume();
    }

    public void lookUpWord(String word, String sentence) {
        // Clears the add-word container first so the lookup fragment is the only one in the sheet.
        showFragment(R.id.add_word_fragment_frame_layout);
        addFragment(LookUpWordFragment.newInstance(word, sentence, this), R.id.look_up_word_fragment_frame_layout);
    }

    @Override
    public void onSaved() {
        // After a save the sheet hides and the add-word fragment is removed, so the next request
        // starts empty.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        showFragment(R.id.add_word_fragment_frame_layout);
    }

    @Override
    public void onTimerReset() {
        sessionTimer.reset();
    }


    @Override
    public void requestWordImage(Word word) {
        // The remote config's debug-logging flag picks the path: on, a search in GetImageActivity
        // with the English word as search term; off, the local photo picker.
        if (adSettings.isDebugLogging()) {
            Intent intent = new Intent(context20, GetImageActivity.class);
            intent.putExtra("search_term", word.getEng());
            intent.putExtra("word", word);
            startActivityForResult(intent, requestGetImage);
        } else getPermissionAndOpenSelectPhotoDialog();
    }

    /**
     * EasyPermissions calls this method again once request 102 is granted, which reopens the
     * picker without a second tap.
     */
    @AfterPermissionGranted(102)
    public void getPermissionAndOpenSelectPhotoDialog() {
        // From API 33 on no write permission is needed, so the picker opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || hasStoragePermission()) {
            CropImage.startPickImageActivity(this);
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 102, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .setRationale(R.string.izin_depolama_on_aciklama)
                            .setPositiveButtonText("TAMAM")
                            .setNegativeButtonText("İPTAL")
                            .build());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onSpeakRequested(Word word) {
        speakWordAloud(word);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.i("requestCode: " + requestCode + "resultCode: " + resultCode);
        // Picker result: a URI that needs read permission is kept in imageUri and permission is
        // requested with code 0, and onRequestPermissionsResult finishes the work in
        // showPickedImage; any other URI goes straight to cropping.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                this.imageUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                ImageStorage.startImageCrop(this, imageUri);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Read before the result code is checked, because both the success and the error
            // branches use the same reply.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Stored in the field so the lines below and compressAndSaveImage use the cropped
                // file, not the picked one.
                imageUri = result.getUri();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(context20.getContentResolver(), this.imageUri);
                    // The image belongs to the word on the current page, found by the tag "w_"
                    // plus its id; if that view is not attached, the image is still compressed and
                    // stored.
                    Word word = words.get(mViewPager.getCurrentItem());
                    ImageView iv = (ImageView) mViewPager.findViewWithTag("w_" + word.getKelimeId());
                    // The preview passes 750 by 750 to BitmapScaler.scale, while the stored copy
                    // is reduced separately to at most 400 by 400.
                    Bitmap scaled = BitmapScaler.scale(bitmap, 750, 750);
                    if (iv != null) {
                        iv.setImageBitmap(scaled);
                    }
                    compressAndSaveImage(context20, word, this.imageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                showMessage("Resim kırpılamadı.");
            }
        } else if (requestCode == requestGetImage) {
            if (resultCode == RESULT_OK) {
                // A reply missing either extra, or with an empty URL, is ignored, so no
                // half-filled word is saved.
                ResponseObjects.ImageFormWeb imageForm = data.hasExtra("image")
                        ? (ResponseObjects.ImageFormWeb) data.getParcelableExtra("image") : null;
                Word word = data.hasExtra("word") ? (Word) data.getParcelableExtra("word") : null;
                if (imageForm == null || word == null) return;
                String url = imageForm.getUrl();
                if (url.isEmpty()) return;

                // The target is kept in a field while the load runs; on success the bitmap is
                // stored for the word, its URL is saved through updateExample and the page's image
                // view shows it center-cropped. Failures are ignored.
                Picasso.with(context20).load(url).into(webImageTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                        BitmapScaler.saveWordImage(context20, bitmap, word);
                        saveWordImageUrl(word, imageForm.getUrl());
                        ImageView iv = (ImageView) mViewPager.findViewWithTag("w_" + word.getKelimeId());
                        if (iv != null) {
                            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            iv.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }

                });
            } else if (resultCode == RESULT_CANCELED) {
            } else if (resultCode == requestGetImageRetry) {
                // The retry result sends the user to the local picker, going through the
                // permission check again.
                getPermissionAndOpenSelectPhotoDialog();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Timber.i("LIFECYCLE: onBackPressed");
        // Back never closes the screen directly; it always goes through the exit confirmation
        // dialog.
        confirmExit();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base theme must be set before super.onCreate; the user's chosen style is then laid
        // over it.
        setTheme(R.style.MyMaterialTheme);
        super.onCreate(savedInstanceState);
        getTheme().applyStyle(new ThemeHelper(this).resolve().getStyleRes(), true);
        setContentView(R.layout.activity_study);
        resetTimer();
        // Binding needs the layout inflated, and injection must come before any presenter use, so
        // these four steps keep this order.
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter4.attachView(this);
        adSettings = presenter4.getRemoteConfig();

        requestStoragePermission();

        bottomSheetBehavior = BottomSheetBehavior.from(sozlukBottomSheetLayout);
        bottomSheetBehavior.setHideable(true);
        // The sheet starts hidden and stays hideable so onSaved can hide it again later.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        Intent intent = getIntent();
        // The launching intent must carry "study_session"; without it the next line throws. The
        // correct count is reset to zero on each start.
        studySession = intent.getParcelableExtra("study_session");
        studySession.setCorrectCount(0);

        // A reviewed session is logged as an analytics event for a click on the reminder
        // notification.
        if (studySession.isReviewed()) handleEvent("user_clicked_reminder_notification", presenter4.getAnalyticsBundle());

        studyOptions = presenter4.getVoicePreferences();

        sessionTimer = presenter4.getStats();
        // The timer starts before loadSession, so loading time counts toward the session.
        sessionTimer.start();
        sessionTimer.setLastActive(DateUtils.currentDateTime());

        presenter4.loadSession(studySession);
        initAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter4.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On each pause the session is saved to preferences and the timer is handed to the
        // presenter, so an interrupted session can be restored.
        sessionTimer.setLastActive(DateUtils.currentDateTime());
        presenter4.getDataManager().getPrefsHelper().saveStudySession(studySession);
        presenter4.setStudyListener(sessionTimer);


        // Calculate elapsed time since we resumed
        Timber.i("#DEBUG: onPause");
        long now = System.currentTimeMillis();
        // Example: resumed at 1,000 ms and paused at 61,000 ms with 30,000 ms already summed gives
        // 90,000 ms in the record.
        elapsedMillis += (now - resumeTimeMillis);

        StudyTimeRecord record = new StudyTimeRecord();
        // The record carries today's date; once the presenter has stored it, resetStudyTime zeroes
        // the sum for the next span.
        record.setRecordDate(DateUtils.todayDate());
        record.setSessionDurationInMillis(elapsedMillis);

        presenter4.recordStudyTime(record, this::resetStudyTime);


    }

    /**
     * Shows and stores the picked image once read permission (request 0) is granted.
     */
    private void showPickedImage() {
        try {
            // Same steps as the crop branch of onActivityResult, but with the picked URI kept in
            // imageUri, since no crop took place.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context20.getContentResolver(), this.imageUri);
            Word word = words.get(mViewPager.getCurrentItem());
            ImageView iv = (ImageView) mViewPager.findViewWithTag("w_" + word.getKelimeId());
            Bitmap scaled = BitmapScaler.scale(bitmap, 750, 750);
            if (iv != null) {
                iv.setImageBitmap(scaled);
            }
            compressAndSaveImage(context20, word, this.imageUri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 0 is the read permission asked for a picked image; it is handled here because it
        // does not go through EasyPermissions.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            showPickedImage();

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.d("#DEBUG: onResume");
        // Marks the start of the new foreground span that onPause will add to elapsedMillis.
        resumeTimeMillis = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        elapsedMillis += (now - resumeTimeMillis);
    }

    @Override
    public void playCurrentWord() {
        // Uses the pager index into words, so it relies on setCallback having filled words in the
        // same order as the pages.
        speakWordAloud(words.get(mViewPager.getCurrentItem()));
    }

    @Override
    public void shareWord(Word word) {
        // Sharing is only offered when the current user's email equals one fixed value; for anyone
        // else the call does nothing.
        if (presenter4.getUser().getEmail().equals("admin@mail.example")) {
            Intent intent = new Intent(context20, ShareInstagramActivity.class);
            intent.putExtra("word", word);
            startActivity(intent);
        }
    }

    @Override
    public void makeWordsClickable(TextView textView, String text) {
        // Span offsets come from cleanText, which is the plain text Html.fromHtml rendered, so they
        // match the shown text. Example: "a &amp; b" (9 chars) renders as
        // "a & b" (5 chars).
        Spanned rendered = Html.fromHtml(text.trim().replaceAll(" +", " "));
        String cleanText = rendered.toString();
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(new SpannableString(rendered), TextView.BufferType.SPANNABLE);
        Spannable spans = (Spannable) textView.getText();
        BreakIterator iterator = BreakIterator.getWordInstance(Locale.US);
        iterator.setText(cleanText);
        int start = iterator.first();
        for (int end = iterator.next();
             end != BreakIterator.DONE;
             start = end, end = iterator.next()) {
            String word = cleanText.substring(start, end);
            int defaultColor = context20.getResources().getColor(R.color.textColor3);
            int textColorCLicked = context20.getResources().getColor(R.color.textColor1);
            int textColorPressed = context20.getResources().getColor(R.color.yesil);
            // Only segments that start with a letter or digit are made tappable; punctuation and
            // spaces are skipped.
            if (Character.isLetterOrDigit(word.charAt(0))) {
                // If the view's text is shorter than the plain text, the offsets would not fit, so
                // a message shows and no more spans are added.
                if (spans.length() < cleanText.length()) {
                    showMessage("Büyüklük farkı var.");
                    return;
                }

                // The offsets are copied into finals because the loop variables keep changing and
                // the click handler needs this word's range.
                final int endFinal = end;
                final int startFinal = start;
                spans.setSpan(new PressableSpan(defaultColor, 0, textColorCLicked, 0) {
                    @Override
                    @SuppressLint("CheckResult")
                    public void onClick(View widget) {
                        // Free users use up a dictionary credit when one is available; with no
                        // credit, the premium screen shows and the lookup stops, unless the remote
                        // splash flag is on. Every free lookup that goes on is recorded.
                        if (!presenter4.isUserPremium()) {
                            if (presenter4.getDataManager().getPrefsHelper().isDictionaryAvailable()) {
                                presenter4.getDataManager().getPrefsHelper().consumeDictionaryCredit();
                            } else if (!presenter4.getRemoteConfig().isSplashEnabled()) {
                                openScreen(R.string.premium_msg_dictionary, BaseActivity.WarningType.DICTIONARY);
                                return;
                            }
                            presenter4.getDataManager().getPrefsHelper().recordDictionaryUse();
                        }

                        Spanned text = spans;
                        // Clears earlier badges first so only the last tapped word is highlighted.
                        for (RoundedBadgeSpan span : text.getSpans(0, textView.getText().length(), RoundedBadgeSpan.class)) {
                            spans.removeSpan(span);
                        }
                        spans.setSpan(new RoundedBadgeSpan(textColorPressed, 0xFFFFFFFF), startFinal, endFinal, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The full plain sentence goes with the word so the lookup can show it in
                        // context.
                        lookUpWord(word, cleanText);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Override
    public void setCallback(StudyResult result) {
        // Tells the presenter the session has started once the unit's words have arrived.
        presenter4.startSession();
        Unit unit = result.getUnit();
        paket = result.getPaket();
        words = unit.getWords();
        // Finished sessions leave out BRAIN-level words; wordCount is taken after filtering.
        if (studySession.isFinished()) words = WordUtils.filterByLevel(words, Word.Level.BRAIN);
        wordCount = words.size();


        unit.setWords(words);

        progressBar.setMax(wordCount);
        progressBar.setProgress(1);
        // The adapter is not set yet, so the current item is 0 and the text always starts at 1.
        progressText.setText((mViewPager.getCurrentItem() + 1) + "/" + wordCount);
        long start = System.nanoTime();


        // Shuffling happens after the count and before the adapter is built, so the pages and
        // words share the shuffled order.
        if (studyOptions.isShuffleEnabled()) Collections.shuffle(words);

        pagerAdapter = new StudyPagerAdapter(result.getPaket(), unit, context20, presenter4, mViewPager, studySession);
        pagerAdapter.setListener(this);
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onPageSelected(int position) {
                // Moves forward are only kept while isSessionComplete() is true; otherwise the
                // pager steps back one page. The sentence hint shows from the third page on.
                if (presenter4.isSessionComplete()) {
                    progressBar.setProgress(position + 1);
                    progressText.setText((position + 1) + "/" + wordCount);
                    if (position > 1)
                        showSentenceHint();

                } else mViewPager.setCurrentItem(position - 1);
                if (presenter4.getVoicePreferences().isAutoPlayEnabled()) {
                    // On the first page, while no progress dialog shows, playback is delayed 250
                    // ms; in every other case it plays at once.
                    if (mViewPager.getCurrentItem() == 0 && !isProgressShowing())
                        new Handler().postDelayed(this::playCurrent, 250);
                    else playCurrentWord();
                }
            }

            private void playCurrent() {
                playCurrentWord();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        mViewPager.addOnPageChangeListener(onPageChangeListener);
        // Posted because setting the adapter does not call onPageSelected for the first page; this
        // runs the listener for it once the pager has laid out.
        mViewPager.post(() -> notifyPageSelected(onPageChangeListener));
        mViewPager.setAdapter(pagerAdapter);
        // Turns off swiping so pages change only through nextWord and previousWord.
        mViewPager.setPagingEnabled(false);
    }

    public void finishSession() {
        Bundle bundle = new Bundle();
        // Logs the user type and score with the completion event before the result screen opens.
        if (presenter4.isUserPremium()) bundle.putString("user_type", "premium");
        else bundle.putString("user_type", "free");
        bundle.putInt("user_score", presenter4.getUser().getScore());
        handleEvent("study_completed", bundle);

        // The timer is finished before StudyResultActivity opens with the same session, and this
        // activity then closes.
        sessionTimer.finish();
        Intent intent = new Intent(this, StudyResultActivity.class);
        intent.putExtra("study_session", studySession);
        startActivity(intent);
        finish();
    }

}

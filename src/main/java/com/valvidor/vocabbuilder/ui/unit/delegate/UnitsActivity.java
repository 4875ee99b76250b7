/*
 * Shows the units of one package (Paket). The package id comes from the launching intent, and the
 * presenter loads the package and reports it through showPaket, which builds the UnitAdapter on
 * the first load and refreshes the rows on each reload from onResume. A tap on a unit passes
 * locking, demo and subscription checks before a study screen starts. Units removed from the list
 * stay pending in the adapter and are deleted through the presenter in onPause. Packages of type
 * "user" get title editing and word adding, and subscribers get a warning bar that starts the
 * picture download.
 */
package com.valvidor.vocabbuilder.ui.unit.delegate;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivity;
import com.valvidor.vocabbuilder.ui.user_words.add_word.AddWordActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.constants.StorageKeys;
import timber.log.Timber;
import model.DisplayItem;
import app.paket.presenter.PaketPresenter;
import app.paket.presenter.PaketRepository;
import app.paket.presenter.PaketView;
import pub.devrel.easypermissions.AppSettingsDialog;
import theme.ThemeHelper;
import app.alarm.AppUtils;
import app.alarm.FetchDefaults;

public class UnitsActivity extends BaseActivity implements PaketView, UnitAdapterDelegate.ItemActionListener
        , pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    LinearLayoutManager layoutManager;

    @BindView(R.id.layout_download_pictures_warning)
    LinearLayout layoutDownloadPicturesWarning;

    @BindView(R.id.kelime_yok_layout)
    LinearLayout kelimeYokLayout;

    /**
     * Read from the "paketID" intent extra; stays 0 when the activity starts without extras.
     */
    long paketId;
    UnitAdapter adapter;
    private Paket paket;
    private Toolbar toolbar;
    EditText paketNameEdit;
    private boolean isEditingTitle;
    private MenuItem editMenuItem;
    private MenuItem addWordMenuItem;
    Context context = this;
    /**
     * Holds the tapped unit's list position; -1 until a unit has been tapped.
     */
    int selectedPosition = -1;


    @Inject
    PaketPresenter<PaketView, PaketRepository> presenter;


    private boolean hasStoragePermission() {
        return (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    /**
     * Hides the bar first, then shows it only for a package with pictures whose download is
     * neither marked complete nor reported by AppUtils.hasWordImages; when either holds, the bar
     * stays hidden and plays a slide-out animation. A null package leaves the bar hidden.
     */
    private void updatePictureWarning(Paket paket) {
        this.layoutDownloadPicturesWarning.setVisibility(View.GONE);

        if ((paket != null) && (paket.getHasImage())) {
            if (!(paket.isPictureDownloadCompleted() || AppUtils.hasWordImages(context, paket.getPaketId()))) {
                this.layoutDownloadPicturesWarning.setVisibility(View.VISIBLE);
            } else {
                this.layoutDownloadPicturesWarning.setVisibility(View.GONE);
                this.layoutDownloadPicturesWarning.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_down));
            }
        }
    }

    @Override
    public void showAction(FetchDefaults.ActionType actionType) {
        // Loading is left to the presenter, and the action type goes with the request so a first
        // load can be told apart from a reload.
        this.presenter.loadPaketDetails(this.paketId, actionType);
    }

    @Override
    public void showPaket(Paket paket, FetchDefaults.ActionType actionType) {
        this.paket = paket;

        // Only the first load creates and attaches the adapter. The premium and unit-locking flags
        // reach the unit delegate only here; updateItems does not pass them again.
        if (actionType == FetchDefaults.ActionType.FIRST_LOAD) {
            List<Unit> units = this.paket.getUnits();

            this.adapter = new UnitAdapter(this.context, this, units, this.paket,
                    this.presenter.isUserPremium(), this.presenter.getDataManager().isUnitLockingEnabled(), this);
            this.recyclerView.setAdapter(this.adapter);
        }


        // Runs on every load, the first included, so the rows are rebuilt from the freshly loaded
        // package; if the adapter does not exist yet, only the rest of the screen is updated.
        if (this.adapter != null) {
            adapter.updateItems(this.paket.getUnits(), this.paket);

        }
        setupToolbar();

        // The empty-state layout takes the list's place based on getUnitCount, not on the size of
        // the unit list.
        if (this.paket.getUnitCount() == 0) {
            this.kelimeYokLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        } else {
            this.kelimeYokLayout.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        }

        // The picture warning is refreshed only for subscribers; for anyone else the bar keeps the
        // visibility it already has.
        if (this.presenter.isUserPremium()) {        //if subscribed
            updatePictureWarning(this.paket);
        }

    }

    /**
     * Shows the refusal message, and opens the app settings dialog when EasyPermissions.somePermissionPermanentlyDenied holds for the
     * refused permissions.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showMessage("İzin sağlanamadı.");

        if (pub.devrel.easypermissions.EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @OnClick(R.id.layout_download_pictures_warning)
    public void onPictureDownloadWarningLayout(View view) {
        // Taps that arrive before a package has loaded are ignored, since the download needs the
        // package.
        if (this.paket != null) {
            downloadImagesForOfflineMode();
        }
    }

    @Override
    public void onImageLayoutClick(Unit unit, int position, RelativeLayout imageLayout) {
        // The notice is shown, and no study starts, only when all four hold: the position is
        // greater than 0, the unit is locked, the package type is not "user" and unit locking is
        // enabled.
        if ((position > 0) && unit.isLocked() && (!this.paket.getPaketType().equals("user"))
                && this.presenter.getDataManager().isUnitLockingEnabled()) {
            int mColor = getResources().getColor(R.color.colorPrimaryAccent);
            int mBackColor = Color.WHITE;

            showColoredSnackbar("Bu üniteyi çalışmadan önce bir önceki ünitedeki kelimelerin %70'ini öğrenmelisin."
                    , Snackbar.LENGTH_LONG,
                    mColor, mBackColor);
            return;
        }

        // Recorded before the demo and subscription checks, so it changes even when the premium
        // screen opens instead of a study.
        this.selectedPosition = unit.getPositionOnList();

        // The first units, as many as the demo count, are open to everyone, and the rest need a
        // valid subscription. Unit i sits at position i+1, after the header, so a demo count of 2
        // leaves positions 1 and 2 free.
        if (position - 1 < this.paket.getDemoUnitCount()) {       //demo units
            startStudy(unit, imageLayout);
        } else {        //if not demo unit
            if (this.presenter.isUserPremium()) {    //if subscribed
                startStudy(unit, imageLayout);
            } else {
                openScreen(R.string.premium_msg_unit_locked, BaseActivity.WarningType.UNIT_FOR_PREMIUM_USERS_WARNING);
            }
        }
    }

    @Override
    public void onRemoveWordRequested(UnitAdapterDelegate.ViewHolder unitAdapterViewHolder, int position, Unit unit) {
        // The adapter keeps the unit pending so it can be undone; the real deletion happens in
        // onPause.
        this.adapter.removeItem(unitAdapterViewHolder, this.recyclerView);
    }

    /**
     * EasyPermissions calls this again for request code 101 once the storage permission is
     * granted, which retries the download.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(101)
    public void downloadImagesForOfflineMode() {
        // From Android 13 the download starts without WRITE_EXTERNAL_STORAGE. On older versions it
        // needs that permission, and if it is missing the user is asked with a rationale dialog
        // under code 101.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {        //android 13 or above
            this.presenter.downloadPictures(this.paket);
        } else {    //android 12 ve altı icin
            if (hasStoragePermission()) {
                this.presenter.downloadPictures(this.paket);
            } else {
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

                pub.devrel.easypermissions.EasyPermissions.requestPermissions(
                        new pub.devrel.easypermissions.PermissionRequest.Builder(this, 101, perms)
                                .setRationale(R.string.izin_depolama_on_aciklama_offline_download)
                                .setPositiveButtonText("TAMAM")
                                .setNegativeButtonText("İPTAL")
                                .build());
            }
        }
    }


    @Override
    public void setupToolbar() {
        // Called on every package load, so the title follows the latest package. When the layout
        // has no toolbar view, any action bar already present is configured instead.
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (this.toolbar != null) {
            setSupportActionBar(this.toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            if (this.paket != null) {
                getSupportActionBar().setTitle(paket.getPaketTitle());
            }
        }
    }

    @Override
    public void onSessionSelected(StudySession.SessionType sessionType, LinearLayout imageLayout) {
        // Starts a session of the chosen type over the whole package. The first child of
        // imageLayout is cast to ImageView and used as the shared element, so that layout must put
        // an ImageView first.
        Intent intent = new Intent(this.context, PreStudyActivity.class);
        StudySession studySession = new StudySession();

        studySession.setStartTime(this.paket.getPaketId()); //paketId
        studySession.setMode(sessionType);
        intent.putExtra("study_session", studySession);

        ImageView iv = (ImageView) imageLayout.getChildAt(0);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, iv, ViewCompat.getTransitionName(iv));
        startActivity(intent, options.toBundle());

    }

    public void startStudy(Unit unit, RelativeLayout imageLayout) {
        // Starts a normal session for a single unit, with imageLayout itself as the shared
        // element, matched by its transition name.
        Intent intent = new Intent(this.context, PreStudyActivity.class);
        StudySession studySession = new StudySession();

        studySession.setStartTime(unit.getPaketId());    //paketId
        studySession.setWordCount(unit.getUnitId());        //unitId
        studySession.setMode(StudySession.SessionType.NORMAL);

        intent.putExtra("study_session", studySession);

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageLayout, ViewCompat.getTransitionName(imageLayout));
        startActivity(intent, options.toBundle());
    }

    /**
     * Static bridge called by the title editor's action listener.
     */
    static void logDebugFromEditor(final UnitsActivity activity) {
        activity.logDebug();
    }

    private void logDebug() {
        Timber.i("XXXXXX jdoe");
    }


    /**
     * Switches between showing the title and editing it in a custom action-bar view. Leaving edit
     * mode saves only a non-empty name: the package is updated through the presenter, the title
     * view comes back and the keyboard hides. An empty name keeps edit mode open and shows a
     * prompt. Both modes use the menu items cached by onPrepareOptionsMenu.
     */
    protected void toggleTitleEdit() {
        final ActionBar actionBar = getSupportActionBar() != null ? getSupportActionBar() : null;

        if (this.isEditingTitle) {
            String paketName = this.paketNameEdit.getText().toString();

            if (!TextUtils.isEmpty(paketName)) {

                this.paket.setPaketTitle(paketName);
                // Set before updatePaket so the saved package carries the unsynced flag with its
                // new title.
                this.paket.setUserPaketSynced(false);
                presenter.updatePaket(this.paket);

                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(this.paket.getPaketTitle());
                }

                if (actionBar != null) {
                    actionBar.setDisplayShowCustomEnabled(false);
                    actionBar.setDisplayShowTitleEnabled(true);
                }

                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(this.paketNameEdit.getWindowToken(), 0);

                }

                editMenuItem.setIcon(getResources().getDrawable(R.drawable.ic_edit_white_24dp));
                editMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                addWordMenuItem.setVisible(true);
                isEditingTitle = false;
            } else {
                showMessage("Paket ismi giriniz");
            }
        } else {
            addWordMenuItem.setVisible(false);
            editMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            if (actionBar != null) {
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setCustomView(R.layout.inflate_edit_paket_name_toolbar);
                actionBar.setDisplayShowTitleEnabled(false);
                // Looked up each time edit mode opens, because setCustomView with a layout id
                // inflates a new view.
                this.paketNameEdit = (EditText) actionBar.getCustomView().findViewById(R.id.edt_paket_name);
            }

            this.paketNameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                    // Only the search IME action is consumed; other actions fall through to
                    // default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        UnitsActivity.logDebugFromEditor(UnitsActivity.this);
                        return true;
                    }
                    return false;
                }
            });

            this.paketNameEdit.setText(this.paket.getPaketTitle());
            this.paketNameEdit.requestFocus();
            InputMethodManager keyboard = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.showSoftInput(this.paketNameEdit, 1);

            editMenuItem.setIcon(getResources().getDrawable(R.drawable.ic_done_white_24dp));

            this.isEditingTitle = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources.Theme theme = this.getTheme();
        ThemeHelper themeHelper = new ThemeHelper(this);
        theme.applyStyle(themeHelper.getSelectedTheme().getStyleRes(), true);
        this.setContentView(R.layout.activity_units);

        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        this.presenter.attachView(this);
        this.initRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_level_sec, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Adding words works only for "user" packages and only for subscribers. A "premium"
        // package gets a notice, and any other type does nothing. The three custom cases all
        // report the event as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            case R.id.edit:
                toggleTitleEdit();
                return true;
            case R.id.kelimeEkle:
                String paketType = this.paket.getPaketType();

                if (paketType.equals("premium")) {
                    Toast.makeText(context, "Bu pakete kalime eklenemez. Sadece kendi oluşturduğ paketlere kelime eklebilirsin."
                            , Toast.LENGTH_LONG).show();
                } else if (paketType.equals("user")) {   //addin word to yours
                    if (this.presenter.isUserPremium()) {
                        Intent intent = new Intent(context, AddWordActivity.class);

                        intent.putExtra(StorageKeys.packetId, this.paketId);
                        startActivity(intent);
                    } else {
                        openScreen(R.string.premium_msg_add_your_words, BaseActivity.WarningType.ADD_YOUR_WORDS_FOR_PREMIUM_USERS_WARNING);
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        // On each pause, every unit still held in removedItems is sent to the presenter for
        // deletion, and the package's correct count is reset to 0. The cast assumes every removed
        // row is a Unit.
        if (this.adapter != null) {
            if (this.adapter.removedItems != null) {
                List<Unit> units = new ArrayList<>();

                for (DisplayItem item : this.adapter.removedItems) {
                    units.add((Unit) (item));

                }
                this.presenter.deleteUnits(units, this.paketId);
                this.presenter.updateCorrectCount(this.paketId, 0);
            }
        }

        super.onPause();
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Caches the two items for toggleTitleEdit. Both are visible only for packages of type
        // "user"; before the package loads, they keep their inflated visibility.
        addWordMenuItem = menu.findItem(R.id.kelimeEkle);
        editMenuItem = menu.findItem(R.id.edit);

        if (this.paket != null) {
            if (!(this.paket.getPaketType().equals("user"))) {
                addWordMenuItem.setVisible(false);
                editMenuItem.setVisible(false);
            } else {
                addWordMenuItem.setVisible(true);
                editMenuItem.setVisible(true);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions so it can call onPermissionsGranted or
        // onPermissionsDenied and the @AfterPermissionGranted method.
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including just after onCreate has asked for the first load, so
        // both requests reach the presenter at startup.
        showAction(FetchDefaults.ActionType.RELOAD);
    }

    protected void initRecyclerView() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            this.paketId = extras.getLong("paketID");
        }

        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setDrawingCacheEnabled(true);
        this.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemAnimator animator = this.recyclerView.getItemAnimator();

        // Change animations are turned off so item changes redraw without the cross-fade.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // The first load is requested only after paketId has been read and the layout manager set.
        this.showAction(FetchDefaults.ActionType.FIRST_LOAD);
    }


}

/*
 * Screen for creating a user word package: the user types a title and taps the save menu item.
 * onCreate injects the presenter, binds the title field and attaches itself as the view. onResume
 * focuses that field and opens the soft keyboard after a short delay. savePackage builds a Paket
 * from the trimmed title and sends it to the presenter, whose onPackageCreated callback opens
 * AddWordActivity with the new id and closes this screen.
 */
package com.valvidor.vocabbuilder.ui.user_words.add_package;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.user_words.add_word.AddWordActivity;

import java.util.Date;
import java.util.Objects;

import javax.inject.Inject;

import addpackage.AddPackageDataManager;
import addpackage.AddPackageMvpPresenter;
import addpackage.AddPackageMvpView;

public class AddPackageActivity extends BaseActivity implements AddPackageMvpView {

    @Inject
    AddPackageMvpPresenter<AddPackageMvpView, AddPackageDataManager> presenter;

    String paketTitle;

    @BindView(R.id.paketAdi)
    EditText paketAdiEdt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paket_ekle);
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setupToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume posts the keyboard task on the field to run 300 ms later.
        paketAdiEdt.postDelayed(new ShowKeyboardTask(paketAdiEdt), 300);
    }

    private class ShowKeyboardTask implements Runnable {
        EditText editText;

        ShowKeyboardTask(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void run() {
            EditText edittext = editText;
            edittext.setFocusableInTouchMode(true);
            edittext.requestFocus();
            // Both the window soft-input mode and an explicit showSoftInput call are used to bring
            // up the keyboard; requireNonNull throws if the input method service is missing.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            Objects.requireNonNull((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edittext, 0);
        }
    }

    @Override
    public void setupToolbar() {
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        // The toolbar is optional; without one, the existing action bar, if there is one, still
        // gets the up button and title.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Paket olu\u015ftur");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_package, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.save) {
            savePackage();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void savePackage() {
        // The id is the current time in milliseconds, so a save one second later gets an id 1000
        // higher.
        long packageId = new Date().getTime();
        paketTitle = paketAdiEdt.getText().toString().trim();
        // A title of only spaces, such as "   ", trims to empty and shows a message, and nothing
        // is created.
        if (paketTitle.isEmpty()){
            showMessage("Paket ad\u0131 bo\u015f olamaz.");
        } else {
            Paket paket = new Paket();
            paket.setPaketTitle(paketTitle);
            // Packages made here always get type "user" and a unit count of 1.
            paket.setPaketType("user");
            paket.setUnitCount(1);
            paket.setPaketId(packageId);
            // If isNetworkAvailable returns false, this method sends no request and shows no
            // message.
            if (isNetworkAvailable()) {
                presenter.createPackage(paket);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the base class tears down the activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onPackageCreated(Paket paket) {
        Intent intent = new Intent(this, AddWordActivity.class);
        // Passes the long package id under the key "paketID", then finishes, so Back from the word
        // screen does not return here.
        intent.putExtra("paketID", paket.getPaketId());
        startActivity(intent);
        finish();
    }
}

/*
 * Collects free-text feedback and hands it to an injected presenter, which submits it and can call
 * scheduleClose to finish the screen half a second later. onCreate injects the presenter, binds
 * the text field and attaches the view, in that order. The toolbar's send action runs
 * sendFeedback, which stops on empty text or when isNetworkAvailable is false. Otherwise it builds
 * a string map of text, name, date and user id. On every resume the text field is focused and the
 * soft keyboard is opened after a short delay.
 */
package com.valvidor.vocabbuilder.ui.help_feedback_faq.send_feedback;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.alarm.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import feedback.FeedbackMvpInteractor;
import feedback.FeedbackMvpPresenter;
import feedback.FeedbackMvpView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FeedbackActivity extends BaseActivity implements FeedbackMvpView {

    @BindView(R.id.edt_feedback)
    EditText edtFeedback;

    @Inject
    FeedbackMvpPresenter<FeedbackMvpView, FeedbackMvpInteractor> presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Injection must come before attachView below, since presenter stays null until the
        // component fills it.
        getActivityComponent().inject(this);
        // Binding needs the layout set above; the returned unbinder is handed to the base class.
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setupToolbarWithTitle("Geribildirim gönder");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_send_feedback, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.send_feedback) {
            sendFeedback();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void sendFeedback(){
        String feedback = edtFeedback.getText().toString();

        if (feedback.isEmpty()) {
            showMessage("Lütfen bir şeyler yazın.");
            return;
        }


        // Returns without a message of its own here, and the typed text stays in the field.
        if (!isNetworkAvailable())
            return;

        Map<String, String> map = new HashMap<>();
        map.put("feedback_text", feedback);
        // When isDictionaryEnabled is false the name becomes the literal BLANK_USER, but userId
        // below is read from presenter.getUser() in both cases.
        map.put("name", presenter.isDictionaryEnabled() ? presenter.getUser().getName() : "BLANK_USER");
        String tarih = DateUtils.getCurrentDate();
        map.put("date", tarih);
        map.put("userId", presenter.getUser().getUserId());
        presenter.submitFeedback(map);

    }

    @Override
    public void scheduleClose() {
        // Waits 500 ms on an io thread, then delivers on the main thread so finish runs there; the
        // emitted tick value is ignored.
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finishAfterDelay);
    }

    private void finishAfterDelay(Long aLong) throws Exception {
        finish();
    }

    /**
     * Focuses the given field and forces the soft keyboard open; requireNonNull throws a
     * NullPointerException if the input method service lookup returns null.
     */
    private class FocusEditTextTask implements Runnable {
        EditText editText;

        FocusEditTextTask(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void run() {
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            Objects.requireNonNull((InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EditText editText = edtFeedback;
        // Posted 300 ms later on the field's own message queue, so it runs after onResume has
        // returned.
        editText.postDelayed(new FocusEditTextTask(editText), 300L);
    }

    @Override
    public void setupToolbarWithTitle(String title){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // Configured only when an action bar exists, whether from the toolbar above or from the
        // theme; the close icon replaces the usual up arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(title);
        }
    }
}

/*
 * Runs a two-step password reset screen. At first only the e-mail field is shown, and a button
 * press sends the address to the injected presenter. When showSuccessMessage is called, the screen
 * swaps to code and new-password fields and starts a two-minute countdown. A second press sends
 * e-mail, code and password together as one map. The codeSent flag decides which step a press
 * performs, and either the countdown ending or showResetLink closes the flow by moving to
 * LoginActivity.
 */
package com.valvidor.vocabbuilder.ui.user.password_reset;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.user.login.LoginActivity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import resetpassword.ResetPasswordPresenterContract;
import resetpassword.ResetPasswordScreen;
import resetpassword.ResetPasswordView;

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordScreen, View.OnClickListener {

    @BindView(R.id.btn_reset) AppCompatButton btn_reset;
    @BindView(R.id.et_email) EditText et_email;
    @BindView(R.id.et_code) EditText et_code;
    @BindView(R.id.et_password) EditText et_password;
    @BindView(R.id.timer) TextView tv_timer;
    @BindView(R.id.message) TextView messageTxt;
    @BindView(R.id.progress) ProgressBar progress;

    @Inject
    ResetPasswordView<ResetPasswordScreen, ResetPasswordPresenterContract> presenter;


    /**
     * Saved during the first step because the e-mail field is hidden in the second step, and this
     * value is what submitNewPassword sends.
     */
    private String email;
    /**
     * False until showSuccessMessage runs and false again after showResetLink; onClick reads it to
     * choose which step a button press performs.
     */
    private boolean codeSent = false;
    /**
     * Null until the second step starts; onDestroy cancels it so onFinish cannot navigate away
     * from a destroyed screen.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_password_reset);
        // The layout must be set before ButterKnife binds views, and injection must happen before
        // attachView, which dereferences the presenter.
        getActivityComponent().injectResetPasswordActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    private void setupViews() {
        setupToolbarWithTitle("Parolanızı Sıfırlayın");
        // Only the e-mail field and the button are visible at first; showSuccessMessage reveals
        // the rest.
        et_password.setVisibility(View.GONE);
        et_code.setVisibility(View.GONE);
        tv_timer.setVisibility(View.GONE);
        btn_reset.setOnClickListener(this);
    }

    @Override
    public void showSuccessMessage(String message) {

        // getCurrentFocus returns null when no view has focus, and in that case there is no window
        // token to hide the keyboard from.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        showCodedMessage(message, 0);
        et_email.setVisibility(View.GONE);
        et_code.setVisibility(View.VISIBLE);
        et_password.setVisibility(View.VISIBLE);
        tv_timer.setVisibility(View.VISIBLE);
        btn_reset.setText("PAROLAYI DEĞİŞTİR");
        messageTxt.setText("Mail adresinize gelen kodu kullanarak parolanızı değiştirebilirsiniz");
        // Setting the flag here makes the next button press submit the new password instead of
        // requesting another code.
        codeSent = true;
        startCountdown();
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showResetLink(String message) {
        showError(message);
        // Cancelling the timer stops its onFinish from issuing a second navigation on top of the
        // one scheduled below.
        countDownTimer.cancel();
        codeSent = false;
        hideLoading();
        // Observable.timer emits a single 0L after 500 ms, leaving the message briefly on screen;
        // observeOn moves the navigation onto the main thread.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::navigateToLogin);
    }

    /**
     * Takes the timer's Long and declares Exception to match RxJava's Consumer signature, so it
     * can be passed as a method reference.
     */
    private void navigateToLogin(Long t) throws Exception {
        navigateTo(context, LoginActivity.class);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_reset:
                // First step requests a code by e-mail, second step submits the code with the new password
                if (!codeSent) {
                    email = et_email.getText().toString();
                    // Only emptiness is checked, so an address made only of spaces still goes to
                    // the presenter.
                    if (!email.isEmpty()) {
                        progress.setVisibility(View.VISIBLE);
                        presenter.createResetPasswordRequest(email);
                    } else {
                        showError("Lütfen gerekli alanları doldurun!");
                    }
                } else {
                    String code = et_code.getText().toString();
                    String password = et_password.getText().toString();
                    // Both fields must be non-empty; the e-mail sent with them is the one saved
                    // during step one.
                    if (!code.isEmpty() && !password.isEmpty()) {
                        submitNewPassword(email, code, password);
                    } else {
                        showError("Lütfen gerekli alanları doldurun!");
                    }
                }

                break;
        }

    }

    private void startCountdown() {
        // 120000 ms in total with a tick every 1000 ms; onTick shows whole seconds, so 95400 ms
        // left displays 95.
        countDownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                tv_timer.setText("Kalan süre: " + millisUntilFinished / 1000);
            }

            // When time runs out the user is sent back to login, so a new code has to be
            // requested.
            public void onFinish() {
                showMessage("Süreniz doldu! Tekrar deneyin.");
                navigateTo(context, LoginActivity.class);
            }
        }.start();
    }

    private void submitNewPassword(String email, String code, String password) {
        // The keys email, password and code are the names under which updatePassword receives the
        // three values.
        Map<String, String> passwordResetDataMap = new HashMap<>();
        passwordResetDataMap.put("email", email);
        passwordResetDataMap.put("password", password);
        passwordResetDataMap.put("code", code);
        presenter.updatePassword(passwordResetDataMap);

    }


}

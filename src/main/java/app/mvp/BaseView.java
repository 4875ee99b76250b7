/*
 * Lists the UI operations a screen offers its presenter: messages and errors, progress display,
 * network status, titles, counts, opening screens and generic events; BaseDialog implements it by
 * forwarding to its host activity.
 */
package app.mvp;

import android.os.Bundle;

import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

public interface BaseView {

    void showMessage(String s);

    void showError(String message);

    void showProgress();

    void hideProgress();

    boolean isNetworkAvailable();

    boolean isProgressShowing();

    void showCodedMessage(String s, int error_code);

    void setProgressValue(int i);

    void setCount(int count);

    void showMessageWithCode(String msg, int errcode);

    void openScreen(int code, BaseActivity.WarningType warningType);

    void handleEvent(String action, Bundle data);

    void showTitle(String title);
}

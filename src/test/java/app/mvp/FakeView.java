package app.mvp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A screen for presenter tests: records messages and premium screens; online unless told otherwise. */
public abstract class FakeView implements BaseView {

    public final List<String> messages = new ArrayList<>();
    public final List<BaseActivity.WarningType> screens = new ArrayList<>();
    public boolean online = true;
    /** Whether the loading dialog is up: in this app hideProgress and showTitle open it, showProgress closes it. */
    public boolean loading;

    /** Runs main-thread work posted from the io threads until the condition holds (at most 5 s). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override public void showMessage(String s) { messages.add(s); }
    @Override public void showError(String message) { messages.add(message); }
    @Override public void showProgress() { loading = false; }
    @Override public void hideProgress() { loading = true; }
    @Override public boolean isNetworkAvailable() { return online; }
    @Override public boolean isProgressShowing() { return online; }
    @Override public void showCodedMessage(String s, int code) { messages.add(s); }
    @Override public void setProgressValue(int i) { }
    @Override public void setCount(int count) { }
    @Override public void showMessageWithCode(String msg, int code) { messages.add(msg); }
    @Override public void openScreen(int code, BaseActivity.WarningType type) { screens.add(type); }
    @Override public void handleEvent(String action, Bundle data) { }
    @Override public void showTitle(String title) { loading = true; }
}

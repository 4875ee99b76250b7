/*
 * Shows a rating prompt as a dialog fragment with two hidden panels, one for typed feedback and
 * one pointing to the Play Store, and reveals one of them according to the flag passed to
 * showDialog. When the view is created, it injects dependencies, attaches the presenter and reads
 * the prompt texts from a remote-config JSON string. If that string is empty, it reads them from a
 * bundled raw resource instead. Button taps and cancellation go to the presenter, which can call
 * back openPlayStore, and the presenter is detached in onDestroyView.
 */
package com.valvidor.vocabbuilder.ui.home.rating_dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.alarm.AppUtils;
import app.alarm.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvidor.vocabbuilder.R;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import app.di.ActivityComponent;
import app.mvp.BaseDialog;
import app.rating.RatingDataManager;
import app.rating.RatingPromptConfig;
import app.rating.RatingPromptMvpPresenter;
import app.rating.RatingPromptMvpView;

public class RatingDialog extends BaseDialog implements RatingPromptMvpView
{
    @Inject
    RatingPromptMvpPresenter<RatingPromptMvpView, RatingDataManager> presenter;
    @BindView(R.id.five_stars_message_txt)
    TextView fiveStarsMessageTxt;
    @BindView(R.id.five_stars_play_store_message)
    TextView fiveStarsPlayStoreMessage;
    @BindView(R.id.less_stars_message_txt)
    TextView lessStarsMessageTxt;
    @BindView(R.id.btn_rate_on_play_store)
    Button btnRateOnPlaySore;
    /**
     * Prompt texts parsed in onCreateView, from either the remote config or the bundled default.
     */
    RatingPromptConfig ratingContent;
    @BindView(R.id.img_top)
    ImageView mImg;

    /**
     * Unbinder from the second ButterKnife.bind at the end of onCreateView; it is released in
     * onDestroyView.
     */
    Unbinder unbinder2;
    @BindView(R.id.btn_submit)
    Button mSubmitButton;
    @BindView(R.id.btn_later)
    Button mLaterButton;
    @BindView(R.id.et_message)
    EditText mMessage;
    @BindView(R.id.view_rating_message)
    View mRatingMessageView;
    @BindView(R.id.view_play_store_rating)
    View mPlayStoreRatingView;
    /**
     * Set by showDialog before the fragment is shown and read later in initViews to pick the
     * visible panel.
     */
    private boolean showPlayStoreFirst;

    public static RatingDialog newInstance() {
        RatingDialog fragment = new RatingDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(final View view)
    {
        // Both panels start hidden so that only the one chosen below becomes visible.
        this.mRatingMessageView.setVisibility(View.GONE);
        this.mPlayStoreRatingView.setVisibility(View.GONE);
        if (this.showPlayStoreFirst)
        {
            showPlayStoreRating();
        }
        else
        {
            mImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mImg.setImageResource(R.drawable.img_feedback);
            showMessageInput();
        }
    }

    /**
     * Sizes the buffer from available() and fills it with a single read call, decoding with the
     * platform default charset; returns null if reading throws.
     */
    public String readStream(InputStream is)
    {
        try {
            int available = is.available();
            byte[] bytes = new byte[available];
            is.read(bytes, 0, available);
            return new String(bytes);
        } catch (IOException e)
        {
            return null;
        }
    }

    /**
     * The flag is stored before show so initViews sees it; isAdded prevents adding the same
     * fragment to the manager again, and in that case only the flag changes.
     */
    public void showDialog(FragmentManager fragmentManager, boolean show) {
        this.showPlayStoreFirst = show;
        if (!isAdded())
        {
            super.show(fragmentManager, "RatingDialog");
        }
    }

    public void showPlayStoreRating()
    {
        this.mPlayStoreRatingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissDialog()
    {
        super.dismissDialog("RatingDialog");
    }

    @Override
    public void onCancel(DialogInterface dialogInterface)
    {
        super.onCancel(dialogInterface);
        // Cancelling the dialog, by back press or a tap outside it, is reported to the presenter
        // as a rating status update.
        this.presenter.updateRatingStatus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.dialog_rate_us, container, false);
        // Injection, view binding and attaching the presenter happen only when an
        // ActivityComponent is available.
        ActivityComponent component = getNavigator();
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, v));
            this.presenter.attachView(this);
        }
        Gson gson = new GsonBuilder().create();
        String contentJson = presenter.getRemoteConfig().getRatingDialogData();
        // Without remote content the bundled default texts are used
        if (!ListUtils.isNotEmpty(contentJson)) {
            // try-with-resources closes the raw stream; its text is parsed into the same
            // RatingPromptConfig shape as the remote JSON.
            try (InputStream rawStream = getResources().openRawResource(R.raw.default_rating_dialog_data)) {
                ratingContent = gson.fromJson(readStream(rawStream), RatingPromptConfig.class);
            } catch (IOException e) {
                // Only closing can throw here; the content has already been read.
            }
        } else {
            ratingContent = gson.fromJson(contentJson, RatingPromptConfig.class);
        }
        fiveStarsMessageTxt.setText(ratingContent.getFiveStarsMessage());
        fiveStarsPlayStoreMessage.setText(ratingContent.getFiveStarsPlayStoreMessage());
        btnRateOnPlaySore.setText(ratingContent.getFiveStarsPlayStoreBtn());
        lessStarsMessageTxt.setText(ratingContent.getLessStarsMessage());

        // Records the shown date each time the view is created, then logs the current rating
        // status.
        this.presenter.saveShownDate();
        timber.log.Timber.e("Rating Durum: %s", this.presenter.getRatingStatus());
        this.unbinder2 = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is torn down, so it stops addressing this
        // view.
        this.presenter.detachView();
        super.onDestroyView();
        this.unbinder2.unbind();
    }


    @OnClick(R.id.btn_later)
    void onLaterClick() {
        this.presenter.onMaybeLaterClicked();
    }

    @OnClick(R.id.btn_later_two)
    void onLaterTwoClick() {
        this.presenter.onMaybeLaterClicked();
    }

    @OnClick(R.id.btn_rate_on_play_store)
    void onPlayStoreRateClick() {
        Bundle analyticsBundle = this.presenter.getAnalyticsBundle();
        // The analytics event carries the presenter's bundle plus the current rating status under
        // the key rating_status.
        analyticsBundle.putString("rating_status", presenter.getRatingStatus().getValue());
        handleEvent("rating__open_play_store_clicked", analyticsBundle);
        this.presenter.onRateRequested();
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClick() {
        // Sends the message text as typed, which may be empty; any check on it is left to the
        // presenter.
        this.presenter.onFeedbackSubmitted(this.mMessage.getText().toString());
    }

    @Override
    public void openPlayStore()
    {
        AppUtils.rateApp(getContext());
    }

    public void showMessageInput()
    {
        this.mMessage.requestFocus();
        // Relies on getDialog(), so this may run only after the dialog has been created.
        getDialog().getWindow().setSoftInputMode(4);
        this.mRatingMessageView.setVisibility(View.VISIBLE);
    }
}

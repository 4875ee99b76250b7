/*
 * Help screen with three tappable rows: open the FAQ, email support, or open the feedback screen.
 * onContactUsClicked builds a mailto intent whose address comes from the presenter's remote config
 * and whose body carries HTML diagnostics with the user id. A chooser is shown only if some app
 * can handle the intent; otherwise a toast is shown.
 */
package com.valvidor.vocabbuilder.ui.help_feedback_faq;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.help_feedback_faq.faq.FaqActivity;
import com.valvidor.vocabbuilder.ui.help_feedback_faq.send_feedback.FeedbackActivity;

import javax.inject.Inject;

import presenter.common.DataView;
import presenter.common.GenericView;

public class HelpMainActivity extends BaseActivity
{

    /**
     * Captured at construction as the activity itself and passed to navigateTo for both screen
     * changes.
     */
    private Context context = this;

    @Inject
    GenericView<Object, DataView> presenter;

    @BindView(R.id.layout_see_faq)
    ConstraintLayout layoutSeeFaq;

    @BindView(R.id.layout_contact_us)
    ConstraintLayout layoutContactUs;

    @BindView(R.id.layout_send_feedback)
    ConstraintLayout layoutSendFeedback;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife binds, and injection must precede
        // attachView, or presenter would still be null.
        setContentView(R.layout.activity_help_main);
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        this.presenter.attachView(this);
        setupToolbar();
    }

    @OnClick(R.id.layout_see_faq)
    public void onSeeFaqClicked(View view)
    {
        navigateTo(context, FaqActivity.class);
    }

    @OnClick(R.id.layout_contact_us)
    public void onContactUsClicked(View view)
    {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto: URI limits the matching apps to email handlers.
        emailIntent.setData(Uri.parse("mailto:" + this.presenter.getRemoteConfig().getContactEmail()));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Yardım");
        emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(buildDiagnosticsHtml()));

        // Checking resolution first avoids ActivityNotFoundException when no email app is
        // installed.
        if (emailIntent.resolveActivity(getApplicationContext().getPackageManager()) != null)
        {
            startActivity(Intent.createChooser(emailIntent, "E-posta gönder..."));
        } else
        {
            Toast.makeText(getApplicationContext(), "Herhangi bir mail uygulaması bulunamadı.", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.layout_send_feedback)
    public void onSendFeedbackClicked(View view)
    {
        navigateTo(context, FeedbackActivity.class);
    }

    /**
     * Builds a small-font trailer: four line breaks push it below where the user types, then a
     * gray rule, a heading and the user id. For example, it yields "<span
     * ...><br><br><br><br>...<br>Tanılama bilgileri<br>Kullanıcı kimliği: 42</span>".
     */
    private String buildDiagnosticsHtml()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<span style=\"font-size:6px\">");
        sb.append("<br>");
        sb.append("<br>");
        sb.append("<br>");
        sb.append("<br>");
        sb.append("<span " + "style=\"color:gray\">" + "__________________________________</span>");
        sb.append("<br>Tanılama bilgileri<br>");
        sb.append("Kullanıcı kimliği: " + this.presenter.getDataManager().getPrefsHelper().getUser().getUserId());
        sb.append("</span>");

        return sb.toString();
    }
}

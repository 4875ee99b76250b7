/*
 * Screen shown after a premium purchase; both its study button and the back key send the user to
 * HomeActivity.
 */
package com.valvidor.vocabbuilder.ui.premium.premium_result;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;

public class PremiumResultActivity extends BaseActivity {

    @BindView(R.id.start_study_btn)
    TextView startStudyBtn;

    /**
     * This activity, kept as the Context passed to navigateTo.
     */
    private Context context14 = this;

    @Override
    public void onBackPressed() {
        // Home is started first, and then the default back handling closes this screen.
        navigateTo(context14, HomeActivity.class);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_result);

        startStudyBtn.setOnClickListener(v -> onStartStudyClicked(v));

    }


    private void onStartStudyClicked(View v) {
        navigateTo(context14, HomeActivity.class);
    }

}

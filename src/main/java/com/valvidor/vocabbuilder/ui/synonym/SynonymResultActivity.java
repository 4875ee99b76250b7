/*
 * Completion screen for the synonym exercise. It sets a fixed congratulation message and a finish
 * label, then installs a toolbar titled "Sonuçlar" with a close icon. The image grows in from its
 * centre. The finish button closes the screen.
 */
package com.valvidor.vocabbuilder.ui.synonym;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

public class SynonymResultActivity extends BaseActivity {

    @BindView(R.id.imageLayout)
    RelativeLayout imageSon;
    @BindView(R.id.message)
    TextView messageTxt;
    @BindView(R.id.layout_finish)
    TextView bitirBtn;

    @Override
    public void setupToolbar() {

        Toolbar toolbarLayout = findViewById(R.id.toolbar);
        // Only a toolbar found in the layout is installed; the next block configures whatever
        // action bar exists.
        if (toolbarLayout != null) {
            setSupportActionBar(toolbarLayout);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Sonuçlar");
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_button);
        }
    }
    @OnClick(R.id.layout_finish)
    public void onButtonClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synonym_result);
        messageTxt.setText("Tebrikler!\nÇalışmayı tamamladın.");
        bitirBtn.setText("BİTİR");

        setupToolbar();

        // Resim animasyonu
        Animation scale = new ScaleAnimation(0f, 1f, 0f, 1f,
        Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        // Grows for 250 ms after a 250 ms delay, and fillAfter holds it at full size.
        scale.setDuration(250);
        scale.setFillAfter(true);
        scale.setStartOffset(250);
        imageSon.startAnimation(scale);

    }
}

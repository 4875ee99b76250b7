package com.valvidor.vocabbuilder.ui._empty;

import android.content.Context;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import theme.ThemeHelper;

/**
 * Inflates the referral layout and binds only lay_btn_invite.
 */
public class EmptyActivity extends BaseActivity {

    @BindView(R.id.lay_btn_invite)
    ConstraintLayout layBtnInvite;
    Context context2 = this;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style must be applied before setContentView so the inflated views pick up its
        // attributes.
        getTheme().applyStyle(new ThemeHelper(this).getSelectedTheme().getStyleRes(), true);

        setContentView(R.layout.activity_referral);
        // Storing the Unbinder lets BaseActivity.onDestroy release the binding.
        setUnbinder(ButterKnife.bind(this));
    }



}

/*
 * Sets up a bottom sheet that starts hidden and a button that collapses it, with the button's
 * label following the sheet's state. onCreate creates the behavior first, because the click
 * handler and the state callback both act on the shared bottomSheet field.
 */
package com.valvidor.vocabbuilder.ui.study.new_bottom_sheet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

public class BottomActivity extends BaseActivity {

    private BottomSheetBehavior bottomSheet;
    private Button sheetButton;

    /**
     * Sets the sheet to collapsed rather than hidden, so after a click the sheet stays visible at
     * its 300-pixel peek height.
     */
    private void hideSheet(View view) {
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_bottom);

        View sheet = findViewById(R.id.bottom_sheet2);
        bottomSheet = BottomSheetBehavior.from(sheet);
        // The hidden state is only allowed for a hideable sheet, so this has to come before the
        // STATE_HIDDEN call below.
        bottomSheet.setHideable(true);
        bottomSheet.setPeekHeight(300);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        //collapse bottom sheet on click
        sheetButton = (Button) findViewById(R.id.button_2);
        sheetButton.setOnClickListener(this::hideSheet);

        // The label changes only for expanded, collapsed and hidden; dragging and settling leave
        // the current text.
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetButton.setText(R.string.button2_peek);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetButton.setText(R.string.button2_hide);
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    sheetButton.setText(R.string.button2);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
    }
}

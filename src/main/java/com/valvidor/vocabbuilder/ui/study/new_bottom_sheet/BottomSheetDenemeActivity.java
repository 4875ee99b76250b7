package com.valvidor.vocabbuilder.ui.study.new_bottom_sheet;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Bottom-sheet trial screen, like BottomActivity; only the views its ViewBinding binds. Nothing
 * starts it.
 */
public class BottomSheetDenemeActivity extends AppCompatActivity {
    Button standardBottomSheetButton;
    Button modalBottomSheetButton;
    FrameLayout standardBottomSheet;
    TextView textView;
    View slideView;
}

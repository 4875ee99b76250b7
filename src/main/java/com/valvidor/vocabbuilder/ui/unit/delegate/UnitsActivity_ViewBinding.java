/*
 * Binds the views that UnitsActivity declares with @BindView by finding them in a source view, and
 * fails if any is absent. It also routes clicks on the picture-warning layout to
 * onPictureDownloadWarningLayout. unbind clears those fields and the click listener and may run
 * only once; a second call throws IllegalStateException.
 */
package com.valvidor.vocabbuilder.ui.unit.delegate;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UnitsActivity_ViewBinding implements Unbinder {
    private UnitsActivity target;

    private View warningLayoutView;

    public UnitsActivity_ViewBinding(UnitsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'recyclerView'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.layout_download_pictures_warning,
                "field 'layoutDownloadPicturesWarning' and method 'onPictureDownloadWarningLayout'");
        target.layoutDownloadPicturesWarning = Utils.castView(view, R.id.layout_download_pictures_warning,
                "field 'layoutDownloadPicturesWarning'", LinearLayout.class);
        // Kept so unbind can detach the click listener.
        warningLayoutView = view;
        // The debouncing listener ignores clicks that follow in quick succession, so a burst of
        // taps makes one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPictureDownloadWarningLayout(clickedView);
            }
        });

        target.kelimeYokLayout = Utils.findRequiredViewAsType(source, R.id.kelime_yok_layout, "field 'kelimeYokLayout'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        UnitsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.layoutDownloadPicturesWarning = null;
        target.kelimeYokLayout = null;

        warningLayoutView.setOnClickListener(null);
        warningLayoutView = null;
    }
}

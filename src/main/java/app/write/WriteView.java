/*
 * Adds the built WriteStudy and a word-saved notice to BaseView.
 */
package app.write;

import com.valvidor.vocabbuilder.ui.write.WriteStudy;

import app.mvp.BaseView;

public interface WriteView extends BaseView {
    void showWriteStudy(WriteStudy write);

    void onWordUpdated();
}

/*
 * View callbacks for a package screen, adding a notice that sync finished.
 */
package app.words;

import app.mvp.BaseView;

public interface PaketView extends BaseView {
    void onSyncSuccess();
}

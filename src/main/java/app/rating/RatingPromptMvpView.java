/*
 * View side of the rating prompt: closes the dialog or opens the store.
 */
package app.rating;

import app.mvp.BaseView;

public interface RatingPromptMvpView extends BaseView {


    void dismissDialog();

    void openPlayStore();
}

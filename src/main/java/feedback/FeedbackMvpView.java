package feedback;

import app.mvp.BaseView;

/**
 * The feedback form; closed shortly after the server took the feedback.
 */
public interface FeedbackMvpView extends BaseView {

    void scheduleClose();
}

package source;

import app.mvp.BaseView;

/**
 * View of the study card in the combined study.
 */
public interface SourceKey extends BaseView {
}

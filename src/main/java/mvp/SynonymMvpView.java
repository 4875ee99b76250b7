package mvp;

import app.mvp.BaseView;

import studyresult.StudyResult;

/**
 * View of the synonym study: gets the loaded questions and is told when the session is over.
 */
public interface SynonymMvpView extends BaseView {

    void onDataLoaded(StudyResult studyResult);

    void finishSession();
}

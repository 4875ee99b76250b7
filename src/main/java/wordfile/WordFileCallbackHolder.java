/*
 * View contract that accepts a StudyResult through setCallback.
 */
package wordfile;

import app.mvp.BaseView;

import studyresult.StudyResult;

public interface WordFileCallbackHolder extends BaseView {

    void setCallback(StudyResult result);
}

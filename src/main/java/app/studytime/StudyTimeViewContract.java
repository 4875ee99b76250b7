/*
 * View side of the study-time screen: each method receives one result already produced by the
 * presenter's queries, whether records, a User or a count.
 */
package app.studytime;

import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;

import app.mvp.BaseView;

import java.util.List;

/**
 * Callbacks the presenter calls after switching to AndroidSchedulers.mainThread().
 */
public interface StudyTimeViewContract extends BaseView {
    void showStudyTimeRecords(List<StudyTimeRecord> records);
    void showUser(User user);

    void showMasteredCount(int masteredCount);
}

/*
 * Gives StudyRepository a study-specific name for injection; it adds no members.
 */
package app.study;

import app.mvp.StudyRepository;

public interface StudyInteractor extends StudyRepository {
}

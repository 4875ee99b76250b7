/*
 * Data access contract for the hard-word feature; it adds nothing to StudyRepository.
 */
package feature.raltarix;

import app.mvp.StudyRepository;

public interface WordInteractor extends StudyRepository {
}

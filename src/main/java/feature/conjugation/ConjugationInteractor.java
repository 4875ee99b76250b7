/*
 * Contract for the conjugation feature's data access; it adds no methods to StudyRepository.
 */
package feature.conjugation;

import app.mvp.StudyRepository;

public interface ConjugationInteractor extends StudyRepository {
}

/*
 * Marker type for the word data layer, adding nothing to StudyRepository.
 */
package app.words;

import app.mvp.StudyRepository;

public interface WordDataSource extends StudyRepository {

}

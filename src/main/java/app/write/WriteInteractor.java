/*
 * Extends StudyRepository with createLetterLayout, which WritePresenter calls once per letter.
 */
package app.write;

import com.valvidor.vocabbuilder.ui.write.LetterLayout;

import app.mvp.StudyRepository;

public interface WriteInteractor extends StudyRepository {
    public LetterLayout createLetterLayout(String s);
}

/*
 * Study repository that can also map a word to its stored File.
 */
package wordfile;

import app.mvp.StudyRepository;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import java.io.File;

public interface WordFileSource extends StudyRepository {

    File getWordFile(Word word);
}

/*
 * Checks two quiz presenters, the app.quiz one built directly and the quiz one built through its
 * factories, on real models over the Room tables TestData seeds. Each is handed a word from a
 * package with nothing to draw wrong options from, and each must report the same error message to
 * the view. One fake view implements both view interfaces so it can serve either presenter.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;

import app.mvp.FakeView;
import app.mvp.TestData;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import question.QuizQuestion;

import quiz.QuizModel;
import quiz.QuizModelFactory;

import scheduling.AppSchedulerProvider;

/** The combined study's two quiz steps on their real models and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class QuizStepsTest {

    /**
     * Questions are ignored; only the messages collected by FakeView are asserted.
     */
    static class View extends FakeView implements QuizView, quiz.QuizView {
        @Override public void showQuestion(QuizQuestion question) { }
    }

    private TestData data;
    private final View view = new View();

    @Before
    public void setUp() {
        data = new TestData();
    }

    @After
    public void tearDown() {
        data.close();
    }

    /** A word of a package that holds no other word to take wrong options from. */
    private static Word aloneInItsPackage() {
        Word word = TestData.word(1, 1, Word.Level.BABY);
        // Package 9 is used to move the word away from the seeded packages.
        word.setPaketId(9);
        return word;
    }

    @Test
    public void tooFewOptionsAreToldOnTheQuizStep() {
        // The interactor is built with null in the second slot, so question building uses only
        // local data.
        QuizPresenterImpl<QuizView, QuizInteractor> presenter = new QuizPresenterImpl<>(new QuizInteractorImpl(
                data.prefs, null, data.words, data.pakets, data.units, data.hardWords, data.studyTime, data.app),
                new AppSchedulerProvider(), new CompositeDisposable());
        presenter.attachView(view);

        presenter.createQuestion(aloneInItsPackage());
        // Question building is asynchronous, so the test waits until the view has received at
        // least one message.
        FakeView.await(() -> !view.messages.isEmpty());

        assertEquals(Arrays.asList("Hata meydana geldi"), view.messages);
    }

    @Test
    public void tooFewOptionsAreToldOnTheReverseQuizStep() {
        // QuizModelFactory.create takes a supplier for each dependency; the get method reference
        // of its result becomes the model supplier, and the final get on the presenter factory
        // builds the presenter.
        quiz.QuizPresenterImpl<quiz.QuizView, QuizModel> presenter = quiz.QuizPresenterFactory.<quiz.QuizView, QuizModel>create(
                QuizModelFactory.create(() -> data.prefs, () -> null, () -> data.words, () -> data.pakets,
                        () -> data.units, () -> data.hardWords, () -> data.studyTime, () -> data.app)::get,
                AppSchedulerProvider::new, CompositeDisposable::new).get();
        presenter.attachView(view);

        presenter.loadQuestion(aloneInItsPackage());
        FakeView.await(() -> !view.messages.isEmpty());

        assertEquals(Arrays.asList("Hata meydana geldi"), view.messages);
    }
}

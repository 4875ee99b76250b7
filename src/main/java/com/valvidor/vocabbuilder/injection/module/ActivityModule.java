package com.valvidor.vocabbuilder.injection.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import addword.AddWordMvpPresenter;
import app.ui.addword.AddWordPresenter;
import app.ui.addword.AddWordRepository;
import app.ui.addword.AddWordRepositoryImpl;
import addword.AddWordView;
import audio.AudioInteractor;
import audio.AudioMvpInteractor;
import audio.AudioMvpPresenter;
import audio.AudioMvpView;
import audio.AudioPresenter;
import bookmark.BookmarkInteractor;
import bookmark.BookmarkMvpInteractor;
import bookmark.BookmarkMvpPresenter;
import bookmark.BookmarkMvpView;
import bookmark.BookmarkPresenter;
import com.valvidor.vocabbuilder.ui.quiz.QuizMvpPresenter;
import com.valvidor.vocabbuilder.ui.quiz.QuizPresenterImpl;
import com.valvidor.vocabbuilder.ui.study.StudyMvpPresenter;
import com.valvidor.vocabbuilder.ui.study.StudyMvpPresenterImpl;
import com.valvidor.vocabbuilder.ui.synonym.SynonymContract;
import com.valvidor.vocabbuilder.ui.synonym.SynonymPresenter;
import com.valvidor.vocabbuilder.ui.test.TestMvpPresenter;
import com.valvidor.vocabbuilder.ui.test.TestPresenter;
import exam.ExamInteractor;
import exam.ExamMvpInteractor;
import exam.ExamMvpPresenter;
import exam.ExamMvpView;
import exam.ExamPresenter;
import filter.FilterInteractor;
import filter.FilterMvpInteractor;
import filter.FilterMvpPresenter;
import filter.FilterPresenter;
import grammar.GrammarInteractor;
import grammar.GrammarMvpInteractor;
import grammar.GrammarMvpPresenter;
import grammar.GrammarMvpView;
import grammar.GrammarPresenter;
import raltarix.RaltaRixInteractor;
import raltarix.RaltaRixMvpInteractor;
import raltarix.RaltaRixMvpPresenter;
import raltarix.RaltaRixMvpView;
import feature.raltarix.RaltaRixPresenter;
import hint.HintInteractor;
import hint.HintMvpInteractor;
import hint.HintMvpPresenter;
import hint.HintMvpView;
import hint.HintPresenter;
import history.HistoryInteractor;
import history.HistoryMvpInteractor;
import history.HistoryMvpPresenter;
import history.HistoryMvpView;
import history.HistoryPresenter;
import idiom.IdiomInteractor;
import idiom.IdiomMvpInteractor;
import idiom.IdiomMvpPresenter;
import idiom.IdiomMvpView;
import idiom.IdiomPresenter;
import keyboard.KeyboardInteractor;
import keyboard.KeyboardMvpInteractor;
import keyboard.KeyboardMvpPresenter;
import keyboard.KeyboardMvpView;
import keyboard.KeyboardPresenter;
import level.LevelInteractor;
import level.LevelMvpInteractor;
import level.LevelMvpPresenter;
import level.LevelMvpView;
import level.LevelPresenter;
import mastery.MasteryInteractor;
import mastery.MasteryMvpInteractor;
import mastery.MasteryMvpPresenter;
import mastery.MasteryMvpView;
import app.mastery.MasteryPresenter;
import note.NoteInteractor;
import note.NoteMvpInteractor;
import note.NoteMvpPresenter;
import note.NoteMvpView;
import note.NotePresenter;
import packet.PacketInteractor;
import packet.PacketMvpInteractor;
import app.packet.PacketMvpPresenter;
import app.packet.PacketMvpView;
import app.packet.PacketPresenter;
import process.ProcessMvpPresenter;
import process.ProcessPresenter;
import process.ProcessSource;
import process.ProcessValue;
import process.ProcessView;
import profile.ProfileInteractor;
import profile.ProfileMvpInteractor;
import app.profile.ProfileMvpPresenter;
import app.profile.ProfileMvpView;
import app.profile.ProfilePresenter;
import app.quiz.QuizInteractorImpl;
import quiz.QuizMvpInteractor;
import quiz.QuizMvpView;
import reward.RewardInteractor;
import reward.RewardMvpInteractor;
import reward.RewardMvpPresenter;
import reward.RewardMvpView;
import reward.RewardPresenter;
import score.ScoreInteractor;
import score.ScoreMvpInteractor;
import score.ScoreMvpPresenter;
import score.ScoreMvpView;
import score.ScorePresenter;
import search.SearchInteractor;
import search.SearchMvpInteractor;
import search.SearchMvpPresenter;
import search.SearchMvpView;
import search.SearchPresenter;
import ui.settings.SettingsModel;
import settings.SettingsPresenter;
import settings.SettingsPresenterImpl;
import settings.SettingsView;
import social.SocialInteractor;
import social.SocialMvpInteractor;
import app.social.SocialMvpPresenter;
import app.social.SocialMvpView;
import app.social.SocialPresenter;
import studybox.StudyBoxInteractor;
import studybox.StudyBoxMvpInteractor;
import studybox.StudyBoxMvpPresenter;
import studybox.StudyBoxMvpView;
import studybox.StudyBoxPresenter;
import app.study.StudyInteractor;
import app.study.StudyInteractorImpl;
import studyrecord.StudyPresenter;
import app.study.StudyPresenterContract;
import studyrecord.StudyView;
import studytime.StudyTimeInteractor;
import studytime.StudyTimeMvpInteractor;
import studytime.StudyTimeMvpPresenter;
import app.studytime.StudyTimePresenter;
import synonym.SynonymModel;
import synonym.SynonymModelImpl;
import synonym.SynonymMvpView;
import test.TestInteractor;
import test.TestMvpInteractor;
import test.TestMvpView;
import theme.ThemeInteractor;
import theme.ThemeMvpInteractor;
import theme.ThemeMvpPresenter;
import theme.ThemeMvpView;
import theme.ThemePresenter;
import timer.TimerInteractor;
import timer.TimerMvpInteractor;
import timer.TimerMvpPresenter;
import timer.TimerMvpView;
import timer.TimerPresenter;
import token.TokenInteractor;
import token.TokenMvpInteractor;
import token.TokenMvpPresenter;
import token.TokenMvpView;
import token.TokenPresenter;
import vent.VentInteractor;
import vent.VentMvpInteractor;
import vent.VentMvpPresenter;
import vent.VentMvpView;
import vent.VentPresenter;
import vocab.VocabInteractor;
import vocab.VocabMvpInteractor;
import vocab.VocabMvpPresenter;
import vocab.VocabMvpView;
import app.vocabulary.VocabPresenter;
import feature.raltarix.WordInteractor;
import word.WordMvpInteractor;
import word.WordMvpPresenter;
import word.WordMvpView;
import app.word.WordPresenter;
import wordfile.WordFileManager;
import wordfile.WordFileSource;
import wordfile.WordFileView;

/**
 * Per-activity bindings. Most methods return their argument unchanged, so asking for the interface
 * type yields the listed implementation. A new screen usually needs one interactor binding and one
 * presenter binding here, each with a matching factory.
 */
public class ActivityModule {

    /**
     * Everything this module hands out as a Context or activity is this one instance, so it should
     * not be held longer than the activity lives.
     */
    private AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Binds ProcessValue to the ProcessSource instance given.
     */
    ProcessValue provideLocaleItem(ProcessSource locale) {
        return locale;
    }

    /**
     * Read by ObservableTransformerFactory, which rejects a null result.
     */
    ProcessMvpPresenter<ProcessView, ProcessValue> provideLocaleObservable(ProcessPresenter<ProcessView, ProcessValue> presenter) {
        return presenter;
    }

    /**
     * The context is the activity, not the application, so holders of it keep the activity in
     * memory while they live.
     */
    Context provideContext() {
        return activity;
    }

    /**
     * Read by ActivityProvider, which throws if this is null.
     */
    AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Builds a new manager on each call, because a LinearLayoutManager can be attached to only one
     * RecyclerView at a time.
     */
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        return new LinearLayoutManager(activity);
    }

    /**
     * Search screen: presenter binding.
     */
    SearchMvpPresenter<SearchMvpView, SearchMvpInteractor> provideSearchObservable(SearchPresenter<SearchMvpView, SearchMvpInteractor> presenter) {
        return presenter;
    }

    /**
     * Search screen: interactor binding.
     */
    SearchMvpInteractor provideSearchItem(SearchInteractor interactor) {
        return interactor;
    }

    ProfileMvpPresenter<ProfileMvpView, ProfileMvpInteractor> provideProfileObservable(ProfilePresenter<ProfileMvpView, ProfileMvpInteractor> presenter) {
        return presenter;
    }

    ProfileMvpInteractor provideProfileItem(ProfileInteractor interactor) {
        return interactor;
    }

    /**
     * Binds WordFileSource to WordFileManager; ViewModelFactory calls this.
     */
    WordFileSource provideStudyItem(WordFileManager studyRepository) {
        return studyRepository;
    }

    /**
     * Binds the AddWord presenter contract to AddWordPresenter, whatever the method name suggests.
     */
    AddWordMvpPresenter<AddWordView, AddWordRepository> provideTestObservable(AddWordPresenter<AddWordView, AddWordRepository> repository) {
        return repository;
    }

    /**
     * Binds AddWordRepository to AddWordRepositoryImpl.
     */
    AddWordRepository provideTestItem(AddWordRepositoryImpl repository) {
        return repository;
    }

    /**
     * The study presenter is typed on WordFileView and WordFileSource, so it depends on the
     * binding from provideStudyItem.
     */
    StudyMvpPresenter<WordFileView, WordFileSource> provideStudyPresenter(StudyMvpPresenterImpl<WordFileView, WordFileSource> presenter) {
        return presenter;
    }

    /**
     * The synonym presenter depends on SynonymModel, which provideLessonItem binds.
     */
    SynonymContract<SynonymMvpView, SynonymModel> provideSynonymPresenter(SynonymPresenter<SynonymMvpView, SynonymModel> presenter) {
        return presenter;
    }

    /**
     * The quiz presenter depends on QuizMvpInteractor, which provideQuizMvpInteractor binds.
     */
    QuizMvpPresenter<QuizMvpView, QuizMvpInteractor> provideQuizMvpPresenter(QuizPresenterImpl<QuizMvpView, QuizMvpInteractor> presenter) {
        return presenter;
    }

    /**
     * The test presenter depends on TestMvpInteractor, which provideTestInteractor binds.
     */
    TestMvpPresenter<TestMvpView, TestMvpInteractor> provideTestPresenter(TestPresenter<TestMvpView, TestMvpInteractor> presenter) {
        return presenter;
    }

    io.reactivex.disposables.CompositeDisposable provideCompositeDisposable() {
        return new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Binds SynonymModel to SynonymModelImpl.
     */
    SynonymModel provideLessonItem(SynonymModelImpl interactor) {
        return interactor;
    }

    HistoryMvpInteractor provideHistoryItem(HistoryInteractor interactor) {
        return interactor;
    }

    HistoryMvpPresenter<HistoryMvpView, HistoryMvpInteractor> provideHistoryObservable(HistoryPresenter<HistoryMvpView, HistoryMvpInteractor> presenter) {
        return presenter;
    }

    /**
     * Binds ThemeMvpInteractor to ThemeInteractor; ActionFactory calls this.
     */
    ThemeMvpInteractor provideThemeItem(ThemeInteractor themeRepository) {
        return themeRepository;
    }

    ThemeMvpPresenter<ThemeMvpView, ThemeMvpInteractor> provideThemeObservable(ThemePresenter<ThemeMvpView, ThemeMvpInteractor> presenter) {
        return presenter;
    }

    /**
     * Binds SettingsView to the SettingsModel given; WordModelFactory calls this.
     */
    SettingsView provideWordModel(SettingsModel model) {
        return model;
    }

    /**
     * The presenter's view type is Object here, so any view can attach. CompletableFactory calls
     * this.
     */
    SettingsPresenter<Object, SettingsView> provideWordModelObservable(SettingsPresenterImpl<Object, SettingsView> presenter) {
        return presenter;
    }

    scheduling.SchedulerProvider provideRandomSource() {
        return new scheduling.AppSchedulerProvider();
    }

    TokenMvpInteractor provideTokenItem(TokenInteractor interactor) {
        return interactor;
    }

    TokenMvpPresenter<TokenMvpView, TokenMvpInteractor> provideTokenObservable(TokenPresenter<TokenMvpView, TokenMvpInteractor> presenter) {
        return presenter;
    }

    /**
     * Binds the quiz interactor used by provideQuizMvpPresenter.
     */
    QuizMvpInteractor provideQuizMvpInteractor(QuizInteractorImpl interactor) {
        return interactor;
    }

    /**
     * FlowableTransformerFactory calls this; the presenter depends on StudyInteractor from
     * provideRecordItem.
     */
    StudyPresenterContract<StudyView, StudyInteractor> provideRecordFlow(StudyPresenter<StudyView, StudyInteractor> presenter) {
        return presenter;
    }

    /**
     * Binds StudyInteractor to StudyInteractorImpl; PresenterFactory calls this.
     */
    StudyInteractor provideRecordItem(StudyInteractorImpl interactor) {
        return interactor;
    }

    TestMvpInteractor provideTestInteractor(TestInteractor interactor) {
        return interactor;
    }

    MasteryMvpPresenter<MasteryMvpView, MasteryMvpInteractor> provideMasteryPresenter(MasteryPresenter<MasteryMvpView, MasteryMvpInteractor> presenter) {
        return presenter;
    }

    MasteryMvpInteractor provideMasteryInteractor(MasteryInteractor interactor) {
        return interactor;
    }

    AudioMvpInteractor provideAudioInteractor(AudioInteractor interactor) {
        return interactor;
    }

    AudioMvpPresenter<AudioMvpView, AudioMvpInteractor> provideAudioPresenter(AudioPresenter<AudioMvpView, AudioMvpInteractor> presenter) {
        return presenter;
    }

    StudyTimeMvpInteractor provideStudyTimeInteractor(StudyTimeInteractor interactor) {
        return interactor;
    }

    /**
     * The view type is Object, so the presenter is not tied to one view interface.
     */
    StudyTimeMvpPresenter<Object, StudyTimeMvpInteractor> provideStudyTimePresenter(StudyTimePresenter<Object, StudyTimeMvpInteractor> presenter) {
        return presenter;
    }

    NoteMvpInteractor provideNoteInteractor(NoteInteractor interactor) {
        return interactor;
    }

    NoteMvpPresenter<NoteMvpView, NoteMvpInteractor> provideNotePresenter(NotePresenter<NoteMvpView, NoteMvpInteractor> presenter) {
        return presenter;
    }

    HintMvpPresenter<HintMvpView, HintMvpInteractor> provideHintPresenter(HintPresenter<HintMvpView, HintMvpInteractor> presenter) {
        return presenter;
    }

    HintMvpInteractor provideHintInteractor(HintInteractor interactor) {
        return interactor;
    }

    IdiomMvpInteractor provideIdiomInteractor(IdiomInteractor interactor) {
        return interactor;
    }

    IdiomMvpPresenter<IdiomMvpView, IdiomMvpInteractor> provideIdiomPresenter(IdiomPresenter<IdiomMvpView, IdiomMvpInteractor> presenter) {
        return presenter;
    }

    SocialMvpInteractor provideSocialInteractor(SocialInteractor interactor) {
        return interactor;
    }

    SocialMvpPresenter<SocialMvpView, SocialMvpInteractor> provideSocialPresenter(SocialPresenter<SocialMvpView, SocialMvpInteractor> presenter) {
        return presenter;
    }

    VocabMvpInteractor provideVocabInteractor(VocabInteractor interactor) {
        return interactor;
    }

    VocabMvpPresenter<VocabMvpView, VocabMvpInteractor> provideVocabPresenter(VocabPresenter<VocabMvpView, VocabMvpInteractor> presenter) {
        return presenter;
    }

    KeyboardMvpInteractor provideKeyboardInteractor(KeyboardInteractor interactor) {
        return interactor;
    }

    KeyboardMvpPresenter<KeyboardMvpView, KeyboardMvpInteractor> provideKeyboardPresenter(KeyboardPresenter<KeyboardMvpView, KeyboardMvpInteractor> presenter) {
        return presenter;
    }

    VentMvpInteractor provideVentInteractor(VentInteractor interactor) {
        return interactor;
    }

    VentMvpPresenter<VentMvpView, VentMvpInteractor> provideVentPresenter(VentPresenter<VentMvpView, VentMvpInteractor> presenter) {
        return presenter;
    }

    StudyBoxMvpInteractor provideStudyBoxInteractor(StudyBoxInteractor interactor) {
        return interactor;
    }

    StudyBoxMvpPresenter<StudyBoxMvpView, StudyBoxMvpInteractor> provideStudyBoxPresenter(StudyBoxPresenter<StudyBoxMvpView, StudyBoxMvpInteractor> presenter) {
        return presenter;
    }

    /**
     * RaltaRixInteractor and RaltaRixPresenter come from different packages but are bound as one
     * pair.
     */
    RaltaRixMvpInteractor provideRaltaRixInteractor(RaltaRixInteractor interactor) {
        return interactor;
    }

    RaltaRixMvpPresenter<RaltaRixMvpView, RaltaRixMvpInteractor> provideRaltaRixPresenter(RaltaRixPresenter<RaltaRixMvpView, RaltaRixMvpInteractor> presenter) {
        return presenter;
    }

    PacketMvpInteractor providePacketInteractor(PacketInteractor interactor) {
        return interactor;
    }

    PacketMvpPresenter<PacketMvpView, PacketMvpInteractor> providePacketPresenter(PacketPresenter<PacketMvpView, PacketMvpInteractor> presenter) {
        return presenter;
    }

    /**
     * Binds WordMvpInteractor to WordInteractor from the raltarix feature package.
     */
    WordMvpInteractor provideWordInteractor(WordInteractor interactor) {
        return interactor;
    }

    WordMvpPresenter<WordMvpView, WordMvpInteractor> provideWordPresenter(WordPresenter<WordMvpView, WordMvpInteractor> presenter) {
        return presenter;
    }

    GrammarMvpInteractor provideGrammarInteractor(GrammarInteractor interactor) {
        return interactor;
    }

    GrammarMvpPresenter<GrammarMvpView, GrammarMvpInteractor> provideGrammarPresenter(GrammarPresenter<GrammarMvpView, GrammarMvpInteractor> presenter) {
        return presenter;
    }

    LevelMvpInteractor provideLevelInteractor(LevelInteractor interactor) {
        return interactor;
    }

    LevelMvpPresenter<LevelMvpView, LevelMvpInteractor> provideLevelPresenter(LevelPresenter<LevelMvpView, LevelMvpInteractor> presenter) {
        return presenter;
    }

    BookmarkMvpInteractor provideBookmarkInteractor(BookmarkInteractor interactor) {
        return interactor;
    }

    BookmarkMvpPresenter<BookmarkMvpView, BookmarkMvpInteractor> provideBookmarkPresenter(BookmarkPresenter<BookmarkMvpView, BookmarkMvpInteractor> presenter) {
        return presenter;
    }

    FilterMvpInteractor provideFilterInteractor(FilterInteractor interactor) {
        return interactor;
    }

    /**
     * The view type is Object, as with the settings and study time presenters.
     */
    FilterMvpPresenter<Object, FilterMvpInteractor> provideFilterPresenter(FilterPresenter<Object, FilterMvpInteractor> presenter) {
        return presenter;
    }

    ExamMvpInteractor provideExamInteractor(ExamInteractor interactor) {
        return interactor;
    }

    ExamMvpPresenter<ExamMvpView, ExamMvpInteractor> provideExamPresenter(ExamPresenter<ExamMvpView, ExamMvpInteractor> presenter) {
        return presenter;
    }

    ScoreMvpInteractor provideScoreInteractor(ScoreInteractor interactor) {
        return interactor;
    }

    ScoreMvpPresenter<ScoreMvpView, ScoreMvpInteractor> provideScorePresenter(ScorePresenter<ScoreMvpView, ScoreMvpInteractor> presenter) {
        return presenter;
    }

    RewardMvpInteractor provideRewardInteractor(RewardInteractor interactor) {
        return interactor;
    }

    RewardMvpPresenter<RewardMvpView, RewardMvpInteractor> provideRewardPresenter(RewardPresenter<RewardMvpView, RewardMvpInteractor> presenter) {
        return presenter;
    }

    TimerMvpInteractor provideTimerInteractor(TimerInteractor interactor) {
        return interactor;
    }

    TimerMvpPresenter<TimerMvpView, TimerMvpInteractor> provideTimerPresenter(TimerPresenter<TimerMvpView, TimerMvpInteractor> presenter) {
        return presenter;
    }
}

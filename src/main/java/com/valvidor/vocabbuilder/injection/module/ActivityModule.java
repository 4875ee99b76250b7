/*
 * Holds one AppCompatActivity and maps concrete presenters, interactors and repositories to the
 * interface types other code asks for. Nearly every method returns its argument unchanged, so the
 * caller gets back the very object it passed in, seen through a narrower type. The generic
 * arguments tie each presenter to the data-source interface that a sibling method binds. Only
 * provideLinearLayoutManager, provideDictionaryItem and provideRandomSource create objects, one
 * new instance per call. Factory classes such as ActionFactory and ViewModelFactory call these
 * methods and reject null results.
 */
package com.valvidor.vocabbuilder.injection.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.addword.AddWordPresenter;
import app.ui.addword.AddWordRepository;
import app.ui.addword.AddWordRepositoryImpl;
import com.valvidor.vocabbuilder.ui.quiz.QuizMvpPresenter;
import com.valvidor.vocabbuilder.ui.quiz.QuizPresenterImpl;
import com.valvidor.vocabbuilder.ui.synonym.SynonymContract;
import com.valvidor.vocabbuilder.ui.synonym.SynonymPresenter;
import com.valvidor.vocabbuilder.ui.test.TestView;
import com.valvidor.vocabbuilder.ui.test.TestPresenter;
import testmvp.Dictionary;
import testmvp.DictionaryKey;
import feature.raltarix.HardWordPresenter;
import auth.AuthView;
import auth.ModelStore;
import auth.ModelValue;
import auth.RegisterInteractor;
import auth.RegisterPresenter;
import app.mastery.MasteryPresenter;
import app.packet.PacketMvpPresenter;
import app.packet.PacketMvpView;
import app.packet.PacketPresenter;
import market.MarketInteractor;
import market.MarketPresenter;
import market.MarketPresenterImpl;
import market.MarketView;
import market.ProcessValue;
import mvp.PremiumKeys;
import mvp.WeeklyQuizPresenter;
import mvp.WeeklyQuizView;
import app.profile.ProfileMvpPresenter;
import app.profile.ProfileMvpView;
import app.profile.ProfilePresenter;
import app.quiz.QuizInteractorImpl;
import app.privafen.HardWordsInteractor;
import mvp.MvpInteractor;
import mvp.MvpPresenter;
import mvp.MvpPresenterImpl;
import mvp.MvpView;
import ui.settings.SettingsModel;
import settings.SettingsPresenter;
import settings.SettingsPresenterImpl;
import settings.SettingsView;
import app.social.SocialMvpPresenter;
import app.social.SocialMvpView;
import app.social.SocialPresenter;
import app.study.StudyInteractor;
import app.study.StudyInteractorImpl;
import app.study.StudyPresenter;
import app.study.StudyPresenterContract;
import app.study.StudyView;
import app.studytime.StudyTimePresenter;
import mvp.SynonymModel;
import mvp.SynonymModelImpl;
import mvp.SynonymMvpView;
import testmvp.TestInteractor;
import addpackage.AddPackageDataManager;
import addpackage.AddPackageMvpInteractor;
import addpackage.AddPackageMvpPresenter;
import addpackage.AddPackageMvpView;
import addpackage.AddPackagePresenter;
import app.vocabulary.VocabPresenter;
import feature.raltarix.WordInteractor;
import app.word.WordPresenter;
import wordfile.WordFileManager;
import wordfile.WordFileSource;

public class ActivityModule {

    /**
     * The activity given to the constructor; provideContext and getActivity both hand out this
     * same object, so the Context they supply is the activity rather than the application.
     */
    private AppCompatActivity activity;

    /**
     * Nothing is checked here: a null activity is stored as given and is only rejected later, when
     * ActivityProvider.provideActivity runs its null check.
     */
    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Binds ProcessValue to the MarketInteractor instance given.
     */
    ProcessValue provideLocaleItem(MarketInteractor locale) {
        // The argument itself is returned; ProcessValue is also the second type argument of the
        // market presenter that provideLocaleObservable binds.
        return locale;
    }

    MarketPresenter<MarketView, ProcessValue> provideLocaleObservable(MarketPresenterImpl<MarketView, ProcessValue> presenter) {
        // ObservableTransformerFactory calls this with a MarketPresenterImpl from its own provider
        // and null-checks the result.
        return presenter;
    }

    Context provideContext() {
        // Returns the stored activity as its Context supertype; no application context is
        // substituted.
        return activity;
    }

    AppCompatActivity getActivity() {
        // Read by ActivityProvider.provideActivity, which throws if this is null.
        return activity;
    }

    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        // The parameter, not the field, supplies the context, so whichever activity the caller
        // passes is used; a new manager is built on every call, so no two callers share one.
        return new LinearLayoutManager(activity);
    }

    /**
     * Hard-words screen: presenter binding.
     */
    MvpPresenter<MvpView, MvpInteractor> provideSearchObservable(MvpPresenterImpl<MvpView, MvpInteractor> presenter) {
        // MvpInteractor in the type arguments is the type that provideSearchItem maps
        // HardWordsInteractor to.
        return presenter;
    }

    /**
     * Hard-words screen: interactor binding.
     */
    MvpInteractor provideSearchItem(HardWordsInteractor interactor) {
        return interactor;
    }

    WeeklyQuizPresenter<WeeklyQuizView, PremiumKeys> provideProfileObservable(WeeklyQuizPresenter<WeeklyQuizView, PremiumKeys> presenter) {
        // Parameter and result have the same type, so the value passes through with no narrowing;
        // provideProfileItem below is likewise an identity mapping for PremiumKeys.
        return presenter;
    }

    PremiumKeys provideProfileItem(PremiumKeys interactor) {
        return interactor;
    }

    WordFileSource provideStudyItem(WordFileManager studyRepository) {
        // ViewModelFactory calls this with a WordFileManager from its provider and null-checks the
        // result.
        return studyRepository;
    }

    app.ui.addword.AddWordContract<app.ui.addword.AddWordView, AddWordRepository> provideTestObservable(AddWordPresenter<app.ui.addword.AddWordView, AddWordRepository> repository) {
        // The second type argument, AddWordRepository, is the type that provideTestItem maps
        // AddWordRepositoryImpl to.
        return repository;
    }

    AddWordRepository provideTestItem(AddWordRepositoryImpl repository) {
        return repository;
    }

    /**
     * The study presenter is typed on WordFileCallbackHolder and WordFileSource, so it depends on the
     * binding from provideStudyItem.
     */
    com.valvidor.vocabbuilder.ui.study.StudyView<wordfile.WordFileCallbackHolder, WordFileSource> provideStudyPresenter(com.valvidor.vocabbuilder.ui.study.StudyPresenter<wordfile.WordFileCallbackHolder, WordFileSource> presenter) {
        return presenter;
    }

    SynonymContract<SynonymMvpView, SynonymModel> provideSynonymPresenter(SynonymPresenter<SynonymMvpView, SynonymModel> presenter) {
        // SynonymModel in the type arguments is the type that provideLessonItem maps
        // SynonymModelImpl to.
        return presenter;
    }

    /**
     * The quiz presenter depends on quiz2.QuizPresenter, which provideProgressItem binds.
     */
    QuizMvpPresenter<quiz2.QuizView, quiz2.QuizPresenter> provideQuizPresenter(QuizPresenterImpl<quiz2.QuizView, quiz2.QuizPresenter> presenter) {
        return presenter;
    }

    /**
     * The test presenter depends on Dictionary, which provideExamItem binds.
     */
    TestView<DictionaryKey, Dictionary> provideTestPresenter(TestPresenter<DictionaryKey, Dictionary> presenter) {
        return presenter;
    }

    io.reactivex.disposables.CompositeDisposable provideDictionaryItem() {
        // A new CompositeDisposable is created on each call, so disposing one returned container
        // does not clear subscriptions added to another.
        return new io.reactivex.disposables.CompositeDisposable();
    }

    SynonymModel provideLessonItem(SynonymModelImpl interactor) {
        return interactor;
    }

    ModelValue provideHistoryItem(RegisterInteractor interactor) {
        // RegisterInteractor is exposed as ModelValue, and provideHistoryObservable types the
        // register presenter on that same ModelValue.
        return interactor;
    }

    ModelStore<AuthView, ModelValue> provideHistoryObservable(RegisterPresenter<AuthView, ModelValue> presenter) {
        return presenter;
    }

    /**
     * Binds AddPackageMvpInteractor to AddPackageDataManager; ActionFactory calls this.
     */
    AddPackageMvpInteractor provideThemeItem(AddPackageDataManager themeRepository) {
        return themeRepository;
    }

    AddPackageMvpPresenter<AddPackageMvpView, AddPackageDataManager> provideThemeObservable(AddPackagePresenter<AddPackageMvpView, AddPackageDataManager> presenter) {
        // Here the presenter's second type argument is the concrete AddPackageDataManager, not the
        // AddPackageMvpInteractor interface that provideThemeItem binds.
        return presenter;
    }

    /**
     * Binds SettingsView to the SettingsInteractor given; WordModelFactory calls this.
     */
    SettingsView provideWordModel(settings.SettingsInteractor model) {
        return model;
    }

    SettingsPresenter<Object, SettingsView> provideWordModelObservable(SettingsPresenterImpl<Object, SettingsView> presenter) {
        // CompletableFactory calls this; its first type argument is Object, while
        // provideSettingsObservable takes the same SettingsPresenterImpl class with SettingsView
        // and SettingsInteractor as type arguments, so the two return different parameterized
        // types.
        return presenter;
    }

    /**
     * Same binding typed on the settings interactor; DataSourceFactory calls this.
     */
    SettingsPresenter<SettingsView, settings.SettingsInteractor> provideSettingsObservable(SettingsPresenterImpl<SettingsView, settings.SettingsInteractor> presenter) {
        return presenter;
    }

    scheduling.SchedulerProvider provideRandomSource() {
        // A new AppSchedulerProvider is built on each call and returned as the SchedulerProvider
        // interface.
        return new scheduling.AppSchedulerProvider();
    }

    app.ui.study.PaketApi provideWordItem(app.ui.study.PaketRepository interactor) {
        // PaketRepository is exposed as PaketApi, the type on which provideWordObservable's
        // app.ui.study presenter is parameterized.
        return interactor;
    }

    app.ui.study.StudyContract<app.ui.study.StudyView, app.ui.study.PaketApi> provideWordObservable(app.ui.study.StudyPresenter<app.ui.study.StudyView, app.ui.study.PaketApi> presenter) {
        return presenter;
    }

    /**
     * Binds the quiz interactor used by provideQuizPresenter.
     */
    quiz2.QuizPresenter provideProgressItem(quiz2.QuizPresenterImpl interactor) {
        return interactor;
    }

    StudyPresenterContract<StudyView, StudyInteractor> provideRecordFlow(StudyPresenter<StudyView, StudyInteractor> presenter) {
        // FlowableTransformerFactory calls this with a StudyPresenter from its provider; its
        // StudyInteractor type argument is the type that provideRecordItem binds.
        return presenter;
    }

    StudyInteractor provideRecordItem(StudyInteractorImpl interactor) {
        // PresenterFactory calls this with a StudyInteractorImpl from its provider and null-checks
        // the result.
        return interactor;
    }

    app.paket.mvp.PaketDataSource provideLoaderItem(app.paket.mvp.PaketDataManager interactor) {
        // PaketDataManager is exposed as PaketDataSource, the type on which
        // provideLoaderObservable's presenter is parameterized.
        return interactor;
    }

    app.mastery.MasteryPresenterContract<app.mastery.MasteryView, app.mastery.MasteryDataSource> provideSynonymObservable(MasteryPresenter<app.mastery.MasteryView, app.mastery.MasteryDataSource> presenter) {
        // The MasteryDataSource type argument is the type that provideSynonymItem maps
        // MasteryRepository to.
        return presenter;
    }

    app.mastery.MasteryDataSource provideSynonymItem(app.mastery.MasteryRepository interactor) {
        return interactor;
    }

    app.quiz.QuizInteractor provideAudioItem(app.quiz.QuizInteractorImpl interactor) {
        // QuizInteractorImpl is exposed as app.quiz.QuizInteractor, the second type argument of
        // provideAudioObservable's presenter; these app.quiz types are distinct from the quiz2
        // types used by provideQuizPresenter.
        return interactor;
    }

    app.quiz.QuizPresenter<app.quiz.QuizView, app.quiz.QuizInteractor> provideAudioObservable(app.quiz.QuizPresenterImpl<app.quiz.QuizView, app.quiz.QuizInteractor> presenter) {
        return presenter;
    }

    app.studytime.StudyTimeDataSource provideExampleItem(app.studytime.StudyTimeRepository interactor) {
        return interactor;
    }

    /**
     * Study time (progress tab): the presenter depends on the binding from provideExampleItem.
     */
    app.studytime.StudyTimePresenterContract<app.studytime.StudyTimeViewContract, app.studytime.StudyTimeDataSource> provideExampleObservable(StudyTimePresenter<app.studytime.StudyTimeViewContract, app.studytime.StudyTimeDataSource> presenter) {
        return presenter;
    }

    app.auth.AuthDataManager provideNoteItem(app.auth.AuthRepository interactor) {
        // AuthRepository is exposed as AuthDataManager, the second type argument of the app.auth
        // login presenter in provideNoteObservable; the app.login pair further down is a separate
        // binding.
        return interactor;
    }

    app.auth.LoginMvpPresenter<app.auth.LoginMvpView, app.auth.AuthDataManager> provideNoteObservable(app.auth.LoginPresenter<app.auth.LoginMvpView, app.auth.AuthDataManager> presenter) {
        return presenter;
    }

    feature.raltarix.HardWordPresenter<feature.raltarix.HardWordView, feature.raltarix.WordInteractor> provideHintObservable(feature.raltarix.HardWordPresenterImpl<feature.raltarix.HardWordView, feature.raltarix.WordInteractor> presenter) {
        // WordInteractor, the second type argument here, is the type that provideHintItem maps
        // WordInteractorImpl to.
        return presenter;
    }

    feature.raltarix.WordInteractor provideHintItem(feature.raltarix.WordInteractorImpl interactor) {
        return interactor;
    }

    wordlist.WordListModel provideTextItem(wordlist.WordListModelImpl interactor) {
        // WordListModelImpl is exposed as WordListModel, the type on which provideTextObserver's
        // presenter is parameterized.
        return interactor;
    }

    wordlist.WordListPresenter<wordlist.WordListView, wordlist.WordListModel> provideTextObserver(wordlist.WordListPresenterImpl<wordlist.WordListView, wordlist.WordListModel> presenter) {
        return presenter;
    }

    app.social.SocialDataManager provideAnalyticsItem(app.social.SocialRepository interactor) {
        // SocialRepository is exposed as SocialDataManager, the second type argument of the social
        // presenter that provideAnalyticsObservable binds.
        return interactor;
    }

    SocialMvpPresenter<SocialMvpView, app.social.SocialDataManager> provideAnalyticsObservable(SocialPresenter<SocialMvpView, app.social.SocialDataManager> presenter) {
        return presenter;
    }

    app.vocabulary.VocabDataSource provideSortItem(app.vocabulary.VocabRepository interactor) {
        // VocabRepository is exposed as VocabDataSource, the type on which provideSortObservable's
        // presenter is parameterized.
        return interactor;
    }

    app.vocabulary.VocabPresenterContract<app.vocabulary.VocabViewContract, app.vocabulary.VocabDataSource> provideSortObservable(VocabPresenter<app.vocabulary.VocabViewContract, app.vocabulary.VocabDataSource> presenter) {
        return presenter;
    }

    app.login.LoginInteractorContract provideFavoriteItem(app.login.LoginInteractor interactor) {
        // LoginInteractor is exposed as LoginInteractorContract, the second type argument of
        // provideFavoriteObservable's app.login presenter.
        return interactor;
    }

    app.login.LoginPresenterContract<app.login.LoginView, app.login.LoginInteractorContract> provideFavoriteObservable(app.login.LoginPresenter<app.login.LoginView, app.login.LoginInteractorContract> presenter) {
        return presenter;
    }

    ui.settings.SettingsModelContract provideDefinitionItem(SettingsModel interactor) {
        // The imported ui.settings.SettingsModel is exposed as SettingsModelContract; this
        // ui.settings pair is separate from the settings-package bindings above.
        return interactor;
    }

    ui.settings.SettingsView<Object, ui.settings.SettingsModelContract> provideDefinitionObservable(ui.settings.SettingsPresenter<Object, ui.settings.SettingsModelContract> presenter) {
        return presenter;
    }

    app.paket.presenter.PaketRepository provideReviewItem(app.paket.presenter.PaketRepositoryImpl interactor) {
        // PaketRepositoryImpl is exposed as app.paket.presenter.PaketRepository, the type on which
        // provideReviewObservable's presenter is parameterized.
        return interactor;
    }

    app.paket.presenter.PaketPresenter<app.paket.presenter.PaketView, app.paket.presenter.PaketRepository> provideReviewObservable(app.paket.presenter.PaketPresenterImpl<app.paket.presenter.PaketView, app.paket.presenter.PaketRepository> presenter) {
        return presenter;
    }

    /**
     * Edit word: the presenter (app.words.PaketPresenter) depends on WordDataSource, which
     * provideCardItem binds.
     */
    app.words.WordDataSource provideCardItem(app.words.WordDataManager interactor) {
        return interactor;
    }

    app.words.WordView<app.words.PaketView, app.words.WordDataSource> provideCardObservable(app.words.PaketPresenter<app.words.PaketView, app.words.WordDataSource> presenter) {
        return presenter;
    }

    app.packet.PacketDataManager provideScoreItem(app.packet.PacketRepository interactor) {
        // PacketRepository is exposed as PacketDataManager, the second type argument of the packet
        // presenter that providePacketPresenter binds.
        return interactor;
    }

    PacketMvpPresenter<PacketMvpView, app.packet.PacketDataManager> providePacketPresenter(PacketPresenter<PacketMvpView, app.packet.PacketDataManager> presenter) {
        return presenter;
    }

    /**
     * Binds app.word.WordSource to WordRepository for the dictionary bottom sheet.
     */
    app.word.WordSource provideHelpItem(app.word.WordRepository interactor) {
        return interactor;
    }

    app.word.WordPresenterContract<app.word.WordView, app.word.WordSource> provideHelpObservable(WordPresenter<app.word.WordView, app.word.WordSource> presenter) {
        return presenter;
    }

    app.profile.ProfileHelper provideGrammarItem(app.profile.ProfileManager interactor) {
        // ProfileManager is exposed as ProfileHelper, the type on which provideGrammarObservable's
        // presenter is parameterized.
        return interactor;
    }

    ProfileMvpPresenter<ProfileMvpView, app.profile.ProfileHelper> provideGrammarObservable(ProfilePresenter<ProfileMvpView, app.profile.ProfileHelper> presenter) {
        return presenter;
    }

    app.progress.ProgressInteractorContract provideFlashItem(app.progress.ProgressInteractor interactor) {
        // ProgressInteractor is exposed as ProgressInteractorContract; provideFlashObservable's
        // presenter takes Object as its first type argument and this contract as its second.
        return interactor;
    }

    app.progress.ProgressPresenterContract<Object, app.progress.ProgressInteractorContract> provideFlashObservable(app.progress.ProgressPresenter<Object, app.progress.ProgressInteractorContract> presenter) {
        return presenter;
    }

    resetpassword.ResetPasswordPresenterContract provideBookmarkItem(resetpassword.ResetPasswordBasePresenter interactor) {
        // The value exposed as ResetPasswordPresenterContract is a ResetPasswordBasePresenter, and
        // provideBookmarkObservable types the reset-password presenter on that contract.
        return interactor;
    }

    resetpassword.ResetPasswordView<resetpassword.ResetPasswordScreen, resetpassword.ResetPasswordPresenterContract> provideBookmarkObservable(resetpassword.ResetPasswordPresenter<resetpassword.ResetPasswordScreen, resetpassword.ResetPasswordPresenterContract> presenter) {
        return presenter;
    }

    studysession.StudyDataSource provideFilterItem(studysession.StudyRepositoryImpl interactor) {
        return interactor;
    }

    /**
     * Study result: the presenter depends on StudyDataSource, which provideFilterItem binds.
     */
    studysession.StudyPresenter<studysession.StudyView, studysession.StudyDataSource> provideFilterObservable(studysession.StudyPresenterImpl<studysession.StudyView, studysession.StudyDataSource> presenter) {
        return presenter;
    }

    Dictionary provideExamItem(TestInteractor interactor) {
        // The testmvp TestInteractor is returned unchanged, as Dictionary.
        return interactor;
    }

    app.paket.mvp.PaketPresenter<app.paket.mvp.PaketView, app.paket.mvp.PaketDataSource> provideLoaderObservable(app.paket.mvp.PaketPresenterImpl<app.paket.mvp.PaketView, app.paket.mvp.PaketDataSource> presenter) {
        // Pairs with provideLoaderItem, which supplies the PaketDataSource type argument.
        return presenter;
    }

    app.rating.RatingDataManager provideStatsItem(app.rating.RatingRepository interactor) {
        // RatingRepository is exposed as RatingDataManager, the second type argument of the rating
        // prompt presenter in provideStatsObservable.
        return interactor;
    }

    app.rating.RatingPromptMvpPresenter<app.rating.RatingPromptMvpView, app.rating.RatingDataManager> provideStatsObservable(app.rating.RatingPromptPresenter<app.rating.RatingPromptMvpView, app.rating.RatingDataManager> presenter) {
        return presenter;
    }

    ui.study.StudyDataSource provideCardStoreItem(ui.study.StudyModel interactor) {
        // StudyModel is exposed as ui.study.StudyDataSource, the type on which
        // provideCardStoreObservable's presenter is parameterized.
        return interactor;
    }

    ui.study.StudyPresenter<ui.study.StudyView, ui.study.StudyDataSource> provideCardStoreObservable(ui.study.StudyPresenterImpl<ui.study.StudyView, ui.study.StudyDataSource> presenter) {
        return presenter;
    }

    app.word.entry.WordDataSource provideTimerItem(app.word.entry.WordRepository interactor) {
        // app.word.entry.WordRepository is exposed as that package's WordDataSource, the type on
        // which provideTimerObservable's presenter is parameterized.
        return interactor;
    }

    app.word.entry.WordEntryPresenter<app.word.entry.WordEntryView, app.word.entry.WordDataSource> provideTimerObservable(app.word.entry.WordEntryPresenterImpl<app.word.entry.WordEntryView, app.word.entry.WordDataSource> presenter) {
        return presenter;
    }
}

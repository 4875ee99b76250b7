/*
 * Builds and holds the object graph for one activity-level component. Builder collects an
 * AppComponent and an ActivityModule and fills in every other module with a default instance. The
 * private constructor then runs initialize, initialize2 and initialize3, which connect the
 * app-level providers to each screen's interactor and presenter providers. Most screen presenters
 * sit behind Dagger's DoubleCheck, so each is created on first request and then reused for as long
 * as the component lives. The rating, feedback and add-word-dialog presenters, and the layout
 * manager, are built anew on every injection. Each public inject overload forwards to a private
 * injectX method, which writes the presenter (and for some screens a LinearLayoutManager or the
 * shared TTS presenter) into the target through a static injector helper.
 */
package app.di;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;


import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepositoryFactory;
import com.valvidor.vocabbuilder.injection.module.ActivityModule;
import com.valvidor.vocabbuilder.injection.module.PaketListModule;
import com.valvidor.vocabbuilder.injection.module.DictionaryModule;
import com.valvidor.vocabbuilder.injection.module.ScreenModule;
import com.valvidor.vocabbuilder.injection.module.AdapterModule;
import com.valvidor.vocabbuilder.injection.module.ConverterModule;
import com.valvidor.vocabbuilder.injection.module.RepositoryModule;
import com.valvidor.vocabbuilder.injection.module.ServiceBindingModule;
import com.valvidor.vocabbuilder.injection.module.PurchaseModule;
import com.valvidor.vocabbuilder.injection.module.ActionFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideAddPackagePresenterFactory;
import com.valvidor.vocabbuilder.injection.module.SettingsFactory;
import com.valvidor.vocabbuilder.injection.module.ProviderFunctions;
import com.valvidor.vocabbuilder.injection.module.BinderFactory;
import com.valvidor.vocabbuilder.injection.module.SingleTransformerFactory;
import com.valvidor.vocabbuilder.injection.module.ScoreFactory;
import com.valvidor.vocabbuilder.injection.module.TopicFactory;
import com.valvidor.vocabbuilder.injection.module.PresenterFactory;
import com.valvidor.vocabbuilder.injection.module.FlowableTransformerFactory;
import com.valvidor.vocabbuilder.injection.module.ServiceProviderFunctions;
import com.valvidor.vocabbuilder.injection.module.ProvideContextFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideLessonStoreFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideDeckStoreFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideBillingFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideWordsPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.BindDictionaryItemFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideAuthDataManagerFactory;
import com.valvidor.vocabbuilder.injection.module.ClientFactory;
import com.valvidor.vocabbuilder.injection.module.BindImageSearchDataSourceFactory;
import com.valvidor.vocabbuilder.injection.module.CacheFactory;
import com.valvidor.vocabbuilder.injection.module.ActivityProvider;
import com.valvidor.vocabbuilder.injection.module.ProvideWordInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideHardWordPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideSearchDataSourceFactory;
import com.valvidor.vocabbuilder.injection.module.ObserverFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideSearchPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.RepositoryFactory;
import com.valvidor.vocabbuilder.injection.module.SchedulerFactory;
import com.valvidor.vocabbuilder.injection.module.RepositoryFactory2;
import com.valvidor.vocabbuilder.injection.module.MapperFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideSettingsFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideProgressStoreFactory;
import com.valvidor.vocabbuilder.injection.module.LayoutManagerFactory;
import com.valvidor.vocabbuilder.injection.module.ManagerFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideLoginPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ServiceFactory;
import com.valvidor.vocabbuilder.injection.module.ServiceLoaderFactory;
import com.valvidor.vocabbuilder.injection.module.ServiceLocatorFactory;
import com.valvidor.vocabbuilder.injection.module.ObservableTransformerFactory;
import com.valvidor.vocabbuilder.injection.module.UserModelFactory;
import com.valvidor.vocabbuilder.injection.module.ChatModelFactory;
import com.valvidor.vocabbuilder.injection.module.QuizFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideQuizStoreFactory;
import com.valvidor.vocabbuilder.injection.module.VocabularyFactory;
import com.valvidor.vocabbuilder.injection.module.AnalyzerFactory;
import com.valvidor.vocabbuilder.injection.module.LessonFactory;
import com.valvidor.vocabbuilder.injection.module.BindPurchaseMvpViewFactory;
import com.valvidor.vocabbuilder.injection.module.BindPurchasePresenterFactory;
import com.valvidor.vocabbuilder.injection.module.WordListFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideQuizRepositoryFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideCardStoreFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideProgressInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideProgressPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideQuizDataManagerFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideQuizPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvidePacketDataManagerFactory;
import com.valvidor.vocabbuilder.injection.module.ProvidePacketPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.BindQuizModelFactory;
import com.valvidor.vocabbuilder.injection.module.BindQuizPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideExamFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideReviewStoreFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRatingDataManagerFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRatingPromptPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideModelValueFactory;
import com.valvidor.vocabbuilder.injection.module.ConfigFactory;
import com.valvidor.vocabbuilder.injection.module.StoreFactory2;
import com.valvidor.vocabbuilder.injection.module.RepositoryFactory3;
import com.valvidor.vocabbuilder.injection.module.ContextFactory2;
import com.valvidor.vocabbuilder.injection.module.DatabaseFactory2;
import com.valvidor.vocabbuilder.injection.module.RouterFactory;
import com.valvidor.vocabbuilder.injection.module.WordModelFactory;
import com.valvidor.vocabbuilder.injection.module.CompletableFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideProfileSessionFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideProfileStoreFactory;
import com.valvidor.vocabbuilder.injection.module.ViewModelFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideStudyPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.CoursePresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ExerciseFactory;
import com.valvidor.vocabbuilder.injection.module.ProcessorFactory;
import com.valvidor.vocabbuilder.injection.module.MaybeSourceFactory;
import com.valvidor.vocabbuilder.injection.module.ReviewFactory;
import com.valvidor.vocabbuilder.injection.module.SynonymPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideDictionaryFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideTestPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideHistoryFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideWordFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideScheduleStoreFactory;
import com.valvidor.vocabbuilder.injection.module.ListFactory;
import com.valvidor.vocabbuilder.injection.module.ListLoaderFactory;
import com.valvidor.vocabbuilder.injection.module.ProvidePaketRepositoryFactory;
import com.valvidor.vocabbuilder.injection.module.ProvidePaketPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideProfileRepositoryFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideProfilePresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ServiceFactory2;
import com.valvidor.vocabbuilder.injection.module.GatewayFactory;
import com.valvidor.vocabbuilder.injection.module.StoreFactory;
import com.valvidor.vocabbuilder.injection.module.ModelLoaderFactory;
import com.valvidor.vocabbuilder.injection.module.NavigationFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRequestBuilderFactory;
import com.valvidor.vocabbuilder.injection.module.SourceFactory;
import com.valvidor.vocabbuilder.injection.module.BindingLoaderFactory;
import com.valvidor.vocabbuilder.injection.module.QuizModule;
import com.valvidor.vocabbuilder.injection.module.ItemModule;
import com.valvidor.vocabbuilder.injection.module.MappingModule;
import com.valvidor.vocabbuilder.injection.module.ListBindingModule;
import com.valvidor.vocabbuilder.injection.module.DataModule;
import com.valvidor.vocabbuilder.injection.module.NavigationModule;
import com.valvidor.vocabbuilder.injection.module.BindingModule;
import com.valvidor.vocabbuilder.ui.hard_words.HardWordsActivity;
import com.valvidor.vocabbuilder.ui.hard_words.hard_words_new.HardWordsFragment;
import com.valvidor.vocabbuilder.ui.help_feedback_faq.HelpMainActivity;
import com.valvidor.vocabbuilder.ui.help_feedback_faq.send_feedback.FeedbackActivity;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;
import com.valvidor.vocabbuilder.ui.home.fragment_leaderboard.LeaderboardFragment;
import com.valvidor.vocabbuilder.ui.home.fragment_paketler.PaketlerFragment;
import com.valvidor.vocabbuilder.ui.home.fragment_progress.ProgressFragment;
import com.valvidor.vocabbuilder.ui.home.rating_dialog.RatingDialog;
import com.valvidor.vocabbuilder.ui.home.referral.dem.ReferralActivity;
import com.valvidor.vocabbuilder.ui.market.MarketActivity;
import com.valvidor.vocabbuilder.ui.notifications.NotificationsActivity;
import com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity;
import com.valvidor.vocabbuilder.ui.other.hard_word_notification_dialog.HardWordNotificationActivity;
import com.valvidor.vocabbuilder.ui.other.search_word.SearchWordActivity;
import com.valvidor.vocabbuilder.ui.other.search_word.add_word_fromsearch_fragment.AddWordFromSearchFragment;
import com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivity;
import com.valvidor.vocabbuilder.ui.pre_study.edit_word.EditWordActivity;
import com.valvidor.vocabbuilder.ui.premium.PremiumActivity;
import com.valvidor.vocabbuilder.ui.premium_new.PremiumActivityNew;
import com.valvidor.vocabbuilder.ui.product_tour.TourActivity;
import com.valvidor.vocabbuilder.ui.quiz.QuizActivity;
import com.valvidor.vocabbuilder.ui.quiz.dictionary_bottom.ShowWordFragment;
import com.valvidor.vocabbuilder.ui.quiz_result.QuizResultActivity;
import com.valvidor.vocabbuilder.ui.settings.SettingsActivity;
import com.valvidor.vocabbuilder.ui.study.StudyActivity;
import com.valvidor.vocabbuilder.ui.study.add_word_dialog.AddWordDialog;
import com.valvidor.vocabbuilder.ui.study.add_word_fragment.WordDetailsFragment;
import com.valvidor.vocabbuilder.ui.study.look_up_word_fragment.LookUpWordFragment;
import com.valvidor.vocabbuilder.ui.study_combined.CombinedStudyActivity;
import com.valvidor.vocabbuilder.ui.study_combined.fragments.quiz.QuizFragment;
import com.valvidor.vocabbuilder.ui.study_combined.fragments.quiz_reverse.QuizReverseFragment;
import com.valvidor.vocabbuilder.ui.study_combined.fragments.study.StudyFragment;
import com.valvidor.vocabbuilder.ui.study_combined.fragments.write.WriteFragment;
import com.valvidor.vocabbuilder.ui.study_result.StudyResultActivity;
import com.valvidor.vocabbuilder.ui.synonym.SynonymActivity;
import com.valvidor.vocabbuilder.ui.test.TestActivity;
import com.valvidor.vocabbuilder.ui.test_result.TestResultActivity;
import com.valvidor.vocabbuilder.ui.unit.delegate.UnitsActivity;
import com.valvidor.vocabbuilder.ui.user.edit_profile.EditProfileActivity;
import com.valvidor.vocabbuilder.ui.user.login.LoginActivity;
import com.valvidor.vocabbuilder.ui.user.password_reset.ResetPasswordActivity;
import com.valvidor.vocabbuilder.ui.user.profile.ProfileActivity;
import com.valvidor.vocabbuilder.ui.user.register.RegisterActivity;
import com.valvidor.vocabbuilder.ui.user.register.fragment.FirstFragment;
import com.valvidor.vocabbuilder.ui.user_words.add_package.AddPackageActivity;
import com.valvidor.vocabbuilder.ui.user_words.add_word.AddWordActivity;
import com.valvidor.vocabbuilder.ui.user_words.add_word.get_image.GetImageActivity;
import com.valvidor.vocabbuilder.ui.weekly_quiz.WeeklyQuizActivity;
import com.valvidor.vocabbuilder.ui.write.WriteActivity;
import com.valvidor.vocabbuilder.ui.write.write_result.WriteResultActivity;


import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;


import javax.inject.Provider;



import app.privafen.HardWordsPresenterFactory;

import app.auth.LoginMvpPresenter;

import app.presenter.HomeRepository;
import app.presenter.HomeView;
import app.presenter.BasePresenterFactory;
import app.presenter.AuthView;




import mvp.WeeklyQuizPresenter_Factory;
import app.ui.addword.AddWordPresenterFactory;


import market.MarketView;


/**
 * Implements ActivityComponent with one inject overload per screen type. Fields are assigned only
 * inside the three initialize methods, so after construction every inject call only reads them.
 * The nested Builder is the only way to reach the private constructor.
 */
public final class AppComponent2 implements ActivityComponent {
    /**
     * Factory for the QuizActivity presenter, typed over quiz2 types. It combines
     * quizInteractorProvider with the shared scheduler and composite-disposable providers.
     * ProvideQuizPresenterFactory then binds it, and DoubleCheck memoizes the result into
     * quizPresenterProvider.
     */
    private com.valvidor.vocabbuilder.ui.quiz.QuizPresenter_Factory<quiz2.QuizView, quiz2.QuizPresenter> quizPresenterFactory;
    /**
     * Memoized AddWordActivity presenter, bound through TopicFactory. injectAddWordActivity reads
     * it right after it sets the layout manager.
     */
    private Provider<app.ui.addword.AddWordContract<app.ui.addword.AddWordView, app.ui.addword.AddWordRepository>> addWordPresenterProvider;
    /**
     * Memoized presenter for HelpMainActivity, bound through builder.helpModule. That module is
     * always the ConverterModule that build() creates, because Builder has no setter for it.
     */
    private Provider<presenter.common.GenericView<Object, presenter.common.DataView>> helpPresenterProvider;
    /**
     * Factory behind the QuizReverseFragment presenter. It takes its interactor from
     * quizReverseStepInteractorProvider, which is bound through builder.quizReverseStepModule.
     */
    private quiz.QuizPresenterFactory<quiz.QuizView, quiz.QuizModel> quizReverseStepPresenterFactory;
    /**
     * Memoized QuizActivity presenter. The first get() builds it, and every later get() on this
     * component returns that same instance.
     */
    private Provider<com.valvidor.vocabbuilder.ui.quiz.QuizMvpPresenter<quiz2.QuizView, quiz2.QuizPresenter>> quizPresenterProvider;
    /**
     * This app.ui.study PaketRepositoryFactory is a different class from the imported room.paket
     * PaketRepositoryFactory behind paketRepositoryProvider. It produces the PreStudyActivity
     * interactor.
     */
    private app.ui.study.PaketRepositoryFactory preStudyInteractorFactory;
    /**
     * Holds a BillingManager_Factory built over contextProvider in initialize2. The home
     * interactor factory is its only consumer.
     */
    private app.billing.BillingManager_Factory deviceHelperProvider;
    /**
     * Memoized reverse-quiz presenter. One instance serves every QuizReverseFragment injected
     * through this component.
     */
    private Provider<quiz.QuizPresenter<quiz.QuizView, quiz.QuizModel>> quizReverseStepPresenterProvider;
    /**
     * TestInteractor_Factory for TestActivity. Like the quiz interactor, it takes
     * provideGsonProvider, so the activity-level value from ProvideContextFactory is requested
     * when the interactor is built.
     */
    private testmvp.TestInteractor_Factory testInteractorFactory;
    private Provider<app.ui.study.PaketApi> preStudyInteractorProvider;
    /**
     * app.presenter.PresenterFactory, created with newInstance and the longest argument list here:
     * ten providers. It is the only consumer of deviceHelperProvider.
     */
    private app.presenter.PresenterFactory homeInteractorFactory;
    /**
     * Conjugation interactor factory for the WriteFragment step of combined study. It is bound
     * through builder.writeStepModule, which is always a default BindingModule.
     */
    private feature.conjugation.ConjugationInteractorImplFactory writeStepInteractorFactory;
    private Provider<testmvp.Dictionary> testInteractorProvider;
    private app.ui.study.StudyPresenterFactory<app.ui.study.StudyView, app.ui.study.PaketApi> preStudyPresenterFactory;
    /**
     * Memoized home interactor shared by homePresenterFactory. It is bound through
     * builder.homeModule rather than the activity module, so it relies on the RepositoryModule
     * that build() creates.
     */
    private Provider<HomeRepository> homeInteractorProvider;
    private Provider<feature.conjugation.ConjugationInteractor> writeStepInteractorProvider;
    /**
     * TestActivity presenter factory, created with newInstance instead of create. It takes the
     * same three-provider argument shape as the other presenter factories.
     */
    private com.valvidor.vocabbuilder.ui.test.TestPresenter_Factory testPresenterFactory;
    private Provider<app.ui.study.StudyContract<app.ui.study.StudyView, app.ui.study.PaketApi>> preStudyPresenterProvider;
    /**
     * BasePresenterFactory for HomeActivity. HomeActivity receives what MapperFactory produces
     * from this factory, memoized as homePresenterProvider.
     */
    private BasePresenterFactory<AuthView, HomeRepository> homePresenterFactory;
    private feature.conjugation.ConjugationPresenterImplFactory<app.mvp.BaseView, feature.conjugation.ConjugationInteractor> writeStepPresenterFactory;
    private Provider<com.valvidor.vocabbuilder.ui.test.TestView<testmvp.DictionaryKey, testmvp.Dictionary>> testPresenterProvider;
    /**
     * ui.study.StudyModelFactory, which produces the TestResultActivity interactor. Its presenter
     * factory is ui.study.StudyPresenterFactory, not the app.ui.study class used for
     * PreStudyActivity.
     */
    private ui.study.StudyModelFactory testResultInteractorFactory;
    private Provider<HomeView<AuthView, HomeRepository>> homePresenterProvider;
    private Provider<feature.conjugation.ConjugationPresenter<app.mvp.BaseView, feature.conjugation.ConjugationInteractor>> writeStepPresenterProvider;
    /**
     * Market interactor factory over prefs, API, the word DAO, the unit repository and the paket
     * repository. ServiceLocatorFactory exposes it as market.ProcessValue.
     */
    private market.MarketInteractorFactory marketInteractorFactory;
    private Provider<ui.study.StudyDataSource> testResultInteractorProvider;
    /**
     * Feedback interactor factory over prefs and API only. Its memoized provider outlives the
     * presenters that feedbackPresenter() builds for each injection.
     */
    private feedback.FeedbackInteractorFactory feedbackInteractorFactory;
    /**
     * Look-up-word interactor factory. It is one of the twelve interactor factories that take
     * provideGsonProvider.
     */
    private app.lookup.XmlWordLookupModel_Factory lookUpWordInteractorFactory;
    private Provider<market.ProcessValue> marketInteractorProvider;
    private ui.study.StudyPresenterFactory<ui.study.StudyView, ui.study.StudyDataSource> testResultPresenterFactory;
    private Provider<feedback.FeedbackMvpInteractor> feedbackInteractorProvider;
    private Provider<app.lookup.WordLookupModel> lookUpWordInteractorProvider;
    private market.MarketPresenterFactory marketPresenterFactory;
    private Provider<ui.study.StudyPresenter<ui.study.StudyView, ui.study.StudyDataSource>> testResultPresenterProvider;
    /**
     * app.word.entry WordRepositoryFactory, which feeds the add-word-dialog interactor. That
     * interactor is memoized, but the dialog's presenter is rebuilt on every injection.
     */
    private app.word.entry.WordRepositoryFactory addWordDialogInteractorFactory;
    private app.lookup.WordLookupPresenterImpl_Factory<app.lookup.WordLookupView, app.lookup.WordLookupModel> lookUpWordPresenterFactory;
    private Provider<market.MarketPresenter<MarketView, market.ProcessValue>> marketPresenterProvider;
    /**
     * StudyRepositoryImpl_Factory, which backs StudyResultActivity's interactor through
     * CoursePresenterFactory.
     */
    private studysession.StudyRepositoryImpl_Factory studyResultInteractorFactory;
    private Provider<app.word.entry.WordDataSource> addWordDialogInteractorProvider;
    private Provider<app.lookup.WordLookupPresenter<app.lookup.WordLookupView, app.lookup.WordLookupModel>> lookUpWordPresenterProvider;
    /**
     * RatingRepositoryFactory over prefs and API only. Its memoized provider is shared by every
     * RatingDialog presenter, even though each dialog injection gets a new presenter.
     */
    private app.rating.RatingRepositoryFactory ratingInteractorFactory;
    private Provider<studysession.StudyDataSource> studyResultInteractorProvider;
    /**
     * WordDataManager_Factory behind EditWordActivity's interactor, bound through
     * ProvideBillingFactory with the activity module.
     */
    private app.words.WordDataManager_Factory editWordInteractorFactory;
    /**
     * Write interactor factory for WriteActivity, bound through builder.writeModule, which is
     * always a default DataModule.
     */
    private app.write.WriteInteractorImpl_Factory writeInteractorFactory;
    private Provider<app.rating.RatingDataManager> ratingInteractorProvider;
    private studysession.StudyPresenterImpl_Factory<studysession.StudyView, studysession.StudyDataSource> studyResultPresenterFactory;
    private Provider<app.words.WordDataSource> editWordInteractorProvider;
    private Provider<app.write.WriteInteractor> writeInteractorProvider;
    /**
     * Adapts appComponent.getWordListRepository() to Provider<NotificationDao>. It feeds
     * messagingHelperProvider, which the notifications, home and progress interactors consume.
     */
    private MessagingServiceProvider messagingServiceProvider;
    private Provider<studysession.StudyPresenter<studysession.StudyView, studysession.StudyDataSource>> studyResultPresenterProvider;
    private app.words.PaketPresenter_Factory<app.words.PaketView, app.words.WordDataSource> editWordPresenterFactory;
    private app.write.WritePresenter_Factory<app.write.WriteView, app.write.WriteInteractor> writePresenterFactory;
    /**
     * NotificationRepositoryFactory over messagingServiceProvider. It is not wrapped in
     * DoubleCheck, so each dependent interactor requests it when that interactor is built.
     */
    private app.notifications.NotificationRepositoryFactory messagingHelperProvider;
    /**
     * Synonym interactor factory, bound through ReviewFactory with the activity module.
     */
    private mvp.SynonymModelImpl_Factory synonymInteractorFactory;
    private Provider<app.words.WordView<app.words.PaketView, app.words.WordDataSource>> editWordPresenterProvider;
    private Provider<app.write.WritePresenterContract<app.write.WriteView, app.write.WriteInteractor>> writePresenterProvider;
    /**
     * WordListModelFactory for NotificationsActivity. It takes messagingHelperProvider in addition
     * to prefs and API.
     */
    private wordlist.WordListModelFactory notificationsInteractorFactory;
    private Provider<mvp.SynonymModel> synonymInteractorProvider;
    /**
     * app.paket.presenter PaketRepositoryFactory for UnitsActivity. It is a third, separate
     * PaketRepositoryFactory class in this file.
     */
    private app.paket.presenter.PaketRepositoryFactory unitsInteractorFactory;
    /**
     * welrilor ContentRepositoryFactory, which feeds AddWordFromSearchFragment through
     * builder.addWordFromSearchModule.
     */
    private welrilor.ContentRepositoryFactory addWordFromSearchInteractorFactory;
    private Provider<wordlist.WordListModel> notificationsInteractorProvider;
    private com.valvidor.vocabbuilder.ui.synonym.SynonymPresenter_Factory synonymPresenterFactory;
    private Provider<app.paket.presenter.PaketRepository> unitsInteractorProvider;
    private Provider<welrilor.ContentSource> addWordFromSearchInteractorProvider;
    private wordlist.WordListPresenterFactory<wordlist.WordListView, wordlist.WordListModel> notificationsPresenterFactory;
    private Provider<com.valvidor.vocabbuilder.ui.synonym.SynonymContract<mvp.SynonymMvpView, mvp.SynonymModel>> synonymPresenterProvider;
    private app.paket.presenter.PaketPresenterFactory<app.paket.presenter.PaketView, app.paket.presenter.PaketRepository> unitsPresenterFactory;
    private welrilor.PaketListPresenterImpl_Factory<welrilor.PaketListView, welrilor.ContentSource> addWordFromSearchPresenterFactory;
    private Provider<wordlist.WordListPresenter<wordlist.WordListView, wordlist.WordListModel>> notificationsPresenterProvider;
    /**
     * Interactor factory for HardWordsActivity. hardWordsNewInteractorFactory is a second factory
     * object of the same class, created with the same arguments, so the two hard-word screens do
     * not share a factory.
     */
    private app.privafen.HardWordsInteractorFactory hardWordsInteractorFactory;
    private Provider<app.paket.presenter.PaketPresenter<app.paket.presenter.PaketView, app.paket.presenter.PaketRepository>> unitsPresenterProvider;
    private Provider<welrilor.PaketListPresenter<welrilor.PaketListView, welrilor.ContentSource>> addWordFromSearchPresenterProvider;
    /**
     * PremiumKeys_Factory, whose product becomes WeeklyQuizActivity's interactor. It takes
     * contextProvider as its last argument.
     */
    private mvp.PremiumKeys_Factory weeklyQuizInteractorFactory;
    /**
     * Memoized interactor for HardWordsActivity, bound through ProvideSearchDataSourceFactory and
     * consumed by hardWordsPresenterFactory.
     */
    private Provider<mvp.MvpInteractor> hardWordsInteractorProvider;
    /**
     * Interactor factory for HardWordNotificationActivity. That activity also receives the shared
     * TTS presenter.
     */
    private feature.raltarix.WordInteractorImplFactory hardWordNotificationInteractorFactory;
    /**
     * Image-search interactor factory for GetImageActivity, created in initialize3.
     */
    private app.word.image.ImageSearchRepositoryFactory getImageInteractorFactory;
    private Provider<mvp.PremiumKeys> weeklyQuizInteractorProvider;
    private mvp.MvpPresenterImpl_Factory hardWordsPresenterFactory;
    private Provider<feature.raltarix.WordInteractor> hardWordNotificationInteractorProvider;
    private Provider<app.word.image.ImageSearchDataSource> getImageInteractorProvider;
    /**
     * Presenter factory for WeeklyQuizActivity, imported directly from the mvp package.
     */
    private WeeklyQuizPresenter_Factory weeklyQuizPresenterFactory;
    private Provider<mvp.MvpPresenter<mvp.MvpView, mvp.MvpInteractor>> hardWordsPresenterProvider;
    private feature.raltarix.HardWordPresenterImplFactory<feature.raltarix.HardWordView, feature.raltarix.WordInteractor> hardWordNotificationPresenterFactory;
    private app.word.image.ImageSearchPresenterFactory<Object, app.word.image.ImageSearchDataSource> getImagePresenterFactory;
    private Provider<mvp.WeeklyQuizPresenter<mvp.WeeklyQuizView, mvp.PremiumKeys>> weeklyQuizPresenterProvider;
    /**
     * AuthRepositoryFactory. It is created on the last line of initialize and wrapped on the first
     * line of initialize2, so the two methods must run in that order.
     */
    private app.auth.AuthRepositoryFactory firstStepInteractorFactory;
    private Provider<feature.raltarix.HardWordPresenter<feature.raltarix.HardWordView, feature.raltarix.WordInteractor>> hardWordNotificationPresenterProvider;
    private Provider<app.word.image.ImageSearchPresenter<Object, app.word.image.ImageSearchDataSource>> getImagePresenterProvider;
    /**
     * Register interactor factory over prefs and API. Its presenter is bound through
     * ConfigFactory.
     */
    private auth.RegisterInteractorFactory registerInteractorFactory;
    private Provider<app.auth.AuthDataManager> firstStepInteractorProvider;
    /**
     * StudyTimeRepositoryFactory behind ProgressFragment. It takes audioHelperProvider and
     * messagingHelperProvider, both of which initialize assigns before initialize2 runs.
     */
    private app.studytime.StudyTimeRepositoryFactory progressInteractorFactory;
    /**
     * Referral interactor factory, bound through builder.referralModule in initialize3.
     */
    private referral.ReferralInteractorFactory referralInteractorFactory;
    private Provider<auth.ModelValue> registerInteractorProvider;
    private app.auth.LoginPresenterFactory<app.auth.LoginMvpView, app.auth.AuthDataManager> firstStepPresenterFactory;
    private Provider<app.studytime.StudyTimeDataSource> progressInteractorProvider;
    private Provider<referral.ReferralView> referralInteractorProvider;
    private auth.RegisterPresenterFactory registerPresenterFactory;
    private Provider<app.auth.LoginMvpPresenter<app.auth.LoginMvpView, app.auth.AuthDataManager>> firstStepPresenterProvider;
    private app.studytime.StudyTimePresenterFactory<app.studytime.StudyTimeViewContract, app.studytime.StudyTimeDataSource> progressPresenterFactory;
    private referral.ReferralPresenterFactory referralPresenterFactory;
    private Provider<auth.ModelStore<auth.AuthView, auth.ModelValue>> registerPresenterProvider;
    /**
     * app.progress ProgressInteractorFactory. It backs TourActivity, not ProgressFragment.
     */
    private app.progress.ProgressInteractorFactory tourInteractorFactory;
    private Provider<app.studytime.StudyTimePresenterContract<app.studytime.StudyTimeViewContract, app.studytime.StudyTimeDataSource>> progressPresenterProvider;
    private Provider<referral.ReferralPresenter<Object, referral.ReferralView>> referralPresenterProvider;
    /**
     * Copied from the builder partway through initialize. It is read later by linearLayoutManager
     * and by the three presenters built per injection (add-word dialog, feedback, rating). It is
     * always set before any inject call, because inject can only run on a constructed component.
     */
    private ActivityModule activityModule;
    /**
     * LoginInteractorFactory for LoginActivity. It is separate from the app.auth factories that
     * serve FirstFragment.
     */
    private app.login.LoginInteractorFactory loginInteractorFactory;
    private Provider<app.progress.ProgressInteractorContract> tourInteractorProvider;
    /**
     * WordDataSourceFactory behind SearchWordActivity, bound through builder.searchWordModule,
     * which is always a default ItemModule.
     */
    private wordlist.mvp.WordDataSourceFactory searchWordInteractorFactory;
    /**
     * app.paket PaketInteractorFactory for WriteResultActivity, created in initialize3 with
     * contextProvider.
     */
    private app.paket.PaketInteractorFactory writeResultInteractorFactory;
    /**
     * Adapts appComponent.getContext() to Provider<Context>. Each get() calls the app component.
     */
    private ContextProvider contextProvider;
    private Provider<app.login.LoginInteractorContract> loginInteractorProvider;
    private app.progress.ProgressPresenterFactory<Object, app.progress.ProgressInteractorContract> tourPresenterFactory;
    private Provider<wordlist.mvp.WordDataSource> searchWordInteractorProvider;
    private Provider<app.paket.PaketInteractor> writeResultInteractorProvider;
    /**
     * Adapts appComponent.getPreferencesHelper() to Provider<AppPreferences>. Every interactor
     * factory in the three initialize methods takes it, together with apiHelperProvider.
     */
    private PrefsProvider preferencesHelperProvider;
    private app.login.LoginPresenterFactory<app.login.LoginView, app.login.LoginInteractorContract> loginPresenterFactory;
    private Provider<app.progress.ProgressPresenterContract<Object, app.progress.ProgressInteractorContract>> tourPresenterProvider;
    private wordlist.mvp.WordListPresenterFactory<wordlist.mvp.WordListView, wordlist.mvp.WordDataSource> searchWordPresenterFactory;
    private app.paket.PaketPresenterFactory<app.paket.PaketView, app.paket.PaketInteractor> writeResultPresenterFactory;
    /**
     * Adapts appComponent.getNetworkService() to Provider<ApiService>. It is passed to every
     * interactor factory.
     */
    private NetworkProvider apiHelperProvider;
    private Provider<app.login.LoginPresenterContract<app.login.LoginView, app.login.LoginInteractorContract>> loginPresenterProvider;
    /**
     * ResetPasswordBasePresenterFactory is used here as the interactor factory. Its product, a
     * ResetPasswordPresenterContract, is what resetPasswordPresenterFactory receives.
     */
    private resetpassword.ResetPasswordBasePresenterFactory resetPasswordInteractorFactory;
    private Provider<wordlist.mvp.WordListPresenterContract<wordlist.mvp.WordListView, wordlist.mvp.WordDataSource>> searchWordPresenterProvider;
    private Provider<app.paket.PaketPresenter<app.paket.PaketView, app.paket.PaketInteractor>> writeResultPresenterProvider;
    /**
     * Adapts appComponent.getWordDataAccess() to Provider<WordRepository>. Interactors receive it
     * directly, while the paket and unit DAOs reach them only through repository wrappers.
     */
    private WordDaoProvider wordDaoProvider;
    /**
     * PaketDataManagerFactory for PaketlerFragment. Its first argument is provideGsonProvider.
     */
    private app.paket.mvp.PaketDataManagerFactory paketlerInteractorFactory;
    private Provider<resetpassword.ResetPasswordPresenterContract> resetPasswordInteractorProvider;
    /**
     * app.word WordRepositoryFactory behind ShowWordFragment. It also takes provideGsonProvider
     * first.
     */
    private app.word.WordRepositoryFactory showWordInteractorFactory;
    /**
     * PurchaseManagerFactory for PremiumActivityNew. PremiumActivity uses the ui.settings
     * factories instead.
     */
    private app.purchase.PurchaseManagerFactory premiumNewInteractorFactory;
    /**
     * Adapts appComponent.getPaketDao(). Its only consumer is paketRepositoryProvider, which wraps
     * it before any interactor sees it.
     */
    private PaketDaoProvider paketDaoProvider;
    private Provider<app.paket.mvp.PaketDataSource> paketlerInteractorProvider;
    private resetpassword.ResetPasswordPresenterFactory<resetpassword.ResetPasswordScreen, resetpassword.ResetPasswordPresenterContract> resetPasswordPresenterFactory;
    private Provider<app.word.WordSource> showWordInteractorProvider;
    private Provider<app.purchase.PurchaseMvpView> premiumNewInteractorProvider;
    /**
     * room.paket PaketRepositoryFactory over paketDaoProvider, created right after that provider
     * in initialize. It is not wrapped in DoubleCheck here.
     */
    private PaketRepositoryFactory paketRepositoryProvider;
    private app.paket.mvp.PaketPresenterImpl_Factory<app.paket.mvp.PaketView, app.paket.mvp.PaketDataSource> paketlerPresenterFactory;
    private Provider<resetpassword.ResetPasswordView<resetpassword.ResetPasswordScreen, resetpassword.ResetPasswordPresenterContract>> resetPasswordPresenterProvider;
    private app.word.WordPresenterFactory<app.word.WordView, app.word.WordSource> showWordPresenterFactory;
    private app.purchase.PurchasePresenterFactory<Object, app.purchase.PurchaseMvpView> premiumNewPresenterFactory;
    /**
     * Adapts appComponent.getUnitDao(). Its only consumer is unitRepositoryProvider.
     */
    private UnitDaoProvider unitDaoProvider;
    private Provider<app.paket.mvp.PaketPresenter<app.paket.mvp.PaketView, app.paket.mvp.PaketDataSource>> paketlerPresenterProvider;
    /**
     * MasteryRepositoryFactory behind ProfileActivity, over prefs, API and the word DAO.
     */
    private app.mastery.MasteryRepositoryFactory profileInteractorFactory;
    private Provider<app.word.WordPresenterContract<app.word.WordView, app.word.WordSource>> showWordPresenterProvider;
    private Provider<app.purchase.PurchaseMvpPresenter<Object, app.purchase.PurchaseMvpView>> premiumNewPresenterProvider;
    /**
     * Instance of the room.unit UnitDaoProvider class, which is a different class from the nested
     * UnitDaoProvider, created from the nested provider. Interactors receive this provider, not
     * the raw DAO provider.
     */
    private com.valvidor.vocabbuilder.data.persistence.room.unit.UnitDaoProvider unitRepositoryProvider;
    /**
     * SocialRepositoryFactory behind LeaderboardFragment, over prefs and API.
     */
    private app.social.SocialRepositoryFactory leaderboardInteractorFactory;
    private Provider<app.mastery.MasteryDataSource> profileInteractorProvider;
    /**
     * VocabRepositoryFactory behind WordDetailsFragment.
     */
    private app.vocabulary.VocabRepositoryFactory wordDetailsInteractorFactory;
    /**
     * TTS interactor factory, the first screen factory built in initialize. It is the only one
     * bound through builder.ttsModule.
     */
    private tts.TtsInteractorFactory ttsInteractorFactory;
    private Provider<app.social.SocialDataManager> leaderboardInteractorProvider;
    private app.mastery.MasteryPresenterFactory<app.mastery.MasteryView, app.mastery.MasteryDataSource> profilePresenterFactory;
    private Provider<app.vocabulary.VocabDataSource> wordDetailsInteractorProvider;
    /**
     * Memoized TTS interactor. Because ttsPresenterProvider is memoized as well, every TTS-using
     * screen injected from this component shares one interactor behind one presenter.
     */
    private Provider<tts.TtsMvpInteractor> ttsInteractorProvider;
    private app.social.SocialPresenterFactory<app.social.SocialMvpView, app.social.SocialDataManager> leaderboardPresenterFactory;
    private Provider<app.mastery.MasteryPresenterContract<app.mastery.MasteryView, app.mastery.MasteryDataSource>> profilePresenterProvider;
    private app.vocabulary.VocabPresenterFactory<app.vocabulary.VocabViewContract, app.vocabulary.VocabDataSource> wordDetailsPresenterFactory;
    /**
     * ContextFactory2 bound to the activity module, passed as the second argument to every
     * presenter factory. addWordDialogPresenter, feedbackPresenter and ratingPresenter call the
     * static ContextFactory2.provideContext directly instead of using this field.
     */
    private ContextFactory2 provideSchedulerProvider;
    private Provider<app.social.SocialMvpPresenter<app.social.SocialMvpView, app.social.SocialDataManager>> leaderboardPresenterProvider;
    /**
     * ProfileManagerFactory for EditProfileActivity. It takes provideGsonProvider last.
     */
    private app.profile.ProfileManagerFactory editProfileInteractorFactory;
    private Provider<app.vocabulary.VocabPresenterContract<app.vocabulary.VocabViewContract, app.vocabulary.VocabDataSource>> wordDetailsPresenterProvider;
    /**
     * ServiceProviderFunctions bound to the activity module, passed as the third argument to every
     * presenter factory. The three per-injection presenters call the static
     * ServiceProviderFunctions.provideService instead.
     */
    private ServiceProviderFunctions provideCompositeDisposableProvider;
    /**
     * Passed raw into hardWordsNewPresenterFactory rather than through a DoubleCheck provider. The
     * HardWordsFragment interactor is therefore not memoized on its own; only the presenter built
     * from it is.
     */
    private app.privafen.HardWordsInteractorFactory hardWordsNewInteractorFactory;
    private Provider<app.profile.ProfileHelper> editProfileInteractorProvider;
    /**
     * Combined-study interactor factory for CombinedStudyActivity, bound through the imported
     * PresenterFactory module class.
     */
    private app.study.StudyInteractorImpl_Factory combinedStudyInteractorFactory;
    /**
     * TTS presenter factory over the memoized TTS interactor. Its memoized product is injected
     * into QuizActivity, StudyActivity, TestActivity, WriteActivity, HardWordNotificationActivity
     * and TTSBaseActivity itself.
     */
    private tts.TtsPresenterFactory ttsPresenterFactory;
    /**
     * Built over the raw hardWordsNewInteractorFactory instead of a provider field, unlike every
     * other presenter factory here.
     */
    private app.privafen.HardWordsPresenterFactory<app.privafen.HardWordsView, app.privafen.HardWordsInteractor> hardWordsNewPresenterFactory;
    private app.profile.ProfilePresenterFactory<app.profile.ProfileMvpView, app.profile.ProfileHelper> editProfilePresenterFactory;
    private Provider<app.study.StudyInteractor> combinedStudyInteractorProvider;
    private Provider<tts.TtsMvpPresenter<tts.TtsMvpView, tts.TtsMvpInteractor>> ttsPresenterProvider;
    private Provider<app.privafen.HardWordsPresenterContract<app.privafen.HardWordsView, app.privafen.HardWordsInteractor>> hardWordsNewPresenterProvider;
    private Provider<app.profile.ProfileMvpPresenter<app.profile.ProfileMvpView, app.profile.ProfileHelper>> editProfilePresenterProvider;
    private app.study.StudyPresenter_Factory<app.study.StudyView, app.study.StudyInteractor> combinedStudyPresenterFactory;
    /**
     * Adapts appComponent.getWordRepository() to Provider<HardWordDao>. Its only consumer is
     * analyticsHelperProvider.
     */
    private AnalyticsManagerProvider analyticsManagerProvider;
    /**
     * PacketRepositoryFactory for QuizResultActivity. It takes analyticsHelperProvider but not
     * audioHelperProvider.
     */
    private app.packet.PacketRepositoryFactory quizResultInteractorFactory;
    /**
     * settings.SettingsInteractorFactory, the start of SettingsActivity's presenter chain.
     */
    private settings.SettingsInteractorFactory settingsInteractorFactory;
    private Provider<app.study.StudyPresenterContract<app.study.StudyView, app.study.StudyInteractor>> combinedStudyPresenterProvider;
    /**
     * HardWordRepositoryFactory over analyticsManagerProvider. It is passed to most study, quiz
     * and word interactors.
     */
    private app.raltarix.HardWordRepositoryFactory analyticsHelperProvider;
    private Provider<app.packet.PacketDataManager> quizResultInteractorProvider;
    private Provider<settings.SettingsView> settingsInteractorProvider;
    /**
     * app.quiz QuizInteractorFactory for QuizFragment. It is one of three quiz-related interactor
     * factories, alongside the quiz2 and quiz ones.
     */
    private app.quiz.QuizInteractorFactory quizStepInteractorFactory;
    /**
     * Adapts appComponent.getSettings() to Provider<StudyTimeRepository>. Its only consumer is
     * audioHelperProvider.
     */
    private AudioManagerProvider audioManagerProvider;
    private app.packet.PacketPresenterFactory<app.packet.PacketMvpView, app.packet.PacketDataManager> quizResultPresenterFactory;
    private settings.SettingsPresenterImpl_Factory settingsPresenterFactory;
    private Provider<app.quiz.QuizInteractor> quizStepInteractorProvider;
    /**
     * StudyTimeUseCaseFactory from newInstance over audioManagerProvider. It is passed to the
     * study, quiz, progress and home interactors, among others.
     */
    private app.studytime2.StudyTimeUseCaseFactory audioHelperProvider;
    private Provider<app.packet.PacketMvpPresenter<app.packet.PacketMvpView, app.packet.PacketDataManager>> quizResultPresenterProvider;
    private Provider<settings.SettingsPresenter<Object, settings.SettingsView>> settingsPresenterProvider;
    private app.quiz.QuizPresenterFactory<app.quiz.QuizView, app.quiz.QuizInteractor> quizStepPresenterFactory;
    /**
     * WordFileManagerFactory for StudyActivity. It takes eight providers, including
     * contextProvider, analyticsHelperProvider and audioHelperProvider.
     */
    private wordfile.WordFileManagerFactory studyInteractorFactory;
    /**
     * AddPackageInteractorFactory for AddPackageActivity, over prefs, API and the paket
     * repository.
     */
    private addpackage.AddPackageInteractorFactory addPackageInteractorFactory;
    /**
     * ui.settings SettingsModelFactory, which backs PremiumActivity.
     */
    private ui.settings.SettingsModelFactory premiumInteractorFactory;
    private Provider<app.quiz.QuizPresenter<app.quiz.QuizView, app.quiz.QuizInteractor>> quizStepPresenterProvider;
    private Provider<wordfile.WordFileSource> studyInteractorProvider;
    private Provider<addpackage.AddPackageMvpInteractor> addPackageInteractorProvider;
    private Provider<ui.settings.SettingsModelContract> premiumInteractorProvider;
    /**
     * SourceItem_Factory for StudyFragment, bound through builder.studyStepModule.
     */
    private source.SourceItem_Factory studyStepInteractorFactory;
    private com.valvidor.vocabbuilder.ui.study.StudyPresenter_Factory<wordfile.WordFileCallbackHolder, wordfile.WordFileSource> studyPresenterFactory;
    private addpackage.AddPackagePresenterFactory addPackagePresenterFactory;
    private ui.settings.SettingsPresenterFactory<Object, ui.settings.SettingsModelContract> premiumPresenterFactory;
    private Provider<source.SourceValue> studyStepInteractorProvider;
    private Provider<com.valvidor.vocabbuilder.ui.study.StudyView<wordfile.WordFileCallbackHolder, wordfile.WordFileSource>> studyPresenterProvider;
    private Provider<addpackage.AddPackageMvpPresenter<addpackage.AddPackageMvpView, addpackage.AddPackageDataManager>> addPackagePresenterProvider;
    private Provider<ui.settings.SettingsView<Object, ui.settings.SettingsModelContract>> premiumPresenterProvider;
    private source.SourceSource_Factory studyStepPresenterFactory;
    /**
     * ProvideContextFactory over the activity module. It is taken by the quiz, test, paketler,
     * edit-profile, units, show-word, combined-study, quiz-step, quiz-reverse, write-step, look-up
     * and write interactor factories.
     */
    private ProvideContextFactory provideGsonProvider;
    private app.ui.addword.AddWordRepositoryFactory addWordInteractorFactory;
    /**
     * DataPresenterFactory, used as the help interactor factory.
     */
    private presenter.common.DataPresenterFactory helpInteractorFactory;
    private Provider<source.SourceStore<source.SourceKey, source.SourceValue>> studyStepPresenterProvider;
    /**
     * quiz2 QuizPresenterImplFactory, used as QuizActivity's interactor factory.
     */
    private quiz2.QuizPresenterImplFactory quizInteractorFactory;
    private Provider<app.ui.addword.AddWordRepository> addWordInteractorProvider;
    private Provider<presenter.common.DataView> helpInteractorProvider;
    /**
     * QuizModelFactory, which backs QuizReverseFragment.
     */
    private quiz.QuizModelFactory quizReverseStepInteractorFactory;
    private Provider<quiz2.QuizPresenter> quizInteractorProvider;
    /**
     * AddWordPresenterFactory from app.ui.addword, wrapped by TopicFactory into
     * addWordPresenterProvider.
     */
    private AddWordPresenterFactory addWordPresenterFactory;
    private presenter.common.GenericPresenterFactory<Object, presenter.common.DataView> helpPresenterFactory;
    /**
     * Memoized reverse-quiz interactor, the last field assigned in initialize2's quiz-reverse
     * block.
     */
    private Provider<quiz.QuizModel> quizReverseStepInteractorProvider;

    /**
     * Writes the look-up presenter and a layout manager into the fragment through static helpers.
     * It returns the same fragment, which inject(LookUpWordFragment) discards.
     */
    @CanIgnoreReturnValue
    private LookUpWordFragment injectLookUpWordFragment(LookUpWordFragment fragment) {
        // DoubleCheck-wrapped, so re-injecting from this component hands over the presenter
        // created on first use.
        com.valvidor.vocabbuilder.ui.study.look_up_word_fragment.LookUpWordFragmentInjector.setPresenter(fragment, lookUpWordPresenterProvider.get());
        // linearLayoutManager() is called again for each injection; this class keeps no
        // LinearLayoutManager field.
        com.valvidor.vocabbuilder.ui.study.look_up_word_fragment.LookUpWordFragmentInjector.setLayoutManager(fragment, linearLayoutManager());
        return fragment;
    }

    /**
     * Sets the memoized market presenter, then a layout manager. The two writes do not depend on
     * each other's values.
     */
    @CanIgnoreReturnValue
    private MarketActivity injectMarketActivity(MarketActivity activity) {
        com.valvidor.vocabbuilder.ui.market.MarketActivityInjector.injectPresenter(activity, marketPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.market.MarketActivityInjector.injectLayoutManager(activity, linearLayoutManager());
        return activity;
    }

    /**
     * Gives NotificationsActivity the memoized notifications presenter and a layout manager
     * obtained for this call.
     */
    @CanIgnoreReturnValue
    private NotificationsActivity injectNotificationsActivity(NotificationsActivity activity) {
        com.valvidor.vocabbuilder.ui.notifications.NotificationsActivityInjector.injectPresenter(activity, notificationsPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.notifications.NotificationsActivityInjector.injectLayoutManager(activity, linearLayoutManager());
        return activity;
    }

    /**
     * Writes the layout manager before the presenter, the reverse of injectLookUpWordFragment.
     * Each write uses its own source, so neither value depends on the other.
     */
    @CanIgnoreReturnValue
    private PaketlerFragment injectPaketlerFragment(PaketlerFragment fragment) {
        com.valvidor.vocabbuilder.ui.home.fragment_paketler.PaketlerFragmentInjector.injectLayoutManager(fragment, linearLayoutManager());
        com.valvidor.vocabbuilder.ui.home.fragment_paketler.PaketlerFragmentInjector.injectPresenter(fragment, paketlerPresenterProvider.get());
        return fragment;
    }

    /**
     * Sets PreStudyActivity's layout manager and its memoized presenter through
     * PreStudyActivityAccess.
     */
    @CanIgnoreReturnValue
    private PreStudyActivity injectPreStudyActivity(PreStudyActivity activity) {
        com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivityAccess.setLayoutManager(activity, linearLayoutManager());
        com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivityAccess.setPresenter(activity, preStudyPresenterProvider.get());
        return activity;
    }

    /**
     * PremiumActivity receives the ui.settings-based presenter from premiumPresenterProvider, not
     * the purchase presenter used by PremiumActivityNew.
     */
    @CanIgnoreReturnValue
    private PremiumActivity injectPremiumActivity(PremiumActivity activity) {
        com.valvidor.vocabbuilder.ui.premium.PremiumActivityInjector.injectPresenter(activity, premiumPresenterProvider.get());
        return activity;
    }

    /**
     * Passes the memoized purchase presenter to a helper named injectDispatchingInjector. The
     * value is still premiumNewPresenterProvider.get().
     */
    @CanIgnoreReturnValue
    private PremiumActivityNew injectPremiumActivityNew(PremiumActivityNew activity) {
        com.valvidor.vocabbuilder.ui.premium_new.PremiumActivityInjector.injectDispatchingInjector(activity, premiumNewPresenterProvider.get());
        return activity;
    }

    /**
     * Public, unlike most injectX methods, so code holding this class can call it directly. It
     * does the same work as inject(ProfileActivity).
     */
    @CanIgnoreReturnValue
    public ProfileActivity injectProfileActivity(ProfileActivity activity) {
        com.valvidor.vocabbuilder.ui.user.profile.ProfileInjector.injectPresenter(activity, profilePresenterProvider.get());
        return activity;
    }

    /**
     * Sets ProgressFragment's layout manager and its study-time presenter, which was memoized in
     * initialize2.
     */
    @CanIgnoreReturnValue
    private ProgressFragment injectProgressFragment(ProgressFragment fragment) {
        com.valvidor.vocabbuilder.ui.home.fragment_progress.ProgressFragmentInjector.setLayoutManager(fragment, linearLayoutManager());
        com.valvidor.vocabbuilder.ui.home.fragment_progress.ProgressFragmentInjector.setPresenter(fragment, progressPresenterProvider.get());
        return fragment;
    }

    /**
     * QuizActivity receives two presenters: the shared TTS presenter through the TTSBaseActivity
     * injector, and its own quiz presenter.
     */
    @CanIgnoreReturnValue
    private QuizActivity injectQuizActivity(QuizActivity activity) {
        // Same memoized instance that StudyActivity, TestActivity, WriteActivity and the others
        // receive. If QuizActivity and then StudyActivity are injected from one component, the
        // first get() creates the presenter and the second returns it.
        com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity_MembersInjector.injectTtsPresenter(activity, ttsPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.quiz.QuizPresenterInjector.injectPresenter(activity, quizPresenterProvider.get());
        return activity;
    }

    /**
     * QuizFragment uses the app.quiz chain (quizStepPresenterProvider), not the quiz2 chain that
     * QuizActivity uses.
     */
    @CanIgnoreReturnValue
    private QuizFragment injectQuizFragment(QuizFragment fragment) {
        com.valvidor.vocabbuilder.ui.study_combined.fragments.quiz.QuizFragmentInjector.inject(fragment, quizStepPresenterProvider.get());
        return fragment;
    }

    /**
     * Hands QuizResultActivity the memoized packet presenter built in initialize.
     */
    @CanIgnoreReturnValue
    private QuizResultActivity injectQuizResultActivity(QuizResultActivity activity) {
        com.valvidor.vocabbuilder.ui.quiz_result.QuizResultActivityInjector.injectPresenter(activity, quizResultPresenterProvider.get());
        return activity;
    }

    /**
     * QuizReverseFragment receives the presenter from the quiz package chain bound through
     * builder.quizReverseStepModule.
     */
    @CanIgnoreReturnValue
    private QuizReverseFragment injectQuizReverseFragment(QuizReverseFragment fragment) {
        com.valvidor.vocabbuilder.ui.study_combined.fragments.quiz_reverse.QuizReverseFragmentInjector.injectPresenter(fragment, quizReverseStepPresenterProvider.get());
        return fragment;
    }

    /**
     * Unlike most screens, RatingDialog gets a presenter that is not memoized. Each call goes
     * through ratingMvpPresenter, which builds a new one.
     */
    @CanIgnoreReturnValue
    private RatingDialog injectRatingDialog(RatingDialog dialog) {
        // Two injections of RatingDialog produce two presenters, both backed by the same memoized
        // RatingDataManager.
        com.valvidor.vocabbuilder.ui.home.rating_dialog.RatingDialogInjector.setPresenter(dialog, ratingMvpPresenter());
        return dialog;
    }

    /**
     * Injects the referral presenter, whose chain is built in initialize3.
     */
    @CanIgnoreReturnValue
    private ReferralActivity injectReferralActivity(ReferralActivity activity) {
        com.valvidor.vocabbuilder.ui.home.referral.dem.ReferralActivityInjector.injectPresenter(activity, referralPresenterProvider.get());
        return activity;
    }

    /**
     * Injects RegisterActivity's memoized presenter, bound through ConfigFactory.
     */
    @CanIgnoreReturnValue
    private RegisterActivity injectRegisterActivity(RegisterActivity activity) {
        com.valvidor.vocabbuilder.ui.user.register.RegisterActivityInjector.injectPresenter(activity, registerPresenterProvider.get());
        return activity;
    }

    /**
     * Public like injectProfileActivity. Calling it directly has the same effect as
     * inject(ResetPasswordActivity).
     */
    @CanIgnoreReturnValue
    public ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity activity) {
        com.valvidor.vocabbuilder.ui.user.password_reset.ResetPasswordInjector.injectPresenter(activity, resetPasswordPresenterProvider.get());
        return activity;
    }

    /**
     * Sets the layout manager and then the search presenter through SearchWordActivityFieldSetter.
     */
    @CanIgnoreReturnValue
    private SearchWordActivity injectSearchWordActivity(SearchWordActivity activity) {
        com.valvidor.vocabbuilder.ui.other.search_word.SearchWordActivityFieldSetter.setLayoutManager(activity, linearLayoutManager());
        com.valvidor.vocabbuilder.ui.other.search_word.SearchWordActivityFieldSetter.setPresenter(activity, searchWordPresenterProvider.get());
        return activity;
    }

    /**
     * Settings presenter comes from the settings package, not from the ui.settings factory.
     */
    @CanIgnoreReturnValue
    private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
        // Written through injectCallback rather than injectPresenter. The value is the memoized
        // presenter that CompletableFactory binds in initialize2.
        com.valvidor.vocabbuilder.ui.settings.SettingsActivityInjector.injectCallback(activity, settingsPresenterProvider.get());
        return activity;
    }

    /**
     * Gives ShowWordFragment the memoized word presenter, whose interactor takes
     * provideGsonProvider.
     */
    @CanIgnoreReturnValue
    private ShowWordFragment injectShowWordFragment(ShowWordFragment fragment) {
        com.valvidor.vocabbuilder.ui.quiz.dictionary_bottom.ShowWordFragmentInjector.injectPresenter(fragment, showWordPresenterProvider.get());
        return fragment;
    }

    /**
     * StudyActivity receives the shared TTS presenter and the study presenter built over the
     * WordFileManager interactor.
     */
    @CanIgnoreReturnValue
    private StudyActivity injectStudyActivity(StudyActivity activity) {
        com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity_MembersInjector.injectTtsPresenter(activity, ttsPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.study.StudyPresenterBinder.injectPresenter(activity, studyPresenterProvider.get());
        return activity;
    }

    /**
     * StudyFragment's presenter comes from the source package chain bound through
     * builder.studyStepModule.
     */
    @CanIgnoreReturnValue
    private StudyFragment injectStudyFragment(StudyFragment fragment) {
        com.valvidor.vocabbuilder.ui.study_combined.fragments.study.StudyFragmentInjector.injectPresenter(fragment, studyStepPresenterProvider.get());
        return fragment;
    }

    /**
     * Injects the study-session presenter, bound through ExerciseFactory.
     */
    @CanIgnoreReturnValue
    private StudyResultActivity injectStudyResultActivity(StudyResultActivity activity) {
        com.valvidor.vocabbuilder.ui.study_result.StudyResultInjector.injectPresenter(activity, studyResultPresenterProvider.get());
        return activity;
    }

    /**
     * Writes the synonym presenter through SynonymViewInjector.injectView; the value is
     * synonymPresenterProvider.get().
     */
    @CanIgnoreReturnValue
    private SynonymActivity injectSynonymActivity(SynonymActivity activity) {
        com.valvidor.vocabbuilder.ui.synonym.SynonymViewInjector.injectView(activity, synonymPresenterProvider.get());
        return activity;
    }

    /**
     * Sets only the TTS presenter. Screens that also have a TTS presenter set it through the same
     * helper in their own injectX methods.
     */
    @CanIgnoreReturnValue
    private TTSBaseActivity injectTTSBaseActivity(TTSBaseActivity activity) {
        com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity_MembersInjector.injectTtsPresenter(activity, ttsPresenterProvider.get());
        return activity;
    }

    /**
     * Entry point for building a component. Builder's constructor is private, so this is the only
     * way to get a Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * TestActivity receives the shared TTS presenter and its own test presenter, which is memoized
     * through ProvideTestPresenterFactory.
     */
    @CanIgnoreReturnValue
    private TestActivity injectTestActivity(TestActivity activity) {
        com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity_MembersInjector.injectTtsPresenter(activity, ttsPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.test.TestActivityInjector.injectPresenter(activity, testPresenterProvider.get());
        return activity;
    }

    /**
     * Builds a new add-word-dialog presenter on every call. Only the interactor comes from a
     * memoized provider; the two other arguments come from static ActivityModule calls.
     */
    private app.word.entry.WordEntryPresenterImpl<app.word.entry.WordEntryView, app.word.entry.WordDataSource> addWordDialogPresenter() {
        // Reads the activityModule field, which initialize assigns, so this must not be called
        // before construction finishes.
        return app.word.entry.WordEntryPresenterFactory.create(addWordDialogInteractorProvider.get(), ContextFactory2.provideContext(activityModule), ServiceProviderFunctions.provideService(activityModule));
    }

    /**
     * TestResultActivity receives the ui.study presenter memoized through
     * ProvideStudyPresenterFactory.
     */
    @CanIgnoreReturnValue
    private TestResultActivity injectTestResultActivity(TestResultActivity activity) {
        com.valvidor.vocabbuilder.ui.test_result.TestResultInjector.injectPresenter(activity, testResultPresenterProvider.get());
        return activity;
    }

    /**
     * Creates a new feedback presenter each time FeedbackActivity is injected. Its interactor is
     * the memoized one bound through builder.feedbackModule.
     */
    private feedback.FeedbackPresenter<feedback.FeedbackMvpView, feedback.FeedbackMvpInteractor> feedbackPresenter() {
        return feedback.FeedbackPresenterFactory.newInstance(feedbackInteractorProvider.get(), ContextFactory2.provideContext(activityModule), ServiceProviderFunctions.provideService(activityModule));
    }

    /**
     * TourActivity receives the app.progress presenter memoized through
     * ProvideProgressPresenterFactory.
     */
    @CanIgnoreReturnValue
    private TourActivity injectTourActivity(TourActivity activity) {
        com.valvidor.vocabbuilder.ui.product_tour.TourActivityInjector.injectPresenter(activity, tourPresenterProvider.get());
        return activity;
    }

    /**
     * Produces the LinearLayoutManager for list screens. It is called once per setter call, so
     * each screen injection requests its own manager instead of sharing a cached one.
     */
    private LinearLayoutManager linearLayoutManager() {
        // Local copy so that both arguments below are derived from the same module reference.
        ActivityModule module = activityModule;
        // The activity is obtained from the module on every call, not captured earlier, so the
        // manager is tied to whatever activity the module supplies at injection time.
        return LayoutManagerFactory.provideLayoutManager(module, ActivityProvider.provideActivity(module));
    }

    /**
     * Sets the units presenter first and the layout manager second through UnitsActivityInjector.
     */
    @CanIgnoreReturnValue
    private UnitsActivity injectUnitsActivity(UnitsActivity activity) {
        com.valvidor.vocabbuilder.ui.unit.delegate.UnitsActivityInjector.setPresenter(activity, unitsPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.unit.delegate.UnitsActivityInjector.setLayoutManager(activity, linearLayoutManager());
        return activity;
    }

    /**
     * Passes a new addWordDialogPresenter() through ProviderFunctions.provideStore, so each dialog
     * injection yields a separately built presenter.
     */
    private app.word.entry.WordEntryPresenter<app.word.entry.WordEntryView, app.word.entry.WordDataSource> addWordDialogMvpPresenter() {
        return ProviderFunctions.provideStore(activityModule, addWordDialogPresenter());
    }

    /**
     * Injects the memoized weekly-quiz presenter, bound through ProvideProfilePresenterFactory.
     */
    @CanIgnoreReturnValue
    private WeeklyQuizActivity injectWeeklyQuizActivity(WeeklyQuizActivity activity) {
        com.valvidor.vocabbuilder.ui.weekly_quiz.WeeklyQuizInjector.injectPresenter(activity, weeklyQuizPresenterProvider.get());
        return activity;
    }

    /**
     * Binds a new ratingPresenter() through ProvideRatingPromptPresenterFactory.provide with the
     * activity module. Nothing here caches the result.
     */
    private app.rating.RatingPromptMvpPresenter<app.rating.RatingPromptMvpView, app.rating.RatingDataManager> ratingMvpPresenter() {
        return ProvideRatingPromptPresenterFactory.provide(activityModule, ratingPresenter());
    }

    /**
     * WordDetailsFragment receives the vocab presenter, memoized through GatewayFactory.
     */
    @CanIgnoreReturnValue
    private WordDetailsFragment injectWordDetailsFragment(WordDetailsFragment fragment) {
        com.valvidor.vocabbuilder.ui.study.add_word_fragment.WordDetailsFragmentInjector.setPresenter(fragment, wordDetailsPresenterProvider.get());
        return fragment;
    }

    /**
     * Creates the rating presenter directly from its factory's newInstance, with the memoized
     * rating interactor and two values taken from the activity module.
     */
    private app.rating.RatingPromptPresenter<app.rating.RatingPromptMvpView, app.rating.RatingDataManager> ratingPresenter() {
        return app.rating.RatingPromptPresenterFactory.newInstance(ratingInteractorProvider.get(), ContextFactory2.provideContext(activityModule), ServiceProviderFunctions.provideService(activityModule));
    }

    /**
     * WriteActivity receives the shared TTS presenter and the write presenter bound through
     * builder.writeModule.
     */
    @CanIgnoreReturnValue
    private WriteActivity injectWriteActivity(WriteActivity activity) {
        com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity_MembersInjector.injectTtsPresenter(activity, ttsPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.write.WriteActivityInjector.setPresenter(activity, writePresenterProvider.get());
        return activity;
    }

    // Wires the app component's dependencies and each screen's interactor and presenter providers.
    private void initialize(Builder builder) {
        // Each of these adapters calls the app component on every get(); memoization happens only
        // where DoubleCheck wraps a provider further down.
        contextProvider = new ContextProvider(builder.appComponent);
        preferencesHelperProvider = new PrefsProvider(builder.appComponent);
        apiHelperProvider = new NetworkProvider(builder.appComponent);
        wordDaoProvider = new WordDaoProvider(builder.appComponent);
        paketDaoProvider = new PaketDaoProvider(builder.appComponent);
        // Must follow the paketDaoProvider line: create receives the field's current value, so
        // running it earlier would capture null.
        paketRepositoryProvider = PaketRepositoryFactory.create(paketDaoProvider);
        unitDaoProvider = new UnitDaoProvider(builder.appComponent);
        // Same ordering rule as the paket repository: unitDaoProvider has to be assigned first.
        unitRepositoryProvider = com.valvidor.vocabbuilder.data.persistence.room.unit.UnitDaoProvider.create(unitDaoProvider);
        // Depends on the six providers assigned above. Moving it higher would pass nulls that are
        // never refreshed, because the factory keeps the references it is given.
        ttsInteractorFactory = tts.TtsInteractorFactory.create(contextProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider);
        // DoubleCheck memoizes the bound interactor. The TTS presenter factory below receives this
        // wrapped provider, not the raw factory.
        ttsInteractorProvider = DoubleCheck.provider(ListFactory.create(builder.ttsModule, ttsInteractorFactory));
        // The scheduler and composite-disposable providers are created once here and shared by
        // every presenter factory across all three initialize methods.
        provideSchedulerProvider = ContextFactory2.create(builder.activityModule);
        provideCompositeDisposableProvider = ServiceProviderFunctions.create(builder.activityModule);
        ttsPresenterFactory = tts.TtsPresenterFactory.create(ttsInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        // The TTS presenter is memoized, which is why every TTS-using screen of this component
        // gets the same instance.
        ttsPresenterProvider = DoubleCheck.provider(ListLoaderFactory.create(builder.ttsModule, ttsPresenterFactory));
        analyticsManagerProvider = new AnalyticsManagerProvider(builder.appComponent);
        // analyticsManagerProvider must precede this line, and this provider must precede the
        // study, quiz and word interactors that take it.
        analyticsHelperProvider = app.raltarix.HardWordRepositoryFactory.create(analyticsManagerProvider);
        audioManagerProvider = new AudioManagerProvider(builder.appComponent);
        // Same rule: audioHelperProvider is assigned here before any interactor factory that lists
        // it.
        audioHelperProvider = app.studytime2.StudyTimeUseCaseFactory.newInstance(audioManagerProvider);
        studyInteractorFactory = wordfile.WordFileManagerFactory.create(contextProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, unitRepositoryProvider, paketRepositoryProvider, analyticsHelperProvider, audioHelperProvider);
        // StudyActivity's interactor is memoized through ViewModelFactory bound to the activity
        // module.
        studyInteractorProvider = DoubleCheck.provider(ViewModelFactory.create(builder.activityModule, studyInteractorFactory));
        studyPresenterFactory = com.valvidor.vocabbuilder.ui.study.StudyPresenter_Factory.create(studyInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        // Uses the module-class StudyPresenterFactory from the injection package, a different
        // class from the ui.study StudyPresenter_Factory on the line above.
        studyPresenterProvider = DoubleCheck.provider(com.valvidor.vocabbuilder.injection.module.StudyPresenterFactory.create(builder.activityModule, studyPresenterFactory));
        // The activity's Context is not memoized either. Each interactor that takes provideGsonProvider
        // triggers its own module call when that interactor is built.
        provideGsonProvider = ProvideContextFactory.create(builder.activityModule);
        // The quiz interactor is one of the factories that take provideGsonProvider, which is
        // assigned just above.
        quizInteractorFactory = quiz2.QuizPresenterImplFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider, provideGsonProvider);
        // From here on, each screen follows the same pattern: an interactor factory, a module
        // binding memoized by DoubleCheck, a presenter factory over that provider plus the shared
        // scheduler and disposable providers, and a memoized presenter binding.
        quizInteractorProvider = DoubleCheck.provider(ProvideQuizDataManagerFactory.create(builder.activityModule, quizInteractorFactory));
        quizPresenterFactory = com.valvidor.vocabbuilder.ui.quiz.QuizPresenter_Factory.create(quizInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        quizPresenterProvider = DoubleCheck.provider(ProvideQuizPresenterFactory.create(builder.activityModule, quizPresenterFactory));
        testInteractorFactory = testmvp.TestInteractor_Factory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider, provideGsonProvider);
        testInteractorProvider = DoubleCheck.provider(ProvideDictionaryFactory.create(builder.activityModule, testInteractorFactory));
        testPresenterFactory = com.valvidor.vocabbuilder.ui.test.TestPresenter_Factory.newInstance(testInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        testPresenterProvider = DoubleCheck.provider(ProvideTestPresenterFactory.create(builder.activityModule, testPresenterFactory));
        marketInteractorFactory = market.MarketInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, unitRepositoryProvider, paketRepositoryProvider);
        marketInteractorProvider = DoubleCheck.provider(ServiceLocatorFactory.create(builder.activityModule, marketInteractorFactory));
        marketPresenterFactory = market.MarketPresenterFactory.create(marketInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        marketPresenterProvider = DoubleCheck.provider(ObservableTransformerFactory.create(builder.activityModule, marketPresenterFactory));
        // Assigned here rather than at the top. Nothing in the initialize methods reads the field
        // (they use builder.activityModule), so its position only has to precede the first inject
        // call.
        activityModule = builder.activityModule;
        // Rating uses only prefs and API. Its presenter is built per injection in
        // ratingPresenter() instead of being memoized here.
        ratingInteractorFactory = app.rating.RatingRepositoryFactory.newInstance(preferencesHelperProvider, apiHelperProvider);
        ratingInteractorProvider = DoubleCheck.provider(ProvideRatingDataManagerFactory.create(builder.activityModule, ratingInteractorFactory));
        // messagingServiceProvider and messagingHelperProvider are assigned here because the
        // notifications interactor below needs them; initialize2 also reads
        // messagingHelperProvider for the home and progress interactors.
        messagingServiceProvider = new MessagingServiceProvider(builder.appComponent);
        messagingHelperProvider = app.notifications.NotificationRepositoryFactory.create(messagingServiceProvider);
        notificationsInteractorFactory = wordlist.WordListModelFactory.create(preferencesHelperProvider, apiHelperProvider, messagingHelperProvider);
        notificationsInteractorProvider = DoubleCheck.provider(UserModelFactory.create(builder.activityModule, notificationsInteractorFactory));
        notificationsPresenterFactory = wordlist.WordListPresenterFactory.create(notificationsInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        notificationsPresenterProvider = DoubleCheck.provider(ChatModelFactory.create(builder.activityModule, notificationsPresenterFactory));
        // contextProvider comes last in this argument list, unlike the study and add-word
        // interactors, where it comes first.
        weeklyQuizInteractorFactory = mvp.PremiumKeys_Factory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, contextProvider);
        weeklyQuizInteractorProvider = DoubleCheck.provider(ProvideProfileRepositoryFactory.create(builder.activityModule, weeklyQuizInteractorFactory));
        weeklyQuizPresenterFactory = WeeklyQuizPresenter_Factory.create(weeklyQuizInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        weeklyQuizPresenterProvider = DoubleCheck.provider(ProvideProfilePresenterFactory.create(builder.activityModule, weeklyQuizPresenterFactory));
        registerInteractorFactory = auth.RegisterInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
        // ProvideModelValueFactory binds the register interactor to the activity module before
        // DoubleCheck wraps it.
        registerInteractorProvider = DoubleCheck.provider(ProvideModelValueFactory.create(builder.activityModule, registerInteractorFactory));
        registerPresenterFactory = auth.RegisterPresenterFactory.create(registerInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        registerPresenterProvider = DoubleCheck.provider(ConfigFactory.create(builder.activityModule, registerPresenterFactory));
        loginInteractorFactory = app.login.LoginInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
        loginInteractorProvider = DoubleCheck.provider(ManagerFactory.create(builder.activityModule, loginInteractorFactory));
        loginPresenterFactory = app.login.LoginPresenterFactory.create(loginInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        loginPresenterProvider = DoubleCheck.provider(ClientFactory.create(builder.activityModule, loginPresenterFactory));
        // Argument order differs from most: provideGsonProvider first, then prefs and API, with
        // the unit repository before the paket repository.
        paketlerInteractorFactory = app.paket.mvp.PaketDataManagerFactory.create(provideGsonProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, unitRepositoryProvider, paketRepositoryProvider, analyticsHelperProvider, audioHelperProvider);
        paketlerInteractorProvider = DoubleCheck.provider(QuizFactory.create(builder.activityModule, paketlerInteractorFactory));
        paketlerPresenterFactory = app.paket.mvp.PaketPresenterImpl_Factory.create(paketlerInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        paketlerPresenterProvider = DoubleCheck.provider(ProvideQuizStoreFactory.create(builder.activityModule, paketlerPresenterFactory));
        leaderboardInteractorFactory = app.social.SocialRepositoryFactory.create(preferencesHelperProvider, apiHelperProvider);
        leaderboardInteractorProvider = DoubleCheck.provider(ProvideSettingsFactory.create(builder.activityModule, leaderboardInteractorFactory));
        leaderboardPresenterFactory = app.social.SocialPresenterFactory.create(leaderboardInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        leaderboardPresenterProvider = DoubleCheck.provider(ProvideProgressStoreFactory.create(builder.activityModule, leaderboardPresenterFactory));
        // No DoubleCheck wrapper is made for this factory; it goes straight into the presenter
        // factory on the next line.
        hardWordsNewInteractorFactory = app.privafen.HardWordsInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider);
        hardWordsNewPresenterFactory = app.privafen.HardWordsPresenterFactory.create(hardWordsNewInteractorFactory, provideSchedulerProvider, provideCompositeDisposableProvider);
        // Bound through builder.hardWordsNewModule, always the AdapterModule created by build(),
        // and memoized.
        hardWordsNewPresenterProvider = DoubleCheck.provider(ObserverFactory.create(builder.hardWordsNewModule, hardWordsNewPresenterFactory));
        quizResultInteractorFactory = app.packet.PacketRepositoryFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, unitRepositoryProvider, paketRepositoryProvider, analyticsHelperProvider);
        quizResultInteractorProvider = DoubleCheck.provider(ProvidePacketDataManagerFactory.create(builder.activityModule, quizResultInteractorFactory));
        quizResultPresenterFactory = app.packet.PacketPresenterFactory.create(quizResultInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        quizResultPresenterProvider = DoubleCheck.provider(ProvidePacketPresenterFactory.create(builder.activityModule, quizResultPresenterFactory));
        addPackageInteractorFactory = addpackage.AddPackageInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, paketRepositoryProvider);
        addPackageInteractorProvider = DoubleCheck.provider(ActionFactory.create(builder.activityModule, addPackageInteractorFactory));
        addPackagePresenterFactory = addpackage.AddPackagePresenterFactory.create(addPackageInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        // ProvideAddPackagePresenterFactory binds the add-package presenter, which
        // injectAddPackageActivity reads.
        addPackagePresenterProvider = DoubleCheck.provider(ProvideAddPackagePresenterFactory.create(builder.activityModule, addPackagePresenterFactory));
        addWordInteractorFactory = app.ui.addword.AddWordRepositoryFactory.create(contextProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider);
        addWordInteractorProvider = DoubleCheck.provider(ScoreFactory.create(builder.activityModule, addWordInteractorFactory));
        addWordPresenterFactory = AddWordPresenterFactory.create(addWordInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        // TopicFactory binds the add-word presenter to the activity module; the memoized result
        // serves AddWordActivity.
        addWordPresenterProvider = DoubleCheck.provider(TopicFactory.create(builder.activityModule, addWordPresenterFactory));
        preStudyInteractorFactory = app.ui.study.PaketRepositoryFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider);
        preStudyInteractorProvider = DoubleCheck.provider(VocabularyFactory.create(builder.activityModule, preStudyInteractorFactory));
        preStudyPresenterFactory = app.ui.study.StudyPresenterFactory.create(preStudyInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        preStudyPresenterProvider = DoubleCheck.provider(AnalyzerFactory.create(builder.activityModule, preStudyPresenterFactory));
        testResultInteractorFactory = ui.study.StudyModelFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider);
        testResultInteractorProvider = DoubleCheck.provider(ProvideHistoryFactory.create(builder.activityModule, testResultInteractorFactory));
        testResultPresenterFactory = ui.study.StudyPresenterFactory.create(testResultInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        // ProvideStudyPresenterFactory is the module binding for the TestResultActivity presenter,
        // despite the study-themed types.
        testResultPresenterProvider = DoubleCheck.provider(ProvideStudyPresenterFactory.create(builder.activityModule, testResultPresenterFactory));
        studyResultInteractorFactory = studysession.StudyRepositoryImpl_Factory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider);
        studyResultInteractorProvider = DoubleCheck.provider(CoursePresenterFactory.create(builder.activityModule, studyResultInteractorFactory));
        studyResultPresenterFactory = studysession.StudyPresenterImpl_Factory.create(studyResultInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        studyResultPresenterProvider = DoubleCheck.provider(ExerciseFactory.create(builder.activityModule, studyResultPresenterFactory));
        synonymInteractorFactory = mvp.SynonymModelImpl_Factory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, unitRepositoryProvider, paketRepositoryProvider, analyticsHelperProvider, audioHelperProvider);
        synonymInteractorProvider = DoubleCheck.provider(ReviewFactory.create(builder.activityModule, synonymInteractorFactory));
        synonymPresenterFactory = com.valvidor.vocabbuilder.ui.synonym.SynonymPresenter_Factory.create(synonymInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        synonymPresenterProvider = DoubleCheck.provider(SynonymPresenterFactory.create(builder.activityModule, synonymPresenterFactory));
        hardWordsInteractorFactory = app.privafen.HardWordsInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider);
        // The HardWordsActivity interactor is memoized here, unlike the HardWordsFragment
        // interactor built from a separate factory at the start of this block.
        hardWordsInteractorProvider = DoubleCheck.provider(ProvideSearchDataSourceFactory.create(builder.activityModule, hardWordsInteractorFactory));
        hardWordsPresenterFactory = mvp.MvpPresenterImpl_Factory.create(hardWordsInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        hardWordsPresenterProvider = DoubleCheck.provider(ProvideSearchPresenterFactory.create(builder.activityModule, hardWordsPresenterFactory));
        // Only the factory is created here; initialize2 wraps it in its first statement, which is
        // why initialize must run before initialize2.
        firstStepInteractorFactory = app.auth.AuthRepositoryFactory.create(preferencesHelperProvider, apiHelperProvider);
    }

    /**
     * Sets the conjugation-based presenter memoized through builder.writeStepModule.
     */
    @CanIgnoreReturnValue
    private WriteFragment injectWriteFragment(WriteFragment fragment) {
        com.valvidor.vocabbuilder.ui.study_combined.fragments.write.WriteFragmentInjector.injectPresenter(fragment, writeStepPresenterProvider.get());
        return fragment;
    }

    /**
     * Continues the wiring and reads fields set in initialize (the shared scheduler, disposable,
     * context, DAO and helper providers, and firstStepInteractorFactory). Running it first would
     * hand nulls to every factory created here.
     */
    private void initialize2(Builder builder) {
        // Completes the auth chain begun at the end of initialize. The memoized result serves
        // FirstFragment's presenter.
        firstStepInteractorProvider = DoubleCheck.provider(ProvideAuthDataManagerFactory.create(builder.activityModule, firstStepInteractorFactory));
        firstStepPresenterFactory = app.auth.LoginPresenterFactory.create(firstStepInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        firstStepPresenterProvider = DoubleCheck.provider(ProvideLoginPresenterFactory.create(builder.activityModule, firstStepPresenterFactory));
        tourInteractorFactory = app.progress.ProgressInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
        tourInteractorProvider = DoubleCheck.provider(ProvideProgressInteractorFactory.create(builder.activityModule, tourInteractorFactory));
        tourPresenterFactory = app.progress.ProgressPresenterFactory.create(tourInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        tourPresenterProvider = DoubleCheck.provider(ProvideProgressPresenterFactory.create(builder.activityModule, tourPresenterFactory));
        resetPasswordInteractorFactory = resetpassword.ResetPasswordBasePresenterFactory.create(preferencesHelperProvider, apiHelperProvider);
        resetPasswordInteractorProvider = DoubleCheck.provider(StoreFactory2.create(builder.activityModule, resetPasswordInteractorFactory));
        resetPasswordPresenterFactory = resetpassword.ResetPasswordPresenterFactory.create(resetPasswordInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        resetPasswordPresenterProvider = DoubleCheck.provider(RepositoryFactory3.create(builder.activityModule, resetPasswordPresenterFactory));
        profileInteractorFactory = app.mastery.MasteryRepositoryFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider);
        profileInteractorProvider = DoubleCheck.provider(ProvideQuizRepositoryFactory.create(builder.activityModule, profileInteractorFactory));
        profilePresenterFactory = app.mastery.MasteryPresenterFactory.create(profileInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        profilePresenterProvider = DoubleCheck.provider(ProvideCardStoreFactory.create(builder.activityModule, profilePresenterFactory));
        editProfileInteractorFactory = app.profile.ProfileManagerFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, provideGsonProvider);
        editProfileInteractorProvider = DoubleCheck.provider(ProvideLessonStoreFactory.create(builder.activityModule, editProfileInteractorFactory));
        editProfilePresenterFactory = app.profile.ProfilePresenterFactory.create(editProfileInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        editProfilePresenterProvider = DoubleCheck.provider(ProvideDeckStoreFactory.create(builder.activityModule, editProfilePresenterFactory));
        settingsInteractorFactory = settings.SettingsInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
        settingsInteractorProvider = DoubleCheck.provider(WordModelFactory.create(builder.activityModule, settingsInteractorFactory));
        settingsPresenterFactory = settings.SettingsPresenterImpl_Factory.create(settingsInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        settingsPresenterProvider = DoubleCheck.provider(CompletableFactory.create(builder.activityModule, settingsPresenterFactory));
        premiumInteractorFactory = ui.settings.SettingsModelFactory.create(preferencesHelperProvider, apiHelperProvider);
        premiumInteractorProvider = DoubleCheck.provider(LessonFactory.create(builder.activityModule, premiumInteractorFactory));
        premiumPresenterFactory = ui.settings.SettingsPresenterFactory.create(premiumInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        premiumPresenterProvider = DoubleCheck.provider(WordListFactory.create(builder.activityModule, premiumPresenterFactory));
        helpInteractorFactory = presenter.common.DataPresenterFactory.create(preferencesHelperProvider, apiHelperProvider);
        // The help chain is bound through builder.helpModule rather than the activity module, so
        // it depends on build() having created a ConverterModule.
        helpInteractorProvider = DoubleCheck.provider(RepositoryFactory.create(builder.helpModule, helpInteractorFactory));
        helpPresenterFactory = presenter.common.GenericPresenterFactory.create(helpInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        helpPresenterProvider = DoubleCheck.provider(SchedulerFactory.create(builder.helpModule, helpPresenterFactory));
        // The billing factory over contextProvider is created just before the home interactor
        // factory, its only consumer.
        deviceHelperProvider = app.billing.BillingManager_Factory.create(contextProvider);
        // Takes ten providers, including messagingHelperProvider from initialize and
        // deviceHelperProvider from the line above.
        homeInteractorFactory = app.presenter.PresenterFactory.newInstance(contextProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, deviceHelperProvider, messagingHelperProvider, audioHelperProvider);
        // Bound through builder.homeModule (a RepositoryModule), as is the home presenter two
        // lines below.
        homeInteractorProvider = DoubleCheck.provider(RepositoryFactory2.create(builder.homeModule, homeInteractorFactory));
        homePresenterFactory = BasePresenterFactory.create(homeInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        homePresenterProvider = DoubleCheck.provider(MapperFactory.create(builder.homeModule, homePresenterFactory));
        feedbackInteractorFactory = feedback.FeedbackInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
        // Feedback's interactor is memoized here, while its presenter is created per injection by
        // feedbackPresenter().
        feedbackInteractorProvider = DoubleCheck.provider(BindDictionaryItemFactory.create(builder.feedbackModule, feedbackInteractorFactory));
        addWordDialogInteractorFactory = app.word.entry.WordRepositoryFactory.create(preferencesHelperProvider, apiHelperProvider, paketRepositoryProvider, unitRepositoryProvider, wordDaoProvider);
        // The add-word-dialog interactor is memoized through SettingsFactory. There is no
        // presenter provider for the dialog; addWordDialogPresenter() builds one each time.
        addWordDialogInteractorProvider = DoubleCheck.provider(SettingsFactory.create(builder.activityModule, addWordDialogInteractorFactory));
        editWordInteractorFactory = app.words.WordDataManager_Factory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider);
        editWordInteractorProvider = DoubleCheck.provider(ProvideBillingFactory.create(builder.activityModule, editWordInteractorFactory));
        editWordPresenterFactory = app.words.PaketPresenter_Factory.create(editWordInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        editWordPresenterProvider = DoubleCheck.provider(ProvideWordsPresenterFactory.create(builder.activityModule, editWordPresenterFactory));
        // The units interactor takes provideGsonProvider as its last argument.
        unitsInteractorFactory = app.paket.presenter.PaketRepositoryFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, unitRepositoryProvider, paketRepositoryProvider, analyticsHelperProvider, audioHelperProvider, provideGsonProvider);
        unitsInteractorProvider = DoubleCheck.provider(ProvidePaketRepositoryFactory.create(builder.activityModule, unitsInteractorFactory));
        unitsPresenterFactory = app.paket.presenter.PaketPresenterFactory.create(unitsInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        unitsPresenterProvider = DoubleCheck.provider(ProvidePaketPresenterFactory.create(builder.activityModule, unitsPresenterFactory));
        hardWordNotificationInteractorFactory = feature.raltarix.WordInteractorImplFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider);
        hardWordNotificationInteractorProvider = DoubleCheck.provider(ProvideWordInteractorFactory.create(builder.activityModule, hardWordNotificationInteractorFactory));
        hardWordNotificationPresenterFactory = feature.raltarix.HardWordPresenterImplFactory.create(hardWordNotificationInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        hardWordNotificationPresenterProvider = DoubleCheck.provider(ProvideHardWordPresenterFactory.create(builder.activityModule, hardWordNotificationPresenterFactory));
        // Reads audioHelperProvider and messagingHelperProvider, both set in initialize.
        progressInteractorFactory = app.studytime.StudyTimeRepositoryFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, audioHelperProvider, messagingHelperProvider);
        progressInteractorProvider = DoubleCheck.provider(ProvideWordFactory.create(builder.activityModule, progressInteractorFactory));
        progressPresenterFactory = app.studytime.StudyTimePresenterFactory.create(progressInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        progressPresenterProvider = DoubleCheck.provider(ProvideScheduleStoreFactory.create(builder.activityModule, progressPresenterFactory));
        searchWordInteractorFactory = wordlist.mvp.WordDataSourceFactory.create(contextProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider);
        // The search-word chain is bound through builder.searchWordModule for both the interactor
        // and the presenter.
        searchWordInteractorProvider = DoubleCheck.provider(DatabaseFactory2.create(builder.searchWordModule, searchWordInteractorFactory));
        searchWordPresenterFactory = wordlist.mvp.WordListPresenterFactory.create(searchWordInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        searchWordPresenterProvider = DoubleCheck.provider(RouterFactory.create(builder.searchWordModule, searchWordPresenterFactory));
        // Like the paketler interactor, this factory takes provideGsonProvider first.
        showWordInteractorFactory = app.word.WordRepositoryFactory.create(provideGsonProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, unitRepositoryProvider, paketRepositoryProvider, analyticsHelperProvider);
        showWordInteractorProvider = DoubleCheck.provider(ProvideProfileSessionFactory.create(builder.activityModule, showWordInteractorFactory));
        showWordPresenterFactory = app.word.WordPresenterFactory.create(showWordInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        showWordPresenterProvider = DoubleCheck.provider(ProvideProfileStoreFactory.create(builder.activityModule, showWordPresenterFactory));
        wordDetailsInteractorFactory = app.vocabulary.VocabRepositoryFactory.create(preferencesHelperProvider, apiHelperProvider, paketRepositoryProvider, unitRepositoryProvider, wordDaoProvider);
        wordDetailsInteractorProvider = DoubleCheck.provider(ServiceFactory2.create(builder.activityModule, wordDetailsInteractorFactory));
        wordDetailsPresenterFactory = app.vocabulary.VocabPresenterFactory.create(wordDetailsInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        wordDetailsPresenterProvider = DoubleCheck.provider(GatewayFactory.create(builder.activityModule, wordDetailsPresenterFactory));
        combinedStudyInteractorFactory = app.study.StudyInteractorImpl_Factory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, unitRepositoryProvider, paketRepositoryProvider, analyticsHelperProvider, audioHelperProvider, provideGsonProvider);
        // The imported PresenterFactory module class binds the combined-study interactor, not a
        // presenter, as the types of the fields show.
        combinedStudyInteractorProvider = DoubleCheck.provider(PresenterFactory.create(builder.activityModule, combinedStudyInteractorFactory));
        combinedStudyPresenterFactory = app.study.StudyPresenter_Factory.create(combinedStudyInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        combinedStudyPresenterProvider = DoubleCheck.provider(FlowableTransformerFactory.create(builder.activityModule, combinedStudyPresenterFactory));
        quizStepInteractorFactory = app.quiz.QuizInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider, provideGsonProvider);
        quizStepInteractorProvider = DoubleCheck.provider(ProvideExamFactory.create(builder.activityModule, quizStepInteractorFactory));
        quizStepPresenterFactory = app.quiz.QuizPresenterFactory.create(quizStepInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        quizStepPresenterProvider = DoubleCheck.provider(ProvideReviewStoreFactory.create(builder.activityModule, quizStepPresenterFactory));
        studyStepInteractorFactory = source.SourceItem_Factory.create(preferencesHelperProvider, apiHelperProvider);
        // The study-step chain uses builder.studyStepModule for both bindings and takes only prefs
        // and API at the interactor level.
        studyStepInteractorProvider = DoubleCheck.provider(ProcessorFactory.create(builder.studyStepModule, studyStepInteractorFactory));
        studyStepPresenterFactory = source.SourceSource_Factory.create(studyStepInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        studyStepPresenterProvider = DoubleCheck.provider(MaybeSourceFactory.create(builder.studyStepModule, studyStepPresenterFactory));
        quizReverseStepInteractorFactory = quiz.QuizModelFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider, provideGsonProvider);
        // The reverse-quiz interactor and presenter are both bound through
        // builder.quizReverseStepModule.
        quizReverseStepInteractorProvider = DoubleCheck.provider(BindQuizModelFactory.create(builder.quizReverseStepModule, quizReverseStepInteractorFactory));
        quizReverseStepPresenterFactory = quiz.QuizPresenterFactory.create(quizReverseStepInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        quizReverseStepPresenterProvider = DoubleCheck.provider(BindQuizPresenterFactory.create(builder.quizReverseStepModule, quizReverseStepPresenterFactory));
        writeStepInteractorFactory = feature.conjugation.ConjugationInteractorImplFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider, provideGsonProvider);
        // The write-step chain is bound through builder.writeStepModule for both bindings.
        writeStepInteractorProvider = DoubleCheck.provider(SourceFactory.create(builder.writeStepModule, writeStepInteractorFactory));
        writeStepPresenterFactory = feature.conjugation.ConjugationPresenterImplFactory.create(writeStepInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        writeStepPresenterProvider = DoubleCheck.provider(BindingLoaderFactory.create(builder.writeStepModule, writeStepPresenterFactory));
        lookUpWordInteractorFactory = app.lookup.XmlWordLookupModel_Factory.create(preferencesHelperProvider, apiHelperProvider, paketRepositoryProvider, unitRepositoryProvider, wordDaoProvider, provideGsonProvider);
        // The look-up chain uses builder.lookUpWordModule, a ServiceBindingModule, for both
        // bindings.
        lookUpWordInteractorProvider = DoubleCheck.provider(ServiceFactory.create(builder.lookUpWordModule, lookUpWordInteractorFactory));
        lookUpWordPresenterFactory = app.lookup.WordLookupPresenterImpl_Factory.create(lookUpWordInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        lookUpWordPresenterProvider = DoubleCheck.provider(ServiceLoaderFactory.create(builder.lookUpWordModule, lookUpWordPresenterFactory));
        writeInteractorFactory = app.write.WriteInteractorImpl_Factory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider, provideGsonProvider);
        // The WriteActivity chain uses builder.writeModule, a DataModule, for both bindings.
        writeInteractorProvider = DoubleCheck.provider(StoreFactory.create(builder.writeModule, writeInteractorFactory));
        writePresenterFactory = app.write.WritePresenter_Factory.create(writeInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        writePresenterProvider = DoubleCheck.provider(ModelLoaderFactory.create(builder.writeModule, writePresenterFactory));
        addWordFromSearchInteractorFactory = welrilor.ContentRepositoryFactory.create(preferencesHelperProvider, apiHelperProvider, paketRepositoryProvider, unitRepositoryProvider, wordDaoProvider);
        // The add-word-from-search chain uses builder.addWordFromSearchModule, a PaketListModule,
        // for both bindings.
        addWordFromSearchInteractorProvider = DoubleCheck.provider(BinderFactory.create(builder.addWordFromSearchModule, addWordFromSearchInteractorFactory));
        addWordFromSearchPresenterFactory = welrilor.PaketListPresenterImpl_Factory.create(addWordFromSearchInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        addWordFromSearchPresenterProvider = DoubleCheck.provider(SingleTransformerFactory.create(builder.addWordFromSearchModule, addWordFromSearchPresenterFactory));
    }

    /**
     * Hands WriteResultActivity the app.paket presenter chain created in initialize3.
     */
    @CanIgnoreReturnValue
    private WriteResultActivity injectWriteResultActivity(WriteResultActivity activity) {
        com.valvidor.vocabbuilder.ui.write.write_result.WriteResultActivityInjector.setPresenter(activity, writeResultPresenterProvider.get());
        return activity;
    }

    /**
     * Runs last and reads providers set in initialize, so it must follow it. Each of the four
     * chains here is bound through its own Builder module.
     */
    private void initialize3(Builder builder) {
        getImageInteractorFactory = app.word.image.ImageSearchRepositoryFactory.create(contextProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider);
        // Bound through builder.getImageModule, always a default ScreenModule.
        getImageInteractorProvider = DoubleCheck.provider(BindImageSearchDataSourceFactory.create(builder.getImageModule, getImageInteractorFactory));
        getImagePresenterFactory = app.word.image.ImageSearchPresenterFactory.create(getImageInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        getImagePresenterProvider = DoubleCheck.provider(CacheFactory.create(builder.getImageModule, getImagePresenterFactory));
        referralInteractorFactory = referral.ReferralInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
        // The referral bindings come from classes in the referral package itself rather than from
        // the injection module package.
        referralInteractorProvider = DoubleCheck.provider(referral.ProvideReferralInteractorFactory.create(builder.referralModule, referralInteractorFactory));
        referralPresenterFactory = referral.ReferralPresenterFactory.create(referralInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        referralPresenterProvider = DoubleCheck.provider(referral.ProvideReferralPresenterFactory.create(builder.referralModule, referralPresenterFactory));
        writeResultInteractorFactory = app.paket.PaketInteractorFactory.create(contextProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider);
        // Bound through builder.writeResultModule, always a default NavigationModule.
        writeResultInteractorProvider = DoubleCheck.provider(NavigationFactory.create(builder.writeResultModule, writeResultInteractorFactory));
        writeResultPresenterFactory = app.paket.PaketPresenterFactory.create(writeResultInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        writeResultPresenterProvider = DoubleCheck.provider(ProvideRequestBuilderFactory.create(builder.writeResultModule, writeResultPresenterFactory));
        premiumNewInteractorFactory = app.purchase.PurchaseManagerFactory.create(preferencesHelperProvider, apiHelperProvider);
        // Bound through builder.premiumNewModule, always a default PurchaseModule. Both purchase
        // bindings use it.
        premiumNewInteractorProvider = DoubleCheck.provider(BindPurchaseMvpViewFactory.create(builder.premiumNewModule, premiumNewInteractorFactory));
        premiumNewPresenterFactory = app.purchase.PurchasePresenterFactory.create(premiumNewInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        premiumNewPresenterProvider = DoubleCheck.provider(BindPurchasePresenterFactory.create(builder.premiumNewModule, premiumNewPresenterFactory));
    }

    /**
     * Injects the memoized add-package presenter through AddPackageActivityInjector.setPresenter.
     */
    @CanIgnoreReturnValue
    private AddPackageActivity injectAddPackageActivity(AddPackageActivity activity) {
        com.valvidor.vocabbuilder.ui.user_words.add_package.AddPackageActivityInjector.setPresenter(activity, addPackagePresenterProvider.get());
        return activity;
    }

    /**
     * Sets the layout manager before the presenter through AddWordActivity_MembersInjector.
     */
    @CanIgnoreReturnValue
    private AddWordActivity injectAddWordActivity(AddWordActivity activity) {
        com.valvidor.vocabbuilder.ui.user_words.add_word.AddWordActivity_MembersInjector.injectLayoutManager(activity, linearLayoutManager());
        com.valvidor.vocabbuilder.ui.user_words.add_word.AddWordActivity_MembersInjector.injectPresenter(activity, addWordPresenterProvider.get());
        return activity;
    }

    /**
     * Each injection builds a fresh dialog presenter through addWordDialogMvpPresenter(). Showing
     * the dialog twice gives two presenters sharing one memoized interactor.
     */
    @CanIgnoreReturnValue
    private AddWordDialog injectAddWordDialog(AddWordDialog dialog) {
        com.valvidor.vocabbuilder.ui.study.add_word_dialog.AddWordDialog_MembersInjector.injectPresenter(dialog, addWordDialogMvpPresenter());
        return dialog;
    }

    /**
     * Injects the welrilor presenter memoized through SingleTransformerFactory.
     */
    @CanIgnoreReturnValue
    private AddWordFromSearchFragment injectAddWordFromSearchFragment(AddWordFromSearchFragment fragment) {
        com.valvidor.vocabbuilder.ui.other.search_word.add_word_fromsearch_fragment.AddWordFromSearchFragmentFieldSetter.setPresenter(fragment, addWordFromSearchPresenterProvider.get());
        return fragment;
    }

    /**
     * Uses a helper method named inject to hand over the memoized combined-study presenter.
     */
    @CanIgnoreReturnValue
    private CombinedStudyActivity injectCombinedStudyActivity(CombinedStudyActivity activity) {
        com.valvidor.vocabbuilder.ui.study_combined.CombinedStudyActivityInjector.inject(activity, combinedStudyPresenterProvider.get());
        return activity;
    }

    /**
     * Injects the profile presenter memoized through ProvideDeckStoreFactory.
     */
    @CanIgnoreReturnValue
    private EditProfileActivity injectEditProfileActivity(EditProfileActivity activity) {
        com.valvidor.vocabbuilder.ui.user.edit_profile.EditProfileActivity_MembersInjector.injectPresenter(activity, editProfilePresenterProvider.get());
        return activity;
    }

    /**
     * Injects the presenter memoized through ProvideWordsPresenterFactory, built over the
     * WordDataManager interactor.
     */
    @CanIgnoreReturnValue
    private EditWordActivity injectEditWordActivity(EditWordActivity activity) {
        com.valvidor.vocabbuilder.ui.pre_study.edit_word.EditWordActivityInjector.injectPresenter(activity, editWordPresenterProvider.get());
        return activity;
    }

    /**
     * FeedbackActivity receives a newly built presenter on every injection, unlike most activities
     * here.
     */
    @CanIgnoreReturnValue
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity activity) {
        com.valvidor.vocabbuilder.ui.help_feedback_faq.send_feedback.FeedbackInjector.injectPresenter(activity, feedbackPresenter());
        return activity;
    }

    /**
     * FirstFragment receives the app.auth LoginPresenterFactory chain, whose interactor spans
     * initialize and initialize2.
     */
    @CanIgnoreReturnValue
    private FirstFragment injectFirstFragment(FirstFragment fragment) {
        com.valvidor.vocabbuilder.ui.user.register.fragment.FirstFragmentInjector.setPresenter(fragment, firstStepPresenterProvider.get());
        return fragment;
    }

    /**
     * Sets a layout manager and the image-search presenter built in initialize3.
     */
    @CanIgnoreReturnValue
    private GetImageActivity injectGetImageActivity(GetImageActivity activity) {
        com.valvidor.vocabbuilder.ui.user_words.add_word.get_image.GetImageActivityInjector.setLayoutManager(activity, linearLayoutManager());
        com.valvidor.vocabbuilder.ui.user_words.add_word.get_image.GetImageActivityInjector.setPresenter(activity, getImagePresenterProvider.get());
        return activity;
    }

    /**
     * Combines the shared TTS presenter with the hard-word notification presenter memoized in
     * initialize2.
     */
    @CanIgnoreReturnValue
    private HardWordNotificationActivity injectHardWordNotificationActivity(HardWordNotificationActivity activity) {
        com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity_MembersInjector.injectTtsPresenter(activity, ttsPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.other.hard_word_notification_dialog.HardWordNotificationInjector.setPresenter(activity, hardWordNotificationPresenterProvider.get());
        return activity;
    }

    /**
     * Sets the presenter before the layout manager, the reverse of injectHardWordsFragment.
     */
    @CanIgnoreReturnValue
    private HardWordsActivity injectHardWordsActivity(HardWordsActivity activity) {
        com.valvidor.vocabbuilder.ui.hard_words.HardWordsActivityInjector.injectPresenter(activity, hardWordsPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.hard_words.HardWordsActivityInjector.injectLayoutManager(activity, linearLayoutManager());
        return activity;
    }

    /**
     * HardWordsFragment receives the presenter built over the unmemoized interactor factory from
     * initialize, not HardWordsActivity's chain.
     */
    @CanIgnoreReturnValue
    private HardWordsFragment injectHardWordsFragment(HardWordsFragment fragment) {
        com.valvidor.vocabbuilder.ui.hard_words.hard_words_new.HardWordsFragmentInjector.setLayoutManager(fragment, linearLayoutManager());
        com.valvidor.vocabbuilder.ui.hard_words.hard_words_new.HardWordsFragmentInjector.setPresenter(fragment, hardWordsNewPresenterProvider.get());
        return fragment;
    }

    /**
     * Injects the help presenter bound through builder.helpModule.
     */
    @CanIgnoreReturnValue
    private HelpMainActivity injectHelpMainActivity(HelpMainActivity activity) {
        com.valvidor.vocabbuilder.ui.help_feedback_faq.HelpMainActivityInjector.setPresenter(activity, helpPresenterProvider.get());
        return activity;
    }

    /**
     * Injects the home presenter bound through builder.homeModule.
     */
    @CanIgnoreReturnValue
    private HomeActivity injectHomeActivity(HomeActivity activity) {
        com.valvidor.vocabbuilder.ui.home.HomeInjector.injectPresenter(activity, homePresenterProvider.get());
        return activity;
    }

    /**
     * Sets the layout manager and then the leaderboard presenter through LeaderboardInjector.
     */
    @CanIgnoreReturnValue
    private LeaderboardFragment injectLeaderboardFragment(LeaderboardFragment fragment) {
        com.valvidor.vocabbuilder.ui.home.fragment_leaderboard.LeaderboardInjector.injectLayoutManager(fragment, linearLayoutManager());
        com.valvidor.vocabbuilder.ui.home.fragment_leaderboard.LeaderboardInjector.injectPresenter(fragment, leaderboardPresenterProvider.get());
        return fragment;
    }

    /**
     * LoginActivity uses the app.login chain, separate from FirstFragment's app.auth chain.
     */
    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity activity) {
        com.valvidor.vocabbuilder.ui.user.login.LoginActivity_MembersInjector.injectPresenter(activity, loginPresenterProvider.get());
        return activity;
    }

    /**
     * Each inject overload forwards to its private injectX method and ignores the returned object,
     * which is the same instance it passed in.
     */
    @Override
    public void inject(WriteFragment fragment) {
        injectWriteFragment(fragment);
    }

    @Override
    public void inject(WriteActivity activity) {
        injectWriteActivity(activity);
    }

    @Override
    public void inject(StudyActivity activity) {
        injectStudyActivity(activity);
    }

    @Override
    public void inject(LeaderboardFragment fragment) {
        injectLeaderboardFragment(fragment);
    }

    @Override
    public void inject(StudyFragment fragment) {
        injectStudyFragment(fragment);
    }

    @Override
    public void inject(HomeActivity activity) {
        injectHomeActivity(activity);
    }

    @Override
    public void inject(GetImageActivity activity) {
        injectGetImageActivity(activity);
    }

    @Override
    public void inject(PaketlerFragment fragment) {
        injectPaketlerFragment(fragment);
    }

    @Override
    public void inject(ProgressFragment fragment) {
        injectProgressFragment(fragment);
    }

    @Override
    public void inject(UnitsActivity activity) {
        injectUnitsActivity(activity);
    }

    @Override
    public void inject(TestActivity activity) {
        injectTestActivity(activity);
    }

    @Override
    public void inject(CombinedStudyActivity activity) {
        injectCombinedStudyActivity(activity);
    }

    @Override
    public void inject(WeeklyQuizActivity activity) {
        injectWeeklyQuizActivity(activity);
    }

    /**
     * Forwards to the public injectResetPasswordActivity, which callers may also invoke directly.
     */
    @Override
    public void inject(ResetPasswordActivity activity) {
        injectResetPasswordActivity(activity);
    }

    /**
     * Builds a new rating presenter on each call, through injectRatingDialog and
     * ratingMvpPresenter.
     */
    @Override
    public void inject(RatingDialog dialog) {
        injectRatingDialog(dialog);
    }

    @Override
    public void inject(HardWordsActivity activity) {
        injectHardWordsActivity(activity);
    }

    @Override
    public void inject(QuizResultActivity activity) {
        injectQuizResultActivity(activity);
    }

    @Override
    public void inject(HardWordsFragment fragment) {
        injectHardWordsFragment(fragment);
    }

    @Override
    public void inject(PremiumActivityNew activity) {
        injectPremiumActivityNew(activity);
    }

    /**
     * Builds a new add-word-dialog presenter on each call.
     */
    @Override
    public void inject(AddWordDialog dialog) {
        injectAddWordDialog(dialog);
    }

    @Override
    public void inject(QuizReverseFragment fragment) {
        injectQuizReverseFragment(fragment);
    }

    /**
     * Forwards to the public injectProfileActivity.
     */
    @Override
    public void inject(ProfileActivity activity) {
        injectProfileActivity(activity);
    }

    @Override
    public void inject(SynonymActivity activity) {
        injectSynonymActivity(activity);
    }

    @Override
    public void inject(PremiumActivity activity) {
        injectPremiumActivity(activity);
    }

    @Override
    public void inject(AddWordFromSearchFragment fragment) {
        injectAddWordFromSearchFragment(fragment);
    }

    @Override
    public void inject(RegisterActivity activity) {
        injectRegisterActivity(activity);
    }

    @Override
    public void inject(AddWordActivity activity) {
        injectAddWordActivity(activity);
    }

    @Override
    public void inject(NotificationsActivity activity) {
        injectNotificationsActivity(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
    }

    @Override
    public void inject(EditProfileActivity activity) {
        injectEditProfileActivity(activity);
    }

    @Override
    public void inject(AddPackageActivity activity) {
        injectAddPackageActivity(activity);
    }

    @Override
    public void inject(SearchWordActivity activity) {
        injectSearchWordActivity(activity);
    }

    @Override
    public void inject(QuizActivity activity) {
        injectQuizActivity(activity);
    }

    @Override
    public void inject(ShowWordFragment fragment) {
        injectShowWordFragment(fragment);
    }

    @Override
    public void inject(SettingsActivity activity) {
        injectSettingsActivity(activity);
    }

    @Override
    public void inject(StudyResultActivity activity) {
        injectStudyResultActivity(activity);
    }

    @Override
    public void inject(FirstFragment fragment) {
        injectFirstFragment(fragment);
    }

    @Override
    public void inject(QuizFragment fragment) {
        injectQuizFragment(fragment);
    }

    @Override
    public void inject(EditWordActivity activity) {
        injectEditWordActivity(activity);
    }

    /**
     * Builds a new feedback presenter on each call.
     */
    @Override
    public void inject(FeedbackActivity activity) {
        injectFeedbackActivity(activity);
    }

    @Override
    public void inject(ReferralActivity activity) {
        injectReferralActivity(activity);
    }

    @Override
    public void inject(HelpMainActivity activity) {
        injectHelpMainActivity(activity);
    }

    @Override
    public void inject(TestResultActivity activity) {
        injectTestResultActivity(activity);
    }

    @Override
    public void inject(MarketActivity activity) {
        injectMarketActivity(activity);
    }

    @Override
    public void inject(WordDetailsFragment fragment) {
        injectWordDetailsFragment(fragment);
    }

    @Override
    public void inject(TourActivity activity) {
        injectTourActivity(activity);
    }

    @Override
    public void inject(PreStudyActivity activity) {
        injectPreStudyActivity(activity);
    }

    @Override
    public void inject(LookUpWordFragment fragment) {
        injectLookUpWordFragment(fragment);
    }

    @Override
    public void inject(WriteResultActivity activity) {
        injectWriteResultActivity(activity);
    }

    /**
     * Sets only the TTS presenter, the one dependency TTSBaseActivity has in this component.
     */
    @Override
    public void inject(TTSBaseActivity activity) {
        injectTTSBaseActivity(activity);
    }

    @Override
    public void inject(HardWordNotificationActivity activity) {
        injectHardWordNotificationActivity(activity);
    }

    /**
     * Private, so instances come only from Builder.build(), which has already checked that
     * activityModule and appComponent are non-null.
     */
    private AppComponent2(Builder builder) {
        // The three calls must stay in this order: initialize2 and initialize3 read fields that
        // initialize assigns, including firstStepInteractorFactory and the shared scheduler,
        // disposable and app-level providers.
        initialize(builder);
        // initialize3 reads only fields from initialize, but placing it after initialize2 keeps
        // all factory creation done before the object is returned.
        initialize2(builder);
        initialize3(builder);
    }

    /**
     * Collects the two required inputs. All other module fields have no setter, so build()
     * supplies them.
     */
    public static final class Builder {
        /**
         * Module fields are filled by build() when null. Reusing one Builder for a second build()
         * therefore hands both components the same default module instances.
         */
        private ListBindingModule ttsModule;
        private ActivityModule activityModule;
        private AdapterModule hardWordsNewModule;
        private ConverterModule helpModule;
        private RepositoryModule homeModule;
        private DictionaryModule feedbackModule;
        private ItemModule searchWordModule;
        private MappingModule studyStepModule;
        private QuizModule quizReverseStepModule;
        private BindingModule writeStepModule;
        private ServiceBindingModule lookUpWordModule;
        private DataModule writeModule;
        private PaketListModule addWordFromSearchModule;
        private ScreenModule getImageModule;
        private referral.ReferralModule referralModule;
        private NavigationModule writeResultModule;
        private PurchaseModule premiumNewModule;
        /**
         * Source of every app-level provider adapter built in initialize.
         */
        private AppComponent appComponent;

        /**
         * Last call wins if invoked more than once.
         */
        public Builder activityModule(ActivityModule activityModule) {
            // Dagger's Preconditions.checkNotNull throws NullPointerException right here for a
            // null module, rather than deferring the failure to build().
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Like activityModule(ActivityModule), rejects null immediately and returns this for
         * chaining.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Defaults the optional modules in field order and fails with IllegalStateException if a
         * required input is missing. With neither required input set, the message names
         * ActivityModule, because that check comes first.
         */
        public ActivityComponent build() {
            // Defaulting happens before the activityModule check, so even a failed build() leaves
            // ttsModule set on this Builder.
            if (ttsModule == null) {
                ttsModule = new ListBindingModule();
            }
            // The message is the canonical class name followed by " must be set", for example
            // com.valvidor.vocabbuilder.injection.module.ActivityModule must be set.
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName()
                        + " must be set");
            }
            // The remaining optional modules are created the same way, each only if still null.
            if (hardWordsNewModule == null) {
                hardWordsNewModule = new AdapterModule();
            }
            if (helpModule == null) {
                helpModule = new ConverterModule();
            }
            if (homeModule == null) {
                homeModule = new RepositoryModule();
            }
            if (feedbackModule == null) {
                feedbackModule = new DictionaryModule();
            }
            if (searchWordModule == null) {
                searchWordModule = new ItemModule();
            }
            if (studyStepModule == null) {
                studyStepModule = new MappingModule();
            }
            if (quizReverseStepModule == null) {
                quizReverseStepModule = new QuizModule();
            }
            if (writeStepModule == null) {
                writeStepModule = new BindingModule();
            }
            if (lookUpWordModule == null) {
                lookUpWordModule = new ServiceBindingModule();
            }
            if (writeModule == null) {
                writeModule = new DataModule();
            }
            if (addWordFromSearchModule == null) {
                addWordFromSearchModule = new PaketListModule();
            }
            if (getImageModule == null) {
                getImageModule = new ScreenModule();
            }
            if (referralModule == null) {
                referralModule = new referral.ReferralModule();
            }
            if (writeResultModule == null) {
                writeResultModule = new NavigationModule();
            }
            if (premiumNewModule == null) {
                premiumNewModule = new PurchaseModule();
            }
            // Checked after all defaults, so a Builder with only activityModule set fills every
            // optional module and then throws here naming AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Only reached with both required inputs present. The declared return type is the
            // ActivityComponent interface.
            return new AppComponent2(this);
        }

        /**
         * Private, so builder() is the only entry point.
         */
        private Builder() {}
    }

    /**
     * Each adapter class below has the same shape: it holds the app component and calls one
     * accessor on every get(), with no caching.
     */
    private static class ContextProvider implements Provider<Context> {
        private final AppComponent appComponent;

        ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            // Throws NullPointerException with the quoted message if the app component returns a
            // null Context.
            return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider over appComponent.getPreferencesHelper(), with the same null check as the Context
     * adapter.
     */
    private static class PrefsProvider implements Provider<com.valvidor.vocabbuilder.data.prefs.AppPreferences> {
        private final AppComponent appComponent;

        PrefsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.valvidor.vocabbuilder.data.prefs.AppPreferences get() {
            return Preconditions.checkNotNull(appComponent.getPreferencesHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider over appComponent.getNetworkService(), with the same null check.
     */
    private static class NetworkProvider implements Provider<com.valvidor.vocabbuilder.data.network.ApiService> {
        private final AppComponent appComponent;

        NetworkProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.valvidor.vocabbuilder.data.network.ApiService get() {
            return Preconditions.checkNotNull(appComponent.getNetworkService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider over appComponent.getWordDataAccess(), typed as the room.word WordRepository.
     */
    private static class WordDaoProvider implements Provider<com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository> {
        private final AppComponent appComponent;

        WordDaoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository get() {
            return Preconditions.checkNotNull(appComponent.getWordDataAccess(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider over appComponent.getPaketDao(). paketRepositoryProvider is its only consumer.
     */
    private static class PaketDaoProvider implements Provider<com.valvidor.vocabbuilder.data.persistence.room.paket.PaketDao> {
        private final AppComponent appComponent;

        PaketDaoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.valvidor.vocabbuilder.data.persistence.room.paket.PaketDao get() {
            return Preconditions.checkNotNull(appComponent.getPaketDao(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider over appComponent.getUnitDao(). It is read only by the room.unit UnitDaoProvider
     * field.
     */
    private static class UnitDaoProvider implements Provider<com.valvidor.vocabbuilder.data.persistence.room.unit.UnitDao> {
        private final AppComponent appComponent;

        UnitDaoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.valvidor.vocabbuilder.data.persistence.room.unit.UnitDao get() {
            return Preconditions.checkNotNull(appComponent.getUnitDao(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider typed as app.raltarix.HardWordDao whose get() calls
     * appComponent.getWordRepository().
     */
    private static class AnalyticsManagerProvider implements Provider<app.raltarix.HardWordDao> {
        private final AppComponent appComponent;

        AnalyticsManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public app.raltarix.HardWordDao get() {
            return Preconditions.checkNotNull(appComponent.getWordRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider typed as app.studytime2.StudyTimeRepository whose get() calls
     * appComponent.getSettings().
     */
    private static class AudioManagerProvider implements Provider<app.studytime2.StudyTimeRepository> {
        private final AppComponent appComponent;

        AudioManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public app.studytime2.StudyTimeRepository get() {
            return Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider typed as app.notifications.NotificationDao whose get() calls
     * appComponent.getWordListRepository().
     */
    private static class MessagingServiceProvider implements Provider<app.notifications.NotificationDao> {
        private final AppComponent appComponent;

        MessagingServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public app.notifications.NotificationDao get() {
            return Preconditions.checkNotNull(appComponent.getWordListRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

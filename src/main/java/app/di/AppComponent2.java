package app.di;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import quizreversestep.QuizReverseStepPresenterFactory;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepositoryFactory;
import com.valvidor.vocabbuilder.injection.module.ActivityModule;
import com.valvidor.vocabbuilder.injection.module.AddWordFromSearchModule;
import com.valvidor.vocabbuilder.injection.module.FeedbackModule;
import com.valvidor.vocabbuilder.injection.module.GetImageModule;
import com.valvidor.vocabbuilder.injection.module.PrivaFenNewModule;
import com.valvidor.vocabbuilder.injection.module.HelpModule;
import com.valvidor.vocabbuilder.injection.module.HomeModule;
import com.valvidor.vocabbuilder.injection.module.LookUpWordModule;
import com.valvidor.vocabbuilder.injection.module.PremiumNewModule;
import com.valvidor.vocabbuilder.injection.module.ProvideAddPackageInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideAddPackagePresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideAddWordDialogInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideAddWordDialogPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideAddWordFromSearchInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideAddWordFromSearchPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideAddWordInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideAddWordPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideCombinedStudyInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideCombinedStudyPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideCompositeDisposableFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideContextFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideEditProfileInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideEditProfilePresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideEditWordInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideEditWordPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideFeedbackInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideFirstStepInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideFirstStepPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideGetImageInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideGetImagePresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideGsonFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRaltaRixNotificationInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRaltaRixNotificationPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvidePrivaFenInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvidePrivaFenNewPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvidePrivaFenPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideHelpInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideHelpPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideHomeInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideHomePresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideLeaderboardInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideLeaderboardPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideLinearLayoutManagerFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideLoginInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideLoginPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideLookUpWordInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideLookUpWordPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideMarketInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideMarketPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideNotificationsInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideNotificationsPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvidePaketlerInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvidePaketlerPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvidePreStudyInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvidePreStudyPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvidePremiumInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvidePremiumNewInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvidePremiumNewPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvidePremiumPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideProfileInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideProfilePresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideProgressInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideProgressPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideQuizInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideQuizPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideQuizResultInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideQuizResultPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideQuizReverseStepInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideQuizReverseStepPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideQuizStepInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideQuizStepPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRatingInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRatingPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRegisterInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideRegisterPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideResetPasswordInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideResetPasswordPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideSchedulerProviderFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideSearchWordInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideSearchWordPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideSettingsInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideSettingsPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideShowWordInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideShowWordPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideStudyInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideStudyPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideStudyResultInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideStudyResultPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideStudyStepInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideStudyStepPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideSynonymInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideSynonymPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideTestInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideTestPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideTestResultInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideTestResultPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideTourInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideTourPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideTtsInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideTtsPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideUnitsInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideUnitsPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideWeeklyQuizInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideWeeklyQuizPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideWordDetailsInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideWordDetailsPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideWriteInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideWritePresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideWriteResultInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideWriteResultPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideWriteStepInteractorFactory;
import com.valvidor.vocabbuilder.injection.module.ProvideWriteStepPresenterFactory;
import com.valvidor.vocabbuilder.injection.module.QuizReverseStepModule;
import com.valvidor.vocabbuilder.injection.module.SearchWordModule;
import com.valvidor.vocabbuilder.injection.module.StudyStepModule;
import com.valvidor.vocabbuilder.injection.module.TtsModule;
import com.valvidor.vocabbuilder.injection.module.WriteModule;
import com.valvidor.vocabbuilder.injection.module.WriteResultModule;
import com.valvidor.vocabbuilder.injection.module.WriteStepModule;
import com.valvidor.vocabbuilder.ui.hard_words.PrivaFenActivity;
import com.valvidor.vocabbuilder.ui.hard_words.hard_words_new.PrivaFenFragment;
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
import com.valvidor.vocabbuilder.ui.other.hard_word_notification_dialog.RaltaRixNotificationActivity;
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

import addwordfromsearch.AddWordFromSearchPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import prestudy.PreStudyPresenterFactory;

import javax.inject.Provider;

import testresult.TestResultPresenterFactory;

import units.UnitsInteractorFactory;
import units.UnitsMvpInteractor;

import app.privafen.PrivaFenPresenterFactory;

import app.auth.LoginMvpPresenter;

import home.HomeInteractorFactory;
import home.HomeMvpInteractor;
import home.HomePresenterFactory;
import home.HomeMvpPresenter;
import home.HomeMvpView;

import leaderboard.LeaderboardPresenterFactory;

import paketler.PaketlerMvpInteractor;
import paketler.PaketlerPresenterFactory;

import addword.AddWordPresenterFactory;
import addword.AddWordMvpPresenter;
import addword.AddWordMvpView;

import weeklyquiz.WeeklyQuizPresenterFactory;

import lookupword.LookUpWordMvpPresenter;
import lookupword.LookUpWordMvpView;
import lookupword.LookUpWordInteractorFactory;
import lookupword.LookUpWordPresenterFactory;

import market.MarketMvpView;

import combinedstudy.CombinedStudyMvpInteractor;
import combinedstudy.CombinedStudyMvpPresenter;
import combinedstudy.CombinedStudyMvpView;

/**
 * Injects presenters, a TTS presenter and layout managers into screens, using services it gets
 * from an AppComponent. Presenters held by DoubleCheck providers are created once per instance of
 * this class. Every screen injected by the same instance therefore receives the same presenter
 * object, and any state that presenter holds.
 */
public final class AppComponent2 implements ActivityComponent {
    /**
     * Each screen has up to four fields here: an interactor factory, a memoized interactor
     * provider, a presenter factory and a memoized presenter provider. Every field is assigned in
     * the initialize methods and, in this class, only read afterwards.
     */
    private com.valvidor.vocabbuilder.ui.quiz.QuizPresenterFactory quizPresenterFactory;
    private Provider<AddWordMvpPresenter<AddWordMvpView, addword.AddWordMvpInteractor>> addWordPresenterProvider;
    private Provider<help.HelpMvpPresenter<Object, help.HelpMvpInteractor>> helpPresenterProvider;
    private QuizReverseStepPresenterFactory quizReverseStepPresenterFactory;
    private Provider<com.valvidor.vocabbuilder.ui.quiz.QuizMvpPresenter<quiz.QuizMvpView, quiz.QuizMvpInteractor>> quizPresenterProvider;
    private prestudy.PreStudyInteractorFactory preStudyInteractorFactory;
    private device.DeviceHelperFactory deviceHelperProvider;
    private Provider<quizreversestep.QuizReverseStepMvpPresenter<quizreversestep.QuizReverseStepMvpView, quizreversestep.QuizReverseStepMvpInteractor>> quizReverseStepPresenterProvider;
    private test.TestInteractorFactory testInteractorFactory;
    private Provider<prestudy.PreStudyMvpInteractor> preStudyInteractorProvider;
    private HomeInteractorFactory homeInteractorFactory;
    private writestep.WriteStepInteractorFactory writeStepInteractorFactory;
    private Provider<test.TestMvpInteractor> testInteractorProvider;
    private PreStudyPresenterFactory preStudyPresenterFactory;
    private Provider<HomeMvpInteractor> homeInteractorProvider;
    private Provider<writestep.WriteStepMvpInteractor> writeStepInteractorProvider;
    private com.valvidor.vocabbuilder.ui.test.TestPresenterFactory testPresenterFactory;
    private Provider<prestudy.PreStudyMvpPresenter<prestudy.PreStudyMvpView, prestudy.PreStudyMvpInteractor>> preStudyPresenterProvider;
    private HomePresenterFactory homePresenterFactory;
    private writestep.WriteStepPresenterFactory writeStepPresenterFactory;
    private Provider<com.valvidor.vocabbuilder.ui.test.TestMvpPresenter<test.TestMvpView, test.TestMvpInteractor>> testPresenterProvider;
    private testresult.TestResultInteractorFactory testResultInteractorFactory;
    private Provider<HomeMvpPresenter<HomeMvpView, HomeMvpInteractor>> homePresenterProvider;
    private Provider<writestep.WriteStepMvpPresenter<Object, writestep.WriteStepMvpInteractor>> writeStepPresenterProvider;
    private market.MarketInteractorFactory marketInteractorFactory;
    private Provider<testresult.TestResultMvpInteractor> testResultInteractorProvider;
    private feedback.FeedbackInteractorFactory feedbackInteractorFactory;
    private LookUpWordInteractorFactory lookUpWordInteractorFactory;
    private Provider<market.MarketMvpInteractor> marketInteractorProvider;
    private TestResultPresenterFactory testResultPresenterFactory;
    private Provider<feedback.FeedbackMvpInteractor> feedbackInteractorProvider;
    private Provider<lookupword.LookUpWordMvpInteractor> lookUpWordInteractorProvider;
    private market.MarketPresenterFactory marketPresenterFactory;
    private Provider<testresult.TestResultMvpPresenter<testresult.TestResultMvpView, testresult.TestResultMvpInteractor>> testResultPresenterProvider;
    private addworddialog.AddWordDialogInteractorFactory addWordDialogInteractorFactory;
    private LookUpWordPresenterFactory lookUpWordPresenterFactory;
    private Provider<market.MarketMvpPresenter<MarketMvpView, market.MarketMvpInteractor>> marketPresenterProvider;
    private studyresult.StudyResultInteractorFactory studyResultInteractorFactory;
    private Provider<addworddialog.AddWordDialogMvpInteractor> addWordDialogInteractorProvider;
    private Provider<LookUpWordMvpPresenter<LookUpWordMvpView, lookupword.LookUpWordMvpInteractor>> lookUpWordPresenterProvider;
    private rating.RatingInteractorFactory ratingInteractorFactory;
    private Provider<studyresult.StudyResultMvpInteractor> studyResultInteractorProvider;
    private editword.EditWordInteractorFactory editWordInteractorFactory;
    private write.WriteInteractorFactory writeInteractorFactory;
    private Provider<rating.RatingMvpInteractor> ratingInteractorProvider;
    private studyresult.StudyResultPresenterFactory studyResultPresenterFactory;
    private Provider<editword.EditWordMvpInteractor> editWordInteractorProvider;
    private Provider<write.WriteMvpInteractor> writeInteractorProvider;
    private MessagingServiceProvider messagingServiceProvider;
    private Provider<studyresult.StudyResultMvpPresenter<studyresult.StudyResultMvpView, studyresult.StudyResultMvpInteractor>> studyResultPresenterProvider;
    private editword.EditWordPresenterFactory editWordPresenterFactory;
    private write.WritePresenterFactory writePresenterFactory;
    private messaging.MessagingHelperFactory messagingHelperProvider;
    private synonym.SynonymInteractorFactory synonymInteractorFactory;
    private Provider<editword.EditWordMvpPresenter<editword.EditWordMvpView, editword.EditWordMvpInteractor>> editWordPresenterProvider;
    private Provider<write.WriteMvpPresenter<write.WriteMvpView, write.WriteMvpInteractor>> writePresenterProvider;
    private notifications.NotificationsInteractorFactory notificationsInteractorFactory;
    private Provider<synonym.SynonymMvpInteractor> synonymInteractorProvider;
    private UnitsInteractorFactory unitsInteractorFactory;
    private addwordfromsearch.AddWordFromSearchInteractorFactory addWordFromSearchInteractorFactory;
    private Provider<notifications.NotificationsMvpInteractor> notificationsInteractorProvider;
    private com.valvidor.vocabbuilder.injection.module.SynonymPresenterFactory synonymPresenterFactory;
    private Provider<UnitsMvpInteractor> unitsInteractorProvider;
    private Provider<addwordfromsearch.AddWordFromSearchMvpInteractor> addWordFromSearchInteractorProvider;
    private notifications.NotificationsPresenterFactory notificationsPresenterFactory;
    private Provider<com.valvidor.vocabbuilder.ui.synonym.SynonymMvpPresenter<synonym.SynonymMvpView, synonym.SynonymMvpInteractor>> synonymPresenterProvider;
    private units.UnitsPresenterFactory unitsPresenterFactory;
    private AddWordFromSearchPresenterFactory addWordFromSearchPresenterFactory;
    private Provider<notifications.NotificationsMvpPresenter<notifications.NotificationsMvpView, notifications.NotificationsMvpInteractor>> notificationsPresenterProvider;
    private app.privafen.PrivaFenInteractorFactory privaFenInteractorFactory;
    private Provider<units.UnitsMvpPresenter<units.UnitsMvpView, UnitsMvpInteractor>> unitsPresenterProvider;
    private Provider<addwordfromsearch.AddWordFromSearchMvpPresenter<addwordfromsearch.AddWordFromSearchMvpView, addwordfromsearch.AddWordFromSearchMvpInteractor>> addWordFromSearchPresenterProvider;
    private weeklyquiz.WeeklyQuizInteractorFactory weeklyQuizInteractorFactory;
    private Provider<privafen.PrivaFenMvpInteractor> privaFenInteractorProvider;
    private hardwordnotification.RaltaRixNotificationInteractorFactory raltaRixNotificationInteractorFactory;
    private getimage.GetImageInteractorFactory getImageInteractorFactory;
    private Provider<weeklyquiz.WeeklyQuizMvpInteractor> weeklyQuizInteractorProvider;
    private PrivaFenPresenterFactory privaFenPresenterFactory;
    private Provider<hardwordnotification.RaltaRixNotificationMvpInteractor> raltaRixNotificationInteractorProvider;
    private Provider<getimage.GetImageMvpInteractor> getImageInteractorProvider;
    private WeeklyQuizPresenterFactory weeklyQuizPresenterFactory;
    private Provider<privafen.PrivaFenMvpPresenter<privafen.PrivaFenMvpView, privafen.PrivaFenMvpInteractor>> privaFenPresenterProvider;
    private hardwordnotification.RaltaRixNotificationPresenterFactory raltaRixNotificationPresenterFactory;
    private getimage.GetImagePresenterFactory getImagePresenterFactory;
    private Provider<weeklyquiz.WeeklyQuizMvpPresenter<weeklyquiz.WeeklyQuizMvpView, weeklyquiz.WeeklyQuizMvpInteractor>> weeklyQuizPresenterProvider;
    private firststep.FirstStepInteractorFactory firstStepInteractorFactory;
    private Provider<hardwordnotification.RaltaRixNotificationMvpPresenter<hardwordnotification.RaltaRixNotificationMvpView, hardwordnotification.RaltaRixNotificationMvpInteractor>> raltaRixNotificationPresenterProvider;
    private Provider<getimage.GetImageMvpPresenter<Object, getimage.GetImageMvpInteractor>> getImagePresenterProvider;
    private register.RegisterInteractorFactory registerInteractorFactory;
    private Provider<firststep.FirstStepMvpInteractor> firstStepInteractorProvider;
    private app.progress.ProgressInteractorFactory progressInteractorFactory;
    private referral.ReferralInteractorFactory referralInteractorFactory;
    private Provider<register.RegisterMvpInteractor> registerInteractorProvider;
    private firststep.FirstStepPresenterFactory firstStepPresenterFactory;
    private Provider<progress.ProgressMvpInteractor> progressInteractorProvider;
    private Provider<referral.ReferralMvpInteractor> referralInteractorProvider;
    private register.RegisterPresenterFactory registerPresenterFactory;
    private Provider<firststep.FirstStepMvpPresenter<firststep.FirstStepMvpView, firststep.FirstStepMvpInteractor>> firstStepPresenterProvider;
    private app.progress.ProgressPresenterFactory progressPresenterFactory;
    private referral.ReferralPresenterFactory referralPresenterFactory;
    private Provider<register.RegisterMvpPresenter<register.RegisterMvpView, register.RegisterMvpInteractor>> registerPresenterProvider;
    private tour.TourInteractorFactory tourInteractorFactory;
    private Provider<progress.ProgressMvpPresenter<progress.ProgressMvpView, progress.ProgressMvpInteractor>> progressPresenterProvider;
    private Provider<referral.ReferralMvpPresenter<Object, referral.ReferralMvpInteractor>> referralPresenterProvider;
    private ActivityModule activityModule;
    private app.login.LoginInteractorFactory loginInteractorFactory;
    private Provider<tour.TourMvpInteractor> tourInteractorProvider;
    private searchword.SearchWordInteractorFactory searchWordInteractorFactory;
    private writeresult.WriteResultInteractorFactory writeResultInteractorFactory;
    private ContextProvider contextProvider;
    private Provider<login.LoginMvpInteractor> loginInteractorProvider;
    private tour.TourPresenterFactory tourPresenterFactory;
    private Provider<searchword.SearchWordMvpInteractor> searchWordInteractorProvider;
    private Provider<writeresult.WriteResultMvpInteractor> writeResultInteractorProvider;
    private PrefsProvider preferencesHelperProvider;
    private login.LoginPresenterFactory loginPresenterFactory;
    private Provider<tour.TourMvpPresenter<Object, tour.TourMvpInteractor>> tourPresenterProvider;
    private searchword.SearchWordPresenterFactory searchWordPresenterFactory;
    private writeresult.WriteResultPresenterFactory writeResultPresenterFactory;
    private NetworkProvider apiHelperProvider;
    private Provider<LoginMvpPresenter<app.auth.LoginMvpView, login.LoginMvpInteractor>> loginPresenterProvider;
    private resetpassword.ResetPasswordInteractorFactory resetPasswordInteractorFactory;
    private Provider<searchword.SearchWordMvpPresenter<searchword.SearchWordMvpView, searchword.SearchWordMvpInteractor>> searchWordPresenterProvider;
    private Provider<writeresult.WriteResultMvpPresenter<writeresult.WriteResultMvpView, writeresult.WriteResultMvpInteractor>> writeResultPresenterProvider;
    private WordDaoProvider wordDaoProvider;
    private paketler.PaketlerInteractorFactory paketlerInteractorFactory;
    private Provider<resetpassword.ResetPasswordMvpInteractor> resetPasswordInteractorProvider;
    private showword.ShowWordInteractorFactory showWordInteractorFactory;
    private premiumnew.PremiumNewInteractorFactory premiumNewInteractorFactory;
    private PaketDaoProvider paketDaoProvider;
    private Provider<PaketlerMvpInteractor> paketlerInteractorProvider;
    private resetpassword.ResetPasswordPresenterFactory resetPasswordPresenterFactory;
    private Provider<showword.ShowWordMvpInteractor> showWordInteractorProvider;
    private Provider<premiumnew.PremiumNewMvpInteractor> premiumNewInteractorProvider;
    private PaketRepositoryFactory paketRepositoryProvider;
    private PaketlerPresenterFactory paketlerPresenterFactory;
    private Provider<resetpassword.ResetPasswordMvpPresenter<resetpassword.ResetPasswordMvpView, resetpassword.ResetPasswordMvpInteractor>> resetPasswordPresenterProvider;
    private showword.ShowWordPresenterFactory showWordPresenterFactory;
    private premiumnew.PremiumNewPresenterFactory premiumNewPresenterFactory;
    private UnitDaoProvider unitDaoProvider;
    private Provider<paketler.PaketlerMvpPresenter<paketler.PaketlerMvpView, PaketlerMvpInteractor>> paketlerPresenterProvider;
    private profile.ProfileInteractorFactory profileInteractorFactory;
    private Provider<showword.ShowWordMvpPresenter<showword.ShowWordMvpView, showword.ShowWordMvpInteractor>> showWordPresenterProvider;
    private Provider<premiumnew.PremiumNewMvpPresenter<Object, premiumnew.PremiumNewMvpInteractor>> premiumNewPresenterProvider;
    private com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRepositoryFactory unitRepositoryProvider;
    private leaderboard.LeaderboardInteractorFactory leaderboardInteractorFactory;
    private Provider<profile.ProfileMvpInteractor> profileInteractorProvider;
    private worddetails.WordDetailsInteractorFactory wordDetailsInteractorFactory;
    private tts.TtsInteractorFactory ttsInteractorFactory;
    private Provider<leaderboard.LeaderboardMvpInteractor> leaderboardInteractorProvider;
    private app.profile.ProfilePresenterFactory profilePresenterFactory;
    private Provider<worddetails.WordDetailsMvpInteractor> wordDetailsInteractorProvider;
    private Provider<tts.TtsMvpInteractor> ttsInteractorProvider;
    private LeaderboardPresenterFactory leaderboardPresenterFactory;
    private Provider<app.profile.ProfileMvpPresenter<app.profile.ProfileMvpView, profile.ProfileMvpInteractor>> profilePresenterProvider;
    private worddetails.WordDetailsPresenterFactory wordDetailsPresenterFactory;
    private ProvideSchedulerProviderFactory provideSchedulerProvider;
    private Provider<leaderboard.LeaderboardMvpPresenter<leaderboard.LeaderboardMvpView, leaderboard.LeaderboardMvpInteractor>> leaderboardPresenterProvider;
    private editprofile.EditProfileInteractorFactory editProfileInteractorFactory;
    private Provider<worddetails.WordDetailsMvpPresenter<worddetails.WordDetailsMvpView, worddetails.WordDetailsMvpInteractor>> wordDetailsPresenterProvider;
    private ProvideCompositeDisposableFactory provideCompositeDisposableProvider;
    private hardwordsnew.PrivaFenNewInteractorFactory privaFenNewInteractorFactory;
    private Provider<editprofile.EditProfileMvpInteractor> editProfileInteractorProvider;
    private combinedstudy.CombinedStudyInteractorFactory combinedStudyInteractorFactory;
    private tts.TtsPresenterFactory ttsPresenterFactory;
    private hardwordsnew.PrivaFenNewPresenterFactory privaFenNewPresenterFactory;
    private editprofile.EditProfilePresenterFactory editProfilePresenterFactory;
    private Provider<CombinedStudyMvpInteractor> combinedStudyInteractorProvider;
    private Provider<tts.TtsMvpPresenter<tts.TtsMvpView, tts.TtsMvpInteractor>> ttsPresenterProvider;
    private Provider<hardwordsnew.PrivaFenNewMvpPresenter<hardwordsnew.PrivaFenNewMvpView, hardwordsnew.PrivaFenNewMvpInteractor>> privaFenNewPresenterProvider;
    private Provider<editprofile.EditProfileMvpPresenter<editprofile.EditProfileMvpView, editprofile.EditProfileMvpInteractor>> editProfilePresenterProvider;
    private combinedstudy.CombinedStudyPresenterFactory combinedStudyPresenterFactory;
    private AnalyticsManagerProvider analyticsManagerProvider;
    private quizresult.QuizResultInteractorFactory quizResultInteractorFactory;
    private settings.SettingsInteractorFactory settingsInteractorFactory;
    private Provider<CombinedStudyMvpPresenter<CombinedStudyMvpView, CombinedStudyMvpInteractor>> combinedStudyPresenterProvider;
    private analytics.AnalyticsHelperFactory analyticsHelperProvider;
    private Provider<quizresult.QuizResultMvpInteractor> quizResultInteractorProvider;
    private Provider<settings.SettingsMvpInteractor> settingsInteractorProvider;
    private quizstep.QuizStepInteractorFactory quizStepInteractorFactory;
    private AudioManagerProvider audioManagerProvider;
    private quizresult.QuizResultPresenterFactory quizResultPresenterFactory;
    private ui.settings.SettingsPresenterFactory settingsPresenterFactory;
    private Provider<quizstep.QuizStepMvpInteractor> quizStepInteractorProvider;
    private audio.AudioHelperFactory audioHelperProvider;
    private Provider<quizresult.QuizResultMvpPresenter<quizresult.QuizResultMvpView, quizresult.QuizResultMvpInteractor>> quizResultPresenterProvider;
    private Provider<settings.SettingsMvpPresenter<Object, settings.SettingsMvpInteractor>> settingsPresenterProvider;
    private quizstep.QuizStepPresenterFactory quizStepPresenterFactory;
    private study.StudyInteractorFactory studyInteractorFactory;
    private addpackage.AddPackageInteractorFactory addPackageInteractorFactory;
    private premium.PremiumInteractorFactory premiumInteractorFactory;
    private Provider<quizstep.QuizStepMvpPresenter<quizstep.QuizStepMvpView, quizstep.QuizStepMvpInteractor>> quizStepPresenterProvider;
    private Provider<study.StudyMvpInteractor> studyInteractorProvider;
    private Provider<addpackage.AddPackageMvpInteractor> addPackageInteractorProvider;
    private Provider<premium.PremiumMvpInteractor> premiumInteractorProvider;
    private studystep.StudyStepInteractorFactory studyStepInteractorFactory;
    private com.valvidor.vocabbuilder.ui.study.StudyPresenterFactory studyPresenterFactory;
    private addpackage.AddPackagePresenterFactory addPackagePresenterFactory;
    private premium.PremiumPresenterFactory premiumPresenterFactory;
    private Provider<studystep.StudyStepMvpInteractor> studyStepInteractorProvider;
    private Provider<com.valvidor.vocabbuilder.ui.study.StudyMvpPresenter<study.StudyMvpView, study.StudyMvpInteractor>> studyPresenterProvider;
    private Provider<addpackage.AddPackageMvpPresenter<addpackage.AddPackageMvpView, addpackage.AddPackageMvpInteractor>> addPackagePresenterProvider;
    private Provider<premium.PremiumMvpPresenter<Object, premium.PremiumMvpInteractor>> premiumPresenterProvider;
    private studystep.StudyStepPresenterFactory studyStepPresenterFactory;
    private ProvideGsonFactory provideGsonProvider;
    private addword.AddWordInteractorFactory addWordInteractorFactory;
    private help.HelpInteractorFactory helpInteractorFactory;
    private Provider<studystep.StudyStepMvpPresenter<studystep.StudyStepMvpView, studystep.StudyStepMvpInteractor>> studyStepPresenterProvider;
    private app.quiz.QuizInteractorFactory quizInteractorFactory;
    private Provider<addword.AddWordMvpInteractor> addWordInteractorProvider;
    private Provider<help.HelpMvpInteractor> helpInteractorProvider;
    private quizreversestep.QuizReverseStepInteractorFactory quizReverseStepInteractorFactory;
    private Provider<quiz.QuizMvpInteractor> quizInteractorProvider;
    private AddWordPresenterFactory addWordPresenterFactory;
    private help.HelpPresenterFactory helpPresenterFactory;
    private Provider<quizreversestep.QuizReverseStepMvpInteractor> quizReverseStepInteractorProvider;

    /**
     * The presenter comes from a memoized provider and is shared by every LookUpWordFragment this
     * component injects. The layout manager is requested anew on each injection.
     */
    @CanIgnoreReturnValue
    private LookUpWordFragment injectLookUpWordFragment(LookUpWordFragment fragment) {
        com.valvidor.vocabbuilder.ui.study.look_up_word_fragment.LookUpWordFragment_MembersInjector.injectPresenter(fragment, lookUpWordPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.study.look_up_word_fragment.LookUpWordFragment_MembersInjector.injectLayoutManager(fragment, linearLayoutManager());
        return fragment;
    }

    /**
     * Shared market presenter with a layout manager requested for this activity only. The return
     * value is the same object that was passed in, so callers may ignore it.
     */
    @CanIgnoreReturnValue
    private MarketActivity injectMarketActivity(MarketActivity activity) {
        com.valvidor.vocabbuilder.ui.market.MarketActivity_MembersInjector.injectPresenter(activity, marketPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.market.MarketActivity_MembersInjector.injectLayoutManager(activity, linearLayoutManager());
        return activity;
    }

    /**
     * Notifications presenter is memoized. Its interactor also holds the messaging helper.
     */
    @CanIgnoreReturnValue
    private NotificationsActivity injectNotificationsActivity(NotificationsActivity activity) {
        com.valvidor.vocabbuilder.ui.notifications.NotificationsActivity_MembersInjector.injectPresenter(activity, notificationsPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.notifications.NotificationsActivity_MembersInjector.injectLayoutManager(activity, linearLayoutManager());
        return activity;
    }

    /**
     * Layout manager first, then the shared presenter. Both are in place by the time this method
     * returns.
     */
    @CanIgnoreReturnValue
    private PaketlerFragment injectPaketlerFragment(PaketlerFragment fragment) {
        com.valvidor.vocabbuilder.ui.home.fragment_paketler.PaketlerFragment_MembersInjector.injectLayoutManager(fragment, linearLayoutManager());
        com.valvidor.vocabbuilder.ui.home.fragment_paketler.PaketlerFragment_MembersInjector.injectPresenter(fragment, paketlerPresenterProvider.get());
        return fragment;
    }

    /**
     * Same two members as PaketlerFragment; the pre-study presenter is memoized for the
     * component's lifetime.
     */
    @CanIgnoreReturnValue
    private PreStudyActivity injectPreStudyActivity(PreStudyActivity activity) {
        com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivity_MembersInjector.injectLayoutManager(activity, linearLayoutManager());
        com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivity_MembersInjector.injectPresenter(activity, preStudyPresenterProvider.get());
        return activity;
    }

    /**
     * Sets only the presenter; PremiumActivity gets no layout manager from this component.
     */
    @CanIgnoreReturnValue
    private PremiumActivity injectPremiumActivity(PremiumActivity activity) {
        com.valvidor.vocabbuilder.ui.premium.PremiumActivity_MembersInjector.injectPresenter(activity, premiumPresenterProvider.get());
        return activity;
    }

    /**
     * Presenter comes from premiumNewModule's binding, wired in initialize3.
     */
    @CanIgnoreReturnValue
    private PremiumActivityNew injectPremiumActivityNew(PremiumActivityNew activity) {
        com.valvidor.vocabbuilder.ui.premium_new.PremiumActivityNew_MembersInjector.injectPresenter(activity, premiumNewPresenterProvider.get());
        return activity;
    }

    /**
     * Profile presenter is memoized; its interactor reads preferences, the network and the
     * WordDao.
     */
    @CanIgnoreReturnValue
    private ProfileActivity injectProfileActivity(ProfileActivity activity) {
        com.valvidor.vocabbuilder.ui.user.profile.ProfileActivity_MembersInjector.injectPresenter(activity, profilePresenterProvider.get());
        return activity;
    }

    /**
     * The layout manager is requested fresh, while the progress presenter is shared across
     * injections.
     */
    @CanIgnoreReturnValue
    private ProgressFragment injectProgressFragment(ProgressFragment fragment) {
        com.valvidor.vocabbuilder.ui.home.fragment_progress.ProgressFragment_MembersInjector.injectLayoutManager(fragment, linearLayoutManager());
        com.valvidor.vocabbuilder.ui.home.fragment_progress.ProgressFragment_MembersInjector.injectPresenter(fragment, progressPresenterProvider.get());
        return fragment;
    }

    @CanIgnoreReturnValue
    private QuizActivity injectQuizActivity(QuizActivity activity) {
        // The base-class TTS presenter is set before QuizActivity's own presenter, following the
        // class hierarchy. Both come from memoized providers, so re-injecting returns the same two
        // objects.
        com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity_MembersInjector.injectTtsPresenter(activity, ttsPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.quiz.QuizActivity_MembersInjector.injectPresenter(activity, quizPresenterProvider.get());
        return activity;
    }

    /**
     * Receives the quiz-step presenter, which has its own interactor and isn't the one
     * QuizActivity receives.
     */
    @CanIgnoreReturnValue
    private QuizFragment injectQuizFragment(QuizFragment fragment) {
        com.valvidor.vocabbuilder.ui.study_combined.fragments.quiz.QuizFragment_MembersInjector.injectPresenter(fragment, quizStepPresenterProvider.get());
        return fragment;
    }

    /**
     * Quiz-result presenter is memoized like the others.
     */
    @CanIgnoreReturnValue
    private QuizResultActivity injectQuizResultActivity(QuizResultActivity activity) {
        com.valvidor.vocabbuilder.ui.quiz_result.QuizResultActivity_MembersInjector.injectPresenter(activity, quizResultPresenterProvider.get());
        return activity;
    }

    /**
     * Receives the quiz-reverse-step presenter from quizReverseStepModule.
     */
    @CanIgnoreReturnValue
    private QuizReverseFragment injectQuizReverseFragment(QuizReverseFragment fragment) {
        com.valvidor.vocabbuilder.ui.study_combined.fragments.quiz_reverse.QuizReverseFragment_MembersInjector.injectPresenter(fragment, quizReverseStepPresenterProvider.get());
        return fragment;
    }

    /**
     * Unlike most screens, this dialog gets a new presenter on every injection, built by
     * ratingMvpPresenter().
     */
    @CanIgnoreReturnValue
    private RatingDialog injectRatingDialog(RatingDialog dialog) {
        com.valvidor.vocabbuilder.ui.home.rating_dialog.RatingDialog_MembersInjector.injectPresenter(dialog, ratingMvpPresenter());
        return dialog;
    }

    /**
     * Presenter comes from the referral package's module binding.
     */
    @CanIgnoreReturnValue
    private ReferralActivity injectReferralActivity(ReferralActivity activity) {
        com.valvidor.vocabbuilder.ui.home.referral.dem.ReferralActivity_MembersInjector.injectPresenter(activity, referralPresenterProvider.get());
        return activity;
    }

    /**
     * Register presenter is memoized. Its interactor takes only preferences and the network
     * helper.
     */
    @CanIgnoreReturnValue
    private RegisterActivity injectRegisterActivity(RegisterActivity activity) {
        com.valvidor.vocabbuilder.ui.user.register.RegisterActivity_MembersInjector.injectPresenter(activity, registerPresenterProvider.get());
        return activity;
    }

    /**
     * Reset-password presenter, shared across injections by this component.
     */
    @CanIgnoreReturnValue
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity activity) {
        com.valvidor.vocabbuilder.ui.user.password_reset.ResetPasswordActivity_MembersInjector.injectPresenter(activity, resetPasswordPresenterProvider.get());
        return activity;
    }

    /**
     * Layout manager first, then the shared search-word presenter.
     */
    @CanIgnoreReturnValue
    private SearchWordActivity injectSearchWordActivity(SearchWordActivity activity) {
        com.valvidor.vocabbuilder.ui.other.search_word.SearchWordActivity_MembersInjector.injectLayoutManager(activity, linearLayoutManager());
        com.valvidor.vocabbuilder.ui.other.search_word.SearchWordActivity_MembersInjector.injectPresenter(activity, searchWordPresenterProvider.get());
        return activity;
    }

    /**
     * Settings presenter comes from the ui.settings factory, not from the settings package.
     */
    @CanIgnoreReturnValue
    private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
        com.valvidor.vocabbuilder.ui.settings.SettingsActivity_MembersInjector.injectPresenter(activity, settingsPresenterProvider.get());
        return activity;
    }

    /**
     * Show-word presenter is memoized for the component's lifetime.
     */
    @CanIgnoreReturnValue
    private ShowWordFragment injectShowWordFragment(ShowWordFragment fragment) {
        com.valvidor.vocabbuilder.ui.quiz.dictionary_bottom.ShowWordFragment_MembersInjector.injectPresenter(fragment, showWordPresenterProvider.get());
        return fragment;
    }

    /**
     * TTS presenter first, then the study presenter. Both are shared with any other StudyActivity
     * this component injects.
     */
    @CanIgnoreReturnValue
    private StudyActivity injectStudyActivity(StudyActivity activity) {
        com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity_MembersInjector.injectTtsPresenter(activity, ttsPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.study.StudyActivity_MembersInjector.injectPresenter(activity, studyPresenterProvider.get());
        return activity;
    }

    /**
     * Receives the study-step presenter bound through studyStepModule, not StudyActivity's
     * presenter.
     */
    @CanIgnoreReturnValue
    private StudyFragment injectStudyFragment(StudyFragment fragment) {
        com.valvidor.vocabbuilder.ui.study_combined.fragments.study.StudyFragment_MembersInjector.injectPresenter(fragment, studyStepPresenterProvider.get());
        return fragment;
    }

    /**
     * Study-result presenter, shared across injections.
     */
    @CanIgnoreReturnValue
    private StudyResultActivity injectStudyResultActivity(StudyResultActivity activity) {
        com.valvidor.vocabbuilder.ui.study_result.StudyResultActivity_MembersInjector.injectPresenter(activity, studyResultPresenterProvider.get());
        return activity;
    }

    /**
     * Synonym presenter comes from the injection.module factory, not from the synonym package.
     */
    @CanIgnoreReturnValue
    private SynonymActivity injectSynonymActivity(SynonymActivity activity) {
        com.valvidor.vocabbuilder.ui.synonym.SynonymActivity_MembersInjector.injectPresenter(activity, synonymPresenterProvider.get());
        return activity;
    }

    /**
     * Sets only the TTS presenter. No other member of a TTSBaseActivity subclass is touched here.
     */
    @CanIgnoreReturnValue
    private TTSBaseActivity injectTTSBaseActivity(TTSBaseActivity activity) {
        com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity_MembersInjector.injectTtsPresenter(activity, ttsPresenterProvider.get());
        return activity;
    }

    /**
     * Starting point for creating the component. Builder.build() states which parts are required
     * and which get defaults.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * TTS presenter first, then the test presenter, both memoized.
     */
    @CanIgnoreReturnValue
    private TestActivity injectTestActivity(TestActivity activity) {
        com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity_MembersInjector.injectTtsPresenter(activity, ttsPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.test.TestActivity_MembersInjector.injectPresenter(activity, testPresenterProvider.get());
        return activity;
    }

    /**
     * Builds a new presenter on every call instead of going through a memoized provider. Each
     * AddWordDialog injection therefore gets its own presenter, with its own module call for a
     * scheduler provider and composite disposable. All of them share the one memoized
     * add-word-dialog interactor.
     */
    private addworddialog.AddWordDialogPresenter<addworddialog.AddWordDialogMvpView, addworddialog.AddWordDialogMvpInteractor> addWordDialogPresenter() {
        return addworddialog.AddWordDialogPresenterFactory.newInstance(addWordDialogInteractorProvider.get(), ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule));
    }

    /**
     * Test-result presenter is memoized like the others.
     */
    @CanIgnoreReturnValue
    private TestResultActivity injectTestResultActivity(TestResultActivity activity) {
        com.valvidor.vocabbuilder.ui.test_result.TestResultActivity_MembersInjector.injectPresenter(activity, testResultPresenterProvider.get());
        return activity;
    }

    /**
     * Rebuilt on every call, like the rating and add-word-dialog presenters. There is no presenter
     * provider field for feedback, so two FeedbackActivity injections never share a presenter,
     * though they share the memoized feedback interactor.
     */
    private feedback.FeedbackPresenter<feedback.FeedbackMvpView, feedback.FeedbackMvpInteractor> feedbackPresenter() {
        return feedback.FeedbackPresenterFactory.newInstance(feedbackInteractorProvider.get(), ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule));
    }

    /**
     * Tour presenter is shared across injections.
     */
    @CanIgnoreReturnValue
    private TourActivity injectTourActivity(TourActivity activity) {
        com.valvidor.vocabbuilder.ui.product_tour.TourActivity_MembersInjector.injectPresenter(activity, tourPresenterProvider.get());
        return activity;
    }

    /**
     * Not memoized, so every injection asks the module again instead of reusing one object. That
     * matters because a LinearLayoutManager can be attached to only one RecyclerView, and
     * RecyclerView rejects one that is already attached elsewhere. Caching this result would break
     * the second screen that asks for it. The Context here comes from ActivityModule, not from the
     * AppComponent's ContextProvider.
     */
    private LinearLayoutManager linearLayoutManager() {
        // One module supplies both the Context and the layout manager built from it.
        ActivityModule module = activityModule;
        return ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(module, ProvideContextFactory.provideContext(module));
    }

    /**
     * Presenter first, then a layout manager requested for this activity alone.
     */
    @CanIgnoreReturnValue
    private UnitsActivity injectUnitsActivity(UnitsActivity activity) {
        com.valvidor.vocabbuilder.ui.unit.delegate.UnitsActivity_MembersInjector.injectPresenter(activity, unitsPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.unit.delegate.UnitsActivity_MembersInjector.injectLayoutManager(activity, linearLayoutManager());
        return activity;
    }

    /**
     * Routes the concrete presenter through the module's binding, so the dialog receives whatever
     * that binding returns as its MvpPresenter. Each call starts from a newly built presenter.
     */
    private addworddialog.AddWordDialogMvpPresenter<addworddialog.AddWordDialogMvpView, addworddialog.AddWordDialogMvpInteractor> addWordDialogMvpPresenter() {
        return ProvideAddWordDialogPresenterFactory.provideAddWordDialogPresenter(activityModule, addWordDialogPresenter());
    }

    /**
     * Weekly-quiz presenter is memoized; its interactor takes preferences, the network helper and
     * the WordDao.
     */
    @CanIgnoreReturnValue
    private WeeklyQuizActivity injectWeeklyQuizActivity(WeeklyQuizActivity activity) {
        com.valvidor.vocabbuilder.ui.weekly_quiz.WeeklyQuizActivity_MembersInjector.injectPresenter(activity, weeklyQuizPresenterProvider.get());
        return activity;
    }

    /**
     * A new rating presenter per call, passed through the module's binding; RatingDialog is the
     * only caller.
     */
    private rating.RatingMvpPresenter<rating.RatingMvpView, rating.RatingMvpInteractor> ratingMvpPresenter() {
        return ProvideRatingPresenterFactory.provideRatingPresenter(activityModule, ratingPresenter());
    }

    /**
     * Word-details presenter is shared across injections by this component.
     */
    @CanIgnoreReturnValue
    private WordDetailsFragment injectWordDetailsFragment(WordDetailsFragment fragment) {
        com.valvidor.vocabbuilder.ui.study.add_word_fragment.WordDetailsFragment_MembersInjector.injectPresenter(fragment, wordDetailsPresenterProvider.get());
        return fragment;
    }

    /**
     * Each call gets a fresh scheduler provider and composite disposable from activityModule, so
     * disposing one dialog's subscriptions can't affect another's. The interactor is the shared,
     * memoized one.
     */
    private rating.RatingPresenter<rating.RatingMvpView, rating.RatingMvpInteractor> ratingPresenter() {
        return rating.RatingPresenterFactory.newInstance(ratingInteractorProvider.get(), ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule));
    }

    /**
     * TTS presenter first, then the write presenter from writeModule's binding.
     */
    @CanIgnoreReturnValue
    private WriteActivity injectWriteActivity(WriteActivity activity) {
        com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity_MembersInjector.injectTtsPresenter(activity, ttsPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.write.WriteActivity_MembersInjector.injectPresenter(activity, writePresenterProvider.get());
        return activity;
    }

    // Wires the app component's dependencies and each screen's interactor and presenter providers.
    private void initialize(Builder builder) {
        // Order matters in every line below. Each create call reads fields assigned above it, and
        // a field still unset at that point would be captured as null. For example,
        // paketRepositoryProvider needs paketDaoProvider, and ttsPresenterFactory needs
        // ttsInteractorProvider, provideSchedulerProvider and provideCompositeDisposableProvider.
        // These wrappers keep only a reference to the AppComponent. Nothing is fetched from it
        // until some get() call, so building this component doesn't yet read preferences, call the
        // network or open a DAO.
        contextProvider = new ContextProvider(builder.appComponent);
        preferencesHelperProvider = new PrefsProvider(builder.appComponent);
        apiHelperProvider = new NetworkProvider(builder.appComponent);
        wordDaoProvider = new WordDaoProvider(builder.appComponent);
        paketDaoProvider = new PaketDaoProvider(builder.appComponent);
        // Built from the DAO provider rather than from a DAO, so the PaketDao is looked up only
        // when a repository is first requested.
        paketRepositoryProvider = PaketRepositoryFactory.create(paketDaoProvider);
        unitDaoProvider = new UnitDaoProvider(builder.appComponent);
        // Same pattern for units; unitDaoProvider has to be assigned on the line above or this
        // factory would capture null.
        unitRepositoryProvider = com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRepositoryFactory.create(unitDaoProvider);
        ttsInteractorFactory = tts.TtsInteractorFactory.create(contextProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider);
        // DoubleCheck keeps the first object returned by get() and hands it back on later calls.
        // Every screen injected by this component therefore shares one TTS interactor, and through
        // it one set of repositories captured at that moment.
        ttsInteractorProvider = DoubleCheck.provider(ProvideTtsInteractorFactory.create(builder.ttsModule, ttsInteractorFactory));
        // These two are not wrapped in DoubleCheck. Each presenter built below asks activityModule
        // again, so what it gets depends on that module method, not on any caching in this class.
        provideSchedulerProvider = ProvideSchedulerProviderFactory.create(builder.activityModule);
        provideCompositeDisposableProvider = ProvideCompositeDisposableFactory.create(builder.activityModule);
        ttsPresenterFactory = tts.TtsPresenterFactory.create(ttsInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        // Bound through ttsModule rather than activityModule. The six TTS-capable activities all
        // receive this single memoized presenter.
        ttsPresenterProvider = DoubleCheck.provider(ProvideTtsPresenterFactory.create(builder.ttsModule, ttsPresenterFactory));
        analyticsManagerProvider = new AnalyticsManagerProvider(builder.appComponent);
        // Not memoized, so whether AnalyticsHelper objects are shared depends on that factory, not
        // on this component. The same holds for audioHelperProvider, messagingHelperProvider and
        // deviceHelperProvider.
        analyticsHelperProvider = analytics.AnalyticsHelperFactory.create(analyticsManagerProvider);
        audioManagerProvider = new AudioManagerProvider(builder.appComponent);
        audioHelperProvider = audio.AudioHelperFactory.create(audioManagerProvider);
        studyInteractorFactory = study.StudyInteractorFactory.create(contextProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, unitRepositoryProvider, paketRepositoryProvider, analyticsHelperProvider, audioHelperProvider);
        studyInteractorProvider = DoubleCheck.provider(ProvideStudyInteractorFactory.create(builder.activityModule, studyInteractorFactory));
        studyPresenterFactory = com.valvidor.vocabbuilder.ui.study.StudyPresenterFactory.create(studyInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        studyPresenterProvider = DoubleCheck.provider(ProvideStudyPresenterFactory.create(builder.activityModule, studyPresenterFactory));
        // Gson is not memoized here either. Each interactor that takes provideGsonProvider
        // triggers its own module call when that interactor is built.
        provideGsonProvider = ProvideGsonFactory.create(builder.activityModule);
        quizInteractorFactory = app.quiz.QuizInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider, provideGsonProvider);
        quizInteractorProvider = DoubleCheck.provider(ProvideQuizInteractorFactory.create(builder.activityModule, quizInteractorFactory));
        quizPresenterFactory = com.valvidor.vocabbuilder.ui.quiz.QuizPresenterFactory.create(quizInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        quizPresenterProvider = DoubleCheck.provider(ProvideQuizPresenterFactory.create(builder.activityModule, quizPresenterFactory));
        testInteractorFactory = test.TestInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider, provideGsonProvider);
        testInteractorProvider = DoubleCheck.provider(ProvideTestInteractorFactory.create(builder.activityModule, testInteractorFactory));
        testPresenterFactory = com.valvidor.vocabbuilder.ui.test.TestPresenterFactory.create(testInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        testPresenterProvider = DoubleCheck.provider(ProvideTestPresenterFactory.create(builder.activityModule, testPresenterFactory));
        marketInteractorFactory = market.MarketInteractorFactory.create(provideGsonProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, unitRepositoryProvider, paketRepositoryProvider, analyticsHelperProvider);
        marketInteractorProvider = DoubleCheck.provider(ProvideMarketInteractorFactory.create(builder.activityModule, marketInteractorFactory));
        marketPresenterFactory = market.MarketPresenterFactory.create(marketInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        marketPresenterProvider = DoubleCheck.provider(ProvideMarketPresenterFactory.create(builder.activityModule, marketPresenterFactory));
        // Kept for the methods that build objects at injection time: linearLayoutManager() and the
        // rating, feedback and add-word-dialog presenters. The create calls in the three
        // initialize methods read builder.activityModule directly, so moving this line within the
        // constructor's run doesn't affect them.
        activityModule = builder.activityModule;
        ratingInteractorFactory = rating.RatingInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
        ratingInteractorProvider = DoubleCheck.provider(ProvideRatingInteractorFactory.create(builder.activityModule, ratingInteractorFactory));
        messagingServiceProvider = new MessagingServiceProvider(builder.appComponent);
        // Also passed to the home and progress interactors in initialize2, so it has to be
        // assigned in this first step.
        messagingHelperProvider = messaging.MessagingHelperFactory.create(messagingServiceProvider);
        notificationsInteractorFactory = notifications.NotificationsInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, messagingHelperProvider);
        notificationsInteractorProvider = DoubleCheck.provider(ProvideNotificationsInteractorFactory.create(builder.activityModule, notificationsInteractorFactory));
        notificationsPresenterFactory = notifications.NotificationsPresenterFactory.create(notificationsInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        notificationsPresenterProvider = DoubleCheck.provider(ProvideNotificationsPresenterFactory.create(builder.activityModule, notificationsPresenterFactory));
        weeklyQuizInteractorFactory = weeklyquiz.WeeklyQuizInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider);
        weeklyQuizInteractorProvider = DoubleCheck.provider(ProvideWeeklyQuizInteractorFactory.create(builder.activityModule, weeklyQuizInteractorFactory));
        weeklyQuizPresenterFactory = WeeklyQuizPresenterFactory.create(weeklyQuizInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        weeklyQuizPresenterProvider = DoubleCheck.provider(ProvideWeeklyQuizPresenterFactory.create(builder.activityModule, weeklyQuizPresenterFactory));
        registerInteractorFactory = register.RegisterInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
        registerInteractorProvider = DoubleCheck.provider(ProvideRegisterInteractorFactory.create(builder.activityModule, registerInteractorFactory));
        registerPresenterFactory = register.RegisterPresenterFactory.create(registerInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        registerPresenterProvider = DoubleCheck.provider(ProvideRegisterPresenterFactory.create(builder.activityModule, registerPresenterFactory));
        loginInteractorFactory = app.login.LoginInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
        loginInteractorProvider = DoubleCheck.provider(ProvideLoginInteractorFactory.create(builder.activityModule, loginInteractorFactory));
        loginPresenterFactory = login.LoginPresenterFactory.create(loginInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        loginPresenterProvider = DoubleCheck.provider(ProvideLoginPresenterFactory.create(builder.activityModule, loginPresenterFactory));
        paketlerInteractorFactory = paketler.PaketlerInteractorFactory.create(provideGsonProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, unitRepositoryProvider, paketRepositoryProvider, analyticsHelperProvider, audioHelperProvider);
        paketlerInteractorProvider = DoubleCheck.provider(ProvidePaketlerInteractorFactory.create(builder.activityModule, paketlerInteractorFactory));
        paketlerPresenterFactory = PaketlerPresenterFactory.create(paketlerInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        paketlerPresenterProvider = DoubleCheck.provider(ProvidePaketlerPresenterFactory.create(builder.activityModule, paketlerPresenterFactory));
        leaderboardInteractorFactory = leaderboard.LeaderboardInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
        leaderboardInteractorProvider = DoubleCheck.provider(ProvideLeaderboardInteractorFactory.create(builder.activityModule, leaderboardInteractorFactory));
        leaderboardPresenterFactory = LeaderboardPresenterFactory.create(leaderboardInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        leaderboardPresenterProvider = DoubleCheck.provider(ProvideLeaderboardPresenterFactory.create(builder.activityModule, leaderboardPresenterFactory));
        privaFenNewInteractorFactory = hardwordsnew.PrivaFenNewInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider);
        // Gets the interactor factory directly, with no DoubleCheck interactor provider between.
        // Because the presenter provider on the next line is memoized, the presenter asks for an
        // interactor only once.
        privaFenNewPresenterFactory = hardwordsnew.PrivaFenNewPresenterFactory.create(privaFenNewInteractorFactory, provideSchedulerProvider, provideCompositeDisposableProvider);
        // Bound through privaFenNewModule; PrivaFenFragment receives this presenter, separate
        // from the one PrivaFenActivity gets.
        privaFenNewPresenterProvider = DoubleCheck.provider(ProvidePrivaFenNewPresenterFactory.create(builder.privaFenNewModule, privaFenNewPresenterFactory));
        quizResultInteractorFactory = quizresult.QuizResultInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, unitRepositoryProvider, paketRepositoryProvider, analyticsHelperProvider);
        quizResultInteractorProvider = DoubleCheck.provider(ProvideQuizResultInteractorFactory.create(builder.activityModule, quizResultInteractorFactory));
        quizResultPresenterFactory = quizresult.QuizResultPresenterFactory.create(quizResultInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        quizResultPresenterProvider = DoubleCheck.provider(ProvideQuizResultPresenterFactory.create(builder.activityModule, quizResultPresenterFactory));
        addPackageInteractorFactory = addpackage.AddPackageInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider);
        addPackageInteractorProvider = DoubleCheck.provider(ProvideAddPackageInteractorFactory.create(builder.activityModule, addPackageInteractorFactory));
        addPackagePresenterFactory = addpackage.AddPackagePresenterFactory.create(addPackageInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        addPackagePresenterProvider = DoubleCheck.provider(ProvideAddPackagePresenterFactory.create(builder.activityModule, addPackagePresenterFactory));
        addWordInteractorFactory = addword.AddWordInteractorFactory.create(contextProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider);
        addWordInteractorProvider = DoubleCheck.provider(ProvideAddWordInteractorFactory.create(builder.activityModule, addWordInteractorFactory));
        addWordPresenterFactory = AddWordPresenterFactory.create(addWordInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        addWordPresenterProvider = DoubleCheck.provider(ProvideAddWordPresenterFactory.create(builder.activityModule, addWordPresenterFactory));
        preStudyInteractorFactory = prestudy.PreStudyInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider);
        preStudyInteractorProvider = DoubleCheck.provider(ProvidePreStudyInteractorFactory.create(builder.activityModule, preStudyInteractorFactory));
        preStudyPresenterFactory = PreStudyPresenterFactory.create(preStudyInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        preStudyPresenterProvider = DoubleCheck.provider(ProvidePreStudyPresenterFactory.create(builder.activityModule, preStudyPresenterFactory));
        testResultInteractorFactory = testresult.TestResultInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider);
        testResultInteractorProvider = DoubleCheck.provider(ProvideTestResultInteractorFactory.create(builder.activityModule, testResultInteractorFactory));
        testResultPresenterFactory = TestResultPresenterFactory.create(testResultInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        testResultPresenterProvider = DoubleCheck.provider(ProvideTestResultPresenterFactory.create(builder.activityModule, testResultPresenterFactory));
        studyResultInteractorFactory = studyresult.StudyResultInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider);
        studyResultInteractorProvider = DoubleCheck.provider(ProvideStudyResultInteractorFactory.create(builder.activityModule, studyResultInteractorFactory));
        studyResultPresenterFactory = studyresult.StudyResultPresenterFactory.create(studyResultInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        studyResultPresenterProvider = DoubleCheck.provider(ProvideStudyResultPresenterFactory.create(builder.activityModule, studyResultPresenterFactory));
        synonymInteractorFactory = synonym.SynonymInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, unitRepositoryProvider, paketRepositoryProvider, analyticsHelperProvider, audioHelperProvider);
        synonymInteractorProvider = DoubleCheck.provider(ProvideSynonymInteractorFactory.create(builder.activityModule, synonymInteractorFactory));
        synonymPresenterFactory = com.valvidor.vocabbuilder.injection.module.SynonymPresenterFactory.create(synonymInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        synonymPresenterProvider = DoubleCheck.provider(ProvideSynonymPresenterFactory.create(builder.activityModule, synonymPresenterFactory));
        privaFenInteractorFactory = app.privafen.PrivaFenInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider);
        privaFenInteractorProvider = DoubleCheck.provider(ProvidePrivaFenInteractorFactory.create(builder.activityModule, privaFenInteractorFactory));
        privaFenPresenterFactory = PrivaFenPresenterFactory.create(privaFenInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        privaFenPresenterProvider = DoubleCheck.provider(ProvidePrivaFenPresenterFactory.create(builder.activityModule, privaFenPresenterFactory));
        // Only the factory is built here. Its memoized provider and the first-step presenter are
        // wired at the start of initialize2, which reads this field.
        firstStepInteractorFactory = firststep.FirstStepInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
    }

    /**
     * Receives the write-step presenter, separate from WriteActivity's presenter.
     */
    @CanIgnoreReturnValue
    private WriteFragment injectWriteFragment(WriteFragment fragment) {
        com.valvidor.vocabbuilder.ui.study_combined.fragments.write.WriteFragment_MembersInjector.injectPresenter(fragment, writeStepPresenterProvider.get());
        return fragment;
    }

    private void initialize2(Builder builder) {
        // Reads firstStepInteractorFactory and the scheduler and disposable providers set in
        // initialize, so this method must run after it.
        firstStepInteractorProvider = DoubleCheck.provider(ProvideFirstStepInteractorFactory.create(builder.activityModule, firstStepInteractorFactory));
        firstStepPresenterFactory = firststep.FirstStepPresenterFactory.create(firstStepInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        firstStepPresenterProvider = DoubleCheck.provider(ProvideFirstStepPresenterFactory.create(builder.activityModule, firstStepPresenterFactory));
        tourInteractorFactory = tour.TourInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
        tourInteractorProvider = DoubleCheck.provider(ProvideTourInteractorFactory.create(builder.activityModule, tourInteractorFactory));
        tourPresenterFactory = tour.TourPresenterFactory.create(tourInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        tourPresenterProvider = DoubleCheck.provider(ProvideTourPresenterFactory.create(builder.activityModule, tourPresenterFactory));
        resetPasswordInteractorFactory = resetpassword.ResetPasswordInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
        resetPasswordInteractorProvider = DoubleCheck.provider(ProvideResetPasswordInteractorFactory.create(builder.activityModule, resetPasswordInteractorFactory));
        resetPasswordPresenterFactory = resetpassword.ResetPasswordPresenterFactory.create(resetPasswordInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        resetPasswordPresenterProvider = DoubleCheck.provider(ProvideResetPasswordPresenterFactory.create(builder.activityModule, resetPasswordPresenterFactory));
        profileInteractorFactory = profile.ProfileInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider);
        profileInteractorProvider = DoubleCheck.provider(ProvideProfileInteractorFactory.create(builder.activityModule, profileInteractorFactory));
        profilePresenterFactory = app.profile.ProfilePresenterFactory.create(profileInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        profilePresenterProvider = DoubleCheck.provider(ProvideProfilePresenterFactory.create(builder.activityModule, profilePresenterFactory));
        editProfileInteractorFactory = editprofile.EditProfileInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, provideGsonProvider);
        editProfileInteractorProvider = DoubleCheck.provider(ProvideEditProfileInteractorFactory.create(builder.activityModule, editProfileInteractorFactory));
        editProfilePresenterFactory = editprofile.EditProfilePresenterFactory.create(editProfileInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        editProfilePresenterProvider = DoubleCheck.provider(ProvideEditProfilePresenterFactory.create(builder.activityModule, editProfilePresenterFactory));
        settingsInteractorFactory = settings.SettingsInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
        settingsInteractorProvider = DoubleCheck.provider(ProvideSettingsInteractorFactory.create(builder.activityModule, settingsInteractorFactory));
        settingsPresenterFactory = ui.settings.SettingsPresenterFactory.create(settingsInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        settingsPresenterProvider = DoubleCheck.provider(ProvideSettingsPresenterFactory.create(builder.activityModule, settingsPresenterFactory));
        premiumInteractorFactory = premium.PremiumInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
        premiumInteractorProvider = DoubleCheck.provider(ProvidePremiumInteractorFactory.create(builder.activityModule, premiumInteractorFactory));
        premiumPresenterFactory = premium.PremiumPresenterFactory.create(premiumInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        premiumPresenterProvider = DoubleCheck.provider(ProvidePremiumPresenterFactory.create(builder.activityModule, premiumPresenterFactory));
        helpInteractorFactory = help.HelpInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
        // Interactor and presenter both come from helpModule, which build() always
        // default-constructs.
        helpInteractorProvider = DoubleCheck.provider(ProvideHelpInteractorFactory.create(builder.helpModule, helpInteractorFactory));
        helpPresenterFactory = help.HelpPresenterFactory.create(helpInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        helpPresenterProvider = DoubleCheck.provider(ProvideHelpPresenterFactory.create(builder.helpModule, helpPresenterFactory));
        // Must come before homeInteractorFactory, which takes it as an argument. The home
        // interactor is the only one here that takes both the device helper and the messaging
        // helper.
        deviceHelperProvider = device.DeviceHelperFactory.create(contextProvider);
        homeInteractorFactory = HomeInteractorFactory.create(contextProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, deviceHelperProvider, messagingHelperProvider, audioHelperProvider);
        // Bound through homeModule rather than activityModule, for both the interactor and the
        // presenter.
        homeInteractorProvider = DoubleCheck.provider(ProvideHomeInteractorFactory.create(builder.homeModule, homeInteractorFactory));
        homePresenterFactory = HomePresenterFactory.create(homeInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        homePresenterProvider = DoubleCheck.provider(ProvideHomePresenterFactory.create(builder.homeModule, homePresenterFactory));
        feedbackInteractorFactory = feedback.FeedbackInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
        // Only the interactor is memoized for feedback. feedbackPresenter() builds the presenter
        // on each injection, and each of those presenters gets this same interactor.
        feedbackInteractorProvider = DoubleCheck.provider(ProvideFeedbackInteractorFactory.create(builder.feedbackModule, feedbackInteractorFactory));
        addWordDialogInteractorFactory = addworddialog.AddWordDialogInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, paketRepositoryProvider, unitRepositoryProvider, wordDaoProvider);
        // Memoized, so every AddWordDialog presenter shares this one interactor even though each
        // injection creates a new presenter.
        addWordDialogInteractorProvider = DoubleCheck.provider(ProvideAddWordDialogInteractorFactory.create(builder.activityModule, addWordDialogInteractorFactory));
        editWordInteractorFactory = editword.EditWordInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider);
        editWordInteractorProvider = DoubleCheck.provider(ProvideEditWordInteractorFactory.create(builder.activityModule, editWordInteractorFactory));
        editWordPresenterFactory = editword.EditWordPresenterFactory.create(editWordInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        editWordPresenterProvider = DoubleCheck.provider(ProvideEditWordPresenterFactory.create(builder.activityModule, editWordPresenterFactory));
        unitsInteractorFactory = UnitsInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, unitRepositoryProvider, paketRepositoryProvider, analyticsHelperProvider, audioHelperProvider, provideGsonProvider);
        unitsInteractorProvider = DoubleCheck.provider(ProvideUnitsInteractorFactory.create(builder.activityModule, unitsInteractorFactory));
        unitsPresenterFactory = units.UnitsPresenterFactory.create(unitsInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        unitsPresenterProvider = DoubleCheck.provider(ProvideUnitsPresenterFactory.create(builder.activityModule, unitsPresenterFactory));
        raltaRixNotificationInteractorFactory = hardwordnotification.RaltaRixNotificationInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider);
        raltaRixNotificationInteractorProvider = DoubleCheck.provider(ProvideRaltaRixNotificationInteractorFactory.create(builder.activityModule, raltaRixNotificationInteractorFactory));
        raltaRixNotificationPresenterFactory = hardwordnotification.RaltaRixNotificationPresenterFactory.create(raltaRixNotificationInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        raltaRixNotificationPresenterProvider = DoubleCheck.provider(ProvideRaltaRixNotificationPresenterFactory.create(builder.activityModule, raltaRixNotificationPresenterFactory));
        progressInteractorFactory = app.progress.ProgressInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, audioHelperProvider, messagingHelperProvider);
        progressInteractorProvider = DoubleCheck.provider(ProvideProgressInteractorFactory.create(builder.activityModule, progressInteractorFactory));
        progressPresenterFactory = app.progress.ProgressPresenterFactory.create(progressInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        progressPresenterProvider = DoubleCheck.provider(ProvideProgressPresenterFactory.create(builder.activityModule, progressPresenterFactory));
        searchWordInteractorFactory = searchword.SearchWordInteractorFactory.create(contextProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider);
        // The search-word interactor and presenter are bound through searchWordModule.
        searchWordInteractorProvider = DoubleCheck.provider(ProvideSearchWordInteractorFactory.create(builder.searchWordModule, searchWordInteractorFactory));
        searchWordPresenterFactory = searchword.SearchWordPresenterFactory.create(searchWordInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        searchWordPresenterProvider = DoubleCheck.provider(ProvideSearchWordPresenterFactory.create(builder.searchWordModule, searchWordPresenterFactory));
        showWordInteractorFactory = showword.ShowWordInteractorFactory.create(provideGsonProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, unitRepositoryProvider, paketRepositoryProvider, analyticsHelperProvider);
        showWordInteractorProvider = DoubleCheck.provider(ProvideShowWordInteractorFactory.create(builder.activityModule, showWordInteractorFactory));
        showWordPresenterFactory = showword.ShowWordPresenterFactory.create(showWordInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        showWordPresenterProvider = DoubleCheck.provider(ProvideShowWordPresenterFactory.create(builder.activityModule, showWordPresenterFactory));
        wordDetailsInteractorFactory = worddetails.WordDetailsInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, paketRepositoryProvider, unitRepositoryProvider, wordDaoProvider);
        wordDetailsInteractorProvider = DoubleCheck.provider(ProvideWordDetailsInteractorFactory.create(builder.activityModule, wordDetailsInteractorFactory));
        wordDetailsPresenterFactory = worddetails.WordDetailsPresenterFactory.create(wordDetailsInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        wordDetailsPresenterProvider = DoubleCheck.provider(ProvideWordDetailsPresenterFactory.create(builder.activityModule, wordDetailsPresenterFactory));
        combinedStudyInteractorFactory = combinedstudy.CombinedStudyInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, unitRepositoryProvider, paketRepositoryProvider, analyticsHelperProvider, audioHelperProvider, provideGsonProvider);
        combinedStudyInteractorProvider = DoubleCheck.provider(ProvideCombinedStudyInteractorFactory.create(builder.activityModule, combinedStudyInteractorFactory));
        combinedStudyPresenterFactory = combinedstudy.CombinedStudyPresenterFactory.create(combinedStudyInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        combinedStudyPresenterProvider = DoubleCheck.provider(ProvideCombinedStudyPresenterFactory.create(builder.activityModule, combinedStudyPresenterFactory));
        quizStepInteractorFactory = quizstep.QuizStepInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider, provideGsonProvider);
        quizStepInteractorProvider = DoubleCheck.provider(ProvideQuizStepInteractorFactory.create(builder.activityModule, quizStepInteractorFactory));
        quizStepPresenterFactory = quizstep.QuizStepPresenterFactory.create(quizStepInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        quizStepPresenterProvider = DoubleCheck.provider(ProvideQuizStepPresenterFactory.create(builder.activityModule, quizStepPresenterFactory));
        studyStepInteractorFactory = studystep.StudyStepInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider, provideGsonProvider);
        // The study-step providers use studyStepModule. StudyFragment receives this presenter, not
        // the one StudyActivity gets from studyPresenterProvider.
        studyStepInteractorProvider = DoubleCheck.provider(ProvideStudyStepInteractorFactory.create(builder.studyStepModule, studyStepInteractorFactory));
        studyStepPresenterFactory = studystep.StudyStepPresenterFactory.create(studyStepInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        studyStepPresenterProvider = DoubleCheck.provider(ProvideStudyStepPresenterFactory.create(builder.studyStepModule, studyStepPresenterFactory));
        quizReverseStepInteractorFactory = quizreversestep.QuizReverseStepInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider, provideGsonProvider);
        // quizReverseStepModule backs both quiz-reverse-step bindings; QuizReverseFragment
        // receives the resulting presenter.
        quizReverseStepInteractorProvider = DoubleCheck.provider(ProvideQuizReverseStepInteractorFactory.create(builder.quizReverseStepModule, quizReverseStepInteractorFactory));
        quizReverseStepPresenterFactory = QuizReverseStepPresenterFactory.create(quizReverseStepInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        quizReverseStepPresenterProvider = DoubleCheck.provider(ProvideQuizReverseStepPresenterFactory.create(builder.quizReverseStepModule, quizReverseStepPresenterFactory));
        writeStepInteractorFactory = writestep.WriteStepInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider, provideGsonProvider);
        // writeStepModule backs the write-step bindings used by WriteFragment; WriteActivity uses
        // the separate writeModule bindings below.
        writeStepInteractorProvider = DoubleCheck.provider(ProvideWriteStepInteractorFactory.create(builder.writeStepModule, writeStepInteractorFactory));
        writeStepPresenterFactory = writestep.WriteStepPresenterFactory.create(writeStepInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        writeStepPresenterProvider = DoubleCheck.provider(ProvideWriteStepPresenterFactory.create(builder.writeStepModule, writeStepPresenterFactory));
        lookUpWordInteractorFactory = LookUpWordInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, paketRepositoryProvider, unitRepositoryProvider, wordDaoProvider, provideGsonProvider);
        // lookUpWordModule backs both look-up bindings used by LookUpWordFragment.
        lookUpWordInteractorProvider = DoubleCheck.provider(ProvideLookUpWordInteractorFactory.create(builder.lookUpWordModule, lookUpWordInteractorFactory));
        lookUpWordPresenterFactory = LookUpWordPresenterFactory.create(lookUpWordInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        lookUpWordPresenterProvider = DoubleCheck.provider(ProvideLookUpWordPresenterFactory.create(builder.lookUpWordModule, lookUpWordPresenterFactory));
        writeInteractorFactory = write.WriteInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider, analyticsHelperProvider, audioHelperProvider, provideGsonProvider);
        writeInteractorProvider = DoubleCheck.provider(ProvideWriteInteractorFactory.create(builder.writeModule, writeInteractorFactory));
        writePresenterFactory = write.WritePresenterFactory.create(writeInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        writePresenterProvider = DoubleCheck.provider(ProvideWritePresenterFactory.create(builder.writeModule, writePresenterFactory));
        addWordFromSearchInteractorFactory = addwordfromsearch.AddWordFromSearchInteractorFactory.create(preferencesHelperProvider, apiHelperProvider, paketRepositoryProvider, unitRepositoryProvider, wordDaoProvider);
        // addWordFromSearchModule backs the bindings for AddWordFromSearchFragment.
        addWordFromSearchInteractorProvider = DoubleCheck.provider(ProvideAddWordFromSearchInteractorFactory.create(builder.addWordFromSearchModule, addWordFromSearchInteractorFactory));
        addWordFromSearchPresenterFactory = AddWordFromSearchPresenterFactory.create(addWordFromSearchInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        addWordFromSearchPresenterProvider = DoubleCheck.provider(ProvideAddWordFromSearchPresenterFactory.create(builder.addWordFromSearchModule, addWordFromSearchPresenterFactory));
    }

    /**
     * Write-result presenter comes from writeResultModule's binding, wired in initialize3.
     */
    @CanIgnoreReturnValue
    private WriteResultActivity injectWriteResultActivity(WriteResultActivity activity) {
        com.valvidor.vocabbuilder.ui.write.write_result.WriteResultActivity_MembersInjector.injectPresenter(activity, writeResultPresenterProvider.get());
        return activity;
    }

    private void initialize3(Builder builder) {
        // Needs contextProvider, the DAO and repository providers, and the scheduler and
        // disposable providers from initialize, so this step runs last.
        getImageInteractorFactory = getimage.GetImageInteractorFactory.create(contextProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider);
        getImageInteractorProvider = DoubleCheck.provider(ProvideGetImageInteractorFactory.create(builder.getImageModule, getImageInteractorFactory));
        getImagePresenterFactory = getimage.GetImagePresenterFactory.create(getImageInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        getImagePresenterProvider = DoubleCheck.provider(ProvideGetImagePresenterFactory.create(builder.getImageModule, getImagePresenterFactory));
        referralInteractorFactory = referral.ReferralInteractorFactory.create(contextProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider);
        // The referral module and its binding factories come from the referral package, unlike the
        // other modules, but the binding still goes through builder.referralModule.
        referralInteractorProvider = DoubleCheck.provider(referral.ProvideReferralInteractorFactory.create(builder.referralModule, referralInteractorFactory));
        referralPresenterFactory = referral.ReferralPresenterFactory.create(referralInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        referralPresenterProvider = DoubleCheck.provider(referral.ProvideReferralPresenterFactory.create(builder.referralModule, referralPresenterFactory));
        writeResultInteractorFactory = writeresult.WriteResultInteractorFactory.create(contextProvider, preferencesHelperProvider, apiHelperProvider, wordDaoProvider, paketRepositoryProvider, unitRepositoryProvider);
        writeResultInteractorProvider = DoubleCheck.provider(ProvideWriteResultInteractorFactory.create(builder.writeResultModule, writeResultInteractorFactory));
        writeResultPresenterFactory = writeresult.WriteResultPresenterFactory.create(writeResultInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        writeResultPresenterProvider = DoubleCheck.provider(ProvideWriteResultPresenterFactory.create(builder.writeResultModule, writeResultPresenterFactory));
        premiumNewInteractorFactory = premiumnew.PremiumNewInteractorFactory.create(preferencesHelperProvider, apiHelperProvider);
        // premiumNewModule backs PremiumActivityNew's bindings; PremiumActivity uses
        // activityModule bindings wired in initialize2.
        premiumNewInteractorProvider = DoubleCheck.provider(ProvidePremiumNewInteractorFactory.create(builder.premiumNewModule, premiumNewInteractorFactory));
        premiumNewPresenterFactory = premiumnew.PremiumNewPresenterFactory.create(premiumNewInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
        premiumNewPresenterProvider = DoubleCheck.provider(ProvidePremiumNewPresenterFactory.create(builder.premiumNewModule, premiumNewPresenterFactory));
    }

    /**
     * Add-package presenter is memoized; its interactor reaches only the paket repository, not the
     * unit repository.
     */
    @CanIgnoreReturnValue
    private AddPackageActivity injectAddPackageActivity(AddPackageActivity activity) {
        com.valvidor.vocabbuilder.ui.user_words.add_package.AddPackageActivity_MembersInjector.injectPresenter(activity, addPackagePresenterProvider.get());
        return activity;
    }

    /**
     * Layout manager first, then the shared add-word presenter.
     */
    @CanIgnoreReturnValue
    private AddWordActivity injectAddWordActivity(AddWordActivity activity) {
        com.valvidor.vocabbuilder.ui.user_words.add_word.AddWordActivity_MembersInjector.injectLayoutManager(activity, linearLayoutManager());
        com.valvidor.vocabbuilder.ui.user_words.add_word.AddWordActivity_MembersInjector.injectPresenter(activity, addWordPresenterProvider.get());
        return activity;
    }

    /**
     * Gets a newly built presenter on every injection via addWordDialogMvpPresenter().
     */
    @CanIgnoreReturnValue
    private AddWordDialog injectAddWordDialog(AddWordDialog dialog) {
        com.valvidor.vocabbuilder.ui.study.add_word_dialog.AddWordDialog_MembersInjector.injectPresenter(dialog, addWordDialogMvpPresenter());
        return dialog;
    }

    /**
     * Presenter is shared by every AddWordFromSearchFragment this component injects.
     */
    @CanIgnoreReturnValue
    private AddWordFromSearchFragment injectAddWordFromSearchFragment(AddWordFromSearchFragment fragment) {
        com.valvidor.vocabbuilder.ui.other.search_word.add_word_fromsearch_fragment.AddWordFromSearchFragment_MembersInjector.injectPresenter(fragment, addWordFromSearchPresenterProvider.get());
        return fragment;
    }

    /**
     * Combined-study presenter is memoized. The step fragments get their own step presenters, not
     * this one.
     */
    @CanIgnoreReturnValue
    private CombinedStudyActivity injectCombinedStudyActivity(CombinedStudyActivity activity) {
        com.valvidor.vocabbuilder.ui.study_combined.CombinedStudyActivity_MembersInjector.injectPresenter(activity, combinedStudyPresenterProvider.get());
        return activity;
    }

    /**
     * Edit-profile presenter is shared; its interactor also takes Gson.
     */
    @CanIgnoreReturnValue
    private EditProfileActivity injectEditProfileActivity(EditProfileActivity activity) {
        com.valvidor.vocabbuilder.ui.user.edit_profile.EditProfileActivity_MembersInjector.injectPresenter(activity, editProfilePresenterProvider.get());
        return activity;
    }

    /**
     * Edit-word presenter is memoized like the others.
     */
    @CanIgnoreReturnValue
    private EditWordActivity injectEditWordActivity(EditWordActivity activity) {
        com.valvidor.vocabbuilder.ui.pre_study.edit_word.EditWordActivity_MembersInjector.injectPresenter(activity, editWordPresenterProvider.get());
        return activity;
    }

    /**
     * Gets a newly built presenter on every injection via feedbackPresenter().
     */
    @CanIgnoreReturnValue
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity activity) {
        com.valvidor.vocabbuilder.ui.help_feedback_faq.send_feedback.FeedbackActivity_MembersInjector.injectPresenter(activity, feedbackPresenter());
        return activity;
    }

    /**
     * First-step presenter, wired at the start of initialize2.
     */
    @CanIgnoreReturnValue
    private FirstFragment injectFirstFragment(FirstFragment fragment) {
        com.valvidor.vocabbuilder.ui.user.register.fragment.FirstFragment_MembersInjector.injectPresenter(fragment, firstStepPresenterProvider.get());
        return fragment;
    }

    /**
     * Layout manager first, then the get-image presenter from getImageModule.
     */
    @CanIgnoreReturnValue
    private GetImageActivity injectGetImageActivity(GetImageActivity activity) {
        com.valvidor.vocabbuilder.ui.user_words.add_word.get_image.GetImageActivity_MembersInjector.injectLayoutManager(activity, linearLayoutManager());
        com.valvidor.vocabbuilder.ui.user_words.add_word.get_image.GetImageActivity_MembersInjector.injectPresenter(activity, getImagePresenterProvider.get());
        return activity;
    }

    /**
     * TTS presenter first, then the hard-word-notification presenter, both memoized.
     */
    @CanIgnoreReturnValue
    private RaltaRixNotificationActivity injectRaltaRixNotificationActivity(RaltaRixNotificationActivity activity) {
        com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity_MembersInjector.injectTtsPresenter(activity, ttsPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.other.hard_word_notification_dialog.RaltaRixNotificationActivity_MembersInjector.injectPresenter(activity, raltaRixNotificationPresenterProvider.get());
        return activity;
    }

    /**
     * Presenter first, then the layout manager; this is the hard-words presenter, not the one
     * PrivaFenFragment gets.
     */
    @CanIgnoreReturnValue
    private PrivaFenActivity injectPrivaFenActivity(PrivaFenActivity activity) {
        com.valvidor.vocabbuilder.ui.hard_words.PrivaFenActivity_MembersInjector.injectPresenter(activity, privaFenPresenterProvider.get());
        com.valvidor.vocabbuilder.ui.hard_words.PrivaFenActivity_MembersInjector.injectLayoutManager(activity, linearLayoutManager());
        return activity;
    }

    /**
     * Receives the presenter bound through privaFenNewModule.
     */
    @CanIgnoreReturnValue
    private PrivaFenFragment injectPrivaFenFragment(PrivaFenFragment fragment) {
        com.valvidor.vocabbuilder.ui.hard_words.hard_words_new.PrivaFenFragment_MembersInjector.injectLayoutManager(fragment, linearLayoutManager());
        com.valvidor.vocabbuilder.ui.hard_words.hard_words_new.PrivaFenFragment_MembersInjector.injectPresenter(fragment, privaFenNewPresenterProvider.get());
        return fragment;
    }

    /**
     * Help presenter comes from helpModule.
     */
    @CanIgnoreReturnValue
    private HelpMainActivity injectHelpMainActivity(HelpMainActivity activity) {
        com.valvidor.vocabbuilder.ui.help_feedback_faq.HelpMainActivity_MembersInjector.injectPresenter(activity, helpPresenterProvider.get());
        return activity;
    }

    /**
     * Home presenter comes from homeModule.
     */
    @CanIgnoreReturnValue
    private HomeActivity injectHomeActivity(HomeActivity activity) {
        com.valvidor.vocabbuilder.ui.home.HomeActivity_MembersInjector.injectPresenter(activity, homePresenterProvider.get());
        return activity;
    }

    /**
     * Layout manager first, then the shared leaderboard presenter.
     */
    @CanIgnoreReturnValue
    private LeaderboardFragment injectLeaderboardFragment(LeaderboardFragment fragment) {
        com.valvidor.vocabbuilder.ui.home.fragment_leaderboard.LeaderboardFragment_MembersInjector.injectLayoutManager(fragment, linearLayoutManager());
        com.valvidor.vocabbuilder.ui.home.fragment_leaderboard.LeaderboardFragment_MembersInjector.injectPresenter(fragment, leaderboardPresenterProvider.get());
        return fragment;
    }

    /**
     * Login presenter is memoized; its interactor takes only preferences and the network helper.
     */
    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity activity) {
        com.valvidor.vocabbuilder.ui.user.login.LoginActivity_MembersInjector.injectPresenter(activity, loginPresenterProvider.get());
        return activity;
    }

    /**
     * Java picks each inject overload at compile time from the static type of the argument, not
     * its runtime class, so a screen must be passed typed as its own class. A QuizActivity held in
     * a TTSBaseActivity variable would reach inject(TTSBaseActivity) and get only the TTS
     * presenter, leaving its quiz presenter unset.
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

    @Override
    public void inject(ResetPasswordActivity activity) {
        injectResetPasswordActivity(activity);
    }

    @Override
    public void inject(RatingDialog dialog) {
        injectRatingDialog(dialog);
    }

    @Override
    public void inject(PrivaFenActivity activity) {
        injectPrivaFenActivity(activity);
    }

    @Override
    public void inject(QuizResultActivity activity) {
        injectQuizResultActivity(activity);
    }

    @Override
    public void inject(PrivaFenFragment fragment) {
        injectPrivaFenFragment(fragment);
    }

    @Override
    public void inject(PremiumActivityNew activity) {
        injectPremiumActivityNew(activity);
    }

    @Override
    public void inject(AddWordDialog dialog) {
        injectAddWordDialog(dialog);
    }

    @Override
    public void inject(QuizReverseFragment fragment) {
        injectQuizReverseFragment(fragment);
    }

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
     * Sets only the TTS presenter. Subclasses such as QuizActivity, StudyActivity, TestActivity,
     * WriteActivity and RaltaRixNotificationActivity have their own overloads that set both
     * presenters; they reach this one only when passed with TTSBaseActivity as their static type.
     */
    @Override
    public void inject(TTSBaseActivity activity) {
        injectTTSBaseActivity(activity);
    }

    @Override
    public void inject(RaltaRixNotificationActivity activity) {
        injectRaltaRixNotificationActivity(activity);
    }

    /**
     * The three initialize steps must run in this order. Each later step passes fields set by an
     * earlier one into its create calls: the scheduler, disposable, DAO, repository and helper
     * providers, and firstStepInteractorFactory. Run first, it would capture those fields while
     * they are still null. All wiring is finished before the constructor returns, so no inject
     * call can see a half-built graph.
     */
    private AppComponent2(Builder builder) {
        initialize(builder);
        initialize2(builder);
        initialize3(builder);
    }

    /**
     * Holds the modules that back the bindings. Only activityModule and appComponent have setters.
     * Every other module is always default-constructed in build(), so those bindings can't be
     * swapped through this builder.
     */
    public static final class Builder {
        private TtsModule ttsModule;
        private ActivityModule activityModule;
        private PrivaFenNewModule privaFenNewModule;
        private HelpModule helpModule;
        private HomeModule homeModule;
        private FeedbackModule feedbackModule;
        private SearchWordModule searchWordModule;
        private StudyStepModule studyStepModule;
        private QuizReverseStepModule quizReverseStepModule;
        private WriteStepModule writeStepModule;
        private LookUpWordModule lookUpWordModule;
        private WriteModule writeModule;
        private AddWordFromSearchModule addWordFromSearchModule;
        private GetImageModule getImageModule;
        private referral.ReferralModule referralModule;
        private WriteResultModule writeResultModule;
        private PremiumNewModule premiumNewModule;
        private AppComponent appComponent;

        /**
         * Null is rejected here with a NullPointerException at the call itself, not later in
         * build().
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Every provider class at the bottom of this file calls through this instance on each
         * get(): context, preferences, network, DAOs, analytics, audio and messaging. It must be
         * non-null for the same reason as the module above.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Returns the interface type, so callers see only the inject overloads. Each call builds a
         * new component with its own memoized presenters. Two components built from the same
         * modules share no presenters, though both read services from the same AppComponent.
         */
        public ActivityComponent build() {
            if (ttsModule == null) {
                ttsModule = new TtsModule();
            }
            // activityModule has no default because it supplies the Context, layout managers,
            // schedulers, disposables and most screen bindings. When it is missing, build() throws
            // IllegalStateException whose message is the module's canonical class name followed by
            // " must be set".
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName()
                        + " must be set");
            }
            if (privaFenNewModule == null) {
                privaFenNewModule = new PrivaFenNewModule();
            }
            if (helpModule == null) {
                helpModule = new HelpModule();
            }
            if (homeModule == null) {
                homeModule = new HomeModule();
            }
            if (feedbackModule == null) {
                feedbackModule = new FeedbackModule();
            }
            if (searchWordModule == null) {
                searchWordModule = new SearchWordModule();
            }
            if (studyStepModule == null) {
                studyStepModule = new StudyStepModule();
            }
            if (quizReverseStepModule == null) {
                quizReverseStepModule = new QuizReverseStepModule();
            }
            if (writeStepModule == null) {
                writeStepModule = new WriteStepModule();
            }
            if (lookUpWordModule == null) {
                lookUpWordModule = new LookUpWordModule();
            }
            if (writeModule == null) {
                writeModule = new WriteModule();
            }
            if (addWordFromSearchModule == null) {
                addWordFromSearchModule = new AddWordFromSearchModule();
            }
            if (getImageModule == null) {
                getImageModule = new GetImageModule();
            }
            if (referralModule == null) {
                referralModule = new referral.ReferralModule();
            }
            if (writeResultModule == null) {
                writeResultModule = new WriteResultModule();
            }
            if (premiumNewModule == null) {
                premiumNewModule = new PremiumNewModule();
            }
            // Checked after the optional modules are filled in. A builder missing both required
            // parts therefore reports activityModule, which is checked first.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The constructor reads the builder's fields but keeps no reference to the builder.
            // Changing the builder after build() therefore doesn't affect the component returned
            // here.
            return new AppComponent2(this);
        }

        /**
         * Private, so a Builder comes only from AppComponent2.builder().
         */
        private Builder() {}
    }

    /**
     * Turns AppComponent.context() into a Provider. Nothing is cached: each get() calls the
     * AppComponent again. This Context is the one passed to interactors and helpers; the layout
     * managers use ActivityModule's Context instead.
     */
    private static class ContextProvider implements Provider<Context> {
        private final AppComponent appComponent;

        ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            // If the AppComponent returns null, this throws a NullPointerException with this
            // message rather than passing null into an interactor.
            return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the preferences helper. There is no caching, and a null result fails here
     * with a NullPointerException instead of later inside a screen.
     */
    private static class PrefsProvider implements Provider<com.valvidor.vocabbuilder.data.prefs.AppPreferences> {
        private final AppComponent appComponent;

        PrefsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.valvidor.vocabbuilder.data.prefs.AppPreferences get() {
            return Preconditions.checkNotNull(appComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Wraps apiHelper() the same way; a network interactor built after a null result would never
     * receive that null.
     */
    private static class NetworkProvider implements Provider<com.valvidor.vocabbuilder.data.network.ApiHelper> {
        private final AppComponent appComponent;

        NetworkProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.valvidor.vocabbuilder.data.network.ApiHelper get() {
            return Preconditions.checkNotNull(appComponent.apiHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Looks up the WordDao on each get(). Interactors that take wordDaoProvider obtain it only
     * when they are built.
     */
    private static class WordDaoProvider implements Provider<com.valvidor.vocabbuilder.data.persistence.room.word.WordDao> {
        private final AppComponent appComponent;

        WordDaoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.valvidor.vocabbuilder.data.persistence.room.word.WordDao get() {
            return Preconditions.checkNotNull(appComponent.wordDao(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds paketRepositoryProvider. The DAO is fetched only when a repository is created, and a
     * null DAO stops creation there.
     */
    private static class PaketDaoProvider implements Provider<com.valvidor.vocabbuilder.data.persistence.room.paket.PaketDao> {
        private final AppComponent appComponent;

        PaketDaoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.valvidor.vocabbuilder.data.persistence.room.paket.PaketDao get() {
            return Preconditions.checkNotNull(appComponent.paketDao(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds unitRepositoryProvider with the same lazy lookup and null check.
     */
    private static class UnitDaoProvider implements Provider<com.valvidor.vocabbuilder.data.persistence.room.unit.UnitDao> {
        private final AppComponent appComponent;

        UnitDaoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.valvidor.vocabbuilder.data.persistence.room.unit.UnitDao get() {
            return Preconditions.checkNotNull(appComponent.unitDao(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Source for analyticsHelperProvider. It isn't memoized, so each helper built asks the
     * AppComponent for its AnalyticsManager again.
     */
    private static class AnalyticsManagerProvider implements Provider<analytics.AnalyticsManager> {
        private final AppComponent appComponent;

        AnalyticsManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public analytics.AnalyticsManager get() {
            return Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Source for audioHelperProvider, with the same per-call lookup and null check.
     */
    private static class AudioManagerProvider implements Provider<audio.AudioManager> {
        private final AppComponent appComponent;

        AudioManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public audio.AudioManager get() {
            return Preconditions.checkNotNull(appComponent.audioManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Source for messagingHelperProvider, used by the notifications, home and progress
     * interactors.
     */
    private static class MessagingServiceProvider implements Provider<messaging.MessagingService> {
        private final AppComponent appComponent;

        MessagingServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public messaging.MessagingService get() {
            return Preconditions.checkNotNull(appComponent.messagingService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

/*
 * Declares the members-injection entry points for the app's screens: each activity, fragment or
 * dialog passes itself to the matching overload, and the implementing component fills that
 * object's injected fields from the dependencies it holds. Overloads are picked at compile time
 * from the argument's declared type, so a call made through a supertype reaches the supertype's
 * overload and fills only what that type and its supertypes declare. Two screens also have a
 * returning variant that hands the same instance back.
 */
package app.di;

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

/**
 * What a screen asks of its per-activity component (built by BaseActivity as AppComponent2): one
 * inject overload per screen, chosen by the static type of the argument.
 */
public interface ActivityComponent {

    /**
     * Fragments have their own overloads because injecting a host activity fills only that
     * activity's fields, not those of the fragments it shows; each fragment must make its own
     * call.
     */
    void inject(WriteFragment fragment);

    void inject(WriteActivity activity);

    void inject(StudyActivity activity);

    void inject(LeaderboardFragment fragment);

    void inject(StudyFragment fragment);

    /**
     * Adding a screen means adding an overload here, and every class implementing this interface
     * must then implement it too, or compilation fails.
     */
    void inject(HomeActivity activity);

    void inject(GetImageActivity activity);

    void inject(PaketlerFragment fragment);

    void inject(ProgressFragment fragment);

    void inject(UnitsActivity activity);

    void inject(TestActivity activity);

    void inject(CombinedStudyActivity activity);

    void inject(WeeklyQuizActivity activity);

    /**
     * ResetPasswordActivity also has injectResetPasswordActivity below; both inject the same type,
     * so calling both repeats the work.
     */
    void inject(ResetPasswordActivity activity);

    /**
     * A dialog is matched by its own declared type, here RatingDialog, just as activities and
     * fragments are.
     */
    void inject(RatingDialog dialog);

    void inject(HardWordsActivity activity);

    void inject(QuizResultActivity activity);

    void inject(HardWordsFragment fragment);

    void inject(PremiumActivityNew activity);

    void inject(AddWordDialog dialog);

    void inject(QuizReverseFragment fragment);

    /**
     * ProfileActivity has both this void overload and injectProfileActivity below; either call
     * injects the same fields, so calling both repeats the work.
     */
    void inject(ProfileActivity activity);

    void inject(SynonymActivity activity);

    void inject(PremiumActivity activity);

    void inject(AddWordFromSearchFragment fragment);

    void inject(RegisterActivity activity);

    void inject(AddWordActivity activity);

    void inject(NotificationsActivity activity);

    void inject(LoginActivity activity);

    void inject(EditProfileActivity activity);

    void inject(AddPackageActivity activity);

    void inject(SearchWordActivity activity);

    void inject(QuizActivity activity);

    void inject(ShowWordFragment fragment);

    void inject(SettingsActivity activity);

    void inject(StudyResultActivity activity);

    void inject(FirstFragment fragment);

    void inject(QuizFragment fragment);

    void inject(EditWordActivity activity);

    void inject(FeedbackActivity activity);

    void inject(ReferralActivity activity);

    void inject(HelpMainActivity activity);

    void inject(TestResultActivity activity);

    void inject(MarketActivity activity);

    void inject(WordDetailsFragment fragment);

    void inject(TourActivity activity);

    void inject(PreStudyActivity activity);

    void inject(LookUpWordFragment fragment);

    void inject(WriteResultActivity activity);

    /**
     * Any subclass passed while typed as TTSBaseActivity gets only the fields TTSBaseActivity and
     * its supertypes declare, even if the subclass has an overload of its own.
     */
    void inject(TTSBaseActivity activity);

    void inject(HardWordNotificationActivity activity);

    /**
     * Injects the given instance and returns that same instance, so a caller can inject and keep
     * using the object in one expression.
     */
    ProfileActivity injectProfileActivity(ProfileActivity activity);

    /**
     * Same pattern as injectProfileActivity: injects the argument and hands it back.
     */
    ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity activity);
}

/*
 * Shows the user's profile and the last seven days of study activity, acting as the view side of
 * an injected study-time presenter. onCreateView injects dependencies, binds views and attaches
 * the presenter. initViews then requests the mastered count, the study records and the premium
 * state, and the contract methods showUser, showStudyTimeRecords and showMasteredCount fill the
 * screen. The options menu supplies the notification badge view, so badge updates that arrive
 * before the menu exists are dropped. The host HomeActivity delivers profile bitmaps through the
 * BitmapCallback registered in onAttach and removed in onDestroy. A ProfilePhotoPicker must be set
 * before the profile image is tapped.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.alarm.AppUtils;
import app.alarm.DateUtils;
import app.alarm.ImageStorage;
import app.di.ActivityComponent;
import app.paket.mvp.BitmapCallback;
import app.studytime.StudyTimeDataSource;
import app.studytime.StudyTimePresenterContract;
import app.studytime.StudyTimeTracker;
import app.studytime.StudyTimeViewContract;
import timber.log.Timber;

import ads.AdSettings;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;
import com.valvidor.vocabbuilder.ui.notifications.NotificationsActivity;
import com.valvidor.vocabbuilder.ui.user.edit_profile.EditProfileActivity;
import com.valvidor.vocabbuilder.ui.user.register.RegisterActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.common.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ProgressFragment extends BaseFragment implements StudyTimeViewContract, BitmapCallback {
	@BindView(R.id.imgProfile)
	CircleImageView imgProfile;

	@BindView(R.id.txtPremium)
	TextView txtPremium;

	@BindView(R.id.txtActiveStudiedDaysWeek)
	TextView txtActiveStudiedDaysWeek;

	@BindView(R.id.txtName)
	TextView txtName;
	@BindView(R.id.txtPuan)
	TextView txtPuan;
	@BindView(R.id.txtMasteredWords)
	TextView txtMasteredWords;
	@BindView(R.id.txtStudyTimeWeek)
	TextView txtStudyTimeWeek;

	@BindView(R.id.day1)
	TextView day1;
	@BindView(R.id.day2)
	TextView day2;
	@BindView(R.id.day3)
	TextView day3;
	@BindView(R.id.day4)
	TextView day4;
	@BindView(R.id.day5)
	TextView day5;
	@BindView(R.id.day6)
	TextView day6;
	@BindView(R.id.day7)
	TextView day7;

	@BindView(R.id.day1Img)
	ImageView day1Img;
	@BindView(R.id.day2Img)
	ImageView day2Img;
	@BindView(R.id.day3Img)
	ImageView day3Img;
	@BindView(R.id.day4Img)
	ImageView day4Img;
	@BindView(R.id.day5Img)
	ImageView day5Img;
	@BindView(R.id.day6Img)
	ImageView day6Img;
	@BindView(R.id.day7Img)
	ImageView day7Img;

	@Inject
	StudyTimePresenterContract<StudyTimeViewContract, StudyTimeDataSource> presenter;

	/**
	 * Action view of the notifications menu item; it is null until onCreateOptionsMenu runs, and
	 * showMasteredCount returns early while it is null.
	 */
	private View notificationsActionView;
	@Inject
	LinearLayoutManager layoutManager;

	private AdSettings dataHolder;
	private ProfilePhotoPicker photoPicker;

	/**
	 * Both bounds are exclusive and any null argument gives false, so a record stamped exactly on
	 * a boundary fails this test for the ranges on both sides.
	 */
	public static boolean isBetween(Date candidate, Date start, Date end) {
		return candidate != null && start != null && end != null && candidate.after(start) && candidate.before(end);
	}

	/**
	 * Splits milliseconds into whole days, leftover hours and leftover minutes, dropping seconds.
	 * Example: 90061000 ms gives 1 day, 25 - 24 = 1 hour and 1501 - 1440 - 60 = 1 minute, so "1g
	 * 1s 1 dk"; 3600000 ms has 0 leftover minutes and gives "1s".
	 */
	public static String formatDuration(long duration) {
		String remainingDays;
		String remainingHours;
		String remainingMinutes;

		long remainingDaysLong = (int) TimeUnit.MILLISECONDS.toDays(duration);
		long remainingHoursLong = TimeUnit.MILLISECONDS.toHours(duration) - TimeUnit.DAYS.toHours(remainingDaysLong);
		long remainingMinutesLong = TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.DAYS.toMinutes(remainingDaysLong) - TimeUnit.HOURS.toMinutes(remainingHoursLong);

		remainingDays = String.valueOf(remainingDaysLong);
		remainingHours = String.valueOf(remainingHoursLong);
		remainingMinutes = String.valueOf(remainingMinutesLong);

		// Under one hour only minutes show, so 59 minutes give "59 dk"; under one day the days are
		// left out; zero leftover minutes are omitted in both longer forms.
		if (duration / (60 * 60 * 1000) < 1) {
			return remainingMinutes + " dk";
		} else if (duration / (24 * 60 * 60 * 1000) < 1) {
			if (remainingMinutesLong == 0) {
				return remainingHours + "s";
			}
			return remainingHours + "s " + remainingMinutes + " dk";
		} else {
			if (remainingMinutesLong == 0) {
				return remainingDays + "g " + remainingHours + "s";
			}
			return remainingDays + "g " + remainingHours + "s " + remainingMinutes + " dk";
		}
	}

	private void onNotificationsClicked(View view) {
		launchActivity(getContext(), NotificationsActivity.class);
	}

	/**
	 * A count of zero hides the badge with INVISIBLE, which keeps its space in the layout; any
	 * other count is shown through AppUtils.animateNumber.
	 */
	private static void setCountBadge(int count, TextView tv) {
		if (count == 0) {
			tv.setVisibility(View.INVISIBLE);
		} else {
			tv.setVisibility(View.VISIBLE);
			AppUtils.animateNumber(count, tv);
		}
	}

	/**
	 * tintColor is a color resource id; SRC_IN repaints every non-null compound drawable (left,
	 * top, right, bottom) in that color while keeping its shape.
	 */
	private void tintDrawables(TextView textView, int tintColor) {
		Drawable[] compoundDrawables = textView.getCompoundDrawables();
		for (Drawable drawable : compoundDrawables) {
			if (drawable != null) {
				drawable.setColorFilter(new PorterDuffColorFilter(getActivity().getResources().getColor(tintColor), PorterDuff.Mode.SRC_IN));
			}
		}
	}

	@Override
	public void showMasteredCount(int count) {
		if (notificationsActionView == null) return;
		Timber.d("Okunmayan bildirim sayısı: %s", count);
		TextView tv = notificationsActionView.findViewById(R.id.txtCount);
		// setCountBadge changes views, so it is posted to the UI thread in case the presenter
		// calls back from another thread.
		getActivity().runOnUiThread(() -> setCountBadge(count, tv));
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void showStudyTimeRecords(List<StudyTimeRecord> studyTimeRecords) {
		// Sorts each record into one of seven day buckets, from daySeven for today down to dayOne
		// for six days ago. It then shows how many days had study time and the summed duration.
		// Each record goes into the first range that matches, and records outside all seven ranges
		// are counted nowhere.
		int daysCount = 0;

		StudyTimeTracker dayOne = new StudyTimeTracker();
		StudyTimeTracker dayTwo = new StudyTimeTracker();
		StudyTimeTracker dayThree = new StudyTimeTracker();
		StudyTimeTracker dayFour = new StudyTimeTracker();
		StudyTimeTracker dayFive = new StudyTimeTracker();
		StudyTimeTracker daySix = new StudyTimeTracker();
		StudyTimeTracker daySeven = new StudyTimeTracker();

		for (StudyTimeRecord studyTimeRecord : studyTimeRecords) {
			if (isBetween(studyTimeRecord.getRecordDate(), DateUtils.startOfToday(), DateUtils.endOfToday())) {
				daySeven.addRecord(studyTimeRecord);
			} else if (isBetween(studyTimeRecord.getRecordDate(), DateUtils.startOfDaysAgo(1), DateUtils.startOfDaysAgo(0))) {
				daySix.addRecord(studyTimeRecord);
			} else if (isBetween(studyTimeRecord.getRecordDate(), DateUtils.startOfDaysAgo(2), DateUtils.startOfDaysAgo(1))) {
				dayFive.addRecord(studyTimeRecord);
			} else if (isBetween(studyTimeRecord.getRecordDate(), DateUtils.startOfDaysAgo(3), DateUtils.startOfDaysAgo(2))) {
				dayFour.addRecord(studyTimeRecord);
			} else if (isBetween(studyTimeRecord.getRecordDate(), DateUtils.startOfDaysAgo(4), DateUtils.startOfDaysAgo(3))) {
				dayThree.addRecord(studyTimeRecord);
			} else if (isBetween(studyTimeRecord.getRecordDate(), DateUtils.startOfDaysAgo(5), DateUtils.startOfDaysAgo(4))) {
				dayTwo.addRecord(studyTimeRecord);
			} else if (isBetween(studyTimeRecord.getRecordDate(), DateUtils.startOfDaysAgo(6), DateUtils.startOfDaysAgo(5))) {
				dayOne.addRecord(studyTimeRecord);
			}
		}

		List<StudyTimeTracker> dates = new ArrayList<>();
		// Order runs from oldest to newest, matching the day1 to day7 labels set in initViews.
		Collections.addAll(dates, dayOne, dayTwo, dayThree, dayFour, dayFive, daySix, daySeven);

		long totalDuration = 0;
		for (StudyTimeTracker tracker : dates) {
			totalDuration += tracker.getTotalDuration();
			if (tracker.hasStudyTime()) daysCount += 1;
		}

		// Each day with study time gets a green circle and a check mark; the image views use the
		// same oldest-to-newest numbering as the labels.
		if (daySeven.hasStudyTime()) {
			day7Img.setBackgroundResource(R.drawable.oval_bg_green);
			day7Img.setImageResource(R.drawable.ic_done_white_24dp);
		}
		if (daySix.hasStudyTime()) {
			day6Img.setBackgroundResource(R.drawable.oval_bg_green);
			day6Img.setImageResource(R.drawable.ic_done_white_24dp);
		}
		if (dayFive.hasStudyTime()) {
			day5Img.setBackgroundResource(R.drawable.oval_bg_green);
			day5Img.setImageResource(R.drawable.ic_done_white_24dp);
		}
		if (dayFour.hasStudyTime()) {
			day4Img.setBackgroundResource(R.drawable.oval_bg_green);
			day4Img.setImageResource(R.drawable.ic_done_white_24dp);
		}
		if (dayThree.hasStudyTime()) {
			day3Img.setBackgroundResource(R.drawable.oval_bg_green);
			day3Img.setImageResource(R.drawable.ic_done_white_24dp);
		}
		if (dayTwo.hasStudyTime()) {
			day2Img.setBackgroundResource(R.drawable.oval_bg_green);
			day2Img.setImageResource(R.drawable.ic_done_white_24dp);
		}
		if (dayOne.hasStudyTime()) {
			day1Img.setBackgroundResource(R.drawable.oval_bg_green);
			day1Img.setImageResource(R.drawable.ic_done_white_24dp);
		}

		// Example: study today and two days ago gives "2 gün", and both days' durations are summed
		// for formatDuration.
		txtActiveStudiedDaysWeek.setText(String.format("%d gün", daysCount));
		txtStudyTimeWeek.setText(formatDuration(totalDuration));
	}

	/**
	 * The host must be HomeActivity or the cast throws; the fragment registers itself to receive
	 * profile bitmaps, which onDestroy undoes.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		((HomeActivity) context).setBitmapCallback(this);
	}

	/**
	 * The delivered bitmap is not drawn. The profile image file is reloaded with memory and
	 * network caching off, so a newly written file replaces the old picture, with the user
	 * drawable as placeholder and fallback.
	 */
	@Override
	public void onBitmapReady(Bitmap image) {
		File file = ImageStorage.getProfileImageFile(getContext());
		com.squareup.picasso.Picasso.with(getContext()).load(file).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).error(R.drawable.user).placeholder(R.drawable.user).into(imgProfile);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call, the fragment's onCreateOptionsMenu is not invoked and the
		// notification badge view is never obtained.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_profile, menu);
		MenuItem alertMenuItem = menu.findItem(R.id.notifications);
		// Kept so that showMasteredCount can later find the txtCount badge inside it.
		notificationsActionView = alertMenuItem.getActionView();
		notificationsActionView.setOnClickListener(this::onNotificationsClicked);
		presenter.updateLastStudyTime();
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		HomeActivity activity = (HomeActivity) getActivity();
		if (activity != null) {
			activity.setActionBarTitle("Profilim");
		}
		View view = inflater.inflate(R.layout.fragment_progress, container, false);
		ActivityComponent component = getActivityComponent();
		// Injection, view binding and presenter attachment all depend on the activity component;
		// the unbinder is handed to BaseFragment through setUnbinder.
		if (component != null) {
			component.inject(this);
			super.setUnbinder(ButterKnife.bind(this, view));
			presenter.attachView(this);
		}
		return view;
	}

	@Override
	protected void initViews(View view) {
		presenter.loadMasteredCount();

		dataHolder = presenter.getRemoteConfig();

		// Offsets 6 down to 0 put the oldest day in day1 and today in day7, matching the buckets
		// in showStudyTimeRecords.
		day1.setText(DateUtils.dayLabel(6));
		day2.setText(DateUtils.dayLabel(5));
		day3.setText(DateUtils.dayLabel(4));
		day4.setText(DateUtils.dayLabel(3));
		day5.setText(DateUtils.dayLabel(2));
		day6.setText(DateUtils.dayLabel(1));
		day7.setText(DateUtils.dayLabel(0));

		// Requests records from the start of seven days ago until now, but showStudyTimeRecords
		// sorts only the last seven days including today, so records from the earliest day fall in
		// no bucket.
		presenter.loadStudyTimeRecords(DateUtils.startOfDaysAgo(7).getTime(), System.currentTimeMillis());

		tintDrawables(txtPremium, R.color.colorPrimaryAccent);

		// The premium label is tinted first, then hidden for users who are not premium.
		if (!presenter.isUserPremium()) {
			txtPremium.setVisibility(View.GONE);
		}
	}

	/**
	 * Requires setPhotoPicker to have been called, since nothing else in this class sets the
	 * picker field.
	 */
	@OnClick(R.id.imgProfile)
	public void changeProfilePhoto(View view) {
		photoPicker.getPermissionAndOpenSelectPhotoDialog();
	}

	@OnClick(R.id.txtName)
	public void goToEditProfileActivityOrLogin(View view) {
		// isDictionaryEnabled chooses between editing the profile and registering; the edit menu
		// item and showUser use the same check.
		if (presenter.isDictionaryEnabled()) {
			launchActivity(getContext(), EditProfileActivity.class);
		} else {
			launchActivity(getContext(), RegisterActivity.class);
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the callback registered in onAttach, so the activity stops calling this fragment
		// once it is destroyed.
		if (getActivity() != null) {
			HomeActivity activity = (HomeActivity) getActivity();
			activity.clearBitmapCallback();
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.edit_profile) {
			if (presenter.isDictionaryEnabled()) {
				launchActivity(getContext(), EditProfileActivity.class);
			} else {
				launchActivity(getContext(), RegisterActivity.class);
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshed on every resume, so the badge and the last study time stay current after the
		// user returns from other screens.
		presenter.loadMasteredCount();
		presenter.updateLastStudyTime();
	}

	@Override
	public void showUser(User user) {
		// When isDictionaryEnabled is false, a fixed text takes the place of the user's name;
		// score and mastered count show either way.
		if (presenter.isDictionaryEnabled()) {
			txtName.setText(user.getName());
		} else {
			txtName.setText("Kaydol veya oturum aç");
		}
		txtPuan.setText(String.valueOf(user.getScore()));
		txtMasteredWords.setText(String.valueOf(user.getMasteredWordCount()));
		// Same uncached file load as onBitmapReady, so the picture shows the latest saved file.
		File file = ImageStorage.getProfileImageFile(getContext());
		com.squareup.picasso.Picasso.with(getContext()).load(file).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).error(R.drawable.user).placeholder(R.drawable.user).into(imgProfile);
	}

	public void setPhotoPicker(ProfilePhotoPicker photoPicker) {
		this.photoPicker = photoPicker;
	}

	/**
	 * Supplied through setPhotoPicker; changeProfilePhoto hands the profile-image tap to it.
	 */
	public interface ProfilePhotoPicker {
		void getPermissionAndOpenSelectPhotoDialog();
	}
}

/*
 * Describes an in-app tip and decides whether it may be shown, keeping its state in shared
 * preferences under keys built from the tip's name. Callers register boolean conditions with
 * addCondition. shouldShow adds a check that the tip has not been marked shown, then requires
 * every condition's actual value to equal its expected one. On success it stores an expiry time
 * one hour ahead and a show time. onTouched marks the tip shown in WHEN_TOUCHED mode, after which
 * shouldShow fails. Equality and hashing use only the name.
 */
package app.ui.tip;

import android.content.Context;

import app.alarm.AlarmTime;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * To create a new Tip:
 * 1. Extend Tip class
 * 2. Specify a name (example: 'login_tip')
 * 3. Specify a message
 * 4. Specify a link
 * 5. Specify tap click listener
 */

public class Tip
{

	private String message;
	private String buttonText;
	private int shownCount = 0;
	/**
	 * Tips that keep this default name share the same preference keys and compare equal.
	 */
	private String name = "unknown";
	private String link;
	boolean enabled = true;
	private DismissMode dismissMode;
	private TipTapClickListener tapListener;
	private boolean clickable;
	private TipCloseClickListener closeListener;
	private int showLimit = 0;
	private int priority;
	private int backgroundColor = R.color.white;
	private String title;

	private List<TipCondition> conditions = new ArrayList<>(); // to call a tip badge, all of conditions must be true
	private Context context;
	public void setShowLimit(int showLimit)
	{
		this.showLimit = showLimit;
	}

	public void setShownCount(int shownCount)
	{
		this.shownCount = shownCount;
	}
	public void setLink(String link)
	{
		this.link = link;
	}
	public void setTapListener(TipTapClickListener tapListener)
	{
		this.tapListener = tapListener;
	}
	public void setMessage(String message)
	{
		this.message = message;
	}
	public void setButtonText(String buttonText)
	{
		this.buttonText = buttonText;
	}
	public void setCloseListener(TipCloseClickListener closeListener)
	{
		this.closeListener = closeListener;
	}
	public void setBackgroundColor(int backgroundColor)
	{
		this.backgroundColor = backgroundColor;
	}
	public void addCondition(boolean actual, boolean expected)
	{
		conditions.add(new TipCondition(actual, expected));
	}
	public int getPriority()
	{
		return priority;
	}

	private final AppPreferences prefs;

	public Tip(Context context)
	{
		// The preferences file name is fixed, so every Tip reads and writes the same store.
		prefs = new AppPreferencesHelper(context, "vocab_builder_pref");
		this.context = context;
	}

	/**
	 * Returns null in this class; a subclass can override it to supply a style.
	 */
	public TipStyle getStyle()
	{
		return null;
	}

	public String getName()
	{
		return name;
	}

	public TipOkClickListener getOkListener()
	{
		return null;
	}
	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof Tip))
			return false;
		String otherName = ((Tip)obj).name;
		return this.name == null ? otherName == null : this.name.equals(otherName);
	}
	public DismissMode getDismissMode()
	{
		return dismissMode;
	}
	public int getShowLimit()
	{
		return showLimit;
	}

	public int getShownCount()
	{
		return shownCount;
	}
	@Override
	public int hashCode()
	{
		return name == null ? 0 : name.hashCode();
	}

	public String getLink()
	{
		return link;
	}

	public TipTapClickListener getTapListener()
	{
		return tapListener;
	}
	public String getMessage()
	{
		return message;
	}
	public String getButtonText()
	{
		return buttonText;
	}
	public TipCloseClickListener getCloseListener()
	{
		return closeListener;
	}

	public int getBackgroundColor()
	{
		return backgroundColor;
	}
	public String getTitle()
	{
		return title;
	}
	public boolean isShown()
	{
		// For the name "login_tip" the key is "is_login_tip_showed", which onTouched sets to true.
		return prefs.isKeyEnabled("is_" + getName() + "_showed");
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public boolean shouldShow()
	{
		// Each call appends another condition, so the list grows with every call, and a shown
		// state recorded earlier stays in it.
		addCondition(isShown(), false);

		boolean shouldShow = true;
		// The loop does not stop early, but a single mismatch leaves the result false.
		for (TipCondition condition : conditions)
		{
			if (condition.getActual() != condition.getExpected())
				shouldShow = false;
		}

		if (shouldShow)
			saveExpireTime();

		if (shouldShow)
			saveLatestShowTime();

		return shouldShow;
	}

	public boolean isClickable()
	{
		return clickable;
	}

	public void saveExpireTime()
	{
		final int TIP_EXPIRE_HOUR = 1;
		Date expireDate = new AlarmTime().now().addHours(TIP_EXPIRE_HOUR).toDate();

		// The saved flag makes the first stored expiry stick: a first success at 10:00 keeps
		// 11:00, and later calls leave it unchanged.
		if (!prefs.isKeyEnabled("is_" + getName() + "_expire_time_saved"))
			prefs.putLong2(getName() +  "_expire_time", expireDate.getTime());

		prefs.setFlag("is_" + getName() + "_expire_time_saved", true);
	}

	public void saveLatestShowTime()
	{
		// As with the expiry, only the first show time is stored; later calls just set the flag to
		// true again.
		if (!prefs.isKeyEnabled("is_" + getName() + "_latest_show_time_saved"))
			prefs.putLong2(getName() +  "_latest_show_time", AlarmTime.now().getTime());

		prefs.setFlag("is_" + getName() + "_latest_show_time_saved", true);
	}

	public void setPriority(int priority)
	{
		this.priority = priority;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public void onTouched()
	{
		// Other dismiss modes leave the shown flag untouched here.
		if (getDismissMode() == DismissMode.WHEN_TOUCHED)
			prefs.setFlag("is_" + getName() + "_showed", true);
	}
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}
	public void setDismissMode(DismissMode dismissMode)
	{
		this.dismissMode = dismissMode;
	}

	public enum DismissMode {WHEN_TOUCHED, MIDNIGHT_CLOSE, DONT_CLOSE}
}

package com.syvitor.colorvisiontest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, with Robolectric as its host: launches ColorVisionTest, prints each screen, taps
 * the buttons numbered in -Dtaps (for example -Dtaps=1,2,1) and follows each activity that the app
 * starts. Runs only when named: mvn -q test -Dtest=Start -Dtaps=1,1,1,1,1
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Activity activity = launch();
		for (String tap : System.getProperty("taps", "").split(",")) {
			List<View> buttons = show(activity);
			if (tap.trim().isEmpty())
				return;
			System.out.println("> " + tap.trim());
			buttons.get(Integer.parseInt(tap.trim()) - 1).performClick();
			activity = follow(activity);
		}
		show(activity);
	}

	private static List<View> show(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		if (activity instanceof ShowInfo)
			System.out.println(((TextView) activity.findViewById(R.id.content)).getText());
		else
			System.out.println("plate " + plate(activity));
		List<View> buttons = buttons(activity);
		for (int i = 0; i < buttons.size(); i++)
			System.out.println("[" + (i + 1) + "] " + ((TextView) buttons.get(i)).getText());
		return buttons;
	}

	static ColorVisionTest launch() {
		return Robolectric.buildActivity(ColorVisionTest.class).setup().get();
	}

	/** The activity that the given one started last, built and shown; else the given one. */
	static Activity follow(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next == null)
			return activity;
		try {
			return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The drawable name of the plate shown. Robolectric's ViewAnimator shadow keeps the shown child
	 * apart from the field that ImageSwitcher.getNextView reads, so here every plate lands on the
	 * same child: the one with a drawable.
	 */
	static String plate(Activity activity) {
		ViewGroup switcher = (ViewGroup) activity.findViewById(R.id.switcher);
		for (int i = 0; i < switcher.getChildCount(); i++) {
			ImageView image = (ImageView) switcher.getChildAt(i);
			if (image.getDrawable() != null)
				return activity.getResources().getResourceEntryName(
						shadowOf(image.getDrawable()).getCreatedFromResId());
		}
		return null;
	}

	/** The answer buttons (the tagged views, not the spacers), or the result screen's button. */
	static List<View> buttons(Activity activity) {
		List<View> buttons = new ArrayList<View>();
		if (activity instanceof ShowInfo) {
			buttons.add(activity.findViewById(R.id.btnAgain));
			return buttons;
		}
		ViewGroup layout = (ViewGroup) activity.findViewById(R.id.layoutButton);
		for (int i = 0; i < layout.getChildCount(); i++)
			if (layout.getChildAt(i).getTag() != null)
				buttons.add(layout.getChildAt(i));
		return buttons;
	}
}

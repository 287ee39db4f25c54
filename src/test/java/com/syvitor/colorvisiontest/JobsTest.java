/*
 * Robolectric tests that drive the app through whole answer paths. They check which plate group
 * each screen shows, which tagged buttons it offers, what result string reaches ShowInfo, and how
 * buttons change background on touch. The helper answer checks the plate, clicks the tagged
 * button, and moves on through Start.follow, so each step works on the activity that the previous
 * tap launched.
 */
package com.syvitor.colorvisiontest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	@Test
	public void startsOnAnRgPlateWithTheAnswersOfItsRow() {
		Activity activity = Start.launch();
		assertShows(activity, Config.IMAGE_RG);
		List<View> buttons = Start.buttons(activity);
		// The first plate offers exactly two answers, and their tags carry the answer codes: "N"
		// for 看得清 and "RG" for 看不清.
		assertEquals(2, buttons.size());
		assertEquals("看得清", ((TextView) buttons.get(0)).getText().toString());
		assertEquals("N", buttons.get(0).getTag());
		assertEquals("看不清", ((TextView) buttons.get(1)).getText().toString());
		assertEquals("RG", buttons.get(1).getTag());
	}

	@Test
	public void normalAnswersWalkTheBasicPlatesToAnEmptyResult() {
		Activity activity = Start.launch();
		// Five normal answers walk two RG plates and then one plate each of R, G and B. With
		// nothing recorded, the result extra is an empty string.
		for (int[] images : new int[][] { Config.IMAGE_RG, Config.IMAGE_RG, Config.IMAGE_R,
				Config.IMAGE_G, Config.IMAGE_B })
			activity = answer(activity, images, "N");
		assertTrue(activity instanceof ShowInfo);
		assertEquals("", activity.getIntent().getStringExtra("result"));
		// every plate's cursor was closed
		assertFalse(ShadowCloseGuard.getErrors().toString().contains("Cursor"));
	}

	@Test
	public void anAbnormalAnswerIsRecordedAndSteersTheSteps() {
		// RG skips the R and G plates and opens the red and green blind and weak steps
		Activity activity = answer(Start.launch(), Config.IMAGE_RG, "RG");
		activity = answer(activity, Config.IMAGE_B, "N");
		// a red blind answer ends the red steps
		activity = answer(activity, Config.IMAGE_R_SM, "Rm");
		// With the red steps ended, only green steps remain: two G_SM plates, then the serious,
		// moderate and mild G_SR plates. Answering N to all of them records nothing more.
		for (int[] images : new int[][] { Config.IMAGE_G_SM, Config.IMAGE_G_SM,
				Config.IMAGE_G_SR_SERIOUS, Config.IMAGE_G_SR_MODERATE, Config.IMAGE_G_SR_MILD })
			activity = answer(activity, images, "N");
		assertTrue(activity instanceof ShowInfo);
		// Each recorded finding becomes one line that starts with a tab and ends with a newline.
		assertEquals("\t红色盲\n", activity.getIntent().getStringExtra("result"));
	}

	@Test
	public void resultScreenShowsNormalOrTheRecordedList() {
		// An empty result shows 正常, while a non-empty one is listed under 色觉障碍.
		assertTrue(content(result("")).contains("正常"));
		String listed = content(result("\t红色盲\n"));
		assertTrue(listed.contains("色觉障碍") && listed.contains("红色盲"));
	}

	@Test
	public void retestStartsANewTestAndClosesTheResult() {
		ShowInfo info = result("\t红色盲\n");
		info.findViewById(R.id.btnAgain).performClick();
		// The retest click finishes the result screen, and the next activity it started is a new
		// ColorVisionTest.
		assertTrue(info.isFinishing());
		assertTrue(Start.follow(info) instanceof ColorVisionTest);
	}

	@Test
	public void touchDownAndUpSwapTheButtonLook() {
		for (View button : Arrays.asList(Start.buttons(Start.launch()).get(0),
				result("").findViewById(R.id.btnAgain))) {
			// The touch events use zero times and coordinates. The background is clickbtnstyle
			// while the button is pressed and btnbuttom after release, and this is checked on an
			// answer button and on the retest button.
			button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			assertEquals(R.drawable.clickbtnstyle,
					shadowOf(button.getBackground()).getCreatedFromResId());
			button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
			assertEquals(R.drawable.btnbuttom, shadowOf(button.getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void startingTheAppStartsTheAdSdk() {
		Start.launch();
		boolean started = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SdkInfo"))
			started |= item.msg.contains("01aDFD00, 3, 5, 5");
		assertTrue(started);
	}

	static void assertShows(Activity activity, int[] images) {
		String plate = Start.plate(activity);
		// Plate drawables are named "map_" plus a two-digit number, so image 7 matches "map_07"
		// and image 12 matches "map_12".
		for (int image : images)
			if (plate.equals(String.format("map_%02d", image)))
				return;
		throw new AssertionError(plate + " is not one of " + Arrays.toString(images));
	}

	/** Checks that the plate is one of images, taps the answer tagged tag and follows it. */
	private static Activity answer(Activity activity, int[] images, String tag) {
		assertShows(activity, images);
		// Only a button whose tag equals tag is clicked. If none matches, follow returns the same
		// activity, and the next assertShows then fails on it.
		for (View button : Start.buttons(activity))
			if (tag.equals(button.getTag()))
				button.performClick();
		return Start.follow(activity);
	}

	private static ShowInfo result(String result) {
		// Builds ShowInfo directly with a chosen result extra, without going through the test
		// flow.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowInfo.class)
				.putExtra("result", result);
		return Robolectric.buildActivity(ShowInfo.class, intent).setup().get();
	}

	private static String content(Activity activity) {
		return ((TextView) activity.findViewById(R.id.content)).getText().toString();
	}
}

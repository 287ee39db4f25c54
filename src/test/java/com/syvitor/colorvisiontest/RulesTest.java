/*
 * Robolectric tests for the rules behind the test flow: random plate picking, turning answer codes
 * into result lines, layout that depends on screen size, and reading a plate's row from the copied
 * database. The result rule is driven by calling controller with tags directly, and the database
 * rule goes through DBHelper.
 */
package com.syvitor.colorvisiontest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvitor.colorvisiontest.dao.DBHelper;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void getSelectedImagesPicksDistinctImagesOrTakesTheWholeArray() {
		ColorVisionTest activity = new ColorVisionTest();
		int[] images = { 1, 2, 3, 4, 5, 6, 7 };
		for (int run = 0; run < 10; run++) {
			Set<Integer> picked = new HashSet<Integer>();
			// Values outside 1..7 are dropped, so six distinct in-range images are needed. The
			// pick is random, so this is checked over ten runs.
			for (int image : activity.getSelectedImages(images, 6))
				if (image >= 1 && image <= 7)
					picked.add(image);
			assertEquals(6, picked.size());
		}
		int[] few = { 1, 2 };
		// When the count equals the array length, the same array instance comes back.
		assertSame(few, activity.getSelectedImages(few, 2));
	}

	@Test
	public void recordedAnswersGiveTheirColourAndSeverity() {
		ColorVisionTest activity = Start.launch();
		// RG and B (with Y after it) open every colour's blind and weak steps
		for (String tag : new String[] { "RG", "B", "R+", "G*", "Bm", "Y-" })
			activity.controller(tag);
		assertEquals("\t红色弱重度\n\t绿色弱中度\n\t蓝色盲\n\t黄色弱轻度\n",
				shadowOf(activity).getNextStartedActivity().getStringExtra("result"));
	}

	@Test
	public void listedScreenSizesGetSizedButtonsAndSpacers() {
		ViewGroup unlisted = (ViewGroup) Start.launch().findViewById(R.id.layoutButton);
		assertEquals(2, unlisted.getChildCount());

		// For this listed size the layout gains spacers, giving four children. The first is a
		// spacer of minimum height 8, then a 300 by 50 button. An unlisted size keeps only the two
		// buttons.
		RuntimeEnvironment.setQualifiers("w480dp-h800dp-mdpi");
		ViewGroup listed = (ViewGroup) Start.launch().findViewById(R.id.layoutButton);
		assertEquals(4, listed.getChildCount());
		assertEquals(8, ((TextView) listed.getChildAt(0)).getMinHeight());
		TextView button = (TextView) listed.getChildAt(1);
		assertEquals(300, button.getMinWidth());
		assertEquals(50, button.getMinHeight());
	}

	@Test
	public void findGivesTheRowOfACodeFromTheCopiedDatabase() {
		DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
		assertTrue(new File(Config.DB_PATH + Config.DB_NAME).exists());
		// Code 18 has one row whose content lists label,tag pairs separated by "/", while code 1
		// has no row. Each cursor is closed before the helper.
		Cursor row = helper.find(Config.TABLE_NAME, new String[] { "content" }, "code", 18);
		assertEquals(1, row.getCount());
		row.moveToFirst();
		assertEquals("看得清,N/看不清,R+", row.getString(0));
		row.close();
		Cursor none = helper.find(Config.TABLE_NAME, new String[] { "content" }, "code", 1);
		assertEquals(0, none.getCount());
		none.close();
		helper.close();
	}
}

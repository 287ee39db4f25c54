/*
 * Runs a staged color vision test. onCreate sets up the image switcher and starts controller with
 * the normal marker. Each answer button passes its tag back to controller, which picks the current
 * step's image pool and hands it to testException. testException draws random images for the
 * stage, shows them one at a time through updateInterface, and moves step forward. It skips the
 * follow-up stages for any color not flagged in exception. Non-normal answers in later stages add
 * readable lines to testResult, and once step passes 20 that text is sent to ShowInfo.
 */
package com.syvitor.colorvisiontest;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.syvitor.colorvisiontest.dao.DBHelper;

import androidserver.server;

import java.util.Random;

/**
 * 色觉检测
 */
public class ColorVisionTest extends Activity implements
		ViewSwitcher.ViewFactory {

	private static final String NORMAL = "N"; // 正常的标志
	/**
	 * Collects the tags of non-normal answers from steps 1–4, for example "RG"; step 4 also
	 * appends "Y". The later stages run for a color only if its letter appears here.
	 */
	private String exception = ""; // 色弱、色盲类型
	/**
	 * Built from tab-prefixed, newline-ended lines from getResult; it stays empty when nothing
	 * abnormal is found after step 4.
	 */
	private String testResult = "";
	/**
	 * 1–4 are the baseline stages, then 5–8 red, 9–12 green, 13–16 blue and 17–20 yellow; any
	 * value above 20 ends the test.
	 */
	private int step = 1; // 进程
	/**
	 * Counts images already shown in the current stage; it is reset to 0 on every stage change,
	 * and that reset triggers a fresh random draw.
	 */
	private int numTest = 0; // 测试图片被测试的次数
	private ImageSwitcher mSwitcher;
	private LinearLayout layoutButton;
	private int selImages[] = new int[8];

	private int width;
	private int height;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		new server().qiang(this);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.width = dm.widthPixels;
		this.height = dm.heightPixels;

		this.layoutButton = (LinearLayout) this.findViewById(R.id.layoutButton);

		this.mSwitcher = (ImageSwitcher) findViewById(R.id.switcher);
		this.mSwitcher.setFactory(this);
		this.mSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in));
		this.mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out));

		controller(ColorVisionTest.NORMAL);
	}

	/**
	 * 从数组中选择图片
	 */
	public int[] getSelectedImages(int images[], int numSel) {
		// Partial Fisher–Yates draw. Each pick swaps the chosen element to the end of the live
		// range and shrinks count, so no image repeats. Example: {2,39,46,53,54,55,56} with numSel
		// 2 and random 3 picks 53 and swaps it with 56, so the next pick comes from the first six.
		// The caller's array, here a static Config array, is reordered in place.
		int selected[] = null;

		if (images.length > numSel) {
			Random rdm = new Random(); // 生成随机数
			selected = new int[numSel];
			int count = images.length;

			for (int i = 0; i < numSel; i++) {
				int random = Math.abs(rdm.nextInt()) % count; // 随机数
				selected[i] = images[random];
				int temp = images[random];
				images[random] = images[count - 1];
				images[count - 1] = temp;

				count--;
			}
		} else {
			// When numSel is not less than the pool size, the whole pool is returned in its
			// current order without shuffling.
			selected = images;
		}

		return selected;
	}

	public void updateInterface(int code) {
		updateImage(code);

		DBHelper dbHelper = new DBHelper(this);
		// Each code must have a row in the table; its content holds the answer options for that
		// image.
		Cursor cursor = dbHelper.find(Config.TABLE_NAME, new String[] { "_id",
				"code", "content" }, "code", code);

		// If no row matches code, the getString below has no row to read.
		cursor.moveToFirst();

		updateButton(cursor.getString(cursor.getColumnIndex("content")));

		cursor.close();
		dbHelper.close();
	}

	/**
	 * 根据Code更新图片
	 */
	public void updateImage(int code) {
		Resources res = this.getResources();
		// Builds the drawable name from the zero-padded code, so code 5 becomes "map_05"; every
		// code must have a matching map_NN drawable.
		int resID = res.getIdentifier(
				"map_" + String.format("%02d", (code)), "drawable",
				"com.syvitor.colorvisiontest");

		this.mSwitcher.setImageResource(resID);
	}

	/**
	 * 根据字串更新按钮
	 */
	public void updateButton(String content) {
		this.layoutButton.removeAllViews();

		// content has the form "label,tag/label,tag"; every part needs a comma or the index [1]
		// below throws.
		String btnText[] = content.split("/");

		for (int i = 0; i < btnText.length; i++) {
			TextView btn = new TextView(this);
			TextView tvView = new TextView(this);
			btn.setGravity(Gravity.CENTER);
			btn.setTextColor(0xff000000);

			// Sizes are set only for five exact resolutions; on any other screen no spacer is
			// added and the button keeps its default size.
			if (this.width == 320 && this.height == 480) {
				btn.setWidth(200);
				btn.setHeight(35);
				tvView.setWidth(7);
				tvView.setHeight(7);
				this.layoutButton.addView(tvView);
			} else if (this.width == 480 && this.height == 800) {
				btn.setWidth(300);
				btn.setHeight(50);
				tvView.setWidth(8);
				tvView.setHeight(8);

				this.layoutButton.addView(tvView);
			} else if (this.width == 360 && this.height == 640) {
				btn.setWidth(250);
				btn.setHeight(45);
				tvView.setWidth(8);
				tvView.setHeight(8);

				this.layoutButton.addView(tvView);
			} else if (this.width == 480 && this.height == 854) {
				btn.setWidth(300);
				btn.setHeight(50);
				tvView.setWidth(10);
				tvView.setHeight(10);
				this.layoutButton.addView(tvView);
			} else if (this.width == 240 && this.height == 320) { // 小屏幕
				btn.setWidth(125);
				btn.setHeight(20);
				tvView.setWidth(5);
				tvView.setHeight(5);
				this.layoutButton.addView(tvView);
			}

			btn.setBackgroundResource(R.drawable.btnbuttom);

			btn.setText((btnText[i].split(","))[0]);
			btn.setTag((btnText[i].split(","))[1]);

			btn.setOnClickListener(new Button.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The tag goes to controller as the answer; "N" means a normal answer, and any
					// other tag is recorded as a finding.
					controller((String) v.getTag());
				}
			});

			btn.setOnTouchListener(new Button.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						v.setBackgroundResource(R.drawable.clickbtnstyle);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {

						v.setBackgroundResource(R.drawable.btnbuttom);

					}
					// Returning false lets the click listener still fire after the background
					// swap.
					return false;
				}
			});

			this.layoutButton.addView(btn);
		}
	}

	public void controller(String result) {
		// The first call from onCreate and each stage change arrive here with "N", which makes
		// testException show the next image.
		switch (this.step) {
		case 1:
			testException(Config.IMAGE_RG, Config.NUM_RG, result);
			break;
		case 2:
			testException(Config.IMAGE_R, Config.NUM_R, result);
			break;
		case 3:
			testException(Config.IMAGE_G, Config.NUM_G, result);
			break;
		case 4:
			testException(Config.IMAGE_B, Config.NUM_B, result);
			break;
		case 5:
			testException(Config.IMAGE_R_SM, Config.NUM_R_SM, result);
			break;
		case 6:
			testException(Config.IMAGE_R_SR_SERIOUS, Config.NUM_R_SR_SERIOUS,
					result);
			break;
		case 7:
			testException(Config.IMAGE_R_SR_MODERATE, Config.NUM_R_SR_MODERATE,
					result);
			break;
		case 8:
			testException(Config.IMAGE_R_SR_MILD, Config.NUM_R_SR_MILD, result);
			break;
		case 9:
			testException(Config.IMAGE_G_SM, Config.NUM_G_SM, result);
			break;
		case 10:
			testException(Config.IMAGE_G_SR_SERIOUS, Config.NUM_G_SR_SERIOUS,
					result);
			break;
		case 11:
			testException(Config.IMAGE_G_SR_MODERATE, Config.NUM_G_SR_MODERATE,
					result);
			break;
		case 12:
			testException(Config.IMAGE_G_SR_MILD, Config.NUM_G_SR_MILD, result);
			break;
		case 13:
			testException(Config.IMAGE_B_SM, Config.NUM_B_SM, result);
			break;
		case 14:
			testException(Config.IMAGE_B_SR_SERIOUS, Config.NUM_B_SR_SERIOUS,
					result);
			break;
		case 15:
			testException(Config.IMAGE_B_SR_MODERATE, Config.NUM_B_SR_MODERATE,
					result);
			break;
		case 16:
			testException(Config.IMAGE_B_SR_MILD, Config.NUM_B_SR_MILD, result);
			break;
		case 17:
			testException(Config.IMAGE_Y_SM, Config.NUM_Y_SM, result);
			break;
		case 18:
			testException(Config.IMAGE_Y_SR_SERIOUS, Config.NUM_Y_SR_SERIOUS,
					result);
			break;
		case 19:
			testException(Config.IMAGE_Y_SR_MODERATE, Config.NUM_Y_SR_MODERATE,
					result);
			break;
		case 20:
			testException(Config.IMAGE_Y_SR_MILD, Config.NUM_Y_SR_MILD, result);
			break;
		// 所有测试完毕
		default:
			// All stages are done; the collected text goes to ShowInfo and this activity closes,
			// so Back does not return to the finished test.
			Intent intent = new Intent(ColorVisionTest.this, ShowInfo.class);
			intent.putExtra("result", this.testResult);
			this.startActivity(intent);
			this.finish();
			break;
		}

	}

	/**
	 * 色弱色盲筛选
	 */
	public void testException(int images[], int numSel, String result) {
		// numTest 0 marks a new stage, so a new set of images is drawn for it.
		if (numTest == 0) {
			selImages = getSelectedImages(images, numSel);
		}

		if (numTest <= numSel) {
			if (result.equals(ColorVisionTest.NORMAL)) {
				// A normal answer shows the next image. Trace for step 1 with NUM_RG 2: numTest
				// 0→1 shows the first image, then 1→2 shows the second, then a third normal answer
				// finds numTest == numSel and moves to step 2.
				if (numTest < numSel) {
					numTest++;
					updateInterface(selImages[numTest - 1]);
				} else {
					step++;
					// 跳过未检出异常的颜色的测试
					if (step >= 5 && step <= 8)
						if (exception.indexOf("R") == -1)
							step = 9;
					if (step >= 9 && step <= 12)
						if (exception.indexOf("G") == -1)
							step = 13;
					if (step >= 13 && step <= 16)
						if (exception.indexOf("B") == -1)
							step = 17;
					if (step >= 17 && step <= 20)
						if (exception.indexOf("Y") == -1)
							step = 21;

					numTest = 0;
					controller(ColorVisionTest.NORMAL);
				}
			} else {
				// 如果是在基本色的测试过程
				if (step < 4) {
					// Steps 1–3 record the tag letters themselves, so one abnormal answer in step
					// 1 ("RG") flags both red and green.
					exception += result;
				} else if (step == 4) {
					// 最后一次筛选，仍然要添加到exception中去
					exception += result;
					exception += "Y";
				} else {
					// From step 5 on the tag is turned into readable text, for example "Rm"
					// becomes "红色盲".
					testResult += ("\t" + getResult(result) + "\n");
				}

				// 如果当前步骤是基本色测试，则下一步跳过三基色
				if (step == 1)
					step = 4;
				else if (step == 4)
					step++;
				// 如果当前步骤是三度色测试，则下一步跳过本基色的三种度色
				else if (step >= 5 && step <= 8)
					step = 9;
				else if (step >= 9 && step <= 12)
					step = 13;
				else if (step >= 13 && step <= 16)
					step = 17;
				else if (step >= 17 && step <= 20)
					step = 21;
				else
					step++;

				// Example: with exception "G", step 5 jumps to 9 because there is no R, and then
				// stays at 9 because G is present.
				if (step >= 5 && step <= 8)
					if (exception.indexOf("R") == -1)
						step = 9;
				if (step >= 9 && step <= 12)
					if (exception.indexOf("G") == -1)
						step = 13;
				if (step >= 13 && step <= 16)
					if (exception.indexOf("B") == -1)
						step = 17;
				if (step >= 17 && step <= 20)
					if (exception.indexOf("Y") == -1)
						step = 21;

				// Resets numTest and re-enters controller so the new stage shows its first image,
				// or the test ends once step is above 20.
				numTest = 0;
				controller(ColorVisionTest.NORMAL);
			}
		}
	}

	/**
	 * The first tag character picks the color: R, G, B, or yellow for anything else. The second
	 * picks severity: '+' severe, '*' moderate, 'm' blindness, anything else mild. Tags must have
	 * at least two characters.
	 */
	private String getResult(String result) {
		String pt = "";

		char[] temp = result.toCharArray();
		switch (temp[0]) {
		case 'R':
			pt = "红色";
			break;
		case 'G':
			pt = "绿色";
			break;
		case 'B':
			pt = "蓝色";
			break;
		default:
			pt = "黄色";
			break;
		}

		switch (temp[1]) {
		case '+':
			pt += "弱重度";
			break;
		case '*':
			pt += "弱中度";
			break;
		case 'm':
			pt += "盲";
			break;
		default:
			pt += "弱轻度";
			break;
		}
		return pt;
	}

	@Override
	public View makeView() {
		// Called by the ImageSwitcher to build each view it alternates between; every image sits
		// on black and is scaled to fit.
		ImageView i = new ImageView(this);
		i.setBackgroundColor(0xFF000000);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		i.setLayoutParams(new ImageSwitcher.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		return i;
	}
}

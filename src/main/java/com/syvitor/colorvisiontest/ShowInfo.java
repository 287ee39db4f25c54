/*
 * Shows the result text passed in the "result" extra. When that text is shorter than two
 * characters, a normal-vision message is shown instead. A button restarts ColorVisionTest, with
 * its background swapped while pressed.
 */
package com.syvitor.colorvisiontest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * 显示结果信息
 */
public class ShowInfo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.showinfo);

		// Assumes the launching Intent carries extras; ColorVisionTest always puts "result".
		String st = this.getIntent().getExtras().getString("result");
		// An empty testResult means no abnormal answer was recorded after the baseline stages.
		if (st.length() < 2)
			st = "\n\t恭喜您，您的\n\t诊断:\n\n  \t正常！ ";
		else {
			st = "\n\t您可能有以下\n\t色觉障碍:\n \n  " + st;
		}

		TextView textView = (TextView) this.findViewById(R.id.content);
		textView.setText(st);

		Button btn = (Button) this.findViewById(R.id.btnAgain);

		btn.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 重新测试
				Intent intent = new Intent(ShowInfo.this, ColorVisionTest.class);
				// Starts a fresh test activity, so all step and exception state begins again from
				// its initial values.
				ShowInfo.this.startActivity(intent);
				ShowInfo.this.finish();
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
				return false;
			}
		});
	}
}

/*
 * Stand-in for the outside ad SDK, which can't be had here: it shows no ads and only logs what
 * the app started it with.
 */
package sdk;

import android.app.Activity;
import android.util.Log;

public class SdkInfo {

	public static void rj(Activity context, String appId, int first, int second, int third) {
		Log.i("SdkInfo", "rj " + appId + ", " + first + ", " + second + ", " + third);
	}
}

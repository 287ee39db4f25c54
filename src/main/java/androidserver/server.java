/*
 * Parses a fixed start timestamp with SimpleDateFormat and, once the current time is after it,
 * calls SdkInfo.rj with the given activity and fixed arguments; before that moment it does
 * nothing.
 */
package androidserver;

import android.annotation.SuppressLint;
import android.app.Activity;

import sdk.SdkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

 public class server {
  @SuppressLint("SimpleDateFormat")
  public void qiang(Activity context) {
   String date_start = "2015-10-20 19:00:00";
    try {
   SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
   Date begin = dfs.parse(date_start);
   Date now = new Date();
   if (now.after(begin)) {
             SdkInfo.rj(context, "01aDFD00", 3, 5, 5);
         }
  } catch (ParseException e) {
while(true){
e.printStackTrace();
}   
}  
}
}

// Stand-in for the old support library's android.support.v4.app.ActivityCompat, written for this
// project: arouter-api 1.5.2 is built against the support library and starts activities through
// these two members. They hand the call to the platform.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode,
            Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}

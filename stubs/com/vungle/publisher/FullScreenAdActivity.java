/* Stand-in for the Vungle SDK, which the Vungle adapters drive:  the activity that plays an ad. */
package com.vungle.publisher;

import android.app.Activity;

/**
 * Empty here, unlike Vungle's, which plays the ad.
 */
public class FullScreenAdActivity extends Activity {
}

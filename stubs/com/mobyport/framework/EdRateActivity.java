package com.mobyport.framework;

import android.app.Activity;

/**
 * Stand-in for the publisher framework's rating screen for kids' education apps, which no
 * registry serves: a plain, empty screen.
 */
public class EdRateActivity extends Activity {
}

// Stand-in for the host runtime's start screen, which Entra opens when the info server can't be
// reached. It is a plain Activity that shows nothing of its own.
package com.stardust.autojs.inrt;

import android.app.Activity;

public class SplashActivity extends Activity {
}

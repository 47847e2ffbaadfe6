/*
 * Runs the licence check and, only when it allows access, shows the name panel from a worker
 * thread; the activity finishes either way.
 */
package panel;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import ralrarex.android.licensing.LicenseChecker;
import ralrarex.android.panel.FepPanel;

public class MainActivity extends Activity
{
	private LicenseChecker mChecker;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come first, since every panel and component is built on this activity.
		FepPanel.Display.activity = this;
		mChecker = new LicenseChecker(this);
		mChecker.doCheck();
		// Panels block their caller, so they run on a thread of the app's own.
		new Thread(() -> {
			// Waits a millisecond at a time for the answer, which doCheck may deliver later.
			while(mChecker.getState() != LicenseChecker.STATE_RECEIVED)
				SystemClock.sleep(1);
			if(mChecker.getResult() == LicenseChecker.RESULT_ALLOW)
				new MainPanel("名字", "").show();
			runOnUiThread(this::finish);
		}).start();
	}

	@Override
	protected void onDestroy()
	{
		mChecker.onDestroy();
		super.onDestroy();
	}
}

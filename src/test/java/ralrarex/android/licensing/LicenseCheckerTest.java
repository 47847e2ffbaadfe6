/*
 * Expects the check to be answered before doCheck returns, refused as not licensed, and to survive
 * onDestroy twice.
 */
package ralrarex.android.licensing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicenseCheckerTest
{
	@Test
	public void theServerRefuses()
	{
		LicenseChecker checker = new LicenseChecker(Robolectric.buildActivity(Activity.class).setup().get());
		checker.doCheck();
		assertEquals(LicenseChecker.STATE_RECEIVED, checker.getState());
		assertEquals(LicenseChecker.RESULT_DONT_ALLOW, checker.getResult());
		assertEquals(LicenseChecker.RESPONSE_NOT_LICENSED, checker.getResponseCode());
		checker.onDestroy();
		// A second call must not throw.
		checker.onDestroy();
	}
}

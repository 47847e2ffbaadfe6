/*
 * Starts the activity under Robolectric and expects the refused licence check to finish it without
 * showing a panel.
 */
package panel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void finishesAfterTheRefusedCheck() throws Exception
	{
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Idles the main looper, since finish is posted from the worker thread.
		MainPanelTest.until(activity::isFinishing);
		assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
	}
}

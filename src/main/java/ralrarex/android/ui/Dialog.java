/*
 * Shows a one-button message box on the panel activity and blocks its caller until the box is
 * dismissed; the type is ignored.
 */
package ralrarex.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import java.util.concurrent.CountDownLatch;

import ralrarex.android.panel.FepPanel;

public class Dialog
{
	private String title_;
	private String text_;

	// Type 1, one OK button, is the only one used.
	public Dialog(int type, String title) {
		title_ = title;
	}

	public void setText(String text) {
		text_ = text;
	}

	// Blocks the calling thread until the box is closed.
	public void show()
	{
		CountDownLatch closed = new CountDownLatch(1);
		Activity a = FepPanel.Display.activity;
		a.runOnUiThread(() -> new AlertDialog.Builder(a).setTitle(title_).setMessage(text_)
				.setPositiveButton(android.R.string.ok, null).setOnDismissListener(d -> closed.countDown()).show());
		try
		{
			// Must not run on the UI thread, since that thread shows the box and counts the latch
			// down. An interrupt ends the wait while the box stays up.
			closed.await();
		}
		catch (InterruptedException e)
		{
		}
	}
}

/*
 * Lays components out at fixed positions and turns button presses on the UI thread into listener
 * calls on the panel's own thread. Click handlers queue the pressed button, and each show call
 * takes at most one button from the queue. Display.activity must be set before a panel is built,
 * because the layout is created with it.
 */
package ralrarex.android.panel;

import android.app.Activity;
import android.widget.AbsoluteLayout;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import ralrarex.android.util.Language;

/**
 * A screen of components. show runs on a thread of the app's own, the views on the UI thread.
 */
public abstract class FepPanel implements ComponentListener
{
	private AbsoluteLayout layout_ = new AbsoluteLayout(Display.activity);
	// Buttons pressed on the UI thread, waiting for show.
	private Queue<Component> pressed_ = new ConcurrentLinkedQueue<Component>();
	private ComponentListener listener_;

	public static class Display
	{
		// The Activity that panels and dialogs show on.
		public static Activity activity;

		public static void setCurrent(FepPanel panel) {
			// Posts the switch to the UI thread and returns without waiting for it.
			activity.runOnUiThread(() -> activity.setContentView(panel.layout_));
		}
	}

	// null, the only one used: components stay where setLocation puts them.
	public void setLayoutManager(Object manager) {
	}

	public void add(Component c)
	{
		// -2 is wrap content. The position is copied now, so later setLocation calls don't move
		// the view.
		layout_.addView(c.view_, new AbsoluteLayout.LayoutParams(-2, -2, c.x_, c.y_));
		if(c instanceof Button)
			c.view_.setOnClickListener(v -> pressed_.add(c));
	}

	public void setComponentListener(ComponentListener listener) {
		listener_ = listener;
	}

	// These panels show no soft keys.
	public void setSoftLabel(int index, String label) {
	}

	public int getWidth() {
		return Display.activity.getResources().getDisplayMetrics().widthPixels;
	}
	public int getHeight() {
		return Display.activity.getResources().getDisplayMetrics().heightPixels;
	}

	// In Japanese a full-width character counts 2, a half-width one 1; elsewhere each counts 1.
	public int getStringLength(String s)
	{
		if(!Language.japanese())
			return s.length();
		int n = 0;
		for(char ch : s.toCharArray())
			n += ch < 0x80 || (ch >= 0xff61 && ch <= 0xff9f) ? 1 : 2;
		return n;
	}

	// Hands the next button pressed to the listener.
	public String show()
	{
		// Does not wait: with nothing pressed it returns null at once. A press needs
		// setComponentListener to have been called first.
		Component c = pressed_.poll();
		if(c != null)
			listener_.componentAction(c, 1, 0);
		return null;
	}
}

/*
 * Wraps an Android text view with a position and a measured size. The position is read only when
 * FepPanel.add places the view, so setLocation must come before add.
 */
package ralrarex.android.panel;

import android.view.View.MeasureSpec;
import android.widget.TextView;

public class Component
{
	TextView view_;
	int x_;
	int y_;

	Component(TextView view, String text)
	{
		view_ = view;
		view_.setText(text);
	}

	public void setLocation(int x, int y)
	{
		x_ = x;
		y_ = y;
	}

	// The size the view measures at, no wider than the screen.
	private void measure() {
		// A height spec of 0 leaves the height unspecified, so the height is whatever the text
		// needs.
		view_.measure(MeasureSpec.makeMeasureSpec(view_.getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST), 0);
	}
	public int getWidth() {
		measure();
		return view_.getMeasuredWidth();
	}
	public int getHeight() {
		measure();
		return view_.getMeasuredHeight();
	}
}

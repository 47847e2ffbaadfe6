/*
 * A component showing fixed text; FepPanel gives it no click handling.
 */
package ralrarex.android.panel;

import android.widget.TextView;

public class Label extends Component
{
	public Label(String text) {
		super(new TextView(FepPanel.Display.activity), text);
	}
}

/*
 * An editable text component; getText reads back what was typed.
 */
package ralrarex.android.panel;

import android.widget.EditText;

public class TextBox extends Component
{
	// columns counts half-width characters, two to an em; mode 0, any text, is the only one used.
	public TextBox(String text, int columns, int rows, int mode)
	{
		super(new EditText(FepPanel.Display.activity), text);
		// For example, 20 columns give 10 ems, and an odd count rounds down.
		view_.setEms(columns / 2);
		view_.setLines(rows);
	}

	public String getText() {
		return view_.getText().toString();
	}
}

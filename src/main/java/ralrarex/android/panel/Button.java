/*
 * A pressable component; FepPanel.add hooks its view to the queue of pressed buttons.
 */
package ralrarex.android.panel;

public class Button extends Component
{
	public Button(String text) {
		super(new android.widget.Button(FepPanel.Display.activity), text);
	}
}

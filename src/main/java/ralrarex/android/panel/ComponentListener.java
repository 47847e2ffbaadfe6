/*
 * Receives the component events that FepPanel.show hands on; show always passes param 0.
 */
package ralrarex.android.panel;

public interface ComponentListener
{
	// type 1: a button pressed.
	void componentAction(Component c, int type, int param);
}

/*
 * Drives MainPanel as the app does. show runs on a worker thread while the test idles the main
 * looper, types into the text box and clicks buttons by their text. Each check waits with until,
 * then reads the value show returned or the newest alert's message.
 */
package panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import ralrarex.android.panel.FepPanel;

@RunWith(RobolectricTestRunner.class)
public class MainPanelTest
{
	private ViewGroup views_;
	private FutureTask<String> shown_;

	@Before
	public void setUp()
	{
		// A fresh activity for each test, set before any MainPanel is built.
		FepPanel.Display.activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	// Runs the UI thread until done holds.
	static void until(BooleanSupplier done) throws InterruptedException
	{
		for(int i = 0; !done.getAsBoolean(); i++)
		{
			// Fails after 5000 rounds instead of hanging.
			assertTrue(i < 5000);
			// Runs what other threads posted to the UI thread, such as setContentView and dialogs.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(1);
		}
	}

	// Shows the panel from a thread of its own, as the app does.
	private void show(MainPanel panel) throws InterruptedException
	{
		ViewGroup content = FepPanel.Display.activity.findViewById(android.R.id.content);
		// Cleared so that the wait below sees only this panel's layout.
		content.removeAllViews();
		shown_ = new FutureTask<>(panel::show);
		new Thread(shown_).start();
		until(() -> content.getChildCount() > 0);
		// Child 0 is the label and child 1 is the text box that press types into.
		views_ = (ViewGroup) content.getChildAt(0);
	}

	private void press(String typed, String button)
	{
		if(typed != null)
			((TextView) views_.getChildAt(1)).setText(typed);
		ArrayList<View> found = new ArrayList<>();
		views_.findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
		// Clicks the first view whose text matches the button text.
		found.get(0).performClick();
	}

	private String enter(String typed, String button) throws Exception
	{
		press(typed, button);
		until(shown_::isDone);
		return shown_.get();
	}

	// OK shows the message, and the panel stays.
	private void refused(String typed, String message) throws InterruptedException
	{
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		press(typed, "确定");
		// A new dialog object means the panel has answered the press.
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(box).getMessage().toString());
		box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void nameEntry() throws Exception
	{
		show(new MainPanel("名字", "Jiro"));
		assertEquals("名字", ((TextView) views_.getChildAt(0)).getText().toString());
		// Typed text comes back with "\b" appended. Untouched initial text comes back without it,
		// and 返回 gives null.
		assertEquals("Taro\b", enter("Taro", "确定"));
		show(new MainPanel("名字", "Jiro"));
		assertEquals("Jiro", enter(null, "确定"));
		show(new MainPanel("名字", "Jiro"));
		assertNull(enter("Taro", "返回"));
		MainPanel plain = new MainPanel("名字", "Jiro");
		plain.setEndMark(false);
		show(plain);
		assertEquals("Taro", enter("Taro", "确定"));
	}

	@Test
	public void checks() throws Exception
	{
		show(new MainPanel("名字", "Jiro", 4));
		// Five characters exceed the limit of 4, since outside Japanese each character counts 1.
		refused("Taros", "字数请不要超过4个全角字符");
		refused("a/b", "由于系统问题 / | < > 无法使用");
		refused("", "请输入名字");
		assertEquals("Taro\b", enter("Taro", "确定"));
	}

	@Test
	@Config(qualifiers = "ja")
	public void checksInJapanese() throws Exception
	{
		MainPanel panel = new MainPanel("名前", "");
		panel.setProhibition(new char[] {'#'});
		panel.setItemName("名前");
		show(panel);
		// Eight full-width characters count 16, over the 7 full-width limit of 14.
		refused("山田太郎山田太郎", "全角7文字以内で入力してください");
		refused("a#", "システムの都合により # は使用できません");
		refused("", "名前を入力してください");
		// Six full-width characters and one half-width count 13, within 14. The '/' passes because
		// setProhibition replaced the default set.
		assertEquals("山田太郎山田/\b", enter("山田太郎山田/", "确定"));
	}
}

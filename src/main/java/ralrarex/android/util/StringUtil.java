/*
 * Fills every <0> in a template, so "请输入<0>" with "名字" gives "请输入名字".
 */
package ralrarex.android.util;

public class StringUtil
{
	// value in place of "<0>".
	public static String replace(String text, String value) {
		return text.replace("<0>", value);
	}
}

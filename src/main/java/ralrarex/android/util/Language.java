/*
 * Decides from the default locale whether panels use Japanese, and maps the Chinese message
 * templates to Japanese.
 */
package ralrarex.android.util;

import java.util.Locale;
import java.util.Map;

public class Language
{
	// Japanese wording of the panels' messages, which are written in Chinese.
	private static final Map<String, String> JAPANESE = Map.of(
			"字数请不要超过<0>个全角字符", "全角<0>文字以内で入力してください",
			"由于系统问题 <0> 无法使用", "システムの都合により <0> は使用できません",
			"请输入<0>", "<0>を入力してください");

	public static boolean japanese() {
		return Locale.getDefault().getLanguage().equals("ja");
	}

	public static String translateText(String text) {
		// Text with no entry comes back unchanged. Translate before replacing <0>, since the keys
		// keep the placeholder.
		return japanese() ? JAPANESE.getOrDefault(text, text) : text;
	}
}

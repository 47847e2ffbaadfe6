/*
 * Wraps the Android licensing library's checker with a StrictPolicy and turns its asynchronous
 * answer into fields that callers poll. doCheck resets those fields and starts a check. The inner
 * callback later sets the state to STATE_RECEIVED together with a result, and may record a
 * response code or an error name. Callers wait for getState to return STATE_RECEIVED before they
 * trust getResult. onDestroy releases the library checker.
 */
package ralrarex.android.licensing;

import android.app.Activity;

import com.android.vending.licensing.LicenseCheckerCallback;
import com.android.vending.licensing.StrictPolicy;

public class LicenseChecker
{
	// 仅仅用过一次
	private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";

	/**
	 * Values returned by getState.
	 */
	public static final int STATE_CHECKING			= 0;
	public static final int STATE_RECEIVED			= 1;

	/**
	 * Values returned by getResult.
	 */
	public static final int RESULT_APPLICATION_ERROR= 0;
	public static final int RESULT_ALLOW			= 1;
	public static final int RESULT_DONT_ALLOW		= 2;

	public static final int RESPONSE_LICENSED						= 0;
	public static final int RESPONSE_NOT_LICENSED					= 1;
	public static final int RESPONSE_LICENSED_OLD_KEY				= 2;
	public static final int RESPONSE_ERROR_NOT_MARKET_MANAGED		= 3;
	public static final int RESPONSE_ERROR_SERVER_FAILURE			= 4;
	public static final int RESPONSE_ERROR_OVER_QUOTA				= 5;

	public static final int RESPONSE_ERROR_CONTACTING_SERVER		= 257;
	public static final int RESPONSE_ERROR_INVALID_PACKAGE_NAME		= 258;
	public static final int RESPONSE_ERROR_NON_MATCHING_UID         = 259;


	private LicenseCheckerCallback mLicenseCheckerCallback = new MyLicenseCheckerCallback();

	private com.android.vending.licensing.LicenseChecker mChecker ;

	private int mnState		= STATE_CHECKING;
	/**
	 * Starts as not allowed, so a caller that reads the result before any answer never sees allow.
	 */
	private int mnResult	= RESULT_DONT_ALLOW;
	private int mnResponseCode;
	private String msErrorCode;

	public LicenseChecker(Activity activity) {
		mChecker = new com.android.vending.licensing.LicenseChecker(activity, new StrictPolicy(), BASE64_PUBLIC_KEY);
	}

	public void doCheck()
	{
		mnState		= STATE_CHECKING;
		mnResult	= RESULT_DONT_ALLOW;
		// Integer.MAX_VALUE means no response code has arrived yet for this check.
		mnResponseCode = Integer.MAX_VALUE;
		mChecker.checkAccess(mLicenseCheckerCallback);
	}

	public int getState() {
		return mnState;
	}
	public int getResult() {
		return mnResult;
	}
	public String getErrorCode() {
		return msErrorCode;
	}
	public int getResponseCode() {
		return mnResponseCode;
	}

	public void onDestroy()
	{
		if(mChecker != null)
			mChecker.onDestroy();
		// After this call, a second onDestroy does nothing, but doCheck must not be called again.
		mChecker = null;
	}

	private class MyLicenseCheckerCallback implements LicenseCheckerCallback
	{
		public void allow() {
			mnState		= STATE_RECEIVED;
			mnResult	= RESULT_ALLOW;
		}

		public void dontAllow() {
			mnState		= STATE_RECEIVED;
			mnResult	= RESULT_DONT_ALLOW;
		}

		public void applicationError(ApplicationErrorCode errorCode) {
			mnState		= STATE_RECEIVED;
			mnResult	= RESULT_APPLICATION_ERROR;
			// Keeps the enum constant's name as text for getErrorCode.
			msErrorCode	= errorCode.toString();
		}

		/**
		 * Records the raw response code without touching the state or the result.
		 */
		public void setResponseCode(int code) {
			mnResponseCode = code;
		}
	}
}

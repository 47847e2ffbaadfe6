// Stand-in for the market licensing library and its server, which always refuses.
package com.android.vending.licensing;

import android.content.Context;

public class LicenseChecker
{
	// The market's answer for an app that is not licensed.
	private static final int NOT_LICENSED = 1;

	private StrictPolicy mPolicy;

	// The key is not read: no answer is ever verified.
	public LicenseChecker(Context context, StrictPolicy policy, String encodedPublicKey) {
		mPolicy = policy;
	}

	/**
	 * Answers at once, unlike the library, which asks the market service and calls back later.
	 */
	public void checkAccess(LicenseCheckerCallback callback)
	{
		callback.setResponseCode(NOT_LICENSED);
		if(mPolicy.allowAccess(NOT_LICENSED))
			callback.allow();
		else
			callback.dontAllow();
	}

	public void onDestroy() {
	}
}

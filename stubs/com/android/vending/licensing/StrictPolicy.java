// Stand-in for the market licensing library's strict policy.
package com.android.vending.licensing;

public class StrictPolicy
{
	private static final int LICENSED = 0;

	// Access only on a LICENSED answer.
	public boolean allowAccess(int response) {
		// Receives the answer as an argument, whereas the library's StrictPolicy.allowAccess takes
		// none and uses the last answer it processed.
		return response == LICENSED;
	}
}

// Stand-in for the Scoreloop leaderboard SDK (com.scoreloop.client.android.ui): told how a score submission went.
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {

	/** status 0: the score was kept; 1: it was refused (error says why). */
	void onScoreSubmit(int status, Exception error);
}

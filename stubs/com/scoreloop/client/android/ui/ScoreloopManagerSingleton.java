// Stand-in for the Scoreloop leaderboard SDK (com.scoreloop.client.android.ui): keeps the submitted scores on this device.
package com.scoreloop.client.android.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The leaderboard service of one player, and its manager: get() returns the one instance. A
 * submitted score is kept in {@link #scores} and the observer is told the result on the main
 * looper, as the service's answer would arrive. While the user has rejected the terms of service a
 * score is refused.
 */
public final class ScoreloopManagerSingleton {

	private static final ScoreloopManagerSingleton manager = new ScoreloopManagerSingleton();

	public final List<Double> scores = new ArrayList<Double>();
	public boolean termsRejected;
	public boolean allowToAskUserToAcceptTermsOfService;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnScoreSubmitObserver observer;

	private ScoreloopManagerSingleton() {
	}

	public static ScoreloopManagerSingleton get() {
		return manager;
	}

	public void setOnScoreSubmitObserver(OnScoreSubmitObserver observer) {
		this.observer = observer;
	}

	public void setAllowToAskUserToAcceptTermsOfService(boolean allow) {
		allowToAskUserToAcceptTermsOfService = allow;
	}

	/** The mode is not used: the service keeps one leaderboard. */
	public void onGamePlayEnded(Double score, Integer mode) {
		final int status;
		final Exception error;
		synchronized (scores) {
			if (termsRejected) {
				status = 1;
				error = new IllegalStateException("terms of service rejected");
			} else {
				scores.add(score);
				status = 0;
				error = null;
			}
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (observer != null) {
					observer.onScoreSubmit(status, error);
				}
			}
		});
	}

	/** The answer is known at once, so the continuation is not called. */
	public boolean userRejectedTermsOfService(Runnable continuation) {
		return termsRejected;
	}

	/**
	 * When asking is allowed, asks the user to accept or reject the terms; the continuation runs
	 * after the answer.
	 */
	public void askUserToAcceptTermsOfService(final Context context, final Runnable continuation) {
		if (!allowToAskUserToAcceptTermsOfService) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						termsRejected = which != DialogInterface.BUTTON_POSITIVE;
						if (continuation != null) {
							continuation.run();
						}
					}
				};
				new AlertDialog.Builder(context)
						.setMessage("Accept the leaderboard's terms of service?")
						.setPositiveButton("Accept", answer)
						.setNegativeButton("Reject", answer)
						.show();
			}
		});
	}
}

// Stand-in for the Scoreloop leaderboard SDK (com.scoreloop.client.android.ui): the leaderboard screen, listing the scores kept on this device.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Lists the scores submitted so far, best first. */
public class LeaderboardsScreenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<Double> scores;
		synchronized (ScoreloopManagerSingleton.get().scores) {
			scores = new ArrayList<Double>(ScoreloopManagerSingleton.get().scores);
		}
		Collections.sort(scores, Collections.reverseOrder());
		StringBuilder text = new StringBuilder("Leaderboard");
		for (int i = 0; i < scores.size(); i++) {
			text.append('\n').append(i + 1).append(". ").append(scores.get(i).longValue());
		}
		TextView view = new TextView(this);
		view.setText(text);
		setContentView(view);
	}
}

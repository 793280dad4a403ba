package com.telralin.crossme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start: Robolectric hosts the app, Main is launched as the launcher does, and what
 * the main menu shows is printed (each visible text, in scene order). Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		// start() launches Main and returns the Player, so the texts read next are those of the
		// first scene shown.
		Player player = new Player().start();
		// CrossMe.get() is printed as the edition, ahead of the scene's texts.
		System.out.println("CrossMe, edition " + CrossMe.get() + " (" + CrossMe.getName() + ")");
		for (String text : player.texts()) {
			System.out.println(text);
		}
	}
}

/*
 * Robolectric tests that follow the app's navigation: launcher to Splash, Splash to the start
 * screen after its delay, start screen to lessons and high scores, the pager's ten pages, and the
 * games menu to the hangman screen. Each test clicks or taps real views and reads the started
 * intent from the shadow activity. Through LessonPages, essen is built and paged exactly as the
 * lesson tests do it.
 */
package app.obsatix.bubblebee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 to 4: the app starts, and every screen opens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** The app as a user starts it: the launcher intent from the manifest. */
	@SuppressWarnings("unchecked")
	@Test
	public void launcherStartsSplashWhichOpensTheStartScreenAfterFiveSeconds() throws Exception {
		// The launcher intent is resolved from the manifest by package name, so the test follows
		// whatever activity the manifest declares as the launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("app.obsatix.bubblebee");
		Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(main, launch).setup().get();
		assertEquals(Splash.class, splash.getClass());

		splash.onBackPressed();
		// Back during the splash must be ignored, leaving the activity running.
		assertFalse(splash.isFinishing());

		// The test sleeps in real time without idling the looper, so the splash delay must run on
		// its own clock. It polls up to 100 times at 100 ms, about ten seconds, against a
		// five-second wait.
		for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
			Thread.sleep(100);
		}
		// After starting the start screen, Splash has finished itself, so Back cannot return to
		// it.
		assertTrue(splash.isFinishing());
		assertEquals(SpalshScreenActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void startScreenOpensLessonsAndHighScores() {
		Activity start = Robolectric.buildActivity(SpalshScreenActivity.class).setup().get();
		start.findViewById(R.id.start).performClick();
		assertEquals(essen.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		start.findViewById(R.id.punk).performClick();
		assertEquals(HighScore.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void lessonPagerShowsTitleAndItsTenPages() {
		essen lessons = LessonPages.start();
		assertEquals("Essen und Trinken", ((TextView) lessons.findViewById(R.id.textView1)).getText().toString());
		ViewPager pager = lessons.findViewById(R.id.viewPager);
		assertEquals(10, pager.getAdapter().getCount());
		// One view id per page with the index equal to the position. For example, position 9, the
		// adapter's default case, must hold the hangman button.
		int[] shown = { R.id.btnpersun9, R.id.btnpersun5, R.id.btnpersun9, R.id.option_33, R.id.option_24,
				R.id.option_13, R.id.soal1, R.id.jawab1, R.id.soal6, R.id.hangman };
		for (int page = 0; page < shown.length; page++) {
			assertNotNull("page " + page, LessonPages.show(lessons, page).getView().findViewById(shown[page]));
		}
	}

	@Test
	public void hangmanButtonOpensSplashScreen() {
		essen lessons = LessonPages.start();
		LessonPages.show(lessons, 9).getView().findViewById(R.id.hangman).performClick();
		Intent next = shadowOf(lessons).getNextStartedActivity();
		assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());

		Activity hangman = Robolectric.buildActivity(SplashScreen.class, next).setup().get();
		// The hangman screen's first content child is expected to be a TextView reading "Hangman".
		assertEquals("Hangman", ((TextView) ((ViewGroup) hangman.findViewById(android.R.id.content))
				.getChildAt(0)).getText().toString());
	}

	/** The button's word shows on it, and a tap on the word reaches the button. */
	@Test
	public void tapOnTheHangmanWordOpensSplashScreen() {
		essen lessons = LessonPages.start();
		View button = LessonPages.show(lessons, 9).getView().findViewById(R.id.hangman);
		// The word is the button's sibling at index 1 in the same parent and lies over it.
		TextView word = (TextView) ((ViewGroup) button.getParent()).getChildAt(1);
		assertEquals("Hangman", word.getText().toString());
		assertEquals(View.VISIBLE, word.getVisibility());

		int[] at = new int[2];
		word.getLocationInWindow(at);
		// The tap lands at the centre of the word in window coordinates. It is sent through the
		// activity, so it travels down the real view tree instead of going straight to the button.
		float x = at[0] + word.getWidth() / 2f, y = at[1] + word.getHeight() / 2f;
		lessons.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		lessons.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// Idling runs the click that the view posts on ACTION_UP, so the start is recorded before
		// the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(SplashScreen.class.getName(),
				shadowOf(lessons).getNextStartedActivity().getComponent().getClassName());
	}
}

/*
 * Test helper that builds essen through its whole lifecycle and pages its ViewPager to a position.
 * It then finds the page's fragment by the tag FragmentPagerAdapter gives it, which ends in ":"
 * and the position.
 */
package app.obsatix.bubblebee;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import org.robolectric.Robolectric;

/** Reaches a lesson page as the app does: essen started, its pager moved to the page. */
final class LessonPages {

	static essen start() {
		return Robolectric.buildActivity(essen.class).setup().get();
	}

	/** Moves the pager to position and returns the fragment that the adapter made for it. */
	static Fragment show(essen lessons, int position) {
		((ViewPager) lessons.findViewById(R.id.viewPager)).setCurrentItem(position, false);
		// Idling the main looper runs the pager's pending fragment transaction, so the page's view
		// exists before the search.
		shadowOf(Looper.getMainLooper()).idle();
		for (Fragment f : lessons.getSupportFragmentManager().getFragments()) {
			// Fragments without a view are skipped, so only pages the pager has laid out can
			// match.
			if (f.getView() != null && f.getTag().endsWith(":" + position)) {
				return f;
			}
		}
		throw new AssertionError("no page " + position);
	}
}

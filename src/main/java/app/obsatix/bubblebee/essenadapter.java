/*
 * Gives essen's pager its ten pages. The stored context is passed to each page's newInstance
 * whenever the FragmentManager asks for a position it does not already hold.
 */
package app.obsatix.bubblebee;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The ten pages of essen: three dialogues, three drag-drop games, three quizzes and the games menu.
 */
public class essenadapter extends FragmentPagerAdapter {
	private Context _context;

	public essenadapter(Context context, FragmentManager fm) {
		super(fm);
		_context = context;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions 0 to 8 map one to one, and every other position, 9 included, falls to the
		// games menu.
		switch (position) {
		case 0:
			return DialogGerman.newInstance(_context);
		case 1:
			return DialogGerman2.newInstance(_context);
		case 2:
			return DialogGerman3.newInstance(_context);
		case 3:
			return DragDropActivity.newInstance(_context);
		case 4:
			return dragdrop2.newInstance(_context);
		case 5:
			return dragdrop3.newInstance(_context);
		case 6:
			return Quisdialog1.newInstance(_context);
		case 7:
			return Quisdialog2.newInstance(_context);
		case 8:
			return Quisdialog3.newInstance(_context);
		default:
			return Gamesmenu.newInstance(_context);
		}
	}

	@Override
	public int getCount() {
		// Must stay in step with the switch. Raising it without adding cases would only repeat
		// Gamesmenu pages.
		return 10;
	}
}

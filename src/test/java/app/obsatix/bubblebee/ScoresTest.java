/*
 * Robolectric tests for saving scores through Score, listing them in HighScore and splitting raw
 * resources with ParseFile. save drives Score the way a result dialog does, with the score as a
 * String extra, then types a name and presses OK. A HighScore built later in the same test lists
 * what the earlier saves stored.
 */
package app.obsatix.bubblebee;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9 to 11: Score saves, HighScore lists, ParseFile splits a raw file. */
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

	/** Score as a result dialog starts it: the "score" extra as text; name typed, then OK. */
	private static Score save(String score, String name) {
		// The score travels as a String extra under "score", matching what the result dialogs
		// send.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Score.class).putExtra("score", score);
		Score screen = Robolectric.buildActivity(Score.class, intent).setup().get();
		((EditText) screen.findViewById(R.id.txtNama)).setText(name);
		screen.findViewById(R.id.btnOK).performClick();
		return screen;
	}

	private static String text(HighScore list, int id) {
		return ((TextView) list.findViewById(id)).getText().toString();
	}

	@Test
	public void scoreShowsTheNoteSavesItAndBackOpensTheLessons() {
		Score screen = save("75", "Ana");
		assertEquals("Deine Note ist 75", ((TextView) screen.findViewById(R.id.txtScore)).getText().toString());
		AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
		// Saving is expected to confirm with an alert whose message is "speichern" and whose icon
		// is slide2.
		assertEquals("speichern", shadowOf(saved).getMessage().toString());
		assertEquals(R.drawable.slide2, shadowOf(saved).getIconId());
		// An empty name is expected to be stored as "Player", as the list below shows.
		save("50", "");

		screen.onBackPressed();
		// Back from Score is expected to start essen, not just close the screen.
		assertEquals(essen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		HighScore list = Robolectric.buildActivity(HighScore.class).setup().get();
		// Each column starts with its padded header line, and rows follow in score order: 75
		// before 50.
		assertEquals("Name    \nAna\nPlayer", text(list, R.id.txtNamaScore));
		assertEquals("Ergebnis\n  75\n  50", text(list, R.id.txtNilaiScore));
	}

	@SuppressWarnings("deprecation")
	@Test
	public void highScoreListsTheSevenHighestNumbered() {
		// Eight scores are saved, but only seven are listed, highest first. So 0 (P3) drops out,
		// P1 with 100 leads and P0 with 20 comes last.
		int[] scores = { 20, 100, 40, 0, 80, 60, 25, 75 };
		for (int i = 0; i < scores.length; i++) {
			save(String.valueOf(scores[i]), "P" + i);
		}
		HighScore list = Robolectric.buildActivity(HighScore.class).setup().get();
		assertEquals("Nr.  \n 1.\n 2.\n 3.\n 4.\n 5.\n 6.\n 7.", text(list, R.id.txtNoScore));
		assertEquals("Name    \nP1\nP4\nP7\nP5\nP2\nP6\nP0", text(list, R.id.txtNamaScore));
		assertEquals("Ergebnis\n  100\n  80\n  75\n  60\n  40\n  25\n  20", text(list, R.id.txtNilaiScore));
		// the list shown again after a stop: the activity requeries its managed cursor
		assertTrue(shadowOf(list).getManagedCursors().get(0).requery());
	}

	@SuppressWarnings("deprecation")
	@Test
	public void parseFileSplitsRawLinesIntoColumnsAndRows() {
		Context context = RuntimeEnvironment.getApplication();
		// Rows are split on newlines and fields on "|". Column 1 across the three rows gives dog,
		// cat and house.
		ParseFile file = new ParseFile(context, raw(context, "Hund|dog|der\nKatze|cat|die\nHaus|house|das"));
		// raw ignores the id, so id 1 reads the given text.
		file.setFile(1);
		assertArrayEquals(new String[] { "dog", "cat", "house" }, file.getColumnData(1));
		assertArrayEquals(new String[] { "Katze", "cat" }, file.getRowData(1));

		// Plain Resources with no override cannot find this raw id, so setFile is expected to
		// catch the NotFoundException and show it in a toast after "Exception: ".
		Resources none = new Resources(context.getAssets(), context.getResources().getDisplayMetrics(),
				context.getResources().getConfiguration());
		new ParseFile(context, none).setFile(0x7f0b0001);
		assertEquals("Exception: android.content.res.Resources$NotFoundException: Resource ID #0x7f0b0001",
				ShadowToast.getTextOfLatestToast());
	}

	/** Resources whose every raw resource holds the given text. */
	@SuppressWarnings("deprecation")
	private static Resources raw(Context context, final String text) {
		Resources res = context.getResources();
		return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
			@Override
			public InputStream openRawResource(int id) {
				// Every call returns a fresh stream over the same text, so the file can be read
				// more than once. getBytes uses the platform's default charset.
				return new ByteArrayInputStream(text.getBytes());
			}
		};
	}
}

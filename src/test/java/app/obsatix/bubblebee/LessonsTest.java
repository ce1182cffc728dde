/*
 * Robolectric tests of the lesson pages, all reached through essen's pager. They cover dialogues
 * spoken through TextToSpeech, drag-drop games scored by their ja button, typed fill-in quizzes
 * and a quiz filled by the speech recognizer. Each test works real views with clicks, drag events
 * or activity results, then reads the outcome from shadows of TextToSpeech, dialogs, toasts and
 * started intents. drop fakes a finished drag, and assertScoreDialogOpensScore checks the latest
 * result dialog and the Score intent its button starts.
 */
package app.obsatix.bubblebee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.view.DragEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 5 to 8: the lesson pages, each reached through essen's pager. */
@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

	@Test
	public void dialoguesSpeakEachPhraseInGermanAtFullVolume() {
		// German is registered with the shadow first, so the language the page picks during init
		// is accepted and reported by getCurrentLanguage.
		ShadowTextToSpeech.addLanguageAvailability(Locale.GERMAN);
		essen lessons = LessonPages.start();
		// Each row holds a page position followed by pairs of a button id and the exact phrase
		// that button must speak, so the inner loop steps by two from index 1.
		Object[][] pages = {
				{ 0, R.id.btnpersun1, "Hallo, Wie heisst du?", R.id.btnpersun9, "Jetzt bin ich zehn Jahre alt" },
				{ 1, R.id.btnpersun2, "Wir kommen aus Italien", R.id.btnpersun5, "Wir wohnen in Roma" },
				{ 2, R.id.btnpersun3, "Woher kommen Sie ?", R.id.btnpersun8, "Wie alt sind Sie ?" } };
		for (Object[] page : pages) {
			Fragment dialogue = LessonPages.show(lessons, (Integer) page[0]);
			// The engine is read from the fragment by the field name tts, so renaming that field
			// breaks this test.
			ShadowTextToSpeech tts = shadowOf((TextToSpeech) ReflectionHelpers.getField(dialogue, "tts"));
			// The init listener is fired by hand with SUCCESS so the page's language setup runs
			// before any button is clicked.
			tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
			assertEquals(Locale.GERMAN, tts.getCurrentLanguage());
			for (int i = 1; i < page.length; i += 2) {
				dialogue.getView().findViewById((Integer) page[i]).performClick();
				assertEquals(page[i + 1], tts.getLastSpokenText());
			}
		}
		AudioManager am = (AudioManager) lessons.getSystemService(Context.AUDIO_SERVICE);
		// The music stream is expected at its maximum volume once the dialogue pages have run.
		assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), am.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void dragDropGamesScoreTheRightSentencesAndPassTheScoreOn() {
		essen lessons = LessonPages.start();
		// page, then option and zone pairs to drop, then the score that ja gives
		Object[][] games = {
				// all four sentences, one zone of the third left empty: 75
				{ 3, new int[] { R.id.option_3, R.id.choice_3, R.id.option_1, R.id.choice_1, R.id.option_2, R.id.choice_2,
						R.id.option_13, R.id.choice_13, R.id.option_11, R.id.choice_11, R.id.option_12, R.id.choice_12,
						R.id.option_23, R.id.choice_23, R.id.option_21, R.id.choice_21, R.id.option_24, R.id.choice_24,
						R.id.option_33, R.id.choice_33, R.id.option_31, R.id.choice_31, R.id.option_32, R.id.choice_32 }, "75" },
				// the 25 and the 50 sentence right, the second with two words swapped: 75
				{ 4, new int[] { R.id.option_3, R.id.choice_3, R.id.option_1, R.id.choice_1, R.id.option_2, R.id.choice_2,
						R.id.option_13, R.id.choice_13, R.id.option_12, R.id.choice_11, R.id.option_11, R.id.choice_12,
						R.id.option_23, R.id.choice_23, R.id.option_21, R.id.choice_21, R.id.option_24, R.id.choice_24,
						R.id.option_22, R.id.choice_22 }, "75" },
				// the first sentence right, the second left empty: 50
				{ 5, new int[] { R.id.option_3, R.id.choice_3, R.id.option_1, R.id.choice_1, R.id.option_2, R.id.choice_2 },
						"50" } };
		// For each game the page is shown, every option is dropped on its zone, and ja is pressed.
		// The result dialog is cancelled and ja is pressed again, which must show the same score.
		for (Object[] game : games) {
			View root = LessonPages.show(lessons, (Integer) game[0]).getView();
			int[] drops = (int[]) game[1];
			for (int i = 0; i < drops.length; i += 2) {
				drop(root, drops[i], drops[i + 1]);
			}
			root.findViewById(R.id.ja).performClick();
			// the result dialog left with Back, then checked again: the same score
			ShadowDialog.getLatestDialog().cancel();
			root.findViewById(R.id.ja).performClick();
			assertScoreDialogOpensScore(lessons, (String) game[2]);
		}

		// Drop onto an occupied zone: option_1 puts "heisse" in choice_3 in bold and hides
		// option_1. Dropping option_3 on the same zone replaces the text with "Ich" and makes
		// option_1 visible again, so a displaced option goes back to the pool.
		View root = LessonPages.show(lessons, 3).getView();
		TextView zone = root.findViewById(R.id.choice_3);
		drop(root, R.id.option_1, R.id.choice_3);
		assertEquals("heisse", zone.getText().toString());
		assertEquals(Typeface.DEFAULT_BOLD, zone.getTypeface());
		assertEquals(View.INVISIBLE, root.findViewById(R.id.option_1).getVisibility());
		drop(root, R.id.option_3, R.id.choice_3);
		assertEquals("Ich", zone.getText().toString());
		assertEquals(View.VISIBLE, root.findViewById(R.id.option_1).getVisibility());
	}

	@Test
	public void fillInQuizzesGradeEachGapAndPassTheScoreOn() {
		ShadowTextToSpeech.addLanguageAvailability(Locale.GERMAN);
		essen lessons = LessonPages.start();
		// page, a speak button and its line, the gaps and their answers (the second one left empty), the score
		Object[][] quizzes = {
				{ 6, R.id.btnpersun3, "Wo wohnst du ?", new int[] { R.id.soal1, R.id.soal2, R.id.soal3, R.id.soal4 },
						new String[] { "heisst", "", "wohnst", "Wohne" }, "heisse", "75" },
				{ 8, R.id.btnpersun7, "Ich wohne in  Paris",
						new int[] { R.id.soal2, R.id.soal3, R.id.soal4, R.id.soal5, R.id.soal6 },
						new String[] { "heisse", "", "komme", "wohnen", "Wohne" }, "kommen", "80" } };
		// Each quiz first checks that one speak button says its line. Its gaps are then filled,
		// graded and sent on to Score twice.
		for (Object[] quiz : quizzes) {
			Fragment page = LessonPages.show(lessons, (Integer) quiz[0]);
			View root = page.getView();
			root.findViewById((Integer) quiz[1]).performClick();
			// The engine is read by the field name tts, as in the dialogue test.
			assertEquals(quiz[2], shadowOf((TextToSpeech) ReflectionHelpers.getField(page, "tts")).getLastSpokenText());

			int[] gaps = (int[]) quiz[3];
			String[] answers = (String[]) quiz[4];
			// the quiz taken twice: closing the result dialog opens it again
			for (int round = 0; round < 2; round++) {
				// The same answers are typed in the second round, which only works because the
				// result dialog re-enabled every gap.
				for (int i = 0; i < gaps.length; i++) {
					((EditText) root.findViewById(gaps[i])).setText(answers[i]);
				}
				TextView ja = root.findViewById(R.id.ja);
				ja.performClick();
				// gaps[1] always gets the empty answer. It is marked "falsch" and its text
				// replaced with the expected word, for example "heisse" on page 6.
				EditText wrong = root.findViewById(gaps[1]);
				assertEquals("falsch", wrong.getError().toString());
				assertEquals(quiz[5], wrong.getText().toString());
				// The last gap is always answered right: it gets no error and is disabled once
				// graded.
				EditText right = root.findViewById(gaps[gaps.length - 1]);
				assertNull(right.getError());
				assertFalse(right.isEnabled());
				// The first press grades the gaps and relabels ja to "Ok". The second press opens
				// the result dialog and resets the label to "checken".
				assertEquals("Ok", ja.getText().toString());

				ja.performClick();
				// The expected scores fit right gaps over all gaps: three of four gives 75, four
				// of five gives 80.
				assertScoreDialogOpensScore(lessons, (String) quiz[6]);
				assertTrue(right.isEnabled());
				assertEquals("checken", ja.getText().toString());
			}
		}
	}

	@Test
	public void speechQuizFillsFieldsFromTheRecognizerAndMarksThem() {
		essen lessons = LessonPages.start();
		View root = LessonPages.show(lessons, 7).getView();
		int[] speak = { R.id.speak1, R.id.speak2, R.id.speak3, R.id.speak4 };
		String[] heard = { "kommt", "kommen", "wohnst", "wohnen" };
		// Each speak button must ask for speech recognition in de-DE. The answer's candidate list
		// starts with heard[i], and the trailing "other" shows that only the first candidate is
		// used.
		for (int i = 0; i < speak.length; i++) {
			root.findViewById(speak[i]).performClick();
			ShadowActivity.IntentForResult asked = shadowOf(lessons).getNextStartedActivityForResult();
			assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
			assertEquals("de-DE", asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE));
			Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
					new ArrayList<>(Arrays.asList(heard[i], "other")));
			// The result is handed back to the activity that started the recognizer intent, which
			// has to route it to the right field.
			shadowOf(lessons).receiveResult(asked.intent, Activity.RESULT_OK, result);
		}
		TextView first = root.findViewById(R.id.jawab1);
		TextView last = root.findViewById(R.id.jawab4);
		assertEquals("kommt", first.getText().toString());

		// With checkActivities on, an intent that nothing resolves throws
		// ActivityNotFoundException. The page then shows the toast and leaves jawab1 unchanged.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		root.findViewById(R.id.speak1).performClick();
		assertEquals("Ops! Your device doesn't support Speech to Text", ShadowToast.getTextOfLatestToast());
		assertEquals("kommt", first.getText().toString());

		TextView ja = root.findViewById(R.id.ja);
		// Grading marks jawab1 ("kommt") green and jawab4 ("wohnen") red, correcting it to
		// "wohne". The expected 75 fits three of four answers right.
		ja.performClick();
		assertEquals(Color.GREEN, ((ColorDrawable) first.getBackground()).getColor());
		assertEquals(Color.RED, ((ColorDrawable) last.getBackground()).getColor());
		assertEquals("wohne", last.getText().toString());
		ja.performClick();
		assertScoreDialogOpensScore(lessons, "75");
		assertEquals("checken", ja.getText().toString());
	}

	/** Drops an option on a zone, as the drag that the option's touch starts ends there. */
	private static void drop(View root, int option, int zone) {
		DragEvent event = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
				.setLocalState(root.findViewById(option)).build();
		// dispatchDragEvent returns the zone listener's result, so the drop must be accepted.
		assertTrue(root.findViewById(zone).dispatchDragEvent(event));
	}

	/** The result dialog shows the score; its button starts Score with it. */
	static void assertScoreDialogOpensScore(Activity from, String score) {
		Dialog result = ShadowDialog.getLatestDialog();
		assertEquals(score, ((TextView) result.findViewById(R.id.llss)).getText().toString());
		result.findViewById(R.id.btnclosezowat).performClick();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(Score.class.getName(), next.getComponent().getClassName());
		assertEquals(score, next.getStringExtra("score"));
		assertFalse(result.isShowing());
	}
}

/*
 * Names the high-score table and its name and score columns; BaseColumns supplies the _ID column.
 */
package app.obsatix.bubblebee;

import android.provider.BaseColumns;

public interface Constant extends BaseColumns {
		public static final String TABLE_NAME = "highscoreSpellingCheck";
		public static final String NAME = "name";
		public static final String SCORE = "score";
		}

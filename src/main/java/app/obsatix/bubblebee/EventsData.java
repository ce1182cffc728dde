package app.obsatix.bubblebee;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite helper for spellingCheck.db, which holds the high score table defined in Constant.
 */
public class EventsData extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "spellingCheck.db";
	private static final int DATABASE_VERSION = 1;
	
	
	public EventsData(Context context){
	       super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}


	@Override
	public void onCreate(SQLiteDatabase db) {
		// Creates an autoincrement _ID, an INTEGER score column and a TEXT NOT NULL name column.
		// Inserting a row without a name fails.
		db.execSQL("CREATE TABLE " + Constant.TABLE_NAME + " ("
				+ Constant._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ Constant.SCORE + " INTEGER,"
				+ Constant.NAME + " TEXT NOT NULL"
				+ ");");
				
	}

	

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version bump drops the table, so every stored score is lost.
		db.execSQL("DROP TABLE IF EXISTS " + Constant.TABLE_NAME);
		onCreate(db);

	}

}

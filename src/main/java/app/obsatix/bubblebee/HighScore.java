/*
 * Shows up to seven saved scores, highest first, in three side-by-side text columns for rank, name
 * and score. onCreate opens the database helper, runs one limited, sorted query and hands the
 * cursor to showEvents. showEvents turns every row into one line in each column. The cursor is
 * managed by the Activity, and the helper is closed in onDestroy.
 */
package app.obsatix.bubblebee;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.widget.TextView;

public class HighScore extends Activity {

	private TextView txtNo;
	private TextView txtNama;
	private TextView txtNilai;

	private EventsData events;
	/**
	 * The projection order fixes the cursor indexes that showEvents reads: 0 is the id, 1 the
	 * score and 2 the name.
	 */
	private static String[] FROM = { BaseColumns._ID, Constant.SCORE, Constant.NAME };
	private static String ORDER_BY = "score DESC";
	/**
	 * Rank counter for showEvents. It starts at 0 and is raised before each row is written, so the
	 * first row shows 1.
	 */
	int index = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.highscore);
		this.events = new EventsData(this);
		// Any failure while querying or filling the views is only printed to standard output. The
		// screen then shows whatever the views already held.
		try {
			Cursor cursor = getEvents();
			showEvents(cursor);
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
		}
		 
	}
	@Override
	protected void onDestroy() {
		// The database stays open while the managed cursor may be requeried.
		events.close();
		super.onDestroy();
	}
	private Cursor getEvents() {
	    // Perform a managed query. The Activity will handle closing and requerying the cursor
	    // when needed.
	    SQLiteDatabase db = events.getReadableDatabase();

	    // The final argument is the LIMIT clause, so at most seven rows come back, sorted from the
	    // highest score down.
	    Cursor cursor = db.query(Constant.TABLE_NAME, FROM,
	                                 null,null,null,null, ORDER_BY,"7");
	    startManagingCursor(cursor);
	    return cursor;
	}
	
	private void showEvents(Cursor cursor) {
	    // Each column is one multi-line string. Every row adds a newline to all three builders,
	    // which keeps the lines aligned across the three TextViews. With scores 90 and 70, the
	    // rank column reads "Nr.", " 1.", " 2.".
	    StringBuilder builderNo = new StringBuilder("Nr.  ");
	    StringBuilder builderNama = new StringBuilder("Name    ");
	    StringBuilder builderNilai = new StringBuilder("Ergebnis");
	    //nama merupakan column ke-2

	    while(cursor.moveToNext()) {
	        index = index+1;
	        long score = cursor.getLong(1); 
	        String name = cursor.getString(2);
	        builderNo.append("\n ").append(index).append(".");
	        builderNama.append("\n").append(name.trim());
	        builderNilai.append("\n  ").append(score);
	    }
	    
	    txtNo = (TextView)findViewById(R.id.txtNoScore);
	    txtNama = (TextView)findViewById(R.id.txtNamaScore);
	    txtNilai = (TextView)findViewById(R.id.txtNilaiScore);
	    
	    txtNo.setText(builderNo);
	    txtNama.setText(builderNama);
	    txtNilai.setText(builderNilai);
	}
	
	
}

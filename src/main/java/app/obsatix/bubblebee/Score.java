/*
 * Shows the grade passed in the starting Intent's "score" extra. When the OK button is pressed, it
 * stores that grade with the typed name as one row through EventsData's writable database. A
 * dialog then reports "speichern" on success or "Data Error" if saving throws, and the dialog's OK
 * button finishes the activity.
 */
package app.obsatix.bubblebee;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Score extends Activity implements View.OnClickListener {    
			    private TextView txtScore;
			    private EditText txtNama;
			    private Button btnSave;
			    private EventsData events;
			    /**
			     * Kept exactly as received and written unchanged into the SCORE column; if the
			     * extra is absent, getStringExtra returns null and the label reads "Deine Note ist
			     * null".
			     */
			    private String score;
			    
			    @Override
			    public void onCreate(Bundle savedInstanceState) {
			        super.onCreate(savedInstanceState);      
			        setContentView(R.layout.score); 
			      
			        events = new EventsData(this);
			    
			        txtScore= (TextView) findViewById(R.id.txtScore);    
			        txtNama= (EditText) findViewById(R.id.txtNama);
			        txtNama.setText("");
			    	score =  getIntent().getStringExtra("score");	
			    	 txtScore.setText("Deine Note ist "+score);
			       
			        btnSave = (Button)findViewById(R.id.btnOK);
			        btnSave.setOnClickListener(this);        
			    }    
			    @Override
			    public void onClick(View v) {
			    
			    	// Only the save button is handled; the dialog is built first so both the
			    	// success and the error path set a message on the same builder.
			    	if(v.getId()==btnSave.getId()){    		

			    		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			    		dialog.setIcon(R.drawable.slide2);
			    		dialog.setTitle("SpellingCheck");
			    		dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			                @Override
			                public void onClick(DialogInterface dialog, int which) {
			                	finish();
			                }});

			    		try{
			    		String nama = txtNama.getText().toString();
			    		// An empty field is stored as "Player"; a name of only spaces is not empty
			    		// and is stored as typed.
			    		if(nama== null || nama.isEmpty()){
			    			nama="Player";
			    		}
			    		addEvent(nama);
			    		dialog.setMessage("speichern");
			    		}catch(Exception e){
			    			dialog.setMessage("Data Error");
			    		}
			    	
			    		dialog.create().show();
			    		
			    		
			    	}	
			    }

			   
			    /**
			     * Inserts one row per call; insertOrThrow throws on failure instead of returning
			     * -1, which is what lets onClick show "Data Error".
			     */
			    private void addEvent(String name) {
				       SQLiteDatabase db = events.getWritableDatabase();
				       ContentValues values = new ContentValues();
				       values.put(Constant.SCORE, score);
				       values.put(Constant.NAME, name);
				       db.insertOrThrow(Constant.TABLE_NAME, null, values);
				    }    
			    
			    @Override
			    public void onBackPressed() {
			        // super is not called, so Back opens the lesson pager (essen) and leaves this
			        // activity unfinished on the back stack.
			        Intent intent = new Intent(this, essen.class);
			    	startActivity(intent);
			    }

}

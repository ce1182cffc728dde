/*
 * Runs a four-answer German speaking quiz as a fragment. Each speak button launches the system
 * speech recognizer with a German preference, and its request code picks which answer field
 * onActivityResult fills with the top result. The ja button switches on its own label: "checken"
 * grades the four texts into nilai, colouring each field, and "Ok" opens the result dialog.
 * Closing that dialog resets the points and label and passes the score to the Score activity.
 */
package app.obsatix.bubblebee;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Quisdialog2 extends Fragment {
    
	/**
	 * Answer fields written only by recognition results. Grading expects "kommt", "kommen",
	 * "wohnst" and "wohne" in this order.
	 */
	private TextView txtJawab1,txtJawab2,txtJawab3,txtJawab4;
	
	
	private Button btnSpeak1,ja,btnSpeak2,btnSpeak3,btnSpeak4;
	/**
	 * Points for the current round, 25 per correct field, ranging from 0 to 100.
	 */
	int nilai;
	   ViewGroup root;//panggil object di layout
	   Dialog zowat;

	
	    /**
	     * Returns a new fragment with no arguments set.
	     */
	    public static Fragment newInstance(Context context) {
	        return new Quisdialog2();
	            }

	        @Override
	        public View onCreateView(LayoutInflater inflater, ViewGroup container,
	            Bundle savedInstanceState) {
	         
	           
	         // inflate the layout for this fragment
	            root = (ViewGroup) inflater.inflate(R.layout.quisdialog2, null);
	            nilai = 0;
	            txtJawab1 = (TextView)root.findViewById(R.id.jawab1);
	            txtJawab2 = (TextView)root.findViewById(R.id.jawab2);
	            txtJawab3 = (TextView)root.findViewById(R.id.jawab3);
	            txtJawab4 = (TextView)root.findViewById(R.id.jawab4);
	            ja = (Button)root.findViewById(R.id.ja);
	            ja.setText("checken");
	            // Transparent, so no green or red marking shows before grading.
	            txtJawab1.setBackgroundColor(Color.TRANSPARENT);
	            txtJawab2.setBackgroundColor(Color.TRANSPARENT);
	            txtJawab3.setBackgroundColor(Color.TRANSPARENT);
	            txtJawab4.setBackgroundColor(Color.TRANSPARENT);
	            btnSpeak1 = (Button)root.findViewById(R.id.speak1);
	            btnSpeak2 = (Button)root.findViewById(R.id.speak2);
	            btnSpeak3 = (Button)root.findViewById(R.id.speak3);
	            btnSpeak4 = (Button)root.findViewById(R.id.speak4);
	            // Request code 1 (RESULT_SPEECH) routes the recognizer's answer to the first
	            // field. The other buttons use 2, 3 and 4 for their own fields.
	            btnSpeak1.setOnClickListener(new OnClickListener(){
		    		 
				       	
			          @Override
			          public void onClick(View v) {
			        	  Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				        	intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "de-DE");
				        	try{
				        		startActivityForResult
				        		(intent,RESULT_SPEECH);
				        		// The field is cleared only after the recognizer launched without
				        		// an exception. If the user cancels, the result is not OK, and the
				        		// field stays empty.
				        		txtJawab1.setText("");
				        		
				        	}
				        	catch(ActivityNotFoundException e){
				        		// Reached when no activity handles the speech intent. The field
				        		// then keeps its previous text.
				        		Toast.makeText(getActivity(), 
				        				"Ops! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show();
				        	}
			          }
			        });
	            // Same flow as the first button, using request code 2 and the second field.
	            btnSpeak2.setOnClickListener(new OnClickListener(){
		    		 
				       	
			          @Override
			          public void onClick(View v) {
			        	  Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				        	intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "de-DE");
				        	try{
				        		startActivityForResult
				        		(intent, 2);
				        		txtJawab2.setText("");
				        		
				        	}
				        	catch(ActivityNotFoundException e){
				        		Toast.makeText(getActivity(), 
				        				"Ops! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show();
				        	}
			          }
			        });
	            // Same flow, using request code 3 and the third field.
	            btnSpeak3.setOnClickListener(new OnClickListener(){
		    		 
				       	
			          @Override
			          public void onClick(View v) {
			        	  Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				        	intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "de-DE");
				        	try{
				        		startActivityForResult
				        		(intent, 3);
				        		txtJawab3.setText("");
				        		
				        	}
				        	catch(ActivityNotFoundException e){
				        		Toast.makeText(getActivity(), 
				        				"Ops! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show();
				        	}
			          }
			        });
	            // Same flow, using request code 4 and the fourth field.
	            btnSpeak4.setOnClickListener(new OnClickListener(){
		    		 
				       	
			          @Override
			          public void onClick(View v) {
			        	  Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				        	intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "de-DE");
				        	try{
				        		startActivityForResult
				        		(intent, 4);
				        		txtJawab4.setText("");
				        		
				        	}
				        	catch(ActivityNotFoundException e){
				        		Toast.makeText(getActivity(), 
				        				"Ops! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT).show();
				        	}
			          }
			        });
	            // ja works as a two-state button keyed on its visible label. "checken" grades the
	            // answers, and "Ok" opens the result dialog.
	            ja.setOnClickListener(new OnClickListener(){
			       	
			          @Override
			          public void onClick(View v) {
			        	  if(ja.getText().toString().equalsIgnoreCase("checken"))
			        	  {
			        		  // The match ignores case but nothing else, so a recognized phrase
			        		  // with extra words counts as wrong. A right field turns green and
			        		  // adds 25. A wrong field turns red and shows the expected word.
			        		  if(txtJawab1.getText().toString().equalsIgnoreCase("kommt"))
			        		  {
			        			  txtJawab1.setBackgroundColor(Color.GREEN);
			        			  nilai+= 25;
			        		  }
			        		  else {txtJawab1.setBackgroundColor(Color.RED);
			        			  txtJawab1.setText("kommt");
			        		  nilai += 0;}
			        		  if(txtJawab2.getText().toString().equalsIgnoreCase("kommen"))
			        		  {
			        			  nilai+= 25;
			        		  txtJawab2.setBackgroundColor(Color.GREEN);}
			        		  else { txtJawab2.setBackgroundColor(Color.RED);
			        			  txtJawab2.setText("kommen");
			        		  nilai += 0;}
			        		  if(txtJawab3.getText().toString().equalsIgnoreCase("wohnst"))
			        		  {
			        			  nilai+= 25;
			        		  txtJawab3.setBackgroundColor(Color.GREEN);}
			        		  else { txtJawab3.setBackgroundColor(Color.RED);
			        			  txtJawab3.setText("wohnst");
			        		  nilai += 0;}
			        		  if(txtJawab4.getText().toString().equalsIgnoreCase("wohne"))
			        		  {
			        			 
			        			  nilai+= 25;
			        		  txtJawab4.setBackgroundColor(Color.GREEN);}
			        		  else {txtJawab4.setBackgroundColor(Color.RED);
			        			  txtJawab4.setText("wohne");
			        		  nilai += 0;}
			        	   
			        	  // After the label changes, the next tap opens the dialog instead of
			        	  // grading again. For example, two right answers leave nilai at 50.
			        	  ja.setText("Ok");
			        	  }
			        	  else if(ja.getText().toString().equalsIgnoreCase("Ok"))
			        	  {Zowat();}
			           
			          }
			        });
	           return root;
	           }
		/**
		 * Request code for the first answer. The other three handlers pass the literals 2, 3 and
		 * 4.
		 */
		protected static final int RESULT_SPEECH = 1;
	    @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // Each case writes the first candidate, index 0 of EXTRA_RESULTS, into the field whose
	        // button made the request. A cancelled result, or one without data, leaves the field
	        // as it was.
	        switch(requestCode) {

	            case RESULT_SPEECH: {
	                if (resultCode == Activity.RESULT_OK && null != data) {

	                    ArrayList<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
    

	                    txtJawab1.setText(text.get(0));
	                    

	                }
	                break;
	            }
	            case 2:{

	                if (resultCode == Activity.RESULT_OK && null != data) {

	                    ArrayList<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
	                   

	                    txtJawab2.setText(text.get(0));
	                    

	                }
	                break;
	            
	            }
	            case 3:
                {

                    if (resultCode == Activity.RESULT_OK && null != data) {

                        ArrayList<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                       

                        txtJawab3.setText(text.get(0));
                        

                    }
                    break;
                
                }
	            case 4:
                {

                    if (resultCode == Activity.RESULT_OK && null != data) {

                        ArrayList<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                       

                        txtJawab4.setText(text.get(0));
                        

                    }
                    break;
                
                }

	        }
	    }
	    public void Zowat()
	   {
		   // Only the answer texts are cleared here. The green and red backgrounds stay, and
		   // closing the dialog sets ja back to "checken".
		   zowat= new Dialog(getActivity(), android.R.style.Theme_Translucent);
	   	zowat.requestWindowFeature(Window.FEATURE_NO_TITLE);
	   	// Back or an outside touch can dismiss the dialog without running the close handler. In
	   	// that case nilai stays and the label remains "Ok".
	   	zowat.setCancelable(true);
	   	zowat.setContentView(R.layout.zowat);
	   	TextView tx = (TextView) zowat.findViewById(R.id.llss);
	   	// The score is written into the dialog before the close handler resets nilai, and that
	   	// handler reads it back from this TextView.
	   	tx.setText(nilai+"");
	   	txtJawab1.setText("");
    	txtJawab2.setText("");
    	txtJawab3.setText("");
    	txtJawab4.setText("");
	   	Button btnclose = (Button) zowat.findViewById(R.id.btnclosezowat);
	       btnclose.setOnClickListener(new OnClickListener() {
	   	@Override
	   	public void onClick(View v) {
	   		// nilai is reset first. That is why the score sent on is taken from the dialog text
	   		// and not from nilai.
	   		nilai = 0;
	   		ja.setText("checken");
	   		 String score = ((TextView) zowat.findViewById(R.id.llss))
	                    .getText().toString();
	   		  // The Score activity receives the points as a string extra under the key "score",
	   		  // for example "50".
	   		  Intent intent = new Intent(getActivity(),Score.class);
	  	        intent.putExtra("score", score);
	  	        startActivity(intent);
	   		zowat.dismiss();
	   		
	   		
	   	}
	   });
	   {
	   	// Shown only after the close handler is attached, so the button works from the first tap.
	   	zowat.show();
	   }
	   	
	   }

}

/*
 * Runs a four-gap German listening quiz as a fragment. Four buttons read fixed sentences aloud
 * through a German text-to-speech engine, and the user types the missing words into four fields.
 * The ja button switches on its own label: "checken" grades the fields into nilai, and "Ok" opens
 * the result dialog. Closing that dialog resets the round and passes the points to the Score
 * activity. The engine is created with the view and shut down in onDestroyView.
 */
package app.obsatix.bubblebee;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

public class Quisdialog1 extends Fragment implements OnInitListener {
    
	/**
	 * Four answer fields, bound in idArray order. Grading checks them by this index: 0 expects
	 * "heisst", 1 "heisse", 2 "wohnst" and 3 "wohne".
	 */
	private EditText[] edittext = new EditText[4];
	private MediaPlayer player;
	
	   private Button ja,btnper1,btnper2,btnper3,btnper5;
	   
	  private TextToSpeech tts;
	   Dialog zowat;
	   /**
	    * Points for the current round, 25 per correct field, so the value ranges from 0 to 100.
	    */
	   int nilai;
	   ViewGroup root;//panggil object di layout
	   private static final int[] idArray = { R.id.soal1, R.id.soal2,
	                                          R.id.soal3, R.id.soal4 };

	    /**
	     * Returns a new fragment with no arguments set.
	     */
	    public static Fragment newInstance(Context context) {
	        return new Quisdialog1();
	            }

	        @Override
	        public View onCreateView(LayoutInflater inflater, ViewGroup container,
	            Bundle savedInstanceState) {
	         
	            
	         // inflate the layout for this fragment
	            root = (ViewGroup) inflater.inflate(R.layout.quisdialog1, null);
	            // The engine starts asynchronously. onInit receives the status once it is ready,
	            // and German is only selected there.
	            tts = new TextToSpeech(getActivity(),this);
	            nilai = 0;
	            
	            btnper1 = (Button)root.findViewById(R.id.btnpersun1);
	            btnper2 = (Button)root.findViewById(R.id.btnpersun2);
	            btnper3 = (Button)root.findViewById(R.id.btnpersun3);
		    	btnper5 = (Button)root.findViewById(R.id.btnpersun5);
		    	ja = (Button)root.findViewById(R.id.ja);
		    	ja.setText("checken");
		    	// idArray and edittext both hold four entries, so each index binds one field.
		    	for(int i=0; i<edittext.length; i++) {

		            edittext[i] = (EditText) root.findViewById(idArray[i]); //--------------EditText disini EditText, bukan TextView
		        }
		    	// Each of these four buttons reads one fixed German sentence aloud through
		    	// SpeakText.
		    	btnper1.setOnClickListener(new OnClickListener(){
		    		 
			       	
		          @Override
		          public void onClick(View v) {
		        	  SpeakText("Mein Name ist Hana, Wie heisst du?");
		        	  
		          }
		        });
		    	
		    	btnper2.setOnClickListener(new OnClickListener(){
		    			       	
		          @Override
		          public void onClick(View v) {
		        	  SpeakText("Ich heisse Tiara ");
		        	  
		          }
		        });
		    	btnper3.setOnClickListener(new OnClickListener(){
		    			       	
		          @Override
		          public void onClick(View v) {
		        	  SpeakText("Wo wohnst du ?");
		        	  
		          }
		        });
		    
		    	btnper5.setOnClickListener(new OnClickListener(){
		    			       	
		          @Override
		          public void onClick(View v) {
		        	  SpeakText("In Surabaya wohne ich");
		        	  
		          }
		        });
		    	// ja works as a two-state button keyed on its visible label. "checken" grades the
		    	// answers, and "Ok" opens the result dialog.
		    	ja.setOnClickListener(new OnClickListener(){
			       	
			          @Override
			          public void onClick(View v) {
			        	 if(ja.getText().toString().equalsIgnoreCase("checken"))
			        	 {
			        		  for(int i = 0; i<edittext.length; i++)
		                  {
		                      // Fields are locked so answers can't be changed after grading. They
		                      // are enabled again only by the dialog's close button.
		                      edittext[i].setEnabled(false);
		                  }

			        		  // The match ignores case but nothing else, so surrounding spaces
			        		  // make an answer wrong. A wrong field gets an error mark, and its
			        		  // text is replaced with the expected word so the user sees the
			        		  // correction.
			        		  if(edittext[0].getText().toString().equalsIgnoreCase("heisst"))
			        		  {
			        			 
			        			  nilai+= 25;
			        		  }
			        		  else {edittext[0].setError("falsch");
			        			  edittext[0].setText("heisst");
			        		  nilai += 0;}
			        		  if(edittext[1].getText().toString().equalsIgnoreCase("heisse"))
			        		  {
			        			  
			        			  nilai+= 25;
			        		  }
			        		  else { edittext[1].setError("falsch");
			        			  edittext[1].setText("heisse");
			        		  nilai += 0;}
			        		  
			        		  if(edittext[2].getText().toString().equalsIgnoreCase("wohnst"))
			        		  {
			        			  nilai+= 25;
			        			  
			        		  }
			        		  else { edittext[2].setText("wohnst");
			        			  edittext[2].setError("falsch");
			        		  nilai += 0;}
			        		  
			        		  if(edittext[3].getText().toString().equalsIgnoreCase("wohne"))
			        		  {
			        			 
			        			  nilai+= 25;
			        		  }
			        		  else {
			        			  edittext[3].setText("wohne");
			        			  edittext[3].setError("falsch");
			        		  nilai += 0;}
			        	   
			        	  // After the label changes, the next tap opens the result dialog instead
			        	  // of grading again. For example, three right answers leave nilai at 75
			        	  // here.
			        	  ja.setText("Ok");
			        	 }
			        	 
			        	  else if(ja.getText().toString().equalsIgnoreCase("Ok"))
			        	  {Zowat();}
			           
			          }
			        });
	            
	                  
	            
	            
	           return root;
	           }


	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {

            // setLanguage reports problems through its return code rather than throwing. Missing
            // or unsupported German is only logged, and speaking continues with whatever the
            // engine uses.
            int result=tts.setLanguage(Locale.GERMAN);

            if (result==TextToSpeech.LANG_MISSING_DATA ||
                    result==TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS","This Language is not supported");
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }
	}

	public void SpeakText(String string) {
		//------------------------------- VOLUME MAXIMALKAN --------------------------------
        AudioManager am =
                (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Raises the music stream to its maximum before every sentence, and flag 0 shows no volume
        // UI. The speak call below uses QUEUE_FLUSH, so a new tap cuts off any sentence still
        // playing.
        int amStreamMusicMaxVol = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, amStreamMusicMaxVol, 0);
        //------------------------------ END VOLUME MAXIMAL -------------------------------
		tts.speak(string, TextToSpeech.QUEUE_FLUSH, null);
	}
	 @Override
	    public void onDestroyView() {
	        // tts is created in onCreateView, so it is released with the view.
	        if (tts != null) {
	            tts.stop();
	            tts.shutdown();
	        }
	        super.onDestroyView();
	    }
	 public void Zowat()
	   {
	   	// Fields are cleared here. Closing the dialog enables them again and sets ja back to
	   	// "checken" for a new round.
	   	zowat= new Dialog(getActivity(), android.R.style.Theme_Translucent);
	   	// Translucent theme and no title bar, so the zowat layout alone forms the dialog.
	   	zowat.requestWindowFeature(Window.FEATURE_NO_TITLE);
	   	// Back or an outside touch can dismiss the dialog without running the close handler. In
	   	// that case nilai, the disabled fields and the "Ok" label all keep their state.
	   	zowat.setCancelable(true);
	   	zowat.setContentView(R.layout.zowat);
	   	TextView tx = (TextView) zowat.findViewById(R.id.llss);
	   	// The score is written into the dialog before the close handler resets nilai, and that
	   	// handler reads it back from this TextView.
	   	tx.setText(nilai+"");
	   	for(int i = 0; i<edittext.length; i++)
        {
            edittext[i].setText("");
        }
	   	
	   	Button btnclose = (Button) zowat.findViewById(R.id.btnclosezowat);
	       btnclose.setOnClickListener(new OnClickListener() {
	   	@Override
	   	public void onClick(View v) {
	   		// nilai is reset first. That is why the score sent on is taken from the dialog text
	   		// and not from nilai.
	   		nilai = 0;
	   		for(int i = 0; i<edittext.length; i++)
	        {
	            edittext[i].setEnabled(true);
	        }
	   		ja.setText("checken");
	   		 String score = ((TextView) zowat.findViewById(R.id.llss))
	                    .getText().toString();
	   		  // The Score activity receives the points as a string extra under the key "score",
	   		  // for example "75".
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

/*
 * Fragment that shows a grid of phrase buttons and, on each tap, speaks a fixed German sentence
 * aloud through a TextToSpeech engine. onCreateView inflates the layout, creates the engine with
 * this fragment as its init listener and wires eight click handlers. onInit later selects the
 * German locale, and SpeakText is the single path every handler takes to the engine. The engine
 * lives in the tts field from onCreateView until onDestroyView stops and releases it.
 */
package app.obsatix.bubblebee;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.Locale;

public class DialogGerman extends android.support.v4.app.Fragment implements TextToSpeech.OnInitListener {
	private Button btnper1, btnper2,btnper3, btnper5, btnper6, btnper7, btnper8, btnper9;
	private MediaPlayer player;
	private TextToSpeech tts;
	
	/**
	 * The context argument is not used; each call yields a fresh fragment with no arguments.
	 */
	public static Fragment newInstance(Context context) {
		return new DialogGerman();
		}
	
	@Override
	  public View onCreateView(
	          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

	    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.lay_dialog, null);
	    // Engine setup is asynchronous: the constructor returns at once and onInit is called later
	    // with the outcome.
	    tts = new TextToSpeech(getActivity(), this);

	    // Each lookup must match a button id in lay_dialog, or the setOnClickListener calls below
	    // throw a NullPointerException.
	    btnper1=(Button) root.findViewById(R.id.btnpersun1);
		btnper2=(Button) root.findViewById(R.id.btnpersun2);
		btnper3=(Button) root.findViewById(R.id.btnpersun3);
		btnper5=(Button) root.findViewById(R.id.btnpersun5);
		btnper6=(Button) root.findViewById(R.id.btnpersun6);
		btnper7=(Button) root.findViewById(R.id.btnpersun7);
		btnper8=(Button) root.findViewById(R.id.btnpersun8);
		btnper9=(Button) root.findViewById(R.id.btnpersun9);
		
		btnper1.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Hallo, Wie heisst du?");
				
				
			}
			
		});
		
		btnper2.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Hallo, mein Name ist Bee");
				
				
			}
			
		});
		btnper3.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Woher kommst du?"); 
				
				
			}
			
		});
		btnper5.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Ich komme aus Indonesien");
				
				
			}
			
		});
		btnper6.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Wo wohnst du?"); 
				
				
			}
			
		});
		btnper7.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("In Surabaya wohne ich"); 
				
				
			}
			
		});
		btnper8.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Wie alt bist du?"); 
				
				
			}
			
		});
		btnper9.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Jetzt bin ich zehn Jahre alt");
				
				
			}
			
		});
		
		
	    return root;    
	    }
	
	
	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {

			int result = tts.setLanguage(Locale.GERMAN);

			// A missing or unsupported German voice is only logged; the engine stays in place and
			// later speak calls still reach it.
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "This Language is not supported");
			}

		} else {
			Log.e("TTS", "Initilization Failed!");
		}

	}

	/**
	 * Sets the media stream to its maximum volume on every call, with flag 0 so no volume panel is
	 * shown, then speaks. QUEUE_FLUSH drops anything still queued, so a second tap cuts off the
	 * first sentence. The suppression covers the older three-argument speak.
	 */
	@SuppressWarnings("deprecation")
	public void SpeakText(String text) {
		// getActivity is non-null here because the method runs from click handlers on the attached
		// view.
		AudioManager am = (AudioManager) getActivity().getSystemService(
				Context.AUDIO_SERVICE);
		int amStreamMusicMaxVol = am
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		am.setStreamVolume(AudioManager.STREAM_MUSIC, amStreamMusicMaxVol, 0);
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}

	  @Override
	public void onDestroyView() {
		// onCreateView makes a new engine with each view, so this one goes with its view; stop
		// halts speech before shutdown releases it.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroyView();
		
	}
}

/*
 * Speaks fixed German sentences in the formal Sie form when one of eight buttons on lay_dialog3 is
 * tapped. onCreateView inflates the layout, starts a TextToSpeech engine with this fragment as
 * listener and attaches one click handler per button, each passing its sentence to SpeakText.
 * onInit switches the engine to German once it reports success. onDestroyView ends the engine
 * together with the view that made it.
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

public class DialogGerman3 extends android.support.v4.app.Fragment implements TextToSpeech.OnInitListener {
	private Button btnper1, btnper2,btnper3, btnper5, btnper6, btnper7, btnper8, btnper9;
	private MediaPlayer player;
	private TextToSpeech tts;
	
	/**
	 * Context is unused; no arguments bundle is set on the new fragment.
	 */
	public static Fragment newInstance(Context context) {
		return new DialogGerman3();
		}
	
	@Override
	  public View onCreateView(
	          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

	    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.lay_dialog3, null);
	    // A new engine per view means that recreating the view starts the init sequence over.
	    tts = new TextToSpeech(getActivity(), this);

	    btnper1=(Button) root.findViewById(R.id.btnpersun1);
		btnper2=(Button) root.findViewById(R.id.btnpersun2);
		btnper3=(Button) root.findViewById(R.id.btnpersun3);
		btnper5=(Button) root.findViewById(R.id.btnpersun5);
		btnper6=(Button) root.findViewById(R.id.btnpersun6);
		btnper7=(Button) root.findViewById(R.id.btnpersun7);
		btnper8=(Button) root.findViewById(R.id.btnpersun8);
		btnper9=(Button) root.findViewById(R.id.btnpersun9);
		
		// Handlers hold no state of their own; each one only forwards its literal sentence.
		btnper1.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Wie heissen Sie ?"); 
				
				
			}
			
		});
		
		btnper2.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText(": Ich heisse Tika");
				
				
			}
			
		});
		btnper3.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Woher kommen Sie ?");  
				
				
			}
			
		});
		btnper5.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Ich komme aus der Schweiz");
				
				
			}
			
		});
		btnper6.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Wo wohnen Sie ?");  
				
				
			}
			
		});
		btnper7.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Ich wohne in Bern"); 
				
				
			}
			
		});
		btnper8.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Wie alt sind Sie ?");  
				
				
			}
			
		});
		btnper9.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Ich bin zwanzig Jahre alt"); 
				
				
			}
			
		});
		
		
	    return root;    
	    }
	
	
	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {

			// setLanguage returns a status code instead of throwing; only the two codes below are
			// treated as errors, and any other result is accepted silently.
			int result = tts.setLanguage(Locale.GERMAN);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "This Language is not supported");
			}

		} else {
			Log.e("TTS", "Initilization Failed!");
		}

	}

	/**
	 * Every call pushes the media stream to its maximum level before speaking, with no on-screen
	 * indicator, and QUEUE_FLUSH discards what is still being spoken.
	 */
	@SuppressWarnings("deprecation")
	public void SpeakText(String text) {
		// Needs the fragment attached, since the audio service is fetched through getActivity.
		AudioManager am = (AudioManager) getActivity().getSystemService(
				Context.AUDIO_SERVICE);
		int amStreamMusicMaxVol = am
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		am.setStreamVolume(AudioManager.STREAM_MUSIC, amStreamMusicMaxVol, 0);
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}

	  @Override
	public void onDestroyView() {
		// Each view gets its own engine in onCreateView; stop comes before shutdown so speech
		// ends before the engine is released.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroyView();
		
	}
}

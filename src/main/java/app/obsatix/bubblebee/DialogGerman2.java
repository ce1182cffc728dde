/*
 * Fragment with four phrase buttons that each speak a fixed German sentence in the plural form
 * through a TextToSpeech engine. onCreateView inflates lay_dialog2, creates the engine and wires
 * the handlers; onInit selects German once the engine is ready; SpeakText raises the media volume
 * and speaks. The engine is owned by the current view and released in onDestroyView.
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

public class DialogGerman2 extends android.support.v4.app.Fragment implements TextToSpeech.OnInitListener {
	private Button btnper1, btnper2,btnper3, btnper5, btnper6, btnper7, btnper8, btnper9;
	private MediaPlayer player;
	private TextToSpeech tts;
	
	/**
	 * Ignores its context and returns a new instance each time.
	 */
	public static Fragment newInstance(Context context) {
		return new DialogGerman2();
		}
	
	@Override
	  public View onCreateView(
	          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

	    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.lay_dialog2, null);
	    tts = new TextToSpeech(getActivity(), this);

	    // Only four buttons are looked up here, so btnper6 to btnper9 stay null in this fragment.
	    btnper1=(Button) root.findViewById(R.id.btnpersun1);
		btnper2=(Button) root.findViewById(R.id.btnpersun2);
		btnper3=(Button) root.findViewById(R.id.btnpersun3);
		btnper5=(Button) root.findViewById(R.id.btnpersun5);
		
		btnper1.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Woher kommt ihr ?");
				
				
			}
			
		});
		
		btnper2.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Wir kommen aus Italien");
				
				
			}
			
		});
		btnper3.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Wo wohnt ihr ?"); 
				
				
			}
			
		});
		btnper5.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				SpeakText("Wir wohnen in Roma");
				
				
			}
			
		});
		
		
		
	    return root;    
	    }
	
	
	@Override
	public void onInit(int status) {
		// Called back by the engine some time after onCreateView has assigned tts, so tts is set
		// when this runs.
		if (status == TextToSpeech.SUCCESS) {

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
	 * QUEUE_FLUSH replaces any sentence still playing, and each call first forces the media stream
	 * to its maximum volume without showing any volume UI.
	 */
	@SuppressWarnings("deprecation")
	public void SpeakText(String text) {
		AudioManager am = (AudioManager) getActivity().getSystemService(
				Context.AUDIO_SERVICE);
		int amStreamMusicMaxVol = am
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		am.setStreamVolume(AudioManager.STREAM_MUSIC, amStreamMusicMaxVol, 0);
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
	}

	  @Override
	public void onDestroyView() {
		// The engine goes with the view that created it; it is stopped before shutdown.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroyView();
		
	}
}

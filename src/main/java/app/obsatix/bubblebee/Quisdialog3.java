/*
 * A German listening quiz: six buttons each speak one fixed dialogue line through a TextToSpeech
 * engine, and five text fields take the missing words. The button ja acts on its own label. On
 * "checken" it locks the fields, grades each answer without regard to case at 20 points, fills in
 * and flags wrong ones, then relabels itself "Ok". On "Ok" it opens the result dialog built by
 * Zowat. Closing that dialog resets the round and starts the Score activity with the score as
 * text.
 */
package app.obsatix.bubblebee;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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

public class Quisdialog3 extends Fragment implements TextToSpeech.OnInitListener {
    /**
     * Filled index for index from idArray, and every loop over the fields uses this array's
     * length.
     */
    private  EditText[] edittext = new EditText[5];
    private Button btnper1, btnper2, btnper3, btnper5,btnper6,btnper7,ja;
    /**
     * Score of the current round, from 0 to 100 in steps of 20, reset only by the result dialog's
     * close button.
     */
    private TextToSpeech tts;  int nilai;
    private MediaPlayer player;ViewGroup root;
Dialog zowat;
    /**
     * The order here fixes which answer each field is graded against, from index 0 ("heisse")
     * through index 4 ("wohne").
     */
    private final static int []idArray={
            R.id.soal2,R.id.soal3,R.id.soal4,R.id.soal5,R.id.soal6

    };
    public Quisdialog3(){};
 /**
  * The context argument is ignored; a plain new instance is returned.
  */
 public static Fragment newInstance(Context context){
     return new Quisdialog3();
 }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root=(ViewGroup)inflater.inflate(R.layout.quisdialog3, null);
        // Engine setup finishes asynchronously, and German is selected only when onInit reports
        // success.
        tts = new TextToSpeech(getActivity(), this);
        nilai=0;
        btnper1 = (Button)root. findViewById(R.id.btnpersun1);
        btnper2 = (Button)root. findViewById(R.id.btnpersun2);
        btnper3 = (Button)root. findViewById(R.id.btnpersun3);
        btnper5 = (Button)root. findViewById(R.id.btnpersun5);
        btnper6 = (Button)root. findViewById(R.id.btnpersun6);
        btnper7 = (Button)root. findViewById(R.id.btnpersun7);
        ja = (Button) root. findViewById(R.id.ja);
        // The label holds the button's state, and the click handler compares against exactly this
        // text.
        ja.setText("checken");
        for(int i=0;i<edittext.length;i++){

            edittext[i]=(EditText) root.findViewById(idArray[i]);
        }

        btnper1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                SpeakText("Hallo, wie heissen Sie ?");
            }
        });

        btnper2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                SpeakText("Hallo, ich heisse Susan");
            }
        });
        btnper3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                SpeakText("Woher kommen Sie ?");
            }
        });

        btnper5.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                SpeakText("Ich komme aus Frankreich");
            }
        });
        btnper6.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                SpeakText("Wo wohnen Sie ?");
            }
        });
        btnper7.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                SpeakText("Ich wohne in  Paris");
            }
        });

ja.setOnClickListener(new OnClickListener() {
    @Override
    public void onClick(View v) {
        if(ja.getText().toString().equalsIgnoreCase("checken")){
        for(int i=0;i<edittext.length;i++){
            edittext[i].setEnabled(false);
        }

        // For example, three correct and two wrong answers add 3 × 20 = 60.
        if (edittext[0].getText().toString().equalsIgnoreCase("heisse")) {nilai += 20;
        }
        else {
            edittext[0].setError("falsch");
            // A wrong answer is replaced by the expected word so the learner sees it next to the
            // error mark.
            edittext[0].setText("heisse");
            nilai += 0;
        }
        if (edittext[1].getText().toString().equalsIgnoreCase("kommen")) {nilai += 20;
        }
        else {
            edittext[1].setError("falsch");
            edittext[1].setText("kommen");
            nilai += 0;
        }

        if (edittext[2].getText().toString().equalsIgnoreCase("komme")) {
            nilai += 20;
        } else {
            edittext[2].setText("komme");
            edittext[2].setError("falsch");
            nilai += 0;

        }

        if (edittext[3].getText().toString().equalsIgnoreCase("wohnen")) {
            nilai += 20;
        } else {
            edittext[3].setText("wohnen");
            edittext[3].setError("falsch");
            nilai += 0;

        }

        if (edittext[4].getText().toString().equalsIgnoreCase("wohne")) {
            nilai += 20;
        } else {
            edittext[4].setText("wohne");
            edittext[4].setError("falsch");
            nilai += 0;

        }

        // The next press takes the "Ok" branch and shows the result dialog.
        ja.setText("Ok");}



        else if(ja.getText().toString().equalsIgnoreCase("Ok")){

            Zowat();

        }
    }
});



        return root;
    }


    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.GERMAN);
            // A missing or unsupported German voice is only logged, so later speak calls may stay
            // silent.
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }
        }
        else{
            Log.e("TTS","Initilization Failed!");

        }

    }
    public void SpeakText(String s) {
        AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        // Set the stream volume to the maximum possible
        int amStreamMusicMaxVol = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // This raises the device-wide music volume to its maximum on every call, and flag 0 shows
        // no volume UI.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, amStreamMusicMaxVol, 0);
        // QUEUE_FLUSH drops any line still being spoken, so the most recently tapped line plays at
        // once.
        tts.speak(s, TextToSpeech.QUEUE_FLUSH, null);
    }


    @Override
    public void onDestroyView() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            // Stopping before shutdown ends current speech and releases the engine when the
            // view goes away.
            tts.stop();
            tts.shutdown();
        }
        super.onDestroyView();
    }



    /**
     * The fields are cleared before the dialog opens but stay disabled until its close button
     * re-enables them.
     */
    public void Zowat(){
        zowat=new Dialog(getActivity(),android.R.style.Theme_Translucent);
        zowat.requestWindowFeature(Window.FEATURE_NO_TITLE);
        zowat.setCancelable(true);
        zowat.setContentView(R.layout.zowat);
        TextView tx=(TextView)zowat.findViewById(R.id.llss);
        // Concatenating with an empty string passes text; setText with a bare int would be read as
        // a resource id.
        tx.setText(""+nilai);
        for(int i=0;i<edittext.length;i++){
            edittext[i].setText("");
        }
        Button  btnclose = (Button)zowat. findViewById(R.id.btnclosezowat);
        btnclose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v)
            {

                // The score is reset before it is read below, which still works because the
                // dialog's TextView keeps the graded value as text.
                nilai=0;
                // A new round: the fields are open again and the button grades them.
                for(int i=0;i<edittext.length;i++){
                    edittext[i].setEnabled(true);
                }
                ja.setText("checken");
                String score=((TextView)zowat.findViewById(R.id.llss)).getText().toString();
                Intent intent=new Intent(getActivity(),Score.class);
                // Score receives the value as a String extra under the key "score".
                intent.putExtra("score", score);

                startActivity(intent);
                zowat.dismiss();}});

        zowat.show();
    }

}

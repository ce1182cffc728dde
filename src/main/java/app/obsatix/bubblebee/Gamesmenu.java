/*
 * Inflates the games menu layout and makes its hangman image button launch SplashScreen as a new
 * activity from the hosting activity.
 */
package app.obsatix.bubblebee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

public class Gamesmenu extends android.support.v4.app.Fragment{
	
	 /**
	  * The context is not used; each call returns a new fragment.
	  */
	 public static Fragment newInstance(Context context) {
		 return new Gamesmenu();
		}
	
	@Override
	public View onCreateView(
	        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

	    // Inflated with no parent; the fragment's container attaches the returned view.
	    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.gamesmenu, null);
	    
	    ImageButton button = (ImageButton) root.findViewById(R.id.hangman);
	    
	    button.setOnClickListener(new View.OnClickListener(){
	        /**
	             * Opens the SplashScreen activity
	             * */
	    public void onClick(View v) {
	    
	    Intent intent= new Intent(getActivity(), SplashScreen.class);
	    startActivity(intent); 
	    
	}
	    	});
	     
	    return root;
	}

}

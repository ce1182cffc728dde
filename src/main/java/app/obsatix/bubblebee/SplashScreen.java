/*
 * Shows the splashhangman layout and nothing else, with no state and no listeners.
 */
package app.obsatix.bubblebee;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened by the games menu's hangman button; shows the splashhangman layout.
 */
public class SplashScreen extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashhangman);
	}
}

/*
 * Shows the splash2 layout for five seconds on a background thread, then finishes and opens
 * SpalshScreenActivity; Back is ignored meanwhile.
 */
package app.obsatix.bubblebee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Splash extends Activity {

	private Context ctx = this;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		setContentView(R.layout.splash2);

		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					sleep(5000);
				} catch (Exception e) {
					// The finally block still runs after this return, so an interrupted wait also
					// finishes the splash and starts the next screen.
					return;
				} finally {
					finish();

					startActivity(new Intent(ctx, SpalshScreenActivity.class));
				}
			}
		};
		splashThread.start();

	}

	@Override
	public void onBackPressed() {
		// do nothing.
	}

}

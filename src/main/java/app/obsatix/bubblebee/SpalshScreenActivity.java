/*
 * Start screen with two buttons: start opens the essen lesson pager and punk opens the HighScore
 * list. Each starts a new activity on top of this one, which never finishes itself, so Back
 * returns here.
 */
package app.obsatix.bubblebee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Start screen opened after the splash: start opens the lessons (essen), punk the high scores.
 */
public class SpalshScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before the findViewById calls below, because they look up the
		// start and punk buttons in it.
		setContentView(R.layout.splash);

		findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(SpalshScreenActivity.this, essen.class));
			}
		});
		findViewById(R.id.punk).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(SpalshScreenActivity.this, HighScore.class));
			}
		});
	}
}

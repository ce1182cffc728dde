/*
 * An activity titled "Essen und Trinken" that pages through fragments supplied by essenadapter in
 * a ViewPager. onCreate sets the layout, then setUpView attaches the adapter and selects page 0.
 * setTab then registers a page listener that shows first_tab when a page is selected.
 */
package app.obsatix.bubblebee;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class essen extends FragmentActivity {
	private essenadapter _adapter;
	private ViewPager _mViewPager;

	public int currentimageindex = 0;
	int width, height;
	ImageView slidingimage;
	Timer timer;
	TimerTask task;
	Context context = getBaseContext();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.lernenactivity);
		TextView tx = (TextView) findViewById(R.id.textView1);
		tx.setText("Essen und Trinken");
		// setUpView must come first: setTab uses _mViewPager, which is only assigned there, so
		// swapping them would throw a NullPointerException.
		setUpView();
		setTab();
	}

	private void setUpView() {
		_mViewPager = (ViewPager) findViewById(R.id.viewPager);
		_adapter = new essenadapter(getApplicationContext(),
				getSupportFragmentManager());
		_mViewPager.setAdapter(_adapter);
		// The listener is added later in setTab, so selecting page 0 here triggers no
		// onPageSelected; first_tab's starting visibility comes from the layout.
		_mViewPager.setCurrentItem(0);
	}

	private void setTab() {
		_mViewPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrollStateChanged(int pos) {
					}

					@Override
					public void onPageScrolled(int pos, float f, int num) {
					}

					@Override
					public void onPageSelected(int pos) {

						// Every case from 0 to 9 makes first_tab visible and nothing here hides
						// it; a position above 9 changes nothing.
						switch (pos) {

						case 0:
							findViewById(R.id.first_tab)
									.setVisibility(View.VISIBLE);
							break;
						case 1:
							findViewById(R.id.first_tab)
									.setVisibility(View.VISIBLE);
							break;
						case 2:
							findViewById(R.id.first_tab)
									.setVisibility(View.VISIBLE);
							break;
						case 3:
							findViewById(R.id.first_tab)
									.setVisibility(View.VISIBLE);
							break;
						case 4:
							findViewById(R.id.first_tab)
									.setVisibility(View.VISIBLE);
							break;
						case 5:
							findViewById(R.id.first_tab)
									.setVisibility(View.VISIBLE);
							break;
						case 6:
							findViewById(R.id.first_tab)
									.setVisibility(View.VISIBLE);
							break;
						case 7:
							findViewById(R.id.first_tab)
									.setVisibility(View.VISIBLE);
							break;
						case 8:
							findViewById(R.id.first_tab)
									.setVisibility(View.VISIBLE);
							break;
						case 9:
							findViewById(R.id.first_tab)
									.setVisibility(View.VISIBLE);
							break;
						}
					}
				});
	}
}

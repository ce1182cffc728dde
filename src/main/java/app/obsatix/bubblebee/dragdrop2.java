/*
 * A sentence-building exercise where option words are dragged onto choice slots. A drop copies the
 * word into the slot in bold, hides the dragged option, and uses the slot's tag to bring back
 * whichever option was there before. The check button compares each sentence's slots
 * case-insensitively with fixed German words, adds 25, 25 and 50 points, and shows the total in a
 * translucent dialog. The dialog's close button sends that text to the Score activity.
 */
package app.obsatix.bubblebee;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class dragdrop2 extends Fragment {

	/**
	 * Written by the check button and read by Zowat; it can only be 0, 25, 50, 75 or 100.
	 */
	int score;
	private TextView choice1;
	private TextView choice2;
	private TextView choice3;
	private TextView choice11;
	private TextView choice12;
	private TextView choice13;
	private TextView choice21;
	private TextView choice22;
	private TextView choice23;
	private TextView choice24;
	private TextView choice31;
	private TextView choice32;
	private TextView choice33;
	private TextView option1;
	private TextView option2;
	private TextView option3;
	private TextView option11;
	private TextView option12;
	private TextView option13;
	private TextView option21;
	private TextView option22;
	private TextView option23;
	private TextView option24;
	private TextView option31;
	private TextView option32;
	private TextView option33;
	/**
	 * Kept as a field so ChoiceDragListener can look up a previously dropped option by the id
	 * stored in a slot's tag.
	 */
	ViewGroup root;
	private Button button;

    /**
     * Creates a fresh fragment with no arguments; all views and listeners are set up later in
     * onCreateView.
     */
    public static Fragment newInstance(Context context) {
        return new dragdrop2();
    }
 
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		root = (ViewGroup) inflater.inflate(R.layout.dragdrop2, null);
		option1 = (TextView) root.findViewById(R.id.option_1);
		option2 = (TextView) root.findViewById(R.id.option_2);
		option3 = (TextView) root.findViewById(R.id.option_3);
		button = (Button) root.findViewById(R.id.ja);
		
		option11 = (TextView) root.findViewById(R.id.option_11);
		option12 = (TextView) root.findViewById(R.id.option_12);
		option13 = (TextView) root.findViewById(R.id.option_13);
		
		option21 = (TextView) root.findViewById(R.id.option_21);
		option22 = (TextView) root.findViewById(R.id.option_22);
		option23 = (TextView) root.findViewById(R.id.option_23);
		option24 = (TextView) root.findViewById(R.id.option_24);

		option31 = (TextView) root.findViewById(R.id.option_31);
		option32 = (TextView) root.findViewById(R.id.option_32);
		option33 = (TextView) root.findViewById(R.id.option_33);

		choice1 = (TextView) root.findViewById(R.id.choice_1);
		choice2 = (TextView) root.findViewById(R.id.choice_2);
		choice3 = (TextView) root.findViewById(R.id.choice_3);
		choice11 = (TextView) root.findViewById(R.id.choice_11);
		choice12 = (TextView) root.findViewById(R.id.choice_12);
		choice13 = (TextView) root.findViewById(R.id.choice_13);
		choice21 = (TextView) root.findViewById(R.id.choice_21);
		choice22 = (TextView) root.findViewById(R.id.choice_22);
		choice23 = (TextView) root.findViewById(R.id.choice_23);
		choice24 = (TextView) root.findViewById(R.id.choice_24);
		
		choice31 = (TextView) root.findViewById(R.id.choice_31);
		choice32 = (TextView) root.findViewById(R.id.choice_32);
		choice33 = (TextView) root.findViewById(R.id.choice_33);


		// View drag and drop needs Honeycomb (API 11); below it no listeners are attached, so
		// nothing can be moved into the slots.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Each option gets its own touch listener, which starts a drag with the option view as
			// local state.
			option1.setOnTouchListener(new ChoiceTouchListener());
			option2.setOnTouchListener(new ChoiceTouchListener());
			option3.setOnTouchListener(new ChoiceTouchListener());
			
			option11.setOnTouchListener(new ChoiceTouchListener());
			option12.setOnTouchListener(new ChoiceTouchListener());
			option13.setOnTouchListener(new ChoiceTouchListener());
			
			option21.setOnTouchListener(new ChoiceTouchListener());
			option22.setOnTouchListener(new ChoiceTouchListener());
			option23.setOnTouchListener(new ChoiceTouchListener());
			option24.setOnTouchListener(new ChoiceTouchListener());

			// The choice views are the drop targets; they show whatever option text was last
			// dropped on them.
			choice1.setOnDragListener(new ChoiceDragListener());
			choice2.setOnDragListener(new ChoiceDragListener());
			choice3.setOnDragListener(new ChoiceDragListener());
			
			choice11.setOnDragListener(new ChoiceDragListener());
			choice12.setOnDragListener(new ChoiceDragListener());
			choice13.setOnDragListener(new ChoiceDragListener());
			
			choice21.setOnDragListener(new ChoiceDragListener());
			choice22.setOnDragListener(new ChoiceDragListener());
			choice23.setOnDragListener(new ChoiceDragListener());
			choice24.setOnDragListener(new ChoiceDragListener());
		}

		button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				score = 0;
				// The slots are read in the order choice3, choice1, choice2 to form "Wir wohnen in
				// Erfurt"; case is ignored but each text must otherwise match exactly.
				if (choice3.getText().toString().equalsIgnoreCase("Wir") && choice1.getText().toString().equalsIgnoreCase("wohnen") && choice2.getText().toString().equalsIgnoreCase("in Erfurt")) {
					// Each press starts the score again from 0, so pressing it twice with all
					// answers right still shows 100.
					score = score + 25;
				} else {
					score = score + 0;
				}
				// The expected text "ihr ?" includes the space before the question mark, so the
				// dropped option must carry it too.
				if (choice13.getText().toString().equalsIgnoreCase("Wo") && choice11.getText().toString().equalsIgnoreCase("wohnt") && choice12.getText().toString().equalsIgnoreCase("ihr ?")) {
					score = score + 25;
				} else {
					score = score + 0;
				}
				// Four slots make this sentence, worth 50. Example: the first and third sentences
				// right and the second wrong give 25 + 0 + 50 = 75.
				if (choice23.getText().toString().equalsIgnoreCase("Wir") && choice21.getText().toString().equalsIgnoreCase("kommen") && choice24.getText().toString().equalsIgnoreCase("aus") && choice22.getText().toString().equalsIgnoreCase("Deutschland")) {
					score = score + 50;
				} else {
					score = score + 0;
				}
				// Zowat reads the score field, so it must run after all three sums are done.
				Zowat();
			}});
		
		return root;
	}
	Dialog zowat;
	/**
	 * Builds a new dialog on each call and shows the current score as text. Example: a score of 75
	 * shows "75", and closing opens Score with "75", where the label reads "Deine Note ist 75".
	 */
	public void  Zowat() {
		zowat = new Dialog(getActivity(),android.R.style.Theme_Translucent);
		zowat.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Being cancelable, the dialog can be closed with Back, which dismisses it without opening
		// Score.
		zowat.setCancelable(true);
		zowat.setContentView(R.layout.zowat);
	    
	    TextView tx = (TextView) zowat.findViewById(R.id.llss);
	    tx.setText(""+score);
	    
	    Button btnclose = (Button) zowat.findViewById(R.id.btnclosezowat);
	    
	    btnclose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Resetting the field does not lose the result, because the value sent on comes
				// from the dialog's text, not from the int.
				score=0;
				// This local String hides the int field and rereads the text set a few lines
				// above, so the extra is the score as a string.
				String score = ((TextView) zowat.findViewById(R.id.llss)).getText().toString();	
				
				Intent intent = new Intent(getActivity(), Score.class);
				intent.putExtra("score",score);
				startActivity(intent);
				zowat.dismiss();
			
			}
	    	
	    });
	    
	    zowat.show();

	}
	
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private final class ChoiceTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			// Only a finger-down starts a drag, so a plain tap also begins one; other touch
			// actions return false and are not consumed.
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				/*
				 * Drag details: we only need default behavior - clip data
				 * could be set to pass data as part of drag - shadow can be
				 * tweaked for particular use
				 */

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					// The ClipData is empty; the real payload is the view itself, passed as local
					// state and read back in onDrag with getLocalState.
					ClipData data = ClipData.newPlainText("", "");
					View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
							view);
					view.startDrag(data, shadowBuilder, view, 0);
				}
				return true;
			} else {
				return false;
			}
		}
	}

	private class ChoiceDragListener implements View.OnDragListener {

		@Override
		public boolean onDrag(View v, DragEvent event) {
			// Every event returns true, which keeps each slot accepting the drag after
			// ACTION_DRAG_STARTED and receiving the later events.
			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:
				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				break;
			// Example: dropping option_1 on choice_1 sets its tag to option_1's id. Dropping
			// option_2 there later makes option_1 visible again, replaces the text, and sets the
			// tag to option_2's id.
			case DragEvent.ACTION_DROP:
				// handle the dragged view being dropped over a target view
				View view = (View) event.getLocalState();
				// stop displaying the view where it was before it was dragged
				view.setVisibility(View.INVISIBLE);
				//view dragged item is being dropped on
				TextView dropTarget = (TextView) v;
				//view being dragged and dropped
				TextView dropped = (TextView) view;
				//update the text in the target view to reflect the data being dropped
				dropTarget.setText(dropped.getText());
				//make it bold to highlight the fact that an item has been dropped
				dropTarget.setTypeface(Typeface.DEFAULT_BOLD);
				//if an item has already been dropped here, there will be a tag
				Object tag = dropTarget.getTag();
				//if there is already an item here, set it back visible in its original place
				if(tag!=null)
				{
				    //the tag is the view id already dropped here
				    int existingID = (Integer)tag;
				    //set the original view visible again
				    root.findViewById(existingID).setVisibility(View.VISIBLE);
				}
				//set the tag in the target view to the ID of the view being dropped
				dropTarget.setTag(dropped.getId());
				break;
			// Nothing happens when a drag ends; an option dropped outside every slot was never
			// hidden, so it stays in place.
			case DragEvent.ACTION_DRAG_ENDED:
			default:
				break;
			}
			return true;
		}
	}

}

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
public class dragdrop3 extends Fragment {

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
	ViewGroup root;
	private Button button;

    public static Fragment newInstance(Context context) {
        return new dragdrop3();
    }
 
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// root is kept as a field because the drop listener finds earlier dropped views by id
		// through it.
		root = (ViewGroup) inflater.inflate(R.layout.dragdrop3, null);
		option1 = (TextView) root.findViewById(R.id.option_1);
		option2 = (TextView) root.findViewById(R.id.option_2);
		option3 = (TextView) root.findViewById(R.id.option_3);
		button = (Button) root.findViewById(R.id.ja);
		
		option11 = (TextView) root.findViewById(R.id.option_11);
		option12 = (TextView) root.findViewById(R.id.option_12);
		option13 = (TextView) root.findViewById(R.id.option_13);

		choice1 = (TextView) root.findViewById(R.id.choice_1);
		choice2 = (TextView) root.findViewById(R.id.choice_2);
		choice3 = (TextView) root.findViewById(R.id.choice_3);
		choice11 = (TextView) root.findViewById(R.id.choice_11);
		choice12 = (TextView) root.findViewById(R.id.choice_12);
		choice13 = (TextView) root.findViewById(R.id.choice_13);


		// Drag and drop needs API 11. Below that, no listeners are attached.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			option1.setOnTouchListener(new ChoiceTouchListener());
			option2.setOnTouchListener(new ChoiceTouchListener());
			option3.setOnTouchListener(new ChoiceTouchListener());
			
			option11.setOnTouchListener(new ChoiceTouchListener());
			option12.setOnTouchListener(new ChoiceTouchListener());
			option13.setOnTouchListener(new ChoiceTouchListener());

			choice1.setOnDragListener(new ChoiceDragListener());
			choice2.setOnDragListener(new ChoiceDragListener());
			choice3.setOnDragListener(new ChoiceDragListener());
			
			choice11.setOnDragListener(new ChoiceDragListener());
			choice12.setOnDragListener(new ChoiceDragListener());
			choice13.setOnDragListener(new ChoiceDragListener());
		}

		button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The slots are read as choice3, choice1, choice2, ignoring case. "Wie alt" and
				// "Sie ?" must match exactly, including their spaces.
				score = 0;
				if (choice3.getText().toString().equalsIgnoreCase("Wie alt") && choice1.getText().toString().equalsIgnoreCase("sind") && choice2.getText().toString().equalsIgnoreCase("Sie ?")) {
					// Each press starts the score again from 0. Example: two presses with both
					// sentences right show 100.
					score = score + 50;
				} else {
					score = score + 0;
				}
				// The second sentence is read as choice13, choice11, choice12.
				if (choice13.getText().toString().equalsIgnoreCase("Ich") && choice11.getText().toString().equalsIgnoreCase("wohne") && choice12.getText().toString().equalsIgnoreCase("in Heidelberg")) {
					score = score + 50;
				} else {
					score = score + 0;
				}
				
				Zowat();
			}});
		
		return root;
	}
	
	Dialog zowat;
	/**
	 * Shows the score in a translucent full-screen dialog. Its close button resets the score and
	 * opens Score.
	 */
	public void  Zowat() {
		zowat = new Dialog(getActivity(),android.R.style.Theme_Translucent);
		zowat.requestWindowFeature(Window.FEATURE_NO_TITLE);
		zowat.setCancelable(true);
		zowat.setContentView(R.layout.zowat);
	    
	    TextView tx = (TextView) zowat.findViewById(R.id.llss);
	    tx.setText(""+score);
	    
	    Button btnclose = (Button) zowat.findViewById(R.id.btnclosezowat);
	    
	    btnclose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The field is reset first. The local String then shadows it, and the value sent
				// is the dialog's displayed text.
				score=0;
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
			// Only ACTION_DOWN starts a drag, and the touched view travels as local state for the
			// drop handler.
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				/*
				 * Drag details: we only need default behavior - clip data
				 * could be set to pass data as part of drag - shadow can be
				 * tweaked for particular use
				 */

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					// The clip data is empty because only the local state is used on drop.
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

	/**
	 * Returning true on ACTION_DRAG_STARTED is what lets this slot receive the ACTION_DROP that
	 * follows.
	 */
	private class ChoiceDragListener implements View.OnDragListener {

		@Override
		public boolean onDrag(View v, DragEvent event) {
			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:
				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				break;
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
			case DragEvent.ACTION_DRAG_ENDED:
			default:
				break;
			}
			return true;
		}
	}

}

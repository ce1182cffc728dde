/*
 * Sentence-building exercise: the player drags word tiles (the option views) onto blank slots (the
 * choice views), then a button scores four German sentences and shows the result in a dialog.
 * Touching a tile starts a platform drag that carries the tile view itself as local state. A
 * slot's drag listener copies the tile's text, hides the tile and remembers its id in the slot's
 * tag, so a displaced tile can be shown again. The check button rebuilds score from the slot texts
 * and calls Zowat, whose close button hands the score text to the Score activity.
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
public class DragDropActivity extends Fragment {
    /**
     * Thirteen tiles and thirteen slots, grouped by digit prefix into four sentences: no prefix,
     * 1, 2 and 3.
     */
    private TextView choice1, choice2, choice3,choice11, choice12, choice13,choice21,choice22,choice23,choice24,choice31,choice32,choice33;
    private TextView option1,option2,option3,option11, option12, option13,option21,option22,option23,option24,option31,option32,option33;
    private Button button;
    /**
     * Kept as a field so the drag listener can find a previously dropped tile by its id.
     */
    ViewGroup root;
    /**
     * Each check starts it again from 0 and adds onto it.
     */
    int score;
    
	
    /**
     * Replaced with a new Dialog each time Zowat runs.
     */
    Dialog zowat;
    public static Fragment newInstance(Context context) {
    	return new DragDropActivity();
	}
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
    public View onCreateView(
	        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

	    root = (ViewGroup) inflater.inflate(R.layout.activity_drag_drop, null);
		
        //grab a reference to each choice option
        option1 = (TextView) root.findViewById(R.id.option_1);
        option2 = (TextView) root.findViewById(R.id.option_2);
        option3 = (TextView) root.findViewById(R.id.option_3);
        button=(Button) root.findViewById(R.id.ja);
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
        
        //grab a reference to each drop zone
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
        
        // Drag and drop needs API 11; on older devices no listeners are attached and tiles cannot
        // move.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	           
            //set the touch listener for the choice view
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
            option31.setOnTouchListener(new ChoiceTouchListener());
            option32.setOnTouchListener(new ChoiceTouchListener());
            option33.setOnTouchListener(new ChoiceTouchListener());

            //pour la premier ligne
            //set the drag listener for the drop zone
            choice1.setOnDragListener(new ChoiceDragListener());           
            choice2.setOnDragListener(new ChoiceDragListener());
            choice3.setOnDragListener(new ChoiceDragListener());
            //pour la deuxieme ligne
            choice11.setOnDragListener(new ChoiceDragListener());
            choice12.setOnDragListener(new ChoiceDragListener());
            choice13.setOnDragListener(new ChoiceDragListener());
          //pour la troisieme ligne
            choice21.setOnDragListener(new ChoiceDragListener());
            choice22.setOnDragListener(new ChoiceDragListener());
            choice23.setOnDragListener(new ChoiceDragListener());
            choice24.setOnDragListener(new ChoiceDragListener());
          //pour la quatrieme ligne
            choice31.setOnDragListener(new ChoiceDragListener());
            choice32.setOnDragListener(new ChoiceDragListener());
            choice33.setOnDragListener(new ChoiceDragListener());

        }
    
        button.setOnClickListener(new View.OnClickListener(){
            /**
                 * Checks each sentence, adds 25 points per correct one and shows the score
                 * */
        public void onClick(View v) {
        	
        	// Reset first so repeated presses do not accumulate; each fully correct sentence adds
        	// 25, giving 0, 25, 50, 75 or 100.
        	score=0;
        	// A sentence counts only if every one of its slots matches, ignoring case; for
        	// example, two right slots out of three add nothing.
        	if (choice3.getText().toString().equalsIgnoreCase("ich")&& 
				choice1.getText().toString().equalsIgnoreCase("heisse") && 
				choice2.getText().toString().equalsIgnoreCase("Amira")){
        		score+=25;
        		}else{
        			score+=0;
        		}
			// Expected texts must match exactly apart from case, including the space before the
			// question mark in "du ?".
			if (choice13.getText().toString().equalsIgnoreCase("Wo") && 
					choice11.getText().toString().equalsIgnoreCase("wohnst")&& 
					choice12.getText().toString().equalsIgnoreCase("du ?")){
				score+=25;
			}else{
				score+=0;
			}
			// This sentence has four slots, so all four must match for its 25 points.
			if(choice23.getText().toString().equalsIgnoreCase("kommst")&&
				choice21.getText().toString().equalsIgnoreCase("du") &&
				choice24.getText().toString().equalsIgnoreCase("aus")&&	
				choice22.getText().toString().equalsIgnoreCase("Italien ?")){
				score+=25;
			}else{
				score+=0;
			}
			if(choice33.getText().toString().equalsIgnoreCase("ich") &&
				choice31.getText().toString().equalsIgnoreCase("heisse")&&
				choice32.getText().toString().equalsIgnoreCase("Monika")){
				score+=25;
			}else{
				score+=0;
			}
				   // Example: sentences one, two and four right and sentence three wrong gives
				   // 25+25+0+25 = 75, which Zowat then displays.
				   Zowat();
		}
        	
        	});
        
        return root;
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private final class ChoiceTouchListener implements View.OnTouchListener {
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                //setup drag 
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	                // The clip data is empty; the drop handler reads the tile from the local state
	                // argument passed to startDrag instead.
	                ClipData data = ClipData.newPlainText("", "");
	                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
	                view.startDrag(data, shadowBuilder, view, 0);
				}
                // Consuming ACTION_DOWN keeps the rest of this touch gesture coming to the
                // listener.
                return true;
            } else {
                return false;
            }
		}
    }
	
	/**
	 * Only ACTION_DROP does any work, but the listener returns true for every event, including
	 * ACTION_DRAG_STARTED; the platform delivers the later drop to a view only if it returned true
	 * there.
	 */
	private class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DROP:
                    //handle the dragged view being dropped over a drop view
                    View view = (View) event.getLocalState();
                    //stop displaying the view where it was before it was dragged
                    view.setVisibility(View.INVISIBLE);
                    //view dragged item is being dropped on
                    TextView dropTarget = (TextView) v;
                    //view being dragged and dropped
                    TextView dropped = (TextView) view;
                    //show the dropped text in the target
                    dropTarget.setText(dropped.getText());
                    dropTarget.setTypeface(Typeface.DEFAULT_BOLD);
                    //the tag holds the ID of the option dropped here before
                    Object tag = dropTarget.getTag();
                    // Example: dropping tile A on a slot sets the slot's tag to A's id; dropping
                    // tile B there later makes A visible again and the tag becomes B's id.
                    if (tag != null) {
                        //the target has been used before remove the view from it
                        int existingID = (Integer) tag;
                        //set visible again
                        root.findViewById(existingID).setVisibility(View.VISIBLE); 
                    }
                    //set the tag in the target view to the ID of the dragged view
                    dropTarget.setTag(dropped.getId());
                    break;
            }
            return true;
        }
    }
	
	/**
	 * Builds a translucent, titleless dialog showing the current score; pressing back cancels it
	 * without opening Score, because only the close button starts that activity.
	 */
	public void Zowat(){
		zowat=new Dialog(getActivity(), android.R.style.Theme_Translucent);
		zowat.requestWindowFeature(Window.FEATURE_NO_TITLE);
		zowat.setCancelable(true);
		zowat.setContentView(R.layout.zowat);
		// The score text is captured here, so the value sent to Score is the one shown, not the
		// field, which the close handler zeroes first.
		final TextView tx=(TextView) zowat.findViewById(R.id.llss); tx.setText(""+score);
		
		
		 Button btnclose = (Button) zowat.findViewById(R.id.btnclosezowat) ;
         btnclose.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
        	score=0;
            // This local String shadows the score field; it is put into the intent as a String
            // extra under the key "score".
            String score=tx.getText().toString();
		    Intent intent= new Intent(getActivity(), Score.class);
		   intent.putExtra("score", score );
		    startActivity(intent);
		  
        
        // The dialog is dismissed after startActivity, so it closes as the new activity opens.
        zowat.dismiss();
           }
         });
         zowat.show();

		}

}

/*
 * Opens the app on a screen whose phase image runs a frame animation, with a button that opens the
 * single-day phase screen. The animation starts from onWindowFocusChanged rather than onCreate.
 * notAnim keeps it from restarting once the C key has stopped it and swapped in a still picture.
 * Key T and the options menu launch further activities.
 */
package org.example.moontide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class moontide extends Activity {
	private Button dayView;
	private AnimationDrawable phaseAnimation;
	private ImageView phaseImage;
	private boolean notAnim;
	private Bitmap screenshot;
	String[] qtr_desc= {"new moon","waning crescent","first quarter","wanning gibbous","Full",
			"waning gibbous","third quarter","waxing crescent"};
	String percentage;
	private calcPhase info=new calcPhase();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        findViews();
        phaseImage=(ImageView)findViewById(R.id.phase_images);
        notAnim=true;
        // The animation is set as the view's background and read back as an AnimationDrawable, so
        // the resource must be an animation list.
        phaseImage.setBackgroundResource(R.anim.phaseit);
        phaseAnimation = (AnimationDrawable)phaseImage.getBackground();
        dayView.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(moontide.this,showPhase.class);
				System.out.println("tide"+info.todaysdate);
				startActivity(intent);
			}
        });
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A frame animation cannot start before the window is attached, hence this hook rather
        // than onCreate. It runs on every focus gain while notAnim is true.
        if (hasFocus && notAnim) phaseAnimation.start();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean actionhandled=true;
    	Intent intent;
    	switch (keyCode) {
    	 case KeyEvent.KEYCODE_C:
    		notAnim=false;
    		phaseAnimation.stop();
    		phaseImage.setImageResource(R.drawable.yoda_400);
    		break;
	      case KeyEvent.KEYCODE_T: // restart this activity
	    		System.out.println("animation" +notAnim);
	    		intent=new Intent(this,moontide.class);
	    		startActivity(intent);
	    		break;
	    default:
	    	// Unhandled keys go to the default handling, and its result is returned.
	    	actionhandled = super.onKeyDown(keyCode, event);
	    	break;
    	}
    	return actionhandled;
    }
    void findViews(){
    	dayView=(Button)findViewById(R.id.goToDay);
    }
    public boolean onCreateOptionsMenu(Menu menu){
    	super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_ver, menu);
		return true;
	}
    public boolean onOptionsItemSelected(MenuItem item){
    	boolean actionhandled=true;
    	Intent intent;
		// Handle item selection
		switch (item.getItemId()) {
        case R.id.information:
            // Launch the Information subactivity
        	intent = new Intent(this, app_info.class);
        	startActivity(intent);
        	break;
        
        case R.id.checkVersion:
        	intent = new Intent(this, checkVersion.class);
        	startActivity(intent);
        	break;
        default:
        	// Returning false for other items lets the system keep processing the selection.
        	actionhandled=false;
        	break;
        }
		return actionhandled;
	}
}

/*
 * Shows today's moon phase. A single calcPhase supplies the phase name, the percentage of full,
 * the date and an image index, which are written into the dayview layout's text and image views.
 * Two buttons lead on to the month calendar activity and the tide search activity.
 */
package org.example.moontide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class showPhase extends Activity{
	private Button calendarView;
	private Button tideView;
	private SurfaceHolder mHolder;
	private Surface sv;
	private ImageView moonImage;
	private TextView moonPhase;
	private TextView moonPerc;
	private TextView todaysDate;
	private TextView moonQtr;
	private Bitmap screenshot;
	String[] qtr_desc= {"new moon","waning crescent","first quarter","wanning gibbous","Full",
			"waning gibbous","third quarter","waxing crescent"};
	String percentage;
	@Override
    public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dayview);
		calcPhase info= new calcPhase();
		System.out.println(info.todaysdate);
        // findViews must follow setContentView, because it looks the views up in that layout.
        findViews();
		// Both the percentage and the phase text come from the calcPhase built just above, so they
		// describe the moment this activity is created.
		percentage= info.newPerc+"%";
        System.out.println("percentage="+percentage);
        System.out.println("age="+info.newPhase+"newID"+info.newID);
        String moon_phase="   Moon Phase:  \n"+"    "+info.newPH;
        moonPhase.setText(moon_phase);
        String moon_per=" % Full Moon:\n"+"     "+percentage;
        moonPerc.setText(moon_per);
        todaysDate.setText(info.todaysdate);
        // newID 0–7 selects the matching phase image; any other value shows the new moon.
        switch(info.newID){
		case 0: {moonImage.setImageResource(R.drawable.newmoon);break;}
		case 1: {moonImage.setImageResource(R.drawable.wan_cres);break;}
		case 2: {moonImage.setImageResource(R.drawable.first);break;}
		case 3: {moonImage.setImageResource(R.drawable.wan_gib);break;}
		case 4: {moonImage.setImageResource(R.drawable.full);break;}
		case 5: {moonImage.setImageResource(R.drawable.wan_gib_l);break;}
		case 6: {moonImage.setImageResource(R.drawable.third);break;}
		case 7: {moonImage.setImageResource(R.drawable.wan_cres_l);break;}
		default: {moonImage.setImageResource(R.drawable.newmoon);break;}
		}
        calendarView.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Here moonPhase.class names the calendar activity class, not the TextView field
				// of the same name.
				Intent intent=new Intent(showPhase.this,moonPhase.class);
				startActivity(intent);
				
			}
        });
        tideView.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(showPhase.this,findTides.class);
				startActivity(intent);
				
			}
        });
	}
	void findViews(){
		moonPhase=(TextView)findViewById(R.id.moon_phase);
		todaysDate=(TextView)findViewById(R.id.todays_date);
		moonPerc=(TextView)findViewById(R.id.mp_perc);
		moonImage=(ImageView)findViewById(R.id.moon_image);
		calendarView=(Button)findViewById(R.id.calendar);
		tideView=(Button)findViewById(R.id.tidepage);
	}
}

package org.example.moontide;

import android.app.Activity;
import android.os.Bundle;

/**
 * The month calendar. Its content is a moonView, which reads the day labels from cal_days.
 */
public class moonPhase extends Activity {
	String[] cal_days=new String[31];
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		for (int i=0;i<cal_days.length;i++) cal_days[i]=Integer.toString(i+1);
		setContentView(new moonView(this));
	}
}

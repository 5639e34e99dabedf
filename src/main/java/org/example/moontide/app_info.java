package org.example.moontide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Says what the app does and how to use it.
 */
public class app_info extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textview);
		((TextView)findViewById(R.id.text)).setText(R.string.info_text);
	}
}

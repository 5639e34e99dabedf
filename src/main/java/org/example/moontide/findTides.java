/*
 * Looks up the trimmed zip code typed into the field in the tide_stations string array; the first
 * matching entry sets the static zip, station and chart URL fields and starts showTides. An empty
 * entry or an unmatched zip only shows a toast.
 */
package org.example.moontide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Finds the tide station for a zip code in the tide_stations table and opens showTides for it.
 */
public class findTides extends Activity {
	/**
	 * Static, so the values outlive this activity; a successful lookup overwrites all three before
	 * showTides starts.
	 */
	static String zip;
	static String stationKey;
	static String tideUrl;
	private EditText zipCode;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zipview);
		zipCode=(EditText)findViewById(R.id.zipcode);
		findViewById(R.id.findStation).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				findStation(zipCode.getText().toString().trim());
			}
		});
	}
	void findStation(String code){
		if (code.isEmpty()){
			Toast.makeText(this, R.string.zip_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		// Each entry is zip code|station|NOAA station id.
		for (String entry : getResources().getStringArray(R.array.tide_stations)){
			// The pipe is escaped because split takes a regular expression, where a bare pipe
			// would split between every character.
			String[] station=entry.split("\\|");
			if (station[0].equals(code)){
				zip=code;
				stationKey=station[1];
				tideUrl=getString(R.string.tide_url, station[2]);
				startActivity(new Intent(this, showTides.class));
				return;
			}
		}
		// Reached only when no entry matched: nothing starts and the static fields keep their
		// earlier values.
		Toast.makeText(this, R.string.zip_unknown, Toast.LENGTH_SHORT).show();
	}
}

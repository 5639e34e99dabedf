/*
 * Shows a tide chart in a WebView. It loads the address held in findTides' static tideUrl and
 * labels the chart with the static stationKey, so both must be set before this activity starts.
 * Its options menu opens the information screen or goes to the day view.
 */
package org.example.moontide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

public class showTides extends Activity {
	public findTides fTides= new findTides();
	WebView browser;
	TextView zipID;
	@Override
	  public void onCreate(Bundle icicle) {
	      super.onCreate(icicle);
	      setContentView(R.layout.tideview);
	     // Web Browser added and call up
	      browser = (WebView) findViewById(R.id.webTide);
	      zipID=(TextView) findViewById(R.id.zipid);
	      zipID.setText("This is the Tidal Chart for "+ findTides.stationKey);
	      System.out.println(findTides.stationKey +"New id"+findTides.zip+"---"+findTides.tideUrl);
	      // The page is reloaded from the shared tideUrl each time the activity is created.
	      browser.loadUrl(findTides.tideUrl);
	  }
	public boolean onCreateOptionsMenu(Menu menu){
    	super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_2, menu);
		return true;
	}
	public boolean onOptionsItemSelected(MenuItem item){
		boolean actionhandled=true;
		switch (item.getItemId()) {
        case R.id.information:
            // Launch the Information subactivity
        	Intent intent = new Intent(this, app_info.class);
        	startActivity(intent);
        	break;
        case R.id.returntomain:
            // Return to the main page 
        	intent = new Intent(this,showPhase.class);
        	startActivity(intent);
        	break;
        default: actionhandled=false;
        	break;
        }
		return actionhandled;
	}
}

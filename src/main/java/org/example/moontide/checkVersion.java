package org.example.moontide;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the installed version, the versionName that the package manager reads from the manifest.
 */
public class checkVersion extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textview);
		String versionName;
		try {
			versionName=getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			versionName="?";
		}
		((TextView)findViewById(R.id.text)).setText(getString(R.string.version, versionName));
	}
}

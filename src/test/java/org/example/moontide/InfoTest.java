/*
 * Starts app_info and checkVersion under Robolectric and reads the text each puts in its text
 * view, checking key phrases and the version string built from the manifest's versionName.
 */
package org.example.moontide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {
	/**
	 * Both screens use the same layout with one R.id.text view, so one helper serves both.
	 */
	static String text(Class<? extends Activity> screen) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		return ((TextView) activity.findViewById(R.id.text)).getText().toString();
	}

	@Test
	public void informationSaysWhatTheAppDoes() {
		String info = text(app_info.class);
		assertTrue(info.contains("moon phase") && info.contains("calendar") && info.contains("tide charts"));
	}

	@Test
	public void versionShowsTheManifestsVersionName() {
		assertEquals("Version 1.0", text(checkVersion.class));
	}
}

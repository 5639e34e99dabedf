/*
 * Types a zip code into findTides, presses the search button and checks the outcome. A known zip
 * starts showTides, whose label names the station, whose web view loads that station's chart and
 * whose menu starts app_info or showPhase. A blank or unknown zip starts nothing and leaves a
 * toast saying why.
 */
package org.example.moontide;

import static org.example.moontide.MoontideTest.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TidesTest {
	/**
	 * Builds a fresh activity for each call, so each lookup starts from its own field and click.
	 */
	static findTides find(String zip) {
		findTides activity = Robolectric.buildActivity(findTides.class).setup().get();
		((EditText) activity.findViewById(R.id.zipcode)).setText(zip);
		activity.findViewById(R.id.findStation).performClick();
		return activity;
	}

	@Test
	public void knownZipShowsTheStationsChart() {
		findTides activity = find("02109");
		// The intent that findTides started is used to build showTides, as the system would launch
		// it.
		showTides tides = Robolectric.buildActivity(showTides.class, shadowOf(activity).getNextStartedActivity())
				.setup().get();
		assertEquals("This is the Tidal Chart for Boston, MA",
				((TextView) tides.findViewById(R.id.zipid)).getText().toString());
		assertEquals("https://tidesandcurrents.noaa.gov/noaatidepredictions.html?id=8443970",
				shadowOf((WebView) tides.findViewById(R.id.webTide)).getLastLoadedUrl());

		shadowOf(tides).clickMenuItem(R.id.information);
		assertStarted(tides, app_info.class);
		shadowOf(tides).clickMenuItem(R.id.returntomain);
		assertStarted(tides, showPhase.class);
	}

	@Test
	public void emptyOrUnknownZipSaysSoAndStays() {
		// A single space trims to the empty string, so it takes the empty-code path rather than
		// the table lookup.
		assertNull(shadowOf(find(" ")).getNextStartedActivity());
		assertEquals("Enter a zip code", ShadowToast.getTextOfLatestToast());
		// 12345 matches no tide_stations entry, so the loop ends without starting anything.
		assertNull(shadowOf(find("12345")).getNextStartedActivity());
		assertEquals("No tide station for that zip code", ShadowToast.getTextOfLatestToast());
	}
}

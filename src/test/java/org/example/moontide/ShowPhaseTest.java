/*
 * Opens showPhase and compares its date, phase name, lit percentage and moon picture with a fresh
 * calcPhase for today. It then checks that the calendar and tide buttons start moonPhase and
 * findTides.
 */
package org.example.moontide;

import static org.example.moontide.MoontideTest.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowPhaseTest {
	// moonView's moonDesc order.
	static final int[] PICTURES = {R.drawable.newmoon, R.drawable.wan_cres, R.drawable.first, R.drawable.wan_gib,
			R.drawable.full, R.drawable.wan_gib_l, R.drawable.third, R.drawable.wan_cres_l};

	@Test
	public void showsTodaysMoonAndLinks() {
		showPhase activity = Robolectric.buildActivity(showPhase.class).setup().get();
		// The expected values come from a calcPhase built the same day, so the test holds whatever
		// the current date is.
		calcPhase today = new calcPhase();
		assertEquals(today.todaysdate, ((TextView) activity.findViewById(R.id.todays_date)).getText().toString());
		assertTrue(((TextView) activity.findViewById(R.id.moon_phase)).getText().toString().endsWith(today.newPH));
		// The leading space keeps, say, 5.0% from matching the tail of 75.0%.
		assertTrue(((TextView) activity.findViewById(R.id.mp_perc)).getText().toString().endsWith(" " + today.newPerc + "%"));
		ImageView image = activity.findViewById(R.id.moon_image);
		assertEquals(PICTURES[today.newID], shadowOf(image.getDrawable()).getCreatedFromResId());

		activity.findViewById(R.id.calendar).performClick();
		assertStarted(activity, moonPhase.class);
		activity.findViewById(R.id.tidepage).performClick();
		assertStarted(activity, findTides.class);
	}
}

/*
 * Opens the month calendar through showPhase's calendar button and draws its moonView onto a
 * canvas that records text and pictures instead of painting them. The recorded sequence must match
 * cells computed from calcPhase: seven weekday letters, blanks before the first, each day as a
 * number or a picture, then trailing blanks. Setting the view's calcPhase fields before drawing
 * lets the test check a leap February and a 31-day month that needs a seventh row.
 */
package org.example.moontide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoonPhaseTest {
	/** Opens the calendar as showPhase's button does; returns its moonView. */
	static moonView openCalendar() {
		showPhase day = Robolectric.buildActivity(showPhase.class).setup().get();
		day.findViewById(R.id.calendar).performClick();
		moonPhase calendar = Robolectric.buildActivity(moonPhase.class, shadowOf(day).getNextStartedActivity())
				.setup().get();
		// moonPhase sets a moonView as its whole content view, so it is the first child of the
		// content frame.
		return (moonView) ((ViewGroup) calendar.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Lays the view out at a phone's size, draws it, and lists the header and the cells as drawn. */
	static List<String> draw(moonView view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
		int gray = view.getResources().getColor(R.color.gray);
		List<String> drawn = new ArrayList<>();
		view.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				// Text drawn in the gray color is bracketed, which is how the expected list marks
				// today's date.
				drawn.add(paint.getColor() == gray ? "[" + text + "]" : text);
			}

			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				drawn.add("picture");
			}
		});
		return drawn;
	}

	/** The cells moonView should draw for the month that lp holds: header row, blanks, days, blanks. */
	static List<String> expectedCells(calcPhase lp, int days) {
		List<String> cells = new ArrayList<>(Arrays.asList("S", "M", "T", "W", "T", "F", "S"));
		// dayOfWeek counts from 1 for Sunday, so a month that starts on a Tuesday (3) gets two
		// blanks.
		for (int k = 1; k < lp.dayOfWeek; k++) cells.add("");
		for (int day = 1; day <= days; day++) {
			String number = day == lp.dayOfMonth ? "[" + day + "]" : "" + day;
			// A day on a phase point shows a picture in place of its number, even when it is
			// today.
			cells.add(lp.getNewImage(calcPhase.getLunarAge(lp.year, lp.month, day)) == 10 ? number : "picture");
		}
		// The count includes the header row, with at least six rows; blanks plus days are rounded
		// up to whole weeks, e.g. 5 blanks + 31 days = 36 cells, which is 6 weeks and 7 rows.
		int rows = Math.max(6, 1 + (lp.dayOfWeek - 1 + days + 6) / 7);
		while (cells.size() < rows * 7) cells.add("");
		return cells;
	}

	@Test
	public void drawsTheCurrentMonth() {
		moonView view = openCalendar();
		List<String> drawn = draw(view);
		// The cells begin at the fourth drawn string, and the second one must start with today's
		// date and end with the phase name.
		assertTrue(drawn.get(1).startsWith(view.lp.todaysdate) && drawn.get(1).endsWith(view.lp.newPH));
		int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
		assertEquals(expectedCells(view.lp, days), drawn.subList(3, drawn.size()));
	}

	@Test
	public void leapFebruaryHas29DaysAndALongMonthASeventhRow() {
		moonView view = openCalendar();
		// Only lp's fields change here, so the test relies on moonView taking the month from lp
		// when it draws.
		view.lp.year = 2028; // Tuesday, February 1
		view.lp.month = 1;
		view.lp.dayOfWeek = 3;
		view.lp.dayOfMonth = 2;
		// 42 strings: the header plus five weeks (2 blanks + 29 days = 31, padded to 35), a size
		// that the six-row minimum sets.
		assertEquals(expectedCells(view.lp, 29), draw(view).subList(3, 45));

		view = openCalendar();
		view.lp.year = 2027; // Friday, January 1
		view.lp.month = 0;
		view.lp.dayOfWeek = 6;
		// Five blanks plus 31 days need six weeks, so 7 rows or 49 strings.
		assertEquals(expectedCells(view.lp, 31), draw(view).subList(3, 52));
	}
}

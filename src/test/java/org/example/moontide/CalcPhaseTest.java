/*
 * Checks calcPhase's lunar age against known new and full moons, and the half-day window that
 * getNewImage allows around each of the eight phase points, including the wrap at a full cycle. It
 * also checks that the fields set for today agree with getLunarAge and with the nearest phase.
 */
package org.example.moontide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import org.junit.Test;

public class CalcPhaseTest {
	static final double MONTH = 29.530588853;
	final calcPhase phase = new calcPhase();

	@Test
	public void lunarAgeFindsKnownNewAndFullMoons() {
		// New moon 2024-04-08 18:21 UTC: at noon the age is just short of a whole cycle.
		double newMoon = calcPhase.getLunarAge(2024, 3, 8);
		// Noon falls before that day's new moon, so the age wraps to just under one cycle rather
		// than near zero; getNewImage still gives picture 0 because k=8 covers the cycle's end.
		assertTrue(newMoon > MONTH - 1 && newMoon < MONTH);
		assertEquals(0, phase.getNewImage(newMoon));
		// Full moon 2025-03-14 06:55 UTC.
		double fullMoon = calcPhase.getLunarAge(2025, 2, 14);
		assertEquals(MONTH / 2, fullMoon, 0.5);
		assertEquals(4, phase.getNewImage(fullMoon));
		// Two days after the new moon lies between phase points.
		assertEquals(10, phase.getNewImage(calcPhase.getLunarAge(2024, 3, 10)));
	}

	@Test
	public void phasePointsAreHalfADayWideAndWrap() {
		assertEquals(0, phase.getNewImage(0.2));
		// MONTH - 0.2 matches k=8, and 8%8 gives picture 0.
		assertEquals(0, phase.getNewImage(MONTH - 0.2));
		// The first quarter point is MONTH/4, about 7.38 days; 0.45 past it lies inside the
		// 0.5-day window, while 0.55 past it falls outside and gives 10.
		assertEquals(2, phase.getNewImage(MONTH / 4 + 0.45));
		assertEquals(10, phase.getNewImage(MONTH / 4 + 0.55));
		assertEquals(7, phase.getNewImage(MONTH * 7 / 8 - 0.4));
	}

	@Test
	public void todayTakesTheNearestPhaseAndTheFirstsWeekday() {
		Calendar first = Calendar.getInstance();
		first.set(Calendar.DAY_OF_MONTH, 1);
		assertEquals(first.get(Calendar.DAY_OF_WEEK), phase.dayOfWeek);
		assertEquals(calcPhase.getLunarAge(phase.year, phase.month, phase.dayOfMonth), phase.newPhase, 0);
		double fromPoint = Math.abs(phase.newPhase - phase.newID * MONTH / 8);
		// Distance is taken both ways round the cycle, because near the cycle's end rounding by
		// eighths gives 8, which %8 turns into 0; the chosen point is never more than a sixteenth
		// of a month away.
		assertTrue(Math.min(fromPoint, MONTH - fromPoint) <= MONTH / 16);
		assertEquals(50 * (1 - Math.cos(2 * Math.PI * phase.newPhase / MONTH)), phase.newPerc, 0.05);
	}
}

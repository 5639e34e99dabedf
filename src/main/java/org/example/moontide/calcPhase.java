package org.example.moontide;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Today's moon phase, from the mean synodic month counted from a known new moon.
 */
public class calcPhase {
	static final double SYNODIC_MONTH=29.530588853;
	// The new moon of 2000-01-06 18:14 UTC, in milliseconds since 1970.
	private static final long NEW_MOON=947182440000L;
	private static final String[] PHASE_NAMES={"New Moon","Waxing Crescent","First Quarter",
			"Waxing Gibbous","Full Moon","Waning Gibbous","Third Quarter","Waning Crescent"};
	String todaysdate;
	int year;
	int month; // 0-based, as in Calendar
	int dayOfMonth;
	int dayOfWeek; // weekday of the 1st of this month, 1 = Sunday
	double newPhase; // today's lunar age in days
	double newPerc; // percentage of the disc lit, to one decimal
	int newID; // nearest of the eight phases, in moonView's moonDesc order
	String newPH;

	public calcPhase(){
		Calendar today=Calendar.getInstance();
		todaysdate=DateFormat.getDateInstance().format(today.getTime());
		year=today.get(Calendar.YEAR);
		month=today.get(Calendar.MONTH);
		dayOfMonth=today.get(Calendar.DAY_OF_MONTH);
		today.set(Calendar.DAY_OF_MONTH, 1);
		dayOfWeek=today.get(Calendar.DAY_OF_WEEK);
		newPhase=getLunarAge(year, month, dayOfMonth);
		newPerc=Math.round((1-Math.cos(2*Math.PI*newPhase/SYNODIC_MONTH))*500)/10.0;
		newID=(int) Math.round(newPhase/(SYNODIC_MONTH/8))%8;
		newPH=PHASE_NAMES[newID];
	}
	/**
	 * Days since the last new moon, at noon UTC of the given day (month 0-based, day 1-based).
	 */
	static double getLunarAge(int year, int month, int day){
		Calendar noon=Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		noon.clear();
		noon.set(year, month, day, 12, 0);
		double days=(noon.getTimeInMillis()-NEW_MOON)/86400000.0;
		return (days%SYNODIC_MONTH+SYNODIC_MONTH)%SYNODIC_MONTH;
	}
	/**
	 * The picture index 0 to 7 when the age lies within half a day of one of the eight phase
	 * points, else 10 (the day's number is drawn).
	 */
	int getNewImage(double age){
		for (int k=0;k<=8;k++){
			if (Math.abs(age-k*SYNODIC_MONTH/8)<0.5) return k%8;
		}
		return 10;
	}
}

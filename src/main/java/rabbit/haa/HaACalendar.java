/*
 * Counts how many times each date, month and day-of-week combination occurs over one year or a
 * span of years. getDay maps a date onto a single shared static Calendar, and every call changes
 * that Calendar. isValidDate lets the loops over 12 months × 31 dates skip impossible dates such
 * as 31 April. Each single-year method adds into the array the caller passes, or a new one when it
 * is null. The range methods put reversed bounds in order and pass one array through every year,
 * so the counts add up across the span.
 */
package rabbit.haa;

import java.util.Calendar;

public class HaACalendar {
	static final Calendar _cal = Calendar.getInstance();

	// Day of week, Sunday == 0
	public static int getDay(int year, int month, int date) {
		// Calendar months are zero-based, so month 1 becomes 0.
		_cal.set(year, month-1, date);
		// DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so the result is 0..6 with Sunday as
		// 0.
		return _cal.get(Calendar.DAY_OF_WEEK)-Calendar.SUNDAY;
	}

	public static boolean isValidDate(int year, int month, int date) {
		// A month outside 1..12 gives false. Only the upper bound of date is checked, so callers
		// loop dates from 1.
		switch( month ) {
		default: return false;
		case 2:
			// Gregorian rule: 1900 is not a leap year, while 2000 and 2016 are.
			boolean isLeapYear = year%4 == 0 && (year%100 != 0 || year%400 == 0);
			if( isLeapYear ) return date <= 29;
			else return date <= 28;
		case 4: case 6: case 9: case 11:
			return date <= 30;
		case 1: case 3: case 5: case 7: case 8: case 10: case 12:
			return date <= 31;
		}
	}

	public static int[][] getDaysForDate(int year) {
		return getDaysForDate(year, null);
	}

	/*
	 * Counts per [date][day of week]; date index 0 is not used.
	 */
	public static int[][] getDaysForDate(int year, int[][] days) {
		// Passing the array from an earlier call adds this year's counts on top of it. That is how
		// the range overload accumulates.
		if( days == null ) {
			days = new int[32][7];
		}
		for( int m = 1; m <= 12; m++ ) {
			for( int d = 1; d <= 31; d++ ) {
				if( isValidDate(year, m, d) ) {
					int dayOfWeek = getDay(year, m, d);
					// For example, 2016-01-01 was a Friday, so days[1][5] is incremented.
					days[d][dayOfWeek]++;
				}
			}
		}
		return days;
	}

	public static int[][] getDaysForDate(int beginYear, int endYear) {
		// For example, (2016, 2014) becomes 2014..2016, and three years are summed into one array.
		if( beginYear > endYear ) {
			int tmp = beginYear;
			beginYear = endYear;
			endYear = tmp;
		}
		int days[][] = new int[32][7];
		for( int y = beginYear; y <= endYear; y++ ) {
			days = getDaysForDate(y, days);
		}
		return days;
	}

	/*
	 * Counts per [month][date]; index 0 is not used.
	 */
	public static int[][] getDatesForMonth(int year, int[][] days) {
		// Each valid date adds 1, so over one year days[2][29] is 1 in a leap year and 0
		// otherwise.
		if( days == null ) {
			days = new int[13][32];
		}
		for( int m = 1; m <= 12; m++ ) {
			for( int d = 1; d <= 31; d++ ) {
				if( isValidDate(year, m, d) ) {
					days[m][d]++;
				}
			}
		}
		return days;
	}

	public static int[][] getDatesForMonth(int beginYear, int endYear) {
		if( beginYear > endYear ) {
			int tmp = beginYear;
			beginYear = endYear;
			endYear = tmp;
		}
		int days[][] = new int[13][32];
		for( int y = beginYear; y <= endYear; y++ ) {
			days = getDatesForMonth(y, days);
		}
		return days;
	}

	/*
	 * Counts per [month][date][day of week]; month and date index 0 are not used.
	 */
	public static int[][][] getDaysForMonthDate(int year, int[][][] days) {
		// Combines both splits: one count per month, date and day of week.
		if( days == null ) {
			days = new int[13][32][7];
		}
		for( int m = 1; m <= 12; m++ ) {
			for( int d = 1; d <= 31; d++ ) {
				if( HaACalendar.isValidDate(year, m, d) ) {
					int dayOfWeek = HaACalendar.getDay(year, m, d);
					days[m][d][dayOfWeek]++;
				}
			}
		}
		return days;
	}

	public static int[][][] getDaysForMonthDate(int beginYear, int endYear) {
		if( beginYear > endYear ) {
			int tmp = beginYear;
			beginYear = endYear;
			endYear = tmp;
		}
		int days[][][] = new int[13][32][7];
		for( int y = beginYear; y <= endYear; y++ ) {
			days = getDaysForMonthDate(y, days);
		}
		return days;
	}

	/*
	 * Counts per [month][day of week]; month index 0 is not used.
	 */
	public static int[][] getDaysForMonth(int year, int[][] days) {
		// days[m] sums to the month's length; for example, February of a leap year totals 29.
		if( days == null ) {
			days = new int[13][7];
		}
		for( int m = 1; m <= 12; m++ ) {
			for( int d = 1; d <= 31; d++ ) {
				if( isValidDate(year, m, d) ) {
					int dayOfWeek = getDay(year, m, d);
					days[m][dayOfWeek]++;
				}
			}
		}
		return days;
	}

	public static int[][] getDaysForMonth(int beginYear, int endYear) {
		if( beginYear > endYear ) {
			int tmp = beginYear;
			beginYear = endYear;
			endYear = tmp;
		}
		int days[][] = new int[13][7];
		for( int y = beginYear; y <= endYear; y++ ) {
			days = getDaysForMonth(y, days);
		}
		return days;
	}

}

/*
 * Checks the calendar helpers: weekday lookup, date validity including the leap-year rules, and
 * per-date counts over a span of years.
 */
package rabbit.haa;

import static org.junit.Assert.*;

import org.junit.Test;

public class HaACalendarTest {

	@Test
	public void dayOfWeekAndValidDates() {
		assertEquals(DateRow.DAY_SAT, HaACalendar.getDay(2010, 1, 2));
		assertTrue(HaACalendar.isValidDate(2012, 2, 29));
		assertFalse(HaACalendar.isValidDate(2011, 2, 29));
		// 2100 is divisible by 100 but not by 400, so it is not a leap year and February 29 is
		// rejected.
		assertFalse(HaACalendar.isValidDate(2100, 2, 29));
		assertFalse(HaACalendar.isValidDate(2010, 4, 31));
	}

	@Test
	public void countsDatesOverARangeOfYears() {
		// Each cell counts the years in the span whose calendar has that date: January 31 occurs
		// in 2011 and 2012, giving 2, and February 29 only in 2012, giving 1.
		int[][] dates = HaACalendar.getDatesForMonth(2012, 2011);
		assertEquals(2, dates[1][31]);
		assertEquals(1, dates[2][29]);
		assertEquals(0, dates[2][30]);
	}
}

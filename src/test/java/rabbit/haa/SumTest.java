/*
 * Checks how rows accumulate into SumMonthly, then SumYearly, then SumAll. Counts by date and
 * weekday always carry up the chain, while hour counts reach the higher levels only when the hour
 * bit is set.
 */
package rabbit.haa;

import static org.junit.Assert.*;

import org.junit.Test;

public class SumTest {

	static SumMonthly month(int cond) {
		SumMonthly msum = new SumMonthly(cond);
		msum.add(new DateRow(2010, 1, 4, DateRow.DAY_MON, 3));
		msum.add(new TimeRow(2010, 1, 2, DateRow.DAY_SAT, 13, 0, 5));
		msum.add(new TimeRow(2010, 1, 2, DateRow.DAY_SAT, 14, 0, 7));
		return msum;
	}

	@Test
	public void rowsAddUpByDateDayAndHour() {
		// The counts add up as 3 + 5 + 7 = 15, and the 2nd gets 5 + 7 = 12. With condition 0 the
		// monthly sum still records hours.
		Sum sum = month(0)._sum;
		assertEquals(15, sum.count);
		assertEquals(12, sum.dates[2]);
		assertEquals(3, sum.days[DateRow.DAY_MON]);
		assertEquals(7, sum.hours[14]);
	}

	@Test
	public void hoursAddUpOnlyUnderTheHourBit() {
		// Only 0x11 has bit 0x10 set, so hour 13 shows 5 above the monthly level only for that
		// value.
		for( int cond : new int[] { 0x01, 0x11 } ) {
			SumYearly ysum = new SumYearly(cond);
			ysum.add(month(cond));
			SumAll all = new SumAll(cond);
			all.add(ysum);
			assertEquals(2010, ysum.year);
			assertEquals(15, all._sum.count);
			assertEquals(12, all._sum.dates[2]);
			assertEquals(cond == 0x11 ? 5 : 0, ysum._sum.hours[13]);
			assertEquals(cond == 0x11 ? 5 : 0, all._sum.hours[13]);
		}
	}
}

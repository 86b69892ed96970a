/*
 * Accumulates counts by date (1..31), day of week (0..6) and hour (0..23), plus a grand count.
 * Counts come either from single rows or from merging another Sum.
 */
package rabbit.haa;

public class Sum {
	int count;
	int[] dates;
	int[] days;
	int[] hours;

	public Sum() {
		dates = new int[32];
		days = new int[7];
		hours = new int[24];
	}

	public void add(DateRow dr) {
		if( dr instanceof TimeRow ) {
			// Only TimeRow rows carry an hour, so plain DateRow counts leave hours unchanged.
			hours[((TimeRow)dr).hour] += dr.count;
		}
		dates[dr.date] += dr.count;
		days[dr.day] += dr.count;
		count += dr.count;
	}

	public void add(Sum s, int cond) {
		int v;
		int len = dates.length;
		for( v = 0; v < len; v++ ) {
			dates[v] += s.dates[v];
		}
		len = days.length;
		for( v = 0; v < len; v++ ) {
			days[v] += s.days[v];
			// The merged count is rebuilt from the day-of-week totals rather than copied from
			// s.count.
			count += s.days[v];
		}
		// hours are summed only when the condition asks for them
		if( (cond&0x10) != 0 ) {
			len = hours.length;
			for( v = 0; v < len; v++ ) {
				hours[v] += s.hours[v];
			}
		}
	}

}

/*
 * A DateRow that also carries an hour and a minute. Sum.add uses hour as an index into 24 hourly
 * slots, so hour must be 0..23. The constructor leaves parent null.
 */
package rabbit.haa;

public class TimeRow extends DateRow {
	public int hour;
	public int minute;
	public DateRow parent;

	public TimeRow(int year, int month, int date, int day, int hour, int minute, int count) {
		super(year, month, date, day, count);
		this.hour = hour;
		this.minute = minute;
	}

	@Override
	public String toString() {
		return String.format("TimeRow[year(%d) month(%d) date(%d) day(%d) hour(%d) minute(%d) count(%d)]",
			year, month, date, day, hour, minute, count);
	}

}

/*
 * Holds one month's rows. Each add folds the row into the month's Sum and overwrites year and
 * month with the row's values, so the last row added sets them.
 */
package rabbit.haa;

import java.util.ArrayList;

public class SumMonthly extends ArrayList<DateRow> {
	int _cond;
	int year;
	int month;

	Sum _sum;

	public SumMonthly(int cond) {
		_cond = cond;
		_sum = new Sum();
	}

	@Override
	public boolean add(DateRow dr) {
		year = dr.year;
		month = dr.month;
		_sum.add(dr);
		return super.add(dr);
	}
	
}

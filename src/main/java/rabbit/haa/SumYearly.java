/*
 * Holds one year's monthly summaries. add takes the year from the month and merges its Sum.
 * addYear merges another year's totals without storing it in the list.
 */
package rabbit.haa;

import java.util.ArrayList;

public class SumYearly extends ArrayList<SumMonthly> {
	int _cond;
	int year;

	Sum _sum;

	public SumYearly(int cond) {
		_cond = cond;
		_sum = new Sum();
	}

	@Override
	public boolean add(SumMonthly msum) {
		year = msum.year;
		_sum.add(msum._sum, _cond);
		return super.add(msum);
	}

	public void addYear(SumYearly ysum) {
		_sum.add(ysum._sum, _cond);
	}
	
}

/*
 * A list of yearly summaries. Each add also merges that year's totals into one overall Sum,
 * including hours only when bit 0x10 of cond is set.
 */
package rabbit.haa;

import java.util.ArrayList;

public class SumAll extends ArrayList<SumYearly> {
	int _cond;

	Sum _sum;

	public SumAll(int cond) {
		_cond = cond;
		_sum = new Sum();
	}

	@Override
	public boolean add(SumYearly ysum) {
		_sum.add(ysum._sum, _cond);
		return super.add(ysum);
	}
	
}

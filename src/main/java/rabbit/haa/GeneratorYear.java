/*
 * Builds a per-year table from a SumAll. generateNonOption adds one row per yearly summary: the
 * year as four digits followed by 年, and that year's total count. Every other Generator method
 * here is empty, so this generator adds no other rows.
 */
package rabbit.haa;

import java.util.ArrayList;

public class GeneratorYear implements Generator {

	@Override
	public void generateNonOption(ArrayList<String[]> list, SumAll psum) {
		SumYearly ysum;
		int len = psum.size();
		// Rows are appended in the SumAll's list order. An empty SumAll adds nothing.
		for( int idx = 0; idx < len; idx++ ) {
			ysum = psum.get(idx);
			// For example, year 2015 with count 43 gives {"2015年", "43"}. Years below 1000 are
			// zero-padded to four digits.
			list.add(new String[]{String.format("%04d年", ysum.year), String.valueOf(ysum._sum.count)});
		}
	}

	@Override
	public void generateYear(ArrayList<String[]> list, SumYearly ysum) {}

	@Override
	public void generateYearMonth(ArrayList<String[]> list, SumMonthly msum) {}

	@Override
	public void generateYearMonthDate(ArrayList<String[]> list, TimeRow row) {}

	@Override
	public void generateYearMonthDayDate(ArrayList<String[]> list, TimeRow row) {}

	@Override
	public void generateYearMonthDay(ArrayList<String[]> list, Sum[] osums, int year, int month) {}

	@Override
	public void generateYearDate(ArrayList<String[]> list, Sum[] osums, int year) {}

	@Override
	public void generateYearDay(ArrayList<String[]> list, Sum[] osums, int year) {}

	@Override
	public void generateYearDayDate(ArrayList<String[]> list, Sum[] osums, int year) {}

	@Override
	public void generateMonth(ArrayList<String[]> list, Sum[] osums) {}

	@Override
	public void generateDay(ArrayList<String[]> list, Sum[] osums) {}

	@Override
	public void generateDate(ArrayList<String[]> list, Sum[] osums) {}

	@Override
	public void generateMonthDate(ArrayList<String[]> list, Sum[] osums) {}

	@Override
	public void generateMonthDay(ArrayList<String[]> list, Sum[] osums, int byear, int eyear) {}

	@Override
	public void generateDayDate(ArrayList<String[]> list, Sum[] osums) {}

	@Override
	public void generateMonthDayDate(ArrayList<String[]> list, Sum[][] osums, int day_length) {}

}

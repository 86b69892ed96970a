/*
 * Reads monthly access-count pages from the URLs given on the command line, totals them by year
 * and month, and prints a tab-separated two-column table. The option letters become bit flags. The
 * finest chosen unit picks the Generator, and the remaining bits pick how rows are bucketed into
 * Sum arrays. load builds a SumAll → SumYearly → SumMonthly tree. generate then flattens or walks
 * that tree, marks dates missing from the calendar as -1, and passes the buckets to the generator.
 */
package rabbit.haa;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.TreeMap;

public class HaA {
	// オプションのビット（年、月、日、曜日、時）
	static final int Y = 0x01, M = 0x02, D = 0x04, W = 0x08, H = 0x10;
	/**
	 * Each letter's position gives its bit as 1<<index, so this order must match Y, M, D, W, H.
	 */
	static final String OPTIONS = "ymdwh";
	// 細かい単位から順に
	static final int[] UNITS = { H, D, W, M };

	public static void main(String[] args) throws IOException {
		// At least one URL is needed. toCond returns 0 for an empty option or an unknown letter,
		// and either leads to the usage message.
		int cond = args.length < 2 ? 0 : toCond(args[0]);
		if( cond == 0 ) {
			System.err.println("usage: java -jar haa.jar [y][m][d][w][h] URL...");
			System.exit(1);
		}
		ArrayList<String[]> table = new ArrayList<String[]>();
		generate(table, load(args, cond), cond);
		for( String[] row : table ) {
			System.out.println(row[0] + "\t" + row[1]);
		}
	}

	/**
	 * For example, "mw" gives m at index 1 (2) plus w at index 3 (8), so cond is 10. A repeated
	 * letter changes nothing because the bits are ORed.
	 */
	static int toCond(String option) {
		int cond = 0;
		for( char ch : option.toCharArray() ) {
			int idx = OPTIONS.indexOf(ch);
			if( idx < 0 ) return 0;
			cond |= 1 << idx;
		}
		return cond;
	}

	static HaAForm parse(URL url, int year) throws IOException {
		try( InputStream is = url.openStream() ) {
			return new HaAParser().parse(is, year);
		}
	}

	// 月別ページ（args[1]以降）を読み込んで集計する
	static SumAll load(String[] args, int cond) throws IOException {
		TreeMap<Integer, SumYearly> years = new TreeMap<Integer, SumYearly>();
		for( int i = 1; i < args.length; i++ ) {
			URL url = new URL(args[i]);
			HaAForm form = parse(url, 0);
			HaAForm.Factor total = form.lines.get(0);
			SumMonthly msum = new SumMonthly(cond);
			msum.year = total.yy_hh;
			msum.month = total.MM_mm;
			int len = form.lines.size();
			for( int j = 1; j < len; j++ ) {
				HaAForm.Factor f = form.lines.get(j);
				String path = form.getDayPath(j);
				if( (cond&H) == 0 ) {
					msum.add(new DateRow(msum.year, msum.month, f.dd, f.day, f.count));
				} else if( !HaAParser.NOT_DAY_PATH.equals(path) ) {
					// 日別ページの時間帯ごとの行
					for( HaAForm.Factor t : parse(new URL(url, path), msum.year).lines ) {
						if( !t.isTotal ) msum.add(new TimeRow(msum.year, msum.month, f.dd, f.day, t.yy_hh, t.MM_mm, t.count));
					}
				}
			}
			SumYearly ysum = years.get(msum.year);
			// The TreeMap keeps years ascending, so the SumAll built below starts at the earliest
			// year and ends at the latest, which generate relies on.
			if( ysum == null ) years.put(msum.year, ysum = new SumYearly(cond));
			ysum.add(msum);
		}
		SumAll all = new SumAll(cond);
		for( SumYearly ysum : years.values() ) all.add(ysum);
		return all;
	}

	// 一番細かい単位
	static int unit(int cond) {
		// For example, "mdw" matches D before W, so the unit is D and the rest is M|W.
		for( int u : UNITS ) {
			if( (cond&u) != 0 ) return u;
		}
		return Y;
	}

	static Generator choose(int unit) {
		switch( unit ) {
		case H: return new GeneratorHour();
		case D: return new GeneratorDate();
		case W: return new GeneratorDay();
		case M: return new GeneratorMonth();
		}
		return new GeneratorYear();
	}

	// Sum配列の添字
	static int index(int r, DateRow row) {
		switch( r ) {
		case Y|D: case D: return row.date;
		// For example, day 2 with date 15 gives 2*32+15=79, which fits the 7*32 array.
		case Y|D|W: return row.day*32 + row.date;
		case M: return row.month;
		case M|D: return row.month*32 + row.date;
		case M|W: return row.month*7 + row.day;
		case D|W: return row.date*7 + row.day;
		}
		// This default covers W, Y|W and Y|M|W, which are all indexed by day 0..6 in 7-slot
		// arrays.
		return row.day;
	}

	// 行を添字ごとのSumに加える
	static Sum[] sums(ArrayList<?> list, int r, int size) {
		Sum[] sums = new Sum[size];
		for( DateRow row : rows(list) ) add(sums, index(r, row), row);
		return sums;
	}

	static ArrayList<DateRow> rows(ArrayList<?> list) {
		ArrayList<DateRow> rows = new ArrayList<DateRow>();
		// Elements must be DateRows or nested lists; anything else fails the cast.
		for( Object o : list ) {
			if( o instanceof DateRow ) rows.add((DateRow)o);
			else rows.addAll(rows((ArrayList<?>)o));
		}
		return rows;
	}

	static void add(Sum[] sums, int idx, DateRow row) {
		// Slots are created only when a row lands in them, so buckets without data stay null.
		if( sums[idx] == null ) sums[idx] = new Sum();
		sums[idx].add(row);
	}

	// 暦にない日付は-1にする
	static void invalid(Sum sum, int date, int n) {
		// A count of 0 from the calendar means that date never occurs in the range.
		if( sum != null && n == 0 ) sum.dates[date] = -1;
	}

	static void generate(ArrayList<String[]> table, SumAll all, int cond) {
		int unit = unit(cond);
		int r = cond & ~unit;
		Generator gen = choose(unit);
		// There is always at least one year, since main requires a URL.
		int byear = all.get(0).year;
		int eyear = all.get(all.size()-1).year;
		Sum[] s;
		switch( r ) {
		case 0:
			gen.generateNonOption(table, all);
			return;
		case M: {
			s = sums(all, r, 13);
			int[][] cal = HaACalendar.getDatesForMonth(byear, eyear);
			for( int m = 1; m < 13; m++ ) for( int d = 1; d < 32; d++ ) invalid(s[m], d, cal[m][d]);
			gen.generateMonth(table, s);
			return;
		}
		case W: {
			s = sums(all, r, 7);
			int[][] cal = HaACalendar.getDaysForDate(byear, eyear);
			for( int k = 0; k < 7; k++ ) for( int d = 1; d < 32; d++ ) invalid(s[k], d, cal[d][k]);
			gen.generateDay(table, s);
			return;
		}
		case D:
			gen.generateDate(table, sums(all, r, 32));
			return;
		case M|D:
			gen.generateMonthDate(table, sums(all, r, 13*32));
			return;
		case M|W: {
			s = sums(all, r, 13*7);
			int[][][] cal = HaACalendar.getDaysForMonthDate(byear, eyear);
			for( int m = 1; m < 13; m++ ) for( int k = 0; k < 7; k++ ) for( int d = 1; d < 32; d++ ) invalid(s[m*7+k], d, cal[m][d][k]);
			gen.generateMonthDay(table, s, byear, eyear);
			return;
		}
		case D|W:
			gen.generateDayDate(table, sums(all, r, 32*7));
			return;
		case M|D|W: {
			// Two levels are used here: the first index is month*7+day, and the second is the
			// date, 1..31.
			Sum[][] s2 = new Sum[13*7][32];
			for( DateRow row : rows(all) ) add(s2[row.month*7+row.day], row.date, row);
			gen.generateMonthDayDate(table, s2, 7);
			return;
		}
		}
		// Every case without Y has already returned, so from here on r always contains Y.
		for( SumYearly ysum : all ) {
			switch( r ) {
			case Y:
				gen.generateYear(table, ysum);
				break;
			case Y|D:
				gen.generateYearDate(table, sums(ysum, r, 32), ysum.year);
				break;
			case Y|W: {
				s = sums(ysum, r, 7);
				int[][] cal = HaACalendar.getDaysForDate(ysum.year);
				for( int k = 0; k < 7; k++ ) for( int d = 1; d < 32; d++ ) invalid(s[k], d, cal[d][k]);
				gen.generateYearDay(table, s, ysum.year);
				break;
			}
			case Y|D|W:
				gen.generateYearDayDate(table, sums(ysum, r, 7*32), ysum.year);
				break;
			}
			for( SumMonthly msum : ysum ) {
				switch( r ) {
				case Y|M: {
					int[][] cal = HaACalendar.getDatesForMonth(msum.year, null);
					for( int d = 1; d < 32; d++ ) invalid(msum._sum, d, cal[msum.month][d]);
					gen.generateYearMonth(table, msum);
					break;
				}
				case Y|M|W: {
					s = sums(msum, r, 7);
					int[][][] cal = HaACalendar.getDaysForMonthDate(msum.year, null);
					for( int k = 0; k < 7; k++ ) for( int d = 1; d < 32; d++ ) invalid(s[k], d, cal[msum.month][d][k]);
					gen.generateYearMonthDay(table, s, msum.year, msum.month);
					break;
				}
				case Y|M|D:
					// D can remain in r only when H is the unit, so these rows are always TimeRows
					// and the cast holds.
					for( DateRow row : msum ) gen.generateYearMonthDate(table, (TimeRow)row);
					break;
				case Y|M|D|W:
					for( DateRow row : msum ) gen.generateYearMonthDayDate(table, (TimeRow)row);
					break;
				}
			}
		}
	}
}

/*
 * Tests the HaA command line in two ways. Some tests start a separate JVM and check its exit code,
 * standard output and standard error. Others build the sum chain in-process: monthly rows go into
 * a yearly sum, and the yearly sum into an overall sum. generate then renders that chain into rows
 * through HaA.generate. All of these tests share the option string, which is turned into a
 * condition code with toCond.
 */
package rabbit.haa;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;

public class HaATest {
	/**
	 * A file URL relative to the working directory, so the tests must run from the project root.
	 */
	static final String MONTH = "file:src/test/resources/pages/201001.html";

	// HaA.mainを別のJVMで動かして、終了コードと標準出力・標準エラーを返す
	static String[] run(String... args) throws Exception {
		ArrayList<String> cmd = new ArrayList<String>();
		// The child uses the same Java runtime and class path as the tests, and forces UTF-8 so
		// the Japanese output decodes the same way on every platform.
		cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		cmd.add("-Dfile.encoding=UTF-8");
		cmd.add("-cp");
		cmd.add(System.getProperty("java.class.path"));
		cmd.add("rabbit.haa.HaA");
		for( String arg : args ) cmd.add(arg);
		Process p = new ProcessBuilder(cmd).start();
		String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
		String err = new String(p.getErrorStream().readAllBytes(), "UTF-8");
		return new String[] { String.valueOf(p.waitFor()), out, err };
	}

	/**
	 * The same condition code goes to every level of the chain, so each level aggregates under the
	 * same options.
	 */
	static ArrayList<String[]> generate(String option, DateRow... rows) {
		int cond = HaA.toCond(option);
		SumMonthly msum = new SumMonthly(cond);
		for( DateRow row : rows ) msum.add(row);
		SumYearly ysum = new SumYearly(cond);
		ysum.add(msum);
		SumAll all = new SumAll(cond);
		all.add(ysum);
		ArrayList<String[]> table = new ArrayList<String[]>();
		HaA.generate(table, all, cond);
		return table;
	}

	@Test
	public void printsTheHoursOfTheLinkedDailyPages() throws Exception {
		// Only the monthly page is named, yet hourly lines appear, so the daily pages it links to
		// are read as well.
		String[] res = run("ymdwh", MONTH);
		assertEquals("0", res[0]);
		assertEquals("2010年  1月  2日（土） 13時\t5\n2010年  1月  2日（土） 14時\t7\n2010年  1月  3日（日）  9時\t8\n", res[1]);
	}

	@Test
	public void printsTheDatesOfTheMonthlyPage() throws Exception {
		String[] res = run("yw", MONTH);
		assertEquals("0", res[0]);
		assertTrue(res[1].startsWith("2010年（日）\t8\n2010年（月）\t3\n"));
		assertTrue(res[1].endsWith("2010年（土）\t12\n"));
	}

	@Test
	public void printsUsageOnBadArguments() throws Exception {
		// The argument sets are: none, an unknown letter x, no URL, and no option. Each must exit
		// with 1, print nothing to standard output and print usage to standard error.
		for( String[] args : new String[][] { {}, { "yx", MONTH }, { "ym" }, { MONTH } } ) {
			String[] res = run(args);
			assertEquals("1", res[0]);
			assertEquals("", res[1]);
			assertTrue(res[2].startsWith("usage:"));
		}
	}

	@Test
	public void finestUnitChoosesTheGenerator() {
		// The finest unit among the letters picks the generator. For example, wdm yields
		// GeneratorDate because d is finer than w and m.
		assertTrue(HaA.choose(HaA.unit(HaA.toCond("hy"))) instanceof GeneratorHour);
		assertTrue(HaA.choose(HaA.unit(HaA.toCond("wdm"))) instanceof GeneratorDate);
		assertTrue(HaA.choose(HaA.unit(HaA.toCond("mw"))) instanceof GeneratorDay);
		assertTrue(HaA.choose(HaA.unit(HaA.toCond("ym"))) instanceof GeneratorMonth);
		assertTrue(HaA.choose(HaA.unit(HaA.toCond("y"))) instanceof GeneratorYear);
	}

	@Test
	public void dateAndWeekdayIndexIsDividedBackByTheGenerator() {
		ArrayList<String[]> table = generate("dwh",
			new TimeRow(2010, 1, 2, DateRow.DAY_SAT, 13, 0, 5), new TimeRow(2010, 1, 3, DateRow.DAY_SUN, 9, 0, 8));
		// Two date and weekday pairs times 24 hours gives 48 rows. Row 13 is Saturday the 2nd at
		// 13:00, and row 24 + 9 is Sunday the 3rd at 9:00.
		assertEquals(48, table.size());
		assertArrayEquals(new String[] { " 2日（土） 13時", "5" }, table.get(13));
		assertArrayEquals(new String[] { " 3日（日）  9時", "8" }, table.get(24 + 9));
	}

	@Test
	public void datesTheCalendarDoesNotHaveAreLeftOut() {
		// 2011年2月1日（火）と4日（金）：2月は28日まで、31日が金曜日の月は2011年にない
		DateRow tue = new DateRow(2011, 2, 1, DateRow.DAY_TUE, 1);
		DateRow fri = new DateRow(2011, 2, 4, DateRow.DAY_FRI, 1);
		String[] options = { "md", "ymd", "mwd", "ymwd", "wd", "ywd" };
		int[] sizes = { 28, 28, 8, 8, 61, 61 };
		for( int i = 0; i < options.length; i++ ) {
			// The option string is the assertion message, so a failure names the combination whose
			// size differed.
			assertEquals(options[i], sizes[i], generate(options[i], tue, fri).size());
		}
	}
}

/*
 * Feeds stored pages and one inline page through HaAParser and checks the HaAForm it returns. The
 * tests cover the page type, the lines in order, and the total. They also check how a row's fields
 * are reused: a total row holds year, month and day, while an hour row holds hour and minute. The
 * last test captures standard error to see the warning printed when the rows do not add up to the
 * total.
 */
package rabbit.haa;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class HaAParserTest {

	/**
	 * Loads the page from /pages/ on the classpath and closes the stream once parsing returns or
	 * throws.
	 */
	static HaAForm parse(String page, int year) throws Exception {
		try( InputStream is = HaAParserTest.class.getResourceAsStream("/pages/" + page) ) {
			return new HaAParser().parse(is, year);
		}
	}

	@Test
	public void dailyPage() throws Exception {
		HaAForm form = parse("20100102.html", 2010);
		assertEquals(HaAForm.TYPE_DAILY, form.type);
		assertEquals(3, form.lines.size());
		HaAForm.Factor total = form.lines.get(0);
		assertTrue(total.isTotal);
		assertEquals(2010, total.yy_hh);
		assertEquals(1, total.MM_mm);
		assertEquals(2, total.dd);
		assertEquals(12, total.count);
		HaAForm.Factor hour = form.lines.get(2);
		// On an hour row, yy_hh holds the hour and MM_mm the minutes, not a year and month.
		assertEquals(14, hour.yy_hh);
		assertEquals(0, hour.MM_mm);
		assertEquals(7, hour.count);
		assertEquals(12, form.total);
	}

	@Test
	public void monthlyPage() throws Exception {
		// The year argument is 0 here, yet the total row still reports 2010, so a monthly page
		// supplies its own year.
		HaAForm form = parse("201001.html", 0);
		assertEquals(HaAForm.TYPE_MONTHLY, form.type);
		assertEquals(4, form.lines.size());
		HaAForm.Factor total = form.lines.get(0);
		assertEquals(2010, total.yy_hh);
		assertEquals(1, total.MM_mm);
		assertEquals(23, total.count);
		HaAForm.Factor date = form.lines.get(2);
		assertEquals(1, date.MM_mm);
		assertEquals(3, date.dd);
		assertEquals(DateRow.DAY_SUN, date.day);
		assertEquals(8, date.count);
		assertEquals(DateRow.DAY_MON, form.lines.get(3).day);
		assertEquals("20100103.html", form.getDayPath(2));
		// Row 3, the Monday, yields the literal NOT_DAY_PATH instead of a file name.
		assertEquals("NOT_DAY_PATH", form.getDayPath(3));
	}

	@Test
	public void warnsWhenRowsDoNotAddUpToTheTotal() throws Exception {
		// The hour table holds a single 13:00 row counting 5, against a stated total of 9.
		String page = "<table class=\"tableType1\" summary=\"時間帯別\"></table><table class=\"tableType5\">"
			+ "<tr><td class=\"tableType5End\">01/02(土)</td><td class=\"tableType5End\">合計:9</td></tr>"
			+ "<tr><td class=\"tdType1\">13:00&nbsp;-&nbsp;13:59</td><td><img>&nbsp;5</td></tr></table>";
		// Standard error is swapped for a buffer and put back in finally, so a failed parse does
		// not leave later tests writing into the buffer.
		PrintStream err = System.err;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		System.setErr(new PrintStream(bos, true));
		try {
			new HaAParser().parse(new ByteArrayInputStream(page.getBytes("UTF-8")), 2010);
		} finally {
			System.setErr(err);
		}
		assertTrue(bos.toString().contains("Total is unmatch! 5 != 9"));
	}
}

/*
 * Reads an HTML page token by token and builds a HaAForm from it. A table of class tableType1 sets
 * the form's kind and title from its summary attribute. A tableType5 table is then scanned up to
 * the next table tag. Its tableType5End cells give the page's stated total, and each tdType1 cell
 * starts one row whose count is added to form.total. A second total row stops the whole scan, and
 * the summed total is then compared with the stated one.
 */
package rabbit.haa;

import java.io.IOException;
import java.io.InputStream;

import javax.swing.text.html.HTML;

import rabbit.util.HTMLTokenizer;

public class HaAParser {
	private static final String KEY_TABLE_TYPE1 = "tableType1";
	private static final String KEY_TABLE_TYPE5 = "tableType5";
	private static final String KEY_TABLE_TYPE5_END = "tableType5End";
	private static final String SUMMARY_DAY = "時間帯別";
	private static final String KEY_TD_TYPE1 = "tdType1";
	private static final String CH_NBSP = "&nbsp;";
	private static final String CH_AMP = "&amp;";
	static final String NOT_DAY_PATH = "NOT_DAY_PATH";

	public HaAForm parse(InputStream is, int year) throws IOException {
		HTMLTokenizer tok = new HTMLTokenizer(is, false);
		HTMLTokenizer.UnknownAttribute uattr = tok.getUnknownAttribute("summary");
		boolean isTotalExists = false;

		HaAForm form = null;
		HaAForm.Factor factor;
		int ftotal = 0; // total stated by the page

		labelTableTop1:
		while( tok.nextToken() != HTMLTokenizer.TT_EOF ) {
			if( tok.tag == HTML.Tag.TABLE && tok.attrs != null ) {
				String cval = tok.attrs.get(HTML.Attribute.CLASS);
				if( KEY_TABLE_TYPE1.equals(cval) ) {
					String str = tok.attrs.get(uattr);
					// A summary containing 時間帯別 makes a daily form of time-slot rows. Any other
					// summary makes a monthly form of per-date rows.
					if( str.indexOf(SUMMARY_DAY) >= 0 ) {
						form = new HaAForm(HaAForm.TYPE_DAILY);
					} else {
						form = new HaAForm(HaAForm.TYPE_MONTHLY);
					}
					form.title = str;

				} else if( KEY_TABLE_TYPE5.equals(cval) ) {
					// A tableType5 table met before any tableType1 table leaves form null here.
					while( tok.nextToken() != HTMLTokenizer.TT_TAG || tok.tag != HTML.Tag.TABLE ) {
						// total row
						if( tok.tag == HTML.Tag.TD && (tok.attrs != null) ) {
							cval = tok.attrs.get(HTML.Attribute.CLASS);
							if( KEY_TABLE_TYPE5_END.equals(cval) ) {
								// Only the first total row is read. Meeting another one ends
								// parsing.
								if( isTotalExists ) break labelTableTop1;
								isTotalExists = true;
								factor = form.new Factor(true);
								tok.nextToken();
								if( form.type == HaAForm.TYPE_DAILY ) {
									String str = tok.sval;
									factor.yy_hh = year;
									// Daily total text: characters 0–1 give the month and 3–4 the
									// date. The year comes from the parameter.
									factor.MM_mm = Integer.parseInt(str.substring(0, 2));
									factor.dd = Integer.parseInt(str.substring(3, 5));
								} else {
									// Monthly total text is split on &nbsp;. The first four
									// characters of the first part give the year, and the first
									// two of the second part give the month.
									String[] astr = tok.sval.split(CH_NBSP);
									factor.yy_hh = Integer.parseInt(astr[0].substring(0, 4));
									factor.MM_mm = Integer.parseInt(astr[1].substring(0, 2));
								}
								// Skips to the second tableType5End cell, whose text holds the
								// stated total after a colon.
								while( tok.nextToken() != HTMLTokenizer.TT_TAG || tok.tag != HTML.Tag.TD || tok.attrs == null
										|| !KEY_TABLE_TYPE5_END.equals(tok.attrs.get(HTML.Attribute.CLASS)) ) {}
								tok.nextToken();
								// For example, text ending in ":120" gives 120.
								ftotal = factor.count = Integer.parseInt(tok.sval.substring(tok.sval.indexOf(':')+1));
								form.lines.add(factor);
								if( form.type == HaAForm.TYPE_MONTHLY ) {
									// This placeholder keeps _daysPath index-aligned with lines,
									// since every monthly row adds one path.
									form.addDayPath(NOT_DAY_PATH);
								}
							}
						}

						// one row per time span
						if( tok.tag == HTML.Tag.TD && (tok.attrs != null) ) {
							cval = tok.attrs.get(HTML.Attribute.CLASS);
							if( KEY_TD_TYPE1.equals(cval) ) {
								factor = form.new Factor(false);
								if( form.type == HaAForm.TYPE_DAILY ) {
									tok.nextToken();
									// hh:mm&nbsp;...
									String[] astr = tok.sval.split(CH_NBSP);
									// For example, "10:30&nbsp;..." stores hour 10 in yy_hh and
									// minute 30 in MM_mm.
									int idx = astr[0].indexOf(':');
									factor.yy_hh = Integer.parseInt(astr[0].substring(0, idx));
									factor.MM_mm = Integer.parseInt(astr[0].substring(idx+1));
									while( tok.nextToken() != HTMLTokenizer.TT_TAG || tok.tag != HTML.Tag.TR ) {
										if( tok.tag == HTML.Tag.IMG ) {
											tok.nextToken();
											// &nbsp;43
											astr = tok.sval.split(CH_NBSP);
											// Text such as "&nbsp;43" splits into "" and "43", so
											// the count is 43.
											factor.count = Integer.parseInt(astr[1]);
											form.total += factor.count;
										}
									}
								} else {
									int idx, idx2;
									String at = null;
									while( tok.nextToken() != HTMLTokenizer.TT_TAG || tok.tag != HTML.Tag.TR ) {
										// Only start tags count. A span stands for a date without
										// a link.
										if( !tok.isEndTag && (tok.tag == HTML.Tag.A || tok.tag == HTML.Tag.SPAN) ) {
											if( tok.tag == HTML.Tag.SPAN ) {
												// not link
												form.addDayPath(NOT_DAY_PATH);
											} else {
												// HTML-escaped &amp; in the href is turned back into
												// a plain &.
												form.addDayPath(tok.attrs.get(HTML.Attribute.HREF).replace(CH_AMP, "&"));
											}
											tok.nextToken();
											// month 月 date 日, then the day of week
											String[] astr = tok.sval.split("&");
											at = astr[0];
											idx = at.indexOf('月');
											idx2 = at.indexOf('日');
											factor.MM_mm = Integer.parseInt(at.substring(0, idx));
											factor.dd = Integer.parseInt(at.substring(idx+1, idx2));
											// The weekday is the single character two places after
											// 日. For example, "4月15日(水" gives month 4, date 15, 水,
											// and day 3.
											factor.dval = at.substring(idx2+2, idx2+3);
											factor.day = HaAForm.toDay(factor.dval);
											continue;
										}
										if( tok.tag == HTML.Tag.IMG ) {
											tok.nextToken();
											// &nbsp;43
											String[] astr = tok.sval.split(CH_NBSP);
											factor.count = Integer.parseInt(astr[1]);
											form.total += factor.count;
										}
									}
								}
								form.lines.add(factor);
							}
						}
					}
				}
			}
		}
		// A mismatch is only reported on standard error; the form is still returned.
		if( form.total != ftotal ) {
			System.err.println(String.format("parse: Total is unmatch! %d != %d", form.total, ftotal));
		}
		return form;
	}
}

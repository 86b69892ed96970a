/*
 * Holds one parsed page: its kind, title, a running total and its rows as Factor objects. Monthly
 * forms also keep one day path per row. Static tables map the weekday characters 日..土 to 0..6,
 * starting with Sunday.
 */
package rabbit.haa;

import java.util.ArrayList;
import java.util.Hashtable;

public class HaAForm {
	public class Factor {
		boolean isTotal;
		/**
		 * Holds the year, or the hour in daily time rows. MM_mm likewise holds the month or the
		 * minute.
		 */
		int yy_hh;
		int MM_mm;
		int dd;
		int day;
		String dval;
		int count;
		Factor(boolean isTotal) {
			this.isTotal = isTotal;
		}
	}

	public final static int TYPE_DAILY = 0;
	public final static int TYPE_MONTHLY = 1;
	public final static int TYPE_YEARLY = 2;

	int type;
	String title;
	int total;
	ArrayList<Factor> lines = new ArrayList<Factor>();
	ArrayList<String> _daysPath;

	public HaAForm(int type) {
		this.type = type;
		// Only monthly forms get a path list, so getDayPath or addDayPath on any other type throws
		// NullPointerException.
		if( type == TYPE_MONTHLY ) _daysPath = new ArrayList<String>();
	}

	public String getDayPath(int index) {
		return _daysPath.get(index);
	}

	public void addDayPath(String v) {
		_daysPath.add(v);
	}

	/* 日曜始まり*/
	static Hashtable <String, Integer> _hDay = new Hashtable<String, Integer>();
	static String[] _days = new String[] {
		"日",
		"月",
		"火",
		"水",
		"木",
		"金",
		"土",
	};
	static {
		int v;
		int len = _days.length;
		for( v = 0; v < len; v++ ) {
			_hDay.put(_days[v], new Integer(v));
		}
	}
	static int toDay(String str) {
		// A string not in the table gives null, and unboxing it throws NullPointerException.
		return _hDay.get(str).intValue();
	}
	static String toDayValue(int v) {
		if( v < 0 || v >= _days.length ) return null;
		return _days[v];
	}

}

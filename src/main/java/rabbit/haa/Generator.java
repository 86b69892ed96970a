/*
 * Declares the row builders shared by the date, weekday, hour and month generators. Each call
 * appends label and count rows to the given table for one combination of year, month, date and
 * weekday grouping.
 */
package rabbit.haa;

import java.util.ArrayList;

/**
 * Sum array parameters are indexed by month, date or weekday, or by a packed pair of two of these
 * that implementations unpack with division and remainder. day_length is the divisor for the
 * Sum[][] form.
 */
public interface Generator {

	// オプション指定なしの場合の表示
	void generateNonOption(ArrayList<String[]> table,SumAll psum);

	// 「年」の表示
	void generateYear(ArrayList<String[]> table,SumYearly ysum);

	// 「年日」の表示
	void generateYearDate(ArrayList<String[]> table,Sum[] ysums,int year);

	// 「年曜日（日付）」の表示
	void generateYearDayDate(ArrayList<String[]> table,Sum[] ysums,int year);

	// 「年月」の表示
	void generateYearMonth(ArrayList<String[]> table,SumMonthly msum);
	// 「年（曜日）」の表示
	void generateYearDay(ArrayList<String[]> table,Sum[] ysums,int year);
	// 「年月日＋時間」の行を表示
	void generateYearMonthDate(ArrayList<String[]> table,TimeRow trow);
	// 「年月日＋曜日＋時間」の行を表示
	void generateYearMonthDayDate(ArrayList<String[]> table,TimeRow trow);

	// 「年月（曜日）」の表示
	void generateYearMonthDay(ArrayList<String[]> table,Sum[] msums,int year,int month);
	// 「月」ごとの表示
	void generateMonth(ArrayList<String[]> table,Sum[] msums);
	// 「月日＋時間」の表示
	void generateMonthDate(ArrayList<String[]> table,Sum[] msums);
	// 「月＋曜日」の表示
	void generateMonthDay(ArrayList<String[]> table,Sum[] msums,int byear,int eyear);
	// 「月日＋曜日＋時間」
	void generateMonthDayDate(ArrayList<String[]> table,Sum[][] rdates,int day_length);

	// 「日」の表示
	void generateDate(ArrayList<String[]> table,Sum[] dsums);
	// 「曜日」の表示
	void generateDay(ArrayList<String[]> table,Sum[] dsums);
	// 「日＋曜日＋時刻」の表示
	void generateDayDate(ArrayList<String[]> table,Sum[] rdates);
}

/*
 * Builds month rows from the per-month Sum counts held under SumYearly objects. The overall form
 * merges every year's months into twelve totals, while the yearly form lists each month present in
 * one year.
 */
package rabbit.haa;

import java.util.ArrayList;

public class GeneratorMonth implements Generator {

	public void generateNonOption(ArrayList<String[]> table,SumAll psum){
		int len;
		// Slot 0 stays unused so counts can be indexed directly by month. A month outside 0 to 12
		// would throw ArrayIndexOutOfBoundsException.
		int[] counts = new int[13];
		len = psum.size();// SumYearlyの数
		for(int i = 0; i < len; i++){
			SumYearly ysum = psum.get(i);
			// 年単位で処理
			int len2 = ysum.size();// SumMonthlyの数
			for(int j = 0; j < len2; j++){
				SumMonthly msum = ysum.get(j);
				// Months with the same number in different years add together. For example, March
				// counts of 5 and 7 yield one " 3月" row of 12.
				counts[msum.month] += msum._sum.count;// 月ごとの回数を加算
			}
		}
		// 月単位にして出力
		len = counts.length;
		// All twelve months print, including those with a total of 0.
		for(int i = 1; i < len; i++)
			table.add(new String[]{String.format(" %2d月",i),String.valueOf(counts[i])});
	}

	public void generateYear(ArrayList<String[]> table,SumYearly ysum){
		// Only months held in this SumYearly appear, in the order get returns them, so missing
		// months give no row.
		int len2 = ysum.size();
		for(int j = 0; j < len2; j++){
			SumMonthly msum = ysum.get(j);
			// 「年 月」の形式で出力する
			table.add(new String[]{String.format("%04d年 %2d月",ysum.year,msum.month),String.valueOf(msum._sum.count)});
		}
	}

	// 「年月」
	public void generateYearMonth(ArrayList<String[]> table,SumMonthly msum){
	}

	// 「年+月＋日」
	public void generateYearMonthDate(ArrayList<String[]> table,TimeRow trow){
	}

	// 「年+月＋日＋曜日」の行を表示
	public void generateYearMonthDayDate(ArrayList<String[]> table,TimeRow trow){
	}

	// 「年月（曜日）」の表示
	public void generateYearMonthDay(ArrayList<String[]> table,Sum[] msums,int year,int month){
	}

	// 「年日」の表示
	public void generateYearDate(ArrayList<String[]> table,Sum[] msums,int year){
	}

	// 「年日（曜日）」の表示
	public void generateYearDayDate(ArrayList<String[]> table,Sum[] msums,int year){
	}

	// 「年曜日」の表示
	public void generateYearDay(ArrayList<String[]> table,Sum[] msums,int year){
	}

	// 「月」の表示
	public void generateMonth(ArrayList<String[]> table,Sum[] msums){
	}

	// 「曜日」の表示
	public void generateDay(ArrayList<String[]> table,Sum[] msums){
	}

	// 「日」の表示
	public void generateDate(ArrayList<String[]> table,Sum[] dsums){
	}

	// 「月日」の表示
	public void generateMonthDate(ArrayList<String[]> table,Sum[] msums){
	}

	// 「月＋曜日」の行を表示
	public void generateMonthDay(ArrayList<String[]> table,Sum[] msums,int byear,int eyear){
	}

	// 「日＋曜日」の表示
	public void generateDayDate(ArrayList<String[]> table,Sum[] msums){
	}

	//「月＋日＋曜日」の行を表示
	public void generateMonthDayDate(ArrayList<String[]> table,Sum[][] msums,int day_length){
	}
}

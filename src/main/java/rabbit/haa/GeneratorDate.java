/*
 * Turns the date-of-month tallies held in Sum objects into label and count rows, each a
 * two-element String array appended to the caller's table. Date index 0 is never printed, and
 * loops start at 1. In the methods taking Sum arrays, null entries and counts below zero are left
 * out. Weekday labels come from HaAForm._days by index.
 */
package rabbit.haa;

import java.util.ArrayList;

public class GeneratorDate implements Generator {

	public void generateNonOption(ArrayList<String[]> table,SumAll psum){
		int len = psum.size();
		// The overall dates length fixes how many days are summed, so each year's dates array must
		// be at least this long or the read at j goes past its end.
		int len2 = psum._sum.dates.length;
		int[] counts = new int[len2];
		for(int i = 0; i < len; i++){
			SumYearly ysum = psum.get(i);
			// Adds each year's per-date count into counts, so counts[j] is the total for day j
			// across all years. For example, 3 on day 5 in one year and 4 in the next print " 5日"
			// with 7.
			for(int j = 1; j < len2; j++)
				counts[j] += ysum._sum.dates[j];
		}
		for(int j = 1; j < len2; j++){
			table.add(new String[]{String.format(" %2d日",j),String.valueOf(counts[j])});
		}
	}

	public void generateYear(ArrayList<String[]> table,SumYearly ysum){
		int len = ysum._sum.dates.length;
		for(int i = 1; i < len; i++)
			table.add(new String[]{String.format("%04d年 %2d日",ysum.year,i),String.valueOf(ysum._sum.dates[i])});
	}

	public void generateYearMonth(ArrayList<String[]> table,SumMonthly msum){
		int len3 = msum._sum.dates.length;
		for(int k = 1; k < len3; k++){
			// Negative counts are skipped, so such days produce no row.
			if(msum._sum.dates[k] >= 0)
				table.add(new String[]{String.format("%04d年 %2d月 %2d日",msum.year,msum.month,k),String.valueOf(msum._sum.dates[k])});
		}
	}

	// 「年+月＋日」
	public void generateYearMonthDate(ArrayList<String[]> table,TimeRow trow){
	}

	// 「年+月＋日＋曜日」の行を表示
	public void generateYearMonthDayDate(ArrayList<String[]> table,TimeRow trow){
	}

	// 「年月日」の表示
	public void generateYearMonthDay(ArrayList<String[]> table,Sum[] osums,int year,int month){
		// osums is indexed by weekday, and k selects both the Sum and its HaAForm._days label.
		int len3 = osums.length;
		for(int k = 0; k < len3; k++){
			if(osums[k] != null){
				int len4 = osums[k].dates.length;
				for(int m = 1; m < len4; m++){
					if(osums[k].dates[m] >= 0)
						table.add(new String[]{String.format("%04d年 %2d月 %2d日（%s）",year,month,m,HaAForm._days[k]),String.valueOf(osums[k].dates[m])});
				}
			}
		}
	}

	// 「年日」の表示
	public void generateYearDate(ArrayList<String[]> table,Sum[] osums,int year){
	}

	// 「年日（曜日）」の表示
	public void generateYearDay(ArrayList<String[]> table,Sum[] osums,int year){
		int len2 = osums.length;
		for(int j = 0; j < len2; j++){
			if(osums[j] != null){
				int len3 = osums[j].dates.length;
				for(int k = 1; k < len3; k++){
					if(osums[j].dates[k] >= 0)
						table.add(new String[]{String.format("%04d年 %2d日（%s）",year,k,HaAForm._days[j]),String.valueOf(osums[j].dates[k])});
				}
			}
		}
	}

	// 「年日（曜日）」の表示
	public void generateYearDayDate(ArrayList<String[]> table,Sum[] osums,int year){
	}

	// 「月日」の表示
	public void generateMonth(ArrayList<String[]> table,Sum[] msums){
		// msums is indexed by month from 1, and index 0 is not read.
		int len = msums.length;
		for(int i = 1; i < len; i++){
			if(msums[i] != null){
				int len2 = msums[i].dates.length;
				for(int j = 1; j < len2; j++){
					if(msums[i].dates[j] >= 0)
						table.add(new String[]{String.format(" %2d月 %2d日",i,j),String.valueOf(msums[i].dates[j])});
				}
			}
		}
	}

	// 「日（曜日）」の表示
	public void generateDay(ArrayList<String[]> table,Sum[] dsums){
		int len = dsums.length;
		for(int i = 0; i < len; i++){
			if(dsums[i] != null){
				int len2 = dsums[i].dates.length;
				for(int j = 1; j < len2; j++){
					if(dsums[i].dates[j] >= 0)
						table.add(new String[]{String.format(" %2d日（%s）",j,HaAForm._days[i]),String.valueOf(dsums[i].dates[j])});
				}
			}
		}
	}

	// 「日」の表示
	public void generateDate(ArrayList<String[]> table,Sum[] dsums){
	}

	// 「月日」の表示
	public void generateMonthDate(ArrayList<String[]> table,Sum[] dsums){
	}

	// 「月＋曜日＋日」の行を表示
	public void generateMonthDay(ArrayList<String[]> table,Sum[] dsums,int byear,int eyear){
		int len2 = dsums.length;
		for(int j = 0; j < len2; j++){
			if(dsums[j] != null){
				// j packs month and weekday: i = j / days.length is the month and k = j %
				// days.length the weekday. With 7 weekday entries, j = 23 gives month 3 and
				// weekday 2.
				int i = j / dsums[j].days.length;
				int k = j % dsums[j].days.length;
				int len3 = dsums[j].dates.length;
				for(int m = 1; m < len3; m++){
					if(dsums[j].dates[m] >= 0)
						table.add(new String[]{String.format("%2d月 %2d日（%s）",i,m,HaAForm._days[k]),String.valueOf(dsums[j].dates[m])});
				}
			}
		}
	}

	// 「日＋曜日」の表示
	public void generateDayDate(ArrayList<String[]> table,Sum[] rdates){
	}

	// 「月＋日＋曜日」の行を表示
	public void generateMonthDayDate(ArrayList<String[]> table,Sum[][] rdates,int day_length){
	}
}

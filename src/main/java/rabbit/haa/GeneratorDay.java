/*
 * Builds weekday rows. For each scope it appends one label and count pair per entry of a Sum's
 * days array, starting from index 0, with the weekday label taken from HaAForm._days by the same
 * index. Unlike the date rows, no count is filtered out.
 */
package rabbit.haa;

import java.util.ArrayList;

public class GeneratorDay implements Generator {

	public void generateNonOption(ArrayList<String[]> table,SumAll psum){
		// Reads psum._sum.days directly rather than adding up the yearly sums.
		int len = psum._sum.days.length;
		// days must not be longer than HaAForm._days, or the label lookup fails.
		for(int i = 0; i < len; i++)
			table.add(new String[]{String.format("（%s）",HaAForm._days[i]),String.valueOf(psum._sum.days[i])});
	}

	public void generateYear(ArrayList<String[]> table,SumYearly ysum){
		int len2 = ysum._sum.days.length;
		for(int j = 0; j < len2; j++)
			table.add(new String[]{String.format("%04d年（%s）",ysum.year,HaAForm._days[j]),String.valueOf(ysum._sum.days[j])});
	}

	public void generateYearMonth(ArrayList<String[]> table,SumMonthly msum){
		int len = msum._sum.days.length;
		for(int i = 0; i < len; i++)
			table.add(new String[]{String.format("%04d年%2d月（%s）",msum.year,msum.month,HaAForm._days[i]),String.valueOf(msum._sum.days[i])});
	}

	// 「年+月＋日」
	public void generateYearMonthDate(ArrayList<String[]> table,TimeRow trow){
	}

	// 「年+月＋日＋曜日」の行を表示
	public void generateYearMonthDayDate(ArrayList<String[]> table,TimeRow trow){
	}

	// 「年月（曜日）」の表示
	public void generateYearMonthDay(ArrayList<String[]> table,Sum[] osums,int year,int month){
	}

	// 「年日」の表示
	public void generateYearDate(ArrayList<String[]> table,Sum[] osums,int year){
	}

	// 「年曜日」の表示
	public void generateYearDay(ArrayList<String[]> table,Sum[] osums,int year){
	}

	// 「年日（曜日）」の表示
	public void generateYearDayDate(ArrayList<String[]> table,Sum[] osums,int year){
	}

	// 「月＋曜日」の表示
	public void generateMonth(ArrayList<String[]> table,Sum[] msums){
		// msums is indexed by month starting at 1, and months left null produce no rows. Each
		// present month gives one row per weekday entry, so three non-null months with 7 weekday
		// entries each give 21 rows.
		int len2 = msums.length;
		for(int j = 1; j < len2; j++){
			if(msums[j] != null){
				int len3 = msums[j].days.length;
				for(int k = 0; k < len3; k++)
					table.add(new String[]{String.format(" %2d月（%s）",j,HaAForm._days[k]),String.valueOf(msums[j].days[k])});
			}
		}
	}

	// 「曜日」の表示
	public void generateDay(ArrayList<String[]> table,Sum[] dsums){
	}

	// 「日」の表示
	public void generateDate(ArrayList<String[]> table,Sum[] dsums){
	}

	// 「月日」の表示
	public void generateMonthDate(ArrayList<String[]> table,Sum[] dsums){
	}

	// 「月＋曜日」の表示
	public void generateMonthDay(ArrayList<String[]> table,Sum[] dsums,int byear,int eyear){
	}

	// 「日＋曜日」の表示
	public void generateDayDate(ArrayList<String[]> table,Sum[] rdates){
	}

	//「月＋日＋曜日」の行を表示
	public void generateMonthDayDate(ArrayList<String[]> table,Sum[][] rdates,int day_length){
	}
}

/*
 * Builds hourly rows: each method walks one or more Sum hours arrays from index 0 and appends one
 * label and count pair per hour, prefixed by the year, month, date or weekday the Sum stands for.
 * Several methods receive Sum arrays whose index packs two keys. These are recovered by dividing
 * by, and taking the remainder by, the length of the Sum's days or dates array, and entries at key
 * 0 of a date or month are skipped there. The two TimeRow methods instead add exactly one row per
 * call from the row's fields.
 */
package rabbit.haa;

import java.util.ArrayList;

public class GeneratorHour implements Generator {

	public void generateNonOption(ArrayList<String[]> table,SumAll psum){
		// Hour index 0 is printed too, unlike date index 0 in the date rows.
		int len = psum._sum.hours.length;
		for(int i = 0; i < len; i++)
			table.add(new String[]{String.format(" %2d時",i),String.valueOf(psum._sum.hours[i])});
	}

	public void generateYear(ArrayList<String[]> table,SumYearly ysum){
		int len = ysum._sum.hours.length;
		for(int i = 0; i < len; i++)
			table.add(new String[]{String.format("%04d年 %2d時",ysum.year,i),String.valueOf(ysum._sum.hours[i])});
	}

	public void generateYearMonth(ArrayList<String[]> table,SumMonthly msum){
		int len3 = msum._sum.hours.length;
		for(int k = 0; k < len3; k++)
			table.add(new String[]{String.format("%04d年 %2d月 %2d時",msum.year,msum.month,k),String.valueOf(msum._sum.hours[k])});
	}

	// 「年+月＋日＋時刻」
	public void generateYearMonthDate(ArrayList<String[]> table,TimeRow trow){
		// Adds exactly one row, so a full listing needs one call per TimeRow.
		table.add(new String[]{String.format("%04d年 %2d月 %2d日 %2d時",trow.year,trow.month,trow.date,trow.hour),String.valueOf(trow.count)});
	}

	// 「年+月＋日＋曜日＋時刻」の行を表示
	public void generateYearMonthDayDate(ArrayList<String[]> table,TimeRow trow){
		// trow.day indexes HaAForm._days and must be a valid weekday index.
		table.add(new String[]{String.format("%04d年 %2d月 %2d日（%s） %2d時",trow.year,trow.month,trow.date,HaAForm._days[trow.day],trow.hour),String.valueOf(trow.count)});
	}

	// 「年月（曜日）＋時刻」の表示
	public void generateYearMonthDay(ArrayList<String[]> table,Sum[] osums,int year,int month){
		int len3 = osums.length;
		for(int k = 0; k < len3; k++){
			if(osums[k] != null){
				int len4 = osums[k].hours.length;
				for(int m = 0; m < len4; m++)
					table.add(new String[]{String.format("%04d年 %2d月（%s） %2d時",year,month,HaAForm._days[k],m),String.valueOf(osums[k].hours[m])});
			}
		}
	}

	// 「年日＋時刻」の表示
	public void generateYearDate(ArrayList<String[]> table,Sum[] osums,int year){
		int len2 = osums.length;
		// osums is indexed by date from 1, so index 0 and null dates are skipped.
		for(int j = 1; j < len2; j++){
			if(osums[j] != null){
				int len3 = osums[j].hours.length;
				for(int k = 0; k < len3; k++)
					table.add(new String[]{String.format("%04d年 %2d日 %2d時",year,j,k),String.valueOf(osums[j].hours[k])});
			}
		}
	}

	// 「年曜日」の表示
	public void generateYearDay(ArrayList<String[]> table,Sum[] osums,int year){
		int len2 = osums.length;
		for(int j = 0; j < len2; j++){
			if(osums[j] != null){
				int len3 = osums[j].hours.length;
				for(int k = 0; k < len3; k++)
					table.add(new String[]{String.format("%04d年（%s） %2d時",year,HaAForm._days[j],k),String.valueOf(osums[j].hours[k])});
			}
		}
	}

	// 「年曜日日」の表示 ※0：日にちを取得しない 1～31：指定した日にち
	public void generateYearDayDate(ArrayList<String[]> table,Sum[] osums,int year){
		int len2 = osums.length;
		for(int j = 0; j < len2; j++){
			if(osums[j] != null){
				// j packs weekday and date: i = j / dates.length is the weekday and k = j %
				// dates.length the date, and k == 0 is skipped. With 32 date entries, j = 70 gives
				// weekday 2 and date 6.
				int i = j / osums[j].dates.length;
				int k = j % osums[j].dates.length;
				if(k != 0){
					int len3 = osums[j].hours.length;
					for(int m = 0; m < len3; m++)
						table.add(new String[]{String.format("%04d年 %2d日（%s） %2d時",year,k,HaAForm._days[i],m),String.valueOf(osums[j].hours[m])});
				}
			}
		}
	}

	// 「月＋時刻」の表示
	public void generateMonth(ArrayList<String[]> table,Sum[] msums){
		int len2 = msums.length;
		for(int j = 1; j < len2; j++){
			if(msums[j] != null){
				int len3 = msums[j].hours.length;
				for(int k = 0; k < len3; k++)
					table.add(new String[]{String.format(" %2d月 %2d時",j,k),String.valueOf(msums[j].hours[k])});
			}
		}
	}

	// 「曜日＋時刻」の表示
	public void generateDay(ArrayList<String[]> table,Sum[] msums){
		int len = msums.length;
		for(int i = 0; i < len; i++){
			if(msums[i] != null){
				int len2 = msums[i].hours.length;
				for(int j = 0; j < len2; j++)
					table.add(new String[]{String.format(" （%s） %2d時",HaAForm._days[i],j),String.valueOf(msums[i].hours[j])});
			}
		}
	}

	// 「日＋時刻」の表示
	public void generateDate(ArrayList<String[]> table,Sum[] dsums){
		int len = dsums.length;
		for(int i = 1; i < len; i++){
			if(dsums[i] != null){
				int len2 = dsums[i].hours.length;
				for(int j = 0; j < len2; j++)
					table.add(new String[]{String.format(" %2d日 %2d時",i,j),String.valueOf(dsums[i].hours[j])});
			}
		}
	}

	// 「月日＋時刻」の表示
	public void generateMonthDate(ArrayList<String[]> table,Sum[] msums){
		int len2 = msums.length;
		for(int j = 0; j < len2; j++){
			if(msums[j] != null){
				// j packs month and date the same way. With 32 date entries, j = 100 gives month 3
				// and date 4, and month 0 and date 0 are both skipped.
				int i = j / msums[j].dates.length;
				if(i != 0){
					int k = j % msums[j].dates.length;
					if(k != 0){
						int len3 = msums[j].hours.length;
						for(int m = 0; m < len3; m++)
							table.add(new String[]{String.format("%2d月 %2d日 %2d時",i,k,m),String.valueOf(msums[j].hours[m])});
					}
				}
			}
		}
	}

	// 「月＋曜日＋時刻」の行を表示
	public void generateMonthDay(ArrayList<String[]> table,Sum[] msums,int byear,int eyear){
		int len2 = msums.length;
		for(int j = 0; j < len2; j++){
			if(msums[j] != null){
				// Here the divisor is days.length, so j / days.length is the month and j %
				// days.length the weekday, and no key is skipped.
				int i = j / msums[j].days.length;
				int k = j % msums[j].days.length;
				int len3 = msums[j].hours.length;
				for(int m = 0; m < len3; m++)
					table.add(new String[]{String.format("%2d月（%s） %2d時",i,HaAForm._days[k],m),String.valueOf(msums[j].hours[m])});
			}
		}
	}

	// 「日＋曜日＋時刻」の行を表示
	public void generateDayDate(ArrayList<String[]> table,Sum[] rdates){
		int len2 = rdates.length;
		for(int j = 0; j < len2; j++){
			if(rdates[j] != null){
				// Packed as date and weekday: with 7 weekday entries, j = 16 gives date 2 and
				// weekday 2. Date 0 is skipped.
				int i = j / rdates[j].days.length;
				int k = j % rdates[j].days.length;
				if(i != 0){
					int len3 = rdates[j].hours.length;
					for(int m = 0; m < len3; m++)
						table.add(new String[]{String.format("%2d日（%s） %2d時",i,HaAForm._days[k],m),String.valueOf(rdates[j].hours[m])});
				}
			}
		}
	}

	// 「月＋日＋曜日＋時刻」の行を表示
	public void generateMonthDayDate(ArrayList<String[]> table,Sum[][] rdates,int day_length){
		int len = rdates.length;
		for(int i = 0; i < len; i++){
			// The outer index packs month and weekday by day_length, and the inner index is the
			// date from 1. With day_length 7, i = 15 gives month 2 and weekday 1. Month 0 rows are
			// skipped, and rdates[i] itself must not be null.
			int i2 = i / day_length;
			if(i2 != 0){
				int k = i % day_length;
				int len2 = rdates[i].length;
				for(int j = 1; j < len2; j++){
					if(rdates[i][j] != null){
						int len3 = rdates[i][j].hours.length;
						for(int m = 0; m < len3; m++)
							table.add(new String[]{String.format("%2d月 %2d日（%s） %2d時",i2,j,HaAForm._days[k],m),String.valueOf(rdates[i][j].hours[m])});
					}
				}
			}
		}
	}
}

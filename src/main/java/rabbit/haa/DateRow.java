/*
 * Holds one day's tally for aggregation, with public mutable fields for year, month, day of month,
 * weekday index 0 to 6 matching the DAY_ constants, and count.
 */
package rabbit.haa;

public class DateRow {
	// 集計処理用の日付行

	// 曜日
	public final static int DAY_SUN = 0;
	public final static int DAY_MON = 1;
	public final static int DAY_TUE = 2;
	public final static int DAY_WED = 3;
	public final static int DAY_TH = 4;
	public final static int DAY_FRI = 5;
	public final static int DAY_SAT = 6;

	public int year;// 年（4桁の整数）
	public int month;// 月（1 - 12）
	public int date;// 日（1 - 31）
	public int day;// 曜日（0：Sunday - 6：Saturday）
	public int count;// 日付単位の回数を記録する

	// グループ内の位置を記録
	public int childIndex;

	/**
	 * childIndex is not set here and stays 0 until assigned.
	 */
	public DateRow(int year,int month,int date,int day,int count){
		this.year = year;
		this.month = month;
		this.date = date;
		this.day = day;
		this.count = count;
	}

	public String toString(){
		return String.format("DateRow[year(%d) month(%d) date(%d) day(%d) count(%d)]",year,month,date,day,count);
	}

}

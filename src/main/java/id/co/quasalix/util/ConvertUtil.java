/*
 * Converts loose objects, money strings and date strings into numbers, and formats numbers with
 * '.' for grouping and ',' for decimals. The numeric parsers go through toString and
 * Double.parseDouble and then cast to the target type, returning the given default on null or
 * unparseable input. Each formatting helper builds a new DecimalFormat with fixed separators, so
 * the output does not follow the device locale's separators. numberAdv chooses among these
 * formatters by magnitude.
 */
package id.co.quasalix.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class ConvertUtil {

	/**
	 * Three-letter month abbreviations indexed from 0 for January, read by dateToDDMMYYYY.
	 */
	public static String[] months = new String[]{"Jan", "Feb", "Mar", "Apr", "Mei", "Jun", "Jul", "Agu", "Sep", "Okt", "Nop", "Des"};
	/**
	 * @param obj
	 * @return String obj, never null
	 */
	public static String toString(Object obj) {
		if (obj == null)
			return "";
		return obj.toString();
	}

	/**
	 * @param obj
	 * @return obj parsed as a number and truncated to int, 0 if it can't be parsed
	 */
	public static int toInt(Object obj) {
		return toInt(obj, 0);
	}
	
	public static int toInt(Object obj, int theDefault) {
		if (obj == null)
			return theDefault;
		
		String str = toString(obj);
		double d;
		try {
			// Parsing as a double lets inputs such as "12.7" or "1e3" succeed. The cast then
			// truncates toward zero, so "12.7" gives 12 and "-3.9" gives -3, and "NaN" gives 0.
			d = Double.parseDouble(str);
		} catch (NumberFormatException e) {
			return theDefault;
		}
		
		return (int)d;
	}
	
	public static long toLong(Object obj) {
		return toLong(obj, 0);
	}
	
	public static long toLong(Object obj, long theDefault) {
		if (obj == null)
			return theDefault;
		
		String str = toString(obj);
		double d;
		try {
			d = Double.parseDouble(str);
		} catch (NumberFormatException e) {
			return theDefault;
		}
		
		return (long)d;
	}

	public static double toDouble(Object obj) {
		return toDouble(obj, 0);
	}

	public static double toDouble(Object obj, long theDefault) {
		if (obj == null)
			return theDefault;

		String str = toString(obj);
		try {
			return Double.parseDouble(str);
		} catch (NumberFormatException e) {
			return theDefault;
		}
	}

	public static double moneytoDouble(String val) {
		if (val == null)
			return 0;

		// Removes the currency prefix and the '.' grouping marks before parsing, so "Rp 1.250.000"
		// becomes " 1250000", which parses to 1250000 because parseDouble trims whitespace. The
		// int cast then drops any fraction.
		val = val.replace("Rp", "");
		double d;
		try {
			d = (int) Double.parseDouble(val.replace(".", ""));
		} catch (NumberFormatException ex) {
			d = 0;
		}

		return d;
	}

	public static String doubleToMoney(double money) {
		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());
		otherSymbols.setGroupingSeparator('.');
		otherSymbols.setDecimalSeparator(',');
		// "#,###" rounds to whole units using half-even, so 1250000.6 formats as "Rp 1.250.001".
		DecimalFormat formatter = new DecimalFormat("#,###", otherSymbols);

		return "Rp " + formatter.format(money);
	}

	public static String longFormat(long val) {
		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());
		otherSymbols.setGroupingSeparator('.');
		otherSymbols.setDecimalSeparator(',');
		DecimalFormat formatter = new DecimalFormat("#,###", otherSymbols);

		return formatter.format(val);
	}

	public static String doubleFormat(double val) {
		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());
		otherSymbols.setGroupingSeparator('.');
		otherSymbols.setDecimalSeparator(',');
		// Keeps at most two fraction digits and drops trailing zeros: 1234.5 gives "1.234,5" and
		// 2.0 gives "2".
		DecimalFormat formatter = new DecimalFormat("#,###.##", otherSymbols);

		return formatter.format(val);
	}

	public static String doubleFormat1(double val) {
		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());
		otherSymbols.setGroupingSeparator('.');
		otherSymbols.setDecimalSeparator(',');
		// Keeps at most one fraction digit and always at least one integer digit, so 0.25 gives
		// "0,2" (half-even) and 3.0 gives "3".
		DecimalFormat formatter = new DecimalFormat("#,##0.#", otherSymbols);

		return formatter.format(val);
	}

	/**
	 * @param month Index start 0
	 */
	public static String dateToDDMMYYYY(int date, int month, int year) {
		String monthString = "";
		if (month >= 0 && month < months.length) {
			monthString = months[month];
		}
		// A month outside 0..11 leaves the middle field empty: day 5 with month 12 gives "05--"
		// followed by the year.
		return String.format(Locale.ENGLISH, "%02d-%s-%d", date, monthString, year);
	}
	
	/**
	 * @param ddmmyyyyhhmmss must be in format dd-mm-yyyy hh:mm:ss, in case hh:mm:ss is missing 0 is used
	 *
	 */
	public static long dateFromDDMMYYYYHHMMSS(String ddmmyyyyhhmmss) {
		String[] dateAndTime = ddmmyyyyhhmmss.split(" ");
		String[] date = dateAndTime[0].split("-");
		// The date part must split into exactly three '-' fields, day then month then year; any
		// other shape returns 0.
		if (date.length != 3)
			return 0;

		int dayOfMonth = toInt(date[0]);
		int month = toInt(date[1]);
		int year = toInt(date[2]);

		int hour, minute, second;
		hour = minute = second = 0;
		if (dateAndTime.length > 1) {
			String[] time = dateAndTime[1].split(":");
			// The time is used only when it has exactly three ':' fields; otherwise hour, minute
			// and second stay at 0.
			if (time.length == 3) {
				hour  = toInt(time[0]);
				minute = toInt(time[1]);
				second = toInt(time[2]);
			}
		}

		// The calendar starts from the current instant, so milliseconds come from now and the
		// default time zone applies. Non-numeric fields become 0, and lenient Calendar rolls
		// values over, so day 0 becomes the last day of the previous month.
		Calendar result = Calendar.getInstance();
		result.set(Calendar.YEAR, year);
		// The input month is 1-based, while Calendar months start at 0.
		result.set(Calendar.MONTH, month - 1);
		result.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		result.set(Calendar.HOUR_OF_DAY, hour);
		result.set(Calendar.MINUTE, minute);
		result.set(Calendar.SECOND, second);
		return result.getTimeInMillis();
	}

	public static String numberAdv(double value) {
		// The thresholds are strict, so exactly 1000 stays "1.000", while 1500 gives "1,5K" and
		// 2500000 gives "2,5M".
		if (value > 1000000000) {
			return ConvertUtil.doubleFormat1(value / 1000000000.0) + "B";
		} else if (value > 1000000) {
			return ConvertUtil.doubleFormat1(value / 1000000.0) + "M";
		} else if (value > 1000) {
			return ConvertUtil.doubleFormat1(value / 1000.0) + "K";
		} else {
			return ConvertUtil.longFormat((long)value);
		}
	}
}

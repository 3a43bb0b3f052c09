package com.app.sdk.client.core.data;

import com.a.a.a.a.serial.SerialObject;
import com.a.a.a.a.serial.ValueReader;
import com.a.a.a.a.serial.ValueWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class DateTimeValue implements SerialObject, Serializable {
	
	public static final String[] MONTH_NAMES = new String[] {"January","February","March","April","May","June","July","August","September","October","November","December"};
	public static final String[] SHORT_MONTH_NAMES = new String[] {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sept","Oct","Nov","Dec"};
	public static final String[] DAY_NAMES = new String[] {"Sunday","Monday","Tuesday","Wednesday","Thursday","Friday","Saturday"};
	public static final String[] SHORT_DAY_NAMES = new String[] {"Sun","Mon","Tue","Wed","Thu","Fri","Sat"};
	public static final List PATTERN_LETTERS = Arrays.asList(new String[] {"E","d","M","y","h","H","m","s","a"});
	
	private Date date = new Date();
	
	public final String formatDefault() {
		return format("yyyy-MM-dd HH:mm:ss");
	}

	public final String format(final String pattern) {
		String str = "";
		if ((pattern != null) && (pattern.length() > 0)) {
			String s = "";
			String formatString = "";
			String lastChar = null;
			for (int i = 0; i < pattern.length(); i++) {
				String c = pattern.substring(i, i + 1);
				String t = (PATTERN_LETTERS.contains(c) ? c : "");
				if (!((t.equals(lastChar)) || (i == 0))) {
					if ("".equals(lastChar)) {
						formatString += s;
					} else {
						formatString += formatField(s, date);
					}
					s = c;
				} else {
					s += c;
				}
				lastChar = t;
			}
			if ("".equals(lastChar)) {
				formatString += s;
			} else {
				formatString += formatField(s, date);
			}
			str = formatString;
		}
		return str;
	}
	
	private static String twoDigits(int val) {
		String s = Integer.toString(1900 + val);
		return s.substring(s.length() - 2);
	}

	private static String formatField(final String s, final Date date) {
		String x = s;
		String c = s.substring(0, 1);
		if ("E".equals(c)) {
			if (s.length() > 3) {
				x = DAY_NAMES[date.getDay()];
			} else {
				x = SHORT_DAY_NAMES[date.getDay()];
			}
		} else if ("d".equals(c)) {
			if (s.length() == 1) {
				x = Integer.toString(date.getDate());
			} else {
				x = twoDigits(date.getDate());
			}
		} else if ("M".equals(c)) {
			switch (s.length()) {
				case 1:
					x = Integer.toString(date.getMonth() + 1);
					break;
				case 2:
					x = twoDigits(date.getMonth() + 1);
					break;
				case 3:
					x = SHORT_MONTH_NAMES[date.getMonth()];
					break;
				default: {
					x = MONTH_NAMES[date.getMonth()];
					break;
				}
			}
		} else if ("y".equals(c)) {
			if (s.length() > 2) {
				x = Integer.toString(date.getYear() + 1900);
			} else {
				x = twoDigits(date.getYear());
			}
		} else if ("h".equals(c)) {
			int h = date.getHours();
			if (h == 0) {
				h = 12;
			} else if (h > 12) {
				h -= 12;
			}
			if (s.length() > 1) {
				x = twoDigits(h);
			} else {
				x = Integer.toString(h);
			}
		} else if ("H".equals(c)) {
			if (s.length() > 1) {
				x = twoDigits(date.getHours());
			} else {
				x = Integer.toString(date.getHours());
			}
		} else if ("m".equals(c)) {
			if (s.length() > 1) {
				x = twoDigits(date.getMinutes());
			} else {
				x = Integer.toString(date.getMinutes());
			}
		} else if ("s".equals(c)) {
			if (s.length() > 1) {
				x = twoDigits(date.getSeconds());
			} else {
				x = Integer.toString(date.getSeconds());
			}
		} else if ("a".equals(c)) {
			if (date.getHours() > 11) {
				x = "PM";
			} else {
				x = "AM";
			}
		}
		return x;
	}

	public static long currentTimeMillis() {
		return new Date().getTime();
	}
	
	public final void setTime(final long time) {
		date.setTime(time);
	}
	
	public final void setNow() {
		date.setTime(new Date().getTime());
	}
	
	public final long getTimeMillis() {
		return date.getTime();
	}

	@Override
	public final void readFrom(final ValueReader reader) throws IOException {
		setTime(reader.readLong());
	}

	@Override
	public final void writeTo(final ValueWriter writer) {
		writer.writeLong(date.getTime());

	}

	@Override
	public final String toText() {
		return toString();
	}

	@Override
	public final String toString() {
		return date.toString();
	}

}

// Stand-in for microlog4android (com.google.code.microlog4android.format), not served by any registry
// here. Understands the patterns its callers set: %P level, %d{date pattern} date, %m message,
// %% a percent sign; any other character is copied.
package com.google.code.microlog4android.format;

import com.google.code.microlog4android.Level;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PatternFormatter {

	private String pattern = "%m";

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public String format(String clientID, String name, long time, Level level, Object message, Throwable t) {
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < pattern.length()) {
			char c = pattern.charAt(i);
			if (c != '%' || i + 1 >= pattern.length()) {
				sb.append(c);
				i++;
				continue;
			}
			char conv = pattern.charAt(i + 1);
			i += 2;
			switch (conv) {
			case 'P':
				sb.append(level);
				break;
			case 'm':
				sb.append(message);
				if (t != null) {
					sb.append(' ').append(t);
				}
				break;
			case 'd':
				String datePattern = "dd MMM yyyy HH:mm:ss,SSS";
				if (i < pattern.length() && pattern.charAt(i) == '{') {
					int end = pattern.indexOf('}', i);
					if (end > i) {
						datePattern = pattern.substring(i + 1, end);
						i = end + 1;
					}
				}
				sb.append(new SimpleDateFormat(datePattern).format(new Date(time)));
				break;
			case '%':
				sb.append('%');
				break;
			default:
				sb.append('%').append(conv);
			}
		}
		return sb.toString();
	}
}

/*
 * Formats a byte count in 1024-based units, truncating to two decimals: 1536 gives 1.5 KB and
 * 1048576 gives 1.0 MB; sizes of zero or less give null.
 */
package com.dorrotec.sync.api.util;

public abstract class NumberFormat {
	
	private static final String[] BYTES = {" B", " KB", " MB", " GB", " TB", " PB", " EB", " ZB", " YB"};
	
	public static String format(final long size) {
		String[] measureUnits = BYTES;
		int measureQuantity = 1024;
		String s;
		
		if (size <= 0) {
			s = null;
		} else if (size < measureQuantity) {
			s = "" + size + measureUnits[0];
		} else {
			int i = 1;
			double d = size;
			
			while ((d /= measureQuantity) > 1023)
				i++;

			long l = (long) (d * 100);
			
			d = ((double) l) / 100;
			
			if (i < measureUnits.length) {
				s = "" + d + measureUnits[i];
			} else {
				s = "" + size;
			}
		}
				
		return s;
	}

}

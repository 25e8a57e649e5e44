/*
 * Counts sequence values per table in memory, returning "1", "2", "3" and so on for each table
 * name.
 */
package com.dorrotec.util.api.sequence;

import java.util.HashMap;
import java.util.Map;

public class SequenceGenerator implements ISequenceGenerator {
	
	private Map<String, Long> count = new HashMap<String, Long>();

	@Override
	public String next(String table) {
		
		if(table == null) return "";
		
		Long val = count.get(table);
		if(val == null){
			count.put(table, 1L);
			val = 1L;
		}
		// put returns the previous value, so the first call stores 2 and returns "1".
		return ""+count.put(table, (val + 1L));
	}
}

/*
 * Checks that DateUtil.fimMes, given 15 April 2024, returns day 30, the last day of April, in the
 * same month and year.
 */
package com.dorrotec.util.api.date;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilTest {

	@Test
	public void fimMesDaUltimoDiaDoMesDaData() {
		Calendar fim = Calendar.getInstance();
		fim.setTime(DateUtil.fimMes(DateUtil.newDate(15, Calendar.APRIL, 2024)));
		assertEquals(30, fim.get(Calendar.DAY_OF_MONTH));
		assertEquals(Calendar.APRIL, fim.get(Calendar.MONTH));
		assertEquals(2024, fim.get(Calendar.YEAR));
	}
}

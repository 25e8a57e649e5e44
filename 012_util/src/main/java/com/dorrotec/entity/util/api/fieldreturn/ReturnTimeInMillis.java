/*
 * Converts the date from the wrapped IRetornaDate to milliseconds with getTime, then passes that
 * value through DateUtil.corrigeHorario before returning it.
 */
package com.dorrotec.entity.util.api.fieldreturn;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.util.api.date.DateUtil;

public class ReturnTimeInMillis implements IRetornaLong {

	private IRetornaDate returnDate;
	
	public ReturnTimeInMillis(IRetornaDate returnDate) {
		this.returnDate = returnDate;
	}
	
	@Override
	public long getLong(final Object objeto) {
		return DateUtil.corrigeHorario(returnDate.getDate(objeto).getTime());
	}

}

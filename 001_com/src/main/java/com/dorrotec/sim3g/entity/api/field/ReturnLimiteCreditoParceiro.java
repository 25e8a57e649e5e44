/*
 * Yields the partner id of a LimiteCredito through getIdParceiro, rather than the getPK the other
 * partner readers call.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;

public class ReturnLimiteCreditoParceiro implements IRetornaLong{

	@Override
	public long getLong(Object objeto) {
		return ((LimiteCredito)objeto).getParceiro().getIdParceiro();
	}

}

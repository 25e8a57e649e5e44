/*
 * Returns a FluxoEtapa's ordem value as the long this field reports.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.sim3g.entity.api.model.FluxoEtapa;

public class ReturnFluxoEtapaOrdem implements IRetornaLong{

	@Override
	public long getLong(Object o) {
		return ((FluxoEtapa)o).getOrdem();
	}

}

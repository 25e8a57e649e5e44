/*
 * Returns the Cultura attached to a LocalAreaSubAreaCultura as a description source, mirroring the
 * FinanceiroAgricola culture reader.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IRetornaIDescricao;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubAreaCultura;

public class ReturnLocalAreaSubAreaCulturaCultura implements IRetornaIDescricao{

	@Override
	public IDescricao getIDescricao(Object obj) {
		return ((LocalAreaSubAreaCultura)obj).getCultura();
	}

}

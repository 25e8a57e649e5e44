/*
 * Returns the data date of a ProjetoAgrAreaProducao through IRetornaDate. A null argument throws
 * NullPointerException at the getter call.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaDate;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;

import java.util.Date;

public class ReturnProjetoAgrAreaProducaoData implements IRetornaDate {

	@Override
	public Date getDate(Object objeto) {
		ProjetoAgrAreaProducao paa = (ProjetoAgrAreaProducao)objeto;
		return paa.getData();
	}

}

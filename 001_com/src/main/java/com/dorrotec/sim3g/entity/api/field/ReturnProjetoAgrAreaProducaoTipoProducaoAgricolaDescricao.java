/*
 * Returns the descricao of a ProjetoAgrAreaProducao's TipoProducaoAgricola, or the empty string
 * when none is linked.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;

public class ReturnProjetoAgrAreaProducaoTipoProducaoAgricolaDescricao implements IRetornaString{

	@Override
	public String getString(Object objeto) {
		ProjetoAgrAreaProducao paa = (ProjetoAgrAreaProducao)objeto;
		TipoProducaoAgricola localRecolhimento = paa.getTipoProducaoAgricola();
		// The getter runs twice: the first result is only null-checked, and the descricao is read
		// from the second call.
		return localRecolhimento != null ? paa.getTipoProducaoAgricola().getDescricao() : "";
	}

}

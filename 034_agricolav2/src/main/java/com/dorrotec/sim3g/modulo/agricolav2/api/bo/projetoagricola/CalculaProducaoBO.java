/*
 * Sets a production record's production to its productivity times AREATOTAL, the total area from
 * the context, then stores the updated record under PROJETOAGRICOLAPRODUCAO.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaProducaoBO implements ICommand{

	@Override
	public void execute(Context contexto) throws Exception {

		BigDecimal area = (BigDecimal) contexto.get("AREATOTAL");
		ProjetoAgrAreaProducao prod = (ProjetoAgrAreaProducao) contexto.get("PROJETOAGRAREAPRODUCAO");
		
		BigDecimal producao = DecimalUtils.multiplicar(prod.getProdutividade(), area);
		
		//atribui a produção calculada
		prod.setProducao(producao);
		
		// The record read from PROJETOAGRICOLAAREAPRODUCAO was changed in place before being
		// stored under this second key.
		contexto.set("PROJETOAGRICOLAPRODUCAO", prod);		
	}

}

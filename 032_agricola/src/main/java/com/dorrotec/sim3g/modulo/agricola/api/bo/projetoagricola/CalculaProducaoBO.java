package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

/**
 *
 * Calcula a produção a partir da área total e da produtividade.
 * <p>
 * Entradas:
 * 1) AREATOTAL -> BigDecimal contendo a área total.
 * 2) PROJETOAGRAREAPRODUCAO -> ProjetoAgrAreaProducao contendo a produtividade.
 * <p>
 * Saídas:
 * 1) PROJETOAGRICOLAPRODUCAO -> ProjetoAgrAreaProducao contendo a produção.
 * <p>
 * Tabelas envolvidas:
 * NENHUMA
 *
 */
public class CalculaProducaoBO implements ICommand {

	public CalculaProducaoBO() {
		super();
	}
	
	public void execute(Context contexto) throws Exception {
		BigDecimal area = (BigDecimal)contexto.get("AREATOTAL");
		ProjetoAgrAreaProducao prod = (ProjetoAgrAreaProducao)contexto.get("PROJETOAGRAREAPRODUCAO");
		// PROJETOAGRAREAPRODUCAO must be present. Production is productivity times total area.
		BigDecimal producao = DecimalUtils.multiplicar(prod.getProdutividade(), area);
		prod.setProducao(producao);
		// This is the same instance read from PROJETOAGRAREAPRODUCAO, now holding producao. Only
		// the context key differs.
		contexto.set("PROJETOAGRICOLAPRODUCAO", prod);
	}

}

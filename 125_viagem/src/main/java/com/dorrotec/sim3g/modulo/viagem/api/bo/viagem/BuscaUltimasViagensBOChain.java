/*
 * Chains the month date range step, the latest-trips lookup, the total km step and the attendance
 * count per period, run in the order added.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.DataInicioFimMesBO;

public class BuscaUltimasViagensBOChain extends ACommandChain {

	protected void prepare() {
		add(new DataInicioFimMesBO());
		add(new BuscaUltimasViagensBO());
		add(new CalculaTotalKmPercorridoBO());
		add(new CalculaAtendimentoQuantidadePorPeriodoBO());
	}

}

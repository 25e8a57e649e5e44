/*
 * Runs the listing pipeline in this order: branch by id, trip search over an interval, sorting by
 * departure date, bean conversion, then km and attendance totals.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaFilialPorIdBO;

public class BuscaViagemListBOChain extends ACommandChain {

	@Override
	protected void prepare() {
		add(new BuscaFilialPorIdBO());
		add(new BuscaViagemListPorIntervaloBO());
		add(new OrdenaViagemListPorDataSaidaBO());
		add(new ViagemBeanBO());
		add(new CalculaTotalKmPercorridoBO());
		add(new CalculaTotalAtendimentosNasViagensBO());
	}

}

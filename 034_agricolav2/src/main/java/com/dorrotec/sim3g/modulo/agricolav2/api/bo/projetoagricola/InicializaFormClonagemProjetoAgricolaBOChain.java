/*
 * Stores Byte 0 under IDNSAFRAENCERRADA before BuscaSafraAtivaEVigenteListBO runs, then adds
 * OrdernaSafraPorOrdemBO for the safra list.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.CSetBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra.BuscaSafraAtivaEVigenteListBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra.OrdernaSafraPorOrdemBO;

public class InicializaFormClonagemProjetoAgricolaBOChain extends ACommandChain {

	@Override
	protected void prepare() {
		add(new CSetBO("IDNSAFRAENCERRADA", new Byte((byte)0)));
		add(new BuscaSafraAtivaEVigenteListBO());
		add(new OrdernaSafraPorOrdemBO());
	}

}

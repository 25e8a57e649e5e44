/*
 * Prepares the cloning form: puts a zero byte under IDNSAFRAENCERRADA before the Safra list search
 * runs, then orders the list it returns.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.CSetBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.safra.BuscaSafraAtivaEVigenteListBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.safra.OrdernaSafraPorOrdemBO;

public class InicializaFormClonagemProjetoAgricolaBOChain extends
		ACommandChain {
	protected void prepare() {
        add(new CSetBO("IDNSAFRAENCERRADA", new Byte(Byte.parseByte("0"))));
		add(new BuscaSafraAtivaEVigenteListBO());
		add(new OrdernaSafraPorOrdemBO());
	}
}

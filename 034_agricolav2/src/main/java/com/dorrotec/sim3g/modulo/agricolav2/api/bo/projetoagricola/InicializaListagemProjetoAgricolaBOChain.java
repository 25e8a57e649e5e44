/*
 * Prepares the project listing. It sets IDNSAFRAENCERRADA to Byte 0, loads the active safras and
 * picks a single SAFRA from SAFRALIST with BuscaEntidadeUnicaBO. It then runs the current-safra
 * and ordering steps, searches the projects and converts the list into table data.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeUnicaBO;
import com.dorrotec.bo.api.util.entidade.CSetBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra.BuscaSafrasAtivasBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra.CriaSafraVigenteBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.safra.OrdernaSafraPorOrdemBO;

public class InicializaListagemProjetoAgricolaBOChain extends ACommandChain {

	protected void prepare() {
		add(new CSetBO("IDNSAFRAENCERRADA", new Byte((byte)0)));
		add(new BuscaSafrasAtivasBO());
		add(new BuscaEntidadeUnicaBO("SAFRALIST", "SAFRA"));
		add(new CriaSafraVigenteBO());
		add(new OrdernaSafraPorOrdemBO());
		add(new BuscaProjetoAgricolaPorLocalEParceiroEAnoAgricolaESafraBO());
		add(new TransListProjetoAgricolaParaDadosTabelaBO());
	}
}

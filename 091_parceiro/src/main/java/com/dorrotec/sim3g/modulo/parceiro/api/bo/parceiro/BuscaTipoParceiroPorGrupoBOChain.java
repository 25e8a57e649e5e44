/*
 * Runs a list lookup for TipoParceiro, then filters the context entry TIPOPARCEIROLIST by the
 * access rule key for GRUPO1; the steps run in the order they are added.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaListPorClasseBO;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.FiltraEntidadeListPorGrupoERegraBO;

public class BuscaTipoParceiroPorGrupoBOChain extends ACommandChain {

	@Override
	protected void prepare() {
		add(new BuscaListPorClasseBO(TipoParceiro.class, true));
		add(new FiltraEntidadeListPorGrupoERegraBO("TIPOPARCEIROLIST", "regra.grupo.acesso.tipoparceiro.grupo1",
				"GRUPO1"));
	}

}

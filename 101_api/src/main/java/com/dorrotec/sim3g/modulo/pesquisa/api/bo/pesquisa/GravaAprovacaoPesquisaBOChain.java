/*
 * Registers four approval steps in order. They load the Pesquisa by class and id, look up the
 * approval status by sigla, validate the approval, and finally write it.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa.tiposituacaoaprovacao.BuscaTipoSituacaoAprovacaoPorSiglaBO;

public class GravaAprovacaoPesquisaBOChain extends ACommandChain {
	protected void prepare() {
		add(new BuscaEntidadePorClasseEIdBO(null, Pesquisa.class));
		add(new BuscaTipoSituacaoAprovacaoPorSiglaBO());
		add(new ValidaAprovacaoPesquisaBO());
		add(new GravaAprovacaoPesquisaBO());
	}
}

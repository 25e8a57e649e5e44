/*
 * Extends IDAO with a link check between two Long ids, plus two getters that read a long id from
 * an OcorrenciaIPrAplicacao.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;

public interface IOcorrenciaIPrAplicacaoDAO extends IDAO {

	/**
	 * Takes boxed Long ids but returns a primitive boolean.
	 */
	public boolean isVinculado(final Long idOcorrenciaIdentificada, final Long idProdutoAplicacao);
	
	public long getIdOcorrenciaIdentificada(final OcorrenciaIPrAplicacao ocorrenciaIPrAplicacao);
	
	public long getIdProdutoAplicacao(final OcorrenciaIPrAplicacao ocorrenciaIPrAplicacao);
	
}

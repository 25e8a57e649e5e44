/*
 * Converts an OperacaoLocal database row into an OperacaoLocalEntity. It groups the four value
 * columns into an OperacaoValorVO and the two vigência dates into a VigenciaVO, and keeps only an
 * identity for the local. OperacaoLocalEntityRepository creates a factory for each lookup and
 * calls createFrom once per row.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.local.operacaolocal.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.OperacaoLocal;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

/**
 * Factory do {@link OperacaoLocalEntity}.
 */
public class OperacaoLocalEntityFactory {

	/**
	 * Cria a entidade de domínio a partir da entidade correspondente do banco de dados.
	 */
	public OperacaoLocalEntity createFrom(final OperacaoLocal operacaoLocal) {
		OperacaoLocalEntity entity = null;
		// A null row maps to a null entity, so a repository lookup for a missing pk returns null
		// rather than throwing.
		if (operacaoLocal == null) {
			entity = null;
		} else {
			// getOperacao() is dereferenced without a check, so the row must carry its operação.
			final String sglOperacao = operacaoLocal.getOperacao().getSglOperacao();
			final OperacaoValorVO valor = new OperacaoValorVO(operacaoLocal.getValor(), operacaoLocal.getValorMinimo(),
					operacaoLocal.getValorMaximo(), operacaoLocal.getPercentualBaseCalculo());
			final VigenciaVO vigencia = new VigenciaVO(operacaoLocal.getDataInicioVigencia(),
					operacaoLocal.getDataFimVigencia());
			// Only an Identity built from the row's local is kept, not the local object itself.
			final Identity<LocalAggregate> local = Identity.createFrom(operacaoLocal.getLocal());
			entity = new OperacaoLocalEntity(operacaoLocal.getPK(), sglOperacao, valor, vigencia, local,
					operacaoLocal.getObservacao());
		}
		return entity;
	}

}

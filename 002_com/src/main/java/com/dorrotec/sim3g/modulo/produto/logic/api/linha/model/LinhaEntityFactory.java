/*
 * Builds LinhaEntity objects either from a persisted Linha or from a LinhaProdutoTO.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.linha.model;

import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.modulo.produto.api.produto.to.LinhaProdutoTO;

public class LinhaEntityFactory {

	public LinhaEntity createFrom(Linha linha) {
		return linha == null ? null : new LinhaEntity(
				linha.getIdLinha(),
				linha.getDescricao(),
				linha.getCodigo(),
				linha.getSglLinha());
	}
	
	/**
	 * The id and description come from the nested linha, while codigo is read from the TO itself
	 * and sglLinha is left null. A null to throws NullPointerException.
	 */
	public LinhaEntity create(LinhaProdutoTO to) {
		return new LinhaEntity(
				to.getLinha().getIdLong(),
				to.getLinha().getDescricao(),
				to.getCodigo(),
				null);
	}
	
}

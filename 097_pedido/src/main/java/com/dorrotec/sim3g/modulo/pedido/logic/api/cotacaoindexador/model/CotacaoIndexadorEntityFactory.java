/*
 * Maps a persisted CotacaoIndexador row into a CotacaoIndexadorEntity, turning its filial and
 * indexador into Identity references through Identity.createFrom.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacaoindexador.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;

public class CotacaoIndexadorEntityFactory {
	public CotacaoIndexadorEntity createFrom(CotacaoIndexador cotacaoIndexador) {
		CotacaoIndexadorEntity entity;
		// A null row yields null instead of an exception, so repository lookups pass a missing
		// record straight through to their callers.
		if (cotacaoIndexador == null) {
			entity = null;
		} else {
			Identity<FilialEntity> filial = Identity.createFrom(cotacaoIndexador.getFilial());
			Identity<IndexadorEntity> indexador = Identity.createFrom(cotacaoIndexador.getIndexador());
			
			entity = new CotacaoIndexadorEntity(cotacaoIndexador.getPK(), cotacaoIndexador.getValor(), cotacaoIndexador.getData(), cotacaoIndexador.getHora(), filial, indexador);
		}
		return entity;
	}
}

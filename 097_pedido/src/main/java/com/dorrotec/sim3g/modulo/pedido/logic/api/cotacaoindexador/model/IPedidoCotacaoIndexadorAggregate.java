/*
 * Order aggregate contract for the quote screen. It changes the selected quote or index by id and
 * exposes the quote date and the current index, which may be null.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacaoindexador.model;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.util.api.helper.AlteraInformacoes;

import java.util.Date;

public interface IPedidoCotacaoIndexadorAggregate extends IPedidoAggregate{

	@AlteraInformacoes
	void alterarCotacaoIndexador(String idCotacaoIndexador) throws LogicException;

	@AlteraInformacoes
	void alterarIndexador(String idIndexador) throws LogicException;

	Date getDataCotacaoIndexador();

	IndexadorEntity getIndexador();
}

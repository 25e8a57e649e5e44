/*
 * Contract for editing product supply records: saving, adding, removing and cancelling by id, plus
 * paged lookups of products and units of measure. The lookup methods return void, and the listener
 * type offered through getEventDelegator has matching list-update callbacks.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AbastecimentoProdutoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IAbastecimentoProdutoFacade {
	
	EventDelegatorFactory.IEventDelegator<IAbastecimentoProdutoListener> getEventDelegator();

	void save(final Long[] idAbastecimento) throws Exception;
	
	void addAbastecimentoProduto(final AbastecimentoProdutoTO abastecimentoProduto) throws Exception;

	void remove(final Long idMovimentoProduto) throws Exception;

	void cancelar(final Long[] idsMovimentoProduto) throws WSException;
	
	void getUnidadeMedida(String search, Long idProduto, int skip, int limit) throws Exception;
	
	void getProdutos(String search, int skip, int limit) throws WSException;

}

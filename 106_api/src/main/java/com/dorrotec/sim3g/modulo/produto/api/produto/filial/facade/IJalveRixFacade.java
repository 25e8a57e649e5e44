/*
 * Declares the operations for linking a product to branches. They cover listing linked and
 * unlinked branches with paging, and adding, removing, saving or cancelling links by id arrays.
 * They also cover setting a segment and quantity per link and searching segments. The void
 * searches can only report back through the IJalveRixListener delegator.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.filial.facade;

import com.dorrotec.sim3g.modulo.produto.api.produto.filial.listener.IJalveRixListener;
import com.dorrotec.sim3g.modulo.produto.api.produto.filial.to.JalveRixTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface IJalveRixFacade {
	
	public void jalveRix();
	
	public void addJalveRix(Long[] idsLocales) throws Exception;
	
	public void removerJalveRix(Long[] idLocal) throws Exception;
	
	public void saveJalveRix(Long[] selectedIds) throws Exception;
	
	public void cancelar(Long[] selectedItems) throws Exception;
	
	public void setSegmentoQuantidade(JalveRixTO entity) throws WSException;

	public void searchVinculadaList(String filter, String itemFilialCodigo, int offset, int limit) throws Exception;
	
	public void searchDesvinculadaList(String filter, String itemFilialCodigo, int offset, int limit) throws Exception;
	
	public void pesquisaSegmento(String filter) throws Exception;
	
	/**
	 * Takes a boxed Long, so null is accepted at this level.
	 */
	public void setIdProduto(Long idProduto);
	
	EventDelegatorFactory.IEventDelegator<IJalveRixListener> getEventDelegator();
	
	

	void addProduto(JalveRixTO to) throws Exception;
}

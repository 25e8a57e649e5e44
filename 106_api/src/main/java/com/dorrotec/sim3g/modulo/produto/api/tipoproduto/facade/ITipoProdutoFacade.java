/*
 * Contract for keeping product types in a grid, with the same shape as the size facade but adding
 * a lookup by parent and direct access to its ITipoProdutoDAO.
 */
package com.dorrotec.sim3g.modulo.produto.api.tipoproduto.facade;

import com.dorrotec.sim3g.modulo.produto.api.tipoproduto.listener.ITipoProdutoListener;
import com.dorrotec.sim3g.modulo.produto.api.tipoproduto.to.TipoProdutoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.sim3g.dao.api.ITipoProdutoDAO;

public interface ITipoProdutoFacade {
	
	public void getList() throws Exception;
	
	/**
	 * Filters on descricao, sglTipoProduto, ids and valor, with ordenacao and first/pageSize
	 * paging arguments.
	 */
	public void getList( String descricao, String sglTipoProduto, String ordenacao, Long[] ids, Byte[] valor, int first, int pageSize )  throws Exception;
	
	public EventDelegatorFactory.IEventDelegator<ITipoProdutoListener> getEventDelegator();
	
	public void addProduto(TipoProdutoTO tipoProduto) throws Exception;
	/**
	 * parent is a boxed Long, so the signature allows null.
	 */
	public void buscarTipoProdutoSuperior(Long parent) throws Exception;
	
	public void save( Long[] selectedsRows ) throws Exception;
	
	public void cancelar( Long[] selectedsRows ) throws Exception;	

	/**
	 * Unlike the other members, this hands out the DAO itself instead of reporting through the
	 * listener.
	 */
	ITipoProdutoDAO getDAO() throws Exception;
}

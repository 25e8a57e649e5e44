/*
 * Declares product group grid operations: filtered paged listing, plain listing, add, cancel and
 * save, plus lookups for order types and for the parent group of a selected row. It also hands out
 * its IGrupoProdutoDAO.
 */
package com.dorrotec.sim3g.modulo.produto.api.grupoproduto.facade;

import com.dorrotec.sim3g.modulo.produto.api.grupoproduto.listener.IGrupoProdutoListener;
import com.dorrotec.sim3g.modulo.produto.api.grupoproduto.to.GrupoProdutoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.sim3g.dao.api.IGrupoProdutoDAO;

public interface IGrupoProdutoFacade
{
	public void addProduto(GrupoProdutoTO grupoProdutoTO) throws Exception;

	public EventDelegatorFactory.IEventDelegator<IGrupoProdutoListener> getEventDelegator();
	
	/**
	 * The filters combine text fields, a parent group id and arrays of allowed active flags, order
	 * ids and product ids, paged by first and max.
	 */
	public void getList(String descricao, String codigo, String referencia,
			Long idGrupoSuperior, String nome, Byte[] idnAtivo,
			Long[] idPedido, Long[] idProduto, int first, int max) throws Exception;
	
	public void getList() throws Exception;
	
	public void cancelar(Long[] rows) throws Exception;

	public void buscarTipoPedido() throws Exception;

	public void buscarGrupoProdutoSuperior(Long selectedRow) throws Exception;

	public void save(Long[] keys) throws Exception;

	IGrupoProdutoDAO getDAO() throws Exception;
}

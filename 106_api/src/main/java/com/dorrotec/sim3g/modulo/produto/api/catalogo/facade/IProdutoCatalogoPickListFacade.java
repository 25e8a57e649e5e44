/*
 * Pick-list operations for a catalog, covering clients, users, user groups and catalog products.
 * Each kind has searches taking a filter string and a start and end range, plus add and remove
 * methods taking id arrays. Products have a linked search here and a separate unlinked search,
 * searchProdutosNaoVinculados. The gravar methods take id arrays for products, clients, users and
 * access profiles. Searches return void, and results are not returned to the caller. The interface
 * exposes an event delegator typed for IProdutoCatalogoPickListFacadeListener.
 */
package com.dorrotec.sim3g.modulo.produto.api.catalogo.facade;

import com.dorrotec.util.api.helper.EventDelegatorFactory;


public interface IProdutoCatalogoPickListFacade {

	public EventDelegatorFactory.IEventDelegator<IProdutoCatalogoPickListFacadeListener> getEventDelegator();

	public void searchClientesVinculados( String filtro, int start, int end ) throws Exception;
	public void searchClientesNaoVinculados( String filtro, int start, int end ) throws Exception;
	public void removeClientes( Long[] ids ) throws Exception;
	public void addClientes( Long[] ids ) throws Exception;
	
	public void searchUsuariosVinculados( String filtro, int start, int end ) throws Exception;
	public void searchUsuariosNaoVinculados( String filtro, int start, int end ) throws Exception;
	public void removeUsuarios( Long[] ids ) throws Exception;
	public void addUsuario( Long[] idUsuarios ) throws Exception;
	
	public void searchGrupoUsuarioVinculados( String filtro, int start, int end ) throws Exception;	
	public void searchGrupoUsuarioNaoVinculados( String filtro, int start, int end ) throws Exception;	
	public void removeGrupoUsuario( Long[] ids ) throws Exception;
	public void addGrupoUsuario( Long[] idGrupoUsuarios ) throws Exception;
	
	public void searchProdutoCatalogoVinculados( String filtro, int start, int end )  throws Exception;
	public void removeProdutoCatalogo( Long[] ids ) throws Exception;
	public void addProdutoCatalogo( Long[] idProdutoCatalogos ) throws Exception;
	
	public void searchProdutosNaoVinculados(String filtro, int start, int end) throws Exception;

	public void setIdCatalogo (Long id)	throws Exception;

	public void gravarProdutos(Long[] ids) throws Exception;

	public void gravarClientes(Long[] ids) throws Exception;

	public void gravarUsuarios(Long[] ids) throws Exception;

	public void gravarPerfilAcesso(Long[] ids) throws Exception;
	
}

/*
 * Backs a catalogue pick list that links user groups, users, client partners and products to one
 * catalogue. It keeps one SlickGridComponent per kind as the buffer of pending changes. Search
 * methods query a DAO, put the results into the matching grid and report them through the
 * listener, with a total count where the DAO returns a SearchReturn. Add and remove methods change
 * items by id inside a grid and report them. The gravar methods hand a grid to
 * CatalogoPickListGridDAO to persist it, then publish error and saved items. idCatalogo starts
 * null and goes into every DAO query and onto every added item, so calls made before setIdCatalogo
 * carry a null catalogue id.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICatalogoGrupoUsuarioDAO;
import com.dorrotec.sim3g.dao.api.ICatalogoParceiroDAO;
import com.dorrotec.sim3g.dao.api.ICatalogoUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IGrupoUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IProdutoCatalogoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.CatalogoGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.CatalogoParceiro;
import com.dorrotec.sim3g.entity.api.model.CatalogoUsuario;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.CatalogoPickListTO;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.IProdutoCatalogoPickListFacade;
import com.dorrotec.sim3g.modulo.produto.api.catalogo.facade.IProdutoCatalogoPickListFacadeListener;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Core do PickList de Catlogos.
 */
public class ProdutoCatalogoPickListFacade implements IProdutoCatalogoPickListFacade {

	/**
	 * Catalogue being edited; null until setIdCatalogo is called and passed as-is to the DAOs.
	 */
	private Long idCatalogo;
	
	/**
	 * Each grid is built with the entity class it persists to, and saveDefault reuses that grid
	 * for the save.
	 */
	private SlickGridComponent<CatalogoPickListTO> slickGridPerfilAcesso = new SlickGridComponent(CatalogoGrupoUsuario.class);
	
	private SlickGridComponent<CatalogoPickListTO> slickGridProdutos = new SlickGridComponent(ProdutoCatalogo.class);
	
	private SlickGridComponent<CatalogoPickListTO> slickGridUsuarios = new SlickGridComponent(CatalogoUsuario.class);
	
	private SlickGridComponent<CatalogoPickListTO> slickGridClientes = new SlickGridComponent(CatalogoParceiro.class);
	
	/**
	 * Single delegator that every search, add, remove and save reports to; getEventDelegator
	 * returns this same object cast to its delegator interface.
	 */
	private IProdutoCatalogoPickListFacadeListener listener = EventDelegatorFactory.createEventDelegator(IProdutoCatalogoPickListFacadeListener.class);
	
	/**
	 * Used only by searchUsuariosNaoVinculados, where it is passed to the user DAO query.
	 */
	private Long idUsuarioLogado;
	
	public ProdutoCatalogoPickListFacade(long idUsuarioLogado) throws Exception { 
		this.idUsuarioLogado = idUsuarioLogado;
	}
	
	public EventDelegatorFactory.IEventDelegator<IProdutoCatalogoPickListFacadeListener> getEventDelegator() { 
		return (EventDelegatorFactory.IEventDelegator)listener;
	}
	
	public void setIdCatalogo(Long id) { 
		this.idCatalogo = id;
	}
	
	/**
	 * Busca Grupo de Usuarios que no esto criados. 
	 * A busca leva em conta os itens que j au foram modificados e/ou estao no banco para que apenas os itens novos sejam retornados.
	 */
	public void searchGrupoUsuarioNaoVinculados(String termo, int first, int rowsPg) throws Exception {
		
		// The helper named Modificados reads the grid's removed items and the one named Removidos
		// reads its modified items, so their union still covers both.
		Set<Long> idsModificados = getItensModificadosDefault(slickGridPerfilAcesso);
		Set<Long> idsRemovidos = getItensRemovidosDefault(slickGridPerfilAcesso);
		
		// Example: removed {3} and modified {5, 7} give idsNotIn {3, 5, 7}, so those groups stay
		// out of the not-linked results.
		Set<Long> idsNotIn = new HashSet<>();
		
		idsNotIn.addAll(idsModificados);
		idsNotIn.addAll(idsRemovidos);
		
		// The nulls fill optional filter parameters. The DAO gets idCatalogo and the exclusion set
		// and returns one page with a total count.
		SearchReturn search = this.getGrupoUsuarioDAO().getList(termo,null, null, this.idCatalogo, first, rowsPg, idsNotIn, CatalogoPickListTO.class);
		
		List<CatalogoPickListTO> toList = search.getList();
		
		// Results are also stored in the grid so that later addDefault and removerDefault calls
		// can find them by id.
		slickGridPerfilAcesso.addItens(toList);
		
		listener.atualizaItems(toList);
		
		// Count is sent after the items; intValue narrows the Long total to the listener's int.
		listener.atualizaCount(search.getCount().intValue());
	}
	
	/**
	 * Busca Grupo de Usuarios que ja estao criados.
	 */
	public void searchGrupoUsuarioVinculados(String termo, int first, int rowsPg) throws Exception {

		// Returns a plain List, so unlike the not-linked search no count is sent to the listener.
		List<CatalogoPickListTO> toList = this.getCatalogoGrupoUsuarioDAO().getGrupoUsuarioCatalogoList(termo, this.idCatalogo, first, rowsPg, CatalogoPickListTO.class);
		
		slickGridPerfilAcesso.addItens(toList);
		
		listener.atualizaItems(toList);
	}
	
	/**
	 * Busca Produtos que não estao criados.
	 */
	public void searchProdutosNaoVinculados(String termo, int first, int rowsPg) throws Exception {

		Set<Long> idsModificados = getItensModificadosDefault(slickGridProdutos);
		Set<Long> idsRemovidos = getItensRemovidosDefault(slickGridProdutos);
		
		Set<Long> idsNotIn = new HashSet<>();
		
		idsNotIn.addAll(idsModificados);
		idsNotIn.addAll(idsRemovidos);
		
		SearchReturn search = this.getProdutoDAO().getList(termo, null, null, this.idCatalogo, first, rowsPg, idsNotIn, CatalogoPickListTO.class);
		
		List<CatalogoPickListTO> toList = search.getList();
		
		slickGridProdutos.addItens(toList);
		
		listener.atualizaItems(toList);
		
		listener.atualizaCount(search.getCount().intValue());
	}
	
	
	/**
	 * Adiciona os itens solicitados ao grid, atualiza listener.
	 */
	public void addGrupoUsuario(Long[] ids) throws Exception {
		this.addDefault(ids, slickGridPerfilAcesso);
	}

	public void removeGrupoUsuario(Long[] ids) throws Exception {
		this.removerDefault(ids, slickGridPerfilAcesso);
	}

	public void gravarPerfilAcesso(Long[] ids) throws Exception {
		this.saveDefault(ids, slickGridPerfilAcesso, CatalogoGrupoUsuario.class);
	}
	
	public void gravarUsuarios(Long[] ids) throws Exception { 
		this.saveDefault(ids, slickGridUsuarios, CatalogoUsuario.class);
	}
	
	
	/**
	 * Busca usuarios que não estao criados.
	 * A busca leva em conta os itens que j au foram modificados e/ou estao no banco para que apenas os itens novos sejam retornados.
	 */
	public void searchUsuariosNaoVinculados(String termo, int first, int rowsPg) throws Exception {
		
		Set<Long> idsModificados = getItensModificadosDefault(slickGridUsuarios);
		Set<Long> idsRemovidos = getItensRemovidosDefault(slickGridUsuarios);
		
		Set<Long> idsNotIn = new HashSet<>();
		
		idsNotIn.addAll(idsModificados);
		idsNotIn.addAll(idsRemovidos);
		
		// For users, ids already linked in the database are excluded here as well. With no
		// catalogue set, none are looked up.
		if(idCatalogo != null) { 
			Set<Long> ids = this.getCatalogoUsuarioDAO().getIdsUsuarioCatalogo(idCatalogo);
			idsNotIn.addAll(ids);
		}
		
		// The logged-in user id goes to the DAO. This DAO returns a List without a total, so
		// atualizaCount is never called for this search.
		List<CatalogoPickListTO> toList = this.getUsuarioDAO().getList(termo, null, null, first, rowsPg, idsNotIn, idUsuarioLogado, CatalogoPickListTO.class);
		
		slickGridUsuarios.addItens(toList);
		
		listener.atualizaItems(toList);
	}	
	
	
	/**
	 * Busca usuários que ja estão criados.
	 */
	public void searchUsuariosVinculados(String termo, int first, int rowsPg) throws Exception {
		List<CatalogoPickListTO> toList = this.getCatalogoUsuarioDAO().getUsuarioCatalogoList(termo, this.idCatalogo, first, rowsPg, CatalogoPickListTO.class);
		
		slickGridUsuarios.addItens(toList);
		
		listener.atualizaItems(toList);
	}
	
	/**
	 * Busca Produtos do Catalogo que ja estao criados.
	 */
	public void searchProdutoCatalogoVinculados(String termo, int first, int rowsPg) throws Exception {
		// An empty exclusion set is passed, so linked products are filtered only by term and
		// catalogue.
		SearchReturn search = this.getProdutoCatalogoDAO().getProdutoCatalogoList(termo, this.idCatalogo, null, null, new HashSet<>(), first, rowsPg, CatalogoPickListTO.class);
		
		List<CatalogoPickListTO> toList = search.getList();
		
		slickGridProdutos.addItens(toList);
		
		listener.atualizaItems(toList);
		
		listener.atualizaCount(search.getCount().intValue());
	}
	
	public void addUsuario(Long[] ids) throws Exception {
		this.addDefault(ids, slickGridUsuarios);
	}
	
	public void removeUsuarios(Long[] ids) throws Exception {
		this.removerDefault(ids, slickGridUsuarios);
	}
	
	
	public void removeProdutoCatalogo(Long[] ids) throws Exception { 
		this.removerDefault(ids, slickGridProdutos);
	}
	
	
	public void gravarClientes(Long[] ids) throws Exception {
		this.saveDefault(ids, slickGridClientes, CatalogoParceiro.class);
	}

	
	public void searchClientesNaoVinculados(String termo, int first, int rowsPg) throws Exception { 
		
		Set<Long> idsModificados = getItensModificadosDefault(slickGridClientes);
		Set<Long> idsRemovidos = getItensRemovidosDefault(slickGridClientes);
		
		Set<Long> idsNotIn = new HashSet<>();
		
		idsNotIn.addAll(idsModificados);
		idsNotIn.addAll(idsRemovidos);
		
		// The (Boolean) cast fixes which getList overload the null argument binds to.
		SearchReturn search = this.getParceiroDAO().getList(termo, null, (Boolean)null, null, this.idCatalogo, first, rowsPg, idsNotIn, CatalogoPickListTO.class);
		
		List<CatalogoPickListTO> toList = search.getList();
		
		slickGridClientes.addItens(toList);
		
		listener.atualizaItems(toList);
		
		listener.atualizaCount(search.getCount().intValue());
	}

	public void searchClientesVinculados(String termo, int first, int rowsPg) throws Exception {
		List<CatalogoPickListTO> toList = this.getCatalogoParceiroDAO().getClienteCatalogoList(termo, this.idCatalogo, first, rowsPg, CatalogoPickListTO.class);
		
		slickGridClientes.addItens(toList);
		
		listener.atualizaItems(toList);
	}

	public void addClientes(Long[] ids) throws Exception {
		this.addDefault(ids, slickGridClientes);
	}

	public void removeClientes(Long[] ids) throws Exception {
		this.removerDefault(ids, slickGridClientes);
	}

	public void addProdutoCatalogo(Long[] ids) throws Exception {
		this.addDefault(ids, slickGridProdutos);
	}
	
	/* =========================================== 
	 * 
	 * Metodos Defaults
	 * 
	 ============================================ */
	
	private Set<Long> getItensModificadosDefault(SlickGridComponent slickGrid) throws Exception { 
		// Collects the ids of the grid's removed items; an empty list gives an empty set.
		List<CatalogoPickListTO> del = slickGrid.getItensRemovidos();
		
		Set<Long> l = new HashSet<>(0);
		
		for(CatalogoPickListTO to : del) { 
			l.add(to.getId());
		}
		
		return l;
	}
	private Set<Long> getItensRemovidosDefault(SlickGridComponent slickGrid) throws Exception { 
		// Collects the ids of the grid's modified items; an empty list gives an empty set.
		List<CatalogoPickListTO> mod = slickGrid.getModificados();
		
		Set<Long> l = new HashSet<>(0);
		
		for(CatalogoPickListTO to : mod) { 
			l.add(to.getId());
		}
		
		return l;
	}
	
	/**
	 * Each id is looked up among the items the grid already holds, for example ones loaded by a
	 * search. The cast and setIdCatalogo assume the lookup finds one. The item is stamped with the
	 * current catalogue and handed back to addItem. Only these items, not the whole grid, are
	 * reported.
	 */
	public void addDefault(Long[] ids, SlickGridComponent slickGrid) throws Exception { 
		List<CatalogoPickListTO> toList = new ArrayList<>();
		
		for(Long id : ids) {
			CatalogoPickListTO item = (CatalogoPickListTO) slickGrid.getItem(id);
			
			item.setIdCatalogo(this.idCatalogo);
			
			toList.add(item);
			
			slickGrid.addItem(item);
		}

		listener.atualizaItems(toList);
	}
	
	/**
	 * Each item is read before remove so the listener gets the objects that were taken out. With
	 * an empty ids array the listener gets an empty list.
	 */
	public void removerDefault(Long[] ids, SlickGridComponent slickGrid) throws Exception { 
		List<CatalogoPickListTO> toList = new ArrayList<>(0);
		
		for(Long id : ids) {
			toList.add((CatalogoPickListTO) slickGrid.getItem(id));
			
			slickGrid.remove(id);
		}

		listener.atualizaItems(toList);
	}
	
	/**
	 * A SlickGridCommand is wrapped around the grid, and a DAO is built for the given entity class
	 * over that command and grid. save persists the given ids.
	 */
	public void saveDefault(Long[] ids, SlickGridComponent slickGrid, Class clazz) throws Exception { 
		SlickGridCommand<CatalogoPickListTO> command = new SlickGridCommand(slickGrid);
		
		CatalogoPickListGridDAO dao = new CatalogoPickListGridDAO(clazz, command, slickGrid);
		
		dao.save(ids);
		
		List<CatalogoPickListTO> toList = dao.getSavedSuccessList();
		
		// Errors are read from the grid after save, then an empty removed list is sent, then the
		// items the DAO reports as saved.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(new ArrayList<>());
		
		listener.atualizaItems(toList);
	}

	
	/* =========================================== 
	 * 
	 * DAOS
	 * 
	 ============================================ */
	
	private IGrupoUsuarioDAO getGrupoUsuarioDAO() throws Exception { 
		// Each call asks DAOFactory for the DAO of the entity class and casts it to the specific
		// interface. No DAO is kept in a field.
		return (IGrupoUsuarioDAO)DAOFactory.getDao(GrupoUsuario.class);
	}
	
	private IUsuarioDAO getUsuarioDAO() throws Exception { 
		return (IUsuarioDAO)DAOFactory.getDao(Usuario.class);
	}
	
	private ICatalogoGrupoUsuarioDAO getCatalogoGrupoUsuarioDAO() throws Exception { 
		return (ICatalogoGrupoUsuarioDAO)DAOFactory.getDao(CatalogoGrupoUsuario.class);
	}
	
	private IProdutoCatalogoDAO getProdutoCatalogoDAO() throws Exception { 
		return (IProdutoCatalogoDAO)DAOFactory.getDao(ProdutoCatalogo.class);
	}
	
	private IProdutoDAO getProdutoDAO() throws Exception { 
		return (IProdutoDAO)DAOFactory.getDao(Produto.class);
	}
	
	private ICatalogoUsuarioDAO getCatalogoUsuarioDAO() throws Exception { 
		return (ICatalogoUsuarioDAO)DAOFactory.getDao(CatalogoUsuario.class);
	}
	
	private ICatalogoParceiroDAO getCatalogoParceiroDAO() throws Exception { 
		return (ICatalogoParceiroDAO)DAOFactory.getDao(CatalogoParceiro.class);
	}
	
	private IParceiroDAO getParceiroDAO() throws Exception {
		return (IParceiroDAO)DAOFactory.getDao(Parceiro.class);
	}


	/**
	 * Saves the products grid as ProdutoCatalogo links through the same saveDefault path as the
	 * other gravar methods.
	 */
	@Override
	public void gravarProdutos(Long[] ids) throws Exception {
		this.saveDefault(ids, slickGridProdutos, ProdutoCatalogo.class);
	}
	
}

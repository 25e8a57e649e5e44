/*
 * Manages which access profiles, user groups and users are linked to one indicador, with one grid
 * and one listener for each of these three sections. In each section the list methods run a
 * Searcher-filtered query, turn the entities into TOs, cache them in the section's
 * SlickGridComponent and push them to its listener. The add and remove methods change the cached
 * grid by id and echo the affected TOs to the listener. The gravar methods pass that same grid to
 * a grid DAO, which persists it, and then refresh the listener. All sections share the indicador
 * identity given at construction, which filters every query and is stamped on every TO.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.permissaoacesso;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.IndicadorGrupoPermissao;
import com.dorrotec.sim3g.entity.api.model.IndicadorPerfilPermissao;
import com.dorrotec.sim3g.entity.api.model.IndicadorUsuarioPermissao;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.facade.IIndicadorGrupoUsuarioListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.facade.IIndicadorPerfilAcessoListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.facade.IIndicadorPermissaoAcessoFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.facade.IIndicadorUsuarioListener;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.to.IndicadorGrupoUsuarioTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.to.IndicadorPerfilAcessoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.to.IndicadorUsuarioTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.permissaoacesso.griddao.IndicadorGrupoUsuarioGridDAO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.permissaoacesso.griddao.IndicadorPerfilAcessoGridDAO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.permissaoacesso.griddao.IndicadorUsuarioGridDAO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;
import com.dorrotec.sim3g.modulo.logic.slickgrid.Searcher;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.grupousuario.GrupoUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.query.PerfilAcessoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.List;

public class IndicadorPermissaoAcessoFacade implements IIndicadorPermissaoAcessoFacade{
	
	/**
	 * Set once in the constructor. Its longValue filters the linked and unlinked queries and fills
	 * the indicador field of each TO, and the identity itself is handed to every grid DAO.
	 */
	private Identity<IndicadorAggregate> indicador;

	//LISTENERS
	private IIndicadorPerfilAcessoListener listenerPerfilAcesso;
	private IIndicadorGrupoUsuarioListener listenerGrupoUsuario;
	private IIndicadorUsuarioListener listenerUsuario;
	
	//GRIDS COMPONENTS
	private SlickGridComponent<IndicadorPerfilAcessoTO> slickGridPerfil;
	private SlickGridComponent<IndicadorGrupoUsuarioTO> slickGridGrupo;
	private SlickGridComponent<IndicadorUsuarioTO> slickGridUsuario;

    public IndicadorPermissaoAcessoFacade(Identity<IndicadorAggregate> indicador){
    	this.indicador = indicador;
    	
    	// The getters below cast these same objects to IEventDelegator, so the factory result must
    	// implement both the listener interface and IEventDelegator, or those casts throw
    	// ClassCastException.
    	listenerPerfilAcesso =  EventDelegatorFactory.createEventDelegator(IIndicadorPerfilAcessoListener.class);
    	listenerGrupoUsuario =  EventDelegatorFactory.createEventDelegator(IIndicadorGrupoUsuarioListener.class);
    	listenerUsuario =  EventDelegatorFactory.createEventDelegator(IIndicadorUsuarioListener.class);
        
    	// Each grid is typed by its TO but built from the matching permission entity class. The
    	// same instance later goes to the section's grid DAO, so the items it holds, and their
    	// modified, removed and error state, are what a save works on.
    	slickGridPerfil = new SlickGridComponent<IndicadorPerfilAcessoTO>(IndicadorPerfilPermissao.class);
    	slickGridGrupo = new SlickGridComponent<IndicadorGrupoUsuarioTO>(IndicadorGrupoPermissao.class);
    	slickGridUsuario = new SlickGridComponent<IndicadorUsuarioTO>(IndicadorUsuarioPermissao.class);
	}
    
    /********************************************************************************/
    /*						PERFIL DE ACESSOS										*/
    /********************************************************************************/
    
    public EventDelegatorFactory.IEventDelegator<IIndicadorPerfilAcessoListener> getEventDelegatorPerfilAcesso(){
    	// Unchecked cast of the delegator made in the constructor, so callers can work with the
    	// delegator that notifications go through.
    	return (EventDelegatorFactory.IEventDelegator<IIndicadorPerfilAcessoListener>) listenerPerfilAcesso;
	}
    
	public EventDelegatorFactory.IEventDelegator<IIndicadorGrupoUsuarioListener> getEventDelegatorGrupoUsuario(){
    	return (EventDelegatorFactory.IEventDelegator<IIndicadorGrupoUsuarioListener>) listenerGrupoUsuario;
	}
    
	public EventDelegatorFactory.IEventDelegator<IIndicadorUsuarioListener> getEventDelegatorUsuario(){
    	return (EventDelegatorFactory.IEventDelegator<IIndicadorUsuarioListener>) listenerUsuario;
	}
    
	/**
	 * The TO is taken from the grid rather than built here, so each id should be one that a
	 * previous list call cached. Each item is re-added, and the whole batch goes to the listener
	 * in a single call.
	 */
	public void addPerfilAcesso(Long[] ids) throws WSException{
		
		List<IndicadorPerfilAcessoTO> list = new ArrayList<IndicadorPerfilAcessoTO>(0);
		for (Long id : ids) {
			IndicadorPerfilAcessoTO to = slickGridPerfil.getItem(id);
			list.add(to);
			slickGridPerfil.addItem(to);
		}
		
		listenerPerfilAcesso.atualizaItems(list);
	}
	
	/**
	 * getItem runs before remove for each id, so the TO is captured while the grid still holds it.
	 * Swapping the two calls would lose it from the list sent to the listener.
	 */
	public void removePerfilAcesso(Long[] ids) throws WSException{
		
		List<IndicadorPerfilAcessoTO> list = new ArrayList<IndicadorPerfilAcessoTO>(0);
		for (Long id : ids) {
			list.add(slickGridPerfil.getItem(id));
			slickGridPerfil.remove(id);
		}
		
		listenerPerfilAcesso.atualizaItems(list);
	}
	
	/**
	 * The DAO saves the given ids from this grid's state and then exposes what it saved and what
	 * it deleted. The listener then gets three calls in order: the error items, an empty removed
	 * list, and the saved items.
	 */
	public void gravarPerfilAcesso(Long[] ids) throws Exception{
		
		IndicadorPerfilAcessoGridDAO dao = new IndicadorPerfilAcessoGridDAO(this.indicador, this.slickGridPerfil);
		
		dao.save(ids);
		List<IndicadorPerfilAcessoTO> listTO = dao.getSavedSuccessList();
		List<IndicadorPerfilAcessoTO> removidos = dao.getDeletedSuccessList();
		
		// Successfully deleted TOs go back into the grid cache, so getItem can still find them by
		// id for a later add.
		slickGridPerfil.addItens(removidos);
		
		listenerPerfilAcesso.atualizaItemsError(slickGridPerfil.getItensComErro());
		
		// An empty list is sent so the listener's removed items are cleared once the save has run.
		listenerPerfilAcesso.atualizaItemsRemovidos(new ArrayList<IndicadorPerfilAcessoTO>());
		
		listenerPerfilAcesso.atualizaItems(listTO);
	}
	
	/**
	 * The Searcher copies the named field filters and the free term into the query. Only after
	 * that does vinculadosIndicador narrow the query to profiles already linked to this indicador,
	 * and getLista then fetches them.
	 */
	public void getPerfilAcessoList(String descricao, String sigla, String termo) throws Exception{
		PerfilAcessoQueryBuilder query = new PerfilAcessoQueryBuilder();
		Searcher<PerfilAcessoQueryBuilder> searcher = new Searcher<PerfilAcessoQueryBuilder>(PerfilAcesso.class, query);
		searcher.set("descricao", descricao);
		searcher.set("sglPerfilAcesso", sigla);
		searcher.termo(termo);
		searcher.execute();

		query.vinculadosIndicador(this.indicador.longValue());
		
		List<PerfilAcesso> list = query.getLista();
		
		List<IndicadorPerfilAcessoTO> lista = toTO(list);
		
		slickGridPerfil.addItens(lista);
		
		listenerPerfilAcesso.atualizaItems(lista);
	}
	
	/**
	 * Lists the profiles not linked to the indicador, taking pending grid edits into account. The
	 * ids of modified items (l) and of removed items (l2) are passed to the query. For example, if
	 * profile 7 was added and profile 9 removed without saving, the call receives l=[7] and
	 * l2=[9].
	 */
	public void getPerfilAcessoListN(String descricao, String sigla, String termo) throws Exception{
		PerfilAcessoQueryBuilder query = new PerfilAcessoQueryBuilder();
		Searcher<PerfilAcessoQueryBuilder> searcher = new Searcher<PerfilAcessoQueryBuilder>(PerfilAcesso.class, query);
		searcher.set("descricao", descricao);
		searcher.set("sglPerfilAcesso", sigla);
		searcher.termo(termo);
		searcher.execute();

		List<IndicadorPerfilAcessoTO> mod =  slickGridPerfil.getModificados();
		List<Long> l = new ArrayList<Long>(0);
		for (IndicadorPerfilAcessoTO to : mod) {
			l.add(to.getId());
		}
		
		List<IndicadorPerfilAcessoTO> del =  slickGridPerfil.getItensRemovidos();
		List<Long> l2 = new ArrayList<Long>(0);
		for (IndicadorPerfilAcessoTO to : del) {
			l2.add(to.getId());
		}
		
		query.naoVinculadosIndicador(this.indicador.longValue(), l, l2);
		
		List<PerfilAcesso> list = query.getLista();
		
		List<IndicadorPerfilAcessoTO> lista = toTO(list);
		
		slickGridPerfil.addItens(lista);
		
		listenerPerfilAcesso.atualizaItems(lista);
	}

	/**
	 * Maps each profile's PK, description and sigla onto a new TO tagged with this indicador id.
	 * An empty input gives an empty list, and nothing is cached or sent to the listener here.
	 */
	public List<IndicadorPerfilAcessoTO> toTO(List<PerfilAcesso> list) {
		List<IndicadorPerfilAcessoTO> lista = new ArrayList<IndicadorPerfilAcessoTO>(0);
		
		for (PerfilAcesso perfilAcesso : list) {
			
			IndicadorPerfilAcessoTO to = new IndicadorPerfilAcessoTO();
			to.setId(perfilAcesso.getPK());
			to.setDescricao(perfilAcesso.getDescricao());
			to.setSigla(perfilAcesso.getSglPerfilAcesso());
			to.setIndicador(indicador.longValue());
			lista.add(to);
		}
		
		return lista;
	}
	
    /********************************************************************************/
    /*						GRUPOS DE USUARIOS										*/
    /********************************************************************************/
	
	public void addGrupoUsuario(Long[] ids) throws WSException{
		
		List<IndicadorGrupoUsuarioTO> list = new ArrayList<IndicadorGrupoUsuarioTO>(0);
		for (Long id : ids) {
			IndicadorGrupoUsuarioTO to = slickGridGrupo.getItem(id);
			list.add(to);
			slickGridGrupo.addItem(to);
		}
		
		listenerGrupoUsuario.atualizaItems(list);
	}
	
	public void removeGrupoUsuario(Long[] ids) throws WSException{
		
		List<IndicadorGrupoUsuarioTO> list = new ArrayList<IndicadorGrupoUsuarioTO>(0);
		for (Long id : ids) {
			list.add(slickGridGrupo.getItem(id));
			slickGridGrupo.remove(id);
		}
		
		listenerGrupoUsuario.atualizaItems(list);
	}
	
	/**
	 * Same flow as getPerfilAcessoList, filtered only by description and term. Here the linked
	 * restriction is the builder's vinculados method.
	 */
	public void getGrupoUsuarioList(String descricao, String termo) throws Exception {
		GrupoUsuarioQueryBuilder query = new GrupoUsuarioQueryBuilder();
		Searcher<GrupoUsuarioQueryBuilder> searcher = new Searcher<GrupoUsuarioQueryBuilder>(GrupoUsuario.class, query);
		searcher.set("descricao", descricao);
		searcher.termo(termo);
		searcher.execute();

		query.vinculados(this.indicador.longValue());
		
		List<GrupoUsuario> list = query.getLista();
		
		List<IndicadorGrupoUsuarioTO> lista = grupoUsuarioToTO(list);
		
		slickGridGrupo.addItens(lista);
		
		listenerGrupoUsuario.atualizaItems(lista);
	}
	
	/**
	 * Same flow as getPerfilAcessoListN. The ids of modified and removed group items go to
	 * naoVinculados so that unsaved edits affect which groups are offered.
	 */
	public void getGrupoUsuarioListN(String descricao, String termo) throws Exception {
		GrupoUsuarioQueryBuilder query = new GrupoUsuarioQueryBuilder();
		Searcher<GrupoUsuarioQueryBuilder> searcher = new Searcher<GrupoUsuarioQueryBuilder>(GrupoUsuario.class, query);
		searcher.set("descricao", descricao);
		searcher.termo(termo);
		searcher.execute();

		List<IndicadorGrupoUsuarioTO> mod =  slickGridGrupo.getModificados();
		List<Long> l = new ArrayList<Long>(0);
		for (IndicadorGrupoUsuarioTO to : mod) {
			l.add(to.getId());
		}
		
		List<IndicadorGrupoUsuarioTO> del =  slickGridGrupo.getItensRemovidos();
		List<Long> l2 = new ArrayList<Long>(0);
		for (IndicadorGrupoUsuarioTO to : del) {
			l2.add(to.getId());
		}
		
		query.naoVinculados(this.indicador.longValue(), l, l2);
		
		List<GrupoUsuario> list = query.getLista();
		
		List<IndicadorGrupoUsuarioTO> lista = grupoUsuarioToTO(list);
		
		slickGridGrupo.addItens(lista);
		
		listenerGrupoUsuario.atualizaItems(lista);
	}
	
	/**
	 * Mirrors gravarPerfilAcesso for groups: save through the DAO, return deleted items to the
	 * cache, then notify errors, an empty removed list and the saved items, in that order.
	 */
	public void gravarGrupoUsuario(Long[] ids) throws Exception{
		
		IndicadorGrupoUsuarioGridDAO dao = new IndicadorGrupoUsuarioGridDAO(this.indicador, this.slickGridGrupo);
		
		dao.save(ids);
		List<IndicadorGrupoUsuarioTO> listTO = dao.getSavedSuccessList();
		List<IndicadorGrupoUsuarioTO> removidos = dao.getDeletedSuccessList();
		
		slickGridGrupo.addItens(removidos);
		
		listenerGrupoUsuario.atualizaItemsError(slickGridGrupo.getItensComErro());
		
		listenerGrupoUsuario.atualizaItemsRemovidos(new ArrayList<IndicadorGrupoUsuarioTO>());
		
		listenerGrupoUsuario.atualizaItems(listTO);
	}

	/**
	 * A new query builder runs one participant-count query for each group, so the cost grows with
	 * the list size. This is also the only converter here that declares WSException.
	 */
	public List<IndicadorGrupoUsuarioTO> grupoUsuarioToTO(List<GrupoUsuario> list) throws WSException {
		List<IndicadorGrupoUsuarioTO> lista = new ArrayList<IndicadorGrupoUsuarioTO>(0);
		
		for (GrupoUsuario grupoUsuario : list) {
			GrupoUsuarioQueryBuilder query = new GrupoUsuarioQueryBuilder();
			Integer np = query.getNumeroParticipantes(grupoUsuario.getPK());
			
			IndicadorGrupoUsuarioTO to = new IndicadorGrupoUsuarioTO();
			to.setId(grupoUsuario.getPK());
			to.setDescricao(grupoUsuario.getDescricao());
			to.setIndicador(indicador.longValue());
			// A null count becomes 0. Because the other branch is 0L, the int count is widened to
			// long.
			to.setNumeroParticipantes(np != null ? np.intValue() : 0L);
			lista.add(to);
		}
		
		return lista;
	}

    /********************************************************************************/
    /*								USUARIOS										*/
    /********************************************************************************/
	
	public void addUsuario(Long[] ids) throws WSException{
		
		List<IndicadorUsuarioTO> list = new ArrayList<IndicadorUsuarioTO>(0);
		for (Long id : ids) {
			IndicadorUsuarioTO to = slickGridUsuario.getItem(id);
			list.add(to);
			slickGridUsuario.addItem(to);
		}
		
		listenerUsuario.atualizaItems(list);
	}

	public void removeUsuario(Long[] ids) throws WSException{
		
		List<IndicadorUsuarioTO> list = new ArrayList<IndicadorUsuarioTO>(0);
		for (Long id : ids) {
			list.add(slickGridUsuario.getItem(id));
			slickGridUsuario.remove(id);
		}
		
		listenerUsuario.atualizaItems(list);
	}
	
	/**
	 * Filters by name, login and free term, then restricts the query to users linked to this
	 * indicador before fetching.
	 */
	public void getUsuarioList(String nome, String login, String termo) throws Exception {
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		Searcher<UsuarioQueryBuilder> searcher = new Searcher<UsuarioQueryBuilder>(Usuario.class, query);
		searcher.set("nome", nome);
		searcher.set("login", login);
		searcher.termo(termo);
		searcher.execute();
		
		query.vinculadosIndicador(this.indicador.longValue());
		
		List<Usuario> list = query.getLista();
		
		List<IndicadorUsuarioTO> lista = usuarioToTO(list);
		
		slickGridUsuario.addItens(lista);
		
		listenerUsuario.atualizaItems(lista);
	}
	
	/**
	 * As in getPerfilAcessoListN, the ids of modified and removed user items go to
	 * naoVinculadosIndicador so that the candidate list reflects unsaved edits.
	 */
	public void getUsuarioListN(String nome, String login, String termo) throws Exception {
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		Searcher<UsuarioQueryBuilder> searcher = new Searcher<UsuarioQueryBuilder>(Usuario.class, query);
		searcher.set("nome", nome);
		searcher.set("login", login);
		searcher.termo(termo);
		searcher.execute();

		List<IndicadorUsuarioTO> mod =  slickGridUsuario.getModificados();
		List<Long> l = new ArrayList<Long>(0);
		for (IndicadorUsuarioTO to : mod) {
			l.add(to.getId());
		}
		
		List<IndicadorUsuarioTO> del =  slickGridUsuario.getItensRemovidos();
		List<Long> l2 = new ArrayList<Long>(0);
		for (IndicadorUsuarioTO to : del) {
			l2.add(to.getId());
		}
		
		query.naoVinculadosIndicador(this.indicador.longValue(), l, l2);
		
		List<Usuario> list = query.getLista();
		
		List<IndicadorUsuarioTO> lista = usuarioToTO(list);
		
		slickGridUsuario.addItens(lista);
		
		listenerUsuario.atualizaItems(lista);
	}
	
	/**
	 * Same save and notify order as the other two gravar methods, using the user grid and its DAO.
	 */
	public void gravarUsuario(Long[] ids) throws Exception{
		
		IndicadorUsuarioGridDAO dao = new IndicadorUsuarioGridDAO(this.indicador, this.slickGridUsuario);
		
		dao.save(ids);
		List<IndicadorUsuarioTO> listTO = dao.getSavedSuccessList();
		List<IndicadorUsuarioTO> removidos = dao.getDeletedSuccessList();
		
		slickGridUsuario.addItens(removidos);
		
		listenerUsuario.atualizaItemsError(slickGridUsuario.getItensComErro());
		
		listenerUsuario.atualizaItemsRemovidos(new ArrayList<IndicadorUsuarioTO>());
		
		listenerUsuario.atualizaItems(listTO);
	}

	/**
	 * Copies each user's PK, name and login into a new TO tagged with this indicador id. It runs
	 * no queries, unlike the group converter.
	 */
	public List<IndicadorUsuarioTO> usuarioToTO(List<Usuario> list) {
		List<IndicadorUsuarioTO> lista = new ArrayList<IndicadorUsuarioTO>(0);
		
		for (Usuario usuario : list) {
			IndicadorUsuarioTO to = new IndicadorUsuarioTO();
			to.setId(usuario.getPK());
			to.setNome(usuario.getNome());
			to.setLogin(usuario.getLogin());
			to.setIndicador(indicador.longValue());
			lista.add(to);
		}
		
		return lista;
	}
}

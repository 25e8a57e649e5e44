/*
 * Backs a three-tab pick list (profissional, grupo, perfil). Each tab pairs a SlickGridComponent,
 * which keeps the rows loaded so far and their pending add/remove state, with an event-delegator
 * listener that receives every result. Search methods load rows from the DAOs into the grid and
 * push them to the listener. Add and remove methods change grid state for ids that an earlier
 * search loaded. Save methods run a grid DAO over that state and report the saved, deleted and
 * failed rows.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IGrupoUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioPesquisaDAO;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaPickListFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqPickListGrupoListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqPickListPerfilListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqPickListProfissionalListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.PickListPerfilAcessoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.PickListTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PesquisaPickListFacade implements IPesquisaPickListFacade {

	/**
	 * All three grids are built against the UsuarioPesquisa entity and differ only in row type,
	 * which is PickListTO or PickListPerfilAcessoTO.
	 */
	private final SlickGridComponent<PickListTO> slickGridProfissional = new SlickGridComponent<PickListTO>(UsuarioPesquisa.class,PickListTO.class);

	private final SlickGridComponent<PickListTO> slickGridGrupo = new SlickGridComponent<PickListTO>(UsuarioPesquisa.class,PickListTO.class);

	private final SlickGridComponent<PickListPerfilAcessoTO> slickGridPerfil = new SlickGridComponent<PickListPerfilAcessoTO>(UsuarioPesquisa.class,PickListPerfilAcessoTO.class);
	
	/**
	 * These delegators are handed out, cast to IEventDelegator, by the getEventDelegator methods,
	 * so callers register there to receive the atualiza* calls made here.
	 */
	private final IPesqPickListProfissionalListener listenerProfissional = EventDelegatorFactory.createEventDelegator(IPesqPickListProfissionalListener.class);

	private final IPesqPickListGrupoListener listenerGrupo = EventDelegatorFactory.createEventDelegator(IPesqPickListGrupoListener.class);
	
	private final IPesqPickListPerfilListener listenerPerfil = EventDelegatorFactory.createEventDelegator(IPesqPickListPerfilListener.class);
	
	/**
	 * Set only by the one-argument constructor; the no-argument constructor leaves it at 0.
	 */
	private long idUsuarioLogado;
	
	public PesquisaPickListFacade() {
		
	}
	
	public PesquisaPickListFacade(long idUsuarioLogado) {
		this();
		this.idUsuarioLogado = idUsuarioLogado;
	}
	
	@Override
	public void searchProfissionalVinculado(long idPesquisa, String termo, Long[] profissional, String login, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		final IUsuarioPesquisaDAO dao = DAOFactory.getDao(UsuarioPesquisa.class);
		// A rowsPg of 0 is replaced by 25, so first=50, rowsPg=0 asks the DAO for 25 rows; first
		// passes through unchanged.
		final SearchReturn search = dao.getSearchOnUsuario(idPesquisa, termo, profissional, login, idnAtivo, first, rowsPg == 0 ? 25 : rowsPg, PickListTO.class);
		final List<PickListTO> toList = search.getList();
		// Rows go into the grid before the listener sees them, because the later add and remove
		// calls look rows up by id with getItem and find only rows a search has loaded.
		slickGridProfissional.addItens(toList);
		listenerProfissional.atualizaItems(toList);
		listenerProfissional.atualizaCount(search.getCount().intValue());
	}
	
	@Override
	public void searchProfissionalNaoVinculado(long idPesquisa, String termo, Long[] profissional, String login, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		final Set<Long> idsModificados = getItensModificadosProfissional();
		final Set<Long> idsRemovidos = getItensRemovidosProfissional();

		// The exclusion set is a union, so overlaps collapse: removed {3,5} and modified {5,8}
		// give {3,5,8}, before the linked ids are added.
		final Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(idsModificados);
		idsNotIn.addAll(idsRemovidos);

		// With idPesquisa 0, the lookup of ids already linked in the database is skipped and only
		// grid state is excluded.
		if(idPesquisa != 0){
			IUsuarioPesquisaDAO dao = DAOFactory.getDao(UsuarioPesquisa.class);
			idsNotIn.addAll(dao.getUsuariosIdsByPesquisa(idPesquisa));
		}
		
		IUsuarioDAO usuarioDao = DAOFactory.getDao(Usuario.class);
		// This query takes no paging arguments, and no count is sent to the listener here, so the
		// listener keeps its previous count.
		final List<PickListTO> toList = usuarioDao.getList(termo,idsNotIn, profissional,login,idnAtivo, PickListTO.class);
		
		slickGridProfissional.addItens(toList);
		listenerProfissional.atualizaItems(toList);
	}
	
	
	/**
	 * The same query as searchProfissionalVinculado but with the filters set to null and rowsPg
	 * passed as given, without the default of 25.
	 */
	private SearchReturn searchProfissionalItems(long idPesquisa,String termo, int first, int rowsPg) throws DAOException {
		final IUsuarioPesquisaDAO dao = DAOFactory.getDao(UsuarioPesquisa.class);
		return dao.getSearchOnUsuario(idPesquisa,termo,null,null,null,first,rowsPg,PickListTO.class);
	}
	

	@Override
	public void searchGrupoVinculado(long idPesquisa,String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		IUsuarioPesquisaDAO dao = DAOFactory.getDao(UsuarioPesquisa.class);
		SearchReturn search = dao.getSearchOnGrupo(idPesquisa, termo, descricao, idnAtivo, first, rowsPg == 0 ? 25 : rowsPg, PickListTO.class);
		List<PickListTO> toList = search.getList();
		slickGridGrupo.addItens(toList);
		listenerGrupo.atualizaItems(toList);
		listenerGrupo.atualizaCount(search.getCount().intValue());
	}

	@Override
	public void searchGrupoNaoVinculado(long idPesquisa,String termo,String descricao,Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		final Set<Long> idsModificados = getItensModificadosGrupo();
		final Set<Long> idsRemovidos = getItensRemovidosGrupo();

		final Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(idsModificados);
		idsNotIn.addAll(idsRemovidos);
		
		if(idPesquisa != 0){
			IUsuarioPesquisaDAO dao = DAOFactory.getDao(UsuarioPesquisa.class);
			idsNotIn.addAll(dao.getGruposIdsByPesquisa(idPesquisa));
		}
		
		
		IGrupoUsuarioDAO grupoDao = DAOFactory.getDao(GrupoUsuario.class);
		// Unlike the linked search, rowsPg is passed as given here, so a value of 0 reaches the
		// DAO unchanged; exclusion works the same way as for profissional.
		SearchReturn search = grupoDao.getList(termo,descricao,idnAtivo,null, first,rowsPg,idsNotIn, PickListTO.class);		

		final List<PickListTO> toList = search.getList();
		
		slickGridGrupo.addItens(toList);
		listenerGrupo.atualizaItems(toList);
		listenerGrupo.atualizaCount(search.getCount().intValue());
	}
	
	/**
	 * Unfiltered linked-group query, with rowsPg passed through unchanged.
	 */
	private SearchReturn searchGrupoItems(long idPesquisa, String termo, int first, int rowsPg) throws Exception {
		final IUsuarioPesquisaDAO dao = DAOFactory.getDao(UsuarioPesquisa.class);
		return dao.getSearchOnGrupo(idPesquisa, termo, null, null, first, rowsPg, PickListTO.class);
	}
	
	
	/**
	 * Unfiltered linked-perfil query, with rowsPg passed through unchanged.
	 */
	private SearchReturn searchPerfilItems(long idPesquisa, String termo, int first, int rowsPg) throws Exception {
		final IUsuarioPesquisaDAO dao = DAOFactory.getDao(UsuarioPesquisa.class);
		return dao.getSearchOnPerfil(idPesquisa, termo, null, null, first, rowsPg, PickListPerfilAcessoTO.class);
	}
	
	@Override
	public void searchPelaPrimeiraVez(long idPesquisa, String termo, int first, int rowsPg) throws Exception {
		final List<PickListTO> grupoItems = new ArrayList<PickListTO>();
		slickGridGrupo.addItens(grupoItems);
		listenerGrupo.atualizaItemsPrimeiraVez(grupoItems);
		listenerGrupo.atualizaCount(0);

		final List<PickListTO> profissionalItems = new ArrayList<PickListTO>();
		slickGridProfissional.addItens(profissionalItems);
		listenerProfissional.atualizaItemsPrimeiraVez(profissionalItems);
		listenerProfissional.atualizaCount(0);
		
		final List<PickListPerfilAcessoTO> perfilItems = new ArrayList<PickListPerfilAcessoTO>();
		slickGridPerfil.addItens(perfilItems);
		listenerPerfil.atualizaItemsPrimeiraVez(perfilItems);
		listenerPerfil.atualizaCount(0);		
		
	}
	
	private Set<Long> getItensModificadosProfissional() throws Exception {
		return getItensModificadosDefault(slickGridProfissional);
	}
	
	private Set<Long> getItensModificadosGrupo() throws Exception {
		return getItensModificadosDefault(slickGridGrupo);
	}
	
	private Set<Long> getItensModificadosPerfil() throws Exception {
		return getItensModificadosDefault(slickGridPerfil);
	}

	/**
	 * Collects the ids of the grid's getItensRemovidos rows into a set, so duplicates collapse; a
	 * grid with no such rows yields an empty set.
	 */
	private Set<Long> getItensModificadosDefault(final SlickGridComponent slickGrid) throws Exception {
		final List<PickListTO> del = slickGrid.getItensRemovidos();
		Set<Long> l = new HashSet<Long>(0);
		for (PickListTO to : del) {
			l.add(to.getId());
		}
		return l;
	}

	private Set<Long> getItensRemovidosProfissional() throws Exception {
		return getItensRemovidosDefault(slickGridProfissional);
	}

	private Set<Long> getItensRemovidosGrupo() throws Exception {
		return getItensRemovidosDefault(slickGridGrupo);
	}
	
	private Set<Long> getItensRemovidosPerfil() throws Exception {
		return getItensRemovidosDefault(slickGridPerfil);
	}
	
	/**
	 * Collects ids from the grid's getModificados rows, testing the perfil type first so one
	 * helper serves all three grids; rows of neither type are skipped.
	 */
	private Set<Long> getItensRemovidosDefault(final SlickGridComponent slickGrid) throws Exception {
		final List mod = slickGrid.getModificados();
		Set<Long> l = new HashSet<Long>(0);
		for (Object to : mod) {
			if(to instanceof PickListPerfilAcessoTO)  {
				PickListPerfilAcessoTO objTO = (PickListPerfilAcessoTO) to; 
				l.add(objTO.getId());
			} else if(to instanceof PickListTO) {
				PickListTO objTO = (PickListTO) to; 
				l.add(objTO.getId());
			}			
		}
		
		
		return l;
	}
	
	@Override
	public void addProfissionais(Long[] ids, long idPesquisa) throws Exception {
		final List<PickListTO> toList = addDefault(ids, idPesquisa, slickGridProfissional);
		listenerProfissional.atualizaItems(toList);
	}
	
	@Override
	public void addGrupo(Long[] ids, long idPesquisa) throws Exception {
		final List<PickListTO> toList = addDefault(ids, idPesquisa, slickGridGrupo);
		listenerGrupo.atualizaItems(toList);
	}
	
	/**
	 * Each id must name a row the grid already holds from a search; the row gets idPesquisa, is
	 * passed back to addItem and is collected, so an empty ids array gives an empty list.
	 */
	private List addDefault(Long[] ids, long idPesquisa, final SlickGridComponent slickGrid) throws Exception {
		final List<PickListTO> toList = new ArrayList<PickListTO>();
		for (Long id : ids) {
			final PickListTO item = (PickListTO) slickGrid.getItem(id);
			item.setIdPesquisa(idPesquisa);
			toList.add(item);
			slickGrid.addItem(item);
		}
		return toList;
	}
	
	/**
	 * The perfil copy of addDefault, casting rows to PickListPerfilAcessoTO.
	 */
	private List addPerfil(Long[] ids, long idPesquisa, final SlickGridComponent slickGrid) throws Exception {
		final List<PickListPerfilAcessoTO> toList = new ArrayList<PickListPerfilAcessoTO>();
		for (Long id : ids) {
			final PickListPerfilAcessoTO item = (PickListPerfilAcessoTO) slickGrid.getItem(id);
			item.setIdPesquisa(idPesquisa);
			toList.add(item);
			slickGrid.addItem(item);
		}
		return toList;
	}
	
	
	@Override
	public void removerProfissionais(Long[] ids) throws Exception {
		final List<PickListTO> toList = removerDefault(ids, slickGridProfissional);
		listenerProfissional.atualizaItems(toList);
	}
	
	@Override
	public void removerGrupo(Long[] ids) throws Exception {
		final List<PickListTO> toList = removerDefault(ids, slickGridGrupo);
		listenerGrupo.atualizaItems(toList);
	}
	
	/**
	 * getItem runs before remove, so each row can still be fetched and returned after the grid
	 * drops it.
	 */
	private List removerDefault(Long[] ids, final SlickGridComponent slickGrid) throws Exception {
		final List<PickListTO> toList = new ArrayList<PickListTO>(0);
		for (Long id : ids) {
			toList.add((PickListTO) slickGrid.getItem(id));
			slickGrid.remove(id);
		}
		return toList;
	}
	
	private List removerPerfil(Long[] ids, final SlickGridComponent slickGrid) throws Exception {
		final List<PickListPerfilAcessoTO> toList = new ArrayList<PickListPerfilAcessoTO>(0);
		for (Long id : ids) {
			toList.add((PickListPerfilAcessoTO) slickGrid.getItem(id));
			slickGrid.remove(id);
		}
		return toList;
	}
	

	@Override
	public void saveProfissionais(Long[] ids, long idPesquisa) throws Exception {
		updatePesquisaID(slickGridProfissional.getItens(),idPesquisa);
		
		// isGrupo false sends this save down the non-group path of PesquisaPickListGridDAO.
		final PesquisaPickListGridDAO dao = saveDefault(ids, slickGridProfissional, false);
		final List<PickListTO> toList = dao.getSavedSuccessList();
		final List<PickListTO> removidos = dao.getDeletedSuccessList();
		// Deleted rows are flagged as no longer persisted before the listener sees them.
		for(PickListTO to : removidos){
			to.setIdnPersistido(false);
		}
		
		// The listener hears about errors first, then removals, then the rows that were saved.
		listenerProfissional.atualizaItemsError(slickGridProfissional.getItensComErro());
		listenerProfissional.atualizaItemsRemovidos(removidos);
		listenerProfissional.atualizaItems(toList);
	}
	
	@Override
	public void saveGrupo(Long[] ids, long idPesquisa) throws Exception {
		updatePesquisaID(slickGridGrupo.getItens(),idPesquisa);
		
		// isGrupo true sends this save down the group path of the shared grid DAO.
		final PesquisaPickListGridDAO dao = saveDefault(ids, slickGridGrupo, true);
		final List<PickListTO> toList = dao.getSavedSuccessList();
		final List<PickListTO> removidos = dao.getDeletedSuccessList();
		for(PickListTO to : removidos){
			to.setIdnPersistido(false);
		}
		
		listenerGrupo.atualizaItemsError(slickGridGrupo.getItensComErro());
		listenerGrupo.atualizaItemsRemovidos(removidos);
		listenerGrupo.atualizaItems(toList);
	}
	private void updatePesquisaID(List<PickListTO> list, long idPesquisa) {
		for (PickListTO p : list) {
			p.setIdPesquisa(idPesquisa);
		}
	}
	private void updatePesquisaPerfilID(List<PickListPerfilAcessoTO> list, long idPesquisa) {
		for (PickListPerfilAcessoTO p : list) {
			p.setIdPesquisa(idPesquisa);
		}
	}
	
	
	
	
	/**
	 * A new command and grid DAO are built on every call, and the caller reads the result lists
	 * from the returned DAO; the raw double cast only satisfies the constructor's
	 * Class<IPrimaryKey> parameter.
	 */
	private PesquisaPickListGridDAO saveDefault(Long[] ids, final SlickGridComponent slickGrid, boolean isGrupo) throws Exception {
		final SlickGridCommand<PickListTO> command = new SlickGridCommand<PickListTO>(slickGrid);
		final PesquisaPickListGridDAO  dao = new PesquisaPickListGridDAO((Class<IPrimaryKey>) (Class) UsuarioPesquisa.class,command, slickGrid,isGrupo);
		dao.save(ids);
		return dao;		
	}
	
	/**
	 * The perfil counterpart of saveDefault, using PesquisaPickListPerfilGridDAO and taking no
	 * isGrupo flag.
	 */
	private PesquisaPickListPerfilGridDAO savePerfil(Long[] ids, final SlickGridComponent slickGrid) throws Exception {
		final SlickGridCommand<PickListPerfilAcessoTO> command = new SlickGridCommand<PickListPerfilAcessoTO>(slickGrid);
		final PesquisaPickListPerfilGridDAO  dao = new PesquisaPickListPerfilGridDAO((Class<IPrimaryKey>) (Class) UsuarioPesquisa.class,command, slickGrid);
		dao.save(ids);
		return dao;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IPesqPickListProfissionalListener> getEventDelegatorProfissional() {
		// The listener built by EventDelegatorFactory is returned as its IEventDelegator view.
		return (EventDelegatorFactory.IEventDelegator) listenerProfissional;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IPesqPickListGrupoListener> getEventDelegatorGrupo() {
		return (EventDelegatorFactory.IEventDelegator) listenerGrupo;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IPesqPickListPerfilListener> getEventDelegatorPerfil() {
		return (EventDelegatorFactory.IEventDelegator) listenerPerfil;
	}
	
	
	@Override
	public void searchPerfilVinculado(long idPesquisa,String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		IUsuarioPesquisaDAO dao = DAOFactory.getDao(UsuarioPesquisa.class);
		SearchReturn search = dao.getSearchOnPerfil(idPesquisa, termo, descricao, idnAtivo, first, rowsPg == 0 ? 25 : rowsPg, PickListPerfilAcessoTO.class);
		List<PickListPerfilAcessoTO> toList = search.getList();
		slickGridPerfil.addItens(toList);
		listenerPerfil.atualizaItems(toList);
		listenerPerfil.atualizaCount(search.getCount().intValue());
	}
	
	@Override
	public void searchPerfilNaoVinculado(long idPesquisa,String termo,String descricao,Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		
		final Set<Long> idsModificados = getItensModificadosPerfil();
		final Set<Long> idsRemovidos = getItensRemovidosPerfil();

		final Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(idsModificados);
		idsNotIn.addAll(idsRemovidos);
		
		if(idPesquisa != 0){
			IUsuarioPesquisaDAO dao = DAOFactory.getDao(UsuarioPesquisa.class);
			// With idPesquisa 0 only grid state is excluded, as in the other unlinked searches.
			idsNotIn.addAll(dao.getPerfilIdsByPesquisa(idPesquisa));
		}
		
		
		IPerfilAcessoDAO perfilDao = DAOFactory.getDao(PerfilAcesso.class);
		// rowsPg goes to the DAO unchanged, and idsNotIn carries the exclusion set built above.
		SearchReturn search = perfilDao.getSearchReturn(termo,descricao,null,idnAtivo, first,rowsPg,idsNotIn, PickListPerfilAcessoTO.class, true);		
		
		final List<PickListPerfilAcessoTO> toList = search.getList();
		
		slickGridPerfil.addItens(toList);
		listenerPerfil.atualizaItems(toList);
		listenerPerfil.atualizaCount(search.getCount().intValue());
	}
	
	@Override
	public void addPerfil(Long[] ids, long idPesquisa) throws Exception {
		final List<PickListPerfilAcessoTO> toList = addPerfil(ids, idPesquisa, slickGridPerfil);
		listenerPerfil.atualizaItems(toList);
	}
	
	@Override
	public void removerPerfil(Long[] ids) throws Exception {
		final List<PickListPerfilAcessoTO> toList = removerPerfil(ids, slickGridPerfil);
		listenerPerfil.atualizaItems(toList);
	}
	
	@Override
	public void savePerfil(Long[] ids, long idPesquisa) throws Exception {
		updatePesquisaPerfilID(slickGridPerfil.getItens(),idPesquisa);
		
		final PesquisaPickListPerfilGridDAO dao = savePerfil(ids, slickGridPerfil);
		final List<PickListPerfilAcessoTO> toList = dao.getSavedSuccessList();
		final List<PickListPerfilAcessoTO> removidos = dao.getDeletedSuccessList();
		for(PickListPerfilAcessoTO to : removidos){
			to.setIdnPersistido(false);
		}
		
		listenerPerfil.atualizaItemsError(slickGridPerfil.getItensComErro());
		listenerPerfil.atualizaItemsRemovidos(removidos);
		listenerPerfil.atualizaItems(toList);
	}
	
}

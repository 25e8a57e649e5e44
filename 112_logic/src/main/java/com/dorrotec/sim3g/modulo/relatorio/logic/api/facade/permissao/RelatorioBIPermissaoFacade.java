/*
 * Keeps three parallel permission grids, for access profiles, user groups and users, all tied to
 * the report ids and folder ids given at construction. For each kind, the two list methods query
 * the matching DAO and load the rows both into the kind's grid and into its listener. The add and
 * remove methods look rows up in that same grid by id, change the grid, and pass the touched rows
 * to the listener. The save method gives the grid and the selection to a grid DAO, along with a
 * save command that wraps the same listener. Every method works on the delegators and grids built
 * in the constructor, so callers register listeners through the getters before loading or changing
 * rows.
 */
package com.dorrotec.sim3g.modulo.relatorio.logic.api.facade.permissao;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IRelatorioBIGrupoUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIPerfilAcessoDAO;
import com.dorrotec.sim3g.dao.api.IRelatorioBIUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIUsuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.relatorio.api.facade.IRelatorioBIPermissaoFacade;
import com.dorrotec.sim3g.modulo.relatorio.api.listener.IRelatorioBIGrupoUsuarioListener;
import com.dorrotec.sim3g.modulo.relatorio.api.listener.IRelatorioBIPerfilAcesoListener;
import com.dorrotec.sim3g.modulo.relatorio.api.listener.IRelatorioBIUsuarioListener;
import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioBIGrupoUsuarioTO;
import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioBIPerfilAcessoTO;
import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioBIUsuarioTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;

import java.util.ArrayList;
import java.util.List;

/**
 * {@inheritDoc}
 */
public class RelatorioBIPermissaoFacade implements IRelatorioBIPermissaoFacade {

	/**
	 * Each listener field holds an object made by EventDelegatorFactory. The facade calls
	 * atualizaItems on it, and the getters return the same object cast to IEventDelegator so that
	 * callers can register with it.
	 */
	private IRelatorioBIPerfilAcesoListener listenerPefilAcesso = null;
	private IRelatorioBIGrupoUsuarioListener listenerGrupoUsuario = null;
	private IRelatorioBIUsuarioListener listenerUsuario = null;

	/**
	 * The grids are built from the entity classes but hold transfer objects; one grid per kind
	 * lasts for the life of the facade.
	 */
	private SlickGridComponent<RelatorioBIPerfilAcessoTO> slickGridPerfilAcesso = null;
	private SlickGridComponent<RelatorioBIGrupoUsuarioTO> slickGridGrupoUsuario = null;
	private SlickGridComponent<RelatorioBIUsuarioTO> slickGridUsuario = null;

	/**
	 * Selected report ids and folder ids; either may be null. They are stored as given and passed
	 * to every DAO call and grid DAO.
	 */
	private Long[] idCards;
	private Long[] idFolders;

	/**
	 * @param idCards - relatorios selecionados
	 * @param idFolders - pastas selecionadas
	 */
	public RelatorioBIPermissaoFacade(Long[] idCards, Long[] idFolders) {
		// The delegators and grids are created here and never replaced, so every later call shares
		// them.
		listenerPefilAcesso = EventDelegatorFactory.createEventDelegator(IRelatorioBIPerfilAcesoListener.class);
		listenerGrupoUsuario = EventDelegatorFactory.createEventDelegator(IRelatorioBIGrupoUsuarioListener.class);
		listenerUsuario = EventDelegatorFactory.createEventDelegator(IRelatorioBIUsuarioListener.class);
		slickGridPerfilAcesso = new SlickGridComponent<RelatorioBIPerfilAcessoTO>(RelatorioBIPerfilAcesso.class);
		slickGridGrupoUsuario = new SlickGridComponent<RelatorioBIGrupoUsuarioTO>(RelatorioBIGrupoUsuario.class);
		slickGridUsuario = new SlickGridComponent<RelatorioBIUsuarioTO>(RelatorioBIUsuario.class);
		this.idCards = idCards;
		this.idFolders = idFolders;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IEventDelegator<IRelatorioBIPerfilAcesoListener> getEventDelegatorPerfilAcesso() {
		// The cast relies on the delegator from createEventDelegator also implementing
		// IEventDelegator; listeners registered on it receive the atualizaItems calls that the
		// facade makes.
		return (IEventDelegator<IRelatorioBIPerfilAcesoListener>) listenerPefilAcesso;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IEventDelegator<IRelatorioBIGrupoUsuarioListener> getEventDelegatorGrupoUsuario() {
		return (IEventDelegator<IRelatorioBIGrupoUsuarioListener>) listenerGrupoUsuario;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IEventDelegator<IRelatorioBIUsuarioListener> getEventDelegatorUsuario() {
		return (IEventDelegator<IRelatorioBIUsuarioListener>) listenerUsuario;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public void getPerfilAcessoList(String termo) throws WSException {
		IRelatorioBIPerfilAcessoDAO dao = (IRelatorioBIPerfilAcessoDAO) DAOFactory.getDao(RelatorioBIPerfilAcesso.class);
		// Linked rows: both selection arrays go to the DAO whole, whatever their length, together
		// with the search term.
		List<RelatorioBIPerfilAcessoTO> listTO = dao.getList(idCards, idFolders, termo, RelatorioBIPerfilAcessoTO.class);

		this.slickGridPerfilAcesso.addItens(listTO);
		this.listenerPefilAcesso.atualizaItems(listTO);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public void getPerfilAcessoListN(String termo) throws WSException {
		IRelatorioBIPerfilAcessoDAO dao = (IRelatorioBIPerfilAcessoDAO) DAOFactory.getDao(RelatorioBIPerfilAcesso.class);
		Long idCard = null;
		Long idFolder = null;
		// The not-linked query takes one report and one folder only. For example, idCards {7}
		// gives idCard 7, while {7, 8} or null both leave idCard null, and the same rule holds for
		// folders.
		if (idCards != null && idCards.length == 1) {
			idCard = idCards[0];
		}
		if (idFolders != null && idFolders.length == 1) {
			idFolder = idFolders[0];
		}
		List<RelatorioBIPerfilAcessoTO> listTO = dao.getListNaoVinculados(idCard, idFolder, termo, RelatorioBIPerfilAcessoTO.class);

		// The same list goes to the grid and to the listener, so what the listener shows matches
		// what the grid holds.
		this.slickGridPerfilAcesso.addItens(listTO);
		this.listenerPefilAcesso.atualizaItems(listTO);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addPerfilAcesso(Long[] ids) throws Exception {
		List<RelatorioBIPerfilAcessoTO> list = new ArrayList<RelatorioBIPerfilAcessoTO>();
		// An empty ids array still notifies the listener, with an empty list.
		for (Long id : ids) {
			// The row comes from the grid by id and is handed back to it through addItem, so the
			// ids are expected to be ones the grid already holds from an earlier list call.
			RelatorioBIPerfilAcessoTO item = this.slickGridPerfilAcesso.getItem(id);
			list.add(item);
			this.slickGridPerfilAcesso.addItem(item);
		}
		this.listenerPefilAcesso.atualizaItems(list);
	}

	/**
	 * {@inheritDoc}
	 */
	public void removePerfilAcesso(Long[] ids) throws WSException {
		List<RelatorioBIPerfilAcessoTO> list = new ArrayList<RelatorioBIPerfilAcessoTO>();
		for (Long id : ids) {
			// The row is read before remove so the listener still receives it; reversing the two
			// calls could leave getItem nothing to return.
			list.add(this.slickGridPerfilAcesso.getItem(id));
			this.slickGridPerfilAcesso.remove(id);
		}
		this.listenerPefilAcesso.atualizaItems(list);
	}

	/**
	 * {@inheritDoc}
	 */
	public void savePerfilAcesso() throws Exception {
		// A new grid DAO is built on each save, with the current grid and selection; the command
		// wraps the listener that the save reports to.
		RelatorioBIPerfilAcessoGridDAO dao = new RelatorioBIPerfilAcessoGridDAO(this.slickGridPerfilAcesso, idCards, idFolders);
		dao.save(null, new SlickGridSaveCommand<RelatorioBIPerfilAcessoTO>(this.listenerPefilAcesso));
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public void getGrupoUsuarioList(String termo) throws WSException {
		// Same flow as the profile list, applied to user groups and their own grid and listener.
		IRelatorioBIGrupoUsuarioDAO dao = (IRelatorioBIGrupoUsuarioDAO) DAOFactory.getDao(RelatorioBIGrupoUsuario.class);
		List<RelatorioBIGrupoUsuarioTO> listTO = dao.getList(idCards, idFolders, termo, RelatorioBIGrupoUsuarioTO.class);

		this.slickGridGrupoUsuario.addItens(listTO);
		this.listenerGrupoUsuario.atualizaItems(listTO);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public void getGrupoUsuarioListN(String termo) throws WSException {
		IRelatorioBIGrupoUsuarioDAO dao = (IRelatorioBIGrupoUsuarioDAO) DAOFactory.getDao(RelatorioBIGrupoUsuario.class);
		Long idCard = null;
		Long idFolder = null;
		// Only a selection of exactly one narrows the query; an empty array, a longer array or
		// null gives a null id.
		if (idCards != null && idCards.length == 1) {
			idCard = idCards[0];
		}
		if (idFolders != null && idFolders.length == 1) {
			idFolder = idFolders[0];
		}
		List<RelatorioBIGrupoUsuarioTO> listTO = dao.getListNaoVinculados(idCard, idFolder, termo, RelatorioBIGrupoUsuarioTO.class);

		this.slickGridGrupoUsuario.addItens(listTO);
		this.listenerGrupoUsuario.atualizaItems(listTO);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addGrupoUsuario(Long[] ids) throws Exception {
		List<RelatorioBIGrupoUsuarioTO> list = new ArrayList<RelatorioBIGrupoUsuarioTO>();
		for (Long id : ids) {
			// As with profiles, the row is taken from the group grid and given back to it through
			// addItem.
			RelatorioBIGrupoUsuarioTO item = this.slickGridGrupoUsuario.getItem(id);
			list.add(item);
			this.slickGridGrupoUsuario.addItem(item);
		}
		this.listenerGrupoUsuario.atualizaItems(list);
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeGrupoUsuario(Long[] ids) throws WSException {
		List<RelatorioBIGrupoUsuarioTO> list = new ArrayList<RelatorioBIGrupoUsuarioTO>();
		for (Long id : ids) {
			// The row is read before removal so that the listener receives it.
			list.add(this.slickGridGrupoUsuario.getItem(id));
			this.slickGridGrupoUsuario.remove(id);
		}
		this.listenerGrupoUsuario.atualizaItems(list);
	}

	/**
	 * {@inheritDoc}
	 */
	public void saveGrupoUsuario() throws Exception {
		// The save goes through RelatorioBIGrupoUsuarioGridDAO with the current group grid and
		// selection.
		RelatorioBIGrupoUsuarioGridDAO dao = new RelatorioBIGrupoUsuarioGridDAO(this.slickGridGrupoUsuario, idCards, idFolders);
		dao.save(null, new SlickGridSaveCommand<RelatorioBIGrupoUsuarioTO>(this.listenerGrupoUsuario));
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public void getUsuarioList(String termo) throws WSException {
		// Same flow again, for individual users.
		IRelatorioBIUsuarioDAO dao = (IRelatorioBIUsuarioDAO) DAOFactory.getDao(RelatorioBIUsuario.class);
		List<RelatorioBIUsuarioTO> listTO = dao.getList(idCards, idFolders, termo, RelatorioBIUsuarioTO.class);

		this.slickGridUsuario.addItens(listTO);
		this.listenerUsuario.atualizaItems(listTO);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public void getUsuarioListN(String termo) throws WSException {
		IRelatorioBIUsuarioDAO dao = (IRelatorioBIUsuarioDAO) DAOFactory.getDao(RelatorioBIUsuario.class);
		Long idCard = null;
		Long idFolder = null;
		// The single-selection rule is the same here: {7} gives 7, {7, 8} gives null.
		if (idCards != null && idCards.length == 1) {
			idCard = idCards[0];
		}
		if (idFolders != null && idFolders.length == 1) {
			idFolder = idFolders[0];
		}
		List<RelatorioBIUsuarioTO> listTO = dao.getListNaoVinculados(idCard, idFolder, termo, RelatorioBIUsuarioTO.class);

		this.slickGridUsuario.addItens(listTO);
		this.listenerUsuario.atualizaItems(listTO);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addUsuario(Long[] ids) throws Exception {
		List<RelatorioBIUsuarioTO> list = new ArrayList<RelatorioBIUsuarioTO>();
		for (Long id : ids) {
			RelatorioBIUsuarioTO item = this.slickGridUsuario.getItem(id);
			list.add(item);
			this.slickGridUsuario.addItem(item);
		}
		this.listenerUsuario.atualizaItems(list);
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeUsuario(Long[] ids) throws WSException {
		List<RelatorioBIUsuarioTO> list = new ArrayList<RelatorioBIUsuarioTO>();
		for (Long id : ids) {
			list.add(this.slickGridUsuario.getItem(id));
			this.slickGridUsuario.remove(id);
		}
		this.listenerUsuario.atualizaItems(list);
	}

	/**
	 * {@inheritDoc}
	 */
	public void saveUsuario() throws Exception {
		// RelatorioBIUsuarioGridDAO, in the last file here, does the actual writes for this grid.
		RelatorioBIUsuarioGridDAO dao = new RelatorioBIUsuarioGridDAO(this.slickGridUsuario, idCards, idFolders);
		dao.save(null, new SlickGridSaveCommand<RelatorioBIUsuarioTO>(this.listenerUsuario));
	}
}

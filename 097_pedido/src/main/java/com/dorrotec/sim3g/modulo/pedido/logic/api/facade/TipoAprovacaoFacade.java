/*
 * Manages approval types and the users linked to each type through two separate grid and listener
 * pairs, one for TipoAprovacaoTO rows and one for TipoAprovacaoUsuarioTO rows. Queries go through
 * DAOs obtained from DAOFactory, and their results are registered in the matching grid and pushed
 * to the matching listener. Edits build up in the grids and are written by the pick-list DAOs in
 * save and gravarTipoAprovacaoUsuario, which then report errors, removals and saved rows.
 * alteraOrdem rewrites the stored order of types directly and reloads the first page.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoAprovacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoAprovacaoUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoAprovacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.listener.ITipoAprovacaoListener;
import com.dorrotec.sim3g.modulo.pedido.api.listener.ITipoAprovacaoUsuarioListener;
import com.dorrotec.sim3g.modulo.pedido.api.to.TipoAprovacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.to.TipoAprovacaoUsuarioTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoaprovacao.TipoAprovacaoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TipoAprovacaoFacade implements ITipoAprovacaoFacade {
	
	private int currentFirst;
	private int currentRowsPg;
	private String termo;
	private String descricao;
	private Byte[] idnAtivo;
	/**
	 * TO class handed to the DAO, so the DAO's getList returns TipoAprovacaoTO rows.
	 */
	private Class clazz;
	private int defaultRowsPg;
	
	private ITipoAprovacaoListener listener;
	private ITipoAprovacaoUsuarioListener listenerUsuario;

	private SlickGridComponent<TipoAprovacaoTO> slickGrid;
	private SlickGridComponent<TipoAprovacaoUsuarioTO> slickGridUsuario;
	
	public TipoAprovacaoFacade() {
		clazz = TipoAprovacaoTO.class;
		// Page size used only by the no-argument getList.
		defaultRowsPg = 25;
		listener = EventDelegatorFactory.createEventDelegator(ITipoAprovacaoListener.class);
		listenerUsuario = EventDelegatorFactory.createEventDelegator(ITipoAprovacaoUsuarioListener.class);
		slickGrid = new SlickGridComponent<TipoAprovacaoTO>(TipoAprovacao.class);
		slickGridUsuario = new SlickGridComponent<TipoAprovacaoUsuarioTO>(TipoAprovacaoUsuario.class);
	}
	
	@Override
	public void getList() throws Exception {
		// Loads with null filters from offset 0; the DAO decides what the null filters match.
		List<TipoAprovacaoTO> toList = getTOList(null, null, null, 0, defaultRowsPg);
		
		slickGrid.addItens(toList);
		listener.atualizaCount(toList.size());
		listener.atualizaItems(toList);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ITipoAprovacaoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator)listener;
	}

	public EventDelegatorFactory.IEventDelegator<ITipoAprovacaoUsuarioListener> getEventDelegatorUsuario() {
		return (EventDelegatorFactory.IEventDelegator)listenerUsuario;
	}

	@Override
	public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		
		currentFirst = first;
		currentRowsPg = rowsPg;
		
		this.termo = termo;
		this.descricao = descricao;
		this.idnAtivo = idnAtivo;
		
		List<TipoAprovacaoTO> toList = getTOList(termo, descricao, idnAtivo, first, rowsPg);
		
		slickGrid.addItens(toList);
		// As in getList(), the count sent is the size of the loaded page.
		listener.atualizaCount(toList.size());
		listener.atualizaItems(toList);
	}
	
	@Override
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void save(Long[] ids) throws Exception {
		
		// Uses TipoAprovacaoPickListDAO, so each persisted type passes its sigla uniqueness check
		// first.
		TipoAprovacaoPickListDAO dao = new TipoAprovacaoPickListDAO(TipoAprovacao.class, slickGrid);
		dao.save(ids);
		
		List<TipoAprovacaoTO> savedSuccessList = dao.getSavedSuccessList();
		List<TipoAprovacaoTO> deletedSuccessList = dao.getDeletedSuccessList();
		
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(deletedSuccessList);
		listener.atualizaItems(savedSuccessList);
	}

	public void addTipoAprovacao(TipoAprovacaoTO to) throws Exception {
        // The order is resolved before the item is added to the grid and sent to the listener.
        setOrdemValida(to);
        slickGrid.addItem(to);
        this.listener.atualizaItem(to);
    }

	private void setOrdemValida(TipoAprovacaoTO to) throws DAOException {
        ITipoAprovacaoDAO dao = DAOFactory.getDao(TipoAprovacao.class);
        // A type found by its id keeps its stored order; when nothing is found, the type gets the
        // DAO's next order value.
        TipoAprovacao entity = dao.findByPk(to.getId());
        if (entity == null) {
            to.setOrdem(dao.getProximaOrdem());
        } else {
            to.setOrdem(entity.getOrdem());
        }
    }
	
	private List<TipoAprovacaoTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		ITipoAprovacaoDAO dao = DAOFactory.getDao(TipoAprovacao.class);
		return dao.getList(termo, descricao, idnAtivo, first, rowsPg, clazz);
	}
	
	private List<TipoAprovacaoUsuarioTO> getUsuarioTOList(long idTipoAprovacao, String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		ITipoAprovacaoUsuarioDAO dao = DAOFactory.getDao(TipoAprovacaoUsuario.class);
		return dao.getList(idTipoAprovacao, termo, descricao, idnAtivo, first, rowsPg, TipoAprovacaoUsuarioTO.class);
	}

	public void getTipoAprovacaoList(long idTipoAprovacao, String term) throws WSException {
		Set<Long> pks = new HashSet<Long>();
		pks.add(idTipoAprovacao);
		// Suggests active types whose description matches term, excluding the type given by
		// idTipoAprovacao.
		List<TipoAprovacao> list = 
			TipoAprovacaoQueryBuilder.and()
			.descricao(term, false)
			.not_in("idTipoAprovacao", pks)
			.somenteAtivos()
			.getLista();
		
		List<ComboTO> comboList = new ArrayList<ComboTO>();
		for (TipoAprovacao ta : list) 
			comboList.add(new ComboTO(ta.getIdTipoAprovacao(), ta.getSglTipoAprovacao()));
		Collections.sort(comboList);
		this.listener.atualizaComboTO(comboList);
	}
	
	@Override
	public void searchProfissionalVinculado(long idTipoAprovacao, String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		List<TipoAprovacaoUsuarioTO> list = getUsuarioTOList(idTipoAprovacao, termo, descricao, idnAtivo, first, rowsPg);
		slickGridUsuario.addItens(list);
		listenerUsuario.atualizaItems(list);
	}
	
	@Override
	public void searchProfissionalNaoVinculado(String termo, long idTipoAprovacao, long idUsuario, String descricao, Byte[] idnAtivo, int first, int rowsPg ) throws Exception {
		
		// Candidates exclude users linked in the database, modified in the grid or removed in the
		// grid; persisted {1,2}, modified {3} and removed {2} give {1,2,3}.
		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(getUsuariosPersistidos(idTipoAprovacao));
		idsNotIn.addAll(getUsuariosModificados());
		idsNotIn.addAll(getUsuariosRemovidos());
		
		IUsuarioDAO uDao = DAOFactory.getDao(Usuario.class);
		List<TipoAprovacaoUsuarioTO> list = uDao.getList(termo, idnAtivo, idsNotIn, idUsuario, first, rowsPg, TipoAprovacaoUsuarioTO.class);
		slickGridUsuario.addItens(list);
		listenerUsuario.atualizaItems(list);
		listenerUsuario.atualizaCount(list.size());
	}

	@Override
	public void addProfissional(long idTipoAprovacao, Long[] ids) throws Exception {
		List<TipoAprovacaoUsuarioTO> list = new ArrayList<TipoAprovacaoUsuarioTO>(0);
		for (Long id : ids) {
			// Each id must already be in the user grid, for example from one of the searches,
			// because the item is read from there.
			TipoAprovacaoUsuarioTO to = slickGridUsuario.getItem(id);
			to.setIdTipoAprovacao(idTipoAprovacao);
			list.add(to);
			slickGridUsuario.addItem(to);
		}
		listenerUsuario.atualizaItems(list);
	}

	@Override
	public void removerProfissional(Long[] ids) throws Exception {
		List<TipoAprovacaoUsuarioTO> list = new ArrayList<TipoAprovacaoUsuarioTO>(0);
		for (Long id : ids) {
			// The item is captured before removal so that the listener still receives it.
			list.add(slickGridUsuario.getItem(id));
			slickGridUsuario.remove(id);
		}
		listenerUsuario.atualizaItems(list);
	}

	@Override
	public void alterarTipoAprovacaoUsuario(TipoAprovacaoUsuarioTO to) throws Exception {
		TipoAprovacaoUsuarioTO item = slickGridUsuario.getItem(to.getId());
		// An existing grid row keeps its other fields and copies only the limits and valor; an
		// unknown row is added as given.
		if (item != null) {
			item.setLimiteMinimo(to.getLimiteMinimo());
			item.setLimiteMaximo(to.getLimiteMaximo());
			item.setValor(to.getValor());
		} else {
			item = to;
		}
		
		slickGridUsuario.addItem(item);
		listenerUsuario.atualizaItem(item);
	}

	@Override
	public void gravarTipoAprovacaoUsuario(long idTipoAprovacao) throws Exception {
		// Every modified row is stamped with the type id before saving, which also covers rows
		// edited through alterarTipoAprovacaoUsuario.
		atualizarTipoAprovacaoID(slickGridUsuario.getModificados(), idTipoAprovacao);
		TipoAprovacaoUsuarioPickListDAO dao = new TipoAprovacaoUsuarioPickListDAO(TipoAprovacaoUsuario.class, slickGridUsuario, idTipoAprovacao);
		dao.save(null, null);
		List<TipoAprovacaoUsuarioTO> savedSuccessList = dao.getSavedSuccessList();
		List<TipoAprovacaoUsuarioTO> deletedSuccessList = dao.getDeletedSuccessList();
		// Rows deleted in the database are added back into the user grid after the save.
		slickGridUsuario.addItens(deletedSuccessList);
		listenerUsuario.atualizaItemsError(slickGridUsuario.getItensComErro());
		listenerUsuario.atualizaItemsRemovidos(deletedSuccessList);
		listenerUsuario.atualizaItems(savedSuccessList);
	}

	private void atualizarTipoAprovacaoID(List<TipoAprovacaoUsuarioTO> list, long idTipoAprovacao) {
		for (TipoAprovacaoUsuarioTO to : list) {
			to.setIdTipoAprovacao(idTipoAprovacao);
		}
	}

	private Set<Long> getUsuariosPersistidos(long idTipoAprovacao) throws Exception {
		// Loaded with null filters, offset 0 and page size 0; the result only feeds the exclusion
		// set.
		List<TipoAprovacaoUsuarioTO> usuarioTOList = getUsuarioTOList(idTipoAprovacao, null, null, null, 0, 0);
		return getSet(usuarioTOList);
	}
	
	private Set<Long> getUsuariosModificados() {
		return getSet(slickGridUsuario.getModificados());
	}
	
	private Set<Long> getUsuariosRemovidos() throws Exception {
		return getSet(slickGridUsuario.getItensRemovidos());
	}

	private Set<Long> getSet(List<TipoAprovacaoUsuarioTO> list) {
		Set<Long> set = new HashSet<Long>(0);
		for (TipoAprovacaoUsuarioTO to : list) {
			// Collects idEntidade values, which are the ids the user search excludes.
			set.add(to.getIdEntidade());
		}
		return set;
	}

	@Override
	public void alteraOrdem(List<Long> ids) throws Exception {
		// A null or empty list returns without touching the database or reloading.
		if(ids==null || ids.size()==0) return;
		ITipoAprovacaoDAO dao = DAOFactory.getDao(TipoAprovacao.class);
        List<TipoAprovacao> configs = new ArrayList<TipoAprovacao>();
        configs = dao.getCamposById(ids);
        
        for (TipoAprovacao tipoAprovacao : configs) {
            // The position in the caller's list becomes the 1-based order; ids [7, 3, 9] give type
            // 3 order 2.
            int index = ids.indexOf(tipoAprovacao.getPK());
            tipoAprovacao.setOrdem(index + 1);
            dao.persist(tipoAprovacao);
        }
        // After persisting, reloads the first default-size page and pushes it to the listener.
        getList();
	}
}

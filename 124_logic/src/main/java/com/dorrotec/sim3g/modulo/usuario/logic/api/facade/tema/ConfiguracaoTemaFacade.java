/*
 * Manages themes through an in-memory grid of TemaTO items and the Tema DAO, and sends every
 * result to a listener instead of returning it. addTema puts an edit into the grid, refilling its
 * colour fields from the stored row and switching other grid items off when the edit is active.
 * gravarTema then saves or deletes the chosen ids and reports the saved, removed and failed items.
 * pesquisarLista loads a page from the DAO into the grid, and gravarTemaCores persists a theme
 * directly, clearing the previous default first. The listener is static, so all instances share
 * one delegator.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.tema;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ITemaDAO;
import com.dorrotec.sim3g.entity.api.model.Tema;
import com.dorrotec.sim3g.modulo.configuracao.api.tema.IConfiguracaoTemaFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.to.TemaTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.List;

public class ConfiguracaoTemaFacade implements IConfiguracaoTemaFacade {
	/**
	 * Shared by every instance; the first constructor creates it and later instances reuse it, so
	 * getEventDelegator returns the same delegator everywhere.
	 */
	private static IConfiguracaoTemaListener listener;
	/**
	 * Per-instance grid of pending edits; addTema, pesquisarLista, gravarTema and cancelar all
	 * read or change it, so a whole editing session must use the same facade instance.
	 */
	private SlickGridComponent<TemaTO> slickGrid = new SlickGridComponent<TemaTO>(Tema.class,TemaTO.class);

	public ConfiguracaoTemaFacade() {
		if (listener == null) {
			listener = EventDelegatorFactory.createEventDelegator(IConfiguracaoTemaListener.class);
		}
	}

	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IConfiguracaoTemaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IConfiguracaoTemaListener>) listener;
	}
	
	@Override
	public void gravarTema(Long[] ids) throws Exception {
		SlickGridCommand<TemaTO> command = new SlickGridCommand<TemaTO>(slickGrid);
	    final SlickGridDAO<Tema, TemaTO> dao = new SlickGridDAO<Tema,TemaTO>(Tema.class,command,slickGrid);
		// The DAO saves or deletes the given ids from the grid and then exposes the saved and
		// deleted items as separate lists.
		dao.save(ids);
		List<TemaTO> listTO = dao.getSavedSuccessList();
		List<TemaTO> removidos = dao.getDeletedSuccessList();
		// Failed items come from the grid, not the DAO; the listener is told about errors first,
		// then removals, then saved items.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}
	
	public void addTema(TemaTO t) throws Exception {
		
		// An id of 0 or less means a new theme, so there is no stored row to copy from.
		if (t.getId() > 0) {
			ITemaDAO daoTema = (ITemaDAO) DAOFactory.getDao(Tema.class);
			Tema temaBD = daoTema.findByPk(t.getId());
			
			if (temaBD != null) {
				// Only the colour and icon fields listed here are overwritten with the stored
				// values; every other field keeps what the caller sent.
				t.setTopo(temaBD.getTopo());
				t.setBordaGeral(temaBD.getBordaGeral());
				t.setCampoTexto(temaBD.getCampoTexto());
				t.setCampoTextoFoco(temaBD.getCampoTextoFoco());
				t.setFonteMenuUsuario(temaBD.getFonteMenuUsuario());
				t.setFonteMenuUsuarioHover(temaBD.getFonteMenuUsuarioHover());
				t.setFontePrimaria(temaBD.getFontePrimaria());
				t.setFontePrimariaHover(temaBD.getFontePrimariaHover());
				t.setFonteVisitado(temaBD.getFonteVisitado());
				t.setIcone(temaBD.getIcone());
				t.setIconeHover(temaBD.getIconeHover());
				t.setItemAtivo(temaBD.getItemAtivo());
				t.setItemBorda(temaBD.getItemBorda());
				t.setItemHover(temaBD.getItemHover());
				t.setItemVisitado(temaBD.getItemVisitado());
				t.setMenuHover(temaBD.getMenuHover());
				t.setMenuLateral(temaBD.getMenuLateral());
				t.setMenuUsuario(temaBD.getMenuUsuario());
				t.setMenuUsuarioHover(temaBD.getMenuUsuarioHover());
				t.setMenuVisitado(temaBD.getMenuVisitado());
				t.setSubMenuVisitado(temaBD.getSubMenuVisitado());
				t.setFonteCampoTextoTopo(temaBD.getFonteCampoTextoTopo());
				t.setIconeTopo(temaBD.getIconeTopo());
				t.setIconeTopoHover(temaBD.getIconeTopoHover());
				t.setCampoTextoTopo(temaBD.getCampoTextoTopo());
				t.setIconeMenuUsuario(temaBD.getIconeMenuUsuario());
				t.setIconeMenuUsuarioHover(temaBD.getIconeMenuUsuarioHover());
				
			}
		
		}
		
		slickGrid.addItem(t);
		List<TemaTO> itens = slickGrid.getItens();
		// apenas um tema pode ficar ativo: os demais itens da grid são desativados
		if (itens != null && !itens.isEmpty() && t.getIdnAtivo() == 1) {
			// When the added theme is active, every other grid item is set inactive and re-added,
			// so the grid ends with only this one active.
			for (TemaTO temaTO : itens) {
				if (temaTO.getId() != t.getId()) {
					temaTO.setIdnAtivo((byte) 0);
					slickGrid.addItem(temaTO);
				}
			}
		}
		listener.atualizaItem(t);
	}
	
	public void cancelar(Long[] ids) throws Exception {
		// The cancel command is built on the shared listener, so cancelled items are reported
		// through the same delegator.
		slickGrid.cancelar(ids, new SlickGridCancelCommand<TemaTO>(listener));
	}			
	
	@Override
	public void pesquisarLista(String termo, String descricao, String[] idnAtivo, String[] idnPadrao, int first, int rowsPg)throws Exception {
		List<TemaTO> listTheme = new ArrayList<TemaTO>();
		ITemaDAO daoTema = (ITemaDAO) DAOFactory.getDao(Tema.class);
		// first and rowsPg select the page; the returned count is sent separately so the grid can
		// page through all matches.
		SearchReturn listByDescricao = daoTema.getListByDescricao(termo, descricao, idnAtivo, idnPadrao, first, rowsPg,
				TemaTO.class);
		// Loading the page into the grid lets later addTema and gravarTema calls find these items.
		slickGrid.addItens(listByDescricao.getList());
		listener.atualizaItems(listByDescricao.getList());
		listener.atualizaCount(listByDescricao.getCount().intValue());
		
	}

	@Override
	public Tema findByPk(Long idTema) throws Exception {
		ITemaDAO daoTema = (ITemaDAO) DAOFactory.getDao(Tema.class);
		// A null id returns null without querying.
		return idTema == null ? null : daoTema.findByPk(idTema.longValue());
	}
	
	@Override
	public Tema gravarTemaCores(final TemaTO to) throws Exception {
		final ITemaDAO dao = (ITemaDAO) DAOFactory.getDao(Tema.class);
		// o novo tema padrão substitui o anterior
		if (to.getIdnPadrao() == 1) {
			Tema antigoPadrao = dao.getPadrao();
			if (antigoPadrao != null) {
				antigoPadrao.setIdnPadrao((byte) 0);
				dao.persist(antigoPadrao);
			}
		}
		
		// A new Tema entity is filled from the TO and persisted as is; the grid is not involved.
		final Tema tema = (Tema) to.toEntity(new Tema());
		dao.persist(tema);
		return tema;
	}
	
	@Override
	public List<Tema> getListAtivos() throws Exception { 
		final ITemaDAO daoTema = (ITemaDAO) DAOFactory.getDao(Tema.class);
		return daoTema.getListAtivos();
	}

	@Override
	public Tema getPadrao() throws Exception {
		final ITemaDAO daoTema = (ITemaDAO) DAOFactory.getDao(Tema.class);
		return daoTema.getPadrao();
	}

}

/*
 * Backs a screen that links tipologias to one price table, keeping the table identity and a
 * SlickGridComponent as state shared by every call. getList loads the tipologias already linked to
 * the table, and getListN loads active ones not yet linked; both convert them with toTO, put them
 * in the grid and send them to the listener. add and remove take each item from the grid by id,
 * change the grid, and report the affected items. gravar passes the grid to
 * TabelaPrecoTipologiaGridDAO, which saves the given ids, and then reports error, removed and
 * saved items.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipologia;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.modulo.logic.slickgrid.Searcher;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoTipologiaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoTipologiaListener;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoTipologiaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao.TabelaPrecoTipologiaGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.List;

public class TabelaPrecoTipologiaFacade implements ITabelaPrecoTipologiaFacade {

	/**
	 * Delegator created for ITabelaPrecoTipologiaListener; the cast in getEventDelegator relies on
	 * the returned object also implementing IEventDelegator, which is how callers reach the
	 * listeners these methods notify.
	 */
	private ITabelaPrecoTipologiaListener listener = EventDelegatorFactory
			.createEventDelegator(ITabelaPrecoTipologiaListener.class);

	/**
	 * Fixed at construction; every search restricts by it, toTO stamps it on each TO, and gravar
	 * hands it to the DAO.
	 */
	private Identity<TabelaPrecoEntity> idTabelaPreco;
	
	/**
	 * Built for the TabelaPrecoTipologia entity class and reused for the facade's whole life, so
	 * items loaded by one call are visible to the next.
	 */
	private SlickGridComponent<TabelaPrecoTipologiaTO> slickGrid;

	public TabelaPrecoTipologiaFacade(Identity<TabelaPrecoEntity> idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
		this.slickGrid = new SlickGridComponent<TabelaPrecoTipologiaTO>(
				TabelaPrecoTipologia.class);
	}

	public EventDelegatorFactory.IEventDelegator<ITabelaPrecoTipologiaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ITabelaPrecoTipologiaListener>) listener;
	}

	@Override
	public TabelaPrecoTO exibeDescricaoTabelaPreco() throws Exception {
		
		// Only the description is copied into the returned TO; other fields stay unset.
		TabelaPreco tabelaPreco = DAOFactory.getDao(TabelaPreco.class)
				.findByPk(idTabelaPreco.longValue());
		TabelaPrecoTO to = new TabelaPrecoTO();
		to.setDescricao(tabelaPreco.getDescricao());
		return to;
	}

	@Override
	public void add(Long[] ids) throws WSException {

		List<TabelaPrecoTipologiaTO> list = new ArrayList<TabelaPrecoTipologiaTO>(
				0);

		// Each id's item is read from the grid and added back, and all of them go to the listener
		// in one call after the loop; an empty array sends an empty list.
		for (Long id : ids) {
			TabelaPrecoTipologiaTO to = slickGrid.getItem(id);
			list.add(to);
			slickGrid.addItem(to);
		}

		listener.atualizaItems(list);
	}

	@Override
	public void remove(Long[] ids) throws WSException {

		List<TabelaPrecoTipologiaTO> list = new ArrayList<TabelaPrecoTipologiaTO>(
				0);

		for (Long id : ids) {
			// The item is read before the grid removes it, so the listener still receives it.
			list.add(slickGrid.getItem(id));
			slickGrid.remove(id);
		}

		listener.atualizaItems(list);
	}

	@Override
	public void gravar(Long[] ids) throws Exception {

		// A new DAO per call; its success lists are read only after save has run on these ids.
		TabelaPrecoTipologiaGridDAO dao = new TabelaPrecoTipologiaGridDAO(idTabelaPreco, slickGrid);

		dao.save(ids);

		List<TabelaPrecoTipologiaTO> listTO = dao.getSavedSuccessList();
		List<TabelaPrecoTipologiaTO> removidos = dao.getDeletedSuccessList();

		// Successfully deleted items are added back into the grid, then listeners are told errors
		// first, removed items second, saved items last.
		slickGrid.addItens(removidos);

		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void getList(String codigo, String descricao, String termo) throws Exception {
		// Searcher fills the query from codigo, descricao and termo; execute runs before the link
		// restriction is added.
		TipologiaQueryBuilder query = new TipologiaQueryBuilder();

		// Cria o objeto searcher para gerar o Criteria de pesquisa
		Searcher<TipologiaQueryBuilder> searcher = 
				new Searcher<TipologiaQueryBuilder>(Tipologia.class, query);
		searcher.set("codigo", codigo);
		searcher.set("descricao", descricao);
		searcher.termo(termo);
		searcher.execute();

		query.vinculadosTabelaPreco(idTabelaPreco.longValue());
		
		List<Tipologia> list = query.getLista();

		List<TabelaPrecoTipologiaTO> lista = this.toTO(list);
		
		slickGrid.addItens(lista);

		listener.atualizaItems(lista);

	}

	@Override
	public void getListN(String codigo, String descricao, String termo) throws Exception {
		TipologiaQueryBuilder query = new TipologiaQueryBuilder();

		// Cria o objeto searcher para gerar o Criteria de pesquisa
		Searcher<TipologiaQueryBuilder> searcher = 
				new Searcher<TipologiaQueryBuilder>(Tipologia.class, query);
		searcher.set("codigo", codigo);
		searcher.set("descricao", descricao);
		searcher.termo(termo);
		searcher.execute();

		// Keeps only tipologias whose idnAtivo is 1, the same value exibeTabelaPreco in the user
		// facade reads as an active situation.
		query.idnAtivo((byte) 1);
		
		List<TabelaPrecoTipologiaTO> mod = slickGrid.getModificados();

		List<Long> l = new ArrayList<Long>(0);

		for (TabelaPrecoTipologiaTO to : mod) {
			l.add(to.getId());
		}

		List<TabelaPrecoTipologiaTO> del = slickGrid.getItensRemovidos();

		List<Long> l2 = new ArrayList<Long>(0);
		
		for (TabelaPrecoTipologiaTO to : del) {
			l2.add(to.getId());
		}
		
		// Opposite of getList: only tipologias without a link to this table.
		query.naoVinculadosTabelaPreco(idTabelaPreco.longValue());
		
		List<Tipologia> list = query.getLista();
		
		List<TabelaPrecoTipologiaTO> lista = this.toTO(list);
		
		slickGrid.addItens(lista);
		
		listener.atualizaItems(lista);

	}
	
	/**
	 * Keeps the input order and maps each tipologia to a TO with its primary key as id,
	 * description, code and this facade's table id; an empty list gives an empty list.
	 */
	public List<TabelaPrecoTipologiaTO> toTO(List<Tipologia> list) {
		List<TabelaPrecoTipologiaTO> lista = new ArrayList<TabelaPrecoTipologiaTO>(0);

		for (Tipologia cond : list) {
			TabelaPrecoTipologiaTO to = new TabelaPrecoTipologiaTO();
			to.setId(cond.getPK());
			to.setDescricao(cond.getDescricao());
			to.setCodigo(cond.getCodigo());
			lista.add(to);
			to.setIdTabelaPreco(idTabelaPreco.longValue());
		}

		return lista;
	}

}

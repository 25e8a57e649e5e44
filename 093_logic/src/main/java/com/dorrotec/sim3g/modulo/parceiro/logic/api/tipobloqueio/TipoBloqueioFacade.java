/*
 * Manages blocking types for a grid screen. A SlickGridComponent holds the rows being edited, and
 * results are pushed to listeners through an event delegator instead of being returned. The query
 * methods read a page and a total count from the DAO, and add puts a new row into the grid with a
 * computed order. save hands the grid to a SlickGridDAO and reports saved, deleted and failed
 * rows, and cancel reverts rows through a cancel command. ordenarTipoBloqueio persists a new order
 * taken from each id's position.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipobloqueio;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ITipoBloqueioDAO;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.tipobloqueio.ITipoBloqueioFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.tipobloqueio.ITipoBloqueioListener;
import com.dorrotec.sim3g.modulo.parceiro.api.tipobloqueio.to.TipoBloqueioTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class TipoBloqueioFacade implements ITipoBloqueioFacade {

	/**
	 * Result type passed to the DAO list query, so rows come back as TOs.
	 */
	private Class clazz = TipoBloqueioTO.class;

	/**
	 * Page size for the parameterless getList, which always reads from row 0.
	 */
	private int defaultRowsPg = 25;

	/**
	 * Holds the edited rows. add, remove, cancel and save all act on it, and setOrdemValida reads
	 * it so that a new order does not repeat one already in the grid.
	 */
	private SlickGridComponent<TipoBloqueioTO> slickGrid;

	/**
	 * Listener de eventos de um Tipo de Bloqueio.
	 * 
	 */
	private ITipoBloqueioListener listener;

	public TipoBloqueioFacade() {
		slickGrid = new SlickGridComponent<TipoBloqueioTO>(TipoBloqueio.class,
				TipoBloqueioTO.class);
		// Every atualiza* call in this class goes through this delegator object, which
		// getEventDelegator also hands out.
		listener = EventDelegatorFactory
				.createEventDelegator(ITipoBloqueioListener.class);
	}

	/**
	 * Retorna a lista de Tipo de Bloqueio.
	 * 
	 */
	public void getList() throws Exception {
		List<TipoBloqueioTO> toList = this.getTOList(null, null, null, null,
				null, null, null, null, null, 0, this.defaultRowsPg, this.clazz);
		// The first page goes into the grid before the count and items are sent, so later edits
		// and saves start from these rows.
		this.slickGrid.addItens(toList);
		ITipoBloqueioDAO dao = DAOFactory.getDao(TipoBloqueio.class);
		this.listener.atualizaCount(dao.getCount(null, null, null, null, null,
				null, null, null, null));
		this.listener.atualizaItems(toList);
	}

	/**
	 * Salva um Tipo de Bloqueio. Executa comandos diferentes para a linha
	 * selecionada (delete, insert e update).
	 * 
	 */
	public void save(Long[] ids) throws Exception {
		// A new command and DAO are built on every call, and both are bound to the shared grid.
		SlickGridCommand<TipoBloqueioTO> command = new SlickGridCommand<TipoBloqueioTO>(
				this.slickGrid);
		SlickGridDAO<TipoBloqueio, TipoBloqueioTO> dao = new SlickGridDAO<TipoBloqueio, TipoBloqueioTO>(
				TipoBloqueio.class, command, this.slickGrid);
		dao.save(ids);
		List<TipoBloqueioTO> listTO = dao.getSavedSuccessList();
		List<TipoBloqueioTO> removidos = dao.getDeletedSuccessList();

		// direciona items para listener

		this.listener.atualizaItemsError(this.slickGrid.getItensComErro());
		this.listener.atualizaItemsRemovidos(removidos);
		this.listener.atualizaItems(listTO);
	}

	/**
	 * Remove uma linha de Tipo de Bloqueio.
	 * 
	 */
	public void remove(Long id) throws Exception {
		// Acts only on the grid; no DAO call is made here.
		this.slickGrid.remove(id);
	}

	/**
	 * Adiciona uma nova linha de Tipo de Bloqueio.
	 * 
	 */
	@Override
	public void add(TipoBloqueioTO to) throws Exception {
		// The order is computed before the row enters the grid, so the new row is not counted
		// among the existing orders.
		this.setOrdemValida(to);
		to.setSglTipoBloqueio("0");
		this.slickGrid.addItem(to);

		// direciona items para listener

		this.listener.atualizaItem(to);
	}

	/**
	 * Cancela uma edicao.
	 * 
	 */
	public void cancel(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand<TipoBloqueioTO>(
				this.listener));
	}

	/**
	 * Retorna o delegator de eventos.
	 * 
	 */
	public EventDelegatorFactory.IEventDelegator<ITipoBloqueioListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ITipoBloqueioListener>) this.listener;
	}

	public void getList(String termo, String descricao, String codigo,
			Set<String> idsSemaforo, Byte[] idnRequerAprovacao,
			Byte[] idnRequerAutorizacao, Byte[] idnPermiteIniciarPedido,
			Byte[] idnPermiteFinalizaPedido, Byte[] idnAtivo, int first, int rowsPg)
			throws Exception {
		List<TipoBloqueioTO> toList = this.getTOList(termo, descricao, codigo,
				idsSemaforo, idnRequerAprovacao, idnRequerAutorizacao,
				idnPermiteIniciarPedido, idnPermiteFinalizaPedido, idnAtivo, first,
				rowsPg, this.clazz);
		// Unlike the parameterless getList, this page is sent to the listener without being added
		// to the grid.
		this.listener.atualizaItems(toList);
		ITipoBloqueioDAO dao = DAOFactory.getDao(TipoBloqueio.class);
		this.listener.atualizaCount(dao.getCount(termo, descricao, codigo,
				idsSemaforo, idnRequerAprovacao, idnRequerAutorizacao,
				idnPermiteIniciarPedido, idnPermiteFinalizaPedido, idnAtivo));
	}

	/**
	 * Executa a consulta de Tipo de Bloqueio no DAO.
	 * 
	 * @param termo
	 * @param rowsPg
	 * @param clazz
	 * @return lista de TOs encontrados
	 * @throws Exception
	 */
	private List<TipoBloqueioTO> getTOList(String termo, String descricao,
			String codigo, Set<String> idsSemaforo, Byte[] idnRequerAprovacao,
			Byte[] idnRequerAutorizacao, Byte[] idnPermiteIniciarPedido,
			Byte[] idnPermiteFinalizaPedido, Byte[] idnAtivo, int first, int rowsPg,
			Class clazz)
			throws Exception {
		ITipoBloqueioDAO dao = DAOFactory.getDao(TipoBloqueio.class);
		return dao.getList(termo, descricao, codigo, idsSemaforo,
				idnRequerAprovacao, idnRequerAutorizacao, idnPermiteIniciarPedido,
				idnPermiteFinalizaPedido, idnAtivo, first, rowsPg, clazz);
	}

	/**
	 * Define qual eh a ordem valida para o novo registro caso tenha duplicacao de
	 * ordem seta uma maior disponivel
	 * 
	 * @param to
	 * @throws DAOException
	 */
	private void setOrdemValida(TipoBloqueioTO to) throws DAOException {
		ITipoBloqueioDAO dao = DAOFactory.getDao(TipoBloqueio.class);
		List<TipoBloqueioTO> items = slickGrid.getItens();
		// Only an order of 0 is replaced. If a grid row has the same id and a nonzero order, that
		// order is reused. Otherwise the DAO's next order is raised past every grid row at or
		// above it: with a next order of 5 and grid orders 3, 7 and 6, the result is 8.
		if (to.getOrdem() == 0) {
			long ultimaOrdemValida = dao.getProximaOrdem();
			if (ModelUtil.listNotEmpty(items)) {
				for (TipoBloqueioTO item : items) {
					if (item.getId() == to.getId() && item.getOrdem() != 0) {
						to.setOrdem(item.getOrdem());
						return;
					}
					if (item.getOrdem() >= ultimaOrdemValida) {
						ultimaOrdemValida = item.getOrdem() + 1;
					}
				}
				to.setOrdem(ultimaOrdemValida);
			}else{
				to.setOrdem(ultimaOrdemValida);
			}
		}
	}
	
	/**
	 * @see com.dorrotec.sim3g.modulo.parceiro.api.tipobloqueio.ITipoBloqueioFacade
	 */
	public void ordenarTipoBloqueio(String[] to) throws Exception {
		List<String> ordem = Arrays.asList(to);
		if(ordem != null && !ordem.isEmpty()){
			List<Long> ids = new ArrayList<Long>(ordem.size());
			for(String ord: ordem){
				// A string that does not parse as a long throws NumberFormatException here, before
				// anything is persisted.
				long id = Long.valueOf(ord);
				ids.add(Long.valueOf(id));
			}
			IDAO dao = DAOFactory.getDao(TipoBloqueio.class);
			List<TipoBloqueio> tp = dao.findByPkList(ids);
			for (TipoBloqueio tipoBloqueio : tp) {
				// The order is the id's position in the input, so ["12","7"] gives id 12 order 0
				// and id 7 order 1; for a repeated id, the first position wins.
				int index = ids.indexOf(tipoBloqueio.getPK());
				tipoBloqueio.setOrdem(index);
				dao.persist(tipoBloqueio);
			}
		}
	}

}

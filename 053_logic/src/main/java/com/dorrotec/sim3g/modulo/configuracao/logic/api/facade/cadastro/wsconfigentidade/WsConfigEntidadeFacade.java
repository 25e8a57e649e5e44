/*
 * Backs the screen for configuring entities exposed through web services, restricted to the entity
 * set of the EWsConfigEntidade it was built with. Listing runs two DAO queries with the same
 * filters, one paged list and one total count, and sends both to the listener. Rows added with add
 * wait in a SlickGridComponent until save persists them through SlickGridDAO. save then reports
 * failed, removed and saved rows back to the listener. cancelar discards staged rows.
 */
package com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.cadastro.wsconfigentidade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IWsConfigEntidadeDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums.EWsConfigEntidade;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidade.facade.IWsConfigEntidadeFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidade.listener.IWsConfigEntidadeListener;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidade.to.WsConfigEntidadeTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class WsConfigEntidadeFacade implements IWsConfigEntidadeFacade {

	/**
	 * TO type passed to getListTO so the DAO returns WsConfigEntidadeTO rows.
	 */
	private Class clazz = WsConfigEntidadeTO.class;
	/**
	 * Page size used by the no-argument getList.
	 */
	private int defaultRowsPg = 25;
	private IWsConfigEntidadeListener listener;
	private SlickGridComponent<WsConfigEntidadeTO> slickGrid;
	/**
	 * Supplies the entity list that limits every query; it is fixed for this facade's lifetime.
	 */
	private EWsConfigEntidade wsConfigEntidade;

	public WsConfigEntidadeFacade(EWsConfigEntidade wsConfigEntidade) {
		listener = EventDelegatorFactory.createEventDelegator(IWsConfigEntidadeListener.class);
		slickGrid = new SlickGridComponent<>(WsConfigEntidade.class);
		// Enum com a lista de entidades
		this.wsConfigEntidade = wsConfigEntidade;
	}

	@Override
	public void getList() throws Exception {
		// All filters null: the first 25 rows, starting at offset 0, of the configured entities.
		getList(null, null, null, null, null, null, 0, defaultRowsPg);
	}

	@Override
	public void getList(String campoPesquisa, String nomeEntidade, Byte[] idnPermiteVisualizar,
			Byte[] idnPermiteEditar, Byte[] idnPermiteCadastrar, Byte[] idnPermiteExcluir, int first, int rowsPg)
			throws Exception {
		IWsConfigEntidadeDAO dao = (IWsConfigEntidadeDAO) DAOFactory.getDao(WsConfigEntidade.class);
		// first and rowsPg apply only to this list query. Example: first 25 and rowsPg 25 gives
		// the second page.
		List<WsConfigEntidadeTO> list = dao.getListTO(wsConfigEntidade.getEntidades(), campoPesquisa, nomeEntidade,
				idnPermiteVisualizar, idnPermiteEditar, idnPermiteCadastrar, idnPermiteExcluir, first, rowsPg, clazz);
		// Same filters without paging, so the count is the total of matching rows and not the page
		// size. It is sent before the items.
		listener.atualizaCount(dao.getCount(wsConfigEntidade.getEntidades(), campoPesquisa, nomeEntidade,
				idnPermiteVisualizar, idnPermiteEditar, idnPermiteCadastrar, idnPermiteExcluir));
		listener.atualizaItems(list);
	}

	@Override
	public void add(WsConfigEntidadeTO to) throws Exception {
		// Stages the row in the grid; nothing is written until save.
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	@Override
	public void save(Long[] rowsIds) throws Exception {
		SlickGridDAO<WsConfigEntidade, WsConfigEntidadeTO> dao = new SlickGridDAO<>(WsConfigEntidade.class, slickGrid);
		// Unlike the auditing facade, no save command is passed; the screen is updated from the
		// DAO's result lists below.
		dao.save(rowsIds);
		List<WsConfigEntidadeTO> listTO = dao.getSavedSuccessList();
		List<WsConfigEntidadeTO> listRemovidos = dao.getDeletedSuccessList();
		// Errors are sent first, then removals, then saved rows; rows with errors stay in
		// slickGrid.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(listRemovidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void cancelar(Long[] rowsIds) throws Exception {
		slickGrid.cancelar(rowsIds, new SlickGridCancelCommand<>(listener));
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IWsConfigEntidadeListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IWsConfigEntidadeListener>) listener;
	}

}

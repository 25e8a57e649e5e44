/*
 * Drives the integration settings grid. getList loads a page of rows from the DAO into slickGrid
 * and reports count and rows through the listener; add validates a row before putting it in the
 * grid; save and cancelar act on the rows with the given ids as held in slickGrid. Results go back
 * through the event delegator rather than return values, so callers get it from getEventDelegator
 * and register their listener there.
 */
package com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.integracao;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigIntegracaoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigIntegracao;
import com.dorrotec.sim3g.modulo.configuracao.api.integracao.IConfiguracaoIntegracaoFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.integracao.IConfiguracaoIntegracaoListener;
import com.dorrotec.sim3g.modulo.configuracao.api.integracao.WsConfigIntegracaoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.validation.api.entity.WsConfigIntegracaoValidacao;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

/**
 * Grid das configurações de integração: os itens carregados ou adicionados ficam no slickGrid, que
 * save e cancelar leem.
 */
public class ConfiguracaoIntegracaoFacade implements IConfiguracaoIntegracaoFacade {

	/**
	 * Page size for the no-argument getList, which always starts at row 0.
	 */
	private int defaultRowsPg = 25;

	private IConfiguracaoIntegracaoListener listener = EventDelegatorFactory.createEventDelegator(IConfiguracaoIntegracaoListener.class);

	private SlickGridComponent<WsConfigIntegracaoTO> slickGrid = new SlickGridComponent<WsConfigIntegracaoTO>(WsConfigIntegracao.class, WsConfigIntegracaoTO.class);

	@Override
	public void add(WsConfigIntegracaoTO itemTO) throws Exception {
		// Validation runs on the entity form of the row; if it throws, the row is neither added
		// nor reported.
		new WsConfigIntegracaoValidacao().isValid(itemTO.toEntity());
		slickGrid.addItem(itemTO);
		listener.atualizaItem(itemTO);
	}

	@Override
	public void cancelar(Long[] itens) throws Exception {
		slickGrid.cancelar(itens, new SlickGridCancelCommand(listener));
	}

	@Override
	public void getList() throws Exception {
		getList(null, null, null, null, null, null, null, 0, defaultRowsPg);
	}

	@Override
	public void save(Long[] itens) throws Exception {
		// The DAO saves the grid rows for the given ids; afterwards the listener hears about
		// errors first, then removed rows, then saved rows.
		SlickGridDAO<WsConfigIntegracao, WsConfigIntegracaoTO> dao = new SlickGridDAO<WsConfigIntegracao, WsConfigIntegracaoTO>(WsConfigIntegracao.class, slickGrid);
		dao.save(itens);

		List<WsConfigIntegracaoTO> listTO = dao.getSavedSuccessList();
		List<WsConfigIntegracaoTO> removidos = dao.getDeletedSuccessList();
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	/**
	 * O DAO filtra por nome, tipo, descrição e status; código, situação e ambiente não têm filtro
	 * correspondente nele.
	 */
	@Override
	public void getList(String codigo, String nome, String descricao, String situacao, String tipo, String ambiente, Byte[] status, int inicio, int quantidade) throws Exception {
		IWsConfigIntegracaoDAO dao = (IWsConfigIntegracaoDAO) DAOFactory.getDao(WsConfigIntegracao.class);
		// The three nulls are DAO arguments this facade never fills.
		SearchReturn sr = dao.getList(nome, tipo, null, null, null, descricao, status, inicio, quantidade, WsConfigIntegracaoTO.class);
		List<WsConfigIntegracaoTO> toList = sr.getList();
		// Loaded rows go into the grid so later save and cancelar calls can find them by id.
		slickGrid.addItens(toList);
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(toList);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IConfiguracaoIntegracaoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IConfiguracaoIntegracaoListener>) listener;
	}
}

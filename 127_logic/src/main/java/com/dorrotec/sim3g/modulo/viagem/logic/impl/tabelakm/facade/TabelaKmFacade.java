/*
 * Serves a grid of per-kilometre rate rows: it pages rows and their totals from the TabelaKm DAO,
 * keeps added rows in a SlickGridComponent until save or cancel, and answers lookup searches for
 * pavement and trip types. No public method returns data; each pushes its results through the
 * listener built in the constructor, so a caller has to register on getEventDelegator() before
 * calling anything else to see them. The grid and listener live as long as the facade, so rows
 * added in one call are the ones later save and cancel calls act on.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tabelakm.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaKmDAO;
import com.dorrotec.sim3g.dao.api.ITipoPavimentacaoDAO;
import com.dorrotec.sim3g.dao.api.ITipoViagemDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaKm;
import com.dorrotec.sim3g.entity.api.model.TipoPavimentacao;
import com.dorrotec.sim3g.entity.api.model.TipoViagem;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.viagem.api.facade.ITabelaKmFacade;
import com.dorrotec.sim3g.modulo.viagem.api.listener.ITabelaKmListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.TabelaKmTO;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.query.TipoPavimentacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.query.TipoViagemQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TabelaKmFacade implements ITabelaKmFacade
{
	/**
	 * Passed to the DAO as the result type, so list queries come back as TabelaKmTO rows.
	 */
	private Class clazz = TabelaKmTO.class;
	/**
	 * Page size used only by the no-argument getList; the filtered variant takes its own.
	 */
	private int defaultRowsPg = 25;
	/**
	 * Holds the rows that save and cancel operate on, shared across calls.
	 */
	private SlickGridComponent<TabelaKmTO> slickGrid;
	private ITabelaKmListener listener;

	public TabelaKmFacade()
	{
		slickGrid = new SlickGridComponent<TabelaKmTO>(TabelaKm.class, TabelaKmTO.class);
		listener = EventDelegatorFactory.createEventDelegator(ITabelaKmListener.class);
	}

	@Override
	public void getList() throws Exception
	{
		// Null for every filter with first 0 and 25 rows gives the first unfiltered page.
		List<TabelaKmTO> toList = this.getTOList(null, null, null, null, null, null, null, null, null, 0, defaultRowsPg);

		// Only this variant seeds the grid; the filtered getList leaves it untouched.
		slickGrid.addItens(toList);

		ITabelaKmDAO dao = (ITabelaKmDAO) DAOFactory.getDao(TabelaKm.class);
		// The count uses the same null filters, so it is the total of all rows and not the page
		// size.
		listener.atualizaCount(dao.getCountTabelaKm(null, null, null, null, null, null, null, null, null));
		listener.atualizaItems(toList);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ITabelaKmListener> getEventDelegator() {
		// Hands out the same listener every method notifies, so registering here receives all
		// results.
		return (EventDelegatorFactory.IEventDelegator<ITabelaKmListener>)listener;
	}

	@Override
	public void getList(String termo, Date dataInicioVigencia, Date dataFimVigencia, Long faixaKmInicial, Long faixaKmFinal, Long[] tipoPavimentacao, Long[] tipoViagem, BigDecimal valorKm, Byte[] idnAtivo, int first, int rowsPg) throws Exception
	{
		// The same filters go to both the list and the count, so the total matches the filtered
		// set, while first and rowsPg page only the list.
		List<TabelaKmTO> list = this.getTOList(termo, dataInicioVigencia, dataFimVigencia, faixaKmInicial, faixaKmFinal, tipoPavimentacao, tipoViagem, valorKm, idnAtivo, first, rowsPg);

		ITabelaKmDAO dao = (ITabelaKmDAO) DAOFactory.getDao(TabelaKm.class);
		int count = dao.getCountTabelaKm(termo, dataInicioVigencia, dataFimVigencia, faixaKmInicial, faixaKmFinal, tipoPavimentacao, tipoViagem, valorKm, idnAtivo);

		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}

	private List<TabelaKmTO> getTOList(String termo, Date dataInicioVigencia, Date dataFimVigencia, Long faixaKmInicial, Long faixaKmFinal, Long[] tipoPavimentacao, Long[] tipoViagem, BigDecimal valorKm, Byte[] idnAtivo, int first, int rowsPg) throws Exception
	{
		ITabelaKmDAO dao = (ITabelaKmDAO) DAOFactory.getDao(TabelaKm.class);
		return dao.getList(termo, dataInicioVigencia, dataFimVigencia, faixaKmInicial, faixaKmFinal, tipoPavimentacao, tipoViagem, valorKm, idnAtivo, first, rowsPg, clazz);
	}

	/**
	 * Replaces the incoming combo values with new ComboTOs built from the stored records, so only
	 * the ids sent by the client are used and descriptions come from the database; both combo
	 * fields must be non-null or this throws NullPointerException.
	 */
	private void setT(TabelaKmTO tabelakmTO) throws Exception
	{
		// Tipo de viagem
		ITipoViagemDAO dao = (ITipoViagemDAO) DAOFactory.getDao(TipoViagem.class);
		TipoViagem tv = (TipoViagem) dao.findByPk(tabelakmTO.getTipoViagem().getIdLong());
		tabelakmTO.setTipoViagem(new ComboTO(tv.getPK(), tv.getDescricao()));

		// Pavimentacao
		ITipoPavimentacaoDAO daoTipoPavimentacao = (ITipoPavimentacaoDAO) DAOFactory.getDao(TipoPavimentacao.class);
		TipoPavimentacao tp = (TipoPavimentacao) daoTipoPavimentacao.findByPk(tabelakmTO.getTipoPavimentacao().getIdLong());
		tabelakmTO.setTipoPavimentacao(new ComboTO(tp.getPK(), tp.getDescricao()));

	}

	@Override
	public void save(Long[] ids) throws Exception
	{
		// A fresh SlickGridDAO per call, bound to the shared grid; the success lists are read from
		// this instance afterwards.
		SlickGridDAO<TabelaKm, TabelaKmTO> dao = new SlickGridDAO<TabelaKm, TabelaKmTO>(TabelaKm.class, slickGrid);

		dao.save(ids);

		List<TabelaKmTO> listTO = dao.getSavedSuccessList();
		List<TabelaKmTO> removidos = dao.getDeletedSuccessList();

		// Listeners get errors first, then removed rows, then saved rows.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void cancelar(Long[] ids) throws Exception
	{
		// The cancel command gets this listener, so cancel results reach the client on the same
		// channel.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(this.listener));
	}

	@Override
	public void addTabelaKm(TabelaKmTO to) throws Exception
	{
		// Filled before storing, so both the grid and the echoed item carry descriptions.
		setT(to);
		slickGrid.addItem(to);

		listener.atualizaItem(to);
	}

	@Override
	public void getPavList(String term, int first, int rowsPg) throws WSException
	{
		List<ComboTO> list = new ArrayList<ComboTO>();

		TipoPavimentacaoQueryBuilder query = new TipoPavimentacaoQueryBuilder();

		query.descricao(term, false);
		query.somenteAtivos();

		// The count is taken before paging is set, giving the total of matching active types
		// rather than the size of one page.
		int count = query.count();

		query.paginacao(first, rowsPg);
		list = query.getComboList();

		// Shares the count callback with the row lists; the combo callback that follows carries
		// the page itself.
		listener.atualizaCount(count);
		listener.atualizaComboPavimentacao(list);
	}

	@Override
	public void getViaList(String term, int first, int rowsPg) throws WSException
	{
		List<ComboTO> list = new ArrayList<ComboTO>();

		TipoViagemQueryBuilder query = new TipoViagemQueryBuilder();

		query.descricao(term, false);
		query.somenteAtivos();

		// Same order as the pavement search: count before paging, then the page.
		int count = query.count();

		query.paginacao(first, rowsPg);
		list = query.getComboList();

		listener.atualizaCount(count);
		listener.atualizaComboViagem(list);
	}
}

/*
 * Backs a charge type (TipoCobranca) grid. It loads pages from the DAO into a local
 * SlickGridComponent cache and pushes the total count and the page items to listeners through an
 * event delegator. addTipoCobranca and cancelar change only that cache. save builds a SlickGridDAO
 * over the same cache to persist the pending items, then reports errors, removed items and saved
 * items, in that order. Items must therefore reach the cache through getList or addTipoCobranca
 * before save can act on them.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoCobrancaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoCobrancaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.listener.ITipoCobrancaListener;
import com.dorrotec.sim3g.modulo.pedido.api.to.TipoCobrancaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.List;

public class TipoCobrancaFacade implements ITipoCobrancaFacade {

	/**
	 * Raw class passed to the DAO's getList as the type of transfer object to build.
	 */
	private Class clazz = TipoCobrancaTO.class;
	/**
	 * Page size used by the parameterless getList, which always starts at row 0.
	 */
	private int defaultRowsPg = 25;
	/**
	 * Proxy built by the factory; getEventDelegator casts this same object back so callers can
	 * register their listeners.
	 */
	private ITipoCobrancaListener listener = EventDelegatorFactory.createEventDelegator(ITipoCobrancaListener.class);
	private SlickGridComponent<TipoCobrancaTO> slickGrid = new SlickGridComponent<TipoCobrancaTO>(TipoCobranca.class);
	
	public void getList() throws Exception {
		// Every filter is null, so this loads the first 25 rows with no filtering.
		List<TipoCobrancaTO> toList = getTOList(null, null, null, null, null, null,  null, null, null, null, 0, defaultRowsPg);
		slickGrid.addItens(toList);
		
		ITipoCobrancaDAO dao = (ITipoCobrancaDAO) DAOFactory.getDao(TipoCobranca.class);
	
		// Counts with the same all-null filters, so the total covers every charge type, not just
		// the loaded page.
		listener.atualizaCount(dao.getCountTipoCobranca(null, null, null, null, null, null,null, null, null, null));
		listener.atualizaItems(toList);
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<ITipoCobrancaListener> getEventDelegator() {
		// The cast works because the listener field holds the delegator made by
		// createEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<ITipoCobrancaListener>) listener;
	}
	
	public void getList(String termo, String descricao, BigDecimal valorMinimo, 
			Byte[] idnAtivo, Byte[] idnRequerBanco, Byte[] idnReembolsavel, Byte[]idnValidaValorLimite,
			Byte[]idnPermiteAlterarReembolso, Byte[]idnRequerAprovacao, Byte[]idnPadrao,
			int first, int rowsPg) throws Exception {
		
		List<TipoCobrancaTO> toList = getTOList(termo, descricao, valorMinimo, 
				idnAtivo, idnRequerBanco, idnReembolsavel, idnValidaValorLimite, idnPermiteAlterarReembolso, idnRequerAprovacao,
				idnPadrao, first, rowsPg);

		//adiciona itens no cache local
		slickGrid.addItens(toList);
		
		ITipoCobrancaDAO dao = (ITipoCobrancaDAO) DAOFactory.getDao(TipoCobranca.class);
		
		listener.atualizaCount(dao.getCountTipoCobranca(termo, descricao, valorMinimo, 
				idnAtivo, idnReembolsavel, idnRequerBanco, idnValidaValorLimite, idnPermiteAlterarReembolso,
				idnRequerAprovacao, idnPadrao));
		
		listener.atualizaItems(toList);
	}

	private List<TipoCobrancaTO> getTOList(String termo, String descricao, BigDecimal valorMinimo, 
			Byte[] idnAtivo, Byte[] idnRequerBanco, Byte[] idnReembolsavel, Byte[]idnValidaValorLimite,
			Byte[]idnPermiteAlterarReembolso, Byte[]idnRequerAprovacao, Byte[]idnPadrao,int first, int rowsPg) throws Exception {
		ITipoCobrancaDAO dao = (ITipoCobrancaDAO) DAOFactory.getDao(TipoCobranca.class);
		return dao.getList(
				termo, descricao, valorMinimo, 
				idnAtivo, idnRequerBanco, idnReembolsavel, idnValidaValorLimite, idnPermiteAlterarReembolso,
				idnRequerAprovacao, idnPadrao, first, rowsPg, clazz);
	}

	public void cancelar(Long[] ids) throws Exception {
		// The cancel command holds the listener, so the cache can report what it restored.
		slickGrid.cancelar(ids, new SlickGridCancelCommand<TipoCobrancaTO>(listener));
	}

	public void save(Long[] ids) throws Exception {
		// A new command and DAO are built on every save, but both share the facade's cache, where
		// the pending items live.
		SlickGridCommand<TipoCobrancaTO> command = new SlickGridCommand<TipoCobrancaTO>(slickGrid);
		SlickGridDAO<TipoCobranca, TipoCobrancaTO> dao = new SlickGridDAO<TipoCobranca, TipoCobrancaTO>(TipoCobranca.class, command, slickGrid);
		dao.save(ids);
		// Read right after dao.save, so these lists hold only this call's results.
		List<TipoCobrancaTO> listTO = dao.getSavedSuccessList();
		List<TipoCobrancaTO> removidos = dao.getDeletedSuccessList();
		
		// Items that failed come from the cache, not from the DAO.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	public void addTipoCobranca(TipoCobrancaTO to) throws Exception {
		
		//Seta os indicadores padrao dos itens ativos para 0.
		if (to.getIdnPadrao() == 1 && to.getIdnAtivo() == 1) {
			// Before the incoming item is cached, the default flag is cleared on the other cached
			// items that are active defaults.
			setPadraoFalse();
		}
		
		// Null when the id has no cached entry, as with a new row; the copy step below is then
		// skipped.
		TipoCobrancaTO itemAnterior = slickGrid.getItem(to.getId());
		/* mantém atributos do item anterior que não são exibidos no grid. */
		if(itemAnterior != null){
			// These fields are not edited in the grid, so without copying them the incoming TO
			// would carry them as they arrived from the grid rather than the cached values.
			to.setCodigo(itemAnterior.getCodigo());
			to.setCodigoERP(itemAnterior.getCodigoERP());
			to.setSglTipoCobranca(itemAnterior.getSglTipoCobranca());
			to.setIdnDispPrimeiroPedido(itemAnterior.getIdnDispPrimeiroPedido());
			to.setNivelVenda(itemAnterior.getNivelVenda());
		}
		
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}
	
	private void setPadraoFalse() throws Exception {
		// Walks only the cached items, so rows never loaded into the cache keep their flag.
		List<TipoCobrancaTO> list = slickGrid.getItens();

		for (TipoCobrancaTO agendaTO : list) {
			// Example: cached A (padrao 1, ativo 1) and B (padrao 1, ativo 0); only A is set to 0.
			// Each changed item goes back into the cache through addItem, the same call used for
			// edits.
			if (agendaTO.getIdnPadrao() != 0 && agendaTO.getIdnAtivo() != 0) {
				agendaTO.setIdnPadrao((byte)0);
				slickGrid.addItem(agendaTO);
			}
		}
	}
}

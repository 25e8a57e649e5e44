/*
 * Backs a paged grid of sales-performance bands, tracking edits in a SlickGridComponent and
 * reporting results through an event delegator to registered listeners. Rows are read through
 * IFaixaDesempenhoVendaDAO, edited with addFaixaDesempenho, removerDesempenhoVenda and cancelar,
 * and persisted by save. The filtered getList records its filter and page window in fields, and
 * ordenarFaixaDesempenho reuses them, so reordering acts on the page that the filtered getList
 * last loaded.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IFaixaDesempenhoVendaDAO;
import com.dorrotec.sim3g.entity.api.model.FaixaDesempenhoVenda;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.facade.IDesempenhoVendaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.facade.IDesempenhoVendaListener;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to.FaixaDesempenhoVendaTO;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.validacao.FaixaDesempenhoVendaValidacaoLogic;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DesempenhoVendaFacade implements IDesempenhoVendaFacade {
	
	private Class             clazz           = FaixaDesempenhoVendaTO.class;
	private int               defaultRowsPg   = 25;
	private Identity<UsuarioEntity> usuarioLogado;
	private IDesempenhoVendaListener listener;
	private SlickGridComponent<FaixaDesempenhoVendaTO> slickGrid;

	/**
	 * Offset and size of the last filtered page; they start at 0 and 25, and only the filtered
	 * getList changes them.
	 */
	private int currentFirst;
	private int currentRowsPg;
	
	/**
	 * Last filter passed to the filtered getList, kept so ordenarFaixaDesempenho can reload the
	 * same page; all are null until that method runs.
	 */
	private String termo;
	private String descricao;
	private BigDecimal percentualInicial;
	private BigDecimal percentualFinal;
	private Byte[] idnRequerAprovacao;
	private Byte[] idnPermiteFinalizarPedido;
	private Byte[] idnProdutoRequerAprovacao;

	public DesempenhoVendaFacade(Identity<UsuarioEntity> usuarioLogado) throws Exception {
		super();
		this.usuarioLogado = usuarioLogado;
		this.listener  = EventDelegatorFactory.createEventDelegator(IDesempenhoVendaListener.class);
		this.slickGrid = new SlickGridComponent<FaixaDesempenhoVendaTO>(FaixaDesempenhoVenda.class);

		this.currentFirst  = 0;
		this.currentRowsPg = defaultRowsPg;
	}
	
	@Override
	public void getDadosIniciais() throws Exception {
		listener.atualizaItems(getList());
	}

	@Override
	public List<FaixaDesempenhoVendaTO> getList() throws Exception {
		// Unfiltered first page of up to 25 rows; this overload leaves the stored filter and page
		// fields untouched.
		List<FaixaDesempenhoVendaTO> toList = getTOList(null, null, null, null, null, null, null, 0, defaultRowsPg);
		
		slickGrid.addItens(toList);
		IFaixaDesempenhoVendaDAO dao = DAOFactory.getDao(FaixaDesempenhoVenda.class);
		listener.atualizaCount(dao.getCountFaixaDesempenho(null, null, null, null, null, null, null));
		listener.atualizaItems(toList);
		
		return toList;
	}	

	@Override
	public EventDelegatorFactory.IEventDelegator<IDesempenhoVendaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IDesempenhoVendaListener>)listener;
	}
	
	@Override
	public void getList(String termo, final String descricao
			  , final BigDecimal percentualInicial, final BigDecimal percentualFinal
			  , final Byte[] idnRequerAprovacao, final Byte[] idnPermiteFinalizarPedido, final Byte[] idnProdutoRequerAprovacao
			  , final int first, final int rowsPg) throws Exception {
		
		// Stored before the query, so a later reorder sees this exact filter and window even if
		// the query below throws.
		currentFirst  = first;
		currentRowsPg = rowsPg;
		this.termo = termo;
		this.descricao = descricao;
		this.percentualInicial = percentualInicial;
		this.percentualFinal = percentualFinal;
		this.idnRequerAprovacao = idnRequerAprovacao;
		this.idnPermiteFinalizarPedido = idnPermiteFinalizarPedido;
		this.idnProdutoRequerAprovacao = idnProdutoRequerAprovacao;
		
		List<FaixaDesempenhoVendaTO> list = getTOList(termo, descricao, percentualInicial, percentualFinal, idnRequerAprovacao, idnPermiteFinalizarPedido, idnProdutoRequerAprovacao, first, rowsPg);
		slickGrid.addItens(list);
		
		IFaixaDesempenhoVendaDAO dao = DAOFactory.getDao(FaixaDesempenhoVenda.class);
		// Total matching rows without paging, for the pager.
		int count = dao.getCountFaixaDesempenho(termo, descricao, percentualInicial, percentualFinal, idnRequerAprovacao, idnPermiteFinalizarPedido, idnProdutoRequerAprovacao);
		
		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}
	
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}
	
	@Override
	public void removerDesempenhoVenda(Long id) throws Exception {
		slickGrid.remove(id);
	}
	
	public void save(Long[] ids) throws Exception {
		SlickGridCommand<FaixaDesempenhoVendaTO>                  command = new SlickGridCommand<FaixaDesempenhoVendaTO>(slickGrid);
		SlickGridDAO<FaixaDesempenhoVenda, FaixaDesempenhoVendaTO> dao     = new SlickGridDAO<FaixaDesempenhoVenda, FaixaDesempenhoVendaTO>(FaixaDesempenhoVenda.class, command, slickGrid);

		dao.save(ids);

		List<FaixaDesempenhoVendaTO> listTO               = dao.getSavedSuccessList();
		List<FaixaDesempenhoVendaTO> removidos            = dao.getDeletedSuccessList();
		
		// Errors, removed rows and saved rows are reported in that order, each from this save run.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void addFaixaDesempenho(FaixaDesempenhoVendaTO to) throws Exception {
		IFaixaDesempenhoVendaDAO dao     = DAOFactory.getDao(FaixaDesempenhoVenda.class);
		
		// A band counts as existing when its id is found in the database; only the first element's
		// order is used from the returned list.
		List<FaixaDesempenhoVendaTO> toOrdem = dao.getTO(to.getId(), clazz);
		
		// New band: validated and given the order returned by getProximaOrdem. Existing band:
		// validation is skipped and its stored order is kept, so editing it does not move it.
		if (toOrdem.size() == 0) {
			new FaixaDesempenhoVendaValidacaoLogic().isValid(to);
			to.setOrdem(dao.getProximaOrdem());
		} else
			to.setOrdem(toOrdem.get(0).getOrdem());
			
		slickGrid.addItem(to);

		listener.atualizaItem(to);
	}
	
	private List<FaixaDesempenhoVendaTO> getTOList(String termo, String descricao
										    , BigDecimal percentualInicial, BigDecimal percentualFinal
										    , Byte[] idnRequerAprovacao, Byte[] idnPermiteFinalizarPedido, Byte[] idnProdutoRequerAprovacao
										    , int first, int rowsPg) throws Exception {
		
		IFaixaDesempenhoVendaDAO dao = DAOFactory.getDao(FaixaDesempenhoVenda.class);
		return dao.getList(termo, descricao, percentualInicial, percentualFinal, idnRequerAprovacao, idnPermiteFinalizarPedido, idnProdutoRequerAprovacao, first, rowsPg, clazz);
	}
	
	@Override
	public void ordenarFaixaDesempenho(Long[] ids) throws Exception {
		// Reloads the page last shown by the filtered getList to get its order values in stored
		// sequence.
		List<FaixaDesempenhoVendaTO> toList      = getTOList(termo, descricao, percentualInicial, percentualFinal, idnRequerAprovacao, idnPermiteFinalizarPedido, idnProdutoRequerAprovacao, currentFirst, currentRowsPg);
		List<FaixaDesempenhoVendaTO> auxList     = new ArrayList<FaixaDesempenhoVendaTO>();
		
		// Reaplica as ordens da página atual na nova sequência de ids
		FaixaDesempenhoVendaTO to;
		int                    n;
		n = toList.size();
		// ids must hold at least as many entries as the page, each already in the grid. Example:
		// page orders 1, 2, 3 and ids [12, 10, 11] give 12 order 1, 10 order 2 and 11 order 3, so
		// the set of orders on the page stays the same.
		for (int i = 0; i < n; i++) {
			to = slickGrid.getItem(ids[i]);
			
			to.setOrdem(toList.get(i).getOrdem());
			auxList.add(to);
			
			slickGrid.addItem(to);
		}
		save(null);
		// Listeners receive the reordered rows after the notifications that save sends.
		listener.atualizaItems(auxList);
	}
	
	@Override
	public void addListener (IDesempenhoVendaListener listener) {
		((EventDelegatorFactory.IEventDelegator<IDesempenhoVendaListener>)this.listener).addListener(listener);
	}
	
	@Override
	public void removeListener (IDesempenhoVendaListener listener) {
		((EventDelegatorFactory.IEventDelegator<IDesempenhoVendaListener>)this.listener).removeListener(listener);
	}
	
}

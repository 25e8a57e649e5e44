/*
 * Serves the editable grid of Servico records. Pages of ServicoTO rows come from
 * ServicoEntityRepository, and edits are held in a SlickGridComponent until save. Every result
 * goes back to the caller through a listener proxy built by EventDelegatorFactory. The no-argument
 * getList seeds the grid with the first unfiltered page, while the filtered getList only pushes
 * rows and a count. add, remove and cancelar change the shared grid, and save hands that grid to a
 * SlickGridDAO for the given ids. getTipoServicoList fills a combo of active TipoServico entries.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.servico;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.servico.IServicoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.listener.IServicoListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ServicoTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.servico.ServicoEntityRepository;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ServicoFacade implements IServicoFacade {
	
	/**
	 * Row type passed to the repository's getList, matching the List<ServicoTO> that the lookups
	 * return.
	 */
	private Class clazz = ServicoTO.class;
	
	/**
	 * Page size used only by the unfiltered first load; the filtered getList takes its own rowsPg.
	 */
	private int defaultRowsPg = 25; 
	
	/**
	 * Shared edit state for this facade, bound to the Servico entity type; save, add, remove and
	 * cancelar all work on this one instance.
	 */
	private SlickGridComponent<ServicoTO> slickGrid;
	
	/**
	 * Proxy created by EventDelegatorFactory; every atualiza* call below reaches the caller
	 * through it, and getEventDelegator exposes the same object.
	 */
	private IServicoListener listener;
	
	public ServicoFacade() throws Exception {
		
		super();
		
		this.slickGrid = new SlickGridComponent<ServicoTO>(Servico.class);
		
		this.listener = EventDelegatorFactory.createEventDelegator(IServicoListener.class);
	}
	
	@Override
	public void getList() throws Exception {
		
		// First load uses no filters, offset 0 and defaultRowsPg rows (25). Unlike the filtered
		// getList, these rows are also registered in the grid.
		List<ServicoTO> toList = this.getTOList(null, null, null, null, null, 
				0, defaultRowsPg, clazz);
		
		this.slickGrid.addItens(toList);
		
		// The count uses the same all-null filters, so it is the total over every record, not the
		// 25 rows on the page.
		this.listener.atualizaCount(new ServicoEntityRepository().getListCount(null, null, null, null, null));
		this.listener.atualizaItems(toList);
	}

	@Override
	public void getList(String termo, String descricao,BigDecimal valorHoraServico,Long[] idTipoServico,
			Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		
		// Filtered page: the rows go only to the listener and the grid is left as it was.
		List<ServicoTO> toList = this.getTOList(termo, descricao, valorHoraServico, idTipoServico, idnAtivo, first, rowsPg, clazz);
		
		this.listener.atualizaItems(toList);
		// The count uses the same five filters as the page query, so the caller's paging total
		// matches the rows it can request.
		this.listener.atualizaCount(new ServicoEntityRepository().getListCount(termo, descricao, valorHoraServico, idTipoServico, idnAtivo));
	}
	
	/**
	 * A new repository is created for each call, so no repository state is kept between requests.
	 */
	private List<ServicoTO> getTOList(String termo,String descricao,BigDecimal valorHoraServico,Long[] idTipoServico,
			Byte[] idnAtivo,int first,int rowsPg,Class clazz) throws Exception{
				
		return new ServicoEntityRepository().getList(termo, 
				descricao, valorHoraServico, idTipoServico, idnAtivo, first, rowsPg, clazz);
	}

	/**
	 * Wraps each entity in a ServicoTO, keeping input order, and registers the TOs in the grid.
	 * Nothing is sent to the listener here; the caller gets the TOs as the return value.
	 */
	public List<ServicoTO> addList(List<Servico> list) throws Exception {
		
		final List<ServicoTO> listTO = new ArrayList<ServicoTO>();
		
		for (Servico s : list) {
			
			listTO.add(new ServicoTO(s));
		}
		
		this.slickGrid.addItens(listTO);
		
		return listTO;
	}

	@Override
	public void save(Long[] ids) throws Exception {
		
		// The command and the DAO are built fresh for each save, and both wrap the grid held by
		// this facade.
		final SlickGridCommand<ServicoTO> command = new SlickGridCommand<ServicoTO>(this.slickGrid);
		final SlickGridDAO<Servico,ServicoTO> dao = new SlickGridDAO<Servico,ServicoTO>(Servico.class, command, this.slickGrid);
		
		// Only the ids passed in are processed; the DAO then reports its saved and deleted rows as
		// two separate lists.
		dao.save(ids);
		
		final List<ServicoTO> listTO = dao.getSavedSuccessList();
		final List<ServicoTO> removidos = dao.getDeletedSuccessList();
		
		// Error rows are read from the grid after the save has run. They are pushed first, then
		// removed rows, then saved rows.
		this.listener.atualizaItemsError(this.slickGrid.getItensComErro());
		this.listener.atualizaItemsRemovidos(removidos);
		this.listener.atualizaItems(listTO);
	}

	@Override
	public void remove(Long id) throws Exception {
		
		// Changes only the grid; no repository or DAO is called until save.
		this.slickGrid.remove(id);
	}

	@Override
	public void add(ServicoTO servicoTO) throws Exception {
		
		// The row is placed in the grid before it is echoed back to the listener.
		this.slickGrid.addItem(servicoTO);
		this.listener.atualizaItem(servicoTO);
	}
	
	@Override
	public void cancelar(Long[] ids) throws Exception {
		
		// The cancel command receives the listener, so any updates from cancelling go out through
		// the same proxy.
		this.slickGrid.cancelar(ids, new SlickGridCancelCommand<ServicoTO>(this.listener));
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IServicoListener> getEventDelegator() {
		
		// The field is typed as the listener interface. This cast exposes the same proxy as its
		// delegator type, so callers register on the object this facade calls.
		return (EventDelegatorFactory.IEventDelegator<IServicoListener>) this.listener;
	}

	@Override
	public void getTipoServicoList(String term,int first, int rowsPg) throws WSException {
		
		// Combo query over TipoServico: description matched against term (third argument false),
		// active rows only, paged by first and rowsPg.
		final QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(TipoServico.class);
		
		query.field("descricao", term, false);		
		query.somenteAtivos();
		query.paginacao(first, rowsPg);
		
		final List<ComboTO> comboList = query.getComboList();
		
		// ModelUtil adjusts the list before it is sent. The count sent afterwards is the size of
		// this page of results.
		this.listener.atualizaComboToList(ModelUtil.configureComboToList(comboList, true, false));
		this.listener.atualizaCount(comboList.size());
	}
}

/*
 * Serves order blocking schedules (HorarioBloqueioPedido) to a paged grid screen and also supplies
 * a paged combo of access profiles. Reads go through a new HorarioBloqueioPedidoEntityRepository,
 * which returns TOs for one page and a separate total count. Only the unfiltered getList and
 * addList put items into the shared SlickGridComponent. save persists ids through a SlickGridDAO
 * over that grid and reports errors, removals and saved items to the listener delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade.horariobloqueiopedido;

import com.dorrotec.sim3g.entity.api.model.HorarioBloqueioPedido;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.facade.horariobloqueiopedido.IHorarioBloqueioPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.horariobloqueiopedido.IHorarioBloqueioPedidoListener;
import com.dorrotec.sim3g.modulo.pedido.api.facade.horariobloqueiopedido.to.HorarioBloqueioPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.validacao.HorarioBloqueioPedidoValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedido.logic.api.model.horariobloqueiopedido.HorarioBloqueioPedidoEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.query.PerfilAcessoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class HorarioBloqueioPedidoFacade implements IHorarioBloqueioPedidoFacade {
	
	/**
	 * A raw Class that tells the repository to build HorarioBloqueioPedidoTO objects.
	 */
	private Class clazz = HorarioBloqueioPedidoTO.class;
	
	/**
	 * Page size used only by the no-argument getList, which reads rows 0 to 24.
	 */
	private int defaultRowsPg = 25;
	
	private SlickGridComponent<HorarioBloqueioPedidoTO> slickGrid; 
	
	private IHorarioBloqueioPedidoListener listener;
	
	/**
	 * The constructor declares Exception, so the factory's create passes any failure on to its
	 * caller.
	 */
	public HorarioBloqueioPedidoFacade() throws Exception {
		this.slickGrid = new SlickGridComponent<HorarioBloqueioPedidoTO>(HorarioBloqueioPedido.class);
		listener = EventDelegatorFactory.createEventDelegator(IHorarioBloqueioPedidoListener.class);
	}
	
	public void getList() throws Exception{
		// Null term, profiles and active flag mean no filter is applied.
		List<HorarioBloqueioPedidoTO> toList = getTOList(null, null, null, 0, defaultRowsPg, clazz);
		slickGrid.addItens(toList);
		// The count runs as a separate query without first or rowsPg, so it reports all matching
		// rows; with 60 rows the page holds 25 and the count is 60.
		listener.atualizaCount(new HorarioBloqueioPedidoEntityRepository().getListCount(null, null, null));
		listener.atualizaItems(toList);
	}

	/**
	 * The filtered page is not added to the grid, and listeners receive items before the count
	 * here.
	 */
	public void getList(String termo, Long[] perfilAcesso, Byte[] idnAtivo, int first, int rowsPg) throws Exception{
		List<HorarioBloqueioPedidoTO> toList = getTOList(termo, perfilAcesso, idnAtivo, first, rowsPg, clazz);
		listener.atualizaItems(toList);
		listener.atualizaCount(new HorarioBloqueioPedidoEntityRepository().getListCount(termo, perfilAcesso, idnAtivo));
	}

	/**
	 * The clazz parameter hides the field of the same name; both callers pass the field.
	 */
	private List<HorarioBloqueioPedidoTO> getTOList(String termo, Long[] perfilAcesso, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws Exception {
		return new HorarioBloqueioPedidoEntityRepository().getList(termo, perfilAcesso, idnAtivo, first, rowsPg, clazz);
	}

	/**
	 * Wraps each entity in a TO and registers all of them with the grid; an empty input returns an
	 * empty list.
	 */
	public List<HorarioBloqueioPedidoTO> addList(List<HorarioBloqueioPedido> horarioBloqueioPedidoes) throws Exception{
		List<HorarioBloqueioPedidoTO> listTO = new ArrayList<HorarioBloqueioPedidoTO>();
		for(HorarioBloqueioPedido horarioBloqueioPedido : horarioBloqueioPedidoes)
			listTO.add(new HorarioBloqueioPedidoTO(horarioBloqueioPedido));
		slickGrid.addItens(listTO);
		return listTO;
	}
	
	public void save(Long[] ids) throws Exception {
		SlickGridCommand<HorarioBloqueioPedidoTO> command = new SlickGridCommand<HorarioBloqueioPedidoTO>(slickGrid);
		SlickGridDAO<HorarioBloqueioPedido, HorarioBloqueioPedidoTO> dao = new SlickGridDAO<HorarioBloqueioPedido, HorarioBloqueioPedidoTO>(HorarioBloqueioPedido.class, command, slickGrid);
		dao.save(ids); // Salvar/alterar Bloqueios
		
		List<HorarioBloqueioPedidoTO> listTO = dao.getSavedSuccessList();
		List<HorarioBloqueioPedidoTO> removidos = dao.getDeletedSuccessList();
		
		// The error list comes from the grid, not the DAO.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}
	
	public void remove(Long id) throws Exception{
		slickGrid.remove(id);
	}

	public void addHorarioBloqueioPedido(HorarioBloqueioPedidoTO horarioBloqueioPedidoTO) throws Exception {
		// The add goes ahead unless isValid throws; its result is not read here.
		new HorarioBloqueioPedidoValidacaoLogica().isValid(horarioBloqueioPedidoTO);
		slickGrid.addItem(horarioBloqueioPedidoTO);
		listener.atualizaItem(horarioBloqueioPedidoTO);
	}
	
	public void cancelar(Long[] ids) throws Exception {
		// The cancel command receives the listener, so cancellation results reach the registered
		// listeners.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}
	
	public EventDelegatorFactory.IEventDelegator<IHorarioBloqueioPedidoListener> getEventDelegator() {
		// Unchecked cast, valid only if the delegator object also implements IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<IHorarioBloqueioPedidoListener>) listener;
	}

	public void getPerfilAcessoList(String term, Long idPerfilAcesso, int first, int rowsPg) throws WSException {
		
		PerfilAcessoQueryBuilder query = new PerfilAcessoQueryBuilder();
		
		query.descricao(term, false);
		// Filters by description and keeps only active profiles before counting.
		query.somenteAtivos();
		
		// The count is taken before paging is applied, so it is the total number of matches and
		// not the page size.
		int count = query.count();
		List<ComboTO> list = query.paginacao(first, rowsPg).getComboList();
		
		// The same atualizaCount used for the grid count also carries this combo total.
		listener.atualizaCount(count);
		listener.atualizaComboToList(list);
		
	}
}

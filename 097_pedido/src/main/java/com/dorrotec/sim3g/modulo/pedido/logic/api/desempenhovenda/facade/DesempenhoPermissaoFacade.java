/*
 * Backs a paged grid of sales-performance permission rows, one per access profile, and pushes each
 * result to registered listeners instead of only returning it. Rows read through
 * IDesempenhoPermissaoDAO are loaded into a SlickGridComponent that holds the pending edits.
 * addPermissao and removerDesempenhoPermissao change that grid, cancelar reverts rows, and save
 * persists the given ids through SlickGridDAO. Queries and saves report through the shared event
 * delegator, so listeners added with addListener receive all later updates.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.desempenhovenda.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.sim3g.dao.api.IDesempenhoPermissaoDAO;
import com.dorrotec.sim3g.dao.api.IPerfilAcessoDAO;
import com.dorrotec.sim3g.entity.api.model.DesempenhoPermissao;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.facade.IDesempenhoPermissaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.facade.IDesempenhoPermissaoListener;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to.PermissaoDesempenhoVendaTO;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.validacao.PermissaoDesempenhoVendaValidacaoLogic;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.query.PerfilAcessoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DesempenhoPermissaoFacade implements IDesempenhoPermissaoFacade {
	
	/**
	 * Target row type handed to the DAO list query, so it returns PermissaoDesempenhoVendaTO
	 * objects.
	 */
	private Class             clazz           = PermissaoDesempenhoVendaTO.class;
	private int               defaultRowsPg   = 25;
	private IDesempenhoPermissaoListener listener;
	private SlickGridComponent<PermissaoDesempenhoVendaTO> slickGrid;
	
	private int currentFirst;
	private int currentRowsPg;
	
	public DesempenhoPermissaoFacade() throws Exception {
		super();
		// The delegator is used as an IDesempenhoPermissaoListener and forwards calls to the
		// listeners added later; the casts in getEventDelegator, addListener and removeListener
		// depend on it also being an IEventDelegator.
		this.listener  = EventDelegatorFactory.createEventDelegator(IDesempenhoPermissaoListener.class);
		this.slickGrid = new SlickGridComponent<PermissaoDesempenhoVendaTO>(DesempenhoPermissao.class, PermissaoDesempenhoVendaTO.class);
		
		this.currentFirst  = 0;
		this.currentRowsPg = defaultRowsPg;
	}
	
	@Override
	public void getDadosIniciais() throws Exception {
		// getList already sends count and items; the same list is then sent to atualizaItems a
		// second time.
		listener.atualizaItems(getList());
	}
	
	@Override
	public List<PermissaoDesempenhoVendaTO> getList() throws Exception {
		// Unfiltered first page, offset 0 and 25 rows; the count below uses the same null filters,
		// so it is the total of all rows.
		List<PermissaoDesempenhoVendaTO> toList = getTOList(null, null, null, null, null, 0, defaultRowsPg);
		
		slickGrid.addItens(toList);
		IDesempenhoPermissaoDAO dao = DAOFactory.getDao(DesempenhoPermissao.class);
		listener.atualizaCount(dao.getCountDesempenhoPermissao(null, null, null, null, null));
		listener.atualizaItems(toList);
		
		return toList;
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<IDesempenhoPermissaoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IDesempenhoPermissaoListener>)listener;
	}
	
	@Override
	public void getList(String termo, Long[] idsPerfilAcesso, Byte[] idnVisualizarValor
						  , Byte[] idnVisualizarPercentual, Byte[] idnVisualizarIndicador
						  , int first, int rowsPg) throws Exception {

		List<PermissaoDesempenhoVendaTO> list = getTOList(termo, idsPerfilAcesso, idnVisualizarValor, idnVisualizarPercentual, idnVisualizarIndicador, first, rowsPg);
		// Loaded rows are added to the grid, which later save and cancelar calls work on.
		slickGrid.addItens(list);
		
		IDesempenhoPermissaoDAO dao = DAOFactory.getDao(DesempenhoPermissao.class);
		// The count uses the same filters but no paging, so it is the total the pager needs, not
		// the page size.
		int count = dao.getCountDesempenhoPermissao(termo, idsPerfilAcesso, idnVisualizarValor, idnVisualizarPercentual, idnVisualizarIndicador);

		listener.atualizaCount(count);
		listener.atualizaItems(list);
	}
	
	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void save(Long[] ids) throws Exception {
		SlickGridCommand<PermissaoDesempenhoVendaTO>                  command = new SlickGridCommand<PermissaoDesempenhoVendaTO>(slickGrid);
		SlickGridDAO<DesempenhoPermissao, PermissaoDesempenhoVendaTO> dao     = new SlickGridDAO<DesempenhoPermissao, PermissaoDesempenhoVendaTO>(DesempenhoPermissao.class, command, slickGrid);
		
		dao.save(ids);
		
		List<PermissaoDesempenhoVendaTO> listTO               = dao.getSavedSuccessList();
		List<PermissaoDesempenhoVendaTO> removidos            = dao.getDeletedSuccessList();
		
		// Listeners hear errors first, then removed rows, then saved rows, each list taken from
		// this one save run.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void addPermissao(PermissaoDesempenhoVendaTO to) throws Exception {
		IPerfilAcessoDAO dao = DAOFactory.getDao(PerfilAcesso.class);
		// Validation runs before the row enters the grid, so an exception here leaves the grid
		// unchanged.
		new PermissaoDesempenhoVendaValidacaoLogic().isValid(to);

		slickGrid.addItem(to);
		
		// The incoming combo carries only the profile id; it is replaced by one with the
		// description read by primary key, so listeners can show the profile name.
		if (to != null && to.getPerfilAcesso() != null) {
			PerfilAcesso pf = (PerfilAcesso)dao.findByPk(to.getPerfilAcesso().getIdLong());
			to.setPerfilAcesso(new ComboTO(to.getPerfilAcesso().getId(), pf.getDescricao()));			
		}
		
		listener.atualizaItem(to);
	}
	
	@Override
	public void removerDesempenhoPermissao(Long id) throws Exception {
		slickGrid.remove(id);
	}
	
	private List<PermissaoDesempenhoVendaTO> getTOList(String termo, Long[] idsPerfilAcesso, Byte[] idnVisualizarValor
													 , Byte[] idnVisualizarPercentual, Byte[] idnVisualizarIndicador
													 , int first, int rowsPg) throws Exception {
		
		IDesempenhoPermissaoDAO dao = DAOFactory.getDao(DesempenhoPermissao.class);
		return dao.getList(termo, idsPerfilAcesso, idnVisualizarValor, idnVisualizarPercentual, idnVisualizarIndicador, first, rowsPg, clazz);
	}
	
	public void getPerfilAcessoList(String term, int first, int rowsPg) throws WSException {
		IDesempenhoPermissaoDAO dao = DAOFactory.getDao(DesempenhoPermissao.class);

		// Limita a pesquisa às linhas que você não tem
		List<Long>               ids   = new ArrayList<Long>(0);
		// Each grid row is expected to hold a profile, since its id is read without a null check.
		for (PermissaoDesempenhoVendaTO item : slickGrid.getItens())
			ids.add(item.getPerfilAcesso().getIdLong());
		
		PerfilAcessoQueryBuilder query = new PerfilAcessoQueryBuilder();
		query.descricao(term, false);
		query.somenteAtivos();
		query.naoVinculadasDesempenhoPermissao();
		// NOT IN is added only when the grid holds rows, so an empty set never reaches the query;
		// for example, rows with profiles 3 and 7 keep those two out of the results.
		if (!ids.isEmpty()) query.not_in("idPerfilAcesso", new HashSet<Long>(ids));
		
		// Counted before ordering and paging, so the count covers every matching profile while the
		// list holds only the requested page.
		int            count = query.count();
		query.setOrder(new QueryOrder("descricao"));
		List<ComboTO> list  = query.paginacao(first, rowsPg).getComboList();
		
		listener.atualizaPerfilAcessoTOList(list);
		listener.atualizaCount(count);
	}

	@Override
	public void addListener (IDesempenhoPermissaoListener listener) {
		((EventDelegatorFactory.IEventDelegator<IDesempenhoPermissaoListener>)this.listener).addListener(listener);
	}
	
	@Override
	public void removeListener (IDesempenhoPermissaoListener listener) {
		((EventDelegatorFactory.IEventDelegator<IDesempenhoPermissaoListener>)this.listener).removeListener(listener);
	}
	
}

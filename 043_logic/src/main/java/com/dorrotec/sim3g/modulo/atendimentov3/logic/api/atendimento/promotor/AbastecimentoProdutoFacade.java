/*
 * Backs a grid editor for AbastecimentoProduto rows. It serves product and unit lookups for the
 * grid's combos, and lets callers add, remove, cancel and save rows held in a SlickGridComponent.
 * Apart from getEventDelegator, no method returns a value; each sends its results to the
 * IAbastecimentoProdutoListener delegator. The grid component is per-instance state shared by add,
 * remove, cancel and save, so rows added here stay pending until save hands them to SlickGridDAO.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.IUnidadeMedidaDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.AbastecimentoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAbastecimentoProdutoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAbastecimentoProdutoListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPromotorFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPromotorFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AbastecimentoProdutoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class AbastecimentoProdutoFacade implements IAbastecimentoProdutoFacade {
	
	/**
	 * Pending grid rows for this facade instance. It is built with both the entity class and the
	 * TO class, and it is shared by every edit method.
	 */
	private SlickGridComponent<AbastecimentoProdutoTO> slickGrid = new SlickGridComponent<AbastecimentoProdutoTO>(AbastecimentoProduto.class,AbastecimentoProdutoTO.class);
	/**
	 * Calls on this proxy are how results reach the client. getEventDelegator returns the same
	 * object, cast to its delegator interface.
	 */
	IAbastecimentoProdutoListener listener = EventDelegatorFactory.createEventDelegator(IAbastecimentoProdutoListener.class);
	
	public AbastecimentoProdutoFacade() {
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<IAbastecimentoProdutoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) listener;
	}

	@Override
	public void getProdutos(String term, int first, int rowsPg) throws WSException {
		IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);
		IProdutoConsulta c = (IProdutoConsulta) dao.criaConsulta();
		c.descricao(term, false);
		c.somenteAtivos();
		c.servico();
		// The count uses the same filters as the page (description term, active only, services),
		// so it is the total across all pages. For example, with 57 matches, first 25 and rowsPg
		// 25, the count is 57 and the page holds matches 26 to 50.
		long count = c.count();
		List<Produto> produtos = c.listPaginated(first, rowsPg);
		List<ComboTO> produtosComboTOList = new ArrayList<ComboTO>(produtos.size());
		for (Produto p : produtos) {
			produtosComboTOList.add(new ComboTO(p.getPK(), p.getDescricao()));
		}
		// The total is narrowed to int and sent before the page list.
		listener.atualizaCount((int) count);
		listener.atualizaProdutoList(produtosComboTOList);
	}

	@Override
	public void cancelar(Long[] ids) throws WSException {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void save(Long[] ids) throws Exception {
		// The command and the DAO are built fresh on each save around the shared slickGrid. The
		// ids choose which pending rows to process.
		SlickGridCommand<AbastecimentoProdutoTO> command = new SlickGridCommand<AbastecimentoProdutoTO>(slickGrid);
		SlickGridDAO<AbastecimentoProduto, AbastecimentoProdutoTO> dao = new SlickGridDAO<AbastecimentoProduto, AbastecimentoProdutoTO>(
				AbastecimentoProduto.class, command, slickGrid);
		dao.save(ids);
		List<AbastecimentoProdutoTO> listTO = dao.getSavedSuccessList();
		List<AbastecimentoProdutoTO> removidos = dao.getDeletedSuccessList();
		// Error rows are read from the grid itself after the save, then sent together with the
		// removed rows and the saved rows.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	/**
	 * Replaces the combo values the client sent with data loaded from the database, then stores
	 * the row in the grid and echoes it back.
	 */
	public void addAbastecimentoProduto(AbastecimentoProdutoTO to) throws Exception {
		setCombosEntity(to);
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	private void setCombosEntity(AbastecimentoProdutoTO to) throws DAOException {
		IProdutoDAO daoPro = (IProdutoDAO) DAOFactory.getDao(Produto.class);
		// The TO must carry a product whose id exists. The description and product code come from
		// the loaded entity.
		Produto p = (Produto) daoPro.findByPk(to.getProduto().getIdLong());
		to.setProduto(new ComboTO(p.getPK(), p.getDescricao()));
		to.setCodigoProduto(p.getCodigo());

		// The unit is optional. If none is given, the field is left null and no lookup is made.
		if (to.getUnidadeMedida() != null) {
			IUnidadeMedidaDAO daoUM = (IUnidadeMedidaDAO) DAOFactory.getDao(UnidadeMedida.class);
			UnidadeMedida unidadeMedida = (UnidadeMedida) daoUM.findByPk(to.getUnidadeMedida().getIdLong());
			to.setUnidadeMedida(new ComboTO(unidadeMedida.getPK(), unidadeMedida.getDescricao()));
		}
	}

	@Override
	public void remove(Long id) throws Exception {
		slickGrid.remove(id);
	}
	

	@Override
	public void getUnidadeMedida(String term, Long idProduto, int first, int rowsPg) throws Exception {
		List<ComboTO> comboList = new ArrayList<ComboTO>(0);
		
		// With no product, an empty list is still sent so the unit combo is cleared.
		if (idProduto != null) {
			IPromotorFacadeFactory factory = ServiceManager.get(IPromotorFacadeFactory.class);
			IPromotorFacade facade = factory.novo();
			IProdutoDAO daoPro = (IProdutoDAO) DAOFactory.getDao(Produto.class);
			Produto p = (Produto) daoPro.findByPk(idProduto);
			// The product's units come from the promotor facade, which is looked up through
			// ServiceManager.
			List<UnidadeMedidaTO> unidades = facade.getUnidadeMedidaListTODoProduto(p,null);
			
			for (UnidadeMedidaTO un: unidades){
				// The match is a case-insensitive substring test done in memory, so term must not
				// be null. For example, "cai" matches "Caixa 12".
				if(un.getDescricao().toUpperCase().contains(term.toUpperCase())){
					comboList.add(new ComboTO(un.getPk(),un.getDescricao()));
				}
			}
		}
		listener.atualizaUnidadeMedidaList(comboList);
	}
	
	
}

/*
 * Manages suggested order rows in the same way as the rupture facade. addPedidoSugestao fills a
 * row's product and optional unit of measure from the database and stages it in the grid component
 * owned by each instance. remove and cancelar act on staged rows, and save writes them through
 * SlickGridDAO. All results go out through the listener delegator rather than as return values.
 * Lookups page active service products and list the units of measure of one product, filtered by a
 * search term.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.IUnidadeMedidaDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.PedidoSugestao;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPedidoSugestaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPedidoSugestaoListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPromotorFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IPromotorFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PedidoSugestaoTO;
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

public class PedidoSugestaoFacade implements IPedidoSugestaoFacade {

	/**
	 * Staged rows are held by this instance, so all calls for one editing session must reach the
	 * same facade.
	 */
	private SlickGridComponent<PedidoSugestaoTO> slickGrid = 
		new SlickGridComponent<PedidoSugestaoTO>(PedidoSugestao.class, PedidoSugestaoTO.class); 

	/**
	 * Every callback of this facade goes through this proxy, and getEventDelegator hands out the
	 * same object.
	 */
	IPedidoSugestaoListener listener = EventDelegatorFactory.createEventDelegator(IPedidoSugestaoListener.class);

	@Override
	@SuppressWarnings("unchecked")
	public EventDelegatorFactory.IEventDelegator<IPedidoSugestaoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IPedidoSugestaoListener>) listener;
	}

	@Override
	public void getProdutos(String term, int first, int rowsPg ) throws WSException {
		IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);
        IProdutoConsulta  c = (IProdutoConsulta ) dao.criaConsulta();
        c.descricao(term, false);
        c.somenteAtivos();
        c.servico();
        // The count is taken on the filtered consulta before listPaginated, so it is the total
        // number of matches. The listener gets it before the page list.
        long count = c.count();
        List<Produto> produtos = c.listPaginated(first, rowsPg);
        List<ComboTO> produtosComboTOList = new ArrayList<ComboTO>(produtos.size());
        for (Produto p : produtos) {
        	produtosComboTOList.add(new ComboTO(p.getPK(), p.getDescricao()));
        }
        listener.atualizaCount((int)count);
        listener.atualizaProdutoList(produtosComboTOList);
	}

	@Override
	public void cancelar(Long[] ids)  throws WSException {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void save( Long[] ids ) throws Exception {
		SlickGridCommand<PedidoSugestaoTO> command = new SlickGridCommand<PedidoSugestaoTO>(slickGrid);
		SlickGridDAO<PedidoSugestao, PedidoSugestaoTO> dao = 
			new SlickGridDAO<PedidoSugestao, PedidoSugestaoTO>(PedidoSugestao.class, command, slickGrid);

		// Unlike the rupture facade, nothing extra is deleted before save; rows pass straight to
		// SlickGridDAO.
		dao.save(ids);

		List<PedidoSugestaoTO> listTO = dao.getSavedSuccessList();
		List<PedidoSugestaoTO> removidos = dao.getDeletedSuccessList();
		// Errors, removed rows and saved rows are reported in that order, with errors read from
		// the grid component.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}



	@Override
	public void addPedidoSugestao(PedidoSugestaoTO to) throws Exception {
		// Reloads descriptions before staging so the grid and the listener hold the database
		// values.
		setCombosEntity(to);
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	private void setCombosEntity(PedidoSugestaoTO to) throws DAOException {

		IProdutoDAO daoPro = (IProdutoDAO) DAOFactory.getDao(Produto.class);
        // Only the product id is read from the incoming combo; the description and code come from
        // the reloaded Produto.
        Produto p = daoPro.findByPk( to.getProduto().getIdLong() );
        to.setProduto(new ComboTO(p.getPK(), p.getDescricao()));
        to.setCodigoProduto(p.getCodigo());
        // The unit of measure is optional. When it is null the row is left without one; when it is
        // set, only its id is used and the description is reloaded.
        if( to.getUnidadeMedida()!= null){
        	IUnidadeMedidaDAO daoUM = (IUnidadeMedidaDAO) DAOFactory.getDao(UnidadeMedida.class);
        	UnidadeMedida unidadeMedida = daoUM.findByPk(to.getUnidadeMedida().getIdLong()); 
        	to.setUnidadeMedida(new ComboTO(unidadeMedida.getPK(), unidadeMedida.getDescricao()));
        }
	}

	@Override
	public void remove(Long id) throws Exception {
		slickGrid.remove(id);
	}

	@Override
	public void getUnidadeMedida(String term, Long idProduto, int first,
			int rowsPg) throws Exception {
		  // Starts empty so the listener always gets a list, an empty one when no product id is
		  // given.
		  List<ComboTO> comboList =   new ArrayList<ComboTO>(0);
		  if(idProduto != null){
			  // The unit list comes from the promotor facade, fetched from the ServiceManager on
			  // each call.
			  IPromotorFacadeFactory factory = ServiceManager.get(IPromotorFacadeFactory.class);
			  IPromotorFacade facade = factory.novo();
			  IProdutoDAO daoPro = (IProdutoDAO) DAOFactory.getDao(Produto.class);
			  Produto p = daoPro.findByPk( idProduto);
			  List<UnidadeMedidaTO> unidades =  facade.getUnidadeMedidaListTODoProduto(p, null); 
			  for (UnidadeMedidaTO un : unidades) {
				  // Case-insensitive substring match: the term "cai" is upper-cased to "CAI" and
				  // matches a unit described as "Caixa". An empty term matches every unit.
				  if( un.getDescricao().toUpperCase().contains( term.toUpperCase() ) )
					  comboList.add(new ComboTO(un.getPk(),un.getDescricao()) );
			  }
		 }
		 // Sent even when nothing matched; unlike the product lookup, no count is reported.
		 listener.atualizaUnidadeMedidaList(comboList);		
	}


	
}

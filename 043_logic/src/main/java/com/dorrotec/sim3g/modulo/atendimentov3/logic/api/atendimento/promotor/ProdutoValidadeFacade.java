/*
 * Manages a grid of product validity rows. getProdutos pages through products matched by
 * description and limited by somenteAtivos and servico, then sends them to a picker as ComboTO
 * entries with a total count. addProdutoValidade fills in a row's product description and code
 * from the database before staging it. save and cancelar then commit or drop the staged rows, and
 * every result goes to the UI through one event-delegator listener.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoValidade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IProdutoValidadeFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IProdutoValidadeListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.ProdutoValidadeTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class ProdutoValidadeFacade implements IProdutoValidadeFacade {
	
	/**
	 * Stages added, edited and removed validity rows until save or cancelar handles them.
	 */
	private SlickGridComponent<ProdutoValidadeTO> slickGrid = 
			new SlickGridComponent<ProdutoValidadeTO>(
			ProdutoValidade.class, ProdutoValidadeTO.class);
	
	IProdutoValidadeListener listener =
			EventDelegatorFactory
			.createEventDelegator(IProdutoValidadeListener.class);
	
	@Override
	public EventDelegatorFactory.IEventDelegator<IProdutoValidadeListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IProdutoValidadeListener>) this.listener;
	}
	
	@Override
	public void getProdutos(String term, int first, int rowsPg) throws WSException {
		
		IProdutoDAO dao = DAOFactory.getDao(Produto.class);
		
		IProdutoConsulta c = (IProdutoConsulta) dao.criaConsulta();
		c.descricao(term, false);
		c.somenteAtivos();
		c.servico();
		
		// Counted on the same query before paging, so this is the total number of matches, not the
		// page size.
		long count = c.count();
		
		List<Produto> produtos = c.listPaginated(first, rowsPg);		
		List<ComboTO> produtosComboTOList = new ArrayList<ComboTO>(produtos.size());
		
		for(Produto p : produtos) {
			produtosComboTOList.add(new ComboTO(p.getPK(), p.getDescricao()));
		}
		
		// The long count is narrowed to int for the listener.
		this.listener.atualizaCount((int) count);
		this.listener.atualizaProdutoList(produtosComboTOList);
		
	}

	@Override
	public void cancelar(Long[] ids) throws WSException {
		this.slickGrid.cancelar(ids, new SlickGridCancelCommand(this.listener));
	}
	
	@Override
	public void save(Long[] ids) throws Exception {
		
		SlickGridCommand<ProdutoValidadeTO> command = new SlickGridCommand<ProdutoValidadeTO>(
				this.slickGrid);
		SlickGridDAO<ProdutoValidade, ProdutoValidadeTO> dao = new SlickGridDAO<ProdutoValidade, ProdutoValidadeTO>(
				ProdutoValidade.class, this.slickGrid);
		// Persists staged changes for the given ids, then reports failed, deleted and saved rows
		// to the listener in that order.
		dao.save(ids);

		List<ProdutoValidadeTO> listTO = dao.getSavedSuccessList();
		List<ProdutoValidadeTO> removidos = dao.getDeletedSuccessList();
		
		this.listener.atualizaItemsError(this.slickGrid.getItensComErro());
		this.listener.atualizaItemsRemovidos(removidos);
		this.listener.atualizaItems(listTO);
		
	}	
	
	@Override
	public void addProdutoValidade(ProdutoValidadeTO to) throws Exception {
		// The product is reloaded so the row shows the stored description and code; only the
		// incoming product's id is used.
		this.setCombosEntity(to);
		this.slickGrid.addItem(to);
		this.listener.atualizaItem(to);
		
	}

	private void setCombosEntity(ProdutoValidadeTO to) throws DAOException {
		IProdutoDAO daoPro = DAOFactory.getDao(Produto.class);
		Produto p = (Produto) daoPro.findByPk(to.getProduto().getIdLong());
		to.setProduto(new ComboTO(p.getPK(), p.getDescricao()));
		to.setCodigo(p.getCodigo());
	}
	
	@Override
	public void remove(Long id) throws Exception {
		this.slickGrid.remove(id);
	}
}

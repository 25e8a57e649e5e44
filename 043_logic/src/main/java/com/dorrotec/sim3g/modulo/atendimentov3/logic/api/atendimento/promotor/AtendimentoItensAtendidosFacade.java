/*
 * Backs an editable grid of attended items for an atendimento, and looks up products and
 * justification types for its combo fields. Edits accumulate in a SlickGridComponent held by each
 * instance. save hands the given ids to a SlickGridDAO and then reports the saved, removed and
 * failed items. The product and justification lookups return nothing; they push counts and page
 * lists to callers through the listener event delegator.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IAtendimentoItemDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.AtendimentoItem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoRupturaImg;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoJustificativaItem;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoItensAtendidosFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoItensAtendidosListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoItemTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class AtendimentoItensAtendidosFacade implements
		IAtendimentoItensAtendidosFacade {

	/**
	 * Holds pending items and error state across calls, so addItem, remove, cancelar and save only
	 * see each other's changes on the same facade instance.
	 */
	private SlickGridComponent<AtendimentoItemTO> slickGrid = new SlickGridComponent<AtendimentoItemTO>(
			AtendimentoItem.class, AtendimentoItemTO.class);
	/**
	 * Listener delegator created by the factory. Every notification below goes through it, and
	 * getEventDelegator returns it cast to IEventDelegator.
	 */
	IAtendimentoItensAtendidosListener listener = EventDelegatorFactory
			.createEventDelegator(IAtendimentoItensAtendidosListener.class);

	@Override
	public EventDelegatorFactory.IEventDelegator<IAtendimentoItensAtendidosListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) listener;
	}

	@Override
	public void addItem(AtendimentoItemTO to) throws WSException {
		// Adds to the grid first, then echoes the same item to listeners through atualizaItem.
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	@Override
	public void getProdutos(String term, int first, int rowsPg)
			throws WSException {

		IProdutoDAO dao = (IProdutoDAO) DAOFactory.getDao(Produto.class);
		IProdutoConsulta c = (IProdutoConsulta) dao.criaConsulta();
		c.codigoOuCodigoAdicionalOuDescricao(term, false);
		c.somenteAtivos();

		// Counts all active products matching term before fetching one page of rowsPg rows
		// starting at first, so the count is the paging total, not the page size.
		long count = c.count();
		List<Produto> produtos = c.listPaginated(first, rowsPg);
		List<ComboTO> produtosComboTOList = new ArrayList<ComboTO>(
				produtos.size());
		// Builds labels of the form code - additional code - description, leaving out null parts.
		// For example, code 10 with no additional code and description Cafe gives 10 - Cafe.
		for (Produto p : produtos) {
			String descricao = "";
			if (p.getCodigo() != null) {
				descricao += p.getCodigo() + " - ";
			}
			if (p.getCodigoAdicional() != null) {
				descricao += p.getCodigoAdicional() + " - ";
			}
			descricao += p.getDescricao();
			produtosComboTOList.add(new ComboTO(p.getPK(), descricao));
		}
		// The long total is narrowed to int. Here the count is sent before the list.
		listener.atualizaCount((int) count);
		listener.atualizaProdutoList(produtosComboTOList);
	}

	@Override
	public void getTiposJustificativa(String term, int first, int rowsPg)
			throws WSException {

		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(
				TipoJustificativaItem.class);
		query.descricao(term, false);
		query.somenteAtivos();

		// The total of matching active justification types. It is sent after the page list, the
		// reverse of the order used in getProdutos.
		int count = query.count().intValue();
		
		List<TipoProdutoRuptura> tipoProdutoRupturaList = query.paginacao(first, rowsPg).getLista();
		List<ComboTO>  tiposJustificativaTOList = ModelUtil.iDescricaoToComboTO(tipoProdutoRupturaList);
		
		listener.atualizaJustificativaList(tiposJustificativaTOList);
		listener.atualizaCount(count);
	}

	@Override
	public void cancelar(Long[] ids) throws WSException {
		// Delegates cancellation of the ids to the grid, with a cancel command that reports back
		// through the same listener.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void save(Long[] ids) throws Exception {
		// A new command and DAO are built for each save, both bound to this facade's grid, so what
		// gets saved comes from the grid state accumulated so far.
		SlickGridCommand<AtendimentoItemTO> command = new SlickGridCommand<AtendimentoItemTO>(
				slickGrid);
		SlickGridDAO<AtendimentoItem, AtendimentoItemTO> dao = new SlickGridDAO<AtendimentoItem, AtendimentoItemTO>(
				AtendimentoItem.class, command, slickGrid);
		dao.save(ids);

		List<AtendimentoItemTO> listTO = dao.getSavedSuccessList();
		List<AtendimentoItemTO> removidos = dao.getDeletedSuccessList();

		// Listeners get errors first, then removed items, then saved items. The error list is read
		// from the grid, not from the DAO.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);

	}

	@Override
	public void remove(Long id) throws WSException {
		// Removes the item from the grid only; unlike addItem, no listener event is fired.
		slickGrid.remove(id);

	}

	@Override
	public Long adicionarImagem(byte[] bytes, Long id) throws DAOException,
			ValidationException {
		return null;
	}

	@Override
	public void removerImagem(Long id) throws DAOException {
	}

	public void removerImagensItem(Long id) throws DAOException {
	}

	@Override
	public byte[] getImagem(Long id) throws DAOException {
		return null;
	}

	@Override
	public List<AtendimentoRupturaImg> getImagemIdList(Long id)
			throws DAOException {
		return null;
	}

	@Override
	public AtendimentoItemTO getItensAtendidos(Long id) throws DAOException {
		// Loads the item by primary key straight from the DAO, bypassing the grid, so unsaved grid
		// edits are not reflected in the result.
		IAtendimentoItemDAO dao = (IAtendimentoItemDAO) DAOFactory
				.getDao(AtendimentoItem.class);
		AtendimentoItem item = dao.findByPk(id);
		return new AtendimentoItemTO(item);
	}

}

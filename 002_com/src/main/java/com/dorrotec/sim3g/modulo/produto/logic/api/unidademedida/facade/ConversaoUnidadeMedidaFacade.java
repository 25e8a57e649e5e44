/*
 * Manages the unit conversions whose origin is one unit, fixed at construction and set on each
 * added row. Rows are staged in a SlickGridComponent, saved in bulk through SlickGridDAO, and
 * listed through the conversion DAO filtered by that origin; each result goes to the listener.
 * pesquisaUnidadeMedida fills a combo with candidate destination units. It leaves out the origin
 * itself, the destinations already stored for it, and the destinations of rows still modified in
 * the grid.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.dao.api.IConversaoUnidadeMedidaDAO;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.facade.IConversaoUnidadeMedidaFacade;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.facade.IConversaoUnidadeMedidaListener;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.ConversaoUnidadeMedidaTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntityRepository;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.query.ConversaoUnidadeMedidaQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.query.UnidadeMedidaQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConversaoUnidadeMedidaFacade implements
		IConversaoUnidadeMedidaFacade {

	/**
	 * Origin unit for the whole life of this facade; add, getList and pesquisaUnidadeMedida all
	 * filter by it.
	 */
	private Long idUnidadeMedida;

	private SlickGridComponent<ConversaoUnidadeMedidaTO> slickGrid;

	private IConversaoUnidadeMedidaListener listener;

	public ConversaoUnidadeMedidaFacade(Long idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
		this.slickGrid = new SlickGridComponent<ConversaoUnidadeMedidaTO>(
				ConversaoUnidadeMedida.class, ConversaoUnidadeMedidaTO.class);
		this.listener = EventDelegatorFactory
				.createEventDelegator(IConversaoUnidadeMedidaListener.class);
	}

	@Override
	public IEventDelegator<IConversaoUnidadeMedidaListener> getEventDelegator() {
		return (IEventDelegator<IConversaoUnidadeMedidaListener>) listener;
	}

	@Override
	public void add(ConversaoUnidadeMedidaTO to) throws WSException {
		// Set before staging, so callers need not fill in the origin.
		to.setIdUnidadeMedidaOrigem(idUnidadeMedida);

		slickGrid.addItem(to);

		// The destination arrives as a ComboTO read only for its id; its description is looked up
		// and the combo replaced, so the listener sees a label. Without a destination the TO is
		// sent as given.
		if (to.getUnidadeMedidaDestino() != null) {
			long id = to.getUnidadeMedidaDestino().getIdLong();
			UnidadeMedidaEntity item = new UnidadeMedidaEntityRepository()
					.getByPk(id);

			to.setUnidadeMedidaDestino(new ComboTO(id, item.getDescricao()));
		}

		listener.atualizaItem(to);
	}

	@Override
	public void cancelar(Long[] ids) throws WSException {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	@Override
	public void remove(Long id) throws WSException {
		// Only removes the row from the grid; the listener is not notified.
		slickGrid.remove(id);
	}

	@Override
	public void gravar(Long[] ids) throws Exception {
		// The DAO gets a SlickGridCommand wrapping the grid as well as the grid itself.
		SlickGridCommand<ConversaoUnidadeMedidaTO> command = new SlickGridCommand<ConversaoUnidadeMedidaTO>(
				slickGrid);
		SlickGridDAO<ConversaoUnidadeMedida, ConversaoUnidadeMedidaTO> dao = new SlickGridDAO<ConversaoUnidadeMedida, ConversaoUnidadeMedidaTO>(
				ConversaoUnidadeMedida.class, command, slickGrid);

		dao.save(ids);

		List<ConversaoUnidadeMedidaTO> listTO = dao.getSavedSuccessList();
		List<ConversaoUnidadeMedidaTO> removidos = dao.getDeletedSuccessList();

		// Errors are reported first, then removed rows, then saved rows.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void getList() throws WSException {
		// No filters, first page of 25 rows.
		getList(null, null, null, 0, 25);
	}

	@Override
	public void getList(String termo, Long[] unidadeMedida,
			BigDecimal fatorConversao, int first, int rowsPg)
			throws WSException {
		IConversaoUnidadeMedidaDAO dao = (IConversaoUnidadeMedidaDAO) DAOFactory
				.getDao(ConversaoUnidadeMedida.class);
		// The DAO returns a two-slot array: the TO list at index 0 and the total count at index 1,
		// cast below as such.
		Object[] retorno = dao.getListTO(ConversaoUnidadeMedidaTO.class, termo,
				unidadeMedida, fatorConversao, idUnidadeMedida, first, rowsPg);

		listener.atualizaItems((List<ConversaoUnidadeMedidaTO>) retorno[0]);
		listener.atualizaCount((Integer) retorno[1]);
	}

	@Override
	public void pesquisaUnidadeMedida(String term, int first, int rowsPg)
			throws WSException {
		// Ids to leave out of the search, starting with the origin, so a unit is never offered as
		// a conversion of itself.
		Set<Long> idsNot = new HashSet<Long>();
		idsNot.add(idUnidadeMedida);

		ConversaoUnidadeMedidaQueryBuilder cumQB = new ConversaoUnidadeMedidaQueryBuilder();
		cumQB.unidadeMedidaOrigem(idUnidadeMedida);

		// Each stored conversion from the origin adds its destination id; for example, origin 1
		// with stored conversions to 2 and 5 gives {1, 2, 5}.
		List<ConversaoUnidadeMedida> list = cumQB.getLista();
		for (ConversaoUnidadeMedida cum : list) {
			idsNot.add(cum.getUnidadeMedidaDestino().getPK());
		}

		UnidadeMedidaQueryBuilder qb = new UnidadeMedidaQueryBuilder();
		qb.descricao(term, false);

		QueryObject subQuery = new QueryObject(UnidadeMedida.class);
		// Destinations of modified grid rows are left out too, so a unit already picked in an
		// unsaved row is not offered again.
		List<ConversaoUnidadeMedidaTO> items = slickGrid.getModificados();
		for (ConversaoUnidadeMedidaTO item : items) {
			if (item.getUnidadeMedidaDestino() != null) {
				idsNot.add(item.getUnidadeMedidaDestino().getIdLong());
			}
		}

		// The subquery selects the left-out units, and not_in keeps only units outside it,
		// together with the descricao match on term.
		subQuery.getGroup().add(
				new Restriction(IRestriction.IN, "idUnidadeMedida", idsNot));

		qb.not_in("idUnidadeMedida", subQuery);

		// A rowsPg of zero or less skips the count and the paging, so every match is returned and
		// no count is sent.
		if (rowsPg > 0) {
			int count = qb.count();
			listener.atualizaCount(count);
			qb.paginacao(first, rowsPg);
		}

		listener.atualizaComboTO(qb.getComboList());
	}

}

/*
 * Serves the unit-of-measure grid. It offers three unit-type choices, validates new rows and
 * stages them in a SlickGridComponent, lists rows through the DAO, and saves staged rows in bulk.
 * Results go to the listener, and getTipoUnidadeMedidaList also returns its list. The type codes
 * TMM, UMT and TMV appear in both getTipoUnidadeMedidaList and setSglTipoUnidadeMedida and must
 * match between them.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUnidadeMedidaDAO;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.facade.IUnidadeMedidaFacade;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.facade.IUnidadeMedidaListener;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.sim3g.validation.api.entity.UnidadeMedidaValidacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class UnidadeMedidaFacade implements IUnidadeMedidaFacade {

	private IUnidadeMedidaListener listener = EventDelegatorFactory
			.createEventDelegator(IUnidadeMedidaListener.class);

	private SlickGridComponent<UnidadeMedidaTO> slickGrid = new SlickGridComponent<UnidadeMedidaTO>(
			UnidadeMedida.class, UnidadeMedidaTO.class);

	@Override
	public IEventDelegator<IUnidadeMedidaListener> getEventDelegator() {
		return (IEventDelegator<IUnidadeMedidaListener>) listener;
	}

	@Override
	public List<ComboTO> getTipoUnidadeMedidaList() throws Exception {
		// Built fresh on each call with labels taken from AppMessages at that moment.
		List<ComboTO> comboTOList = new ArrayList<ComboTO>(0);
		comboTOList.add(new ComboTO("TMM", AppMessages.get("unidademedida.tipo.metrica")));
		comboTOList.add(new ComboTO("UMT", AppMessages.get("unidademedida.tipo.temporal")));
		comboTOList.add(new ComboTO("TMV", AppMessages.get("unidademedida.tipo.volume")));

		listener.atualizaComboTO(comboTOList);

		return comboTOList;
	}

	@Override
	public void add(UnidadeMedidaTO to) throws Exception {
		// Validation runs on the entity form of the TO before it is staged, so an exception from
		// isValid keeps the row out of the grid.
		new UnidadeMedidaValidacao().isValid(to.toEntity());

		setSglTipoUnidadeMedida(to);

		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}

	/**
	 * Replaces the type combo with one whose label matches its id; for example, id TMV gets the
	 * unidademedida.tipo.volume message. An unknown id gets an empty label, and a null combo is
	 * left as it is.
	 */
	private void setSglTipoUnidadeMedida(UnidadeMedidaTO to) {
		if (to.getSglTipoUnidadeMedida() != null) {
			String id = to.getSglTipoUnidadeMedida().getId();

			String label = "";
			if (id.equals("TMM")) {
				label = AppMessages.get("unidademedida.tipo.metrica");
			} else if (id.equals("TMV")) {
				label = AppMessages.get("unidademedida.tipo.volume");
			} else if (id.equals("UMT")) {
				label = AppMessages.get("unidademedida.tipo.temporal");
			}

			to.setSglTipoUnidadeMedida(new ComboTO(id, label));
		}
	}

	@Override
	public void getList() throws WSException {
		// No filters, starting at row 0 with 25 rows.
		getList(null, null, null, null, null, null, null, 0, 25);
	}

	@Override
	public void getList(String codigo, String descricao, String sigla,
			String tipoUnidadeMedida, Byte[] idnAtivo, Byte[] idnCota,
			String termo, int first, int rowPg) throws WSException {
		IUnidadeMedidaDAO dao = (IUnidadeMedidaDAO) DAOFactory
				.getDao(UnidadeMedida.class);
		// The list is at index 0 and the total count at index 1, cast below as such.
		Object[] retorno = dao.getListTO(UnidadeMedidaTO.class, codigo,
				descricao, sigla, tipoUnidadeMedida, idnAtivo, idnCota, termo,
				first, rowPg);

		listener.atualizaItems((List<UnidadeMedidaTO>) retorno[0]);
		listener.atualizaCount((Integer) retorno[1]);
	}

	@Override
	public void save(Long[] ids) throws Exception {
		// The DAO gets a SlickGridCommand wrapping the grid as well as the grid; results then go
		// to the listener as errors, removed rows and saved rows, in that order.
		SlickGridCommand<UnidadeMedidaTO> command = new SlickGridCommand<UnidadeMedidaTO>(
				slickGrid);
		SlickGridDAO<UnidadeMedida, UnidadeMedidaTO> dao = new SlickGridDAO<UnidadeMedida, UnidadeMedidaTO>(
				UnidadeMedida.class, command, slickGrid);

		dao.save(ids);

		List<UnidadeMedidaTO> listTO = dao.getSavedSuccessList();
		List<UnidadeMedidaTO> removidos = dao.getDeletedSuccessList();

		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void cancelar(Long[] ids) throws WSException {
		// Cancel notifications go through SlickGridCancelCommand, which is given this facade's
		// listener.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

}

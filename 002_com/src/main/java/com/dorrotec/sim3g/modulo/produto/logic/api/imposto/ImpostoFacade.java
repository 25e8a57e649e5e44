/*
 * Exposes Imposto listing and editing for a grid component. It reads pages and totals through
 * ImpostoEntityRepository, keeps edited rows in one SlickGridComponent, and reports every outcome
 * to a single listener obtained from EventDelegatorFactory. addImposto, remove and cancelar change
 * the grid's rows; save then persists the given ids through a SlickGridDAO bound to that same
 * grid. Only the no-argument getList loads rows into the grid.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.imposto;

import com.dorrotec.sim3g.entity.api.model.Imposto;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.produto.api.imposto.IImpostoFacade;
import com.dorrotec.sim3g.modulo.produto.api.imposto.IImpostoListener;
import com.dorrotec.sim3g.modulo.produto.api.imposto.ImpostoTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.imposto.model.ImpostoEntityRepository;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

/**
 * Fachada de criação do componente grid para Imposto.
 */

public class ImpostoFacade implements IImpostoFacade {

	private Class clazz = ImpostoTO.class;

	/**
	 * Page size of the initial listing: getList() asks for up to 25 rows starting at offset 0.
	 */
	private int defaultRowsPg = 25;

	/**
	 * Grid state shared by addImposto, remove, cancelar and save for the whole life of the facade.
	 */
	private SlickGridComponent<ImpostoTO> slickGrid;

	private IImpostoListener listener;

	public ImpostoFacade() throws Exception {
		// The grid is typed on ImpostoTO but is built from the persistent Imposto class.
		slickGrid = new SlickGridComponent<ImpostoTO>(Imposto.class);
		listener = EventDelegatorFactory.createEventDelegator(IImpostoListener.class);
	}

	/**
	 * Obtém as Impostos do BD correspondentes aos parâmetros passados,
	 * limitados pela quantidade máxima de registros de uma página.<br>
	 * 
	 * @param termo
	 * @param descricao
	 * @param sglImposto
	 * @param datade
	 * @param dataate
	 * @param idnAtivo
	 * @param first
	 * @param rowsPg
	 * @param clazz
	 * 
	 * @return lista com TOs
	 * 
	 * @throws Exception
	 */
	private List<ImpostoTO> getTOList(final String termo, final String descricao, final String sglImposto,
			final String datade, final String dataate, final Byte[] idnAtivo, int first, int rowsPg, Class clazz)
			throws Exception {
		// A new repository per call is enough, as the repository keeps no fields.
		return new ImpostoEntityRepository().getList(termo, descricao, sglImposto, datade, dataate, idnAtivo, first,
				rowsPg, clazz);
	}

	public void getList() throws Exception {
		List<ImpostoTO> lista = getTOList(null, null, null, null, null, null, 0, defaultRowsPg, clazz);
		// Only this variant adds the fetched rows to the grid.
		slickGrid.addItens(lista);
		listener.atualizaItems(lista);
		// The count takes no paging arguments, so the listener receives the total number of
		// matches alongside a page of at most 25 rows.
		listener.atualizaCount(new ImpostoEntityRepository().getListCount(null, null, null, null, null, null));
	}

	public void getList(final String termo, final String descricao, final String sglImposto, final String datade,
			final String dataate, final Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		// Filtered paging only reports to the listener; unlike getList() it leaves the grid's rows
		// unchanged.
		List<ImpostoTO> lista = getTOList(termo, descricao, sglImposto, datade, dataate, idnAtivo, first, rowsPg, clazz);
		listener.atualizaItems(lista);
		listener.atualizaCount(new ImpostoEntityRepository().getListCount(termo, descricao, sglImposto, datade,
				dataate, idnAtivo));
	}

	public void save(Long[] ids) throws Exception {
		SlickGridCommand<ImpostoTO> command = new SlickGridCommand<ImpostoTO>(slickGrid);
		// Command and DAO wrap the same grid, so save acts on the rows added, removed or cancelled
		// earlier through this facade.
		SlickGridDAO<Imposto, ImpostoTO> dao = new SlickGridDAO<Imposto, ImpostoTO>(Imposto.class, command, slickGrid);

		dao.save(ids);

		List<ImpostoTO> listTO = dao.getSavedSuccessList();
		List<ImpostoTO> removidos = dao.getDeletedSuccessList();

		// Errors are read from the grid, not the DAO, and reach the listener before removals and
		// saved rows.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);

		listener.atualizaItems(listTO);
	}

	public void remove(Long id) throws Exception {
		slickGrid.remove(id);
	}

	public void addImposto(ImpostoTO impostoTO) throws Exception {
		slickGrid.addItem(impostoTO);
		listener.atualizaItem(impostoTO);
	}

	public void cancelar(Long[] ids) throws Exception {
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	public EventDelegatorFactory.IEventDelegator<IImpostoListener> getEventDelegator() {
		// The cast succeeds only if the object built by EventDelegatorFactory also implements
		// IEventDelegator; otherwise a ClassCastException is thrown.
		return (EventDelegatorFactory.IEventDelegator<IImpostoListener>) listener;
	}

}

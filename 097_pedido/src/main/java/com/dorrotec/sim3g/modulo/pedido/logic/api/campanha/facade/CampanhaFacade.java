/*
 * Backs a grid editor for campaign records. Queries fill pages, edits are staged in a
 * SlickGridComponent, and save writes them through a SlickGridDAO that shares that component.
 * Results go out through a listener delegator rather than being returned, so they reach only the
 * listeners registered through getEventDelegator. Only the parameterless getList loads rows into
 * the grid component; the filtered getList just notifies. addCampanha checks that a new active
 * code is not already stored before staging the item.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.campanha.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.Campanha;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.campanha.CampanhaTO;
import com.dorrotec.sim3g.modulo.pedido.api.campanha.ICampanhaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.campanha.ICampanhaListener;
import com.dorrotec.sim3g.modulo.pedido.logic.api.campanha.model.CampanhaEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.campanha.query.CampanhaQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.List;

public class CampanhaFacade implements ICampanhaFacade {

	private Class clazz;
	private int defaultRowsPg;
	private SlickGridComponent<CampanhaTO> slickGrid;
	private ICampanhaListener listener;

	public CampanhaFacade() throws Exception {
		this.clazz = CampanhaTO.class;
		// Page size of the unfiltered first load, which always starts at offset 0.
		this.defaultRowsPg = 25;
		// The grid is keyed on the Campanha entity, while lists and events carry CampanhaTO; clazz
		// tells the repository to map rows into CampanhaTO.
		this.slickGrid = new SlickGridComponent(Campanha.class);
		this.listener = EventDelegatorFactory.createEventDelegator(ICampanhaListener.class);
	}

	private List<CampanhaTO> getTOList(String termo, String codigo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws Exception {
		return new CampanhaEntityRepository().getList(termo, codigo, descricao, idnAtivo, first, rowsPg, clazz);
	}

	public void getList() throws Exception {
		List<CampanhaTO> lista = getTOList(null, null, null, null, 0, defaultRowsPg, clazz);
		slickGrid.addItens(lista);

		listener.atualizaItems(lista);
		// The count takes the same filters as the page but no offset or size, so it gives the
		// total that paging needs.
		listener.atualizaCount(new CampanhaEntityRepository().getListCount(null, null, null, null));
	}

	public void getList(String termo, String codigo, String descricao, Byte[] idnAtivo, int first, int rowsPg)
			throws Exception {
		// Unlike the parameterless overload, these rows are not added to slickGrid here.
		List<CampanhaTO> lista = getTOList(termo, codigo, descricao, idnAtivo, first, rowsPg, clazz);

		listener.atualizaItems(lista);
		listener.atualizaCount(new CampanhaEntityRepository().getListCount(termo, codigo, descricao, idnAtivo));
	}

	public void save(Long[] ids) throws Exception {
		SlickGridCommand<CampanhaTO> command = new SlickGridCommand(slickGrid);
		// The command and the DAO both get slickGrid, so save works on the items staged there.
		SlickGridDAO<Campanha, CampanhaTO> dao = new SlickGridDAO(Campanha.class, command, slickGrid);

		dao.save(ids);

		List<CampanhaTO> listTO = dao.getSavedSuccessList();
		List<CampanhaTO> removidos = dao.getDeletedSuccessList();

		// atualiza listas
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	public void remove(Long id) throws Exception {
		slickGrid.remove(id);
	}

	public void addCampanha(CampanhaTO campanhaTO) throws WSException, ValidationException {
		// The check runs before the item is staged, so any exception it throws leaves the grid and
		// the listeners untouched.
		verificarCodigoExistente(campanhaTO);

		slickGrid.addItem(campanhaTO);
		listener.atualizaItem(campanhaTO);
	}
	
	// rejects an active, not yet persisted campaign whose code already exists
	private void verificarCodigoExistente(CampanhaTO campanhaTO) throws WSException, ValidationException {
		try {
			// Only campaigns that have a code, have idnAtivo equal to 1 and are not yet persisted
			// are looked up; inactive or persisted ones skip the query.
			if (campanhaTO.getCodigo() != null 
					&& campanhaTO.getIdnAtivo() == 1
					&& !campanhaTO.isIdnPersistido()) {
				Campanha campanha = CampanhaQueryBuilder.and().codigo(campanhaTO.getCodigo()).getUniqueResult(false, true, false);
				if (campanha != null) {
					EntityValidatorTemplate val = new EmptyEntityValidator();
					// A NotNullValidator is given a null value on field codigo, so the
					// duplicate-code message key is reported through the validator.
					val.get("codigo").add(new NotNullValidator("standard.pedido.cadastro.codigo.duplicado")).value(null);
					val.isValid(null);
				}
			}
		} catch (DAOException e) {
			// DAO failures are rethrown as the unchecked WSRuntimeException, since the method
			// declares only WSException and ValidationException.
			throw new WSRuntimeException(e);
		}
	}

	public void cancelar(Long[] ids) throws Exception {
		// SlickGridCancelCommand receives the same listener delegator, so cancellation results
		// reach the registered listeners.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
	}

	public EventDelegatorFactory.IEventDelegator<ICampanhaListener> getEventDelegator() {
		// The raw cast depends on the delegator made in the constructor also implementing
		// IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator) listener;
	}
}

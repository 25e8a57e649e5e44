/*
 * Serves the editable grid of TipoOcorrencia records. Pages come from
 * TipoOcorrenciaEntityRepository, edits are held in a SlickGridComponent, and results reach the
 * caller through a listener proxy from EventDelegatorFactory. The no-argument getList seeds the
 * grid with the first 25 unfiltered rows. The filtered getList only pushes rows and a count. save
 * passes the shared grid to a SlickGridDAO for the given ids, then reports the error, removed and
 * saved rows.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.tipoocorrencia;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.tipoocorrencia.ITipoOcorrenciaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.tipoocorrencia.ITipoOcorrenciaListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.TipoOcorrenciaTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.tipoocorrencia.TipoOcorrenciaEntityRepository;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class TipoOcorrenciaFacade implements ITipoOcorrenciaFacade {


	/**
	 * Row type passed to the repository so the lookups return TipoOcorrenciaTO rows.
	 */
	private Class clazz = TipoOcorrenciaTO.class;

	/**
	 * Page size for the unfiltered first load only.
	 */
	private int defaultRowsPg = 25;

	/**
	 * Edit state shared by add, remove, cancelar and save.
	 */
	private SlickGridComponent<TipoOcorrenciaTO> slickGrid;

	private ITipoOcorrenciaListener listener;

	public TipoOcorrenciaFacade() throws Exception {

		super();

		this.slickGrid = new SlickGridComponent<TipoOcorrenciaTO>(TipoOcorrencia.class);

		this.listener = EventDelegatorFactory.createEventDelegator(ITipoOcorrenciaListener.class);
	}


	@Override
	public EventDelegatorFactory.IEventDelegator<ITipoOcorrenciaListener> getEventDelegator() {

		// Exposes the listener field as its delegator type; it is the same proxy this facade
		// calls.
		return (EventDelegatorFactory.IEventDelegator<ITipoOcorrenciaListener>) this.listener;
	}

	@Override
	public void getList() throws Exception {

		// No filters, offset 0, 25 rows. These rows are also registered in the grid, which the
		// filtered getList does not do.
		final List<TipoOcorrenciaTO> toList = this.getTOList(null, null, null,					
				0, defaultRowsPg, clazz);

		this.slickGrid.addItens(toList);

		// Counted with the same null filters, so it is the total over every record.
		this.listener.atualizaCount(new TipoOcorrenciaEntityRepository().getListCount(null, null, null));
		this.listener.atualizaItems(toList);

	}

	private List<TipoOcorrenciaTO> getTOList(String termo, String descricao, Byte[] idnAtivo,					
			int first, int rowsPg, Class clazz) throws Exception {

		// A new repository is created for each call, so no repository state is kept between
		// requests.
		return new TipoOcorrenciaEntityRepository().getList(termo, descricao, idnAtivo, first, rowsPg, clazz);
	}

	@Override
	public void getList(String termo, String descricao, Byte[] idnAtivo,					
			int first, int rowsPg) throws Exception {

		final List<TipoOcorrenciaTO> toList = this.getTOList(termo, descricao, idnAtivo, first, rowsPg, clazz);

		this.listener.atualizaItems(toList);
		// Counted with the same three filters as the page query, so the paging total matches.
		this.listener.atualizaCount(new TipoOcorrenciaEntityRepository().getListCount(termo, descricao, idnAtivo));	
	}

	@Override
	public void save(Long[] ids) throws Exception {

		final SlickGridCommand<TipoOcorrenciaTO> command = new SlickGridCommand<TipoOcorrenciaTO>(this.slickGrid);
		// The DAO and command are built for each save over this facade's grid, which holds what
		// add, remove and cancelar left behind.
		final SlickGridDAO<TipoOcorrencia,TipoOcorrenciaTO> dao = new SlickGridDAO<TipoOcorrencia,TipoOcorrenciaTO>(TipoOcorrencia.class, command, this.slickGrid);

		dao.save(ids);

		final List<TipoOcorrenciaTO> listTO = dao.getSavedSuccessList();
		final List<TipoOcorrenciaTO> removidos = dao.getDeletedSuccessList();

		// Errors are read from the grid after the save. They are pushed first, then removed rows,
		// then saved rows.
		this.listener.atualizaItemsError(this.slickGrid.getItensComErro());
		this.listener.atualizaItemsRemovidos(removidos);
		this.listener.atualizaItems(listTO);


	}

	@Override
	public void remove(Long id) throws Exception {

		// Only the grid changes here; persistence waits for save.
		this.slickGrid.remove(id);

	}

	@Override
	public void add(TipoOcorrenciaTO tipoOcorrenciaTO) throws Exception {

		// The row enters the grid before it is echoed to the listener.
		this.slickGrid.addItem(tipoOcorrenciaTO);
		this.listener.atualizaItem(tipoOcorrenciaTO);

	}

	@Override
	public void cancelar(Long[] ids) throws Exception {

		// The cancel command gets the listener, so cancel updates reach the caller through the
		// same proxy.
		this.slickGrid.cancelar(ids, new SlickGridCancelCommand<TipoOcorrenciaTO>(this.listener));

	}

}

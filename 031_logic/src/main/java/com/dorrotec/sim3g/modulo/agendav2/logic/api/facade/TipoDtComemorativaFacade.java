/*
 * Backs a paged grid of commemorative date types. It queries pages through the DAO, keeps a
 * SlickGridComponent holding staged rows, and saves or cancels those rows by id. The no-argument
 * getList loads the first 25 rows into the grid component and reports count and items; the
 * filtered getList only reports and leaves the grid untouched. addTipoDataComemorativa stages a
 * row, and save persists grid rows through SlickGridDAO and then reports errored, removed and
 * saved rows. All results reach callers through the listener proxy.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ITipoDataComemorativaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoDataComemorativa;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.ITipoDtComemorativaFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.listener.ITipoDataComemorativaListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoDataComemorativaTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class TipoDtComemorativaFacade implements ITipoDtComemorativaFacade {

	/**
	 * A raw Class passed to every DAO search in getTOList.
	 */
	private Class clazz = TipoDataComemorativaTO.class;
	/**
	 * Page size, used only by the unfiltered getList.
	 */
	private int defaultRowsPg = 25;
	private SlickGridComponent<TipoDataComemorativaTO> slickGrid;
	private ITipoDataComemorativaListener listener;
	
	public TipoDtComemorativaFacade() throws Exception{
		this.slickGrid = new SlickGridComponent<TipoDataComemorativaTO>(TipoDataComemorativa.class);
		this.listener = EventDelegatorFactory.createEventDelegator(ITipoDataComemorativaListener.class);
	}
	
	@Override
	public void getList() throws Exception {
		// With null filters, offset 0 and 25 rows, this fetches the first unfiltered page.
		SearchReturn sr = getTOList(null, null, null, null, 0, defaultRowsPg);
		// Only this overload seeds the grid component with the fetched rows.
		slickGrid.addItens(sr.getList());
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.getList());
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ITipoDataComemorativaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ITipoDataComemorativaListener>) listener;
	}

	@Override
	public void getList(String termo, String descricao, Byte[] idnPadrao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
		// The grid contents stay as they were; only the listener sees this page.
		SearchReturn sr = getTOList(termo, descricao, idnPadrao, idnAtivo, first, rowsPg);
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.getList());
	}


	@SuppressWarnings("unchecked")
	private  SearchReturn getTOList(String termo, String descricao, Byte[] idnPadrao, Byte[] idnAtivo, int first, int rowsPg) throws Exception{
		
		// The DAO is looked up on every call.
		ITipoDataComemorativaDAO dao = (ITipoDataComemorativaDAO) DAOFactory.getDao(TipoDataComemorativa.class);
		
		SearchReturn sr = dao.getList(termo, descricao, idnPadrao, idnAtivo, first, rowsPg, clazz);
		return sr;
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public void cancelar(Long[] ids) throws Exception{
		// Cancelling is delegated to the grid, with a command wired to the listener so it can
		// report back.
		slickGrid.cancelar(ids, new SlickGridCancelCommand<TipoDataComemorativaTO>(listener));
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void save(Long[] ids) throws Exception{
		// A fresh command and DAO are built around the same grid component for each save.
		final SlickGridCommand<TipoDataComemorativaTO> command = new SlickGridCommand<TipoDataComemorativaTO>(slickGrid);
		SlickGridDAO<TipoDataComemorativa, TipoDataComemorativaTO> dao = new SlickGridDAO<TipoDataComemorativa,  TipoDataComemorativaTO>(TipoDataComemorativa.class, command, slickGrid );
		dao.save(ids);
		
		final List<TipoDataComemorativaTO> listTO = dao.getSavedSuccessList();
		final List<TipoDataComemorativaTO> removidos = dao.getDeletedSuccessList();
		
		// The listener gets errors first, then removed rows, then saved rows.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void addTipoDataComemorativa(TipoDataComemorativaTO to) throws Exception {
		// Only a row that is both default and active demotes the others. For example, if grid row
		// A is (padrao 1, ativo 1) and B arrives as (1, 1), A becomes padrao 0 and is re-added
		// before B is added, leaving B as the only active default.
		if(to.getIdnPadrao() == 1 && to.getIdnAtivo() == 1)
			setIdnPadraoFalse();
		
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}
	
	private void setIdnPadraoFalse() throws Exception {
		List<TipoDataComemorativaTO> list = slickGrid.getItens();
		for(TipoDataComemorativaTO dataTO: list){
			// Picks rows whose padrao and ativo are both non-zero.
			if(dataTO.getIdnPadrao() != (byte) 0 && dataTO.getIdnAtivo() != (byte) 0){
				dataTO.setIdnPadrao((byte) 0);
				// Re-adds the changed row so the grid records the new padrao value.
				slickGrid.addItem(dataTO);
			}
		}
	}

}

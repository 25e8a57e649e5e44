/*
 * Drives a grid of e-mail types: pages of TipoEmailTO rows and their total count come from
 * ITipoEmailDAO, the rows go into one SlickGridComponent, and each outcome reaches callers through
 * listener events rather than return values. The grid filled by getList is the same state that
 * addTipoEmail, save and cancelar later change. Saving runs through SlickGridDAO and then reports
 * error rows, removed rows and saved rows, in that order.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.tipoemail;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITipoEmailDAO;
import com.dorrotec.sim3g.entity.api.model.TipoEmail;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.tipoemail.ITipoEmailFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.tipoemail.ITipoEmailListener;
import com.dorrotec.sim3g.modulo.parceiro.api.tipoemail.TipoEmailTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class TipoEmailFacade implements ITipoEmailFacade {
	
	private Class clazz = TipoEmailTO.class;
	
	/**
	 * Page size for the unfiltered getList; set to 25 in the constructor.
	 */
	private int defaultRowsPg;
 
	private SlickGridComponent<TipoEmailTO> slickGrid = new SlickGridComponent(TipoEmail.class);
	
	private ITipoEmailListener listener;
	
	public TipoEmailFacade() {
		
		defaultRowsPg = 25;
			
		// The delegator created here is both the event target for this facade and the object
		// handed out by getEventDelegator.
		listener = EventDelegatorFactory.createEventDelegator(ITipoEmailListener.class);
		
	}
	
	private List<TipoEmailTO> getTOList(String termo, String codigo, String descricao, Byte[] idnDisponivelCadastro,
			Byte[] idnAtivo, Byte[] idnPadrao, int first, int rowsPg) throws Exception {

		ITipoEmailDAO dao = (ITipoEmailDAO) DAOFactory.getDao(TipoEmail.class);

		List<TipoEmailTO> list = dao.getTipoEmailList(termo, codigo, descricao, idnDisponivelCadastro, idnAtivo,
				idnPadrao, first, rowsPg, TipoEmailTO.class);

		return list;
	}

	@Override
	public void getList() throws Exception {

		// No filters and offset 0, so this loads the first 25 rows, while the count below uses the
		// same empty filters.
		List<TipoEmailTO> toList = getTOList(null, null, null, null, null, null, 0, defaultRowsPg);

		ITipoEmailDAO dao = (ITipoEmailDAO) DAOFactory.getDao(TipoEmail.class);

		int size = dao.getCountTipoEmail(null, null, null, null, null, null);
		
		slickGrid.addItens(toList);

		listener.atualizaItems(toList);
		listener.atualizaCount(size);

	}

	@Override
	public void getList(String termo, String codigo, String descricao, Byte[] idnDisponivelCadastro, Byte[] idnAtivo,
			Byte[] idnPadrao, int first, int rowsPg) throws Exception {

		List<TipoEmailTO> toList = getTOList(termo, codigo, descricao, idnDisponivelCadastro, idnAtivo, idnPadrao, first,
				rowsPg);

		ITipoEmailDAO dao = (ITipoEmailDAO) DAOFactory.getDao(TipoEmail.class);

		// The count takes the same filters but no paging, so the listener can show the total
		// beyond the current page.
		int size = dao.getCountTipoEmail(termo, codigo, descricao, idnDisponivelCadastro, idnAtivo, idnPadrao);
		
		slickGrid.addItens(toList);
		
		listener.atualizaItems(toList);

		listener.atualizaCount(size);

	}

	@Override
	public void save(Long[] ids) throws Exception {
		
		new SlickGridCommand(slickGrid);
		
		SlickGridDAO<TipoEmail, TipoEmailTO> dao = new SlickGridDAO<TipoEmail, TipoEmailTO>(TipoEmail.class, slickGrid);
		
		dao.save(ids);
		
		List<TipoEmailTO> listTO = dao.getSavedSuccessList();
		
		List<TipoEmailTO> removidos = dao.getDeletedSuccessList();
		
		// Error rows come from the grid itself rather than from the DAO.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		
		listener.atualizaItemsRemovidos(removidos);
		
		listener.atualizaItems(listTO);

	}

	@Override
	public void addTipoEmail(TipoEmailTO to) throws Exception {
		
		// A new item that is both default and active first clears the default flag on every grid
		// item that is default and active, so the new one can be the only active default.
		if(to.getIdnPadrao() == 1 && to.getIdnAtivo() == 1) alteraSituacao(); 
		 
		slickGrid.addItem(to);
		
		listener.atualizaItem(to);
		
	}
	
	private void alteraSituacao() throws Exception {
		
		List<TipoEmailTO> tipoEmailTO = slickGrid.getItens();
		
		for(TipoEmailTO to : tipoEmailTO) {
			//tipo email padrão.
			if(to.getIdnPadrao() != 0 && to.getIdnAtivo() != 0) {
				
				to.setIdnPadrao((byte) 0);
				
				// Each cleared item goes back to the grid through addItem, the same call used for
				// new entries.
				slickGrid.addItem(to);
				
			}
		}
		
	}

	@Override
	public void cancelar(Long[] ids) throws Exception {
		
		// Cancelling is delegated to the grid, with a command that reports back through the same
		// listener.
		slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
		
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ITipoEmailListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) listener;
	}

}

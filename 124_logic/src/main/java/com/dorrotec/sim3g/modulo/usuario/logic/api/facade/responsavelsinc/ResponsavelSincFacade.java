/*
 * Manages the list of sync responsibles shown in a grid: records are read through the
 * ResponsavelSinc DAO, pending edits and removals are kept in a SlickGridComponent, and each
 * change is pushed to a listener built by EventDelegatorFactory. getList() loads every row into
 * the grid component, while getList(params) only notifies the listener. Changes from addReponsavel
 * and remove stay in the grid component until save writes the given ids or cancelar discards them.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.responsavelsinc;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IResponsavelSincDAO;
import com.dorrotec.sim3g.dao.api.searchparams.IResponsavelSincSearchParams;
import com.dorrotec.sim3g.entity.api.model.ResponsavelSinc;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridSaveCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.usuario.api.facade.IResponsavelSincFacade;
import com.dorrotec.sim3g.modulo.usuario.api.listener.IResponsavelSincListener;
import com.dorrotec.sim3g.modulo.usuario.api.to.ResponsavelSincTO;
import com.dorrotec.sim3g.validation.api.entity.ResponsavelSincValidacao;
import com.dorrotec.util.api.ByteUtil;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class ResponsavelSincFacade implements IResponsavelSincFacade {

	/**
	 * Holds added, edited and removed TOs between calls, so save, remove and cancelar only see
	 * changes made through this same facade instance.
	 */
	private final SlickGridComponent<ResponsavelSincTO> slickGrid;
	/**
	 * The getEventDelegator cast shows that this object is also an IEventDelegator for
	 * IResponsavelSincListener.
	 */
	private final IResponsavelSincListener listener; 
	

	public ResponsavelSincFacade(){
		slickGrid = new SlickGridComponent<ResponsavelSincTO>(ResponsavelSinc.class, ResponsavelSincTO.class);
		listener = EventDelegatorFactory.createEventDelegator(IResponsavelSincListener.class);
	}

	@Override
	public void getList() throws WSException {
		IResponsavelSincSearchParams params = new ResponsavelSincSearchParams();
		params.setPageInfoNull();
		
		SearchReturn spo = getListTO(params);
		// Only this overload puts the loaded rows into the grid component; the paged overload
		// sends them to the listener alone.
		slickGrid.addItens(spo.getList());
		
		listener.atualizaCount(spo.getCount().intValue());
		listener.atualizaItems(spo.getList());
		
	}
	@Override
	public void getList(IResponsavelSincSearchParams params) throws WSException {

		SearchReturn spo = getListTO(params);

		listener.atualizaItems(spo.getList());
		listener.atualizaCount(spo.getCount().intValue());

	}
	
	private SearchReturn getListTO(IResponsavelSincSearchParams params) throws DAOException{
		
		IResponsavelSincDAO dao = (IResponsavelSincDAO) DAOFactory.getDao(ResponsavelSinc.class);
		return dao.getList(params);

	}
	
	
	@Override
	public void save(Long[] ids) throws Exception {
		// A new SlickGridDAO is built on each call, bound to the shared grid component, so it
		// writes the pending state of the listed ids; the save command receives the listener to
		// report back.
		SlickGridDAO<ResponsavelSinc, ResponsavelSincTO> dao = new SlickGridDAO<ResponsavelSinc, ResponsavelSincTO>(ResponsavelSinc.class, slickGrid);  
		dao.save(ids, new SlickGridSaveCommand<ResponsavelSincTO>(listener));
	}
	
	@Override
	public void remove(Long id) throws WSException {
		slickGrid.remove(id);
		// The listener receives the whole list of removed items, not only the id removed now.
		listener.atualizaItemsRemovidos(slickGrid.getItensRemovidos());
	}

	@Override
	public void addReponsavel(ResponsavelSincTO entity) throws Exception {
		// Entity-level validation runs on the converted entity before the e-mail format check.
		new ResponsavelSincValidacao().isValid(entity.toEntity());
		
		String email = entity.getEmail();
		
		// Aceita um ou mais e-mails separados por ", "
		if(!StringUtil.isEmpty(email)){
			
			if(!email.matches("^[\\w-]+(\\.[\\w-]+)*@([\\w-]+\\.)+[a-zA-Z]{2,7}(\\,\\s[\\w-]+(\\.[\\w-]+)*@([\\w-]+\\.)+[a-zA-Z]{2,7})*$")){
				ValidationError erro = new ValidationError(null, "email", "validation.emailinvalido", email);
				throw new ValidationException("validation.exception", erro);
			}
		}
		// When the new item is flagged, every other grid item with a different id loses its flag
		// and is re-added to the grid, so that change is saved too, and the listener is updated
		// for each.
		if(entity.isResponsavel()){
			List<ResponsavelSincTO> tos = slickGrid.getItens();

			for(ResponsavelSincTO to : tos){
				if(to.isResponsavel() && to.getId() != entity.getId()){
					to.setResponsavel((byte) 0);
					slickGrid.addItem(to);
					listener.atualizaItem(to);
				}				
			}
		}
		
		slickGrid.addItem(entity);
		listener.atualizaItem(entity);			
	}

	@Override
	public void cancelar(Long[] ids) throws WSException {
		slickGrid.cancelar(ids, new SlickGridCancelCommand<ResponsavelSincTO>(listener));
	}
	
	@Override
	public void getResponsavel() throws WSException {
		IResponsavelSincSearchParams params = new ResponsavelSincSearchParams();		
		// Filters on records flagged as responsible; ByteUtil turns true into the array form the
		// params take.
		params.setResponsavel(ByteUtil.converterToArray(true));
		params.setPageInfoNull();
		
		SearchReturn spo = getListTO(params);
		
		List<ResponsavelSincTO> response = spo.getList();
		
		// With one or more matches the first row is sent to the listener, and a warning is logged
		// when the count is above one; with no rows the listener receives null.
		if(response != null && !response.isEmpty()){
			if(spo.getCount() > 1 ){
				Log.getLogger(getClass()).warn("Encontrado mais de um responsavel pela sincronização na base de dados, favor corrigir cadastro. Será utilizado o primeiro responsavel encontrado");
				listener.atualizaResponsavel(response.get(0));
			}else{
				listener.atualizaResponsavel(response.get(0));
			}
		}else{
			Log.getLogger(getClass()).warn("Não foi encontrado null responsavel pela sincronização");
			listener.atualizaResponsavel(null);
		}
		
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IResponsavelSincListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IResponsavelSincListener>) listener;
	}

	@Override
	public IResponsavelSincListener getListener() {
		return listener;
	}

	public SlickGridComponent<ResponsavelSincTO> getSlickGrid() {
		return slickGrid;
	}
}

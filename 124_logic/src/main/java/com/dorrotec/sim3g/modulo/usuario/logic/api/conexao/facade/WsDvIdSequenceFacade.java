/*
 * Controls which devices are flagged for sync updates by creating or deleting WsSyncUpdate rows
 * tied to WsDvId records. The lists come from the sequence DAO through busca and buscaN and are
 * cached in a SlickGridComponent. add and remove stage changes only in that grid. save later reads
 * the grid's modified and removed ids and persists them. addAll and removeAll act on every record
 * at once. Failures are collected per id into a map of SlickGridItemError and sent, together with
 * the resulting items, through the listener delegator.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsDvIdDAO;
import com.dorrotec.sim3g.dao.api.IWsDvIdSequenceDAO;
import com.dorrotec.sim3g.dao.api.IWsSyncUpdateDAO;
import com.dorrotec.sim3g.entity.api.model.WsDvId;
import com.dorrotec.sim3g.entity.api.model.WsDvIdSequence;
import com.dorrotec.sim3g.entity.api.model.WsSyncUpdate;
import com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsDvIdSequenceFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.listener.IWsDvIdSequenceListener;
import com.dorrotec.sim3g.modulo.configuracao.api.to.WsDvIdSequenceTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WsDvIdSequenceFacade implements IWsDvIdSequenceFacade {

	private IWsDvIdSequenceListener listener;
	/**
	 * Keeps the loaded TOs and the pending modified and removed ids between calls; save reads
	 * those ids and may clear the grid.
	 */
	private SlickGridComponent<WsDvIdSequenceTO> slickGrid;

	public WsDvIdSequenceFacade() throws Exception {
		this.listener = EventDelegatorFactory.createEventDelegator(IWsDvIdSequenceListener.class);
		this.slickGrid = new SlickGridComponent<WsDvIdSequenceTO>(WsDvIdSequence.class);
	}
	
	/* (non-Javadoc)
 * @see com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsDvIdSequenceFacade#getEventDelegator()
 */
	@SuppressWarnings("unchecked")
	@Override
	public EventDelegatorFactory.IEventDelegator<IWsDvIdSequenceListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IWsDvIdSequenceListener>) this.listener;
	}
	
	/* (non-Javadoc)
 * @see com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsDvIdSequenceFacade#list()
 */
	@SuppressWarnings("unchecked")
	@Override
	public void list() throws WSException{
		IWsDvIdSequenceDAO dao = (IWsDvIdSequenceDAO) DAOFactory.getDao(WsDvIdSequence.class);
		// buscaN with an empty term, no other filters and no excluded ids, starting at row 0. The
		// rows are cached in the grid so that add and remove can later look them up.
		SearchReturn search = dao.buscaN("",null,null,null, 0, 0, WsDvIdSequenceTO.class);
		
		List<WsDvIdSequenceTO> lista = search.getList();
		this.slickGrid.addItens(lista);
		
		listener.atualizaItems(lista);
		listener.atualizaCount(search.getCount().intValue());
		
	}
	
	/* (non-Javadoc)
 * @see com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsDvIdSequenceFacade#add(java.lang.Long[])
 */
	@Override
	public void add(Long[] ids) throws WSException {
		
		List<WsDvIdSequenceTO> list = new ArrayList<WsDvIdSequenceTO>(0);
		// Each id must already be in the grid from a list call. The item is passed back to addItem
		// and echoed to the listener, and nothing is persisted until save.
		for (Long id : ids) {
			WsDvIdSequenceTO to = slickGrid.getItem(id);
			list.add(to);			
			slickGrid.addItem(to);
		}
		
		listener.atualizaItems(list);
		
	}
	
	/* (non-Javadoc)
 * @see com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsDvIdSequenceFacade#remove(java.lang.Long[])
 */
	@Override
	public void remove(Long[] ids) throws WSException {
		
		List<WsDvIdSequenceTO> list = new ArrayList<WsDvIdSequenceTO>(0);
		for (Long id : ids) {
			// The item is read before remove so it can still be reported to the listener
			// afterwards.
			list.add(slickGrid.getItem(id));			
			slickGrid.remove(id);
		}
		
		listener.atualizaItems(list);
		
	}
	
	/* (non-Javadoc)
 * @see com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsDvIdSequenceFacade#getList(java.lang.String, java.lang.String, java.lang.String, int, int)
 */
	@SuppressWarnings("unchecked")
	@Override
	public void getList(String termo,String usuario,String serial, int first, int rowsPg) throws Exception {
		
		// The grid's pending modified ids go to busca along with the filters and paging. The page
		// is cached in the grid and sent with its total count.
		Long[] modificados = slickGrid.getIdModificados();
		IWsDvIdSequenceDAO dao = (IWsDvIdSequenceDAO) DAOFactory.getDao(WsDvIdSequence.class);
		SearchReturn search = dao.busca(termo,usuario,serial,modificados, first, rowsPg, WsDvIdSequenceTO.class);
		
		List<WsDvIdSequenceTO> lista = search.getList();
		Long count = search.getCount();
		
		slickGrid.addItens(lista);
		
		listener.atualizaItems(lista);
		listener.atualizaCount(count.intValue());
		
	}
	
	/* (non-Javadoc)
 * @see com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsDvIdSequenceFacade#getListN(java.lang.String, java.lang.String, java.lang.String, int, int)
 */
	@SuppressWarnings("unchecked")
	@Override
	public void getListN(String termo,String usuario,String serial, int first, int rowsPg) throws Exception {
		
		// Same flow as getList, but the grid's pending removed ids go to buscaN instead.
		Long[] removidos = slickGrid.getIdRemovidos();
		IWsDvIdSequenceDAO dao = (IWsDvIdSequenceDAO) DAOFactory.getDao(WsDvIdSequence.class);
		SearchReturn search = dao.buscaN(termo,usuario,serial,removidos, first, rowsPg, WsDvIdSequenceTO.class);
		
		List<WsDvIdSequenceTO> lista = search.getList();
		Long count = search.getCount();
		
		slickGrid.addItens(lista);
		
		listener.atualizaItems(lista);
		listener.atualizaCount(count.intValue());
		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void addAll() throws Exception {
		
		IWsDvIdSequenceDAO daos = (IWsDvIdSequenceDAO) DAOFactory.getDao(WsDvIdSequence.class);
		// Empty filters and no exclusions give every sequence row. For each row, a WsSyncUpdate
		// with the permit flag set to 1 is created for the WsDvId sharing that id. A row that
		// fails is recorded under its id and the loop continues. A null or empty result persists
		// nothing, but the listener is still notified.
		SearchReturn search = daos.buscaN("","","",null, 0, 0, WsDvIdSequenceTO.class);
		List<WsDvIdSequenceTO> lista = search.getList();
		Map<Long, SlickGridItemError> itensErro = new HashMap<Long, SlickGridItemError>();
		
		if(null != lista && 0 != lista.size()){
		
			IWsSyncUpdateDAO dao = (IWsSyncUpdateDAO) DAOFactory.getDao(WsSyncUpdate.class);
			IWsDvIdDAO daodvid = (IWsDvIdDAO) DAOFactory.getDao(WsDvId.class);
			
			for (WsDvIdSequenceTO wsdvids : lista) {

                try {
                    WsDvId wsdvid = (WsDvId)daodvid.findByPk(wsdvids.getId());
                    WsSyncUpdate wss = new WsSyncUpdate();
                    wss.setDvid(wsdvid);
                    wss.setIdnPermiteAtualizar(new Byte((byte) 1));
                    dao.persist(wss);
                    
                } catch (Exception e) {
                	SlickGridItemError itemErro = new SlickGridItemError("Erro ao gravar!");
                    itensErro.put(wsdvids.getId(), itemErro);
                    e.printStackTrace();
                }
				
			}
		}
		
		// The listener always receives the errors, a null removed list, the items and the total,
		// in that order.
		listener.atualizaItemsError(itensErro);
        listener.atualizaItemsRemovidos(null);
        listener.atualizaItems(lista);
        listener.atualizaCount(search.getCount().intValue());
		
	}
	
	
	@SuppressWarnings("unchecked")
	@Override
	public void removeAll() throws Exception {
		
		IWsSyncUpdateDAO dao = (IWsSyncUpdateDAO) DAOFactory.getDao(WsSyncUpdate.class);
		IWsDvIdSequenceDAO daoN = (IWsDvIdSequenceDAO) DAOFactory.getDao(WsDvIdSequence.class);
		// The sequence list is read before the delete so it can be sent back unchanged afterwards.
		SearchReturn search = daoN.buscaN("","","",null, 0, 0, WsDvIdSequenceTO.class);
		List<WsDvIdSequenceTO> lista = search.getList();
		Map<Long, SlickGridItemError> itensErro = new HashMap<Long, SlickGridItemError>();
		
		StringBuffer sql = new StringBuffer();
		// A single delete with no where clause empties the wssyncupdate table, whatever the grid
		// holds. A failure has no row id, so it is recorded under key 0.
		sql.append("delete from wssyncupdate");
		
		try {
			
			dao.executeSql(sql.toString());
			
		} catch (Exception e) {
			SlickGridItemError itemErro = new SlickGridItemError("Erro ao gravar!");
	        itensErro.put((long)0, itemErro);
	        e.printStackTrace();
		}
		
		listener.atualizaItemsError(itensErro);
        listener.atualizaItemsRemovidos(null);
        listener.atualizaItems(lista);
        listener.atualizaCount(search.getCount().intValue());
	}
	
	/* (non-Javadoc)
 * @see com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsDvIdSequenceFacade#save(java.lang.Long[])
 */
	@Override
	public void save(Long[] ids) throws Exception {
		
		// Both id sets are read from the grid before any persistence, because the loops below may
		// clear it.
		Long[] removidos = slickGrid.getIdRemovidos();
		Long[] adicionados = slickGrid.getIdModificados();
		
		IWsDvIdSequenceDAO daoSequence = (IWsDvIdSequenceDAO) DAOFactory.getDao(WsDvIdSequence.class); 
		
		List<WsDvIdSequence> listaAdicionados = new ArrayList<WsDvIdSequence>(); 
		List<WsDvIdSequence> listaRemovidos = new ArrayList<WsDvIdSequence>();
		
		Map<Long, SlickGridItemError> itensErro = new HashMap<Long, SlickGridItemError>();
		
		if(null != adicionados && 0 != adicionados.length){
		
			IWsSyncUpdateDAO dao = (IWsSyncUpdateDAO) DAOFactory.getDao(WsSyncUpdate.class);
			IWsDvIdDAO daodvid = (IWsDvIdDAO) DAOFactory.getDao(WsDvId.class);
			
			for (Long idwss : adicionados) {
				
                    // These lookups sit outside the try, so an exception here aborts the whole
                    // save; only a failing persist is recorded in the error map for its id.
                    WsDvId wsdvid = (WsDvId)daodvid.findByPk(idwss);
                    WsDvIdSequence wsDvIdSequence = (WsDvIdSequence)daoSequence.findByPk(idwss);
                    WsSyncUpdate wss = new WsSyncUpdate();
                    wss.setDvid(wsdvid);
                    wss.setIdnPermiteAtualizar(new Byte((byte) 1));
                    
                    try {
                    	
						dao.persist(wss);
						listaAdicionados.add(wsDvIdSequence);
						
					} catch (Exception e) {
						SlickGridItemError itemErro = new SlickGridItemError("Erro ao gravar!");
						itensErro.put(idwss, itemErro);
					}
			}
			
		}
		
		if(null != removidos && 0 != removidos.length){
			
			IWsSyncUpdateDAO dao = (IWsSyncUpdateDAO) DAOFactory.getDao(WsSyncUpdate.class);
		
			for (Long idwss : removidos) {

				StringBuffer sql = new StringBuffer();
				
				try {
					
					// For a removed id, the sequence is looked up, its WsSyncUpdate is found
					// through the sequence's WsDvId and removed. Any failure in these steps is
					// recorded under that id.
					WsDvIdSequence wsDvIdSequence = (WsDvIdSequence) daoSequence.findByPk(idwss);
					WsSyncUpdate wsu = dao.busca(wsDvIdSequence.getWsDvId());
	                dao.remove(wsu);
	                listaRemovidos.add(wsDvIdSequence);
	                
				} catch (Exception e) {
					SlickGridItemError itemErro = new SlickGridItemError("Erro ao gravar!");
					itensErro.put(idwss, itemErro);
				}
	            
			}
		}
		
		List<WsDvIdSequenceTO> listaRemovidosTO = new ArrayList<WsDvIdSequenceTO>();
		List<WsDvIdSequenceTO> listaAdicionadosTO = new ArrayList<WsDvIdSequenceTO>();
		
		// Each entity that succeeded is re-read as a TO by its idWsDvIdSequence. clear is called
		// on the grid whenever at least one entity succeeded; when both lists are empty, the grid
		// keeps its pending state.
		for(WsDvIdSequence wsDvIdSequence : listaRemovidos){
			WsDvIdSequenceTO to = (WsDvIdSequenceTO)daoSequence.buscaPorPk(wsDvIdSequence.getIdWsDvIdSequence(), WsDvIdSequenceTO.class);
			listaRemovidosTO.add(to);
			slickGrid.clear();
		}
		
		for(WsDvIdSequence wsDvIdSequence : listaAdicionados){
			WsDvIdSequenceTO to = (WsDvIdSequenceTO)daoSequence.buscaPorPk(wsDvIdSequence.getIdWsDvIdSequence(), WsDvIdSequenceTO.class);
			listaAdicionadosTO.add(to);
			slickGrid.clear();
		}
		
		// The listener receives the error map, the removed TOs and the added TOs, in that order.
		listener.atualizaItemsError(itensErro);
        listener.atualizaItemsRemovidos(listaRemovidosTO);
        listener.atualizaItems(listaAdicionadosTO);
		
	}

}

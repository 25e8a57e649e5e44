/*
 * Backs the payment-condition registration grid. Pages of rows are read from the payment-condition
 * DAO as grid TOs, kept in a SlickGridComponent that holds the working rows, and pushed to a
 * listener created by EventDelegatorFactory. Edits go to the grid component. save then hands the
 * chosen ids to a SlickGridDAO built over that same component, and reports saved, removed and
 * error rows to the listener. Rows read from the database or saved successfully are flagged
 * persisted. Rows added through addCondicaoPagamento are flagged not persisted until a save
 * succeeds.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICondicaoPagamentoDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ICondicaoPagamentoListener;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagamentoGridTO;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to.CondicaoPagtoParcelaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class CondicaoPagamentoFacade implements ICondicaoPagamentoFacade {

    /**
     * Target class handed to the DAO so each result row comes back as a CondicaoPagamentoGridTO.
     */
    private Class clazz = CondicaoPagamentoGridTO.class;
    /**
     * Page size used only by the unfiltered getList; the filtered one takes rowsPg from its
     * caller.
     */
    private int defaultRowsPg = 25;
    private SlickGridComponent<CondicaoPagamentoGridTO> slickGrid = new SlickGridComponent(Pais.class); 
    /**
     * Delegator proxy: calls on it are forwarded to whoever subscribed through getEventDelegator.
     */
    private ICondicaoPagamentoListener listener = EventDelegatorFactory.createEventDelegator(ICondicaoPagamentoListener.class);
    
    public CondicaoPagamentoFacade() throws Exception {
    }
    
    /**
     * Initial load: first page, offset 0 and 25 rows, with no filters. The rows come from the
     * database, so they are marked persisted. Like the filtered getList, this one also adds them
     * to the grid component.
     */
    public void getList() throws Exception {

        SearchReturn toList = getTOList(null, null, null, null, 0, defaultRowsPg, clazz);
        
        // Unchecked cast: the DAO was asked for CondicaoPagamentoGridTO rows through clazz.
        for( CondicaoPagamentoGridTO to : (List<CondicaoPagamentoGridTO>)toList.getList() ) {
            to.setIdnPersistido(true);
        }
        
        this.slickGrid.addItens(toList.getList());
        listener.atualizaItems(toList.getList());
        // The count from SearchReturn is narrowed to int before it is sent.
        listener.atualizaCount(toList.getCount().intValue());
        
    }
    
    /**
     * Filtered page. The rows are added to the grid component and the listener is notified, so
     * save and cancel also work on rows loaded by this page.
     */
    public void getList(String termo, String descricao, String codigo, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
        SearchReturn toList = getTOList(termo, descricao, codigo, idnAtivo, first, rowsPg, clazz);
        
        for( CondicaoPagamentoGridTO to : (List<CondicaoPagamentoGridTO>)toList.getList() ) {
            to.setIdnPersistido(true);
        }
        
        this.slickGrid.addItens(toList.getList());
        listener.atualizaItems(toList.getList());
        listener.atualizaCount(toList.getCount().intValue());
    }
    
    private SearchReturn getTOList(String termo, String descricao, String codigo, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws Exception  {
        ICondicaoPagamentoDAO dao = (ICondicaoPagamentoDAO)DAOFactory.getDao(CondicaoPagamento.class);
        return dao.getList(termo, descricao, codigo, idnAtivo, first, rowsPg, null, clazz);
    }
    
	/**
	 * Wraps each entity in a grid TO and adds it to the grid, but neither sets idnPersistido nor
	 * notifies the listener; the caller gets the TOs back. An empty input adds nothing and returns
	 * an empty list.
	 */
	public List<CondicaoPagamentoGridTO> addList(List<CondicaoPagamento> condicoes) throws Exception {
    	List<CondicaoPagamentoGridTO> listTO = new ArrayList<CondicaoPagamentoGridTO>();
    	for (CondicaoPagamento condicao : condicoes) {
			listTO.add(new CondicaoPagamentoGridTO(condicao));
		}
    	slickGrid.addItens(listTO);
    	return listTO;
    }
	
    @Override
    public void save(Long[] ids) throws Exception {
    
        SlickGridCommand<CondicaoPagamentoGridTO> command = new SlickGridCommand<CondicaoPagamentoGridTO>(slickGrid);
        
        SlickGridDAO<CondicaoPagamento, CondicaoPagamentoGridTO> dao = 
                new SlickGridDAO<CondicaoPagamento, CondicaoPagamentoGridTO>(CondicaoPagamento.class, command, slickGrid);
        
        // The SlickGridDAO saves the rows of the given ids using the same grid component; after
        // the call it exposes the successful saves and deletions.
        dao.save(ids);
        
        List<CondicaoPagamentoGridTO> listTO = dao.getSavedSuccessList();
        List<CondicaoPagamentoGridTO> removidos = dao.getDeletedSuccessList();
        
        // Only rows saved successfully are flagged persisted; rows that failed stay in the grid
        // and are reported below.
        for( CondicaoPagamentoGridTO to : listTO ) {
            to.setIdnPersistido(true);
        }
        
        // Error rows are read from the grid after the save, so they reflect this save attempt.
        listener.atualizaItemsError(slickGrid.getItensComErro());
        listener.atualizaItemsRemovidos(removidos);
        listener.atualizaItems(listTO);
        
    }
    
    @Override
    public void remove(Long id) throws Exception {
        slickGrid.remove(id);
    }
    
    @Override
    public void addCondicaoPagamento(CondicaoPagamentoGridTO condicao)
    		throws Exception {
		// If a row with the same id is already in the grid, its installment settings are copied to
		// the incoming TO. Replacing a row from the edit form then does not lose values set
		// earlier through atualizarParcelaDaCondicaoPagamento.
		CondicaoPagamentoGridTO condicaoExistente = slickGrid.getItem(condicao
				.getId());
		if (condicaoExistente != null) {
			condicao.setNumeroParcelas(condicaoExistente.getNumeroParcelas());
			condicao.setNumeroParcelasMaximo(condicaoExistente.getNumeroParcelasMaximo());
			condicao.setNumeroDiasPriParcela(condicaoExistente
					.getNumeroDiasPriParcela());
			condicao.setDiaFixoParcela(condicaoExistente.getDiaFixoParcela());
			condicao.setNumeroDiasEntreParcelas(condicaoExistente
					.getNumeroDiasEntreParcelas());
			condicao.setValorMinimoParcela(condicaoExistente
					.getValorMinimoParcela());
		}
		slickGrid.addItem(condicao);
		// The flag is set on the object just stored, marking the row as pending save.
		condicao.setIdnPersistido(false);
		listener.atualizaItem(condicao);
	}

    @Override
    public void atualizarParcelaDaCondicaoPagamento(Long idCondicaoPagamento,
    		CondicaoPagtoParcelaTO parcelaTO) throws WSException {
		// An id that is not in the grid is ignored, with no error and no change.
		CondicaoPagamentoGridTO condicaoExistente = slickGrid.getItem(idCondicaoPagamento);
		if (condicaoExistente != null) {
			condicaoExistente.setNumeroParcelas(parcelaTO.getCondNumeroParcelas());
			condicaoExistente.setNumeroParcelasMaximo(parcelaTO.getCondNumeroParcelasMaximo());
			condicaoExistente.setNumeroDiasPriParcela(parcelaTO.getCondNumeroDiasPriParcela());
			condicaoExistente.setDiaFixoParcela(parcelaTO.getCondDiaFixoParcela());
			condicaoExistente.setNumeroDiasEntreParcelas(parcelaTO.getCondNumeroDiasEntreParcelas());
			// The minimum installment value arrives as text in the parcel TO and is parsed into a
			// decimal here.
			condicaoExistente.setValorMinimoParcela(DecimalUtils.parse(parcelaTO.getCondValorMinimoParcela()));
			// The updated row is stored back in the grid; the listener is not notified, so the
			// screen learns of it only on a later event.
			slickGrid.addItem(condicaoExistente);
		}
	}
    
    @Override
    public void cancelar(Long[] ids) throws Exception{
        // The cancel command receives the listener so it can report the rows it cancels.
        slickGrid.cancelar(ids, new SlickGridCancelCommand( listener ));
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<ICondicaoPagamentoListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<ICondicaoPagamentoListener>)listener;
    }
}

/*
 * Serves a paged grid of connection records to a listener-driven screen, plus combo lookups over
 * the connection type, driver and dialect enums. Pages and totals come from the connection DAO,
 * and edits (add, remove, cancel) only change the in-memory SlickGridComponent. save then hands
 * that component to ConexaoGridDAO, which persists the pending changes, and the facade reports
 * saved, deleted and failed rows. No method returns data: every result is pushed through the
 * event-delegator listener. add, testarConexao and validateVinculoConexao look items up in the
 * grid, so the row must first be loaded by getList() or added.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IConexaoDAO;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.entity.api.enums.EDialect;
import com.dorrotec.sim3g.entity.api.enums.EDriver;
import com.dorrotec.sim3g.entity.api.enums.ETipoConexao;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.modulo.configuracao.api.conexao.facade.IConexaoFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.conexao.listener.IConexaoListener;
import com.dorrotec.sim3g.modulo.configuracao.api.to.ConexaoTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.dao.ConexaoGridDAO;
import com.dorrotec.util.api.Encripta;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

public class ConexaoFacade implements IConexaoFacade {
	
    /**
     * TO type the DAO maps each result row into, passed unchanged through getTOList.
     */
    private Class clazz = ConexaoTO.class;
    /**
     * Page size used by the parameterless getList, which always starts at row 0.
     */
    private int defaultRowsPg = 25;
    /**
     * Holds loaded and edited connection TOs keyed by id; save, add, testarConexao and
     * validateVinculoConexao all read from it.
     */
    private SlickGridComponent<ConexaoTO> slickGrid;
    /**
     * Event delegator built in the constructor; every result of this facade leaves through it, and
     * getEventDelegator hands out the same object.
     */
    private IConexaoListener listener;
    
    /** Construtor padrao */
    public ConexaoFacade() throws Exception {
        this.slickGrid = new SlickGridComponent<ConexaoTO>(Conexao.class);
        this.listener = EventDelegatorFactory.createEventDelegator(IConexaoListener.class);
    }
    
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.configuracao.api.conexao.facade.IConexaoFacade#getList()
	 */
    public void getList() throws Exception {
        // Initial load with no filters: rows 0 to 24. Within this class only this overload
        // registers the rows in slickGrid, which later getItem lookups depend on.
        List<ConexaoTO> toList = getTOList(null, null, null, 0, defaultRowsPg, clazz);
        this.slickGrid.addItens(toList);
        // The count uses the same null filters, so it is the full total, not the page size.
        this.listener.atualizaCount(getDAO().getListCount(null, null, null));
        this.listener.atualizaItems(toList);
    }
    
    /* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.configuracao.api.conexao.facade.IConexaoFacade#getList(java.lang.String, java.lang.String, java.lang.Byte[], int, int)
	 */
    public void getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg) throws Exception {
    	// Filtered page: items are sent to the listener but not added to slickGrid, and the count
    	// is sent after the items.
    	List<ConexaoTO> toList = getTOList(termo, descricao, idnAtivo, first, rowsPg, clazz);
        this.listener.atualizaItems(toList);
        this.listener.atualizaCount(getDAO().getListCount(termo, descricao, idnAtivo));
    }
    
    private List<ConexaoTO> getTOList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz)
    		throws Exception {
    	List<ConexaoTO> toList = getDAO().getList(termo, descricao, idnAtivo, first, rowsPg, clazz);
    	return toList;
    }

    /* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.configuracao.api.conexao.facade.IConexaoFacade#save(java.lang.Long[])
	 */
    @Override
    public void save(Long[] ids) throws Exception {
        // The command and the grid are both handed to ConexaoGridDAO, which persists the given ids
        // and splits the outcome into saved and deleted lists.
        SlickGridCommand<ConexaoTO> command = new SlickGridCommand<ConexaoTO>(this.slickGrid);
        
        ConexaoGridDAO dao = new ConexaoGridDAO(Conexao.class, command, this.slickGrid);
        dao.save(ids);
        List<ConexaoTO> toList = dao.getSavedSuccessList();
        List<ConexaoTO> removidos = dao.getDeletedSuccessList();
        // Errors are read from the grid after dao.save, so this must stay after the save call.
        this.listener.atualizaItemsError(this.slickGrid.getItensComErro());
        this.listener.atualizaItemsRemovidos(removidos);
        this.listener.atualizaItems(toList);
    }

    /* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.configuracao.api.conexao.facade.IConexaoFacade#remove(java.lang.Long)
	 */
    @Override
    public void remove(Long id) throws Exception {
    	// Only removes the row from the grid; the database changes only when save runs.
    	this.slickGrid.remove(id);
    }

    /* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.configuracao.api.conexao.facade.IConexaoFacade#add(com.dorrotec.sim3g.modulo.configuracao.api.to.ConexaoTO)
	 */
    @Override
    public void add(ConexaoTO to) throws Exception {
    	
    	// An id of 0 marks a new record, whose password is always encrypted. For an existing
    	// record, the incoming password is compared with the grid copy after trimming and is
    	// re-encrypted only if it changed, so an unchanged stored value is not encrypted twice.
    	// For example, stored "abc" and incoming " abc " compare equal and are kept as they are.
    	// The grid lookup must find the item.
    	if(to.getId() != 0){
	    	ConexaoTO item = this.slickGrid.getItem(to.getId());
	    	if(!to.getSenha().trim().equals(item.getSenha().trim())){
		    	// The password is encrypted by Encripta with a fixed key, then Base64-encoded so
		    	// it can be stored as a string.
		    	byte[] encrypt = Encripta.encrypt(to.getSenha(), "CHANGE_ME_KEY_16");
		    	String encryptedValue = Base64.encodeBase64String(encrypt);
		    	to.setSenha(encryptedValue);
		    }
    	}else{
    		byte[] encrypt = Encripta.encrypt(to.getSenha(), "CHANGE_ME_KEY_16");
	    	String encryptedValue = Base64.encodeBase64String(encrypt);
	    	to.setSenha(encryptedValue);
    	}
    	
    	// The TO, now carrying the encoded password, replaces or adds the grid row and is echoed
    	// to the listener.
    	this.slickGrid.addItem(to);
    	this.listener.atualizaItem(to);
    }

    /* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.configuracao.api.conexao.facade.IConexaoFacade#cancel(java.lang.Long[])
	 */
    @Override
    public void cancel(Long[] ids) throws Exception {
    	// The grid reverts the given ids; SlickGridCancelCommand receives the listener so the
    	// reverted rows can be reported.
    	this.slickGrid.cancelar(ids, new SlickGridCancelCommand(listener));
    }
    
    /**
     * Case-insensitive substring match of term against each enum value, which serves as both the
     * key and the label. An empty term matches every value, and a null term throws
     * NullPointerException.
     */
    public void getTipoConexaoTOList(String term) {
    	List<ComboTO> toList = new ArrayList<ComboTO>(0);
    	ETipoConexao[] values = ETipoConexao.values();
		for (int i = 0; i < values.length; i++)
		{
			ETipoConexao value = values[i];
			if (value.getValue().toLowerCase().contains(term.toLowerCase()))
				toList.add(new ComboTO(value.getValue(), value.getValue()));
		}
		this.listener.atualizaComboTO(toList);
    }
    
    /**
     * A driver is kept only when its connection type equals tipoConexao exactly and its value
     * contains term in any case. The combo then shows getDriver, not the matched value.
     */
    public void getDriverTOList(String term, String tipoConexao) {
    	List<ComboTO> toList = new ArrayList<ComboTO>(0);
    	EDriver[] values = EDriver.values();
    	for (int i = 0; i < values.length; i++)
		{
			EDriver value = values[i];
			if (value.getTipoConexao().equals(tipoConexao) && value.getValue().toLowerCase().contains(term.toLowerCase()))
				toList.add(new ComboTO(value.getDriver(), value.getDriver()));
		}
    	this.listener.atualizaComboTO(toList);
    }
    
    /**
     * Dialects are filtered by exact driver equality and a case-insensitive substring match on
     * their value.
     */
    public void getDialectTOList(String term, String driver) {
    	List<ComboTO> toList = new ArrayList<ComboTO>(0);
    	EDialect[] values = EDialect.values();
		for (int i = 0; i < values.length; i++)
		{
			EDialect value = values[i];
			if (value.getDriver().equals(driver) && value.getValue().toLowerCase().contains(term.toLowerCase()))
				toList.add(new ComboTO(value.getValue(), value.getValue()));
		}
    	this.listener.atualizaComboTO(toList);
    }
    
    /**
     * Takes the URL of the first driver whose name equals the argument. If none matches, an empty
     * string is sent.
     */
    public void alteraDriver(String driver) {
    	String url = "";
    	EDriver[] values = EDriver.values();
		for (int i = 0; i < values.length; i++)
		{
			EDriver value = values[i];
			if (value.getDriver().equals(driver))
			{
				url = value.getURL();
				break;
			}
		}
    	this.listener.atualizaURL(url);
    }
    
    /* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.configuracao.api.conexao.facade.IConexaoFacade#testarConexao(java.lang.Long)
	 */
    @Override
    public void testarConexao(Long idConexao) throws Exception {
    	// The item must already be in the grid; it is converted to an entity and handed to the
    	// DAO, and any failure propagates to the caller.
    	Conexao c = this.slickGrid.getItem(idConexao).toEntity();
	    	getDAO().testarConexao(c);
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.configuracao.api.conexao.facade.IConexaoFacade#validateVinculoConexao(java.lang.Long)
	 */
	@Override
    public void validateVinculoConexao(Long idConexao) throws Exception {
	    	Conexao c = this.slickGrid.getItem(idConexao).toEntity();
	    	// Indicators linked to this connection are fetched and sent to the listener as-is.
	    	IIndicadorDAO dao = (IIndicadorDAO) DAOFactory.getDao(Indicador.class);
	    	List indicadorList = dao.buscarIndicadorPorConexao(c);
	    	this.listener.atualizaVinculoConexao(indicadorList);

	}
    
    /**
     * A DAO is obtained from the factory on every call; nothing is cached.
     */
    private IConexaoDAO getDAO() throws Exception {
        return (IConexaoDAO)(DAOFactory.getDao(Conexao.class));
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public EventDelegatorFactory.IEventDelegator<IConexaoListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IConexaoListener>)listener;
    }
    
}

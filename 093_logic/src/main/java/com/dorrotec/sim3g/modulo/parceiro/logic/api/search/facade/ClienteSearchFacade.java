/*
 * Serves client searches. search picks a strategy class from the request's strategy parameter,
 * gets it as a service, and receives a SearchReturn holding rows and a count, which it sends to
 * the listener as a shortcut list or a grid. findById loads clients for a list of ids and sends
 * combo items. The facade is built from either a user id or an sk string.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.IClienteSearchFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.search.listener.IClienteSearchListener;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.EClienteStrategyImpl;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.IClienteSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClienteSearchFacade implements IClienteSearchFacade {

	@SuppressWarnings("unused")
	private List<Method> methods = new ArrayList<Method>( 0 );
	private List<TableTO> toList = new ArrayList<TableTO>(0);
	List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);
	private IClienteSearchStrategy strategy = null;
	private Class<?> clazz = Class.forName(Parceiro.class.getName().toString());
	private IClienteSearchListener listener;
	/**
	 * Left at 0 when the facade is built from sk, and that 0 is then passed to the strategy.
	 */
	private long idUsuario;
	private String sk;

	public ClienteSearchFacade(long idUsuario) throws Exception {

		this.idUsuario = idUsuario;

		this.listener = EventDelegatorFactory
				.createEventDelegator( IClienteSearchListener.class );
	}
	
	public ClienteSearchFacade(String sk) throws Exception {

		this.sk = sk;

		this.listener = EventDelegatorFactory
				.createEventDelegator( IClienteSearchListener.class );
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IClienteSearchListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IClienteSearchListener>) this.listener;
	}

	@Override
	public void search(IParams params) throws Exception {
		List<String> fieldList = Arrays
				.asList( params.getStringArray( "fieldsSearch[]" ) == null ? new String[0]
						: params.getStringArray( "fieldsSearch[]" ) );

		List<String> fieldGridList = Arrays
				.asList( params.getStringArray( "fieldsGrid[]" ) == null ? new String[0]
						: params.getStringArray( "fieldsGrid[]" ) );

		boolean searchShortcut = params.getBoolean("searchShortcut");
		
		// The default strategy is used when the parameter is missing.
		Class<?> strategyClass = EClienteStrategyImpl.DEFAULT.getStrategy();
        String strategy = params.getString( "strategy" );
        
        
        // The literal text "null" is treated like a missing value.
        if( strategy != null && !"null".equals( strategy ) ){
            // valueOf needs the exact name of an EClienteStrategyImpl constant; any other text
            // throws IllegalArgumentException.
            strategyClass = EClienteStrategyImpl.valueOf( strategy ).getStrategy();
        }
        
        this.strategy = (IClienteSearchStrategy) ServiceManager.get( strategyClass );

		// Counting and row fetching both happen inside getSearchReturn; this method only reads the
		// list and the count from its result.
		SearchReturn searchReturn = this.strategy.getSearchReturn(fieldGridList, fieldList, params, idUsuario, searchShortcut);

		this.toList = searchReturn.getList();

		if(searchShortcut) {
			listener.serializeSearchShortcut(this.toList);
		} else {
			// intValue narrows the count to an int for the grid.
			listener.serializeSearchGrid(this.toList, fieldGridList, searchReturn.getCount().intValue());
		}

	}

	public void findById(IParams params) throws Exception {
		List<Long> idList = new ArrayList<Long>();

		List<ComboTO> tolist = new ArrayList<ComboTO>();

		// Ids arrive as a Long array; when the parameter is missing the list is empty.
		idList = Arrays
				.asList(params.getLongArray("idClienteSearch[]") == null ? new Long[0]
						: params.getLongArray("idClienteSearch[]"));

		ClienteEntityRepository clienteER = new ClienteEntityRepository();

		// All ids go to the repository in one call, which returns the combo items directly.
		tolist = clienteER.getByPk(idList);

		listener.serializeCliente(tolist);

	}

}

/*
 * Serves indicator lookups for the dashboard and hands results to a listener instead of returning
 * them. search reads field, ordering and paging values from the request and gets a strategy from
 * the service registry. It then builds and counts a paginated query and sends out either shortcut
 * rows or grid rows with the count. findById resolves each requested id to a combo entry through
 * the repository. Both methods share the listener created with the instance, and the strategy and
 * result list are fields rewritten on every search.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.search.facade;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.modulo.dashboard.api.search.facade.IIndicadorSearchFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.search.listener.IIndicadorSearchListener;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregateRepository;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IIndicadorSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndicadorSearchFacade implements IIndicadorSearchFacade {

	private IIndicadorSearchStrategy  strategy;
    private List<TableTO> toList = new ArrayList<>(0);
    List<IPrimaryKey> resultList = new ArrayList<>(0);
    /**
     * Class.forName throws a checked exception in this initializer, which is why the constructor
     * declares throws Exception.
     */
    private Class<?> clazz = Class.forName(Indicador.class.getName().toString());
	private IIndicadorSearchListener listener = EventDelegatorFactory.createEventDelegator(IIndicadorSearchListener.class);
    
	public IndicadorSearchFacade() throws Exception {}

	@Override
	public EventDelegatorFactory.IEventDelegator<IIndicadorSearchListener> getEventDelegator() {
		// Returns the same object that the search methods call, so it is the point through which
		// their serialized results leave this class.
		return (EventDelegatorFactory.IEventDelegator<IIndicadorSearchListener>) listener;
	}

	@Override
	public void search(IParams params) throws Exception {

		// Missing arrays in the request become empty lists, so later lookups work on empty input
		// instead of null.
		List<String> fieldList = Arrays.asList(params.getStringArray("fieldsSearch[]") == null ? new String[] {} : params.getStringArray("fieldsSearch[]"));
        List<String> fieldGridList = Arrays.asList(params.getStringArray("fieldsGrid[]") == null ? new String[] {} : params.getStringArray("fieldsGrid[]"));
        boolean searchShortcut = params.getBoolean("searchShortcut");
        String ordenarPor = params.getString("ordenarPor");
        
        int first  = params.getInteger("first");
        int rowsPg = params.getInteger("rowsPg");
        
        long columnIndexOrder = SearchUtils.getColumnIndexOrder(ordenarPor, fieldGridList);
        
        strategy = ServiceManager.get(IIndicadorSearchStrategy.class);
        
        // The strategy is looked up on each call rather than kept from construction, and 0L is
        // passed for the usuarioLogado argument.
        IQueryBuilder query = strategy.getQuery(fieldList, params, 0L).paginacao(first, rowsPg);
        int count = query.getCount();

        toList = strategy.getResult(query, searchShortcut , fieldGridList, new ArrayList<>(0), clazz, columnIndexOrder);
        
        // Shortcut results go out alone; grid results also carry the visible columns and the count
        // taken from the query.
        if(searchShortcut) {
			listener.serializeSearchShortcut(toList);
		} else {
			listener.serializeSearchGrid(toList, fieldGridList, count);

		}

	}

	@Override
	public void findById(IParams params) throws Exception {
		List<ComboTO> tolist = new ArrayList<ComboTO>();
		
		List<String> idList = Arrays.asList(params.getStringArray("idIndicadorSearch[]") == null ? new String[] {} : params.getStringArray("idIndicadorSearch[]"));

		IndicadorAggregateRepository indicadorEntityRepository = new IndicadorAggregateRepository();
		
		// Ids that fail to parse, belong to unsaved records or have no combo entry are skipped, so
		// the list may be shorter than the request or empty. The listener is called in every case.
		for (String id : idList) {
			Identity<IIndicadorAggregate> idIndicador = Identity.createFrom(id);
			if (idIndicador != null && !idIndicador.isNew()) {
				ComboTO to = indicadorEntityRepository.getComboTO(idIndicador);
				if (to != null) {
					tolist.add(to);
				}
			}
		}
		listener.serializeIndicadores(tolist);
	}
}

/*
 * Searches Local records through a strategy chosen per request and delivers results to listener
 * callbacks. A caller takes the delegator from getEventDelegator, attaches a listener, then calls
 * search or findById. search picks an ELocalStrategyImpl entry, fetches that strategy service and
 * builds a query scoped by the facade's user id. For grid searches it applies paging and ordering,
 * then sends the rows to the grid or shortcut callback. findById fetches id/description pairs for
 * a set of ids in one DAO call.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.ILocalSearchFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.search.listener.ILocalSearchListener;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.ELocalStrategyImpl;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.ILocalSearchStrategy;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Objetos que representam internamente o usuário podem utilizar essa Façade, chamando o método *search(IParams)* e
 * implementando Listener correspondente através do *getEventDelegator()*.
 */

public class LocalSearchFacade implements ILocalSearchFacade {

    private List<Method> methods = new ArrayList<Method>(0);

    private List<TableTO> toList = new ArrayList<TableTO>(0);

    List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);

    // estratégia disponibilizada
    private ILocalSearchStrategy strategy = null;

    /**
     * The checked ClassNotFoundException from this initializer is why the constructor declares
     * throws Exception.
     */
    private Class<?> clazz = Class.forName(Local.class.getName().toString());

    private long idUsuario;
    private ILocalSearchListener listener;

    public LocalSearchFacade(long idUsuario) throws Exception {
        this.idUsuario = idUsuario;
        // The cast in getEventDelegator requires this object to implement IEventDelegator as well
        // as the listener interface.
        listener = EventDelegatorFactory.createEventDelegator(ILocalSearchListener.class);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<ILocalSearchListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<ILocalSearchListener>) this.listener;
    }

    @Override
    public void search(IParams param) throws Exception {
        List<String> fieldList = Arrays.asList(param.getStringArray("fieldsSearch[]") == null ? new String[0]
                                                : param.getStringArray("fieldsSearch[]"));
        List<String> fieldGridList = Arrays.asList(param.getStringArray("fieldsGrid[]") == null ? new String[0]
                                                    : param.getStringArray("fieldsGrid[]"));

        boolean searchShortcut = param.getBoolean("searchShortcut");
        String ordenarPor = param.getString("ordenarPor");

        // A strategy parameter that is absent or the literal text null keeps DEFAULT. Any other
        // text must match an ELocalStrategyImpl constant name exactly, or valueOf throws
        // IllegalArgumentException.
        Class strategyClass = ELocalStrategyImpl.DEFAULT.getStrategy();
        String strategyName = param.getString("strategy");
        if (strategyName != null && !strategyName.equals("null")) {
            strategyClass = ELocalStrategyImpl.valueOf(strategyName).getStrategy();
        }

        // The enum yields the service type to look up, so the result has to be cast to
        // ILocalSearchStrategy.
        strategy = (ILocalSearchStrategy) ServiceManager.get(strategyClass);
        // The query is scoped by the user id given at construction, not by an id taken from the
        // parameters.
        IQueryBuilder queryPorUsrHierarquia = strategy.getQuery(fieldList, param, this.idUsuario);

        // The total is read before paging and ordering are set, and it goes to
        // serializeSearchGrid.
        int count = queryPorUsrHierarquia.getCount();
        // Only grid searches are paged and ordered, with defaults of offset 0 and 25 rows per
        // page.
        if (!searchShortcut) {
            queryPorUsrHierarquia.setFirstResult(param.getInteger("first", 0));
            queryPorUsrHierarquia.setMaxResults(param.getInteger("rowsPg", 25));
            queryPorUsrHierarquia.setOrder(new QueryOrder(ordenarPor));
        }
        toList = strategy.getResult(queryPorUsrHierarquia, searchShortcut, fieldGridList, new ArrayList<Method>(0), clazz, -1);

        if (searchShortcut) {
            this.listener.serializeSearchShortcut(this.toList);
        } else {
            this.listener.serializeSearchGrid(this.toList, fieldGridList, count);
        }
    }

    @Override
    public void findById(IParams param) throws Exception {
        List<ComboTO> tolist = new ArrayList<ComboTO>();
        // The ids go into a HashSet, so duplicates collapse and the order sent in idLocalSearch[]
        // is not kept.
        Set<Long> ids = new HashSet(Arrays.asList(param.getLongArray("idLocalSearch[]") == null ? new Long[0]
                : param.getLongArray("idLocalSearch[]")));

        // With no ids the DAO is not touched, and serializeLocal still receives an empty list.
        if ((ids != null) && (!ids.isEmpty())) {
            ILocalDAO dao = DAOFactory.getDao(Local.class);
            tolist = dao.getComboTOListById(ids);
        }
        this.listener.serializeLocal(tolist);
    }

}

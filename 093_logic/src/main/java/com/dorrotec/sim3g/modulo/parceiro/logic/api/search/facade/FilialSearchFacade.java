/*
 * Runs grid or shortcut searches over Local records and delivers results to listener callbacks
 * rather than returning them. A caller takes the delegator from getEventDelegator, attaches a
 * listener, then calls search or findById. search reads field lists, paging, ordering and an
 * optional partner id from IParams. It asks the IFilialSearchStrategy service for a query builder
 * and sends the strategy's TableTO rows to the grid or shortcut callback. findById loads each
 * requested id through LocalAggregateRepository and emits id/description ComboTO pairs.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.IFilialSearchFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.search.listener.IFilialSearchListener;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.IFilialSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Objetos que representam internamente o usuário podem utilizar essa Façade, chamando o método *search(IParams)* e
 * implementando Listener correspondente através do *getEventDelegator()*.
 */

public class FilialSearchFacade implements IFilialSearchFacade {

    private List<Method> methods = new ArrayList<Method>(0);

    private List<TableTO> toList = new ArrayList<TableTO>(0);

    List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);

    // estratégia disponibilizada
    private IFilialSearchStrategy strategy = null;

    /**
     * Class.forName throws the checked ClassNotFoundException from a field initializer, which is
     * why every constructor must declare throws Exception.
     */
    private Class<?> clazz = Class.forName(Local.class.getName().toString());

    private long idUsuario;
    private IFilialSearchListener listener;

    public FilialSearchFacade(long idUsuario) throws Exception {
        this.idUsuario = idUsuario;
        // This object is both the listener the methods call and the value getEventDelegator casts
        // to IEventDelegator, so that cast fails unless it implements both types.
        listener = EventDelegatorFactory.createEventDelegator(IFilialSearchListener.class);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IFilialSearchListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IFilialSearchListener>) this.listener;
    }

    @Override
    public void search(IParams param) throws Exception {
        // A missing array parameter becomes an empty list instead of null, so the strategy always
        // receives a list.
        List<String> fieldList = Arrays.asList(param.getStringArray("fieldsSearch[]") == null ? new String[0]
                                                : param.getStringArray("fieldsSearch[]"));
        List<String> fieldGridList = Arrays.asList(param.getStringArray("fieldsGrid[]") == null ? new String[0]
                                                    : param.getStringArray("fieldsGrid[]"));

        boolean searchShortcut = param.getBoolean("searchShortcut");
        String ordenarPor = param.getString("ordenarPor");

        long usr = 0;

        // Only the first element of parceiro[] is read. A null or empty string leaves usr at 0, a
        // non-numeric value makes parseLong throw, and an empty array makes get(0) throw.
        if (param.getStringArray("parceiro[]") != null) {
            /*
             * Recebe o parametro
             */
            String usrString = Arrays.asList(param.getStringArray("parceiro[]")).get(0);
            if (usrString != null && !usrString.equals("")){
                usr = Long.parseLong(usrString);
            }else{
                usr = 0;
            }
        }

        // The strategy is looked up again on each search and replaces the one kept in the field.
        strategy = ServiceManager.get(IFilialSearchStrategy.class);
        IQueryBuilder queryPorUsrHierarquia = strategy.getQueryPorUsrHierarquia(fieldList, param, usr);

        // The count is read before first, max and order are set on the builder, and it is passed
        // to serializeSearchGrid as the total.
        int count = queryPorUsrHierarquia.getCount();
        // Shortcut searches skip paging and ordering. Grid searches default to offset 0 and 25
        // rows, so first=50 with no rowsPg asks for at most 25 rows starting at offset 50.
        if (!searchShortcut) {
            queryPorUsrHierarquia.setFirstResult(param.getInteger("first", 0));
            queryPorUsrHierarquia.setMaxResults(param.getInteger("rowsPg", 25));
            queryPorUsrHierarquia.setOrder(new QueryOrder(ordenarPor));
        }
        // An empty Method list and -1 fill the remaining arguments, so any ordering comes from the
        // QueryOrder set above.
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
        // Ids arrive as strings and each is parsed with Long.parseLong, so a blank or non-numeric
        // id throws before any callback is made.
        List<String> idList = Arrays.asList(param.getStringArray("idFilialSearch[]") == null ? new String[0]
                : param.getStringArray("idFilialSearch[]"));
        LocalAggregateRepository aggregateRepository = new LocalAggregateRepository();

        for (String id : idList) {

            LocalAggregate retorno = aggregateRepository.getByPk(Long.parseLong(id));

            // An id with no matching record is skipped, and a repeated id gives a repeated entry,
            // in request order.
            if (retorno != null) {
                tolist.add(new ComboTO(retorno.getId().longValue(), retorno.getDescricao()));
            }
        }
        // The callback still runs when no ids were sent, with an empty list.
        this.listener.serializeFilial(tolist);
    }

}

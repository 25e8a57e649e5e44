/*
 * Searches Segmento records and delivers results to listener callbacks. A caller takes the
 * delegator from getEventDelegator, attaches a listener, then calls search or findById. search
 * turns ordenarPor into a column index with SearchUtils and gets a query scoped by the facade's
 * user id from the ISegmentoSearchStrategy service, with paging applied through paginacao. It then
 * lets the strategy order and convert the rows before the grid or shortcut callback. findById
 * loads each id through SegmentoEntityRepository and emits id/description pairs.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.ISegmentoSearchFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.search.listener.ISegmentoSearchListener;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.ISegmentoSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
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

public class SegmentoSearchFacade implements ISegmentoSearchFacade {

    private List<Method> methods = new ArrayList<Method>(0);

    private List<TableTO> toList = new ArrayList<TableTO>(0);

    List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);

    // estratégia disponibilizada
    private ISegmentoSearchStrategy strategy = null;

    /**
     * The checked ClassNotFoundException from this initializer is why the constructor declares
     * throws Exception.
     */
    private Class<?> clazz = Class.forName(Segmento.class.getName().toString());

    private long idUsuario;
    private ISegmentoSearchListener listener;

    public SegmentoSearchFacade(long idUsuario) throws Exception {
        this.idUsuario = idUsuario;
        listener = EventDelegatorFactory.createEventDelegator(ISegmentoSearchListener.class);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<ISegmentoSearchListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<ISegmentoSearchListener>) this.listener;
    }

    @Override
    public void search(IParams param) throws Exception {
        List<String> fieldList = Arrays.asList(param.getStringArray("fieldsSearch[]") == null ? new String[0]
                                                : param.getStringArray("fieldsSearch[]"));
        List<String> fieldGridList = Arrays.asList(param.getStringArray("fieldsGrid[]") == null ? new String[0]
                                                    : param.getStringArray("fieldsGrid[]"));
        boolean searchShortcut = param.getBoolean("searchShortcut");
        String ordenarPor = param.getString("ordenarPor");
        // first and rowsPg are read without defaults, and they are applied to every search,
        // shortcut ones included.
        int first = param.getInteger("first");
        int rowsPg = param.getInteger("rowsPg");
        // Ordering reaches getResult as a column index derived from ordenarPor and the grid field
        // list; no order is set on the builder.
        long columnIndexOrder = SearchUtils.getColumnIndexOrder(ordenarPor, fieldGridList);

        strategy = ServiceManager.get(ISegmentoSearchStrategy.class);
        // paginacao returns the builder that both the count and the result are taken from, so
        // paging is already set when getCount runs.
        IQueryBuilder queryPorUsrHierarquia = strategy.getQuery(fieldList, param, this.idUsuario)
                .paginacao(first, rowsPg);

        int count = queryPorUsrHierarquia.getCount();
        toList = strategy.getResult(queryPorUsrHierarquia, searchShortcut, fieldGridList, new ArrayList<Method>(0),
                                    clazz, columnIndexOrder);

        if (searchShortcut) {
            this.listener.serializeSearchShortcut(this.toList);
        } else {
            this.listener.serializeSearchGrid(this.toList, fieldGridList, count);
        }
    }

    @Override
    public void findById(IParams param) throws Exception {
        List<ComboTO> tolist = new ArrayList<ComboTO>();
        // Each string id is parsed with Long.parseLong, so a blank or non-numeric id throws before
        // the callback.
        List<String> idList = Arrays.asList(param.getStringArray("idSegmentoSearch[]") == null ? new String[0]
                : param.getStringArray("idSegmentoSearch[]"));
        SegmentoEntityRepository aggregateRepository = new SegmentoEntityRepository();

        for (String id : idList) {

            SegmentoEntity retorno = aggregateRepository.getByPk(Long.parseLong(id));

            // Ids with no record are skipped, and repeated ids give repeated entries.
            if (retorno != null) {
                tolist.add(new ComboTO(retorno.getId().longValue(), retorno.getDescricao()));
            }
        }
        // The callback runs even for an empty id list.
        this.listener.serializeSegmento(tolist);
    }

}

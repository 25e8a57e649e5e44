/*
 * Searches users through an IUsuarioSearchStrategy obtained from ServiceManager, and resolves a
 * set of user ids to combo entries. Both kinds of result go to a listener made by
 * EventDelegatorFactory. Grid searches get paging and ordering set on the query builder; shortcut
 * searches leave both as the strategy built them.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IUsuarioSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.listener.IUsuarioSearchListener;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IUsuarioSearchStrategy;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Classe para fachada de pesquisa de usuários
 * 
 */
public class UsuarioSearchFacade implements IUsuarioSearchFacade {
    private IUsuarioSearchStrategy strategy;
    private List<TableTO> toList = new ArrayList<>(0);
    List<IPrimaryKey> resultList = new ArrayList<>(0);
    private Class<?> clazz = Class.forName(Usuario.class.getName().toString());
    private long idUsuario;
    private IUsuarioSearchListener listener;
    public UsuarioSearchFacade(long idUsuario) throws Exception {
        this.idUsuario = idUsuario;
        this.listener = EventDelegatorFactory.createEventDelegator(IUsuarioSearchListener.class);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IUsuarioSearchListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IUsuarioSearchListener>) listener;
    }

    @Override
    public void search(IParams params) throws Exception {
        List<String> fieldList = Arrays.asList(params.getStringArray("fieldsSearch[]") == null ? new String[0] : params.getStringArray("fieldsSearch[]"));
        List<String> fieldGridList = Arrays.asList(params.getStringArray("fieldsGrid[]") == null ? new String[0] : params.getStringArray("fieldsGrid[]"));
        boolean searchShortcut = params.getBoolean("searchShortcut");
        String ordenarPor = params.getString("ordenarPor");
        strategy = ServiceManager.get(IUsuarioSearchStrategy.class);
        IQueryBuilder query = strategy.getQuery(fieldList, params, idUsuario);
        // The total is read before paging and order are set on the builder.
        int count = query.getCount();
        if (!searchShortcut) {
        	// When first or rowsPg is absent, paging defaults to row 0 and 25 rows per page.
        	// ordenarPor is passed to QueryOrder by name.
        	query.setFirstResult(params.getInteger("first",0));
        	query.setMaxResults(params.getInteger("rowsPg", 25));
        	query.setOrder(new QueryOrder(ordenarPor));
        }
        // -1L is passed as the column index because any ordering was already set by name through
        // QueryOrder.
        toList = strategy.getResult(query, searchShortcut, fieldGridList, new ArrayList<>(0), clazz, -1L);
        if (searchShortcut) {
            listener.serializeSearchShortcut(toList);
        } else {
            listener.serializeSearchGrid(toList, fieldGridList, count);
        }
    }

	@Override
	public void findById(IParams params) throws Exception {
		List<ComboTO> tolist = new ArrayList<>();
        // The HashSet drops repeated ids, and a missing idUsuarioSearch[] array becomes an empty
        // set.
        Set<Long> ids = new HashSet<>(Arrays.asList(params.getLongArray("idUsuarioSearch[]") == null ? new Long[0] : params.getLongArray("idUsuarioSearch[]")));
        // With no ids the DAO is skipped and an empty list is serialized. Otherwise all ids are
        // resolved in one DAO call, with "nome" passed as the field argument.
        if(ids != null && !ids.isEmpty()) {
        	tolist = DAOFactory.getDao(Usuario.class).getComboTOListByPks(ids, "nome");
        }
        listener.serializeUsuarios(tolist);
	}

}

/*
 * Searches TipoSituacaoCadastro records and delivers results to listener callbacks. A caller takes
 * the delegator from getEventDelegator, attaches a listener, then calls search or findById. search
 * gets a query from the ISituacaoCadastralSearchStrategy service with paging applied through
 * paginacao, and computes a column index from ordenarPor with SearchUtils. The strategy orders and
 * converts the rows for the grid or shortcut callback. findById loads each id through
 * TipoSituacaoCadastroEntityRepository and emits id/description pairs.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.ISituacaoCadastralSearchFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.search.listener.ISituacaoCadastralSearchListener;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.ISituacaoCadastralSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro.TipoSituacaoCadastroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tiposituacaocadastro.TipoSituacaoCadastroEntityRepository;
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

public class SituacaoCadastralSearchFacade implements ISituacaoCadastralSearchFacade {

	private List<Method> methods = new ArrayList<Method>(0);

	private List<TableTO> toList = new ArrayList<TableTO>(0);

	List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);

	// estratégia disponibilizada
	private ISituacaoCadastralSearchStrategy strategy = null;

	/**
	 * The checked ClassNotFoundException from this initializer is why the constructor declares
	 * throws Exception.
	 */
	private Class<?> clazz = Class.forName(TipoSituacaoCadastro.class.getName().toString());

	/**
	 * Set at construction and passed as the third argument of getQuery on each search; nothing
	 * else in the class reads it.
	 */
	private long idSituacaoCadastral;
	private ISituacaoCadastralSearchListener listener;

	public SituacaoCadastralSearchFacade(long idSituacaoCadastral) throws Exception {
		this.idSituacaoCadastral = idSituacaoCadastral;
		listener = EventDelegatorFactory.createEventDelegator(ISituacaoCadastralSearchListener.class);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ISituacaoCadastralSearchListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ISituacaoCadastralSearchListener>) this.listener;
	}

	@Override
	public void search(IParams param) throws Exception {
		List<String> fieldList = Arrays.asList(param.getStringArray("fieldsSearch[]") == null ? new String[0]
						: param.getStringArray("fieldsSearch[]"));
		List<String> fieldGridList = Arrays.asList(param.getStringArray("fieldsGrid[]") == null ? new String[0]
						: param.getStringArray("fieldsGrid[]"));
		boolean searchShortcut = param.getBoolean("searchShortcut");
		String ordenarPor = param.getString("ordenarPor");
		// These are read without defaults and applied through paginacao to shortcut and grid
		// searches alike.
		int first = param.getInteger("first");
		int rowsPg = param.getInteger("rowsPg");
		// The column index, not a QueryOrder on the builder, carries the ordering into getResult.
		long columnIndexOrder = SearchUtils.getColumnIndexOrder(ordenarPor, fieldGridList);

		strategy = ServiceManager.get(ISituacaoCadastralSearchStrategy.class);
		IQueryBuilder query = strategy.getQuery(fieldList, param, this.idSituacaoCadastral)
						.paginacao(first, rowsPg);

		int count = query.getCount();
		toList = strategy.getResult(query, searchShortcut, fieldGridList, new ArrayList<Method>(0),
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
        // Each id is parsed with Long.parseLong, so a blank or non-numeric entry throws before any
        // callback.
        List<String> idList = Arrays.asList(param.getStringArray("idSituacaoCadastralSearch[]") == null ? new String[0]
                : param.getStringArray("idSituacaoCadastralSearch[]"));
		TipoSituacaoCadastroEntityRepository repository = new TipoSituacaoCadastroEntityRepository();

        for (String id : idList) {

            TipoSituacaoCadastroEntity retorno = repository.getByPk(Long.parseLong(id));

            // Missing records are skipped, and a repeated id produces a repeated entry.
            if (retorno != null) {
                tolist.add(new ComboTO(retorno.getId().longValue(), retorno.getDescricao()));
            }
        }
        // Called even when no ids were sent, with an empty list.
        this.listener.serializeSituacaoCadastral(tolist);
    }

}

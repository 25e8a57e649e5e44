/*
 * Serves contact searches. search asks an IContatoSearchStrategy for a query built from the search
 * fields and parameters, counts it, sets paging only for grid searches, fetches rows as
 * ContatoPessoa, and sends them to the listener. findById loads contacts from id strings and sends
 * id and name pairs as combo items. Each facade keeps the user id given at construction and its
 * own listener delegator.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.IContatoSearchFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.search.listener.IContatoSearchListener;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.IContatoSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContatoSearchFacade implements IContatoSearchFacade {

	@SuppressWarnings("unused")
	private List<Method> methods = new ArrayList<Method>(0);
	private List<TableTO> toList = new ArrayList<TableTO>(0);
	List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);
	private IContatoSearchStrategy strategy = null;
	/**
	 * Passed to getResult as the type of the rows.
	 */
	private Class<?> clazz = ContatoPessoa.class;
	private IContatoSearchListener listener;
	private long idUsuario;

	public ContatoSearchFacade(long idUsuario) throws Exception {

		this.idUsuario = idUsuario;

		this.listener = EventDelegatorFactory.createEventDelegator(IContatoSearchListener.class);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IContatoSearchListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IContatoSearchListener>) this.listener;
	}

	@Override
	public void search(IParams params) throws Exception {
		List<String> fieldList = Arrays
				.asList(params.getStringArray("fieldsSearch[]") == null ? new String[0]
						: params.getStringArray("fieldsSearch[]"));

		List<String> fieldGridList = Arrays
				.asList(params.getStringArray("fieldsGrid[]") == null ? new String[0]
						: params.getStringArray("fieldsGrid[]"));

		boolean searchShortcut = params.getBoolean("searchShortcut");
		String ordenarPor = params.getString("ordenarPor");

		// Index of the ordenarPor field within the grid fields, used by the strategy for ordering.
		long columnIndexOrder = SearchUtils.getColumnIndexOrder(ordenarPor, fieldGridList);

		this.strategy = ServiceManager.get(IContatoSearchStrategy.class );
		IQueryBuilder query = strategy.getQuery(fieldList, params, idUsuario);
		// The count is read before the first and max results are set on the query.
		int count = query.getCount();
		
		// Shortcut searches get no paging. For a grid, missing values default to offset 0 and 25
		// rows; first=50 with rowsPg=25 asks for 25 rows starting at offset 50.
		if (!searchShortcut) {
			query.setFirstResult(params.getInteger("first", 0));
			query.setMaxResults(params.getInteger("rowsPg", 25));
		}

		this.toList = strategy.getResult(query, searchShortcut, fieldGridList, new ArrayList<Method>(0), clazz,
				columnIndexOrder);

		if (searchShortcut) {
			this.listener.serializeSearchShortcut(this.toList);
		} else {
			this.listener.serializeSearchGrid(this.toList, fieldGridList, count);
		}

	}

	public void findById(IParams params) throws Exception {

		ContatoEntity retorno = null;

		List<ComboTO> tolist = new ArrayList<ComboTO>();
		List<String> idList = Arrays
				.asList(params.getStringArray("idContatoSearch[]") == null ? new String[0]
						: params.getStringArray("idContatoSearch[]"));
		// A new repository is created on each call.
		ContatoEntityRepository epository = new ContatoEntityRepository();

		for (String id : idList) {
			// Empty id strings are not parsed; any other id must parse as a long or Long.parseLong
			// throws.
			if (!StringUtil.isEmpty(id))
				retorno = epository.getByPk(Long.parseLong(id));
			if (retorno != null)
				tolist.add(new ComboTO(retorno.getId().longValue(), retorno.getNome()));

		}

		this.listener.serializeContato(tolist);

	}

}

/*
 * Serves partner classification searches. search reads field lists and paging from the request
 * parameters, gets a query from an IClassificacaoParceiroSearchStrategy service, counts it,
 * fetches rows, and hands them to the listener delegator either as a shortcut list or as a grid
 * with a count. findById loads classification entries by id and sends them as combo items. The
 * listener delegator is created in the constructor and used by both methods.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.IClassificacaoParceiroSearchFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.search.listener.IClassificacaoParceiroSearchListener;
import com.dorrotec.sim3g.modulo.parceiro.api.search.strategy.IClassificacaoParceiroSearchStrategy;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClassificacaoParceiroSearchFacade implements IClassificacaoParceiroSearchFacade {

	@SuppressWarnings("unused")
	private List<Method> methods = new ArrayList<Method>(0);
	private List<TableTO> toList = new ArrayList<TableTO>(0);
	List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);
	private IClassificacaoParceiroSearchStrategy strategy = null;
	/**
	 * Passed to the strategy's getResult as the type of the rows.
	 */
	private Class<?> clazz = Class.forName(ClassificacaoParceiro.class.getName().toString());
	private IClassificacaoParceiroSearchListener listener;
	/**
	 * Set once at construction and passed to the strategy with every search.
	 */
	private long idClassificacaoParceiro;

	public ClassificacaoParceiroSearchFacade(long idClassificacaoParceiro) throws Exception {

		this.idClassificacaoParceiro = idClassificacaoParceiro;

		// getEventDelegator returns this same object cast to the delegator type.
		this.listener = EventDelegatorFactory
				.createEventDelegator(IClassificacaoParceiroSearchListener.class);
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IClassificacaoParceiroSearchListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IClassificacaoParceiroSearchListener>) this.listener;
	}

	@Override
	public void search(IParams params) throws Exception {
		// A missing fieldsSearch[] becomes an empty list rather than null, so the strategy always
		// receives a list.
		List<String> fieldList = Arrays.asList(
				params.getStringArray("fieldsSearch[]") == null ? new String[0]
						: params.getStringArray("fieldsSearch[]"));

		List<String> fieldGridList = Arrays.asList(
				params.getStringArray("fieldsGrid[]") == null ? new String[0]
						: params.getStringArray("fieldsGrid[]"));

		boolean searchShortcut = params.getBoolean("searchShortcut");
		String ordenarPor = params.getString("ordenarPor");
		int first = params.getInteger("first");
		int rowsPg = params.getInteger("rowsPg");

		// Position of the ordenarPor field within the grid fields, which the strategy uses for
		// ordering.
		long columnIndexOrder = SearchUtils.getColumnIndexOrder(ordenarPor, fieldGridList);

		// The strategy is looked up from the service registry on each search.
		this.strategy = ServiceManager.get(IClassificacaoParceiroSearchStrategy.class);
		IQueryBuilder query = strategy.getQuery(fieldList, params, idClassificacaoParceiro).paginacao(first,
				rowsPg);
		// The count is read before rows are fetched and is sent with a grid result.
		int count = query.getCount();

		this.toList = strategy.getResult(query, searchShortcut, fieldGridList, new ArrayList<Method>(0), clazz,
				columnIndexOrder);

		// A shortcut result sends only the rows; a grid result also sends the grid fields and the
		// count.
		if (searchShortcut) {
			listener.serializeSearchShortcut(toList);
		} else {
			listener.serializeSearchGrid(toList, fieldGridList, count);
		}
	}

	public void findById(IParams params) throws Exception {
		List<ComboTO> tolist = new ArrayList<ComboTO>();
		List<String> idList = Arrays.asList(
				params.getStringArray("idClassificacaoParceiroSearch[]") == null
						? new String[0]
						: params.getStringArray("idClassificacaoParceiroSearch[]"));

		ClassificacaoClienteEntityRepository classificacaoClineteER = new ClassificacaoClienteEntityRepository();

		for (String id : idList) {
			// Each id must parse as a long; an empty or non-numeric string throws
			// NumberFormatException and ends the call. Ids with no entry add nothing.
			ClassificacaoClienteEntity retorno = classificacaoClineteER.getByPk(Long.parseLong(id));
			if (retorno != null)
				tolist.add(new ComboTO(retorno.getId().longValue(), retorno.getDescricao()));
		}

		listener.serializeClassificacaoParceiro(tolist);

	}

}

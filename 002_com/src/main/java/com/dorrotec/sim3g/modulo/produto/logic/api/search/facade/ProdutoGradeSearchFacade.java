/*
 * Serves product-grid searches and lookups by id, sending results to listeners through an event
 * delegator instead of returning them. search asks an IProdutoGradeSearchStrategy for a query
 * built from the request's search fields, counts all matches, and pages the query unless it is a
 * shortcut search. It then always orders by "ordem" and serializes either a shortcut list or a
 * grid page with the total count. findById loads each requested product and serializes
 * id/description pairs.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.search.facade;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.produto.api.search.facade.IProdutoGradeSearchFacade;
import com.dorrotec.sim3g.modulo.produto.api.search.listener.IProdutoGradeSearchListener;
import com.dorrotec.sim3g.modulo.produto.api.search.strategy.IProdutoGradeSearchStrategy;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoEntityRepository;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProdutoGradeSearchFacade implements IProdutoGradeSearchFacade{

	private List<Method> methods = new ArrayList<Method>( 0 );
	private List<TableTO> toList = new ArrayList<TableTO>( 0 );
	/**
	 * Passed to the strategy's getResult on each search.
	 */
	private Class<?> clazz = null;
	List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>( 0 );
	private IProdutoGradeSearchListener listener;
	/**
	 * Looked up again from ServiceManager on every search call, so it is not set until the first
	 * search.
	 */
	private IProdutoGradeSearchStrategy strategy = null;
	private long idUsuario;

	public ProdutoGradeSearchFacade(final long idUsuario) throws Exception {
		super();
		this.clazz = Class.forName( Produto.class.getName().toString() );
		this.idUsuario = idUsuario;
		// Calls made on this delegator are forwarded to the listeners obtained through
		// getEventDelegator, so those listeners must be registered before search or findById runs.
		this.listener = EventDelegatorFactory.createEventDelegator( IProdutoGradeSearchListener.class );
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IProdutoGradeSearchListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IProdutoGradeSearchListener>) this.listener;
	}

	@Override
	public void search(final IParams params) throws Exception {
		// A missing parameter array becomes an empty list; Arrays.asList returns a fixed-size
		// list, so these lists cannot be added to.
		List<String> fieldList = Arrays.asList( params.getStringArray( "fieldsSearch[]" ) == null ? new String[] {} : params.getStringArray( "fieldsSearch[]" ) );
		List<String> fieldGridList = Arrays.asList( params.getStringArray( "fieldsGrid[]" ) == null ? new String[] {} : params.getStringArray( "fieldsGrid[]" ) );
		boolean searchShortcut = params.getBoolean( "searchShortcut" );

		this.strategy = ServiceManager.get(IProdutoGradeSearchStrategy.class );

		IQueryBuilder query = this.strategy.getQuery( fieldList, params, this.idUsuario );

		// Counted before paging is applied, so the grid receives the total number of matches
		// rather than the size of the page.
		int count = query.count();

		if (!searchShortcut) {
			// Defaults to the first 25 rows; for example, first=50 and rowsPg=25 selects the 51st
			// through the 75th match.
			query.setFirstResult( params.getInteger( "first", 0 ) );
			query.setMaxResults( params.getInteger( "rowsPg", 25 ) );
		}
		// Applied in both modes, including shortcut searches.
		query.setOrder( new QueryOrder( "ordem" ) );

		// Passes 0 as the column index for ordering together with a new empty method list.
		this.toList = this.strategy.getResult( query, searchShortcut, fieldGridList, new ArrayList<Method>( 0 ), this.clazz, 0 );

		if (searchShortcut) {
			listener.serializeSearchShortcut( this.toList );
		} else {
			listener.serializeSearchGrid( this.toList, fieldGridList, count );
		}
	}

	@Override
	public void findById(final IParams params) throws Exception {
		ProdutoEntity retorno = null;
		List<ComboTO> tolist = new ArrayList<ComboTO>(); 
		// A missing array yields no ids, and an empty list is then still serialized.
		List<String> idList = Arrays.asList( params.getStringArray( "idProdutoSearch[]" ) == null ? new String[] {} : params.getStringArray( "idProdutoSearch[]" ) );

		ProdutoEntityRepository repository = new ProdutoEntityRepository();

		// Blank ids are skipped, ids with no product are dropped, and the remaining pairs keep the
		// input order; a non-numeric id makes Long.parseLong throw NumberFormatException, which
		// ends the whole call.
		for(String id : idList){
			retorno = null;
			if(!StringUtil.isEmpty( id ))
				retorno = repository.getByPk(Long.parseLong( id));

			if(retorno != null)
				tolist.add( new ComboTO(retorno.getId().longValue(), retorno.getDescricao()) );
		}
		this.listener.serializeProdutoGrade( tolist );
	}

}

/*
 * Serves product searches and lookups by id, sending results to listeners through an event
 * delegator. search reads an ordenarPor sort field, which defaults to "descricao", and finds its
 * index among the grid fields. It then asks an IProdutoSearchStrategy for a query built from the
 * search fields and counts all matches. Non-shortcut searches are paged and ordered by ordenarPor,
 * and the result is serialized as a shortcut list or a grid page with the total count. findById
 * loads each requested product and serializes id/description pairs.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.search.facade;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.produto.api.search.facade.IProdutoSearchFacade;
import com.dorrotec.sim3g.modulo.produto.api.search.listener.IProdutoSearchListener;
import com.dorrotec.sim3g.modulo.produto.api.search.strategy.IProdutoSearchStrategy;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoEntityRepository;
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

public class ProdutoSearchFacade implements IProdutoSearchFacade{

	/**
	 * The constructor sets the fields below in the same way as ProdutoGradeSearchFacade: clazz
	 * from Produto and listener as a delegator of IProdutoSearchListener.
	 */
	private List<Method> methods = new ArrayList<Method>( 0 );
	private List<TableTO> toList = new ArrayList<TableTO>( 0 );
	private Class<?> clazz = null;
	List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>( 0 );
	private IProdutoSearchListener listener;
	private IProdutoSearchStrategy strategy = null;
	private long idUsuario;

	public ProdutoSearchFacade(final long idUsuario) throws Exception {
		super();
		this.clazz = Class.forName( Produto.class.getName().toString() );
		this.idUsuario = idUsuario;
		this.listener = EventDelegatorFactory.createEventDelegator( IProdutoSearchListener.class );
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IProdutoSearchListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IProdutoSearchListener>) this.listener;
	}

	@Override
	public void search(final IParams params) throws Exception {
		List<String> fieldList = Arrays.asList( params.getStringArray( "fieldsSearch[]" ) == null ? new String[] {} : params.getStringArray( "fieldsSearch[]" ) );
		List<String> fieldGridList = Arrays.asList( params.getStringArray( "fieldsGrid[]" ) == null ? new String[] {} : params.getStringArray( "fieldsGrid[]" ) );
		boolean searchShortcut = params.getBoolean( "searchShortcut" );
		String ordenarPor = params.getString( "ordenarPor" );
		
		// Treats an empty value or the literal text "null" (in any case) as absent; for example,
		// "NULL" also falls back to "descricao".
		if(StringUtil.isEmpty(ordenarPor) || ordenarPor.equalsIgnoreCase("null")){
			ordenarPor = "descricao";
		}

		// The index depends on the position of ordenarPor within fieldGridList and is passed to
		// getResult below.
		long columnIndexOrder = SearchUtils.getColumnIndexOrder( ordenarPor, fieldGridList );

		this.strategy = ServiceManager.get(IProdutoSearchStrategy.class );

		IQueryBuilder query = this.strategy.getQuery( fieldList, params, this.idUsuario );

		// Taken before paging so the grid receives the total number of matches.
		int count = query.count();

		if (!searchShortcut) {
			query.setFirstResult( params.getInteger( "first", 0 ) );
			query.setMaxResults( params.getInteger( "rowsPg", 25 ) );
			// Ordering is set only for grid searches, so a shortcut query keeps the strategy's own
			// order and relies only on columnIndexOrder.
			query.setOrder( new QueryOrder( ordenarPor ) );
		}

		// Unlike the grid facade, this passes the computed column index instead of 0.
		this.toList = this.strategy.getResult( query, searchShortcut, fieldGridList, new ArrayList<Method>( 0 ), this.clazz, columnIndexOrder );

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
		// Blank ids are skipped and ids with no product are dropped; a non-numeric id throws
		// NumberFormatException from Long.parseLong and stops the lookup before anything is
		// serialized.
		List<String> idList = Arrays.asList( params.getStringArray( "idProdutoSearch[]" ) == null ? new String[] {} : params.getStringArray( "idProdutoSearch[]" ) );

		ProdutoEntityRepository repository = new ProdutoEntityRepository();

		for(String id : idList){
			retorno = null;
			if(!StringUtil.isEmpty( id ))
				retorno = repository.getByPk(Long.parseLong( id));

			if(retorno != null)
				tolist.add( new ComboTO(retorno.getId().longValue(), retorno.getDescricao()) );
		}
		// Sends the pairs in input order, including an empty list when no ids were given.
		this.listener.serializeProduto( tolist );
	}

}

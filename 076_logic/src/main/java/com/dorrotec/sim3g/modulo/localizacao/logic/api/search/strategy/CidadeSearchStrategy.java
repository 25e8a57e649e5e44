/*
 * Builds the city search query from request parameters and turns the query's rows into TableTO
 * grid rows. getQuery sets the user, description, active-only and uf filters on a
 * CidadeQueryBuilder. getResult then converts the rows in one of two ways. When getter methods are
 * supplied, SearchUtils does the conversion. Otherwise the reflective path below does it, and for
 * shortcut searches it can cap the rows by a configured limit before sorting by a column.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EParamsDefaultSearch;
import com.dorrotec.sim3g.modulo.localizacao.api.search.strategy.ICidadeSearchStrategy;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CidadeSearchStrategy implements ICidadeSearchStrategy {


	@SuppressWarnings("unchecked")
	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		CidadeQueryBuilder cq = new CidadeQueryBuilder(IRestriction.AND);
		cq.usuario(usuarioLogado, true);
		String term = params.getString("term");
		boolean somenteAtivos     = params.getBoolean("somenteAtivos");
		for(String field : fieldList){
			// Matching is by substring on each field name, so every field whose name contains the
			// DESCRICAO text adds the description filter; a null or empty term adds none.
			if (term != null && field.contains(EParamsDefaultSearch.DESCRICAO.toString()) && !term.equals("")) {
				cq.descricao(term, false);
			}			

			if (field.contains(EParamsDefaultSearch.SITUACAO.toString())) {
				cq.somenteAtivos();
			}
			
			// The uf[] ids are read and applied inside the loop, so an empty fieldList sets no uf
			// filter; a non-numeric entry makes Long.parseLong throw NumberFormatException.
			String[] uf = params.getStringArray("uf[]");
			if(uf !=null ){
				Set<Long> ids = new HashSet<Long>(0);
				for (int i = 0; i < uf.length; i++) {
					ids.add(Long.parseLong(uf[i]));
				}

				if (ids != null && ids.size() > 0)
					cq.uf(ids);
			}

		}
		
		// The somenteAtivos flag adds the active-only restriction whether or not a SITUACAO field
		// was listed.
		if (somenteAtivos) {
			cq.somenteAtivos();
		}
		return (IQueryBuilder) cq;		
	}

	@Override
	public List<TableTO> getResult(IQueryBuilder query,
			boolean searchShortcut, List<String> fieldGridList,
			List<Method> methods, Class<?> clazz,
			long columnIndexOrder)
			throws Exception{
		// A null or empty methods list selects the local reflective conversion; otherwise
		// SearchUtils builds the rows.
		if (methods == null || methods.size() == 0)
			return getResult(query, searchShortcut, fieldGridList, clazz, columnIndexOrder);
		else
			return SearchUtils.getResult(query, searchShortcut, fieldGridList, methods, clazz, columnIndexOrder);
	}

	@SuppressWarnings("rawtypes")
	private List<TableTO> getResult( IQueryBuilder query, 
			boolean searchShortcut, 
			List<String> fieldGridList, 
			Class<?> clazz,
			long columnIndexOrder ) throws Exception {

		List result = new ArrayList<IPrimaryKey>(0);
		List<TableTO> toList = new ArrayList<TableTO>(0);
		if ( searchShortcut ) // CASO SEJA A PESQUISA POR TEXTO, ABAIXO CODIGOS PARA SETAR A CONFIGURAÇÃO
			// DE QUANTIDADE MAXIMA DE REGISTROS PARA EXIBIR
		{
			IGetParam param = ServiceManager.get( IGetParam.class );
			Integer quantidadePar = 0;
			String parametro = param.getString("sim3g.web.componente.pesquisaavancada.quantidademaximaparacombo");

			// A missing or empty setting falls back to a limit of 20; a non-integer value is
			// reported as a WSException naming that value.
			if ( parametro == null || parametro.isEmpty() )
				parametro = "20";

			try {
				quantidadePar = Integer.parseInt( parametro.toString() );
			}catch (Exception e) {
				throw new WSException( AppMessages.get("exception.parametro.valorinvalido.banco", parametro ) );
			}

			if ( quantidadePar != null )
			{
				// count() runs before getLista(), and when the count exceeds the limit the list is
				// never fetched, so the grid comes back empty: with a limit of 20 and 35 matches,
				// toList is empty.
				Integer quantidade = query.count();

				if ( quantidade.intValue() <= quantidadePar.intValue() )
					result = query.getLista();
			}
			else
				result = query.getLista();

			toList = createToList(result, fieldGridList, clazz);

			// A negative index skips sorting; the long is narrowed through String.valueOf and
			// parseInt, so a value outside int range throws NumberFormatException.
			if (columnIndexOrder >= 0)
				SearchUtils.ordenarTableTOByColumn(toList, Integer.parseInt(String.valueOf(columnIndexOrder)));

		}
		else
		{
			toList = createToList(query.getLista(), fieldGridList, clazz);

			if (columnIndexOrder >= 0)
				SearchUtils.ordenarTableTOByColumn(toList, Integer.parseInt(String.valueOf(columnIndexOrder)));
		}

		return toList;
	}

	@SuppressWarnings({ "rawtypes", "unused" })
	private static List<TableTO> createToList( List resultList, List<String> fieldGridList, Class<?> clazz )
			throws Exception {
		List<TableTO> toList = new ArrayList<TableTO>(0);
		Method methodField = null;
		// getPK is looked up once on clazz and gives each row its id, or an empty string when it
		// returns null.
		Method methodPK    = clazz.getMethod("getPK", null);


		for ( Iterator i = resultList.iterator() ; i.hasNext() ; ) {
			Object o = i.next();
			Object[] colunas = new Object[fieldGridList.size()];

			for ( int index = 0 ; index < fieldGridList.size() ; index++ ) {
				String f = fieldGridList.get(index).toString();
				// Columns whose name contains LINKCOLUMN stay null in the array, which keeps
				// positions aligned with fieldGridList.
				if ( !f.contains("LINKCOLUMN" ) ) {
					String[] get = StringUtil.split(f.toString(), ".");

					// A plain name calls get plus the capitalised name on clazz; a dotted name
					// such as uf.descricao walks getUf and then getDescricao.
					if ( get.length == 1 ) {
						Object valueObject = null;
						methodField = clazz.getMethod( "get" + StringUtil.ucfirst( get[0] ), null);
						valueObject = methodField.invoke( o, (Object[])null );
						colunas[index] = (valueObject != null ? valueObject.toString() : "");
					}
					else {
						Object valueObject = null;
						valueObject = getValueByFieldMethod(get, o, clazz);
						colunas[index] = (valueObject != null ? valueObject.toString() : "");
					}
				}
			}

			Object valueObject = methodPK.invoke(o, (Object[])null);
			String id = valueObject != null ? valueObject.toString() : "";
			toList.add( new TableTO(id, colunas ) );
		}
		return toList;
	}

	/**
	 * Walks the getter chain using each method's declared return type. A null value at any step
	 * becomes "".
	 */
	private static String getValueByFieldMethod(String[] get, Object o, Class<?> clazz ) throws Exception {
		Class<?> c = clazz;
		Object valueObject = o;

		for ( int i = 0 ; i < get.length ; i++ ) {
			Method m = c.getMethod( "get" + StringUtil.ucfirst( get[i] ), null );
			valueObject = m.invoke(valueObject, (Object [])null);
			if ( valueObject == null )
				break;
			// The next getter is looked up on this declared return type, not on the runtime class
			// of the value.
			c = m.getReturnType();
		}

		return (valueObject != null ? valueObject.toString() : "");	
	}
}

/*
 * Builds a query filtered by invoice number and turns its results into table rows for a search
 * grid. getQuery adds the number filter only when it is both requested and filled in. getResult
 * passes the rows to SearchUtils when getter methods are supplied, and otherwise reads each grid
 * column itself by reflection on clazz. In shortcut mode the row count is checked against a
 * configured maximum before any rows are loaded.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.search.strategy.notafiscalproduto;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EParamsNotaFiscalProdutoSearch;
import com.dorrotec.sim3g.modulo.pedido.api.search.strategy.notafiscal.INotaFiscalProdutoSearchStrategy;
import com.dorrotec.sim3g.modulo.pedido.logic.api.notafiscalproduto.NotaFiscalProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NotaFiscalProdutoSearchStrategy implements INotaFiscalProdutoSearchStrategy {

	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		String numeroNotaFiscal = params.getString("numeroNotaFiscalProduto");
		NotaFiscalProdutoQueryBuilder query = NotaFiscalProdutoQueryBuilder.and();
		
		// The filter needs a non-null value, a non-empty value and the NUMERONOTAFISCAL field in
		// fieldList; otherwise the builder is returned with no condition added.
		if ( numeroNotaFiscal != null && fieldList.contains(EParamsNotaFiscalProdutoSearch.NUMERONOTAFISCAL.toString()) && !numeroNotaFiscal.equals("") ) { 
			query.numeroNotaFiscal(numeroNotaFiscal, false);
		}
		
		return query;
	}

    @Override
    public List<TableTO> getResult(IQueryBuilder query, boolean searchShortcut, List<String> fieldGridList, List<Method> methods, Class<?> clazz, long columnIndexOrder) throws Exception {
    	List<TableTO> toList;
		// A null or empty methods list goes to the reflection path below; any other list is handed
		// to SearchUtils unchanged.
		if (methods == null || methods.size() == 0) {
			toList = getResult(query, searchShortcut, fieldGridList, clazz, columnIndexOrder);
		} else {
			toList = SearchUtils.getResult(query, searchShortcut, fieldGridList, methods, clazz, columnIndexOrder);
		}
		
		return toList;
        
	}
	
	/** PARTE QUE FAZ A CONTAGEM E O TRATAMENTO DO RESULTADO **/
	
	@SuppressWarnings("unchecked")
	private List<TableTO> getResult(IQueryBuilder query, boolean searchShortcut, List<String> fieldGridList, Class clazz, long columnIndexOrder) throws Exception {
		
		List resultList = new ArrayList(0);
		List<TableTO> toList = new ArrayList(0);
		
		if ( searchShortcut ) {
    		// Valida regras do atalho
			IGetParam param = ServiceManager.get(IGetParam.class);
            Integer quantidadeMaxima = 0;
            String parametro = param.getString("sim3g.web.componente.pesquisaavancada.quantidademaximaparacombo");
            // A missing or empty setting falls back to a maximum of 20 rows; a non-numeric setting
            // such as "abc" makes parseInt fail and is reported as a WSException carrying that
            // text.
            if (parametro == null || parametro.isEmpty()) {
                parametro = "20";
            }
            
            try {
            	quantidadeMaxima = Integer.parseInt(parametro);
            } catch (Exception e) {
            	throw new WSException(AppMessages.get("exception.parametro.valorinvalido.banco", new Object[]{parametro}));
            }
            
			if (quantidadeMaxima != null ){
				// count() runs before getLista(), so with a maximum of 20 a query matching 25 rows
				// loads nothing and yields an empty list, while one matching 12 rows loads all 12.
				if ( query.count().intValue() <= quantidadeMaxima.intValue() ) { 
					resultList = query.getLista();
				}
			} else {
				resultList = query.getLista();
			}
			
			// Transforma a lista
			toList = createToList(resultList, fieldGridList, clazz);
			
			// Ordena pela coluna informada
	        if (columnIndexOrder >= 0) {
	        	// The long index is converted through its decimal text, so a value beyond the int
	        	// range makes parseInt throw; a negative index skips sorting.
	        	SearchUtils.ordenarTableTOByColumn(toList, Integer.parseInt(String.valueOf(columnIndexOrder)));
	        }
			
    	} else {
    		// Transforma a lista
    		resultList = query.getLista();
			toList = createToList(resultList, fieldGridList, clazz);
			
			// Ordena pela coluna informada
	        if (columnIndexOrder >= 0) {
	        	SearchUtils.ordenarTableTOByColumn(toList, Integer.parseInt(String.valueOf(columnIndexOrder)));
	        }
    	}
		
		return toList;
		
	}

	private static List<TableTO> createToList(List resultList, List<String> fieldGridList,
			Class clazz) throws Exception {
		List<TableTO> toList = new ArrayList(0);
    	
    	// getPK is looked up once and invoked on every row to give the row key, with null becoming
    	// an empty string.
    	Method methodPK = clazz.getMethod("getPK", null);//$NON-NLS-1$
    	
        for (Iterator iterator = resultList.iterator(); iterator.hasNext();) {
			Object object = iterator.next();
			// Each row gets one slot per grid field, in the same order; fields whose name contains
			// LINKCOLUMN are skipped and their slot stays null.
			Object[] colunas = new Object[fieldGridList.size()];
			
			for (int i = 0; i < fieldGridList.size(); i++) {
				String f = fieldGridList.get(i).toString();
				if(!f.contains("LINKCOLUMN")) {
					String[] campos = StringUtil.split(f.toString(), "."); //$NON-NLS-1$
					if(campos.length == 1) {
						Method methodField = clazz.getMethod("get" + StringUtil.ucfirst(campos[0]), null);//$NON-NLS-1$
						Object valueObject = methodField.invoke(object, (Object[]) null);
						colunas[i] = valueObject != null ? valueObject.toString() : "";
					} else {
						String valueObject = getValueByFieldMethod(campos, object, clazz);
						colunas[i] = valueObject != null ? valueObject.toString() : "";
					}
				}
			}
			Object valueObject = methodPK.invoke(object, (Object[]) null);
			String pk = valueObject != null ? valueObject.toString() : "";
			
			toList.add(new TableTO(pk, colunas));
		}
        
        return toList;
    }

    private static String getValueByFieldMethod(String[] get, Object object, Class clazz)
            throws Exception {

        Class classe = clazz;

        Object valueObject = object;

        // Each getter is looked up on the declared return type of the previous one, so
        // "cliente.nome" calls getCliente on clazz and then getNome on that return type; the walk
        // stops at the first null and returns an empty string.
        for (int i = 0; i < get.length; i++) {
            Method m = classe.getMethod("get" + StringUtil.ucfirst(get[i]), null);//$NON-NLS-1$
            valueObject = m.invoke(valueObject, (Object[]) null);
            if (valueObject == null) {
                break;
            }
            classe = m.getReturnType();
        }

        return valueObject != null ? valueObject.toString() : "";
    }
}

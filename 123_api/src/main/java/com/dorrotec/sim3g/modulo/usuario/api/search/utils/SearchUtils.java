/*
 * Turns query results into selection-window grid rows. createMethods resolves getPK plus one
 * getter per grid field, and createToList invokes them on each result to build TableTO rows of
 * formatted strings. The sort helpers then order rows by the index from getColumnIndexOrder, and
 * getResult runs these steps in that order. Fields containing LINKCOLUMN get no getter and no
 * column, and they are also skipped when the sort index is counted, so the three stay aligned.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.utils;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Utilitário para as classes de Janela de Seleção
 */

public class SearchUtils {

    /**
     * A grid field whose name contains this marker is skipped both when getters are resolved and
     * when columns are counted for the sort index.
     */
    private static final String LINKCOLUMN = "LINKCOLUMN";
    private static final String prefixGet = "get";
    private static final String prefixPK = "PK";
    /**
     * Passing propertyAccessPK or propertyAccessId to createIdsToSetValues calls getPK or getId.
     */
    public static final String propertyAccessPK = "PK";
    public static final String propertyAccessId = "Id";
    
    /**
     * Contruir os metódos necessário para pesquisa
     * @param fieldGridList
     * @param methods
     * @param clazz
     * @throws Exception
     */
    public static void createMethods(List fieldGridList,List<Method> methods , Class<?> clazz) throws Exception{
        // getPK always goes first, because createToList treats index 0 as the key getter; the list
        // passed in should be empty or every column shifts.
        Method methodPK = clazz.getMethod(prefixGet + prefixPK, null);
        methods.add(methodPK); 
        for (int i = 0; i < fieldGridList.size(); i++) {
            String fieldName = fieldGridList.get(i).toString(); 
            if(!fieldName.contains(LINKCOLUMN)) {
                // A field without a matching public no-argument getter makes getMethod throw
                // NoSuchMethodException to the caller.
                Method methodField = clazz.getMethod(prefixGet+StringUtil.ucfirst(fieldName.toString()), null);
                methods.add(methodField);
            }
        }   
    }
    /**
     * Montar a lista de TableTO que será usado no result do JSON
     * @param resultsQuery
     * @param methods
     * @param toList
     * @throws Exception
     */
    public static void createToList(List resultsQuery,List<Method> methods , List<TableTO> toList) throws Exception{
        for(Iterator<?> i = resultsQuery.iterator(); i.hasNext();) {
            Object object = i.next();
            // One slot per non-key getter, since the key goes to TableTO's own pk argument.
            Object colunas[] = new Object[methods.size()-1];
            Object valueObject=null;
            String pk = String.valueOf(0);;
            int col=0;
            for(int x=0;x<methods.size();x++){
                col=x;
                valueObject = methods.get(x).invoke(object, (Object[])null);
                if(x==0){                    
                    // The key getter must return non-null here, as toString is called on it
                    // directly.
                    pk = valueObject.toString();
                }else{
                    // Null values stay as an empty string, so every slot holds a String, which the
                    // sort comparators cast to.
                    String vo = "";
                    
                    if(valueObject!=null) {
                    // BigDecimal and Date use the shared formatters, IDescricao values show their
                    // description, anything else uses toString.
                    if(valueObject instanceof BigDecimal){
                        vo = DecimalUtils.formatar((BigDecimal)valueObject);                    
                    }else if(valueObject instanceof Date){
                        vo = DateUtil.dateToString((Date) valueObject);
                    }else if(valueObject instanceof IDescricao){
                        vo=((IDescricao) valueObject).getDescricao();
                    }else{
                        vo = valueObject.toString();
                    }
                    }                   
                    // Shifted by one because index 0 of methods is the key: the getter at x=2
                    // fills colunas[1].
                    colunas[col-1] = vo;                    
                }
            }                  
            toList.add(new TableTO(pk,colunas));
        }
    }
    /**
     * Ordenar lista de TableTO de acordo ao tipo e o valor de retorno da pesquisa
     * @param toList
     * @param columnNumber
     */
    public static void ordenarTableTOByColumn(List<TableTO> toList, final int columnNumber) {
        // Compares formatted text case-insensitively, so numbers sort lexically, e.g. "10" before
        // "9"; Collections.sort is stable, so equal rows keep query order.
        Collections.sort(toList, new Comparator() {
            public int compare( Object o1, Object o2 ) {
                TableTO to1 = (TableTO) o1;
                TableTO to2 = (TableTO) o2;
                String  term1 = (String) to1.getColuna(columnNumber);
                String  term2 = (String) to2.getColuna(columnNumber);
                return (term1.compareToIgnoreCase(term2) > 0 ? 1 : (term1.compareToIgnoreCase(term2) < 0 ? -1 : 0));
            }
        });         
    }
    /**
     * Ordenar lista de TableTO pela coluna em ordem decrescente
     * @param toList
     * @param columnNumber
     */
    public static void ordenarTableTOByColumnInverse(List<TableTO> toList, final int columnNumber) {
        Collections.sort(toList, new Comparator() {
            public int compare( Object o1, Object o2 ) {
                TableTO to1 = (TableTO) o1;
                TableTO to2 = (TableTO) o2;
                String  term1 = (String) to1.getColuna(columnNumber);
                String  term2 = (String) to2.getColuna(columnNumber);
                // Same comparison with the signs swapped, giving descending order.
                return (term1.compareToIgnoreCase(term2) > 0 ? -1 : (term1.compareToIgnoreCase(term2) < 0 ? 1 : 0));
            }
        });         
    }
    /**
     * Verificar qual é o index da coluna que será ordenada
     * @param ordenarPor
     * @param fieldGridList
     * @return
     */
    public static long getColumnIndexOrder(String ordenarPor,List fieldGridList) {
        // Stays -1 when ordenarPor is null, empty or not found, which getResult reads as no
        // sorting.
        long columnIndexOrder=-1;
        if(ordenarPor!=null&&!ordenarPor.equals("")){
            int col = 0;
            for(int i = 0; i < fieldGridList.size(); i++) {
              // Checked before counting, so the result is the position among non-link fields:
              // [nome, LINKCOLUMN1, email] with email gives 1, matching colunas[1].
              if(fieldGridList.get(i).equals(ordenarPor)){
                  columnIndexOrder = col;
                  break;
              }  
              if(!fieldGridList.get(i).toString().contains(LINKCOLUMN)) {
                  col++;
              }
            }
            
        } 
        return columnIndexOrder;
    }
    /**
     * Método para chamar a execução e montar Result para mostrar o resultado da pesquisa"
     * @param query
     * @param searchShortcut
     * @param fieldGridList
     * @param methods
     * @param clazz
     * @param columnIndexOrder
     * @return
     * @throws Exception
     */
    @SuppressWarnings("deprecation")
	public static List<TableTO> getResult(IQueryBuilder query, boolean searchShortcut ,List<String> fieldGridList,List<Method> methods , Class<?> clazz, long columnIndexOrder) throws Exception {
        List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);
        List<TableTO> toList = new ArrayList<TableTO>(0);
        if (searchShortcut) {
            IGetParam param = ServiceManager.get(IGetParam.class);            
            Integer quantidadePar = 0;
            // Row cap for shortcut searches; a missing or empty value falls back to 20, and a
            // non-integer raises WSException naming the value.
            String parametro = param.getString("sim3g.web.componente.pesquisaavancada.quantidademaximaparacombo");
            if (parametro == null || parametro.isEmpty()) {
                parametro = "20";
            }

            try {
                quantidadePar = Integer.parseInt(parametro);
            } catch (Exception e) {
                throw new WSException(AppMessages.get("exception.parametro.valorinvalido.banco", parametro));
            }
            if (quantidadePar != null) {
                // When more rows match than the cap, resultList stays empty and no rows are
                // returned rather than a truncated list.
                if (query.count().intValue() <= quantidadePar.intValue()) {
                    resultList = query.getLista();
                }
            } else {
                resultList = query.getLista();
            }
            createMethods(fieldGridList,methods,clazz);
            createToList(resultList,methods,toList);
            if(columnIndexOrder>=0){
                // Descending only when the query has an order marked not ascending; no order sorts
                // ascending.
                if(query.getQueryObject().getOrder()!=null&&!query.getQueryObject().getOrder().isAsc()) {
                    ordenarTableTOByColumnInverse(toList, Integer.parseInt(String.valueOf(columnIndexOrder)));
                }else {
                ordenarTableTOByColumn(toList, Integer.parseInt(String.valueOf(columnIndexOrder)));
                }
            }
        }else{
           // Full searches take every result and always sort ascending when a column is chosen,
           // ignoring the query's direction.
           resultList = query.getLista();
           createMethods(fieldGridList,methods,clazz);
           createToList(resultList,methods,toList);  
           if(columnIndexOrder>=0)
              ordenarTableTOByColumn(toList, Integer.parseInt(String.valueOf(columnIndexOrder)));
        }
        return toList;
    }

    /**
     * Joins one property of each element, read through get plus propertyAccess, into a bracketed
     * list: getPK values 5, 7, 9 give [5,7,9], an empty list gives [], a null value prints as
     * null.
     */
    public static String createIdsToSetValues(String propertyAccess, List<?> list, Class<?> clazz) throws Exception {
        StringBuilder sb = new StringBuilder();
        Method methodAccess = clazz.getMethod(prefixGet + propertyAccess, null);
        Object valueObject;
        sb.append("[");
        for (int i = 0; i < list.size(); i++) {
            valueObject = methodAccess.invoke(list.get(i), (Object[]) null);
            sb.append(valueObject);
            if(i != list.size() - 1) {            	
            	sb.append(",");
            }
        }
        sb.append("]");
        return sb.toString();
    }
    
}

/*
 * Searches the constants of an enum named by its full class name as if they were records. The
 * class must be an enum that implements IEnum. Its values() is called by reflection, the constants
 * are filtered by a search term against the getters named in fieldsSearch, and the matches become
 * ComboTO items and then TableTO rows for the listener. findById returns only the constants whose
 * ids were requested.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.IEnum;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IDefaultEnumSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.listener.IDefaultEnumSearchListener;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Pesquisa padrao sobre os valores de enums que implementam IEnum.
 */
public class DefaultEnumSearchFacade implements IDefaultEnumSearchFacade {

	private List<TableTO> toList = new ArrayList<TableTO>(0);
	
	List<IPrimaryKey> resultList = new ArrayList<IPrimaryKey>(0);
	
	private Class<?> clazz;
	
	private long idUsuario;
	
	private IDefaultEnumSearchListener listener;
	
	private String sk;
	
	public DefaultEnumSearchFacade(long idUsuario, String entityNameFull) throws Exception {
		clazz = Class.forName(entityNameFull);
		if(clazz == null){
			throw new WSException("A classe informada é inválida");
		}
		this.idUsuario = idUsuario;
		this.listener = EventDelegatorFactory.createEventDelegator(IDefaultEnumSearchListener.class);
	}

	/**
	 * This constructor stores sk and leaves idUsuario at 0.
	 */
	public DefaultEnumSearchFacade(String sk, String entityNameFull) throws Exception {
		this.sk = sk;
		clazz = Class.forName(entityNameFull);
		this.listener = EventDelegatorFactory.createEventDelegator(IDefaultEnumSearchListener.class);
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public EventDelegatorFactory.IEventDelegator<IDefaultEnumSearchListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IDefaultEnumSearchListener>) listener;
	}
	
	@Override
	public void search(IParams params) throws Exception {
		List<String> listFieldsSearch = Arrays.asList(params.getStringArray("fieldsSearch[]") == null ? new String[0] : params.getStringArray("fieldsSearch[]"));
		List<String> listFieldsGrid = Arrays.asList(params.getStringArray("fieldsGrid[]") == null ? new String[0] : params.getStringArray("fieldsGrid[]"));
		boolean searchShortcut = params.getBoolean("searchShortcut");
		
		List<ComboTO> listCombo = new ArrayList<ComboTO>();
		
		String ordenarPor = params.getString("ordenarPor");
		String term = params.getString("term");
		
		// The enum and IEnum checks run on each search, not at construction, so a facade can be
		// built for any loadable class and fail only here.
		if(!clazz.isEnum()){
			throw new WSException("A classe informada não é uma enum! Detalhes:"+clazz.getName());
		}
		
		String metodo = "values";
		
    	Object o;
    	
    	Method m =  clazz.getMethod(metodo);
    	
    	if(!IEnum.class.isAssignableFrom(clazz)){
    		throw new WSException("A Enum informada deve implementar IEnum.class! Detalhes:"+clazz.getName());
    	}
    	// values() is static, so the argument passed to invoke has no effect; the call returns
    	// every constant in declaration order.
    	Object[] arObject = (Object[])m.invoke(clazz);
    	
    	int count = arObject.length;
    	if(count >0 ){
    		arObject = (IEnum[])arObject;
    		IEnum[] arDados = (IEnum[])arObject;

    		for(IEnum ienumItem:arDados){
    			boolean encontrou = true;
    			// com termo informado, o item entra se algum campo de pesquisa o contiver
    			if(term != null && !term.equals("")){
    				encontrou = false;
    				for( String fieldSearch : listFieldsSearch){
    					// The field name becomes a getter name, e.g. "descricao" gives
    					// "getDescricao".
    					String fieldName = "get"+StringUtil.ucfirst(fieldSearch);
    					try{
     						m = clazz.getMethod(fieldName);
     						o = m.invoke(ienumItem);
    					}catch (Exception e) {
    						// Any failure to find or call the getter is reported as a missing
    						// search field.
    						throw new WSException("O campo informado para pesquisa não existe! Classe:"+ clazz.getSimpleName() +" Campo:"+fieldName);
    					}
    					
    					// The getter's value is turned into text and resolved through AppMessages;
    					// the match is a case-insensitive substring, so the term "mil" matches a
    					// resolved "Milho".
    					String dataSearch = AppMessages.get(String.valueOf(o));

    					if(dataSearch != null && dataSearch.toLowerCase().indexOf(term.toLowerCase()) != -1){
    						encontrou = true;
    					}
    				}
    			}
    			if(encontrou){
    				listCombo.add(new ComboTO(ienumItem.getId(),AppMessages.get(ienumItem.getDescricao())));
    			}
    		}
    	}
		
		
		// The count is the number of matches after filtering; this search applies no paging.
		count = listCombo.size();
		toList = new ArrayList<TableTO>(0);
		createToList(listCombo, toList,listFieldsGrid, listFieldsSearch, params);
		if (searchShortcut) {
			listener.serializeSearchShortcut(toList);
		} else {
			listener.serializeSearchGrid(toList, listFieldsGrid, count);
		}
	}
	
	/**
	 * Only the "id" and "descricao" grid fields are filled; any other column stays null in its
	 * row.
	 */
	private static void createToList(List<ComboTO> resultsQuery, List<TableTO> toList, List<String> fieldGridList, List<String> fieldList, IParams params) throws Exception {
		int qtdColunas  = fieldGridList.size();
		ComboTO to = null;
		
		ModelUtil.configureComboToList(resultsQuery, true, false);
		Iterator<ComboTO> iterator = resultsQuery.iterator();
		while (iterator.hasNext()) {
			to = iterator.next();
			String[] colunas = new String[qtdColunas];
			for	(int i = 0; i < qtdColunas; i++) {
				if(fieldGridList.get(i).equals("id")){
					colunas[i] = to.getId();
				} else if (fieldGridList.get(i).equals("descricao")){
					colunas[i] = to.getDescricao();
				} 
			}
			toList.add(new TableTO(to.getId(), colunas));
		}
	}
	
	public void findById(IParams params) throws Exception {
		List<ComboTO> toList = new ArrayList<ComboTO>();
		Set<Long> ids = new HashSet<Long>();
		Long[] idArray = params.getLongArray("idSearch[]");
		if(idArray == null) {
			idArray = new Long[0];
		}
		ids.addAll(Arrays.asList(idArray));
    	    	
    	String metodo = "values";
    	
    	// values() is called again here, so findById returns only constants that currently exist
    	// in the enum.
    	Method m = clazz.getMethod(metodo);
    	Object[] arrayObject  = (Object[])m.invoke(clazz);
    	if(arrayObject.length >0 ){
    		arrayObject = (IEnum[])arrayObject;
    		IEnum[] arrayEnnum = (IEnum[])arrayObject;
    		for (IEnum item :  arrayEnnum) {
    			if(ids.contains(item.getId())){
					toList.add(new ComboTO(item.getId(),AppMessages.get(item.getDescricao())));
    			}
			}
		}  

		// The results are sent with the enum's simple name so the receiver can tell which enum
		// they came from.
		listener.serializeDefault(toList, clazz.getSimpleName());		

	}
	
}

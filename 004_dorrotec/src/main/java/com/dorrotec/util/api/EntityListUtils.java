/*
 * Static set-like operations on raw lists of IPrimaryKey entities, where two entities count as the
 * same when their getPK() values are equal, not when equals holds (uniao with a single object also
 * accepts equals). The pairwise operations use nested loops, and intersecao, intersects and uniao
 * first swap their arguments so that the shorter list drives the outer loop. The removal and
 * replacement methods change the passed list in place. The set operations build new lists, except
 * where a null second list makes them return the first list itself.
 */
package com.dorrotec.util.api;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.exception.UtilsException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class EntityListUtils {
	
    /**
     * After the swap, the result holds the shorter list's instances in that list's order, and its
     * duplicates are kept. If either list is null, an empty list is returned.
     */
    public static List intersecao(List lista1, List lista2){
    	List retorno = null;
    	if (lista1 != null && lista2 != null && lista1.size() > lista2.size()){
    		retorno = EntityListUtils.intersecao(lista2, lista1);
    	}else{
    		retorno = new ArrayList();
    		if ((lista1 != null) && (lista2 != null)){
    			Iterator it1 = lista1.iterator();
    			while (it1.hasNext()){
    				IPrimaryKey obj1 = (IPrimaryKey) it1.next();
    				Iterator it2 = lista2.iterator();
    				while (it2.hasNext()){
    					IPrimaryKey obj2 = (IPrimaryKey) it2.next();
    					if (obj2.getPK() == obj1.getPK()){
    						retorno.add(obj1);
    						break;
    					}
    				}
    			}
    		}
    	}
    	return retorno;
    }

    /**
     * Stops at the first matching PK. If either list is null, it returns false.
     */
    public static boolean intersects(List lista1, List lista2){
    	boolean intersects = false;
    	if (lista1 != null && lista2 != null && lista1.size() > lista2.size()){
    		intersects = EntityListUtils.intersects(lista2, lista1);
    	}else {
    		if ((lista1 != null) && (lista2 != null)){
    			Iterator it1 = lista1.iterator();
    			l1: while (it1.hasNext()){
    				IPrimaryKey obj1 = (IPrimaryKey) it1.next();
    				Iterator it2 = lista2.iterator();
    				while (it2.hasNext()){
    					IPrimaryKey obj2 = (IPrimaryKey) it2.next();
    					if (obj2.getPK() == obj1.getPK()){
    						intersects = true;
    						break l1;
    					}
    				}
    			}
    		}
    	}
    	return intersects;
    }
    
    /**
     * Keeps the elements of lista1 whose PK is absent from lista2. For example, PKs [1,2,3] minus
     * [2] give [1,3]. A null lista1 yields an empty list, and a null lista2 returns lista1 itself.
     */
    public static List disjuncao(List lista1, List lista2){
    	List retorno = new ArrayList();
    	
        //impede nullpointer
		if (lista1 == null){
		} else if (lista2 == null){
			retorno = lista1;
		} else{
        	for (Iterator iterator = lista1.iterator(); iterator.hasNext();) {
        		IPrimaryKey pk = (IPrimaryKey) iterator.next();
        		boolean achou = false;
        		for (Iterator it2 = lista2.iterator(); it2.hasNext();) {
        			IPrimaryKey pk2 = (IPrimaryKey) it2.next();
        			if(pk2.getPK()==pk.getPK()){
        				achou = true;
        				break;
        			}
        		}
        		if(!achou){
        			retorno.add(pk);
        		}
        	}
        }
		return retorno;
    }
    
    public static boolean removeEntityFromList(IPrimaryKey obj, List lista) throws UtilsException {
    	return EntityListUtils.removeEntityFromList(obj.getPK(), lista);
    } 
    
    /**
     * Removes at most the first element with this PK. The type check only covers elements scanned
     * before a match, so a non-entity after the match does not throw. A null list returns false.
     */
    public static boolean removeEntityFromList(long id, List lista) throws UtilsException {
    	boolean result = false;
    	if(lista != null){
    		int pos=-1;
    		for(int i=0;i<lista.size();i++){
    			if(! (lista.get(i) instanceof IPrimaryKey) ){
    				throw new UtilsException("Lista não contem somente entidades");
    			}
    			IPrimaryKey obj = (IPrimaryKey)lista.get(i);
    			if(obj.getPK()==id){
    				pos=i;
    				break;
    			}
    		} 
    		if(pos!=-1){	
    			lista.remove(pos);
    		}
    		result = (pos!=-1);
    	}
    	
    	return result;
    }

    /**
     * Each element of lista_ids is cast to IPrimaryKey, and each one removes at most one match.
     * The count is the number of successful removals.
     */
    public static int removeEntityFromList(List lista_ids, List lista) throws UtilsException {
    	int qtd_removidos = 0;
    	for (Iterator it = lista_ids.iterator(); it.hasNext();) {
    		IPrimaryKey obj = (IPrimaryKey) it.next();
    		boolean removeu = EntityListUtils.removeEntityFromList(obj, lista);
    		if(removeu){
    			qtd_removidos ++;
    		}
    	}
    	return qtd_removidos;
    }
    
    /**
     * Returns the position of the first element with obj's PK, or the list size if none matches.
     * For example, PKs [5,7,9] give 2 for PK 9 and 3 for PK 4. A null list returns 0.
     */
    public static int getIndex(IPrimaryKey obj, List lista) throws UtilsException {
    	int indice = 0;
    	if(lista == null){
    		return indice;
    	}
    	for (Iterator iterator = lista.iterator(); iterator.hasNext();) {
    		IPrimaryKey pk = (IPrimaryKey) iterator.next();
    		if(pk.getPK()!= obj.getPK()){
    			indice++;
    		}else{
    			break;
    		}
    	}    	
    	return indice;
    }

    public static IPrimaryKey getObject(long id, List lista) {
    	IPrimaryKey result = null;
    	if(lista != null){
    		for (Iterator it = lista.iterator(); it.hasNext();) {
    			IPrimaryKey obj = (IPrimaryKey) it.next();
    			if(obj.getPK()==id){
    				result = obj;
    				break;
    			}
    		}
    	}
    	
    	return result;
    }

    public static boolean contains(IPrimaryKey obj, List lista) {
    	if(obj == null){
    		return false;
    	}else{
    		return contains(obj.getPK(), lista);
    	}
    }
    
    /**
     * Retorna true se a lista contém o id do obj especificado 
     */
    public static boolean contains(long id, List lista) {
       	// Unlike getObject, this iterates lista without a null check.
       	for (Iterator it = lista.iterator(); it.hasNext();) {
    		IPrimaryKey obj = (IPrimaryKey) it.next();
    		if(id==obj.getPK()){
    			return true;
    		}
    	}
       	return false;
    }
    
    /**
     * Copies lista, putting obj in place of every element that equals it or shares its non-zero
     * PK, and appends obj if nothing matched. For example, PKs [1,2] with obj PK 2 give [1,obj].
     * An obj with PK 0 that equals nothing is appended: [1,2,obj].
     */
    public static List uniao(IPrimaryKey obj, List lista) {
    	List retorno = new ArrayList();
    	
    	if(lista!=null){
    		if(obj == null){
    			retorno.addAll(lista);
    		}else{
    			boolean contem = false;
    			for (int i = 0; i < lista.size(); i++) {
    				IPrimaryKey obj2 = (IPrimaryKey) lista.get(i);
    				if(obj.equals(obj2) || (obj.getPK() != 0 && obj.getPK()==obj2.getPK())  ){
    					retorno.add(obj);
    					contem = true;
    				}else{
    					retorno.add(obj2);
    				}
    			}
    			if(!contem){
    				retorno.add(obj);
    			}
    		}
    	}else{
    		if(obj!=null){
    			retorno.add(obj);
    		}
    	}
    	return retorno;
    }
    
    /**
     * After the swap, lista1 is the shorter list, and its instance replaces the one with the same
     * PK. Matched items move to the end. For example, [A1,B2] and [C3,D2,E4] give [C3,E4,A1,B2].
     */
    public static List uniao(List lista1, List lista2){
    	List retorno = null;
    	if (lista1 != null && lista2 != null && lista1.size() > lista2.size()){
    		retorno = EntityListUtils.uniao(lista2, lista1);
    	}else{
    		retorno = new ArrayList();
    		if (lista1 == null){
    			if (lista2 != null){
    				retorno.addAll(lista2);
    			}
    		}else if(lista2 == null){
    			retorno = lista1;
    		}else{
    			
    			retorno.addAll(lista2);
    			
    			for (Iterator iterator = lista1.iterator(); iterator.hasNext();) {
    				IPrimaryKey pk = (IPrimaryKey) iterator.next();
    				boolean contem = false;
    				for (Iterator it2 = lista2.iterator(); it2.hasNext();) {
    					IPrimaryKey pk2 = (IPrimaryKey) it2.next();
    					if(pk2.getPK()==pk.getPK()){
    						contem = true; 
    						// remove(Object) uses equals and drops only the first equal element.
    						retorno.remove(pk2);
    						retorno.add(pk);
    						break;
    					}
    				}
    				if(!contem){
    					retorno.add(pk);
    				}
    			}
    		}
    	}
    	return retorno;
    }
    /**
     * Duplicate PKs collapse into a single Long.
     */
    public static Set getidSet(Collection c){
    	Set aux = new HashSet();
       	for (Iterator it = c.iterator(); it.hasNext();) {
       		IPrimaryKey entidade = (IPrimaryKey) it.next();
       		aux.add(new Long(entidade.getPK()));
       	}
    	return aux;

    }
    
    /**
     * Recebe lista de entidades e cria uma lista de IDs. Caso a lista originalmente
     * recebida seja de IDs (Long), a mesma é retornada.
     * 
     * //@throws NullPointerException caso a lista seja nula
     */
    public static List toListLong(Collection lst){
		// A mixed list of Longs and entities maps each element. If any element is neither, the
		// ClassCastException replaces the whole result with an unchanged copy of lst.
		List lstLong = new ArrayList();
		try{

			Iterator it = lst.iterator();
			while (it.hasNext()) {
				Object o = it.next();
				if (o instanceof Long){
					lstLong.add(o);
				}else{
					IPrimaryKey e = (IPrimaryKey)o;
					lstLong.add(new Long(e.getPK()));
				}
			}
		}catch(ClassCastException e){
			lstLong = new ArrayList(lst);
		}
		return lstLong;    	
    }
    
    /**
     * Same test as intersects, but without the size swap or the null handling.
     */
    public static boolean temIntersecao(List lista1, List lista2){
    	for (Iterator it1 = lista1.iterator(); it1.hasNext();) {
			IPrimaryKey t1 = (IPrimaryKey) it1.next();
			for (Iterator it2 = lista2.iterator(); it2.hasNext();) {
				IPrimaryKey t2 = (IPrimaryKey) it2.next();
				if(t2.getPK()==t1.getPK()){
					return true;
				}
				
			}
		}
    	return false;    	
    }
    
    /**
     * Replaces the first element whose PK matches entity's. Returns false when nothing matched or
     * when either argument is null.
     */
    public static boolean substituiItem(List itens, IPrimaryKey entity) {
		boolean result = false;
		if (itens == null || entity == null) {
			return result;
		}
		int indice = -1;
		IPrimaryKey pk;
		long id_entity = entity.getPK();
		for (int i=0; i<itens.size();i++){
			pk = (IPrimaryKey)itens.get(i);
			if (pk.getPK()==id_entity){
				indice = i;
				break;
			}
		}
		if(indice>=0){
			itens.set(indice, entity);		
		}
		result = indice != -1;
		
		return result;
	}
    
	public static int substituiItens(List itens, List itensNovos) {
		int qtdSubstituidos = 0;
		for (Iterator iterator = itensNovos.iterator(); iterator.hasNext();) {
			IPrimaryKey obj = (IPrimaryKey)iterator.next();
			boolean substituiu = EntityListUtils.substituiItem(itens, obj);
			if(substituiu){
				qtdSubstituidos++;
			}
		}
		return qtdSubstituidos;
	}
		
	/**
	 * The array is sized from size() and filled in iterator order. A null list gives an empty
	 * array.
	 */
	public static long[] toLongArray(List objects) {
		long[] ids;

		if (objects == null) 
			ids = new long[0];
		else {
			ids = new long[objects.size()];

			int i=0;
			for (Iterator iterator = objects.iterator(); iterator.hasNext();) {
				IPrimaryKey obj = (IPrimaryKey)iterator.next();
				ids[i++] = obj.getPK();
			}
		}

		return ids;
	}
	
	/**
	 * A null list gives an empty set, and duplicate PKs appear once.
	 */
	public static Set<Long> toLongSet(List objects) {
		Set<Long> retorno = new HashSet<Long>();

		if (objects != null) {
			for (Iterator iterator = objects.iterator(); iterator.hasNext();) {
				IPrimaryKey obj = (IPrimaryKey)iterator.next();
				retorno.add(obj.getPK());
			}
		}

		return retorno;
	}

}

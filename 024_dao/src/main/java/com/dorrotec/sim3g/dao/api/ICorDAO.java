/*
 * Extends IDAO with color queries that filter on text fields and Byte code arrays, page with min
 * and max, and choose the result type through a Class argument.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

public interface ICorDAO extends IDAO {

	long getMaxOrder();

    List getCorList(String identificacao, String codExterno, String descricao,Byte[] situacao, Byte[] status,Set<Long> ids, int min, int max, Class entity);

	Set<Long> getIdsCorPorGrupoCor(long grupoCorId);
	
    /**
     * The argument order differs from getCorList: descricao comes before codExterno here.
     */
    List getList(String identificacao, String descricao, String codExterno, Byte[] situacao, int min, int max, Class clazz);

    
    /**
     * Takes the same filters as getList but no paging or Class, so it can supply that search's
     * total.
     */
    int getCountCor(String identificacao,String descricao, String codExterno, Byte[] situacao);
    
    List getGrupoCorList(Long cotacaoId, String descricao, String identificacao, String codExterno, Byte[] situacao, Byte[] tipo, int min, int max, Class entity);
    
}

/*
 * Declares a DAO whose single paged search has exactly the same signature as the one in
 * IDemandaProdutoDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public interface IDemandaProdConcorrDAO extends IDAO {
	    SearchReturn getList(String nome,String codExterno, String numero,long produtoId,int inicio,int fim,Class classe);
}

/*
 * Declares a DAO with one paged search that takes text filters and a primitive product id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public interface IDemandaProdutoDAO extends IDAO {
	    SearchReturn getList(String nome,String codExterno, String numero,long produtoId,int inicio,int fim,Class classe);
}

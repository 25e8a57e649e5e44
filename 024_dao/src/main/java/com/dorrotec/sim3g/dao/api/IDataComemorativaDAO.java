/*
 * Declares a DAO with one paged search whose date bounds inicio and fim are primitive long values.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public interface IDataComemorativaDAO extends IDAO {
	public SearchReturn getList(String nome, String codExterno,Long[] areas, long inicio, long fim, Byte[] situacoes, Byte[] tipos,Long[] municipios, int min, int max,Class classe);

}

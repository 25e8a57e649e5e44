/*
 * One paged, filtered search whose page comes back wrapped in a SearchReturn.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public interface IAgendaPrioridadeDAO extends IDAO {

	SearchReturn getList(String nome, String descricao, Byte[] situacoes, int inicio, int quantidade, Class clazz);

}

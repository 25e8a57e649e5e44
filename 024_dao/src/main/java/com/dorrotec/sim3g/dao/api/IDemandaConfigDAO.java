/*
 * Declares a DAO with one paged search that takes a name, type ids and a primitive user id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public interface IDemandaConfigDAO extends IDAO {
    SearchReturn getList(String nome, Long[] tipoDemandaIds, long usuarioId, int min, int max, Class clazz); 
}

/*
 * Declares a DAO with one paged search over text fields and Byte situation and status arrays,
 * bounded by inicio and fim.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public abstract interface IDemandaTipoDAO extends IDAO {
    
    SearchReturn getList(String nome, String codExterno,String numero,String abreviatura, Byte[] situacao, Byte[] status, int inicio, int fim, Class classe);
    
}

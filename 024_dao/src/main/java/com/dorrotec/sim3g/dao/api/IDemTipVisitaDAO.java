/*
 * Declares a DAO type with an empty body over IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;


public interface IDemTipVisitaDAO extends IDAO {

}

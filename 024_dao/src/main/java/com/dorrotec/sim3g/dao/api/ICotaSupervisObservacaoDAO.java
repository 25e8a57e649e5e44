/*
 * Declares a DAO type whose operations all come from IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface ICotaSupervisObservacaoDAO extends IDAO {

}

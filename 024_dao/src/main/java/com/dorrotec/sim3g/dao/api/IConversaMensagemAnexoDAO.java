/*
 * Declares a DAO type for this entity that adds no methods, so callers get only what IDAO
 * provides.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IConversaMensagemAnexoDAO extends IDAO {

}

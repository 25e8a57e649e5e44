/*
 * Extends IDAO and adds no methods, so only inherited operations apply.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface ITipoPedidoTabelaPrecoDAO extends IDAO {

}

/*
 * Only extends IDAO; this interface declares nothing further.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IPedidoComplementoCampoDAO extends IDAO {

}

/*
 * Adds nothing to IDAO; callers rely solely on the inherited operations.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface ILimiteCreditoMovimentoDAO extends IDAO {

}

/*
 * Declares no methods of its own; everything it offers comes from IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface ISLADAO extends IDAO {
}

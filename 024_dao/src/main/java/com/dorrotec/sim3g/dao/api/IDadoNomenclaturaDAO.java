/*
 * Declares a DAO type that adds nothing to IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IDadoNomenclaturaDAO extends IDAO {
    
}

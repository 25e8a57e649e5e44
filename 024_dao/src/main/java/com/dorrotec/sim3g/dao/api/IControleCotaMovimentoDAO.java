/*
 * Declares a BigDecimal balance and a SearchReturn movement list, both keyed by a primitive
 * ControleCota id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.math.BigDecimal;

public interface IControleCotaMovimentoDAO extends IDAO {

    /**
     * Declares no checked exception.
     */
    public BigDecimal getSaldoPorControleCota( long idnControleCota );

    public SearchReturn getMovimentosPorControleCota( long idnControleCota, Class returnType );

}

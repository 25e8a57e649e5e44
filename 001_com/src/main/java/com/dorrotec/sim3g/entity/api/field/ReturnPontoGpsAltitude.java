/*
 * Exposes a GPS point's altitude through the BigDecimal-returning interface, so generic decimal
 * readers can use it.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

import java.math.BigDecimal;

public class ReturnPontoGpsAltitude implements IRetornaBigDecimal {

    /**
     * Instancia um novo retornaAltitude.
     */
    public ReturnPontoGpsAltitude() {

    }

    /*
     * (non-Javadoc)
     * @see com.dorrotec.entity.api.IRetornaBigDecimal#getBigDecimal(Object obj)
     */
    @Override
    public BigDecimal getBigDecimal(Object obj) {
        // The altitude is returned as the getter gives it. A null argument throws
        // NullPointerException and other types throw ClassCastException.
        return ((PontoGps) obj).getAltitude();
    }

}

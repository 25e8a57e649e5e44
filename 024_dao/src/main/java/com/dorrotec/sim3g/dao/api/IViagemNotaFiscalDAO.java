package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public abstract interface IViagemNotaFiscalDAO
        extends IDAO
{
    /**
     * Raw Class parameter: no generic type ties it to the contents of the returned SearchReturn.
     */
    public abstract SearchReturn getList(Long paramLong, int paramInt1, int paramInt2, Class paramClass);

    public abstract void removeViagemNotaFiscal(long paramLong);
}

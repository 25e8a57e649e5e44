package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public abstract interface IVisitaConfigDAO
        extends IDAO
{
    /**
     * Mixes a Long[] filter with a single boxed Long, and both accept null at compile time.
     */
    public abstract SearchReturn getList(String paramString, Long[] paramArrayOfLong, Long paramLong, int paramInt1, int paramInt2, Class paramClass);

    public abstract SearchReturn getListVisitaConfig(long paramLong, Class paramClass);

    public abstract SearchReturn getListVisitaDemandaConfig(long paramLong, Class paramClass, int paramInt1, int paramInt2);
}

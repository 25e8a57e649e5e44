package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Set;

public abstract interface IVisitaConfigCampoDAO
        extends IDAO
{
    public abstract Long getCountCampoVinculado(long paramLong);

    /**
     * The Set result holds no duplicate ids.
     */
    public abstract Set<Long> getIdsCamposVinculados(long paramLong);

    public abstract SearchReturn getList(String paramString1, String paramString2, long paramLong, int paramInt1, int paramInt2, Class paramClass);

    public abstract SearchReturn getListVisitaConfigCampo(long paramLong, Class paramClass);

    /**
     * Returns a primitive long, so it is never null, unlike the boxed Long from
     * getCountCampoVinculado.
     */
    public abstract long getMaxOrderByVisitaConfig(long paramLong);
}

package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Date;
import java.util.List;
import java.util.Set;

public abstract interface IVisitaDAO
        extends IDAO
{
    public abstract List buscarVisitaPorDemanda(Long paramLong, String[] paramArrayOfString1, String[] paramArrayOfString2);

    /**
     * The boxed Long count permits null.
     */
    public abstract Long getCountVisitasRealizadas(long paramLong);

    /**
     * Six Long[] filters in a row: swapping any two still compiles, so keep the argument order
     * exact.
     */
    public abstract SearchReturn getList(String paramString, Long[] paramArrayOfLong1, Long[] paramArrayOfLong2, Long[] paramArrayOfLong3, Long[] paramArrayOfLong4,
                                         Long[] paramArrayOfLong5, Long[] paramArrayOfLong6, Date paramDate1, Date paramDate2, boolean paramBoolean, int paramInt1, int paramInt2, Class paramClass);

    public abstract List getListCampoDinamicoTOByVisita(long paramLong, Class paramClass);

    public abstract List getListCampoTObyVisita(long paramLong, Class paramClass);

    /**
     * Five primitive long ids in a row cannot be null, and they are positional like the Long[]
     * filters in getList.
     */
    public abstract List getListVisitasAvulsasDesvinculadas(long paramLong1, long paramLong2, long paramLong3, long paramLong4, long paramLong5, Set<Long> paramSet, Class paramClass, int paramInt1, int paramInt2);

    public abstract List getListVisitasAvulsasVinculada(long paramLong, Class paramClass, int paramInt1, int paramInt2);

    public abstract List getListVisitasByDemanda(long paramLong, Class paramClass, boolean paramBoolean);
}

package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Set;

public abstract interface IViagemVinculoDAO
        extends IDAO
{
    public abstract SearchReturn getList(Long paramLong, int paramInt1, int paramInt2, Class paramClass);

    public abstract Set<Long> getParceiros(Long paramLong);

    /**
     * Returns Object, so callers must cast. The four Long ids are positional, and swapping two
     * still compiles.
     */
    public abstract Object getViagemVinculo(Long paramLong1, Long paramLong2, Long paramLong3, Long paramLong4, Class paramClass);

    public abstract void removeViagemVinculo(long paramLong);
}

package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

public abstract interface IWAgrProdutoDAO
        extends IDAO
{
    /**
     * Three Strings lead the argument list positionally, and swapping them still compiles.
     */
    public abstract List getProdutoList(String paramString1, String paramString2, String paramString3, int paramInt1, int paramInt2, Set<Long> paramSet, long paramLong, Class paramClass);
}

package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;

public abstract interface IVisitaTipoDAO
        extends IDAO
{
    public abstract List getCamposByVisitaTipo(long paramLong, Class paramClass);

    /**
     * Four Strings, then three Byte[] filters, all positional; swapping same-typed arguments still
     * compiles.
     */
    public abstract SearchReturn getList(String paramString1, String paramString2, String paramString3, String paramString4, Byte[] paramArrayOfByte1, Byte[] paramArrayOfByte2, Byte[] paramArrayOfByte3, Long paramLong, int paramInt1, int paramInt2, Class paramClass);
}

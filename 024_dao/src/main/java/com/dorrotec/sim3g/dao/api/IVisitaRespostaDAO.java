package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public abstract interface IVisitaRespostaDAO
        extends IDAO
{
    /**
     * Takes a primitive byte, unlike the boxed Byte filters elsewhere, so a null Byte fails on
     * unboxing.
     */
    public abstract List<Long> getIdsVisitaRespostaPorVisitaEProduto(Long paramLong1, Long paramLong2, byte paramByte);

    public abstract List getVisitaRespostaPorVisita(Long paramLong, Class paramClass);

    public abstract List getVisitaRespostaPorVisitaEProdutoESglCampos(Long paramLong1, Long paramLong2, String paramString, byte paramByte);
}

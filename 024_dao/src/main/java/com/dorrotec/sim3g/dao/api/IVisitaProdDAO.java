package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public abstract interface IVisitaProdDAO
        extends IDAO
{
    public abstract List<Long> getIdVisitaProdPorVisitaEProduto(Long paramLong1, Long paramLong2);

    public abstract List<Long> getIdVisitaProdPorVisitaEProdutoConcorrente(Long paramLong1, Long paramLong2);

    /**
     * Typed List of ProdutoConcorrente, unlike the wildcard collections of raw ids below.
     */
    public abstract List<ProdutoConcorrente> getIdsEDescricaoProdutosConcorrentePorVisita(Long paramLong);

    public abstract List<Produto> getIdsEDescricaoProdutosPorVisita(Long paramLong);

    /**
     * A Collection<? extends Long> can be read as Long values, but callers cannot add anything to
     * it except null.
     */
    public abstract Collection<? extends Long> getIdsProdutoConcorrentePorDemandaESglTipoVisita(Long paramLong, String paramString);

    public abstract Collection<? extends Long> getIdsProdutoPorDemandaESglTipoVisita(Long paramLong, String paramString);

    public abstract Collection<? extends Long> getIdsProdutosConcorrentePorVisita(Long paramLong);

    public abstract Collection<? extends Long> getIdsProdutosPorVisita(Long paramLong);

    /**
     * Differs from getProdutosConcorrente only by the trailing boolean, and the three Strings
     * before it are positional.
     */
    public abstract SearchReturn getProdutos(String paramString1, String paramString2, String paramString3, Byte[] paramArrayOfByte, Long paramLong, Set<Long> paramSet, int paramInt1, int paramInt2, Class paramClass, boolean paramBoolean);

    public abstract SearchReturn getProdutosConcorrente(String paramString1, String paramString2, String paramString3, Byte[] paramArrayOfByte, Long paramLong, Set<Long> paramSet, int paramInt1, int paramInt2, Class paramClass);

    /**
     * Takes a Set of ids, so duplicate ids cannot be passed.
     */
    public abstract SearchReturn getProdutosConcorrentePorIds(Set<Long> paramSet, Class paramClass);

    public abstract SearchReturn getProdutosPorIds(Set<Long> paramSet, Class paramClass);
}

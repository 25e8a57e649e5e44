/*
 * Extends IDAO with Produto and ProdutoConcorrente lookups tied to a Visita or an idDemanda,
 * returning ids, typed lists or paged SearchReturn results. Each concept has a parallel pair, one
 * for Produto and one for ProdutoConcorrente, so changes to one side usually need the same change
 * on the other. The getIds* results feed naturally into the Set<Long> parameters of the paged and
 * by-id searches.
 */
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
    /**
     * Returns a List rather than a Set, so the same id may appear more than once if the query
     * yields duplicates.
     */
    public abstract List<Long> getIdVisitaProdPorVisitaEProduto(Long idVisita, Long idProduto);

    public abstract List<Long> getIdVisitaProdPorVisitaEProdutoConcorrente(Long idVisita, Long idProdutoConcorrente);

    public abstract List<ProdutoConcorrente> getIdsEDescricaoProdutosConcorrentePorVisita(Long idVisita);

    public abstract List<Produto> getIdsEDescricaoProdutosPorVisita(Long idVisita);

    /**
     * The Collection<? extends Long> result can be read as Long values, but the wildcard blocks
     * adding any element other than null.
     */
    public abstract Collection<? extends Long> getIdsProdutoConcorrentePorDemandaESglTipoVisita(Long idDemanda, String sglTipoVisita);

    public abstract Collection<? extends Long> getIdsProdutoPorDemandaESglTipoVisita(Long idDemanda, String sglTipoVisita);

    public abstract Collection<? extends Long> getIdsProdutosConcorrentePorVisita(Long idVisita);

    public abstract Collection<? extends Long> getIdsProdutosPorVisita(Long idVisita);

    /**
     * Only this search takes the trailing boolean isConsideraProdutosMonsanto, so it has no
     * matching argument on getProdutosConcorrente.
     */
    public abstract SearchReturn getProdutos(String termo, String descricao, String codigo, Byte[] idnAtivo, Long idVisita, Set<Long> idsNotIn, int first, int rowsPg, Class clazz, boolean isConsideraProdutosMonsanto);

    public abstract SearchReturn getProdutosConcorrente(String termo, String descricao, String codigo, Byte[] idnAtivo, Long idVisita, Set<Long> idsNotIn, int first, int rowsPg, Class clazz);

    /**
     * Takes an explicit id set, for example one built by collecting the results of
     * getIdsProdutosConcorrentePorVisita.
     */
    public abstract SearchReturn getProdutosConcorrentePorIds(Set<Long> idsProdutosConcorrente, Class clazz);

    public abstract SearchReturn getProdutosPorIds(Set<Long> idsProdutos, Class clazz);
}

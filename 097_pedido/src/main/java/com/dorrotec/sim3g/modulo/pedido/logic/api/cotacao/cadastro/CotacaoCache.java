/*
 * Holds per-quotation lookup data keyed by product id: a set of product ids that have an image,
 * price-table entries, and quotation items. Instances come only from createNew, and each
 * collection can be read, swapped through its setter, or reset with limparCache.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.controlecota.CotacaoVO;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CotacaoCache {
    private Set<Long> imagemSet = new HashSet<>();

    private Map<Long, TabelaPrecoProdutoTO> mapPreco = new HashMap<>();
    private Map<Long, CotacaoVO> mapItens = new HashMap<>();

    private CotacaoCache() {

    }

    /**
     * Assigns fresh empty collections instead of clearing the current ones, so any set or map
     * obtained earlier from a getter or passed to a setter keeps its contents.
     */
    public void limparCache() {
        this.imagemSet = new HashSet<>();
        this.mapPreco = new HashMap<>();
        this.mapItens = new HashMap<>();
    }

    public Set<Long> getImagemSet() {
        return imagemSet;
    }

    public boolean isTemImagem(long idProduto) {
        return imagemSet.contains(idProduto);
    }

    public void setImagemSet(Set<Long> imagemSet) {
        this.imagemSet = imagemSet;
    }

    public Map<Long, TabelaPrecoProdutoTO> getMapPreco() {
        return mapPreco;
    }

    /**
     * Returns null when the product has no price entry.
     */
    public TabelaPrecoProdutoTO getMapPreco(long idProduto) {
        return mapPreco.get(idProduto);
    }

    public void setMapPreco(Map<Long, TabelaPrecoProdutoTO> mapPreco) {
        this.mapPreco = mapPreco;
    }

    public Map<Long, CotacaoVO> getMapItens() {
        return mapItens;
    }

    public void setMapItens(Map<Long, CotacaoVO> mapItens) {
        this.mapItens = mapItens;
    }

    /**
     * Replaces any item already cached under the same product id.
     */
    public void atualizarItemCache(Long idProduto, CotacaoVO vo) {
        mapItens.put(idProduto, vo);
    }

    public CotacaoVO getItemCache(Long idProduto) {
        return mapItens.get(idProduto);
    }

    public static CotacaoCache createNew() {
        return new CotacaoCache();
    }
}

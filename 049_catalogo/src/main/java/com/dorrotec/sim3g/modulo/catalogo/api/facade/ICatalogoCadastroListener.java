/*
 * Callback interface that receives data for the catalog registration screen: a catalog, its
 * formatting, its id, and lists of catalogs and sets.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.facade;

import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.Formatacao;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoCadastroTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.ConjuntoTO;

import java.util.List;

public interface ICatalogoCadastroListener {

    void retrieveCatalogoContexto(Catalogo entity);

    /**
     * Mirrors the formatting flags of ICatalogoCadastroFacade.salvarCatalogoFormatacao without
     * bTotal.
     */
    void retrieveCatalogoFormatacao(String itemProvider, boolean bCodigo, boolean bProdutoDescricao, boolean bFabricante,
            boolean bPreco, boolean bDesconto);

    void retrieveFormatacaoContexto(Formatacao formatacao);

    void retrieveFormatacaoListContexto(List<Formatacao> list);

    /**
     * Catalog and set lists each have a Contexto and a JSON callback that take the same list type,
     * so an implementation must handle both forms of delivery.
     */
    void retrieveCatalogoListContexto(List<CatalogoCadastroTO> catalogos);

    void retrieveCatalogoListJSON(List<CatalogoCadastroTO> catalogos);

    void retrieveConjuntoListContexto(List<ConjuntoTO> conjuntos);

    void retrieveConjuntoListJSON(List<ConjuntoTO> conjuntos);

    void retrieveIdCatalogoContexto(long id);

}

/*
 * Bundles the data a catalog starts from: its id, its lists of conjuntos and produtos, and the
 * grupo trees for each. The Builder sorts each list in place when it is set, and the lookup
 * methods scan these lists linearly by id. Unlike the other builders in this package, build does
 * not reset the Builder, so its state carries into later builds until clear is called.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.to;

import java.util.Collections;
import java.util.List;

public class CatalogoDadosIniciaisTO {

    private final Long                    idCatalogo;
    private final List<CatalogoConjuntoTO> catalogoConjuntoList;
    private final List<CatalogoProdutoTO> catalogoProdutoList;
    private final List<CatalogoGrupoTO>   catalogoGrupoConjuntoList;
    private final List<CatalogoGrupoTO>   catalogoGrupoProdutoList;

    public Long getIdCatalogo() {
        return idCatalogo;
    }

    public List<CatalogoConjuntoTO> getCatalogoConjuntoList() {
        return catalogoConjuntoList;
    }

    public List<CatalogoProdutoTO> getCatalogoProdutoList() {
        return catalogoProdutoList;
    }

    public List<CatalogoGrupoTO> getCatalogoGrupoConjuntoList() {
        return catalogoGrupoConjuntoList;
    }

    public List<CatalogoGrupoTO> getCatalogoGrupoProdutoList() {
        return catalogoGrupoProdutoList;
    }

    private CatalogoDadosIniciaisTO(Builder builder) {
        this.idCatalogo = builder.idCatalogo;
        this.catalogoConjuntoList = builder.catalogoConjuntoList;
        this.catalogoProdutoList = builder.catalogoProdutoList;
        this.catalogoGrupoConjuntoList = builder.catalogoGrupoConjuntoList;
        this.catalogoGrupoProdutoList = builder.catalogoGrupoProdutoList;
    }

    /**
     * Walks catalogoProdutoList from the start and returns the first entry whose unboxed idProduto
     * equals codProduto, or null when none matches. If the list was never set, the size call
     * throws NullPointerException.
     */
    public CatalogoProdutoTO getProduto(long codProduto) {
        CatalogoProdutoTO to = null;
        CatalogoProdutoTO itemTO;
        for (int i = 0; i < catalogoProdutoList.size(); i++) {
            itemTO = catalogoProdutoList.get(i);
            if (itemTO.getIdProduto().longValue() == codProduto) {
                to = itemTO;
                break;
            }
        }
        return to;
    }

    /**
     * Runs the same scan over catalogoConjuntoList: with ids 7 and 9, codConjunto 9 returns the
     * second entry and 4 returns null. An entry with a null idConjunto throws NullPointerException
     * on unboxing before any later entry is checked.
     */
    public CatalogoConjuntoTO getConjunto(long codConjunto) {
        CatalogoConjuntoTO to = null;
        CatalogoConjuntoTO itemTO;
        for (int i = 0; i < catalogoConjuntoList.size(); i++) {
            itemTO = catalogoConjuntoList.get(i);
            if (itemTO.getIdConjunto().longValue() == codConjunto) {
                to = itemTO;
                break;
            }
        }
        return to;
    }

    @Override
    public String toString() {
        return "CatalogoDadosIniciaisTO [idCatalogo=" + idCatalogo + ", catalogoConjuntoList=" + catalogoConjuntoList + ", catalogoProdutoList=" + catalogoProdutoList
                + ", catalogoGrupoConjuntoList=" + catalogoGrupoConjuntoList + ", catalogoGrupoProdutoList=" + catalogoGrupoProdutoList + "]";
    }

    public static class Builder {

        private Long                   idCatalogo;
        private List<CatalogoConjuntoTO> catalogoConjuntoList;
        private List<CatalogoProdutoTO> catalogoProdutoList;
        private List<CatalogoGrupoTO>   catalogoGrupoConjuntoList;
        private List<CatalogoGrupoTO>   catalogoGrupoProdutoList;

        public Builder idCatalogo(Long idCatalogo) {
            this.idCatalogo = idCatalogo;
            return this;
        }

        /**
         * Sorts in place by ordem, so getConjunto scans in that order; with duplicate ids it
         * returns the entry with the lowest ordem.
         */
        public Builder catalogoConjuntoList(List<CatalogoConjuntoTO> catalogoConjuntoList) {
            Collections.sort(catalogoConjuntoList);
            this.catalogoConjuntoList = catalogoConjuntoList;
            return this;
        }

        public Builder catalogoProdutoList(List<CatalogoProdutoTO> catalogoProdutoList) {
            Collections.sort(catalogoProdutoList);
            this.catalogoProdutoList = catalogoProdutoList;
            return this;
        }

        /**
         * Sorts by descricao via CatalogoGrupoTO.compareTo at the top level only; subgrupo lists
         * are sorted when they are passed to CatalogoGrupoTO's own Builder.
         */
        public Builder catalogoGrupoConjuntoList(List<CatalogoGrupoTO> catalogoGrupoConjuntoList) {
            Collections.sort(catalogoGrupoConjuntoList);
            this.catalogoGrupoConjuntoList = catalogoGrupoConjuntoList;
            return this;
        }

        public Builder catalogoGrupoProdutoList(List<CatalogoGrupoTO> catalogoGrupoProdutoList) {
            Collections.sort(catalogoGrupoProdutoList);
            this.catalogoGrupoProdutoList = catalogoGrupoProdutoList;
            return this;
        }

        /**
         * Returns a new instance on each call while the Builder keeps its references, so two
         * builds share the same list objects.
         */
        public CatalogoDadosIniciaisTO build() {
            CatalogoDadosIniciaisTO to = new CatalogoDadosIniciaisTO(this);
            return to;
        }

        /**
         * The only way to reset this Builder; call it between catalogs when reusing one instance.
         */
        public void clear() {
            idCatalogo = null;
            catalogoConjuntoList = null;
            catalogoProdutoList = null;
            catalogoGrupoConjuntoList = null;
            catalogoGrupoProdutoList = null;
        }
    }

}

/*
 * Holds a conjunto for the catalog, assembled through the nested Builder and ordered by its ordem
 * value. The Builder sorts the image and product lists in place as they are set and passes its
 * references to the private constructor. It then resets itself, so the same instance can assemble
 * the next conjunto. Only produtoList can change after construction, through alterarProdutoList.
 * The other fields are final, but the lists and set they hold are the very objects the caller
 * handed to the Builder.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.to;

import com.dorrotec.sim3g.modulo.catalogo.api.facade.ICatalogoImagem;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class CatalogoConjuntoTO implements ICatalogoImagem, Comparable<CatalogoConjuntoTO> {

    private final Long                   idConjunto;
    private final int                    ordem;
    private final Long                   idImagemPadrao;
    private final ComboTO                grupoConjunto;
    private final ComboTO                grupoConjuntoSuperior;
    private final String                 descricao;
    private final String                 codigo;
    private final List<CatalogoImagemTO> imagemList;
    /**
     * Held by reference exactly as given to the Builder; no copy is made, so later changes to that
     * set show through getIdsProdutos.
     */
    private final Set<Long>              idsProdutos;
    //preenchida posteriormente - catalogo
    private List<CatalogoProdutoTO>      produtoList;

    /**
     * Part of the ICatalogoImagem contract; it returns the same value as getIdConjunto.
     */
    @Override
    public Long getId() {
        return idConjunto;
    }

    public Long getIdConjunto() {
        return idConjunto;
    }
    
    public int getOrdem() {
        return ordem;
    }

    @Override
    public Long getIdImagemPadrao() {
        return idImagemPadrao;
    }

    public ComboTO getGrupoConjunto() {
        return grupoConjunto;
    }

    public ComboTO getGrupoConjuntoSuperior() {
        return grupoConjuntoSuperior;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    @Override
    public List<CatalogoImagemTO> getImagemList() {
        return imagemList;
    }

    public Set<Long> getIdsProdutos() {
        return idsProdutos;
    }

    public List<CatalogoProdutoTO> getProdutoList() {
        return produtoList;
    }

    /**
     * Replaces the list as given, without the sort that the Builder's produtoList applies, so the
     * order here is whatever the caller passes.
     */
    public void alterarProdutoList(List<CatalogoProdutoTO> produtoList) {
        this.produtoList = produtoList;
    }

    /**
     * Orders conjuntos by ordem ascending through Integer.compareTo, which cannot overflow the way
     * subtracting two ints could. For ordem 3 against 5 the result is negative, so the first one
     * sorts earlier. A null argument throws NullPointerException.
     */
    @Override
    public int compareTo(CatalogoConjuntoTO o) {
        return Integer.valueOf(ordem).compareTo(o.getOrdem());
    }
    
    /**
     * Returns false for every conjunto.
     */
    @Override
    public boolean adicionadoCarrinho() {
        return false;
    }

    private CatalogoConjuntoTO(Builder builder) {
        this.idConjunto = builder.idConjunto;
        this.ordem = builder.ordem;
        this.idImagemPadrao = builder.idImagemPadrao;
        this.grupoConjunto = builder.grupoConjunto;
        this.grupoConjuntoSuperior = builder.grupoConjuntoSuperior;
        this.descricao = builder.descricao;
        this.codigo = builder.codigo;
        this.imagemList = builder.imagemList;
        this.idsProdutos = builder.idsProdutos;
        this.produtoList = builder.produtoList;
    }

    /**
     * Leaves out ordem.
     */
    @Override
    public String toString() {
        return "CatalogoConjuntoTO [idConjunto=" + idConjunto + ", idImagemPadrao=" + idImagemPadrao + ", grupoConjunto=" + grupoConjunto + ", grupoConjuntoSuperior="
                + grupoConjuntoSuperior + ", descricao=" + descricao + ", codigo=" + codigo + ", imagemList=" + imagemList + ", idsProdutos=" + idsProdutos
                + ", produtoList=" + produtoList + "]";
    }

    public static class Builder {

        private Long                   idConjunto;
        private int                    ordem;
        private Long                   idImagemPadrao;
        private ComboTO                grupoConjunto;
        private ComboTO                grupoConjuntoSuperior;
        private String                 descricao;
        private String                 codigo;
        private List<CatalogoImagemTO> imagemList;
        private Set<Long>              idsProdutos;
        private List<CatalogoProdutoTO> produtoList;

        public Builder idConjunto(Long idConjunto) {
            this.idConjunto = idConjunto;
            return this;
        }

        /**
         * An unset ordem stays 0, so conjuntos built without it sort before any with a positive
         * ordem.
         */
        public Builder ordem(int ordem) {
            this.ordem = ordem;
            return this;
        }

        public Builder idImagemPadrao(Long idImagemPadrao) {
            this.idImagemPadrao = idImagemPadrao;
            return this;
        }

        public Builder grupoConjunto(ComboTO grupoConjunto) {
            this.grupoConjunto = grupoConjunto;
            return this;
        }

        public Builder grupoConjuntoSuperior(ComboTO grupoConjuntoSuperior) {
            this.grupoConjuntoSuperior = grupoConjuntoSuperior;
            return this;
        }

        public Builder descricao(String descricao) {
            this.descricao = descricao;
            return this;
        }

        public Builder codigo(String codigo) {
            this.codigo = codigo;
            return this;
        }

        /**
         * Sorts the passed list itself in place before keeping the reference, so the caller's list
         * is reordered. A null list throws NullPointerException from Collections.sort.
         */
        public Builder imagemList(List<CatalogoImagemTO> imagemList) {
            Collections.sort(imagemList);
            this.imagemList = imagemList;
            return this;
        }

        public Builder idsProdutos(Set<Long> idsProdutos) {
            this.idsProdutos = idsProdutos;
            return this;
        }
        
        /**
         * Applies the same in-place sort as imagemList, using the natural order of
         * CatalogoProdutoTO.
         */
        public Builder produtoList(List<CatalogoProdutoTO> produtoList) {
            Collections.sort(produtoList);
            this.produtoList = produtoList;
            return this;
        }
        
        /**
         * Because the Builder resets after construction, a second build without new setter calls
         * yields a conjunto with null fields and ordem 0.
         */
        public CatalogoConjuntoTO build() {
            CatalogoConjuntoTO to = new CatalogoConjuntoTO(this);
            clear();
            return to;
        }

        public void clear() {
            idConjunto = null;
            ordem = 0;
            idImagemPadrao = null;
            grupoConjunto = null;
            grupoConjuntoSuperior = null;
            descricao = null;
            codigo = null;
            imagemList = null;
            idsProdutos = null;
            produtoList = null;
        }

    }

}

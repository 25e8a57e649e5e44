/*
 * Node of a grupo tree for the catalog. Each grupo holds its own id, its parent's id, a descricao,
 * the ids of its subgrupos and the subgrupo nodes themselves. The Builder sorts the child list by
 * descricao when it is set and resets after each build.
 */
package com.dorrotec.sim3g.modulo.catalogo.api.to;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class CatalogoGrupoTO implements Comparable<CatalogoGrupoTO> {

    private final Long                  idGrupo;
    /**
     * Filled from the Builder's grupoSuperior field, whose name drops the id prefix.
     */
    private final Long                  idGrupoSuperior;
    private final String                descricao;
    private final Set<Long>             idsSubGrupos;
    private final List<CatalogoGrupoTO> subGrupoList;

    public Long getIdGrupo() {
        return idGrupo;
    }

    public Long getIdGrupoSuperior() {
        return idGrupoSuperior;
    }

    public String getDescricao() {
        return descricao;
    }

    public Set<Long> getIdsSubGrupos() {
        return idsSubGrupos;
    }

    public List<CatalogoGrupoTO> getSubGrupoList() {
        return subGrupoList;
    }

    /**
     * Orders by descricao with String.compareTo, which is case-sensitive: "Blusas" against
     * "Acessorios" is positive, and "Zeta" sorts before "alfa" because uppercase letters come
     * first. When either descricao or the argument is null it returns 0, treating the pair as
     * equal.
     */
    @Override
    public int compareTo(CatalogoGrupoTO o) {
        if (descricao != null && o != null && o.getDescricao() != null) {
            return descricao.compareTo(o.getDescricao());
        }
        return 0;
    }

    private CatalogoGrupoTO(Builder builder) {
        this.idGrupo = builder.idGrupo;
        this.idGrupoSuperior = builder.grupoSuperior;
        this.descricao = builder.descricao;
        this.idsSubGrupos = builder.idsSubGrupos;
        this.subGrupoList = builder.subGrupoList;
    }

    @Override
    public String toString() {
        return "CatalogoGrupoTO [idGrupo=" + idGrupo + ", idGrupoSuperior=" + idGrupoSuperior + ", descricao=" + descricao + ", idsSubGrupos=" + idsSubGrupos
                + ", subGrupoList=" + subGrupoList + "]";
    }

    public static class Builder {

        private Long                  idGrupo;
        private Long                  grupoSuperior;
        private String                descricao;
        private Set<Long>             idsSubGrupos;
        private List<CatalogoGrupoTO> subGrupoList;

        public Builder idGrupo(Long idGrupo) {
            this.idGrupo = idGrupo;
            return this;
        }

        public Builder grupoSuperior(Long idGrupoSuperior) {
            this.grupoSuperior = idGrupoSuperior;
            return this;
        }

        public Builder descricao(String descricao) {
            this.descricao = descricao;
            return this;
        }

        public Builder idsSubGrupos(Set<Long> idsSubGrupos) {
            this.idsSubGrupos = idsSubGrupos;
            return this;
        }

        /**
         * Sorts the given list in place. Collections.sort is stable, so grupos with equal
         * descricao keep their input order.
         */
        public Builder subGrupoList(List<CatalogoGrupoTO> subGrupoList) {
            Collections.sort(subGrupoList);
            this.subGrupoList = subGrupoList;
            return this;
        }

        /**
         * Resets after building, so each grupo must be described in full before its build call.
         */
        public CatalogoGrupoTO build() {
            CatalogoGrupoTO to = new CatalogoGrupoTO(this);
            clear();
            return to;
        }

        private void clear() {
            idGrupo = null;
            grupoSuperior = null;
            descricao = null;
            idsSubGrupos = null;
            subGrupoList = null;
        }

    }

}

/*
 * Holds one TipoLocacao row as plain fields. TipoLocacaoEntityFactory fills it through the alterar
 * methods, and other code reads it through the getters and getId.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipolocacao;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * Tabela {@link com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao}
 */
public class TipoLocacaoEntity implements IEntity<TipoLocacaoEntity> {
    /**
     * Chave primária
     */
    protected long pk;
    /**
     * Descrição do tipo de locação
     */
    protected String descricao;
    /**
     * Sigla do tipo de exploração
     */
    protected String sglTipoExploracao;
    /**
     * Ativo
     */
    protected boolean ativo;

    /**
     * Derives the identity from pk on each call; before alterarPk is called, pk is the long
     * default of 0.
     */
    @Override
    public Identity<TipoLocacaoEntity> getId() {
        return Identity.createFrom(pk);
    }

    public boolean isAtivo() {
        return ativo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getSglTipoExploracao() {
        return sglTipoExploracao;
    }

    public void alterarPk(long pk) {
        this.pk = pk;
    }

    public void alterarAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public void alterarDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * The sigla field is named sglTipoExploracao, which matches its getter and the TipoLocacao
     * accessor that the factory reads.
     */
    public void alterarSglTipoExploracao(String sglTipoExploracao) {
        this.sglTipoExploracao = sglTipoExploracao;
    }
}

/*
 * Holds one TipoIrrigacao row as plain fields. TipoIrrigacaoEntityFactory fills it through the
 * alterar methods, and other code reads it through the getters and getId.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoirrigacao;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

/**
 * Tabela {@link com.dorrotec.sim3g.entity.api.model.agricola.TipoIrrigacao}
 */
public class TipoIrrigacaoEntity implements IEntity<TipoIrrigacaoEntity> {
    /**
     * Chave primária
     */
    protected long pk;
    /**
     * Ativo?
     */
    protected boolean ativo;
    /**
     * Código do Tipo Irrigação
     */
    protected String codigo;
    /**
     * Descrição do Tipo Irrigação
     */
    protected String descricao;
    /**
     * Sigla do Tipo Irrigação
     */
    protected String sglTipoIrrigacao;

    /**
     * The identity is derived from pk on each call, so it follows the last alterarPk. An unset pk
     * stays at the long default of 0.
     */
    @Override
    public Identity<TipoIrrigacaoEntity> getId() {
        return Identity.createFrom(pk);
    }

    public boolean isAtivo() {
        return ativo;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getSglTipoIrrigacao() {
        return sglTipoIrrigacao;
    }

    /**
     * None of the alterar methods check their values; null strings and any pk are stored as given.
     */
    public void alterarPk(long pk) {
        this.pk = pk;
    }

    public void alterarAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public void alterarCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void alterarDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void alterarSglTipoIrrigacao(String sglTipoIrrigacao) {
        this.sglTipoIrrigacao = sglTipoIrrigacao;
    }
}

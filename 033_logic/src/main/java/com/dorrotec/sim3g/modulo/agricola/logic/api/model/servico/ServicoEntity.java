/*
 * Mutable in-memory model of a service (servico) with its active and hourly-billing flags, code,
 * description, minimum whole-hour time, and hourly and flat values. ServicoEntityFactory fills the
 * protected fields directly from a Servico row. The alterar methods let other code change each
 * field one at a time, and the getters expose them.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.servico;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

import java.math.BigDecimal;

public class ServicoEntity implements IEntity<ServicoEntity> {

    protected long pk;
    protected boolean ativo;
    protected boolean calculaValorPorHora;
    protected String descricao;
    protected String codigo;
    /**
     * Held as text rather than as a number, just as the row supplies it.
     */
    protected String tempoMinimoHoraInteira;
    protected BigDecimal valorHoraServico;
    protected BigDecimal valorServico;

    @Override
    public Identity<ServicoEntity> getId() {
        // The identity is rebuilt from pk on each call, so after alterarPk the id reflects the new
        // key.
        return Identity.createFrom(this.pk);
    }

    public boolean isAtivo() {
        return ativo;
    }

    public boolean isCalculaValorPorHora() {
        return calculaValorPorHora;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getTempoMinimoHoraInteira() {
        return tempoMinimoHoraInteira;
    }

    public BigDecimal getValorHoraServico() {
        return valorHoraServico;
    }

    public BigDecimal getValorServico() {
        return valorServico;
    }

    // Métodos de Edição
    public void alterarPk(long pk) {
        // Changes the key that getId reports; no check is made on the new value.
        this.pk = pk;
    }

    public void alterarAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public void alterarCalculaValorPorHora(boolean calculaValorPorHora) {
        this.calculaValorPorHora = calculaValorPorHora;
    }

    public void alterarDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void alterarCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void alterarTempoMinimoHoraInteira(String tempoMinimoHoraInteira) {
        this.tempoMinimoHoraInteira = tempoMinimoHoraInteira;
    }

    public void alterarValorHoraServico(BigDecimal valorHoraServico) {
        this.valorHoraServico = valorHoraServico;
    }

    public void alterarValorServico(BigDecimal valorServico) {
        this.valorServico = valorServico;
    }

}

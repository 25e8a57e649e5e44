/*
 * Gathers the choices that pick which attendances a report covers: a date range, numeric ids for
 * attendance type, professional and client, their display names, and two independent completion
 * flags. Most setters return this, so a context can be built in one chained expression. The three
 * Identity getters turn a raw id into an Identity and treat 0 as no value.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif;

import com.dorrotec.model.api.Identity;

import java.util.Date;

public class ContextoRelatorioAtendimentoPorJustificativa {

    private Date dataInicio;
    private Date dataFim;
    private long tipoAtendimento;
    private long profissional;
    private String profissionalNome;
    private long cliente;
    private String clienteNome;
    private boolean finalizado;
    private boolean naoFinalizado;

    public Date getDataInicio() {
        return dataInicio;
    }

    /**
     * The Date is stored as the same object, not a copy, so mutating it afterwards changes this
     * context.
     */
    public ContextoRelatorioAtendimentoPorJustificativa setDataInicio(Date dataInicio) {
        this.dataInicio = dataInicio;
        return this;
    }


    public Date getDataFim() {
        return dataFim;
    }

    public ContextoRelatorioAtendimentoPorJustificativa setDataFim(Date dataFim) {
        this.dataFim = dataFim;
        return this;
    }

    public long getTipoAtendimento() {
        return tipoAtendimento;
    }

    /**
     * 0L, which is also the default when setTipoAtendimento is never called, returns null instead
     * of an Identity. Any other value, negatives included, goes to Identity.createFrom.
     */
    public Identity<?> getTipoAtendimentoIdentity(){
        return tipoAtendimento == 0L ? null : Identity.createFrom(tipoAtendimento);
    }

    public ContextoRelatorioAtendimentoPorJustificativa setTipoAtendimento(long tipoAtendimento) {
        this.tipoAtendimento = tipoAtendimento;
        return this;
    }

    public long getProfissional() {
        return profissional;
    }

    public Identity<?> getProfissionalIdentity() {
        return profissional == 0L ? null : Identity.createFrom(profissional);
    }

    public ContextoRelatorioAtendimentoPorJustificativa setProfissional(long profissional) {
        this.profissional = profissional;
        return this;
    }

    public String getProfissionalNome() {
        return profissionalNome;
    }

    /**
     * Unlike the other setters, this one returns void, so it cannot sit inside a setter chain and
     * must be called as a separate statement.
     */
    public void setProfissionalNome(String profissionalNome) {
        this.profissionalNome = profissionalNome;
    }

    public long getCliente() {
        return cliente;
    }

    public Identity<?> getClienteIdentity() {
        return cliente == 0L ? null : Identity.createFrom(cliente);
    }

    public ContextoRelatorioAtendimentoPorJustificativa setCliente(long cliente) {
        this.cliente = cliente;
        return this;
    }

    public String getClienteNome() {
        return clienteNome;
    }

    public ContextoRelatorioAtendimentoPorJustificativa setClienteNome(String clienteNome) {
        this.clienteNome = clienteNome;
        return this;
    }

    public boolean isFinalizado() {
        return finalizado;
    }

    public ContextoRelatorioAtendimentoPorJustificativa setFinalizado(boolean finalizado) {
        this.finalizado = finalizado;
        return this;
    }

    /**
     * This flag is independent of finalizado: both default to false, and both may be true at once.
     */
    public boolean isNaoFinalizado() {
        return naoFinalizado;
    }

    public ContextoRelatorioAtendimentoPorJustificativa setNaoFinalizado(boolean naoFinalizado) {
        this.naoFinalizado = naoFinalizado;
        return this;
    }
}

/*
 * Describes, for one Parceiro at one Local, a schedule made of a tipoFrequencia string, one long
 * value per weekday, a diasEntrega string and a free-text observacao, plus an idnExportadoERP
 * flag, codigoERP and wsVersao. The class only stores values: no setter validates or cross-checks
 * them, so tipoFrequencia and the weekday values are never reconciled here. @Audited asks
 * Hibernate Envers to record revisions of the persisted state.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ParceiroRota implements IPrimaryKey {
    private static final long serialVersionUID = 1L;

    private long idParceiroRota;
    private Parceiro parceiro;
    private Local local;
    private String tipoFrequencia;
    /**
     * Seven separate long fields, segundaFeira through domingo, one per weekday; each defaults to
     * 0 and accepts any long, including negatives, since the setters copy the argument as given.
     */
    private long segundaFeira;
    private long tercaFeira;
    private long quartaFeira;
    private long quintaFeira;
    private long sextaFeira;
    private long sabado;
    private long domingo;
    /**
     * Kept as a single string, separate from the weekday fields above; nothing here parses it or
     * keeps it in step with them.
     */
    private String diasEntrega;
    private String observacao;
    private long wsVersao;
    /**
     * Starts at 0, the same as the byte default, and only setIdnExportadoERP changes it.
     */
    private byte idnExportadoERP = 0;
    private String codigoERP;

    public long getIdParceiroRota() {
        return idParceiroRota;
    }

    public void setIdParceiroRota(long idParceiroRota) {
        this.idParceiroRota = idParceiroRota;
    }

    public String getTipoFrequencia() {
        return tipoFrequencia;
    }

    public void setTipoFrequencia(String tipoFrequencia) {
        this.tipoFrequencia = tipoFrequencia;
    }

    public long getSegundaFeira() {
        return segundaFeira;
    }

    public void setSegundaFeira(long segundaFeira) {
        this.segundaFeira = segundaFeira;
    }

    public long getTercaFeira() {
        return tercaFeira;
    }

    public void setTercaFeira(long tercaFeira) {
        this.tercaFeira = tercaFeira;
    }

    public long getQuartaFeira() {
        return quartaFeira;
    }

    public void setQuartaFeira(long quartaFeira) {
        this.quartaFeira = quartaFeira;
    }

    public long getQuintaFeira() {
        return quintaFeira;
    }

    public void setQuintaFeira(long quintaFeira) {
        this.quintaFeira = quintaFeira;
    }

    public long getSextaFeira() {
        return sextaFeira;
    }

    public void setSextaFeira(long sextaFeira) {
        this.sextaFeira = sextaFeira;
    }

    public long getSabado() {
        return sabado;
    }

    public void setSabado(long sabado) {
        this.sabado = sabado;
    }

    public long getDomingo() {
        return domingo;
    }

    public void setDomingo(long domingo) {
        this.domingo = domingo;
    }

    public String getDiasEntrega() {
        return diasEntrega;
    }

    public void setDiasEntrega(String diasEntrega) {
        this.diasEntrega = diasEntrega;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    public Local getLocal() {
        return local;
    }

    public void setLocal(Local local) {
        this.local = local;
    }

    /**
     * Reads the field directly while setPK goes through setIdParceiroRota; both paths touch
     * idParceiroRota, so the generic key and the named id always agree.
     */
    public long getPK() {
        return this.idParceiroRota;
    }

    public void setPK(long pkValue) {
        this.setIdParceiroRota(pkValue);
    }

    public byte getIdnExportadoERP() {
        return idnExportadoERP;
    }

    public void setIdnExportadoERP(byte idnExportadoERP) {
        this.idnExportadoERP = idnExportadoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }
}

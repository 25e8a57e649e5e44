/*
 * Holds one delivery line of a Romaneio: the parent reference, the receiving branch, the reception
 * date and time, vehicle, document number, carrier name, gross quantity, the percentage and pH
 * readings, and the net quantity. Romaneio holds no collection of these, so the link is read from
 * this side only. getPK and setPK delegate to the idRomaneioEntrega accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Envers keeps a revision history of this entity, including changes to its romaneio reference,
 * which points to another audited class.
 */
@Audited
public class RomaneioEntrega implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    /**
     * Reads 0 until an id is assigned.
     */
    private long idRomaneioEntrega;
    private Romaneio romaneio;
    /**
     * This is a second Local reference, kept apart from the local held by the parent Romaneio.
     */
    private Local localFilial;
    /**
     * Date and hour are kept in separate fields, with the hour as free text and no format
     * enforced, so callers must keep the two consistent.
     */
    private Date dataRecebimento;
    private String horaRecebimento;
    private String veiculo;
    private String numeroDocumentoRomaneio;
    private String nomeTransportador;
    private BigDecimal quantidadeBruta;
    /**
     * Percentages are stored as BigDecimal with no range check, and any scale or sign passes
     * through unchanged.
     */
    private BigDecimal percentualImpureza;
    private BigDecimal percentualUmidade;
    private BigDecimal percentualQuebra;
    private BigDecimal percentualOutros;
    private BigDecimal valorPh;
    /**
     * Stored as given and not derived from quantidadeBruta and the percentages above, so a caller
     * that changes one must update the other itself.
     */
    private BigDecimal quantidadeLiquida;
    private String codigoERP;
    private long wsVersao;

    /**
     * Goes through getIdRomaneioEntrega, so both key paths return the same value.
     */
    public long getPK() {
        return getIdRomaneioEntrega();
    }

    public void setPK(long pkValue) {
        setIdRomaneioEntrega(pkValue);
    }

    public long getIdRomaneioEntrega() {
        return idRomaneioEntrega;
    }

    public void setIdRomaneioEntrega(long idRomaneioEntrega) {
        this.idRomaneioEntrega = idRomaneioEntrega;
    }

    public Romaneio getRomaneio() {
        return romaneio;
    }

    public void setRomaneio(Romaneio romaneio) {
        this.romaneio = romaneio;
    }

    public Local getLocalFilial() {
        return localFilial;
    }

    public void setLocalFilial(Local localFilial) {
        this.localFilial = localFilial;
    }

    public Date getDataRecebimento() {
        return dataRecebimento;
    }

    public void setDataRecebimento(Date dataRecebimento) {
        this.dataRecebimento = dataRecebimento;
    }

    public String getHoraRecebimento() {
        return horaRecebimento;
    }

    public void setHoraRecebimento(String horaRecebimento) {
        this.horaRecebimento = horaRecebimento;
    }

    public String getVeiculo() {
        return veiculo;
    }

    public void setVeiculo(String veiculo) {
        this.veiculo = veiculo;
    }

    public String getNumeroDocumentoRomaneio() {
        return numeroDocumentoRomaneio;
    }

    public void setNumeroDocumentoRomaneio(String numeroDocumentoRomaneio) {
        this.numeroDocumentoRomaneio = numeroDocumentoRomaneio;
    }

    public String getNomeTransportador() {
        return nomeTransportador;
    }

    public void setNomeTransportador(String nomeTransportador) {
        this.nomeTransportador = nomeTransportador;
    }

    public BigDecimal getQuantidadeBruta() {
        return quantidadeBruta;
    }

    public void setQuantidadeBruta(BigDecimal quantidadeBruta) {
        this.quantidadeBruta = quantidadeBruta;
    }

    public BigDecimal getPercentualImpureza() {
        return percentualImpureza;
    }

    public void setPercentualImpureza(BigDecimal percentualImpureza) {
        this.percentualImpureza = percentualImpureza;
    }

    public BigDecimal getPercentualUmidade() {
        return percentualUmidade;
    }

    public void setPercentualUmidade(BigDecimal percentualUmidade) {
        this.percentualUmidade = percentualUmidade;
    }

    public BigDecimal getPercentualQuebra() {
        return percentualQuebra;
    }

    public void setPercentualQuebra(BigDecimal percentualQuebra) {
        this.percentualQuebra = percentualQuebra;
    }

    public BigDecimal getPercentualOutros() {
        return percentualOutros;
    }

    public void setPercentualOutros(BigDecimal percentualOutros) {
        this.percentualOutros = percentualOutros;
    }

    public BigDecimal getValorPh() {
        return valorPh;
    }

    public void setValorPh(BigDecimal valorPh) {
        this.valorPh = valorPh;
    }

    public BigDecimal getQuantidadeLiquida() {
        return quantidadeLiquida;
    }

    public void setQuantidadeLiquida(BigDecimal quantidadeLiquida) {
        this.quantidadeLiquida = quantidadeLiquida;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
}

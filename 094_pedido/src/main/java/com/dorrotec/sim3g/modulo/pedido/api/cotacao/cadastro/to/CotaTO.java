/*
 * Carries one Cota entity across the quotation API, in the form returned by buscarCota. createFrom
 * copies the descriptive text, dates, registration time and flags as they are. It converts the
 * unit of measure to a ComboTO through ModelUtil and reduces the origin Cota to its id. The six
 * idnValida fields are copied the same way and are not read anywhere in this class, and the
 * remaining members are plain accessors with no validation.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;

public class CotaTO {

    /**
     * This is a primitive long, so it reads 0 on an instance not filled by createFrom.
     */
    private long idCota;
    private String descricao;
    private String numeroCota;
    private String sglTipoCota;
    /**
     * The registration date and time are held separately, the time as a String, and createFrom
     * copies each from its own entity getter.
     */
    private Date dataCadastro;
    private String horaCadastro;
    private Date dataInicioVigencia;
    private Date dataFimVigencia;
    /**
     * The byte flags default to 0 when never set.
     */
    private byte idnAtivo;
    private byte idnFinalizado;
    /**
     * Holds only the id of the origin quota, not the Cota itself, and stays null when there is
     * none.
     */
    private Long cotaOrigem;
    /**
     * Kept as a ComboTO, which createFrom fills from the entity's unit of measure.
     */
    private ComboTO unidadeMedida;
    private String sglOrigem;
    private String observacaoCota;

    /**
     * These six validation flags are copied one for one from the entity by createFrom.
     */
    private byte idnValidaProduto;
    private byte idnValidaUnidadeMedida;
    private byte idnValidaLocalFilial;
    private byte idnValidaSegmento;
    private byte idnValidaTabelaPreco;
    private byte idnValidaGrupoProduto;

    public long getIdCota() {
        return idCota;
    }

    public void setIdCota(long idCota) {
        this.idCota = idCota;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNumeroCota() {
        return numeroCota;
    }

    public void setNumeroCota(String numeroCota) {
        this.numeroCota = numeroCota;
    }

    public String getSglTipoCota() {
        return sglTipoCota;
    }

    public void setSglTipoCota(String sglTipoCota) {
        this.sglTipoCota = sglTipoCota;
    }

    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public String getHoraCadastro() {
        return horaCadastro;
    }

    public void setHoraCadastro(String horaCadastro) {
        this.horaCadastro = horaCadastro;
    }

    public Date getDataInicioVigencia() {
        return dataInicioVigencia;
    }

    public void setDataInicioVigencia(Date dataInicioVigencia) {
        this.dataInicioVigencia = dataInicioVigencia;
    }

    public Date getDataFimVigencia() {
        return dataFimVigencia;
    }

    public void setDataFimVigencia(Date dataFimVigencia) {
        this.dataFimVigencia = dataFimVigencia;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnFinalizado() {
        return idnFinalizado;
    }

    public void setIdnFinalizado(byte idnFinalizado) {
        this.idnFinalizado = idnFinalizado;
    }

    public Long getCotaOrigem() {
        return cotaOrigem;
    }

    public void setCotaOrigem(Long cotaOrigem) {
        this.cotaOrigem = cotaOrigem;
    }

    public ComboTO getUnidadeMedida() {
        return unidadeMedida;
    }

    public void setUnidadeMedida(ComboTO unidadeMedida) {
        this.unidadeMedida = unidadeMedida;
    }

    public byte getIdnValidaProduto() {
        return idnValidaProduto;
    }

    public void setIdnValidaProduto(byte idnValidaProduto) {
        this.idnValidaProduto = idnValidaProduto;
    }

    public byte getIdnValidaUnidadeMedida() {
        return idnValidaUnidadeMedida;
    }

    public void setIdnValidaUnidadeMedida(byte idnValidaUnidadeMedida) {
        this.idnValidaUnidadeMedida = idnValidaUnidadeMedida;
    }

    public byte getIdnValidaLocalFilial() {
        return idnValidaLocalFilial;
    }

    public void setIdnValidaLocalFilial(byte idnValidaLocalFilial) {
        this.idnValidaLocalFilial = idnValidaLocalFilial;
    }

    public byte getIdnValidaSegmento() {
        return idnValidaSegmento;
    }

    public void setIdnValidaSegmento(byte idnValidaSegmento) {
        this.idnValidaSegmento = idnValidaSegmento;
    }

    public byte getIdnValidaTabelaPreco() {
        return idnValidaTabelaPreco;
    }

    public void setIdnValidaTabelaPreco(byte idnValidaTabelaPreco) {
        this.idnValidaTabelaPreco = idnValidaTabelaPreco;
    }

    public byte getIdnValidaGrupoProduto() {
        return idnValidaGrupoProduto;
    }

    public void setIdnValidaGrupoProduto(byte idnValidaGrupoProduto) {
        this.idnValidaGrupoProduto = idnValidaGrupoProduto;
    }

    public String getSglOrigem() {
        return sglOrigem;
    }

    public void setSglOrigem(String sglOrigem) {
        this.sglOrigem = sglOrigem;
    }

    public String getObservacaoCota() {
        return observacaoCota;
    }

    public void setObservacaoCota(String observacaoCota) {
        this.observacaoCota = observacaoCota;
    }

    /**
     * Requires a non-null cota; each field is read from it once and stored in a new CotaTO.
     */
    public static CotaTO createFrom(Cota cota) {
        CotaTO to = new CotaTO();

        to.setIdCota(cota.getIdCota());
        to.setDescricao(cota.getDescricao());
        to.setNumeroCota(cota.getNumeroCota());
        to.setSglTipoCota(cota.getSglTipoCota());
        to.setDataCadastro(cota.getDataCadastro());
        to.setHoraCadastro(cota.getHoraCadastro());
        to.setDataInicioVigencia(cota.getDataInicioVigencia());
        to.setDataFimVigencia(cota.getDataFimVigencia());
        to.setIdnAtivo(cota.getIdnAtivo());
        to.setIdnFinalizado(cota.getIdnFinalizado());

        // The origin is optional, and the null check leaves cotaOrigem null instead of failing,
        // unlike ControleCotaTO.createFrom, which reads its Cota id without a check.
        Cota co = cota.getCotaOrigem();
        if (co != null) {
            to.setCotaOrigem(co.getIdCota());
        }

        // The unit of measure goes through the same ModelUtil conversion used for the ComboTO
        // fields of ControleCotaTO.
        to.setUnidadeMedida(ModelUtil.iDescricaoToComboTO(cota.getUnidadeMedida()));
        to.setIdnValidaProduto(cota.getIdnValidaProduto());
        to.setIdnValidaUnidadeMedida(cota.getIdnValidaUnidadeMedida());
        to.setIdnValidaLocalFilial(cota.getIdnValidaLocalFilial());
        to.setIdnValidaSegmento(cota.getIdnValidaSegmento());
        to.setIdnValidaTabelaPreco(cota.getIdnValidaTabelaPreco());
        to.setIdnValidaGrupoProduto(cota.getIdnValidaGrupoProduto());
        to.setSglOrigem(cota.getSglOrigem());
        to.setObservacaoCota(cota.getObservacaoCota());

        return to;
    }
}

/*
 * Records one image attached to an Atendimento: the full image bytes, a miniatura byte array,
 * optional BigDecimal coordinates, a legenda and several byte flags that mark the context in which
 * the image was taken. It is an Envers-audited bean whose getPK and setPK delegate to the
 * idAtendimentoImagem accessors. Byte arrays are kept and returned by reference, and no value is
 * validated.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class AtendimentoImagem implements IPrimaryKey {

    private static final long serialVersionUID = 1L;
    /**
     * Shared backing field for getPK and getIdAtendimentoImagem. It reads 0 until set.
     */
    private long idAtendimentoImagem;
    private Atendimento atendimento;
    /**
     * Despite its name, this holds an Imagem object reference, not a numeric id, and it is null
     * until set.
     */
    private Imagem idImagem;
    /**
     * The setters for imagem and miniatura keep the caller's array and the getters return that
     * same array. Changing the array's contents afterwards therefore changes what the entity
     * holds.
     */
    private byte[] imagem;
    private String codigoERP;
    private long wsVersao;
    private byte[] miniatura;
    /**
     * Latitude, longitude and altitude start as null and are stored without any range or precision
     * check. An image may carry none, some or all of them.
     */
    private BigDecimal latitude;
    private BigDecimal longitude;
    private BigDecimal altitude;
    private String legenda;
    /**
     * idnPrioridadeAcao, idnAcaoConcorrencia and idnFimAtendimento all start at 0. Nothing here
     * stops more than one of them being set on the same image.
     */
    private byte idnPrioridadeAcao = 0;
    private byte idnAcaoConcorrencia = 0;
    private byte idnFimAtendimento = 0;
    /**
     * IdnInicioAtendimento é indicado para exibição da imagm tanto 
     * no SIM3G quando no WEB na aba de imagens do atendimneto
     * valor 1 para imagens do motivo do inicio do atendimento 
     */
    private byte idnInicioAtendimento = 0;
    /**
     * Starts at 0 like the other flags and accepts any byte.
     */
    private byte idnTelaImg = 0;

    /**
     * Delegates to getIdAtendimentoImagem, so the generic key and the named id always match.
     */
    public long getPK() {
        return getIdAtendimentoImagem();
    }

    public void setPK(long pkValue) {
        setIdAtendimentoImagem(pkValue);
    }

    public long getIdAtendimentoImagem() {
        return idAtendimentoImagem;
    }

    public void setIdAtendimentoImagem(long idAtendimentoImagem) {
        this.idAtendimentoImagem = idAtendimentoImagem;
    }

    public Atendimento getAtendimento() {
        return atendimento;
    }

    public void setAtendimento(Atendimento atendimento) {
        this.atendimento = atendimento;
    }

    public Imagem getIdImagem() {
        return idImagem;
    }

    public void setIdImagem(Imagem idImagem) {
        this.idImagem = idImagem;
    }

    public byte[] getImagem() {
        return imagem;
    }

    public void setImagem(byte[] imagem) {
        this.imagem = imagem;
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

    /**
     * Because it is static, bean introspection does not treat it as an instance property. It only
     * returns the constant 1L.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public byte[] getMiniatura() {
        return miniatura;
    }

    public void setMiniatura(byte[] miniatura) {
        this.miniatura = miniatura;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public BigDecimal getAltitude() {
        return altitude;
    }

    public void setAltitude(BigDecimal altitude) {
        this.altitude = altitude;
    }

    public String getLegenda() {
        return legenda;
    }

    public void setLegenda(String legenda) {
        this.legenda = legenda;
    }

    public byte getIdnFimAtendimento() {
        return idnFimAtendimento;
    }

    public void setIdnFimAtendimento(byte idnFimAtendimento) {
        this.idnFimAtendimento = idnFimAtendimento;
    }

    public byte getIdnPrioridadeAcao() {
        return idnPrioridadeAcao;
    }

    public void setIdnPrioridadeAcao(byte idnPrioridadeAcao) {
        this.idnPrioridadeAcao = idnPrioridadeAcao;
    }

    public byte getIdnAcaoConcorrencia() {
        return idnAcaoConcorrencia;
    }

    public void setIdnAcaoConcorrencia(byte idnAcaoConcorrencia) {
        this.idnAcaoConcorrencia = idnAcaoConcorrencia;
    }

    public byte getIdnInicioAtendimento() {
        return idnInicioAtendimento;
    }

    public void setIdnInicioAtendimento(byte idnInicioAtendimento) {
        this.idnInicioAtendimento = idnInicioAtendimento;
    }

    public byte getIdnTelaImg() {
        return idnTelaImg;
    }

    public void setIdnTelaImg(byte idnTelaImg) {
        this.idnTelaImg = idnTelaImg;
    }

}

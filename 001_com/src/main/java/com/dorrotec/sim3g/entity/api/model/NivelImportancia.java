/*
 * Holds one audited record with a descricao, an idnAtivo flag, a sglCorSemaforo string, a
 * codigoERP and a wsVersao, keyed by idNivelImportancia and exposed through IPrimaryKey,
 * IDescricao and IIdnAtivo. getPK and setPK delegate to the idNivelImportancia accessors, so the
 * key has one backing field. @Audited lets Hibernate Envers keep a revision of each persisted
 * change.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class NivelImportancia implements IPrimaryKey, IDescricao, IIdnAtivo {

    private static final long serialVersionUID = 1L;

    private String codigoERP;

    private String descricao;

    private long idNivelImportancia;

    /**
     * Has no initializer, so a new instance starts at 0 rather than the 1 that MotivoCorteProduto
     * uses.
     */
    private byte idnAtivo;

    /**
     * A free-form String stored as passed. No set of allowed values is enforced here, and it is
     * null until set.
     */
    private String sglCorSemaforo;
    
    private long wsVersao;

    //inicio getter/setters

    /**
     * @return idNivelImportancia
     */
    public long getIdNivelImportancia() {
        return this.idNivelImportancia;
    }

    /**
     * @param idNivelImportancia
     */
    public void setIdNivelImportancia(final long idNivelImportancia) {
        this.idNivelImportancia = idNivelImportancia;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDescricao() {
        return this.descricao;
    }

    /**
     * @param descricao
     */
    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }

    /**
     * @return idnAtivo
     */
    public byte getIdnAtivo() {
        return this.idnAtivo;
    }

    /**
     * @param idnAtivo
     */
    public void setIdnAtivo(final byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    /**
     * @return sglCorSemaforo
     */
    public String getSglCorSemaforo() {
        return this.sglCorSemaforo;
    }

    /**
     * @param sglCorSemaforo
     */
    public void setSglCorSemaforo(final String sglCorSemaforo) {
        this.sglCorSemaforo = sglCorSemaforo;
    }

    /**
     * @return codigoERP
     */
    public String getCodigoERP() {
        return this.codigoERP;
    }

    /**
     * @param codigoERP
     */
    public void setCodigoERP(final String codigoERP) {
        this.codigoERP = codigoERP;
    }

    /**
     * @return wsVersao
     */
    public long getWsVersao() {
        return this.wsVersao;
    }

    /**
     * @param wsVersao
     */
    public void setWsVersao(final long wsVersao) {
        this.wsVersao = wsVersao;
    }

    @Override
    public long getPK() {
        return this.getIdNivelImportancia();
    }

    /**
     * Goes through setIdNivelImportancia, so any change to that setter also changes how the key is
     * assigned.
     */
    @Override
    public void setPK(final long pkValue) {
        this.setIdNivelImportancia(pkValue);
    }

}

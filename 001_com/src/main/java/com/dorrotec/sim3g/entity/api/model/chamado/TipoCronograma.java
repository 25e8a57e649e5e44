/*
 * Holds one schedule-type record as plain fields: a numeric key, description, sgl code, sort
 * position, active flag, codigoERP and wsVersao, each read and written through its own accessor
 * with no checks or conversions. Hibernate Envers keeps revision history for it because of
 * @Audited. getPK and setPK give the IPrimaryKey view of the key and go through the id accessors,
 * so both views always read and write the same idTipoCronograma field.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoCronograma implements IPrimaryKey, IDescricao, IIdnAtivo, IOrdem {

    /**
     * Fixed serialization version; changing it breaks reading of previously serialized instances.
     */
    private static final long serialVersionUID = 1L;

    private long idTipoCronograma;
    private String descricao;
    private String sglTipoCronograma;
    private long ordem;
    /**
     * New instances start active (1); the flag is a byte, so any other value is stored unchecked.
     */
    private byte idnAtivo = 1;
    private String codigoERP;
    private long wsVersao;

    public TipoCronograma() {
    }

    public long getIdTipoCronograma() {
        return idTipoCronograma;
    }

    public void setIdTipoCronograma(long idTipoCronograma) {
        this.idTipoCronograma = idTipoCronograma;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getSglTipoCronograma() {
        return sglTipoCronograma;
    }

    public void setSglTipoCronograma(String sglTipoCronograma) {
        this.sglTipoCronograma = sglTipoCronograma;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public String getCodigoERP() {
        return this.codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    @Override
    public long getPK() {
        // Delegates to getIdTipoCronograma, so code that only knows IPrimaryKey sees the same key
        // as code using the typed getter.
        return this.getIdTipoCronograma();
    }

    @Override
    public void setPK(long pkValue) {
        this.setIdTipoCronograma(pkValue);
    }

}

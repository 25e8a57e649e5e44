/*
 * Holds one chart-type record as an Envers-audited bean: id, sigla, description, active flag,
 * ordem, codigoERP and wsVersao, each with a direct getter and setter. getPK and setPK go through
 * the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoGrafico implements IPrimaryKey, IIdnAtivo, IDescricao, IOrdem {

    private static final long serialVersionUID = 1L;

    private long idTipoGrafico;
    private String codigoERP; 
    private String sglTipoGrafico;
    private String descricao;
    /**
     * Starts at 1, so a new instance counts as active until setIdnAtivo((byte) 0) is called; the
     * setter accepts any byte, including values other than 0 and 1.
     */
    private byte idnAtivo = 0x1;
    /**
     * Starts at 0; nothing here keeps ordem unique across records, so two charts can share a
     * position.
     */
    private long ordem;
    private long wsVersao;

    public long getPK() {
        return this.getIdTipoGrafico();
    }

    /**
     * The parameter is named value, but the call has the same effect as setIdTipoGrafico.
     */
    public void setPK(long value) {
        this.setIdTipoGrafico(value);
    }

    public long getIdTipoGrafico() {
        return idTipoGrafico;
    }

    public void setIdTipoGrafico(long idTipoGrafico) {
        this.idTipoGrafico = idTipoGrafico;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getSglTipoGrafico() {
        return sglTipoGrafico;
    }

    public void setSglTipoGrafico(String sglTipoGrafico) {
        this.sglTipoGrafico = sglTipoGrafico;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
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

/*
 * Holds one justification type for ponto as an Envers-audited bean with id, description, active
 * flag, codigoERP, wsVersao and an idnExportadoErp flag, each read and written directly. getPK and
 * setPK go through the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoJustificativaPonto implements IPrimaryKey, IDescricao, IIdnAtivo {

    private static final long serialVersionUID = 1L;


    private long idTipoJustificativaPonto;
    private String descricao;
    /**
     * With the initializers, a new instance starts with idnAtivo 1 and idnExportadoErp 0.
     */
    private byte idnAtivo = 0x1;
    private String codigoERP;

    private long wsVersao;
    /**
     * Only setIdnExportadoErp changes this flag, since no other method of the class touches it, so
     * it stays 0 until a caller sets it.
     */
    private byte idnExportadoErp = 0x0;
    

    public long getPK() {
        return this.getIdTipoJustificativaPonto();
    }

    public void setPK(long pkValue) {
        this.setIdTipoJustificativaPonto(pkValue);
    }

    public long getIdTipoJustificativaPonto() {
        return idTipoJustificativaPonto;
    }

    public void setIdTipoJustificativaPonto(long idTipoJustificativaPonto) {
        this.idTipoJustificativaPonto = idTipoJustificativaPonto;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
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

    public byte getIdnExportadoErp() {
        return idnExportadoErp;
    }

    /**
     * Accepts any byte, so values other than 0 and 1 are stored as given.
     */
    public void setIdnExportadoErp(byte idnExportadoErp) {
        this.idnExportadoErp = idnExportadoErp;
    }
    
}

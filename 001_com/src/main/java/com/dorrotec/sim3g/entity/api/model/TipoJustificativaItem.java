/*
 * Holds one justification-item type as an Envers-audited bean with id, description, active flag,
 * codigoERP and wsVersao, each read and written directly.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoJustificativaItem implements IPrimaryKey, IDescricao, IIdnAtivo {

    private static final long serialVersionUID = 1L;


    private long idTipoJustificativaItem;
    private String descricao;
    /**
     * Starts at 1, so a new item counts as active until setIdnAtivo changes it.
     */
    private byte idnAtivo = 0x1;
    
    private String codigoERP;
    private long wsVersao;
    
    /**
     * Reads the field directly, so getPK and getIdTipoJustificativaItem return the same value.
     */
    public long getPK() {
        return this.idTipoJustificativaItem;
    }

    /**
     * Writes idTipoJustificativaItem directly, so setPK(5) and setIdTipoJustificativaItem(5) leave
     * the same state.
     */
    public void setPK(long idTipoJustificativaItem) {
        this.idTipoJustificativaItem = idTipoJustificativaItem;
    }

    public long getIdTipoJustificativaItem() {
        return idTipoJustificativaItem;
    }

    public void setIdTipoJustificativaItem(long idTipoJustificativaItem) {
        this.idTipoJustificativaItem = idTipoJustificativaItem;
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
        return this.wsVersao;
    }
    
    /**
     * The parameter is named value; it is stored unchanged, with no check against the current
     * wsVersao.
     */
    public void setWsVersao(long value) {
        this.wsVersao = value;
    }
}

/*
 * Holds one origin-type record: key, description, active flag, default flag, codigoERP and
 * wsVersao, all set and read through plain accessors. Envers audits the record. Besides
 * IPrimaryKey's getPK/setPK, which share idTipoOrigem through the id accessors, it implements
 * IRetornaIPrimaryKey by returning itself.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class TipoOrigem implements IPrimaryKey, IDescricao, IIdnAtivo, IIdnPadrao, IRetornaIPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idTipoOrigem;

    private String descricao;

    /**
     * Starts at 1, so new instances are active unless changed.
     */
    private byte idnAtivo = 1;

    /**
     * Starts at 0, so a new instance is not flagged as the default until setIdnPadrao sets it.
     */
    private byte idnPadrao = 0;

    private String codigoERP;

    private long wsVersao;

    public TipoOrigem() {
        super();
    }

    public long getIdTipoOrigem() {
        return idTipoOrigem;
    }

    public void setIdTipoOrigem(long idTipoOrigem) {
        this.idTipoOrigem = idTipoOrigem;
    }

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

    public byte getIdnPadrao() {
        return idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }

    public long getPK() {
        // Goes through getIdTipoOrigem, so both key views share one field.
        return this.getIdTipoOrigem();
    }

    public void setPK(long pkValue) {
        this.setIdTipoOrigem(pkValue);
    }

    /**
     * Ignores its argument entirely and returns this instance, so the result never depends on what
     * is passed, including null.
     */
    public IPrimaryKey getIPrimaryKey(Object object) {
        return this;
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

    public void setWsVersao(long versao) {
        this.wsVersao = versao;
    }

}

/*
 * Audited link of one Linha to one branch Local, with an ERP code, a wsVersao value and a long id
 * that getPK and setPK read and write through the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class LinhaFilial implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idLinhaFilial;
    /**
     * Nothing here stops two records from pairing the same line and branch.
     */
    private Local localFilial;
    private Linha linha;
    private String codigoERP;
    private long wsVersao;

    /**
     * Returns the stored reference, and a null line is allowed.
     */
    public Linha getLinha() {
        return linha;
    }

    public void setLinha(Linha linha) {
        this.linha = linha;
    }

    public Local getLocalFilial() {
        return localFilial;
    }

    public void setLocalFilial(Local localFilial) {
        this.localFilial = localFilial;
    }

    public long getIdLinhaFilial() {
        return idLinhaFilial;
    }

    public void setIdLinhaFilial(long idLinhaFilial) {
        this.idLinhaFilial = idLinhaFilial;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getPK() {
        return getIdLinhaFilial();
    }

    public void setPK(long pkValue) {
        setIdLinhaFilial(pkValue);

    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
}

/*
 * Holds one link between a Parceiro and a CadastroResultado, plus a codigoERP string and a
 * wsVersao counter, as a plain bean whose state is only read and written through its getters and
 * setters. The generic primary-key methods delegate to the named id accessors, so both views
 * always read and write the same idParceiroCadastroResultado field. @Audited asks Hibernate Envers
 * to keep a revision history of the persisted state.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.IContemCadastroResultado;

import org.hibernate.envers.Audited;

@Audited
public class ParceiroCadastroResultado implements IPrimaryKey, IContemCadastroResultado {
    /**
     * Only consulted by Java serialization; changing it makes instances serialized under the old
     * value unreadable.
     */
    private static final long serialVersionUID = 1L;

    private long idParceiroCadastroResultado;
    private CadastroResultado cadastroResultado;
    private Parceiro parceiro;
    private String codigoERP;
    private long wsVersao;

    public long getIdParceiroCadastroResultado() {
        return idParceiroCadastroResultado;
    }

    public void setIdParceiroCadastroResultado(long idParceiroCadastroResultado) {
        this.idParceiroCadastroResultado = idParceiroCadastroResultado;
    }

    public CadastroResultado getCadastroResultado() {
        return cadastroResultado;
    }

    public void setCadastroResultado(CadastroResultado cadastroResultado) {
        this.cadastroResultado = cadastroResultado;
    }

    public Parceiro getParceiro() {
        return parceiro;
    }

    public void setParceiro(Parceiro parceiro) {
        this.parceiro = parceiro;
    }

    @Override
    public long getPK() {
        return this.getIdParceiroCadastroResultado();
    }

    @Override
    public void setPK(long pkValue) {
        this.setIdParceiroCadastroResultado(pkValue);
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

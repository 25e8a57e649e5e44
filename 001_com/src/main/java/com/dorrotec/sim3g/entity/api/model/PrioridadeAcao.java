/*
 * Audited bean for a priority entry with a description, an active flag, an ordem position, an ERP
 * code and wsVersao. It implements IPrimaryKey, IDescricao and IIdnAtivo. Unlike the other beans
 * here, getPK and setPK read and write idPrioridadeAcao directly, which has the same effect as its
 * named accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Super Interface que determina se tem mais ou menos prioridade uma ação ou um pedido
 * A regra principal fica para o Produto que depois reage com a ordenação deste Pai
 */
@Audited
public class PrioridadeAcao implements IPrimaryKey, IDescricao, IIdnAtivo {

    private static final long serialVersionUID = 1L;

    private long idPrioridadeAcao;

    private String descricao;

    /**
     * New instances start with idnAtivo 1 and ordem 0, where a byte field would otherwise default
     * to 0. The setters store any value without checks.
     */
    private byte idnAtivo = 1;

    private long ordem = 0;

    private String codigoERP;

    private long wsVersao;


    public byte getIdnAtivo() {
		return idnAtivo;
	}

    @Override
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao( String descricao ) {
		this.descricao = descricao;
	}

	public void setIdnAtivo( byte idnAtivo ) {
		this.idnAtivo = idnAtivo;
	}

    @Override
	public long getPK() {
        return idPrioridadeAcao;
    }

    @Override
	public void setPK( long pkValue ) {
        this.idPrioridadeAcao = pkValue;
    }

    public long getIdPrioridadeAcao() {
        return idPrioridadeAcao;
    }

    public void setIdPrioridadeAcao( long idPrioridadeAcao ) {
        this.idPrioridadeAcao = idPrioridadeAcao;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP( String codigoERP ) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao( long wsVersao ) {
        this.wsVersao = wsVersao;
    }

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem( long ordem ) {
		this.ordem = ordem;
	}

}

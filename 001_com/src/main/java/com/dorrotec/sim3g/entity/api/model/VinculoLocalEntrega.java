package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Pairs two Local records; nothing here stops local and localEntrega from being the same Local, or
 * either from being null.
 */
@Audited
public class VinculoLocalEntrega implements IPrimaryKey
{

	private static final long serialVersionUID = 1L;
	private long idVinculoLocalEntrega;
	private Local local;
	private Local localEntrega;
	/**
	 * Spelled codigoERP as in ViagemPercurso, not codigoErp as in the link classes, and the
	 * accessor names carry that spelling.
	 */
	private String codigoERP;
    private long wsVersao;

    public VinculoLocalEntrega()
    {
	super();
    }
    
	/**
	 * @return idVinculoLocalEntrega
	 */
	public long getIdVinculoLocalEntrega() {
		return idVinculoLocalEntrega;
	}

	/**
	 * @param idVinculoLocalEntrega
	 */
	public void setIdVinculoLocalEntrega(long idVinculoLocalEntrega) {
		this.idVinculoLocalEntrega = idVinculoLocalEntrega;
	}
	/**
	 * @return localEntrega
	 */
	public Local getLocalEntrega() {
		return localEntrega;
	}

	/**
	 * @param localEntrega
	 */
	public void setLocalEntrega(Local localEntrega) {
		this.localEntrega = localEntrega;
	}
	
	/**
	 * @return local
	 */
	public Local getLocal() {
		return local;
	}

	/**
	 * @param local
	 */
	public void setLocal(Local local) {
		this.local = local;
	}	

	/**
	 * @return codigoERP
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * @param codigoERP
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}	

	/**
	 * Returns the primary key for the record
	 * @return pk
	 */
	public long getPK() {
		return idVinculoLocalEntrega;
	}

	/**
	 * Sets the primary key for the record
	 * @param pk
	 */
	public void setPK(long pk) {
		// Writes the id field directly, so this and setIdVinculoLocalEntrega set the same key.
		idVinculoLocalEntrega = pk;
	}

    /**
     * Returns wsVersao from the record
     * @return wsVersao
     */       
    public long getWsVersao() {
        return wsVersao;                         
    }

    /**
     * Sets the wsVersao for the record
     * @param wsVersao
     */       
    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }	
}

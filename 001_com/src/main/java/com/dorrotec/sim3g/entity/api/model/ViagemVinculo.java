/*
 * Mutable link record joining a Viagem with a Parceiro, a ContatoPessoa and a Local, plus
 * idnExportadoErp, codigoErp and wsVersao, with revision history kept by Hibernate Envers through
 * @Audited. Each of the three associations is stored independently and may be null; nothing
 * requires one to be present. Unlike its sibling records, getPK and setPK read and write
 * idViagemVinculo directly instead of calling its accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ViagemVinculo
    implements IPrimaryKey
{
	
	private static final long serialVersionUID = 1L;
	private long idViagemVinculo;
	private Viagem viagem;
	private Parceiro parceiro;
	private ContatoPessoa contatoPessoa;
	private Local local;
	/**
	 * Starts at 0 for each new instance; any byte is accepted later.
	 */
	private byte  idnExportadoErp       =   0x00;
    private String codigoErp;
    private long wsVersao;

    public ViagemVinculo()
    {
        // Explicit call to the Object constructor; it adds no behaviour beyond the default.
        super();
    }

	/**
	 * @return idViagemVinculo
	 */
	public long getIdViagemVinculo() {
		return idViagemVinculo;
	}

	/**
	 * @param idViagemVinculo
	 */
	public void setIdViagemVinculo (long idViagemVinculo) {
		this.idViagemVinculo = idViagemVinculo;
	}

	/**
	 * @return viagem
	 */
	public Viagem getViagem() {
		return viagem;
	}

	/**
	 * @param viagem
	 */
	public void setViagem(Viagem viagem) {
		this.viagem = viagem;
	}

	/**
	 * @return parceiro
	 */
	public Parceiro getParceiro() {
		return parceiro;
	}

	/**
	 * @param parceiro
	 */
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	/**
	 * @return contatoPessoa
	 */
	public ContatoPessoa getContatoPessoa() {
		return contatoPessoa;
	}
	
	/**
	 * @param contatoPessoa
	 */
	public void setContatoPessoa(ContatoPessoa contatoPessoa) {
		this.contatoPessoa = contatoPessoa;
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
	
    public byte getIdnExportadoErp() {
        return idnExportadoErp;
    }

    public void setIdnExportadoErp(byte idnExportadoErp) {
        this.idnExportadoErp = idnExportadoErp;
    }
      
    public String getCodigoErp() {
        return codigoErp;
    }

    public void setCodigoErp(String codigoErp) {
        this.codigoErp = codigoErp;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
    	
    /**
     * Returns the field itself, the same value getIdViagemVinculo gives; the result is 0 before
     * any id is set.
     */
    public long getPK() {
        return idViagemVinculo;
    }

    /**
     * Writes the field directly and bypasses setIdViagemVinculo, so any logic later added to that
     * setter must also be added here.
     */
    public void setPK(long pkValue) {
        idViagemVinculo = pkValue;
    }

}

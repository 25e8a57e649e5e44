/*
 * Audited entity for one phone number of a ContatoPessoa, holding the number, its operator, a
 * TipoTelefone, a byte default flag, a note, an ERP code and a wsVersao number. setPK/getPK
 * delegate to the idContatoPessoaTelefone accessors, so generic key handling and named access
 * share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ContatoPessoaTelefone implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idContatoPessoaTelefone;
	/**
	 * Back-reference to the owning person, whose getContatoPessoaTelefoneList is excluded from
	 * Envers auditing.
	 */
	private ContatoPessoa contatoPessoa;
    /**
     * telefone and operadora are free-text Strings stored as given, with no format or length
     * check.
     */
    private String telefone;
    private String operadora;
    /**
     * Starts at 0. Nothing here limits how many phones of one person have the flag set.
     */
    private byte idnPadrao;
    private String observacao;
    private TipoTelefone tipoTelefone;
    
    private String codigoERP;
	private long wsVersao;
    
    public long getIdContatoPessoaTelefone() {
        return this.idContatoPessoaTelefone;
    }

    public void setIdContatoPessoaTelefone(long idContatoPessoaTelefone) {
        this.idContatoPessoaTelefone = idContatoPessoaTelefone;
    }

    public String getTelefone() {
        return this.telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public byte getIdnPadrao() {
        return this.idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }

    public String getOperadora() {
        return operadora;
    }

    public void setOperadora(String operadora) {
        this.operadora = operadora;
    }

    public ContatoPessoa getContatoPessoa() {
        return this.contatoPessoa;
    }

    public void setContatoPessoa(ContatoPessoa contatoPessoa) {
        this.contatoPessoa = contatoPessoa;
    }

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao(long wsVersao)
	{
		this.wsVersao = wsVersao;
	}

	@Override
	public void setPK(long value)
	{
		// Writes through the named setter, so assigning the key and assigning
		// idContatoPessoaTelefone are the same operation.
		setIdContatoPessoaTelefone(value);
	}

	@Override
	public long getPK()
	{
		return getIdContatoPessoaTelefone();
	}

    /**
     * Plain reference to the phone type. It may be null, and its accessors sit after the key
     * methods but behave like the others.
     */
    public TipoTelefone getTipoTelefone() {
        return tipoTelefone;
    }

    public void setTipoTelefone(TipoTelefone tipoTelefone) {
        this.tipoTelefone = tipoTelefone;
    }
}

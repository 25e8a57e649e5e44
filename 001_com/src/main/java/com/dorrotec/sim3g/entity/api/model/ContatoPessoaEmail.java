/*
 * Audited entity for one e-mail address of a ContatoPessoa, with a byte idnPadrao flag, a
 * free-text note, an ERP code and a wsVersao number. getPK/setPK at the end of the class delegate
 * to the idContatoPessoaEmail accessors, so both share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ContatoPessoaEmail implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idContatoPessoaEmail;
	/**
	 * Back-reference to the owning person. ContatoPessoa exposes these rows through
	 * getContatoPessoaEmailList, which Envers does not audit.
	 */
	private ContatoPessoa contatoPessoa;
    /**
     * The address is stored as given, with no format check or trimming.
     */
    private String email;
    /**
     * Starts at 0. Nothing in this class stops several e-mails of the same person from having the
     * flag set.
     */
    private byte idnPadrao;
    private String observacao;
    
    private String codigoERP;
	private long wsVersao;
    
    public long getIdContatoPessoaEmail() {
        return this.idContatoPessoaEmail;
    }

    public void setIdContatoPessoaEmail(long idContatoPessoaEmail) {
        this.idContatoPessoaEmail = idContatoPessoaEmail;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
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

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	@Override
	public long getPK() {
		// Delegates to the named getter, so the key always equals idContatoPessoaEmail.
		return getIdContatoPessoaEmail();
	}

	@Override
	public void setPK(long value) {
		setIdContatoPessoaEmail(value);
		
	}
}

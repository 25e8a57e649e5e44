/*
 * Audited entity that holds one image, as raw bytes, for a ContatoPessoa, along with an ERP code
 * and a wsVersao number. getPK/setPK delegate to the idContatoPessoaImagem accessors, so both
 * routes use one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ContatoPessoaImagem implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idContatoPessoaImagem;
	private ContatoPessoa contatoPessoa;
    private byte[] imagem;
    
    private String codigoERP;
	private long wsVersao;
    
    public long getIdContatoPessoaImagem() {
        return this.idContatoPessoaImagem;
    }

    public void setIdContatoPessoaImagem(long idContatoPessoaImagem) {
        this.idContatoPessoaImagem = idContatoPessoaImagem;
    }

    public long getPK() {
        // Delegates to the named getter, so the key and idContatoPessoaImagem stay identical.
        return getIdContatoPessoaImagem();
    }

    public void setPK(long pkValue) {
        setIdContatoPessoaImagem(pkValue);
    }

    public ContatoPessoa getContatoPessoa() {
        return this.contatoPessoa;
    }

    public void setContatoPessoa(ContatoPessoa contatoPessoa) {
        this.contatoPessoa = contatoPessoa;
    }

    public byte[] getImagem() {
        // Unlike ConjuntoImagemFile.getImagem there is no fallback lookup here: a null field
        // returns null. A set array is returned by reference, without a copy.
        return imagem;
    }

    public void setImagem(byte[] img) {
    	this.imagem = img;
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
}

/*
 * Flat search result for a partner: an id, names, registration data, documents and an active flag,
 * all filled in through setters. Most accessors are final, so subclasses cannot change the
 * getters' null handling. The fields have package access, so code in the same package can read
 * them directly and bypass that handling.
 */
package com.dorrotec.util.api.to;

public class ParceiroBuscaTO
{
    /**
     * Boxed, so an unset id reads back as null rather than 0.
     */
    Long idParceiro;

    String nomeParceiro;
    
    String nomeParceiroFantasia;
    
    String descricao;

    /**
     * Kept as text, so no date parsing or formatting happens here.
     */
    String dataCadastro;

    String numeroMatricula;

    String observacaoSituacaoCadastro;

    String cnpj;

    String cpf;

    String documentoIdentificacao;

    /**
     * Plain byte flag with no conversion; it reads 0 when never set.
     */
    byte idnAtivo;

    String localCnpj;

	public final Long getIdParceiro()
    {
        return idParceiro;
    }

    public final void setIdParceiro(Long idParceiro)
    {
        this.idParceiro = idParceiro;
    }

    public final String getNomeParceiro()
    {
        // Returns "" for null, so the value can be displayed or concatenated directly; the field
        // itself still holds null.
        return nomeParceiro != null ? nomeParceiro : "";
    }

    public final void setNomeParceiro(String nomeParceiro)
    {
        this.nomeParceiro = nomeParceiro;
    }

    public final String getNomeParceiroFantasia()
    {
        return nomeParceiroFantasia != null ? nomeParceiroFantasia : "";
    }

    public final void setNomeParceiroFantasia(String nomeParceiroFantasia)
    {
        this.nomeParceiroFantasia = nomeParceiroFantasia;
    }

    /**
     * No null fallback here, unlike the final String getters around it, so an unset description
     * comes back as null.
     */
    public String getDescricao()
	{
		return descricao;
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	public final String getDataCadastro()
    {
        return dataCadastro != null ? dataCadastro : "";
    }

    public final void setDataCadastro(String dataCadastro)
    {
        this.dataCadastro = dataCadastro;
    }

    public final String getNumeroMatricula()
    {
        return numeroMatricula != null ? numeroMatricula : "";
    }

    public final void setNumeroMatricula(String numeroMatricula)
    {
        this.numeroMatricula = numeroMatricula;
    }

    public final String getObservacaoSituacaoCadastro()
    {
        return observacaoSituacaoCadastro != null ? observacaoSituacaoCadastro : "";
    }

    public final void setObservacaoSituacaoCadastro(String observacaoSituacaoCadastro)
    {
        this.observacaoSituacaoCadastro = observacaoSituacaoCadastro;
    }

    public final String getCnpj()
    {
        // cnpj and cpf are both kept; whichever was never set reads as "", not null, so callers
        // test for an empty string to find the missing document.
        return cnpj != null ? cnpj : "";
    }

    public final void setCnpj(String cnpj)
    {
        this.cnpj = cnpj;
    }

    public final String getCpf()
    {
        return cpf != null ? cpf : "";
    }

    public final void setCpf(String cpf)
    {
        this.cpf = cpf;
    }

    public byte getIdnAtivo()
    {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo)
    {
        this.idnAtivo = idnAtivo;
    }

    /**
     * Returns null when unset, as getLocalCnpj does, unlike the final String getters.
     */
    public String getDocumentoIdentificacao()
    {
        return documentoIdentificacao;
    }

    public void setDocumentoIdentificacao(String documentoIdentificacao)
    {
        this.documentoIdentificacao = documentoIdentificacao;
    }

    public String getLocalCnpj()
    {
        return localCnpj;
    }

    public void setLocalCnpj(String localCnpj)
    {
        this.localCnpj = localCnpj;
    }
    
}

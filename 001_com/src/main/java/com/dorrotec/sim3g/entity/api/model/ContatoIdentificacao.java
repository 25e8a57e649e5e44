/*
 * Audited entity that ties one identity document number to its TipoIdentificacao and its owning
 * ContatoPessoa, with an issue date and an expiry date. getPK/setPK at the end of the class
 * delegate to the idContatoIdentificacao accessors, so both routes read and write one field. No
 * rule is enforced between the two dates: either one may be null, and dataVencimento may fall
 * before dataExpedicao.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class ContatoIdentificacao implements IPrimaryKey
{

    private static final long serialVersionUID = 1L;

    private long idContatoIdentificacao;
    private TipoIdentificacao tipoIdentificacao;
    private ContatoPessoa contatoPessoa;
    /**
     * Stored as free text, with no format check against tipoIdentificacao.
     */
    private String documentoIdentificacao;
    /**
     * Both dates are mutable java.util.Date objects, and their getters and setters hand over the
     * same reference. Mutating a returned Date therefore changes this entity's state without any
     * call to a setter.
     */
    private Date dataExpedicao;
    private Date dataVencimento;
    private String codigoERP;
    private long wsVersao;

    public long getIdContatoIdentificacao()
    {
        return this.idContatoIdentificacao;
    }

    public void setIdContatoIdentificacao(long idContatoIdentificacao)
    {
        this.idContatoIdentificacao = idContatoIdentificacao;
    }

    public TipoIdentificacao getTipoIdentificacao()
    {
        return this.tipoIdentificacao;
    }

    public void setTipoIdentificacao(TipoIdentificacao tipoIdentificacao)
    {
        this.tipoIdentificacao = tipoIdentificacao;
    }

    public ContatoPessoa getContatoPessoa()
    {
        return this.contatoPessoa;
    }

    public void setContatoPessoa(ContatoPessoa contatoPessoa)
    {
        this.contatoPessoa = contatoPessoa;
    }

    public String getDocumentoIdentificacao()
    {
        return this.documentoIdentificacao;
    }

    public void setDocumentoIdentificacao(String documentoIdentificacao)
    {
        this.documentoIdentificacao = documentoIdentificacao;
    }

    public Date getDataExpedicao()
    {
        return this.dataExpedicao;
    }

    public void setDataExpedicao(Date dataExpedicao)
    {
        this.dataExpedicao = dataExpedicao;
    }

    public Date getDataVencimento()
    {
        return this.dataVencimento;
    }

    public void setDataVencimento(Date dataVencimento)
    {
        this.dataVencimento = dataVencimento;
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
    public long getPK()
    {
        // Delegates to the named getter, so the key and idContatoIdentificacao can never differ.
        return getIdContatoIdentificacao();
    }

    @Override
    public void setPK(long value)
    {
        // Writes through setIdContatoIdentificacao, the same field the named setter uses.
        setIdContatoIdentificacao(value);

    }

}

package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/** 
 * E-mail account configuration.
 */
@Audited
public class ContaEmail implements IPrimaryKey, IIdnAtivo
{

	/**
	 * Explicit value, unlike the 1L used by the sibling entities. Changing it makes previously
	 * serialized instances fail to deserialize.
	 */
	private static final long	serialVersionUID	= 5072107012448355399L;
	private long				idContaEmail;
	/**
	 * Nothing here stops two accounts from both having idnPadrao set. Any single-default rule has
	 * to be enforced by the caller.
	 */
	private byte				idnPadrao;
	private String				nome;
	private String				email;
	private String				senha;
	private byte                idnAutenticacao;
	private String				endereco;
	private byte                idnStartTsl;
	/**
	 * No initializer, so a new account starts with idnAtivo 0. Consulta and ContatoPessoa start at
	 * 1 instead.
	 */
	private byte                idnAtivo;
	private String              sglTipoConexaoSegura;
	/**
	 * Held as text, not a number. Nothing here checks that it parses or falls in the 0-65535 port
	 * range.
	 */
	private String              porta;
	/**
	 * The explicit 0 matches the Java default for byte, so removing it changes nothing.
	 */
	private byte				idnVerificado = 0;
	private String codigoERP;
	private long wsVersao;

    /**
     * PK of the table
     */
    @Override
    public long getPK()
    {
      // Delegates to the id accessors, so the PK and idContatoEmail always hold the same value.
      return getIdContaEmail();
    }

    /**
     * PK of the table
     */
    @Override
    public void setPK(final long pkValue)
    {
      setIdContaEmail(pkValue);
    }

	/**
	 * @return Returns the idContaEmail.
	 */
	public long getIdContaEmail()
	{
		return this.idContaEmail;
	}

	/**
	 * @param idContaEmail
	 *            The idContaEmail to set.
	 */
	public void setIdContaEmail(final long idContaEmail)
	{
		this.idContaEmail = idContaEmail;
	}

	/**
	 * @return the nome
	 */
	public String getNome()
	{
		return this.nome;
	}

	/**
	 * @param nome
	 *            the nome to set
	 */
	public void setNome(final String nome)
	{
		this.nome = nome;
	}

	/**
	 * @return the email
	 */
	public String getEmail()
	{
		return this.email;
	}

	/**
	 * @param email
	 *            the email to set
	 */
	public void setEmail(final String email)
	{
		this.email = email;
	}

	/**
	 * @return the senha
	 */
	public String getSenha()
	{
		return this.senha;
	}

	/**
	 * @param senha
	 *            the senha to set
	 */
	public void setSenha(final String senha)
	{
		this.senha = senha;
	}

    /**
     * @return the endereco
     */
    public String getEndereco()
    {
        return this.endereco;
    }

    /**
     * @param endereco
     *            the endereco to set
     */
    public void setEndereco(final String endereco)
    {
        this.endereco = endereco;
    }

    /**
     * @return Returns the porta.
     */
    public String getPorta()
    {
        return this.porta;
    }

    /**
     * @param porta
     *            The porta to set.
     */
    public void setPorta(final String porta)
    {
        this.porta = porta;
    }

    /**
     * Identifica se a conta necessita de autenticacao
     * @return Returns the idnAutenticacao.
     */
    public byte getIdnAutenticacao()
    {
        return this.idnAutenticacao;
    }

    /**
     * Identifica se a conta necessita de autenticacao
     * @param idnAutenticacao The idnAutenticacao to set.
     */
    public void setIdnAutenticacao(final byte idnAutenticacao)
    {
        this.idnAutenticacao = idnAutenticacao;
    }

    /**
     * Tipo de conexao do servidor que utilizara protocolo criptografado
     * @return Returns the sglTipoConexaoSegura.
     */
    public String getSglTipoConexaoSegura()
    {
        return this.sglTipoConexaoSegura;
    }

    /**
     * Tipo de conexao do servidor que utilizara protocolo criptografado
     * @param sglTipoConexaoSegura The sglTipoConexaoSegura to set.
     */
    public void setSglTipoConexaoSegura(final String sglTipoConexaoSegura)
    {
        this.sglTipoConexaoSegura = sglTipoConexaoSegura;
    }

    /**
     * Identifica se o SMTP utiliza STARTTSL
     * @return Returns the idnStartTsl.
     */
    public byte getIdnStartTsl()
    {
        return this.idnStartTsl;
    }

    /**
     * Identifica se o SMTP utiliza STARTTSL
     * @param idnStartTsl The idnStartTsl to set.
     */
    public void setIdnStartTsl(final byte idnStartTsl)
    {
        this.idnStartTsl = idnStartTsl;
    }

    /**
     * @return Returns the idnAtivo.
     */
    public byte getIdnAtivo()
    {
        return this.idnAtivo;
    }

    /**
     * @param idnAtivo The idnAtivo to set.
     */
    public void setIdnAtivo(final byte idnAtivo)
    {
        this.idnAtivo = idnAtivo;
    }

    public byte getIdnPadrao() {
        return idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }

    public byte getIdnVerificado() {
        return idnVerificado;
    }

    public void setIdnVerificado(byte idnVerificado) {
        this.idnVerificado = idnVerificado;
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

package com.dorrotec.sim3g.modulo.configuracao.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

/**
 * Grid row for a Conexao entity. Connection type, driver and dialect are held as ComboTO.
 */
public class ConexaoTO extends ASlickGridKey {

	/** tag DESCRICAO */
	private String descricao;
	
	/** tag TIPOCONEXAO */
	private ComboTO tipoConexao;
	
	/** tag DRIVER */
	private ComboTO driver;
	
	/** tag URL */
	private String url;
	
	/** tag DIALECT */
	private ComboTO dialect;
	
	/** tag MAXPOOLSIZE */
	private Long maxPoolSize;
	
	/** tag USUARIO */
	private String usuario;
	
	/** tag SENHA */
	private String senha;
	
	/** tag hasSenha */
	private boolean hasSenha;
	
	/** tag IDN_ATIVO **/
	private byte idnAtivo;
	
	
	/**
	 * Throws ClassCastException unless IPK is a Conexao. hasSenha is not set here, so it keeps the
	 * boolean default of false.
	 */
	public ConexaoTO(IPrimaryKey IPK) {
		Conexao conexao = (Conexao)IPK;
		this.setDescricao(conexao.getDescricao());
		// Id and label both receive the stored string. toEntity reads it back through getId().
		this.setTipoConexao(new ComboTO(conexao.getTipoConexao(), conexao.getTipoConexao()));
		this.setDriver(new ComboTO(conexao.getDriver(), conexao.getDriver()));
		this.setUrl(conexao.getUrl());
		this.setDialect(new ComboTO(conexao.getDialect(), conexao.getDialect()));
		this.setMaxPoolSize(conexao.getMaxPoolSize());
		this.setUsuario(conexao.getUsuario());
		this.setSenha(conexao.getSenha());
		this.setIdnAtivo(conexao.getIdnAtivo());
		this.setId(conexao.getPK());
	}
	
	/**
	 * Construtor padrão da classe.
	 * 
	 */
	public ConexaoTO() {
		super();
	}
	
	/**
	 * Método get para o atributo DESCRICAO.
	 * 
	 * @return String
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * Método set para o atributo DESCRICAO.
	 * 
	 * @param descricao
	 *            o valor do atributo descricao
	 */
	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Método get para o atributo TIPOCONEXAO.
	 * 
	 * @return ComboTO
	 */
	public ComboTO getTipoConexao() {
		return tipoConexao;
	}

	/**
	 * Método set para o atributo TIPOCONEXAO.
	 * 
	 * @param tipoConexao
	 *            o valor do atributo tipoConexao
	 */
	public void setTipoConexao(final ComboTO tipoConexao) {
		this.tipoConexao = tipoConexao;
	}

	/**
	 * Método get para o atributo DRIVER.
	 * 
	 * @return ComboTO
	 */
	public ComboTO getDriver() {
		return driver;
	}

	/**
	 * Método set para o atributo DRIVER.
	 * 
	 * @param driver
	 *            o valor do atributo driver
	 */
	public void setDriver(final ComboTO driver) {
		this.driver = driver;
	}

	/**
	 * Método get para o atributo URL.
	 * 
	 * @return String
	 */	
	public String getUrl() {
		return url;
	}

	/**
	 * Método set para o atributo URL.
	 * 
	 * @param url
	 *            o valor do atributo url
	 */
	public void setUrl(final String url) {
		this.url = url;
	}

	/**
	 * Método get para o atributo DIALECT.
	 * 
	 * @return ComboTO
	 */
	public ComboTO getDialect() {
		return dialect;
	}

	/**
	 * Método set para o atributo DIALECT.
	 * 
	 * @param dialect
	 *            o valor do atributo dialect
	 */
	public void setDialect(final ComboTO dialect) {
		this.dialect = dialect;
	}

	/**
	 * Método get para o atributo USUARIO.
	 * 
	 * @return String
	 */
	public String getUsuario() {
		return usuario;
	}

	/**
	 * Método set para o atributo USUARIO.
	 * 
	 * @param usuario
	 *            o valor do atributo usuario
	 */
	public void setUsuario(final String usuario) {
		this.usuario = usuario;
	}

	/**
	 * Método get para o atributo SENHA.
	 * 
	 * @return String
	 */
	public String getSenha() {
		return senha;
	}

	/**
	 * Método set para o atributo SENHA.
	 * 
	 * @param senha
	 *            o valor do atributo senha
	 */
	public void setSenha(final String senha) {
		this.senha = senha;
	}
	
	/**
	 * Método get para o atributo hasSenha.
	 * 
	 * @return boolean
	 */
	public boolean isHasSenha() {
		return hasSenha;
	}

	/**
	 * Método set para o atributo hasSenha.
	 * 
	 * @param hasSenha
	 *            o valor do atributo hasSenha
	 */
	public void setHasSenha(final boolean hasSenha) {
		this.hasSenha = hasSenha;
	}

	/**
	 * Coloca o IND_ATIVO
	 * 
	 * @param idnAtivo
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/**
	 * Método que retorna idnAtivo
	 * 
	 * @return idnAtivo
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}

	/**
	 * Coloca o MAX POOL SIZE
	 * 
	 * @param maxPoolSize
	 */
	public void setMaxPoolSize(Long maxPoolSize) {
		this.maxPoolSize = maxPoolSize;
	}

	/**
	 * Método que retorna maxPoolSize
	 * 
	 * @return maxPoolSize
	 */
	public Long getMaxPoolSize() {
		return maxPoolSize;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Conexao toEntity(IPrimaryKey entity)
	{
		// Throws ClassCastException unless entity is a Conexao. The given instance is filled in
		// and returned.
		Conexao c = (Conexao) entity;

		c.setDescricao(this.descricao);
		// A null combo leaves the entity's current type, driver or dialect unchanged. The plain
		// fields are always overwritten, even with null.
		if (this.tipoConexao!=null) 
			c.setTipoConexao( this.tipoConexao.getId());
		if (this.driver!=null)
			c.setDriver( this.driver.getId());
		c.setUrl(this.url);
		if (this.dialect!=null)
			c.setDialect( this.dialect.getId());
		c.setUsuario(this.usuario);
		c.setSenha(this.senha);
		c.setIdnAtivo(this.idnAtivo);
		c.setMaxPoolSize(this.maxPoolSize);
		// The primary key comes from the grid row id.
		c.setPK( this.getId());

		return c;
	}

	/**
	 * {@inheritDoc}
	 */
	public Conexao toEntity()
	{
		// Builds a fresh Conexao. Any field whose combo is null keeps the value a new Conexao
		// starts with.
		return this.toEntity(new Conexao());
	}
	
}

package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Envers records every change to this entity. Each reference field may be null, as no setter
 * checks its argument.
 */
@Audited
public class LocalTabelaComissao implements IPrimaryKey  {
	
	private static final long serialVersionUID = 1L;
	private long idLocalTabelaComissao;
	private Parceiro parceiro;
	private Local local;
	private Usuario usuario;
	private TipoUsuario tipoUsuario;
	private TabelaComissao tabelaComissao;
	private String codigoERP;
	/**
	 * localFilial is independent of local. Both are Local references, and nothing keeps them
	 * consistent.
	 */
	private Local localFilial;
	private long wsVersao;

	@Override
	public long getPK() {
		// Reads the field directly, so an override of getIdLocalTabelaComissao would not change
		// the key returned here.
		return this.idLocalTabelaComissao;
	}

	@Override
	public void setPK(long idLocalTabelaComissao) {
		// The parameter has the same name as the field, so the this qualifier is what makes this
		// assign the field rather than the parameter to itself.
		this.idLocalTabelaComissao = idLocalTabelaComissao;		
	}
	
	/**
	 * @return the idLocalTabelaComissao
	 */
	public long getIdLocalTabelaComissao() {
		return idLocalTabelaComissao;
	}

	/**
	 * @param idLocalTabelaComissao the idLocalTabelaComissao to set
	 */
	public void setIdLocalTabelaComissao(long idLocalTabelaComissao) {
		this.idLocalTabelaComissao = idLocalTabelaComissao;
	}

	/**
	 * @return the parceiro
	 */
	public Parceiro getParceiro() {
		return parceiro;
	}

	/**
	 * @param parceiro the parceiro to set
	 */
	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
	}

	/**
	 * @return the local
	 */
	public Local getLocal() {
		return local;
	}

	/**
	 * @param local the local to set
	 */
	public void setLocal(Local local) {
		this.local = local;
	}
	
	/**
	 * @return the localFilial
	 */
	public Local getLocalFilial() {
		return localFilial;
	}

	/**
	 * @param localFilial the localFilial to set
	 */
	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}

	/**
	 * @return the usuario
	 */
	public Usuario getUsuario() {
		return usuario;
	}

	/**
	 * @param usuario the usuario to set
	 */
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}


	/**
	 * @return the tipoUsuario
	 */
	public TipoUsuario getTipoUsuario() {
		return tipoUsuario;
	}

	/**
	 * @param tipoUsuario the tipoUsuario to set
	 */
	public void setTipoUsuario(TipoUsuario tipoUsuario) {
		this.tipoUsuario = tipoUsuario;
	}

	/**
	 * @return the tabelaComissao
	 */
	public TabelaComissao getTabelaComissao() {
		return tabelaComissao;
	}

	/**
	 * @param tabelaComissao the tabelaComissao to set
	 */
	public void setTabelaComissao(TabelaComissao tabelaComissao) {
		this.tabelaComissao = tabelaComissao;
	}
	
	/**
	 * @return the codigoERP
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * @param codigoERP the codigoERP to set
	 */
	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	

	/**
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}

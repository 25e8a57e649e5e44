package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class UsuarioLocal implements IPrimaryKey
{
	private static final long serialVersionUID = 1l;
	
	private long idUsuarioLocal;
	private Segmento segmento;
	private Local local;
	private Usuario usuario;
	private Parceiro parceiro;
	private byte idnUsuarioResponsavel = 0;
	private String codigoERP;
	private long wsVersao;
	private TipoVinculoCliente tipoVinculoCliente;
              
	/**
	 * Shorthand for the six-argument constructor with segmento left null.
	 */
	public UsuarioLocal (long idLocal, long idUsuario, long idUsuarioLocal, Local local, Usuario usuario) {
		this(idLocal, idUsuario, idUsuarioLocal, local, usuario, null);
	}

	/**
	 * Fields not passed here keep their defaults: parceiro, tipoVinculoCliente and codigoERP stay
	 * null, while idnUsuarioResponsavel and wsVersao stay 0.
	 */
	public UsuarioLocal (long idLocal, long idUsuario, long idUsuarioLocal, Local local, Usuario usuario, Segmento segmento) {
		this.idUsuarioLocal = idUsuarioLocal;
		this.local = local;
		this.usuario = usuario;
		this.segmento = segmento;
	}
	
	/**
	 * Declaring the other constructors removes Java's implicit no-argument one. This keeps the
	 * class constructible without arguments, as Hibernate requires of entities.
	 */
	public UsuarioLocal (){
		
	}

	/**
	 * getPK and setPK go through the idUsuarioLocal accessors, so the key and that property are
	 * one value.
	 */
	public long getPK() 
	{
		return this.getIdUsuarioLocal();
	}
 
	public void setPK(long pkValue) 
	{
		this.setIdUsuarioLocal(pkValue);
	}
	/**
	 * @return long The idUsuarioLocal property.
	 */
	public long getIdUsuarioLocal() {
		return idUsuarioLocal;
	}
	/**
	 * @param idUsuarioLocal The idUsuarioLocal to set.
	 */
	public void setIdUsuarioLocal(long idUsuarioLocal) {
		this.idUsuarioLocal = idUsuarioLocal;
	}
	/**
	 * @return Local The local property.
	 */
	public Local getLocal() {
		return local;
	}
	/**
	 * @param local The local to set.
	 */
	public void setLocal(Local local) {
		this.local = local;
	}
	/**
	 * @return Usuario The usuario property.
	 */
	public Usuario getUsuario() {
		return usuario;
	}
	/**
	 * @param usuario The usuario to set.
	 */
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
	public Segmento getSegmento() {
		return segmento;
	}
	public void setSegmento(Segmento segmento) {
		this.segmento = segmento;
	}
	/**
	 * @return the parceiro
	 */
	public Parceiro getParceiro () {
		return parceiro;
	}
	/**
	 * @param parceiro the parceiro to set
	 */
	public void setParceiro (Parceiro parceiro) {
		this.parceiro = parceiro;
	}
	/**
	 * @return the codigoERP
	 */
	public String getCodigoERP () {
		return codigoERP;
	}
	/**
	 * @param codigoERP the codigoERP to set
	 */
	public void setCodigoERP (String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public byte getIdnUsuarioResponsavel(){
	  return idnUsuarioResponsavel;
	}
	
	public void setIdnUsuarioResponsavel(byte idnUsuarioResponsavel){
	  this.idnUsuarioResponsavel = idnUsuarioResponsavel; 
	}
  /**
   * @return the wsVersao
   */
  public long getWsVersao () {
    return wsVersao;
  }
  /**
   * @param wsVersao the wsVersao to set
   */
  public void setWsVersao (long wsVersao) {
    this.wsVersao = wsVersao;
  }
  /**
   * @return the tipoVinculoCliente
   */
  public TipoVinculoCliente getTipoVinculoCliente () {
    return tipoVinculoCliente;
  }
  /**
   * @param tipoVinculoCliente the tipoVinculoCliente to set
   */
  public void setTipoVinculoCliente (TipoVinculoCliente tipoVinculoCliente) {
    this.tipoVinculoCliente = tipoVinculoCliente;
  }
	
}

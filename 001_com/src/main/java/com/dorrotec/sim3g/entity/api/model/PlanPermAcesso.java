/*
 * Holds one access-permission entry for a Planejamento, naming a PerfilAcesso, a GrupoUsuario and
 * a Usuario, with a registration date and four byte flags. getPK and setPK delegate to
 * idPlanPermAcesso, and Envers audits the class. The setters only store values. No rule here ties
 * the flags together or decides which of profile, group or user must be present.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class PlanPermAcesso implements IPrimaryKey {

	private static final long	serialVersionUID	= 1L;
	
	private long 	idPlanPermAcesso;
	/**
	 * The three subject references are independent fields, and any combination of them can be
	 * stored, including all null.
	 */
	private PerfilAcesso perfilAcesso;
	private GrupoUsuario grupoUsuario;
	private Usuario usuario;
	private Planejamento planejamento;
	/**
	 * The getter returns the stored Date itself, so changing the returned object changes this
	 * entry.
	 */
	private Date dataCadastro;
	/**
	 * All four flags start at 0 on a new instance. They are plain bytes, so the setters accept any
	 * value from -128 to 127.
	 */
	private byte idnLeitura = 0;
	private byte idnEditar = 0;
	private byte idnAddExcluir = 0;
	private byte idnConsiderarVinculos = 0;
	private String				codigoERP;
	private long				wsVersao;
    
    @Override
	public long getPK() {
		return getIdPlanPermAcesso();
	}

	@Override
	public void setPK(long pkValue) {
		setIdPlanPermAcesso(pkValue);
	}

	public long getIdPlanPermAcesso() {
		return idPlanPermAcesso;
	}

	public void setIdPlanPermAcesso(long idPlanPermAcesso) {
		this.idPlanPermAcesso = idPlanPermAcesso;
	}

	public Planejamento getPlanejamento() {
		return planejamento;
	}

	public void setPlanejamento(Planejamento planejamento) {
		this.planejamento = planejamento;
	}

	public PerfilAcesso getPerfilAcesso() {
		return perfilAcesso;
	}

	public void setPerfilAcesso(PerfilAcesso perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}

	public GrupoUsuario getGrupoUsuario() {
		return grupoUsuario;
	}

	public void setGrupoUsuario(GrupoUsuario grupoUsuario) {
		this.grupoUsuario = grupoUsuario;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public byte getIdnLeitura() {
		return idnLeitura;
	}

	public void setIdnLeitura(byte idnLeitura) {
		this.idnLeitura = idnLeitura;
	}

	public byte getIdnEditar() {
		return idnEditar;
	}

	public void setIdnEditar(byte idnEditar) {
		this.idnEditar = idnEditar;
	}

	public byte getIdnAddExcluir() {
		return idnAddExcluir;
	}

	public void setIdnAddExcluir(byte idnAddExcluir) {
		this.idnAddExcluir = idnAddExcluir;
	}
	
	public byte getIdnConsiderarVinculos() {
		return idnConsiderarVinculos;
	}
	
	public void setIdnConsiderarVinculos(byte idnConsiderarVinculos) {
		this.idnConsiderarVinculos = idnConsiderarVinculos;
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

}

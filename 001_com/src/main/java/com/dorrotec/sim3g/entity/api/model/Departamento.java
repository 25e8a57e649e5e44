package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Department that forms a hierarchy through departamentoSuperior. Envers records a revision for
 * each change.
 */
@Audited
public class Departamento implements IPrimaryKey, IIdnAtivo, IDescricao
{
	private static final long serialVersionUID = 1L;
	
	private long idDepartamento;
	/**
	 * This is null until set.
	 */
	private Usuario usuarioResponsavel;
	/**
	 * Null means no superior. The setter stores whatever reference it is given, so any walk up
	 * this chain relies on the stored data alone.
	 */
	private Departamento departamentoSuperior;
	private String descricao;
	private String observacao;
	/**
	 * New instances start at 1, unlike the other entities here, whose idnAtivo starts at 0.
	 */
	private byte idnAtivo = 1;
	
	private String codigoERP;
	private long wsVersao;

	/**
	 * This reads and writes the field directly rather than through getIdDepartamento and
	 * setIdDepartamento. A subclass overriding those accessors would not change the key.
	 */
	@Override
	public long getPK() {
		return idDepartamento;
	}

	@Override
	public void setPK(long pkValue) {
		idDepartamento = pkValue;
	}	
	
	/**
	 * @return the idDepartamento
	 */
	public long getIdDepartamento() {
		return idDepartamento;
	}
	
	/**
	 * @param idDepartamento the idDepartamento to set
	 */
	public void setIdDepartamento(long idDepartamento) {
		this.idDepartamento = idDepartamento;
	}
	
	/**
	 * @return the departamentoSuperior
	 */
	public Departamento getDepartamentoSuperior() {
		return departamentoSuperior;
	}
	
	/**
	 * @param departamentoSuperior the departamentoSuperior to set
	 */
	public void setDepartamentoSuperior(Departamento departamentoSuperior) {
		this.departamentoSuperior = departamentoSuperior;
	}
	
	/**
	 * @return the usuarioResponsavel
	 */
	public Usuario getUsuarioResponsavel() {
		return usuarioResponsavel;
	}
	
	/**
	 * @param usuarioResponsavel the usuarioResponsavel to set
	 */
	public void setUsuarioResponsavel(Usuario usuarioResponsavel) {
		this.usuarioResponsavel = usuarioResponsavel;
	}
	
	/**
	 * @return the descricao
	 */
	@Override
	public String getDescricao() {
		return descricao;
	}
	
	/**
	 * @param descricao the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	/**
	 * @return the observacao
	 */
	public String getObservacao() {
		return observacao;
	}
	
	/**
	 * @param observacao the observacao to set
	 */
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
	/**
	 * @return the idnAtivo
	 */
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	
	/**
	 * @param idnAtivo the idnAtivo to set
	 */
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	/**
	 * Retorna o código no ERP
	 * @return
	 */
	public String getCodigoERP() {
		return codigoERP;
	}

	/**
	 * Atribui o código no ERP
	 * @param value
	 */
	public void setCodigoERP( String value ) {
		this.codigoERP = value;
	}

	/**
	 * Retorna a versão para o WS
	 * @return
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * Atribui a versão para o WS
	 * @param value
	 */
	public void setWsVersao( long value ) {
		this.wsVersao = value;
	}
	
}

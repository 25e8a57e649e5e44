/*
 * Defines the ControleCotaSupervisor entity, audited by Envers, linking a supervising Usuario to a
 * ControleCota with ceded and available quantities, two timestamps and a list of user entries. The
 * only constructor always throws a RuntimeException, so no instance can be created through it, and
 * any code that instantiates the class with the no-argument constructor fails at that point. The
 * other methods are plain field reads and writes, with getPK and setPK delegating to the id
 * accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class ControleCotaSupervisor implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private long idControleCotaSupervisor;
	private Usuario usuarioSupervisor;
	/**
	 * quantidadeCedida and quantidadeDisponivel are stored independently; nothing here derives the
	 * available amount from the ceded one.
	 */
	private BigDecimal quantidadeCedida;
	private BigDecimal quantidadeDisponivel;
	private Date dataCadastro;
	private Date dataAtualizacao;
	private ControleCota controleCota;
	private String codigoERP;
	private long wsVersao;
	
	/**
	 * Raw list excluded from Envers auditing by the annotation on its getter; ControleCotaUsuario
	 * points back to this class through its controleCotaSupervisor field.
	 */
	private List controleCotaUsuarioList;

	/**
	 * The throw is unconditional and happens before any field is assigned, so neither a direct
	 * call nor a subclass constructor, which must run this one, can complete.
	 */
	public ControleCotaSupervisor() {
		throw new RuntimeException("Tabela descontinuada, a modelagem foi revista, e esta entidade ainda existe somente para " + 
						"que se possa gerar versão, em breve a mesma será excluída definitivamente");
	}

	public long getIdControleCotaSupervisor() {
		return idControleCotaSupervisor;
	}

	public void setIdControleCotaSupervisor(long idControleCotaSupervisor) {
		this.idControleCotaSupervisor = idControleCotaSupervisor;
	}

	public Usuario getUsuarioSupervisor() {
		return usuarioSupervisor;
	}

	public void setUsuarioSupervisor(Usuario usuarioSupervisor) {
		this.usuarioSupervisor = usuarioSupervisor;
	}

	public BigDecimal getQuantidadeCedida() {
		return quantidadeCedida;
	}

	public void setQuantidadeCedida(BigDecimal quantidadeCedida) {
		this.quantidadeCedida = quantidadeCedida;
	}

	public BigDecimal getQuantidadeDisponivel() {
		return quantidadeDisponivel;
	}

	public void setQuantidadeDisponivel(BigDecimal quantidadeDisponivel) {
		this.quantidadeDisponivel = quantidadeDisponivel;
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	public Date getDataAtualizacao() {
		return dataAtualizacao;
	}

	public void setDataAtualizacao(Date dataAtualizacao) {
		this.dataAtualizacao = dataAtualizacao;
	}

	public ControleCota getControleCota() {
		return controleCota;
	}

	public void setControleCota(ControleCota controleCota) {
		this.controleCota = controleCota;
	}

	@NotAudited
	public List getControleCotaUsuarioList() {
		return controleCotaUsuarioList;
	}

	public void setControleCotaUsuarioList(List controleCotaUsuarioList) {
		this.controleCotaUsuarioList = controleCotaUsuarioList;
	}

	public long getPK() {
		return getIdControleCotaSupervisor();
	}

	public void setPK(long pkValue) {
		setIdControleCotaSupervisor(pkValue);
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

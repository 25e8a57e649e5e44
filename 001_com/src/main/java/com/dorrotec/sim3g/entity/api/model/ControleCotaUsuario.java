/*
 * Defines the ControleCotaUsuario entity, audited by Envers, tying a Usuario to a
 * ControleCotaSupervisor with ceded, available and used quantities, timestamps, an active flag and
 * three related lists. As with ControleCotaSupervisor, the constructor always throws a
 * RuntimeException, so the class cannot be instantiated through it. The remaining methods are
 * plain accessors, with getPK and setPK delegating to the idControleCotaUsuario accessors for
 * IPrimaryKey.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class ControleCotaUsuario implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idControleCotaUsuario;
	/**
	 * Active flag stored as a byte; unlike ControleCota, this class does not implement IIdnAtivo,
	 * so code working through that interface does not reach it.
	 */
	private byte idnAtivo;
	/**
	 * quantidadeCedida, quantidadeDisponivel and quantidadeUtilizada are independent; nothing
	 * keeps available equal to ceded minus used, so 10 ceded, 6 used and 9 available is stored as
	 * given.
	 */
	private BigDecimal quantidadeCedida;
	private BigDecimal quantidadeDisponivel;
	private BigDecimal quantidadeUtilizada;
	private Date dataCadastro;
	private Date dataAtualizacao;
	private Usuario usuario;
	private String codigoERP;
	/**
	 * Back reference to a supervisor entry whose controleCotaUsuarioList may hold this object;
	 * setters on either side never update the other.
	 */
	private ControleCotaSupervisor controleCotaSupervisor;
	private long wsVersao;
	
	/**
	 * Three raw lists, each excluded from Envers auditing by the annotation on its getter; only
	 * pedidoProdutoList is exposed with an element type, PedidoProduto.
	 */
	private List cotaMovimentacaoOrigemList;
	private List cotaMovimentacaoDestinoList;
	private List pedidoProdutoList;

	/**
	 * Always throws, so every construction path, including subclass constructors that must call
	 * it, ends in the exception.
	 */
	public ControleCotaUsuario() {
		throw new RuntimeException("Tabela descontinuada, a modelagem foi revista, e esta entidade ainda existe somente para " + 
						"que se possa gerar versão, em breve a mesma será excluída definitivamente");
	}

	public long getPK() {
		return getIdControleCotaUsuario();
	}

	public void setPK(long pkValue) {
		setIdControleCotaUsuario(pkValue);
	}

	public long getIdControleCotaUsuario() {
		return idControleCotaUsuario;
	}

	public void setIdControleCotaUsuario(long idControleCotaUsuario) {
		this.idControleCotaUsuario = idControleCotaUsuario;
	}

	public BigDecimal getQuantidadeDisponivel() {
		return quantidadeDisponivel;
	}

	public void setQuantidadeDisponivel(BigDecimal quantidadeDisponivel) {
		this.quantidadeDisponivel = quantidadeDisponivel;
	}

	public BigDecimal getQuantidadeUtilizada() {
		return quantidadeUtilizada;
	}

	public void setQuantidadeUtilizada(BigDecimal quantidadeUtilizada) {
		this.quantidadeUtilizada = quantidadeUtilizada;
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

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	@NotAudited
	public List getCotaMovimentacaoOrigemList() {
		return cotaMovimentacaoOrigemList;
	}

	public void setCotaMovimentacaoOrigemList(List cotaMovimentacaoOrigemList) {
		this.cotaMovimentacaoOrigemList = cotaMovimentacaoOrigemList;
	}

	@NotAudited
	public List getCotaMovimentacaoDestinoList() {
		return cotaMovimentacaoDestinoList;
	}

	public void setCotaMovimentacaoDestinoList(List cotaMovimentacaoDestinoList) {
		this.cotaMovimentacaoDestinoList = cotaMovimentacaoDestinoList;
	}

	@NotAudited
	public List<PedidoProduto> getPedidoProdutoList() {
		return pedidoProdutoList;
	}

	public void setPedidoProdutoList(List pedidoProdutoList) {
		this.pedidoProdutoList = pedidoProdutoList;
	}

	public BigDecimal getQuantidadeCedida() {
		return quantidadeCedida;
	}

	public void setQuantidadeCedida(BigDecimal quantidadeCedida) {
		this.quantidadeCedida = quantidadeCedida;
	}

	public ControleCotaSupervisor getControleCotaSupervisor() {
		return controleCotaSupervisor;
	}

	public void setControleCotaSupervisor(ControleCotaSupervisor controleCotaSupervisor) {
		this.controleCotaSupervisor = controleCotaSupervisor;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}

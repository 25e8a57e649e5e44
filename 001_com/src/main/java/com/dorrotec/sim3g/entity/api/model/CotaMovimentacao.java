/*
 * Describes a quota movement: a quantity and a processed quantity, origin and destination
 * ControleCotaUsuario, the responsible user, a related PedidoProdOcorrencia, dates, a reason and a
 * type code. A nested class holds the type constants. The only constructor throws, so every
 * attempt to create an instance fails, including reflective no-arg instantiation. The class still
 * declares the full set of accessors and its Envers annotation.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/*
 * DESCONTINUADA: a entidade existe somente para que se possa gerar versão.
 */
@Audited
public class CotaMovimentacao implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private String codigoERP;
	private ControleCotaUsuario controleCotaUsuarioDestino;
	private ControleCotaUsuario controleCotaUsuarioOrigem;
	private Date dataAtualizacao;
	private Date dataMovimentacao;
	private long idCotaMovimentacao;
	/**
	 * Explicit 0, which is also the byte default.
	 */
	private byte idnProcessado = 0;
	private String motivo;
	private PedidoProdOcorrencia pedidoProdOcorrencia;
	/**
	 * quantidade and quantidadeProcessada are separate BigDecimal values; no code here keeps one
	 * within the other.
	 */
	private BigDecimal quantidade;
	private BigDecimal quantidadeProcessada;
	private String sglTipoMovimentacao;
	private Usuario usuarioResponsavel;
	private long wsVersao;


	public CotaMovimentacao() {
		throw new RuntimeException("Tabela descontinuada, a modelagem foi revista, e esta entidade ainda existe somente para que se possa gerar vers\u00e3o, em breve a mesma ser\u00e1 exclu\u00edda definitivamente");
	}

	public long getPK() {
		return getIdCotaMovimentacao();
	}

	public void setPK(long pkValue) {
		setIdCotaMovimentacao(pkValue);
	}

	public long getIdCotaMovimentacao() {
		return idCotaMovimentacao;
	}

	public void setIdCotaMovimentacao(long idCotaMovimentacao) {
		this.idCotaMovimentacao = idCotaMovimentacao;
	}

	public byte getIdnProcessado() {
		return idnProcessado;
	}

	public void setIdnProcessado(byte idnProcessado) {
		this.idnProcessado = idnProcessado;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public String getSglTipoMovimentacao() {
		return sglTipoMovimentacao;
	}

	public void setSglTipoMovimentacao(String sglTipoMovimentacao) {
		this.sglTipoMovimentacao = sglTipoMovimentacao;
	}

	public Date getDataMovimentacao() {
		return dataMovimentacao;
	}

	public void setDataMovimentacao(Date dataMovimentacao) {
		this.dataMovimentacao = dataMovimentacao;
	}

	public Date getDataAtualizacao() {
		return dataAtualizacao;
	}

	public void setDataAtualizacao(Date dataAtualizacao) {
		this.dataAtualizacao = dataAtualizacao;
	}

	public BigDecimal getQuantidadeProcessada() {
		return quantidadeProcessada;
	}

	public void setQuantidadeProcessada(BigDecimal quantidadeProcessada) {
		this.quantidadeProcessada = quantidadeProcessada;
	}

	public Usuario getUsuarioResponsavel() {
		return usuarioResponsavel;
	}

	public void setUsuarioResponsavel(Usuario usuarioResponsavel) {
		this.usuarioResponsavel = usuarioResponsavel;
	}

	public PedidoProdOcorrencia getPedidoProdOcorrencia() {
		return pedidoProdOcorrencia;
	}

	public void setPedidoProdOcorrencia(PedidoProdOcorrencia pedidoProdOcorrencia) {
		this.pedidoProdOcorrencia = pedidoProdOcorrencia;
	}

	public ControleCotaUsuario getControleCotaUsuarioOrigem() {
		return controleCotaUsuarioOrigem;
	}

	public void setControleCotaUsuarioOrigem(ControleCotaUsuario controleCotaUsuarioOrigem) {
		this.controleCotaUsuarioOrigem = controleCotaUsuarioOrigem;
	}

	public ControleCotaUsuario getControleCotaUsuarioDestino() {
		return controleCotaUsuarioDestino;
	}

	public void setControleCotaUsuarioDestino(ControleCotaUsuario controleCotaUsuarioDestino) {
		this.controleCotaUsuarioDestino = controleCotaUsuarioDestino;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	
	/**
	 * Tipos de operações
	 */
	public class SglTipoOperacao {
		/**
		 * These are compile-time String constants, which is why a non-static inner class may
		 * declare them as static. They are read as CotaMovimentacao.SglTipoOperacao.NAME with no
		 * instance needed. TRANSFERENCIA maps to "MOV", which is not a prefix of its name.
		 */
		public static final String ATIVACAO = "ATI";
		public static final String TRANSFERENCIA = "MOV";
		public static final String ESTORNO = "EST";
		public static final String ADICAO = "ADI";
		public static final String SUBTRACAO = "SUB";
		public static final String INATIVACAO = "INA";
	}
	
}

/*
 * Holds the budget and approval data for one Chamado: dates, hour and discount totals, the hourly
 * rate, the ISS value, the number of installments, two observations, the evaluating Usuario, and
 * the approval and financial situation types. Every field is a plain property with no derived
 * logic. The totals stored here are whatever a caller sets, and they are never recomputed from
 * chamadoFinanceiroHorasList. getPK and setPK map to idChamadoFinanceiro, and getIdnAtivo serves
 * IIdnAtivo, so shared code can treat this class like other entities. @Audited makes Hibernate
 * Envers record each revision.
 */
package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;

@Audited
public class ChamadoFinanceiro implements IPrimaryKey, IIdnAtivo {

	private static final long serialVersionUID = 1L;

	private long idChamadoFinanceiro;		
	
	private Date dataOrcamento;
	
	/**
	 * totalHoras and totalDesconto are BigDecimal, so fractional hours such as 7.5 keep their
	 * exact value. Callers must compare them with compareTo, because equals also checks scale and
	 * treats 7.5 and 7.50 as different.
	 */
	private BigDecimal totalHoras;
	
	private BigDecimal totalDesconto;
	
	private Date dataValidadeOrcamento;
	
	private String observacao;
	
	private String observacaoAprovador;
	
	private Date dataAvaliacao;
	
	/**
	 * The evaluation time is a String kept apart from dataAvaliacao. No format is enforced here,
	 * and the two fields agree only if whoever sets them keeps them together.
	 */
	private String horaAvaliacao;
	
	/**
	 * Both byte flags start at 1 for a new instance. A caller that wants either flag off must set
	 * another value explicitly.
	 */
	private byte idnDisponibilizarAprovacao = 1;
	
	private byte idnAtivo = 1;
	
	private Chamado chamado;
	
	/**
	 * This is a raw List with no element type, so the compiler cannot check what is added and
	 * readers must cast each element they take out. The setter stores the caller's list reference,
	 * so later changes to that list appear here.
	 */
	private List chamadoFinanceiroHorasList;
	
	/**
	 * numeroParcelas is a BigDecimal rather than an integer, so nothing here stops a fractional or
	 * negative count.
	 */
	private BigDecimal numeroParcelas;
	
	private BigDecimal valorISS;
	
	private Usuario usuarioAvaliador;
	
	private TipoSituacaoAprovacao tipoSituacaoAprovacao;
	
	private String codigoERP;
	
	private TipoSituacaoFinanceiro tipoSituacaoFinanceiro;
	
	private long wsVersao;
	
	private BigDecimal valorHora;
	
	
	public ChamadoFinanceiro() {
		super();		
	}

	@Override
	public long getPK() {
		return this.getIdChamadoFinanceiro();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdChamadoFinanceiro(pkValue);
	}

	public long getIdChamadoFinanceiro() {
		return idChamadoFinanceiro;
	}

	public void setIdChamadoFinanceiro(long idChamadoFinanceiro) {
		this.idChamadoFinanceiro = idChamadoFinanceiro;
	}

	public Date getDataOrcamento() {
		return dataOrcamento;
	}

	public void setDataOrcamento(Date dataOrcamento) {
		this.dataOrcamento = dataOrcamento;
	}
	
	public BigDecimal getTotalHoras() {
		return totalHoras;
	}

	public void setTotalHoras(BigDecimal totalHoras) {
		this.totalHoras = totalHoras;
	}

	public BigDecimal getTotalDesconto() {
		return totalDesconto;
	}

	public void setTotalDesconto(BigDecimal totalDesconto) {
		this.totalDesconto = totalDesconto;
	}

	public Date getDataValidadeOrcamento() {
		return dataValidadeOrcamento;
	}

	public void setDataValidadeOrcamento(Date dataValidadeOrcamento) {
		this.dataValidadeOrcamento = dataValidadeOrcamento;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getObservacaoAprovador() {
		return observacaoAprovador;
	}

	public void setObservacaoAprovador(String observacaoAprovador) {
		this.observacaoAprovador = observacaoAprovador;
	}

	public Date getDataAvaliacao() {
		return dataAvaliacao;
	}

	public void setDataAvaliacao(Date dataAvaliacao) {
		this.dataAvaliacao = dataAvaliacao;
	}

	public String getHoraAvaliacao() {
		return horaAvaliacao;
	}

	public void setHoraAvaliacao(String horaAvaliacao) {
		this.horaAvaliacao = horaAvaliacao;
	}

	public byte getIdnDisponibilizarAprovacao() {
		return idnDisponibilizarAprovacao;
	}

	public void setIdnDisponibilizarAprovacao(byte idnDisponibilizarAprovacao) {
		this.idnDisponibilizarAprovacao = idnDisponibilizarAprovacao;
	}

	public Usuario getUsuarioAvaliador() {
		return usuarioAvaliador;
	}

	public void setUsuarioAvaliador(Usuario usuarioAvaliador) {
		this.usuarioAvaliador = usuarioAvaliador;
	}

	public TipoSituacaoAprovacao getTipoSituacaoAprovacao() {
		return tipoSituacaoAprovacao;
	}

	public void setTipoSituacaoAprovacao(TipoSituacaoAprovacao tipoSituacaoAprovacao) {
		this.tipoSituacaoAprovacao = tipoSituacaoAprovacao;
	}

	public Chamado getChamado() {
		return chamado;
	}

	public void setChamado(Chamado chamado) {
		this.chamado = chamado;
	}

	public List getChamadoFinanceiroHorasList() {
		return chamadoFinanceiroHorasList;
	}

	public void setChamadoFinanceiroHorasList(List chamadoFinanceiroHorasList) {
		this.chamadoFinanceiroHorasList = chamadoFinanceiroHorasList;
	}

	public BigDecimal getNumeroParcelas() {
		return numeroParcelas;
	}

	public void setNumeroParcelas(BigDecimal numeroParcelas) {
		this.numeroParcelas = numeroParcelas;
	}

	public TipoSituacaoFinanceiro getTipoSituacaoFinanceiro() {
		return tipoSituacaoFinanceiro;
	}

	public void setTipoSituacaoFinanceiro(
			TipoSituacaoFinanceiro tipoSituacaoFinanceiro) {
		this.tipoSituacaoFinanceiro = tipoSituacaoFinanceiro;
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

	public BigDecimal getValorISS() {
		return valorISS;
	}

	public void setValorISS(BigDecimal valorISS) {
		this.valorISS = valorISS;
	}

	public BigDecimal getValorHora() {
		return valorHora;
	}

	public void setValorHora(BigDecimal valorHora) {
		this.valorHora = valorHora;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}		
	
	
	

}

package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class AcordoNivelServico implements IPrimaryKey, IDescricao {
	
	private static final long serialVersionUID = 1L;

	private long idAcordoNivelServico;
	
	/**
	 * Defaults to 0 rather than unset, so a fresh instance cannot be told apart from one
	 * explicitly given priority 0.
	 */
	private long prioridade = 0;
	
	/**
	 * Free text; no format is checked here.
	 */
	private String tempo;
	
	/**
	 * Both factors start as BigDecimal zero with scale 0, so they are non-null on a new instance,
	 * but the setters still accept null. Compare them with compareTo:
	 * BigDecimal.valueOf(0).equals(new BigDecimal("0.00")) is false.
	 */
	private BigDecimal fatorQuantidadeChamado = BigDecimal.valueOf(0);

	private BigDecimal fatorSomaTempo = BigDecimal.valueOf(0);
	
	private String observacao;
	
	private String codigoERP;
	
	private long wsVersao;
	
	private String descricao;
	
	private List parceiroAcordoNiServicoList;
	
	private TipoChamado tipoChamado;
	
	private List ansHorarioLaboralList;
	
	/**
	 * 
	 * Construtor default
	 *
	 */
	public AcordoNivelServico() {
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#getPK()
	 */
	public long getPK() {
		return getIdAcordoNivelServico();
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IPrimaryKey#setPK(long)
	 */
	public void setPK(long idValue) {
		setIdAcordoNivelServico(idValue);
	}

	/**
	 * @return the idAcordoNivelServico
	 */
	public long getIdAcordoNivelServico() {
		return idAcordoNivelServico;
	}

	/**
	 * @param idAcordoNivelServico the idAcordoNivelServico to set
	 */
	public void setIdAcordoNivelServico(long idAcordoNivelServico) {
		this.idAcordoNivelServico = idAcordoNivelServico;
	}	
	
	/**
	 * @return the tipoChamado
	 */
	public TipoChamado getTipoChamado() {
		return tipoChamado;
	}

	/**
	 * @param tipoChamado the tipoChamado to set
	 */
	public void setTipoChamado(TipoChamado tipoChamado) {
		this.tipoChamado = tipoChamado;
	}

	/**
	 * @return the prioridade
	 */
	public long getPrioridade() {
		return prioridade;
	}

	/**
	 * @param prioridade the prioridade to set
	 */
	public void setPrioridade(long prioridade) {
		this.prioridade = prioridade;
	}

	/**
	 * @return the tempo
	 */
	public String getTempo() {
		return tempo;
	}

	/**
	 * @param tempo the tempo to set
	 */
	public void setTempo(String tempo) {
		this.tempo = tempo;
	}

	/**
	 * @return the fatorQuantidadeChamado
	 */
	public BigDecimal getFatorQuantidadeChamado() {
		return fatorQuantidadeChamado;
	}

	/**
	 * @param fatorQuantidadeChamado the fatorQuantidadeChamado to set
	 */
	public void setFatorQuantidadeChamado(BigDecimal fatorQuantidadeChamado) {
		this.fatorQuantidadeChamado = fatorQuantidadeChamado;
	}

	/**
	 * @return the fatorSomaTempo
	 */
	public BigDecimal getFatorSomaTempo() {
		return fatorSomaTempo;
	}

	/**
	 * @param fatorSomaTempo the fatorSomaTempo to set
	 */
	public void setFatorSomaTempo(BigDecimal fatorSomaTempo) {
		this.fatorSomaTempo = fatorSomaTempo;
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

	/* (non-Javadoc)
	 * @see com.dorrotec.entity.api.IDescricao#getDescricao()
	 */
	@Override
	public String getDescricao() {
		return descricao;
	}

	/**
	 * Plain setter matching the IDescricao getter; no null check or trimming.
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * @return the parceiroAcordoNiServicoList
	 */
	@NotAudited
	public List getParceiroAcordoNiServicoList() {
		return parceiroAcordoNiServicoList;
	}

	/**
	 * @param parceiroAcordoNiServicoList the parceiroAcordoNiServicoList to set
	 */
	public void setParceiroAcordoNiServicoList(List parceiroAcordoNiServicoList) {
		this.parceiroAcordoNiServicoList = parceiroAcordoNiServicoList;
	}

	/**
	 * @return the ansHorarioLaboralList
	 */
	@NotAudited
	public List getAnsHorarioLaboralList() {
		return ansHorarioLaboralList;
	}

	/**
	 * @param ansHorarioLaboralList the ansHorarioLaboralList to set
	 */
	public void setAnsHorarioLaboralList(List ansHorarioLaboralList) {
		this.ansHorarioLaboralList = ansHorarioLaboralList;
	}	
}

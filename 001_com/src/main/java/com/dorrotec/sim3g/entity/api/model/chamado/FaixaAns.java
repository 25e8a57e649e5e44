package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class FaixaAns implements IPrimaryKey {

	/**
	 * Não alterara serialVersionUID (versão de serialização da classe).
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primary Key da classe.
	 */
	private long idFaixaAns;

	/**
	 * Descriçao da faixaAns.
	 */
	private String descricao;

	/**
	 * Prioridade do faixaAns.
	 */
	private long prioridade;
	
	/**
	 * Tempo em que deverá ser vencido o chamado para dar inicio ao ANS.
	 */
	private String tempo;
	
	/**
	 * Fator de quantidade para chamados nessa FaixaAns.
	 */
	private BigDecimal fatorQuantidadeChamado;
	
	/**
	 * Fator que servirá para somar o tempo do chamado na soma total de ANS de Chamados pendentes.
	 */
	private BigDecimal fatorSomaTempo;
	
	/**
	 * Observação descritiva sobre o ANS.
	 */
	private String observacao;
	
	/**
	 * FK.
	 * Tipo de Chamado.
	 */
	private TipoChamado tipoChamado;
	
	/**
	 * Qual ANS pertence.
	 */
	private Ans ans;
	
	/**
	 * Guarda o Código que identifica o registro no Sistema ERP do cliente.
	 */
	private String codigoERP;

	/**
	 * Campo usado para guardar a versão da Interface FlexWS
	 */
	private long wsVersao;

	@Override
	public long getPK()
	{
		return idFaixaAns;
	}

	/**
	 * Writes the field directly instead of through setIdFaixaAns, and both setters change the same
	 * key, so they must stay in step if either gains logic.
	 */
	@Override
	public void setPK(long idFaixaAns)
	{
		this.idFaixaAns = idFaixaAns;
	}

	public long getIdFaixaAns()
	{
		return idFaixaAns;
	}

	public void setIdFaixaAns(long idFaixaAns)
	{
		this.idFaixaAns = idFaixaAns;
	}

	public String getDescricao()
	{
		return descricao;
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	/**
	 * Defaults to 0, and no range or uniqueness among faixas is enforced here.
	 */
	public long getPrioridade()
	{
		return prioridade;
	}

	public void setPrioridade(long prioridade)
	{
		this.prioridade = prioridade;
	}

	/**
	 * The time is held as text, and nothing here parses it or checks its format or unit.
	 */
	public String getTempo()
	{
		return tempo;
	}

	public void setTempo(String tempo)
	{
		this.tempo = tempo;
	}

	/**
	 * Both factors have no default, so they stay null until set, and callers must handle null
	 * before any arithmetic.
	 */
	public BigDecimal getFatorQuantidadeChamado()
	{
		return fatorQuantidadeChamado;
	}

	public void setFatorQuantidadeChamado(BigDecimal fatorQuantidadeChamado)
	{
		this.fatorQuantidadeChamado = fatorQuantidadeChamado;
	}

	public BigDecimal getFatorSomaTempo()
	{
		return fatorSomaTempo;
	}

	public void setFatorSomaTempo(BigDecimal fatorSomaTempo)
	{
		this.fatorSomaTempo = fatorSomaTempo;
	}

	public String getObservacao()
	{
		return observacao;
	}

	public void setObservacao(String observacao)
	{
		this.observacao = observacao;
	}

	public TipoChamado getTipoChamado()
	{
		return tipoChamado;
	}

	public void setTipoChamado(TipoChamado tipoChamado)
	{
		this.tipoChamado = tipoChamado;
	}

	public Ans getAns()
	{
		return ans;
	}

	public void setAns(Ans ans)
	{
		this.ans = ans;
	}

	public String getCodigoERP()
	{
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP)
	{
		this.codigoERP = codigoERP;
	}

	public long getWsVersao()
	{
		return wsVersao;
	}

	public void setWsVersao(long wsVersao)
	{
		this.wsVersao = wsVersao;
	}

	
}

package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import java.math.BigDecimal;
import java.util.List;

/**
 * Mutable holder for the current value and the meta. Each is either typed in or read from a
 * column, as its idn flag says, but this class does not enforce that choice.
 */
public class DadosGraficoMetaTO {
	
	//indica se o valor atual está com a opção de definir o valor manualmente ou pela coluna
	private byte idnValorAtualManual;
	
	//atual
	private BigDecimal valorAtual;
	
	//nome da coluna que fornece o valor atual a ser apresentado no gráfico. pode ser nulo se for manual
	private String colunaValorAtual;
	
	//indica se a meta está com a opção de definir o valor manualmente ou pela coluna
	private byte idnMetaManual;
	
	//meta
	private BigDecimal valorMeta;
	
	//nome da coluna que fornece a meta
	private String colunaMeta;
	
	//metas de nível
	private List<IndicadorMetaNivelTO> metaNivelList;

	/**
	 * The manual flags are bytes, not booleans, so any byte value passes through unchecked. Both
	 * flags start at 0.
	 */
	public byte getIdnValorAtualManual() {
		return idnValorAtualManual;
	}

	public void setIdnValorAtualManual(byte idnValorAtualManual) {
		this.idnValorAtualManual = idnValorAtualManual;
	}

	/**
	 * BigDecimal fields and the column names start null and accept null, so readers must handle an
	 * unset value.
	 */
	public BigDecimal getValorAtual() {
		return valorAtual;
	}

	public void setValorAtual(BigDecimal valorAtual) {
		this.valorAtual = valorAtual;
	}

	public String getColunaValorAtual() {
		return colunaValorAtual;
	}

	public void setColunaValorAtual(String colunaValorAtual) {
		this.colunaValorAtual = colunaValorAtual;
	}

	public byte getIdnMetaManual() {
		return idnMetaManual;
	}

	public void setIdnMetaManual(byte idnMetaManual) {
		this.idnMetaManual = idnMetaManual;
	}

	public BigDecimal getValorMeta() {
		return valorMeta;
	}

	public void setValorMeta(BigDecimal valorMeta) {
		this.valorMeta = valorMeta;
	}

	public String getColunaMeta() {
		return colunaMeta;
	}

	public void setColunaMeta(String colunaMeta) {
		this.colunaMeta = colunaMeta;
	}

	public List<IndicadorMetaNivelTO> getMetaNivelList() {
		return metaNivelList;
	}

	public void setMetaNivelList(List<IndicadorMetaNivelTO> metaNivelList) {
		this.metaNivelList = metaNivelList;
	}
}

/*
 * Audited record keyed by idWAgrCidade that attaches two figures to one Cidade: numeroProdutores,
 * a whole count, and tamanhoAreaTotal, a BigDecimal. It also holds a wsVersao number. getPK and
 * setPK delegate to the id accessors.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Cidade;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * Classe entidade de conectividade do AGRICOLA associada com a CIDADE
 * 
 */
@Audited
public class WAgrCidade implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;

	private  Cidade cidade;

	private long idWAgrCidade;

	/**
	 * A long that starts at 0. Negative values are not rejected here.
	 */
	private long numeroProdutores;

	/**
	 * BigDecimal keeps exact decimal digits. It starts null, so arithmetic on it must check for
	 * null first, unlike numeroProdutores.
	 */
	private BigDecimal tamanhoAreaTotal;
	
	private long wsVersao;

	public long getPK() {
		return getIdWAgrCidade();
	}

	public void setPK(long pkValue) {
		setIdWAgrCidade(pkValue);
	}

	public long getIdWAgrCidade() {
		return idWAgrCidade;
	}

	public void setIdWAgrCidade(long idWAgrCidade) {
		this.idWAgrCidade = idWAgrCidade;
	}

	public Cidade getCidade() {
		return cidade;
	}

	public void setCidade(Cidade cidade) {
		this.cidade = cidade;
	}

	
	public BigDecimal getTamanhoAreaTotal() {
		return tamanhoAreaTotal;
	}

	public void setTamanhoAreaTotal(BigDecimal tamanhoAreaTotal) {
		this.tamanhoAreaTotal = tamanhoAreaTotal;
	}

	public long getNumeroProdutores() {
		return numeroProdutores;
	}

	public void setNumeroProdutores(long numeroProdutores) {
		this.numeroProdutores = numeroProdutores;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	
}

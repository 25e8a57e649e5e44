/*
 * Holds one percentage entry that DistribuicaoCotaListagemTO.toEntity turns into a ControleCota
 * row. The amount and percentage are BigDecimal and the ids are BigInteger; toEntity narrows the
 * ids to long.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to;

import java.math.BigDecimal;
import java.math.BigInteger;

public class DistribuicaoCotaPercentuaisSQLTO {
	
	/**
	 * Used by toEntity as the starting, available and total balance of the generated row.
	 */
	private BigDecimal cota;

	private BigInteger idproduto;
	
	private BigInteger idusuario;

	public BigDecimal getCota() {
		return cota;
	}

	public void setCota(BigDecimal cota) {
		this.cota = cota;
	}
	
	public BigInteger getIdproduto() {
		return idproduto;
	}

	public void setIdproduto(BigInteger idproduto) {
		this.idproduto = idproduto;
	}

	public BigInteger getIdusuario() {
		return idusuario;
	}

	public void setIdusuario(BigInteger idusuario) {
		this.idusuario = idusuario;
	}

	public BigDecimal getPercentual_para_distribuicao() {
		return percentual_para_distribuicao;
	}

	public void setPercentual_para_distribuicao(BigDecimal percentual_para_distribuicao) {
		this.percentual_para_distribuicao = percentual_para_distribuicao;
	}

	/**
	 * Copied unchanged into the percentage of the generated row.
	 */
	private BigDecimal percentual_para_distribuicao;
	
	/**
	 * When null, the generated row gets no superior user.
	 */
	private BigInteger idusuariosuperior;

	public BigInteger getIdusuariosuperior() {
		return idusuariosuperior;
	}

	public void setIdusuariosuperior(BigInteger idusuariosuperior) {
		this.idusuariosuperior = idusuariosuperior;
	}
	

}

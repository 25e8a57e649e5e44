/*
 * Grid row linking an operation to a price table with an optional minimum and maximum value.
 * toEntity copies the row's id as the link key and normalizes the two limits. It then attaches
 * TabelaPreco and Operacao objects that carry only their keys.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class TabelaPrecoOperacaoTO extends ASlickGridKey{

	
	private ComboTO operacao;
	
	/**
	 * Primitive, so an unset table id is 0 rather than null.
	 */
	private long idTabelaPreco;
	
	private String sglOperacao;
	
	private BigDecimal valorMinimo;
	
	private BigDecimal valorMaximo;

	public ComboTO getOperacao() {
		return operacao;
	}

	public void setOperacao(ComboTO operacao) {
		this.operacao = operacao;
	}

	public long getIdTabelaPreco() {
		return idTabelaPreco;
	}

	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}

	public void setValorMinimo(BigDecimal valorMinimo) {
		this.valorMinimo = valorMinimo;
	}

	public BigDecimal getValorMaximo() {
		return valorMaximo;
	}

	public void setValorMaximo(BigDecimal valorMaximo) {
		this.valorMaximo = valorMaximo;
	}

	public void setIdTabelaPreco(long idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}
	
	/* (non-Javadoc)
	 * @see com.dorrotec.util.api.slickgrid.component.ASlickGridKey#toEntity()
	 */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new OperacaoTabelaPreco());
	}
	
	/** *
	 * @see com.dorrotec.util.api.slickgrid.component.ASlickGridKey#toEntity(com.dorrotec.entity.api.IPrimaryKey) */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		OperacaoTabelaPreco tabTip = (OperacaoTabelaPreco) entity;
		tabTip.setPK(this.getId());
		//Verifica se os valores informados para <Maximo> e <Minimo> são zero ou negativos. 
		//Neste caso os valores serão setados para null
		if (valorMaximo != null) {
			// The cleanup writes back into this row's own fields, so after toEntity the getters
			// also return null for any limit that was zero or negative. For example, a maximum of
			// 0 and a minimum of -5 both become null, while 10 stays 10.
			valorMaximo = valorMaximo.compareTo(BigDecimal.ZERO) <= 0 ? null : valorMaximo;
		}
		if (valorMinimo != null) {
			valorMinimo = valorMinimo.compareTo(BigDecimal.ZERO) > 0 ? valorMinimo : null;
		}
		tabTip.setValorMaximo(valorMaximo);
		tabTip.setValorMinimo(valorMinimo);
		
		TabelaPreco tab = new TabelaPreco();
		// Wrapping the primitive never fails, so a table id of 0 is passed through as the key.
		tab.setPK(new Long(this.idTabelaPreco));
		tabTip.setTabelaPreco(tab);
		
		Operacao o = new Operacao();
		// The operacao combo must be set before conversion, or this line throws
		// NullPointerException.
		o.setPK(getOperacao().getIdLong());
		tabTip.setOperacao(o);
		
		return tabTip;
	}

	/**
	 * @return the sglOperacao
	 */
	public String getSglOperacao() {
		return sglOperacao;
	}

	/**
	 * @param sglOperacao the sglOperacao to set
	 */
	public void setSglOperacao(String sglOperacao) {
		this.sglOperacao = sglOperacao;
	}
	
}

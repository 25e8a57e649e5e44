/*
 * Carries one operation value of a price table product between the grid and the
 * OperacaoTabPreProduto entity. Operation and segment arrive as combo choices. toEntity turns
 * these, and the parent table product id, into bare entities that hold only a key, so the result
 * links to other rows by key alone.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Grid row of the operation values of a price table product, per operation and segment.
 */
public class TabelaPrecoProdutoOperacaoTO extends ASlickGridKey {

	/**
	 * Key of the parent TabelaPrecoProduto. It has only a setter and is read by toEntity.
	 */
	private long idTabelaPrecoProduto;
	private ComboTO operacao;
	private ComboTO segmento;
	private BigDecimal valor;
	private BigDecimal valorMinimo;
	/**
	 * The minimum and maximum are copied to the entity unchecked. Nothing here keeps valor between
	 * them.
	 */
	private BigDecimal valorMaximo;
	private Date dataInicioVigencia;
	private Date dataFimVigencia;

	public void setIdTabelaPrecoProduto(long idTabelaPrecoProduto) {
		this.idTabelaPrecoProduto = idTabelaPrecoProduto;
	}

	public ComboTO getOperacao() {
		return operacao;
	}

	public void setOperacao(ComboTO operacao) {
		this.operacao = operacao;
	}

	public ComboTO getSegmento() {
		return segmento;
	}

	public void setSegmento(ComboTO segmento) {
		this.segmento = segmento;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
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

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	@Override
	public OperacaoTabPreProduto toEntity() {
		return toEntity(new OperacaoTabPreProduto());
	}

	@Override
	public OperacaoTabPreProduto toEntity(IPrimaryKey entity) {
		OperacaoTabPreProduto otpp = (OperacaoTabPreProduto) entity;
		otpp.setPK(getId());
		otpp.setValor(this.valor);
		otpp.setValorMinimo(this.valorMinimo);
		otpp.setValorMaximo(this.valorMaximo);
		otpp.setDataInicioVigencia(this.dataInicioVigencia);
		otpp.setDataFimVigencia(this.dataFimVigencia);

		// A new TabelaPrecoProduto that carries only the key stands in for the parent. If the key
		// field was never set, it is 0.
		TabelaPrecoProduto tpp = new TabelaPrecoProduto();
		tpp.setPK(this.idTabelaPrecoProduto);
		otpp.setTabelaPrecoProduto(tpp);

		Operacao o = null;
		// An operation is linked only when a combo choice exists and has an id. Otherwise the
		// entity gets null, which clears any operation it held. For example, an empty combo whose
		// id is null leads to setOperacao(null).
		if (this.operacao != null && this.operacao.getId() != null) {
			o = new Operacao();
			o.setPK(this.operacao.getIdLong());
		}
		otpp.setOperacao(o);

		Segmento s = null;
		// The same rule applies to the segment: with no selection, the segment is set to null.
		if (this.segmento != null && this.segmento.getId() != null) {
			s = new Segmento();
			s.setPK(this.segmento.getIdLong());
		}
		otpp.setSegmento(s);
		return otpp;
	}
}

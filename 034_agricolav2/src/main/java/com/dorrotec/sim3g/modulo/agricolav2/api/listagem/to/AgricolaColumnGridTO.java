/*
 * Describes one column of the agricultural project listing grid: its key, field name, header,
 * whether it can be edited, its numeric value, its display order and the production type it
 * belongs to, with isProdutividade marking the productivity column.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.listagem.to;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Coluna da grade da listagem de projetos agrícolas: produtividade (isProdutividade 1) ou produção de um tipo de produção agrícola.
 */
public class AgricolaColumnGridTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String field;
	private String name;
	/**
	 * Defaults to false, so a column stays read-only until it is set.
	 */
	private boolean editable;
	private BigDecimal value;
	private Long ordem;
	private Long tipoProdAgr;
	/**
	 * Stored as a byte flag; a column that never had it set holds 0 and so counts as a production
	 * column.
	 */
	private byte isProdutividade;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public BigDecimal getValue() {
		return value;
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public Long getOrdem() {
		return ordem;
	}

	public void setOrdem(Long ordem) {
		this.ordem = ordem;
	}

	public Long getTipoProdAgr() {
		return tipoProdAgr;
	}

	public void setTipoProdAgr(Long tipoProdAgr) {
		this.tipoProdAgr = tipoProdAgr;
	}

	public byte getIsProdutividade() {
		return isProdutividade;
	}

	public void setIsProdutividade(byte isProdutividade) {
		this.isProdutividade = isProdutividade;
	}

}

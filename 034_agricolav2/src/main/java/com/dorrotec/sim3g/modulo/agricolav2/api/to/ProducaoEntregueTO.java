/*
 * Holds one delivered-production entry: an id fixed at construction, plus a delivery date and
 * quantity that can be changed afterwards. There is no no-argument constructor, so every instance
 * is built with all three values.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import java.math.BigDecimal;
import java.util.Date;

public class ProducaoEntregueTO {
	
	private long id;
	
	private Date dataEntregue;
	
	private BigDecimal quantidadeEntregue;

	public ProducaoEntregueTO(long id, Date dataEntregue, BigDecimal quantidadeEntregue) {
		super();
		this.id = id;
		this.dataEntregue = dataEntregue;
		this.quantidadeEntregue = quantidadeEntregue;
	}

	public long getId() {
		return id;
	}

	public Date getDataEntregue() {
		return dataEntregue;
	}

	public void setDataEntregue(Date dataEntregue) {
		this.dataEntregue = dataEntregue;
	}

	public BigDecimal getQuantidadeEntregue() {
		return quantidadeEntregue;
	}

	public void setQuantidadeEntregue(BigDecimal quantidadeEntregue) {
		this.quantidadeEntregue = quantidadeEntregue;
	}
	
}

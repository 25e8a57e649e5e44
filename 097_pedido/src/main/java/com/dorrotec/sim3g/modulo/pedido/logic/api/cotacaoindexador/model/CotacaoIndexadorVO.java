/*
 * Holds one quote of a price index, with its value, date, time and branch. It can copy the quote
 * date onto an order's agricultural extension.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacaoindexador.model;

import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedido;
import com.dorrotec.sim3g.modulo.parceiro.api.vo.LocalVO;

import java.math.BigDecimal;
import java.util.Date;

public class CotacaoIndexadorVO {

	private BigDecimal valor;
	private Date data;
	private String hora;
	private LocalVO filial;

	public CotacaoIndexadorVO(BigDecimal valor, Date data, String hora, LocalVO filial) {
		this.valor = valor;
		this.data = data;
		this.hora = hora;
		this.filial = filial;
	}

	public BigDecimal getValor() {
		return this.valor;
	}

	public Date getData() {
		return this.data;
	}

	public String getHora() {
		return this.hora;
	}

	public LocalVO getFilial() {
		return this.filial;
	}

	/**
	 * Only the date is written. If the order has no WAgrPedido yet, one is created, given the date
	 * and attached.
	 */
	public void toPedido(Pedido pedido) {
		if (pedido.getWAgrPedido() != null) {
			pedido.getWAgrPedido().setDataCotacao(this.data);
		} else {
			WAgrPedido wPedido = new WAgrPedido();
			wPedido.setDataCotacao(this.data);
			pedido.setWAgrPedido(wPedido);
		}
	}

	public static CotacaoIndexadorVO createFrom(CotacaoIndexador cotacaoIndexador) {
		// The branch is a new empty LocalVO, not read from the entity.
		return new CotacaoIndexadorVO(cotacaoIndexador.getValor(), cotacaoIndexador.getData(),
				cotacaoIndexador.getHora(), new LocalVO());
	}
}

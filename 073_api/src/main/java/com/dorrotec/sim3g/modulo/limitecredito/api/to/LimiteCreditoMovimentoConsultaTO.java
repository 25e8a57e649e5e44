/*
 * Wraps one LimiteCreditoMovimento as a read-only row with id, description, date and value, built
 * through createFrom, and gives rows a natural order by date.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api.to;

import com.dorrotec.sim3g.entity.api.model.LimiteCreditoMovimento;

import java.math.BigDecimal;
import java.util.Date;

public class LimiteCreditoMovimentoConsultaTO implements Comparable<LimiteCreditoMovimentoConsultaTO> {

	private Long idLimiteCreditoMovimento;
	private String descricao;
	private Date data;
	private BigDecimal valor;

	public LimiteCreditoMovimentoConsultaTO(Long idLimiteCreditoMovimento, String descricao, Date data, BigDecimal valor) {
		super();
		this.idLimiteCreditoMovimento = idLimiteCreditoMovimento;
		this.descricao = descricao;
		this.data = data;
		this.valor = valor;
	}

	public Long getIdLimiteCreditoMovimento() {
		return idLimiteCreditoMovimento;
	}

	public String getDescricao() {
		return descricao;
	}

	public Date getData() {
		return data;
	}

	public BigDecimal getValor() {
		return valor;
	}

	/**
	 * Orders by date first and falls back to the id only when the two dates are equal; for
	 * example, two rows with the same date and ids 5 and 8 sort 5 before 8. Because Date.equals
	 * compares milliseconds, dates that differ by any time of day never reach the id comparison.
	 */
	@Override
	public int compareTo(LimiteCreditoMovimentoConsultaTO o) {
		return data.equals(o.getData()) ? idLimiteCreditoMovimento.compareTo(o.getIdLimiteCreditoMovimento()) : data.compareTo(o.getData());
	}

	/**
	 * The description is Crédito unless the movement has a pedido, in which case it becomes Pedido
	 * followed by getNumeroPedido(), for instance Pedido 123.
	 */
	public static LimiteCreditoMovimentoConsultaTO createFrom(LimiteCreditoMovimento lcm) {
		String descricao = "Crédito";
		if (lcm.getPedido() != null) {
			descricao = "Pedido " + lcm.getPedido().getNumeroPedido();
		}
		return new LimiteCreditoMovimentoConsultaTO(lcm.getPK(), descricao, lcm.getData(), lcm.getValor());
	}

}

package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

import com.dorrotec.sim3g.entity.api.model.Viagem;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Adiantamento recebido para uma viagem.
 */
public class ViagemAdiantamentoTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private Date data;
	private BigDecimal valor;
	private Viagem viagem;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public Viagem getViagem() {
		return viagem;
	}

	public void setViagem(Viagem viagem) {
		this.viagem = viagem;
	}

}

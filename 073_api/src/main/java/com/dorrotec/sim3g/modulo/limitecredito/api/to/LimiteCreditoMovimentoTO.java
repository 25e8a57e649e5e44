package com.dorrotec.sim3g.modulo.limitecredito.api.to;

import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Movement of a credit limit as shown to the listener: the key is the movement pk as text.
 */
public class LimiteCreditoMovimentoTO {

	private String chave;
	private Date data;
	private BigDecimal valor;
	private Usuario usuario;

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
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

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
}

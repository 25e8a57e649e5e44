/*
 * Bundles the data for one credit limit: a chave string, several ComboTO references, a vigência
 * period, three saldo amounts, a client name string and an image. Every member is a plain getter
 * or setter without validation, so the object can hold any mix of null and set fields. The class
 * does not relate the fields to each other; saldoDisponivel, for instance, is not computed from
 * saldoLimite and saldoUtilizado here and has to be set by whoever fills the object.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class LimiteCreditoTO {

	private String chave;
	private ComboTO cliente;
	/**
	 * clienteNomeFantasia is a String kept apart from the cliente ComboTO, and no setter keeps the
	 * two in step.
	 */
	private String clienteNomeFantasia;
	private ComboTO usuario;
	private ComboTO local;
	private ComboTO filial;
	private ComboTO segmento;
	/**
	 * The two vigência dates are stored independently; nothing here requires dataInicioVigencia to
	 * come before dataFimVigencia or either of them to be set.
	 */
	private Date dataInicioVigencia;
	private Date dataFimVigencia;
	private BigDecimal saldoLimite;
	private BigDecimal saldoUtilizado;
	private BigDecimal saldoDisponivel;
	private ComboTO tipoLimiteCredito;
	/**
	 * The image array is kept by reference: setImgCliente stores the caller's array and
	 * getImgCliente returns that same array, so writing into it changes the bytes held here. The
	 * Date fields are shared the same way through their getters and setters.
	 */
	private byte[] imgCliente;

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public ComboTO getCliente() {
		return cliente;
	}

	public void setCliente(ComboTO cliente) {
		this.cliente = cliente;
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}

	public ComboTO getLocal() {
		return local;
	}

	public void setLocal(ComboTO local) {
		this.local = local;
	}

	public ComboTO getFilial() {
		return filial;
	}

	public void setFilial(ComboTO filial) {
		this.filial = filial;
	}

	public ComboTO getSegmento() {
		return segmento;
	}

	public void setSegmento(ComboTO segmento) {
		this.segmento = segmento;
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

	public BigDecimal getSaldoLimite() {
		return saldoLimite;
	}

	public void setSaldoLimite(BigDecimal saldoLimite) {
		this.saldoLimite = saldoLimite;
	}

	public BigDecimal getSaldoUtilizado() {
		return saldoUtilizado;
	}

	public void setSaldoUtilizado(BigDecimal saldoUtilizado) {
		this.saldoUtilizado = saldoUtilizado;
	}

	public BigDecimal getSaldoDisponivel() {
		return saldoDisponivel;
	}

	public void setSaldoDisponivel(BigDecimal saldoDisponivel) {
		this.saldoDisponivel = saldoDisponivel;
	}

	public String getClienteNomeFantasia() {
		return clienteNomeFantasia;
	}

	public void setClienteNomeFantasia(String clienteNomeFantasia) {
		this.clienteNomeFantasia = clienteNomeFantasia;
	}

	public byte[] getImgCliente() {
		return imgCliente;
	}

	public void setImgCliente(byte[] imgCliente) {
		this.imgCliente = imgCliente;
	}

	public ComboTO getTipoLimiteCredito() {
		return tipoLimiteCredito;
	}

	public void setTipoLimiteCredito(ComboTO tipoLimiteCredito) {
		this.tipoLimiteCredito = tipoLimiteCredito;
	}
}

/*
 * Declares a movement of the FLEX control as a value object. Its self-referencing type parameter
 * lets each alter method return the concrete type T, so calls can be chained. Getters expose the
 * amounts, flags, linked order and order-product keys, user and last update date.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex;

import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;

import java.math.BigDecimal;
import java.util.Date;

public interface IControleFlexMovimentoVO<T extends IControleFlexMovimentoVO> {

	/**
	 * Returning T rather than void allows chaining, as in alterarValor(v).alteraIdPedido(id).
	 */
	public T alterarIdnAtivo(boolean idnAtivo);

	public T alterarValor(BigDecimal valor);

	public T alterarValorAProcessar(BigDecimal valorAProcessar);

	public T alterarValorProcessado(BigDecimal valorProcessado);

	public T alteraIdPedido(long idPedido);

	public T alteraIdPedidoProduto(long idPedidoProduto);

	public T alteraNecessitaLiberacao(boolean necessitaLiberacao);

	public T alteraIdnProcessado(boolean idnProcessado);

	public T alteraIdUsuario(long idUsuario);

	public long getPk();

	public String getSglOrigem();

	public BigDecimal getValorPrevisto();

	public long getPedido();

	public long getPedidoProduto();

	public BigDecimal getValorAProcessar();

	public String getObservacao();

	public BigDecimal getValorProcessado();

	public boolean isIdnProcessado();

	public boolean necessitaLiberacao();

	public boolean isAtivo();

	public Date getDataUltimaAtualizacao();

	public long getUsuario();

	/**
	 * The only plain setter; it changes the key in place and returns nothing.
	 */
	public void setPk(long ctrlFlexMovPk);

	public void toControleFlexMovimento(ControleFlexMovimento entidade);
}

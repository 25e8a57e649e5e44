package com.dorrotec.sim3g.modulo.rota.api.to;

/**
 * Every flag defaults to false, so an instance built without setter calls reads false for all
 * five.
 */
public class DadosRotaRealizadaTO
{
	private boolean atendimento;
	private boolean justificativa;
	private boolean pedido;
	/**
	 * The accessors are isDataFutura and setDataFutura, so bean tools see the property as
	 * dataFutura, not isDataFutura.
	 */
	private boolean isDataFutura;
	private boolean pedidoFinalizado;

	/**
	 * @return the atendimento
	 */
	public boolean isAtendimento()
	{
		return atendimento;
	}

	/**
	 * @param atendimento the atendimento to set
	 */
	public void setAtendimento(boolean atendimento)
	{
		this.atendimento = atendimento;
	}

	/**
	 * @return the justificativa
	 */
	public boolean isJustificativa()
	{
		return justificativa;
	}

	/**
	 * @param justificativa the justificativa to set
	 */
	public void setJustificativa(boolean justificativa)
	{
		this.justificativa = justificativa;
	}

	/**
	 * @return the pedido
	 */
	public boolean isPedido()
	{
		return pedido;
	}

	/**
	 * @param pedido the pedido to set
	 */
	public void setPedido(boolean pedido)
	{
		this.pedido = pedido;
	}

	/**
	 * @return the isDataFutura
	 */
	public boolean isDataFutura()
	{
		return isDataFutura;
	}

	/**
	 * @param isDataFutura the isDataFutura to set
	 */
	public void setDataFutura(boolean isDataFutura)
	{
		this.isDataFutura = isDataFutura;
	}

	/**
	 * @return the pedidoFinalizado
	 */
	public boolean isPedidoFinalizado()
	{
		return pedidoFinalizado;
	}

	/**
	 * @param pedidoFinalizado the pedidoFinalizado to set
	 */
	public void setPedidoFinalizado(boolean pedidoFinalizado)
	{
		this.pedidoFinalizado = pedidoFinalizado;
	}
}

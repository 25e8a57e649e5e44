/*
 * Holds one step of an order's tracking display: its number, code, description and image, and
 * whether the step is done or the order was rejected. The constructor sets everything, and
 * afterwards only the completion flag can change.
 */
package com.dorrotec.sim3g.modulo.pedido.api.to;

public class TrackingPedidoTO {

	private String sglTracking;

	private String descricaoTracking;

	private String imagemTracking;

	private int numeroEtapa;

	private boolean etapaConcluida;

	private boolean pedidoReprovado;

	/**
	 * The argument order differs from the field order: numeroEtapa comes first, and isCompleta
	 * feeds etapaConcluida.
	 */
	public TrackingPedidoTO(int numeroEtapa, String sglTracking, String descricaoTracking, String imagemTracking, boolean isCompleta, boolean pedidoReprovado) {
		this.numeroEtapa = numeroEtapa;
		this.sglTracking = sglTracking;
		this.descricaoTracking = descricaoTracking;
		this.imagemTracking = imagemTracking;
		this.etapaConcluida = isCompleta;
		this.pedidoReprovado = pedidoReprovado;
	}

	public String getSglTracking() {
		return sglTracking;
	}

	public String getDescricaoTracking() {
		return descricaoTracking;
	}

	public int getNumeroEtapa() {
		return numeroEtapa;
	}

	/**
	 * The boolean getters use the get prefix rather than is.
	 */
	public boolean getEtapaConcluida() {
		return etapaConcluida;
	}

	public void setEtapaConcluida(boolean etapaConcluida) {
		this.etapaConcluida = etapaConcluida;
	}

	public String getImagemTracking() {
		return imagemTracking;
	}

	public boolean getPedidoReprovado() {
		return pedidoReprovado;
	}

}

/*
 * Button service for an order segment that exposes a segment id and sigla and lets the segment id
 * and label be set.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.service;

import com.dorrotec.android.api.tela.botoes.IBotaoService;

public interface IPedidoSegmentoService extends IBotaoService{
	public String getIdSegmento();
	public String getSigla();
	public void setIdSegmento(String idSegmento);
	public void setLabel(String label);
}

/*
 * Button contract for attendance menu entries that adds a service code and a second, white image
 * id.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.service;

import com.dorrotec.android.api.tela.botoes.IBotaoService;

public interface IMenuAtendimentoService extends IBotaoService {
	/**
	 * These are the two named service codes; some implementations return an empty string instead.
	 */
	public static final String SGL_SERVICO_PROJETO_AGRICOLA	= "agricola";
	public static final String SGL_SERVICO_PEDIDO = "pedido";
	
	public String getSglServico();
	
	public int getImageWhite();
}

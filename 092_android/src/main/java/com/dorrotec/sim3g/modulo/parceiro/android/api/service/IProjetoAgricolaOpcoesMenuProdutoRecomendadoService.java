package com.dorrotec.sim3g.modulo.parceiro.android.api.service;

import com.dorrotec.sim3g.modulo.pedido.api.pedido.pedidoopcoes.IPedidoOpcoes;

/**
 * Extends IPedidoOpcoes with the activity to start and the image for its button.
 */
public interface IProjetoAgricolaOpcoesMenuProdutoRecomendadoService extends IPedidoOpcoes {

	/**
	 * Endereco da classe que sera executada ao clicar neste botao
	 */
	public String getEnderecoActivity();

	/**
	 * Imagem a ser usada no botao
	 */
	public int getImage();
}

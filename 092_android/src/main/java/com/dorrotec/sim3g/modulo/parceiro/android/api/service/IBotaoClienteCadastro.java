package com.dorrotec.sim3g.modulo.parceiro.android.api.service;

import com.dorrotec.android.api.tela.botoes.IBotaoService;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.sim3g.modulo.parceiro.android.api.SelecionaClienteActivity;

/**
 * Botao de cadastro de cliente da selecao de cliente: configureBotao cria o botao para a tela e
 * getBtAcao o devolve.
 */
public interface IBotaoClienteCadastro extends IBotaoService {

	WsImageButton getBtAcao();

	void configureBotao(SelecionaClienteActivity activity);
}

/*
 * Marker type for the client edit button; it adds nothing to IBotaoService.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.service;

import com.dorrotec.android.api.tela.botoes.IBotaoService;

public interface IBotaoClienteEdicao extends IBotaoService {

}

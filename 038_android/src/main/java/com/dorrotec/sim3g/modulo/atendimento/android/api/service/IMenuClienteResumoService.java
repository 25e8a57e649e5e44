/*
 * Adds no methods; it only types IBotaoService entries as cliente summary entries.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.service;

import com.dorrotec.android.api.tela.botoes.IBotaoService;

public interface IMenuClienteResumoService extends IBotaoService {

}

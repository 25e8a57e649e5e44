/*
 * Adds no methods; it only types informative-button entries for the attendance summary.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.service;

import com.dorrotec.android.api.tela.botoes.IBotaoInformativoService;

public interface IMenuResumoAtendimentoService extends IBotaoInformativoService {
	
}

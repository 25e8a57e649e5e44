/*
 * Extends the cliente edit button contract with a required-data check against an activity.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.service;

import android.app.Activity;

public interface IBotaoNovoAtendimentoEditarContatoService extends IMenuClienteEditarService { 
	
	void validaDadosObrigatorios(Activity actAtendimento);

}

/*
 * Specialises ControleCota validation: configure casts its argument to ControleCota, so any other
 * type throws ClassCastException, then tests getIdnAtivo against zero.
 */
package com.dorrotec.sim3g.modulo.cota.api.validacao;

import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.validation.api.entity.ControleCotaValidacao;

public class ControleCotaValidacaoLogica extends ControleCotaValidacao {
	
	protected void configure(Object obj) {
		ControleCota entity = (ControleCota) obj;

		if (entity.getIdnAtivo() == 0) {
		}
	}
}

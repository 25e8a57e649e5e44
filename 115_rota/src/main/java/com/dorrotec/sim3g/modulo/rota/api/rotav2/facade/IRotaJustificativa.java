/*
 * Callback that receives either a justification id or a whole RotaRealizadaTO.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.facade;

import com.dorrotec.sim3g.modulo.rota.api.to.RotaRealizadaTO;

public interface IRotaJustificativa {
	void atualizarIdJustificativa(long idjustificativa);

	void setRotaRealizadaTO(RotaRealizadaTO rotaRealizadaTO);
}

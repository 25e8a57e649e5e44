package com.dorrotec.sim3g.modulo.rota.api.rotav2.facade;

/**
 * Callback carrying a justification id as a primitive long, so it is never null.
 */
public interface IRotaJustificativa {
	void atualizarIdJustificativa(long idjustificativa);
}

/*
 * Three status values that DadosIniciaisRotaResumoDoDiaTO carries in its statusResumoPromotor
 * field.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.to;

public enum EPromotorStatusRegistroPonto {

	VERDE,
	AMARELO,
	VERMELHO;
	
}

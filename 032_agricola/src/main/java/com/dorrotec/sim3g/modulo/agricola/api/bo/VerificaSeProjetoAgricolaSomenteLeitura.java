/*
 * Tells whether a ProjetoAgricola or a Romaneio is read-only, which means its Safra is flagged as
 * closed. Both public overloads delegate to one private check, and a null object or a null Safra
 * gives false.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo;

import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

public class VerificaSeProjetoAgricolaSomenteLeitura {

	public static boolean isSomenteLeitura(ProjetoAgricola projeto) {
		return (projeto != null) ? isIdnSafraEncerrada(projeto.getSafra()) : false;
	}

	public static boolean isSomenteLeitura(Romaneio romaneio) {
		return (romaneio != null) ? isIdnSafraEncerrada(romaneio.getSafra()) : false;
	}

	private static boolean isIdnSafraEncerrada(Safra safra) {
		// Only the value 1 counts as closed, and any other flag value leaves the object editable.
		return (safra != null) ? safra.getIdnSafraEncerrada() == 1 : false;
	}
}

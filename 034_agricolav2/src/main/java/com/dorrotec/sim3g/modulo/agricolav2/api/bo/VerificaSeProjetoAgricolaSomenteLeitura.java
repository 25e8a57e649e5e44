/*
 * Static checks that tell whether a project or a Romaneio is read-only. This holds only when the
 * object is non-null and its Safra is non-null with the closed flag equal to 1.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo;

import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

public class VerificaSeProjetoAgricolaSomenteLeitura {

	public static boolean isSomenteLeitura(ProjetoAgricola projeto) {
		return ( projeto != null && (isIdnSafraEncerrada(projeto.getSafra())));
	}
	
	public static boolean isSomenteLeitura(Romaneio romaneio) {
		return ( romaneio != null && (isIdnSafraEncerrada(romaneio.getSafra())));
	}
	
	private static boolean isIdnSafraEncerrada(Safra safra) {
		return safra != null && safra.getIdnSafraEncerrada() == 1;
	}
	
}

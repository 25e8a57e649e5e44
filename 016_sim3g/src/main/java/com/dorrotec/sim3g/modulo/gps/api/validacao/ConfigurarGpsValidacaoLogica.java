/*
 * Validates a GPS configuration held in a Context. MODOGPS must be non-null; mode "SERIAL" also
 * requires PORTASERIAL, and "BLUETOOTH" requires BLUETOOTHURL. Any other mode needs nothing more.
 */
package com.dorrotec.sim3g.modulo.gps.api.validacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ConfigurarGpsValidacaoLogica extends EntityValidatorTemplate {

	protected void configure(Object obj) {
		Context contexto = (Context) obj;
		get("modoGps").add(new NotNullValidator()).value(contexto.getUnsafe("MODOGPS"));
		
		// The mode is read again as a String, so a non-String value stored under MODOGPS fails
		// this cast.
		String modo = (String) contexto.getUnsafe("MODOGPS");
		if (modo != null) {
			if ("SERIAL".equals(modo)) {
				get("selecaoPortaserial").add(new NotNullValidator()).value(contexto.getUnsafe("PORTASERIAL"));
			}
			else if ("BLUETOOTH".equals(modo)) {
				get("selecaoBluetooth").add(new NotNullValidator()).value(contexto.getUnsafe("BLUETOOTHURL"));
			}
		}
	}
}

/*
 * Command whose execute does nothing, so running it leaves the context unchanged.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

public class BuscaUltimaProducaoBO implements ICommand {
	public void execute(Context contexto) throws Exception {
	}
	
}

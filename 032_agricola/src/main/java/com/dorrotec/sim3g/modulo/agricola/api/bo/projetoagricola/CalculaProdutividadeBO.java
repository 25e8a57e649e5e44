/*
 * Command whose execute does nothing when run: it reads and sets no context entries.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

public class CalculaProdutividadeBO implements ICommand {

	public CalculaProdutividadeBO() {
		super();
	}

	public void execute(Context contexto) throws Exception {
	}
}

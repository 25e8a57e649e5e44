package com.dorrotec.sim3g.modulo.cota.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

/**
 *  Modulo de cota desativado: a execucao sempre lanca excecao.
 */
public class GravaControleCotaBO implements ICommand {

	/**
	 * Every call throws RuntimeException, and nothing is written.
	 */
	public void execute(Context contexto) throws Exception {
		throw new RuntimeException("Modulo de cota inacessivel, estrtura sendo revista, novo modelo será implantado em breve");
	}

}

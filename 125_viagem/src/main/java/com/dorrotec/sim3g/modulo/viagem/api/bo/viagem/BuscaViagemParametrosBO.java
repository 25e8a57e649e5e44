/*
 * Reads two boolean settings from Configuracao, one on using several vehicles per trip and one on
 * entering route km by hand, and exposes them in the context as Boolean values.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.util.api.config.Configuracao;

public class BuscaViagemParametrosBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		String variosVeiculos = "PERMITE_VARIOS_VEICULOS_POR_VIAGEM";
		String percursoManual = "PERMITE_KMPERCURSO_MANUAL";

		// Each setting is read with false passed as the default.
		contexto.set("PERMITEVARIOSVEICULOSVIAGEM", new Boolean(Configuracao.getBoolean(variosVeiculos, false)));
		contexto.set("PERMITEPERCURSOMANUAL", new Boolean(Configuracao.getBoolean(percursoManual, false)));
	}

}

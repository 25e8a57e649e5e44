/*
 * Command whose execute neither reads from nor writes to the context.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

/**
 * Nao executa nenhuma acao.
 */
public class BuscaUltimaProducaoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
	}
	
	
}

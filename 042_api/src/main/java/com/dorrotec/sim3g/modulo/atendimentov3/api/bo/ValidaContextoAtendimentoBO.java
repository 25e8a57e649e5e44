/*
 * Reads the ContextoAtendimento stored under CONTEXTOATENDIMENTO and passes it to
 * ContextoAtendimentoValidacao; the command writes nothing back to the context.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ContextoAtendimento;
import com.dorrotec.sim3g.modulo.atendimentov3.api.validacao.ContextoAtendimentoValidacao;

public class ValidaContextoAtendimentoBO implements ICommand{

	@Override
	public void execute(Context contexto) throws Exception {
		
		// Read with get rather than getUnsafe, unlike the optional keys in
		// InicializarAtendimentoBO.
		ContextoAtendimento contextoAtendimento = (ContextoAtendimento) contexto.get("CONTEXTOATENDIMENTO");
		
		new ContextoAtendimentoValidacao().isValid(contextoAtendimento);
		
	}

	
	
}

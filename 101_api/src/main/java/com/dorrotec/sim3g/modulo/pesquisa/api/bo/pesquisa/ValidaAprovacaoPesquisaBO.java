/*
 * Checks that the survey in PESQUISA may be approved or rejected and throws a ValidationException
 * otherwise; the action code comes from SIGLA and defaults to AP when that key is absent.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

public class ValidaAprovacaoPesquisaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		String aprovaReprova = "AP";
		if(contexto.containsKey("SIGLA"))
			aprovaReprova = (String) contexto.get("SIGLA");
		Pesquisa pesquisa = (Pesquisa)contexto.get("PESQUISA");
		// An unfinished survey blocks both AP and RP, each with its own message key; any other
		// code skips this check.
		if (!pesquisa.isFinalizada()){
			if ("AP".equals(aprovaReprova)) {
				throw new ValidationException("pesquisacrm.validation.aprovacao.exception", new ValidationError[]{});
			}else if ("RP".equals(aprovaReprova)) {
				throw new ValidationException("pesquisacrm.validation.reprovacao.exception", new ValidationError[]{});
			}
		}
		// Any code that gets this far still requires the survey to be pending.
		if (!pesquisa.isPendente())
			throw new ValidationException("pesquisacrm.validation.aprovacao.pendente.exception", new ValidationError[]{});
		
	}

}

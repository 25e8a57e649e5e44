/*
 * When a saved Atendimento's ContatoPessoa is not in CONTATOPESSOALIST, that contact is appended
 * to the list in place.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

public class TrataEdicaoAtendimentoContatoInativoBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		List contatoList = (List)contexto.get("CONTATOPESSOALIST");
		Atendimento atendimento = (Atendimento)contexto.get("ATENDIMENTO");
		// An entity with id 0 leaves the list untouched.
		if (atendimento.getIdAtendimento() != 0 && !EntityListUtils.contains(atendimento.getContatoPessoa(), contatoList))
		{
			ContatoPessoa cp = atendimento.getContatoPessoa();
			// The null check follows contains, so a null contact is still passed to
			// EntityListUtils.contains first.
			if(cp != null)
				contatoList.add(cp);
		}
	}
}

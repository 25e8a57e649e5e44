/*
 * Runs the entity-level AtendimentoValidacao on the context's ATENDIMENTO, a different check from
 * the AtendimentoValidacaoLogica that GravarAtendimentoBO runs before saving.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.validation.api.entity.AtendimentoValidacao;

public class ValidaAtendimentoBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		Atendimento atendimento = (Atendimento)contexto.get("ATENDIMENTO");
		new AtendimentoValidacao().isValid(atendimento);
	}
}

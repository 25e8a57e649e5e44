package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

/**
 * Verifica se a viagem pode ser aprovada, ou seja,
 * a viagem somente poderá ser aprovada se estiver finalizada e pendente.
 * 
 * VIAGEM - viagem a ser aprovada 
 */
public class ValidaAprovacaoViagemBO
	implements ICommand
{

	/**
	 * Finalization is checked before pending status, so an unfinished trip reports the
	 * finalization message even if it is also not pending. Neither error carries field entries.
	 */
	public void execute(Context contexto) throws Exception
	{
		Viagem viagem = (Viagem) contexto.get("VIAGEM");
		if (!viagem.isFinalizada())
		{
			throw new ValidationException("viagem.validacao.aprovacao.exception", new ValidationError[]
			{	});
		}
		
		if (!viagem.isPendente())
		{
			throw new ValidationException("viagem.validacao.aprovacao.pendente.exception", new ValidationError[]
			{	});
		}
	}
	
	
}

/*
 * Looks up the Viagem first, because ValidaAprovacaoViagemBO reads VIAGEM and throws unless the
 * trip is finalized and pending.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.sim3g.entity.api.model.Viagem;

/**
 * @see ValidaAprovacaoViagemBO
 */
public class ValidaAprovacaoViagemBOChain
	extends ACommandChain
{
	protected void prepare()
	{
		add (new BuscaEntidadePorClasseEIdBO(null, Viagem.class));
		add (new ValidaAprovacaoViagemBO());
	}

}

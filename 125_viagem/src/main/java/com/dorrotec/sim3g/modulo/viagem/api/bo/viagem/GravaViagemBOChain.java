/*
 * Stamps the VIAGEM update date and time before ValidaViagemBO and then GravaViagemBO run.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.ACommandChain;

public class GravaViagemBOChain
	extends ACommandChain
{

	protected void prepare()
	{
		add(new OnGravaViagemBO());
		add(new ValidaViagemBO());
		add(new GravaViagemBO());
	}

}

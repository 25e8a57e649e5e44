/*
 * Validates a screen's Context rather than an entity: the values under "CULTURA",
 * "NIVELTECNOLOGICO" and "AREA" must be set, and the area must also be non-zero.
 */
package com.dorrotec.sim3g.modulo.agricola.api.validacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

public class TelaCampanhaAgricolaValidacaoLogica extends EntityValidatorTemplate
{
	protected void configure(Object obj) 
	{
		// Errors are reported under field names that differ from the Context keys, for example
		// "nivelTecnologico" for the key "NIVELTECNOLOGICO".
		Context contexto = (Context )obj;
		
		get("cultura")
		.add(new NotNullValidator())
		.value(contexto.get("CULTURA"));
		
		get("nivelTecnologico")
		.add(new NotNullValidator())
		.value(contexto.get("NIVELTECNOLOGICO"));
		
		get("area")
		.add(new NotNullValidator())
		.add(new NotZeroValidator())
		.value(contexto.get("AREA"));
	}	
}

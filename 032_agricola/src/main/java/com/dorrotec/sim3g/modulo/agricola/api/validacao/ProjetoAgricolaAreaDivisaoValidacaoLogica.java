/*
 * Validates an area-division VO through its nested area: the description must be a non-empty
 * string, and the size must be set, non-zero and non-negative.
 */
package com.dorrotec.sim3g.modulo.agricola.api.validacao;

import com.dorrotec.sim3g.modulo.agricola.api.vo.ProjetoAgricolaAreaDivisaoVO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNegativeValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

public class ProjetoAgricolaAreaDivisaoValidacaoLogica extends EntityValidatorTemplate 
{
	@Override
	protected void configure(Object obj) 
	{
		// Both values are read from vo.getArea(), so the VO must carry an area before configure
		// runs.
		ProjetoAgricolaAreaDivisaoVO vo = (ProjetoAgricolaAreaDivisaoVO)obj;
		get("descricaoDividir")
		.add(new NotEmptyStringValidator())
		.value(vo.getArea().getDescricao());
		
		get("tamanhoAreaDividir")
		.add(new NotNullValidator())
		.add(new NotZeroValidator())
		.add(new NotNegativeValidator())
		.value(vo.getArea().getTamanhoArea());
	}
}

/*
 * Validates a division request through the area inside the VO: the description to split must be a
 * non-empty string, and the size to split must be present, non-zero and non-negative.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.sim3g.modulo.agricolav2.api.vo.ProjetoAgricolaAreaDivisaoVO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNegativeValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

public class ProjetoAgricolaAreaDivisaoValidacaoLogica extends EntityValidatorTemplate {

	protected void configure(final Object obj) {
		/*
		 * Aqui dois campos são validados, segundo os atributos da área do objeto a ser
		 * dividido.
		 */
		final ProjetoAgricolaAreaDivisaoVO vo = (ProjetoAgricolaAreaDivisaoVO) obj;
		get("descricaoDividir").add(new NotEmptyStringValidator()).value(
		        vo.getArea().getDescricao());
		get("tamanhoAreaDividir").add(new NotNullValidator()).add(new NotZeroValidator()).add(
		        new NotNegativeValidator()).value(vo.getArea().getTamanhoArea());
	}
}

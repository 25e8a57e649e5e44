package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Oferta;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Every Oferta field registered here only has to be non-null, including both vigencia dates and
 * precoOferta. The two idn flags are boxed into Byte before the check.
 */
public class OfertaValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OfertaValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on getIdOferta.
		Oferta entity = (Oferta) object;
		
		get("idOferta").add(new NotNullValidator()
		).value(new Long(entity.getIdOferta()));
		
		get("idnDescValor").add(new NotNullValidator()
		).value(new Byte(entity.getIdnDescValor()));
		
		get("idnDescPercentual").add(new NotNullValidator()
		).value(new Byte(entity.getIdnDescPercentual()));
		
		get("valorDesconto").add(new NotNullValidator()
		).value(entity.getValorDesconto());
		
		get("dataInicioVigencia").add(new NotNullValidator()
		).value(entity.getDataInicioVigencia());
		
		get("dataFimVigencia").add(new NotNullValidator()
		).value(entity.getDataFimVigencia());
		
		get("precoOferta").add(new NotNullValidator()
		).value(entity.getPrecoOferta());
		
	}
}

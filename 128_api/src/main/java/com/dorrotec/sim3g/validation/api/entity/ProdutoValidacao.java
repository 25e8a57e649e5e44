/*
 * Sets the rules for a Produto, the largest set among these validators: a non-null identifier, a
 * required description, length caps on nine other text properties, and two idn flags checked
 * differently. Each property is named in get, given its validators with add, then fed the entity's
 * current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	Produto 	entity = (Produto)target;

		get ("idProduto")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProduto()));
			
		// Only the description combines a 200 cap with a non-empty rule, so both an empty value
		// and one longer than 200 are rejected.
		get ("descricao")
			.add(new LengthValidator()
				.max(200) )
			.add(new NotEmptyStringValidator())
			.value(entity.getDescricao());
			
		get ("codigo")
			.add(new LengthValidator()
				.max(80) )
			.value(entity.getCodigo());
			
		get ("codigoDeBarra")
			.add(new LengthValidator()
				.max(40) )
			.value(entity.getCodigoDeBarra());
			
		get ("complemento")
			.add(new LengthValidator()
				.max(80) )
			.value(entity.getComplemento());
			
		get ("observacao")
			.add(new LengthValidator()
				.max(4000) )
			.value(entity.getObservacao());
			
		get ("codigoAdicional")
			.add(new LengthValidator()
				.max(200) )
			.value(entity.getCodigoAdicional());
			
		get ("linkVideo")
			.add(new LengthValidator()
				.max(4000) )
			.value(entity.getLinkVideo());
			
		get ("comentario")
			.add(new LengthValidator()
				.max(4000) )
			.value(entity.getComentario());
			
		// idnAtivo uses IdnValidator while idnServico below uses NotNullValidator; both values are
		// boxed into new Byte first.
		get ("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(entity.getIdnAtivo()));
			
		get ("codigoFabrica")
			.add(new LengthValidator()
				.max(20) )
			.value(entity.getCodigoFabrica());
			
		get ("numeroOriginal")
			.add(new LengthValidator()
				.max(20) )
			.value(entity.getNumeroOriginal());
			
		get ("idnServico")
			.add(new NotNullValidator())
			.value(new Byte(entity.getIdnServico()));
			
	}

}

/*
 * Builds the rules for a WsConfigPedidoProduto: configure casts its argument and, per property
 * name, chains validators and supplies the field's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigPedidoProdutoValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		WsConfigPedidoProduto entityObj = (WsConfigPedidoProduto) object;
		
		this.get("idWsConfigPedidoProduto")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsConfigPedidoProduto()));
		// chave needs non-empty text of up to 80 characters; label shares the cap but can be
		// empty.
		this.get("chave")
			.add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entityObj.getChave());
		this.get("label")
			.add(new LengthValidator().max(new Long(80))).value(entityObj.getLabel());
		// All four idn flags in this class get NotNullValidator; none uses IdnValidator, and no
		// idnAtivo rule is registered.
		this.get("idnVisivel")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnVisivel()));
		this.get("idnEditavel")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnEditavel()));
		this.get("idnObrigatorio")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnObrigatorio()));
		this.get("idnExibeRelatorio")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnExibeRelatorio()));
	}	
}

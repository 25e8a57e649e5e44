/*
 * Declares the checks for a WsParametroFiltro: tela and campo must be non-empty with length at
 * most 100 and 40, valor only has a 255 length cap with no emptiness rule, and the id and usuario
 * reference must be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsParametroFiltro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsParametroFiltroValidacao extends EntityValidatorTemplate 
{
	protected void configure (Object object)
	{
		// Casting rejects any other type with ClassCastException before any rule is registered.
		WsParametroFiltro entity = (WsParametroFiltro) object;

		get("idWsParametroFiltro")
			.add(new NotNullValidator())
			.value(new Long (entity.getIdWsParametroFiltro()));
	
		get("tela")
			.add(new LengthValidator().max(100))
			.add(new NotEmptyStringValidator())
			.value(entity.getTela());
	
		get("campo")
			.add(new LengthValidator().max(40))
			.add(new NotEmptyStringValidator())
			.value(entity.getCampo());
	
		get("valor")
			.add(new LengthValidator().max(255))
			.value(entity.getValor());
	
		get("usuario")
			.add(new NotNullValidator())
			.value(entity.getUsuario());
	}
}

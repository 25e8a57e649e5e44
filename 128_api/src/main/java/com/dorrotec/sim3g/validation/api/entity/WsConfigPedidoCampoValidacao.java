/*
 * Builds the validation rules for a WsConfigPedidoCampo: configure casts the argument, then for
 * each property calls get with its name, chains the validators with add and passes the current
 * value with value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsConfigPedidoCampoValidacao extends
	EntityValidatorTemplate{

	@Override
	protected void configure(Object object) {
		
		WsConfigPedidoCampo entityObj = (WsConfigPedidoCampo) object;
		
		this.get("idWsConfigPedidoCampo")
			.add(new NotNullValidator()).value(new Long(entityObj.getIdWsConfigPedidoCampo()));
		// contexto and nomeEntidade both require text of at most 80 characters that is not the
		// empty string; label has only the length cap, so it may be left empty.
		this.get("contexto")
			.add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entityObj.getContexto());
		this.get("nomeEntidade")
			.add(new LengthValidator().max(new Long(80))).add(new NotEmptyStringValidator()).value(entityObj.getNomeEntidade());
		this.get("label")
			.add(new LengthValidator().max(new Long(80))).value(entityObj.getLabel());
		// idnAtivo is the only flag here checked by IdnValidator; the other six idn fields get
		// NotNullValidator.
		this.get("idnAtivo")
			.add(new IdnValidator()).value(new Byte(entityObj.getIdnAtivo()));
		this.get("idnVisivel")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnVisivel()));
		this.get("idnEditavel")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnEditavel()));
		this.get("idnEditavelComItens")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnEditavelComItens()));
		this.get("idnObrigatorio")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnObrigatorio()));
		this.get("idnUnion")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnUnion()));
		this.get("idnExibeRelatorio")
			.add(new NotNullValidator()).value(new Byte(entityObj.getIdnExibeRelatorio()));
		// ordem is wrapped in a new Long, the same way as the id field, before the non-null check.
		this.get("ordem")
			.add(new NotNullValidator()).value(new Long(entityObj.getOrdem()));
	}	
}

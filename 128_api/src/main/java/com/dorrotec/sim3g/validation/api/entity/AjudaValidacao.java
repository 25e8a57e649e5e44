/*
 * Registers validation rules for an Ajuda. In each numbered group only the first field must be
 * non-empty: titulo1 and descricao1 get a length limit plus a non-empty check, while titulo2,
 * titulo3, descricao2 and descricao3 get only the limit, which is 400 for the titulos and 4000 for
 * the descricoes. codigo is capped at 100 and must be non-empty. The id and ordem are wrapped in
 * Long and idnAtivo in Byte, while the two dates and moduloAmbiente are passed exactly as their
 * getters return them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Ajuda;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * @see Ajuda
 */
public class AjudaValidacao extends EntityValidatorTemplate {
	protected void configure(Object object) {
		// A non-Ajuda argument throws ClassCastException here, and a null one throws
		// NullPointerException at getIdAjuda.
		Ajuda obj = (Ajuda) object;
		get("idAjuda").add(new NotNullValidator()).value(new Long(obj.getIdAjuda()));
		get("ordem").add(new NotNullValidator()).value(new Long(obj.getOrdem()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(obj.getIdnAtivo()));
		get("codigo").add(new LengthValidator().max(100L)).add(new NotEmptyStringValidator()).value(obj.getCodigo());
		get("titulo1").add(new LengthValidator().max(400L)).add(new NotEmptyStringValidator()).value(obj.getTitulo1());
		get("titulo2").add(new LengthValidator().max(400L)).value(obj.getTitulo2());
		get("titulo3").add(new LengthValidator().max(400L)).value(obj.getTitulo3());
		get("descricao1").add(new LengthValidator().max(4000L)).add(new NotEmptyStringValidator()).value(obj.getDescricao1());
		get("descricao2").add(new LengthValidator().max(4000L)).value(obj.getDescricao2());
		get("descricao3").add(new LengthValidator().max(4000L)).value(obj.getDescricao3());
		get("dataCadastro").add(new NotNullValidator()).value(obj.getDataCadastro());
		get("dataUltimaAlteracao").add(new NotNullValidator()).value(obj.getDataUltimaAlteracao());
		get("moduloAmbiente").add(new NotNullValidator()).value(obj.getModuloAmbiente());
	}
}

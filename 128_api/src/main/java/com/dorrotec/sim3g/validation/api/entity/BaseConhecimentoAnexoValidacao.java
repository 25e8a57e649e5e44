/*
 * Checks a BaseConhecimentoAnexo: descricao and nomeArquivo need non-empty text of at most 80,
 * sglExtensaoAnexo needs non-empty text of at most 10, the anexo content gets a 5,242,880 maximum
 * plus a not-null check, and the id and baseConhecimento get not-null checks.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimentoAnexo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class BaseConhecimentoAnexoValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		BaseConhecimentoAnexo entity = (BaseConhecimentoAnexo)object;
		get("idBaseConhecimentoAnexo").add(new NotNullValidator()).value(new Long(entity.getIdBaseConhecimentoAnexo()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
		get("nomeArquivo").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getNomeArquivo());
		get("sglExtensaoAnexo").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(entity.getSglExtensaoAnexo());
		get("anexo").add(new LengthValidator().max(5*1024*1024)).add(new NotNullValidator()).value(entity.getAnexo());
		get("baseConhecimento").add(new NotNullValidator()).value(entity.getBaseConhecimento());
	}
}

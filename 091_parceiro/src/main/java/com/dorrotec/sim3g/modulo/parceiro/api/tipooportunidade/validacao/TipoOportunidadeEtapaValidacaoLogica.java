/*
 * Fails validation of a TipoOportunidadeEtapaTO when any OportunidadeHistorico,
 * OportunidadeComentario or OportunidadeAnexo row references its idTipoOportunidadeEtapa.
 * configure registers a validator under the "descricao" entry and feeds it the whole object at
 * once. The validator stores the TO in the shared field to, which getCountByEntity and
 * throwException read, so they work only after that assignment.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.validacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;
import com.dorrotec.sim3g.entity.api.model.OportunidadeComentario;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.to.TipoOportunidadeEtapaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class TipoOportunidadeEtapaValidacaoLogica extends EntityValidatorTemplate
{

	TipoOportunidadeEtapaTO to = null;
	
	@Override
	protected void configure(Object obj)
	{
		get("descricao").add(new FieldValidator()
		{
			@Override
			public void isValid(Object value) throws FieldValidationException
			{
				to = (TipoOportunidadeEtapaTO) value;
				
				// The checks run in this order and stop at the first entity with references. For
				// example, zero historico rows and two comentario rows throw at the second check,
				// and anexo is never queried.
				int count = getCountByEntity(OportunidadeHistorico.class);
				if(count > 0)
				{
					throwException();
				}
				
				count = getCountByEntity(OportunidadeComentario.class);
				if(count > 0)
				{
					throwException();
				}
				
				count = getCountByEntity(OportunidadeAnexo.class);
				if(count > 0)
				{
					throwException();
				}
			}
		});
		this.get("descricao").value(obj);
		
	}

	/**
	 * Counts the rows of clazz whose tipoOportunidadeEtapa.idTipoOportunidadeEtapa matches the
	 * TO's link id. A DAOException is printed and leaves the count at 0.
	 */
	private int getCountByEntity(Class clazz)
	{
		QueryBuilder query = new QueryBuilder(clazz);
		query.field("tipoOportunidadeEtapa.idTipoOportunidadeEtapa", to.getIdTipoOportunidadeEtapa());

		int count = 0;
		try
		{
			count = query.count();
		}
		catch (DAOException e)
		{
			e.printStackTrace();
		}
		return count;
	}
	
	private void throwException() throws FieldValidationException
	{
		// Raises the message stored under the key validacao.tipooportunidade.desvincular.etapa,
		// with the offending TO attached.
		throw new FieldValidationException(AppMessages.get("validacao.tipooportunidade.desvincular.etapa"), to);
	}
}

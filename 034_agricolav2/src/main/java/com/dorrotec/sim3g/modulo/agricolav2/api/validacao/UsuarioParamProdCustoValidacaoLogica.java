/*
 * Blocks the description of a productivity and cost TO when records depend on it. The validator
 * counts OportunidadeHistorico, OportunidadeComentario and OportunidadeAnexo rows whose
 * tipoOportunidadeEtapa id equals the TO's getIdUsuarioParamProdCusto, and throws at the first
 * type with a count above zero.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAnexo;
import com.dorrotec.sim3g.entity.api.model.OportunidadeComentario;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProdutividadeCustoUsuarioTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class UsuarioParamProdCustoValidacaoLogica extends EntityValidatorTemplate {

	/**
	 * Shared state: isValid sets it first, and both getCountByEntity and throwException read it
	 * afterwards.
	 */
	ProdutividadeCustoUsuarioTO to = null;

	protected void configure(final Object obj) {
		get("descricao").add(new FieldValidator() {
			public void isValid(final Object value) throws FieldValidationException {
				to = (ProdutividadeCustoUsuarioTO) value;
				int count = getCountByEntity(OportunidadeHistorico.class);
				if (count > 0) {
					throwException();
				}
				count = getCountByEntity(OportunidadeComentario.class);
				if (count > 0) {
					throwException();
				}
				count = getCountByEntity(OportunidadeAnexo.class);
				if (count > 0) {
					throwException();
				}
			}
		});
		get("descricao").value(obj);
	}

	private int getCountByEntity(final Class clazz) {
		final QueryBuilder query = new QueryBuilder(clazz);
		query.field("tipoOportunidadeEtapa.idTipoOportunidadeEtapa", to
		        .getIdUsuarioParamProdCusto());
		int count = 0;
		try {
			// A DAOException prints its stack trace and leaves the count at 0, so that entity type
			// does not block.
			count = query.count();
		} catch (final DAOException e) {
			e.printStackTrace();
		}
		return count;
	}

	private void throwException() throws FieldValidationException {
		// The message is resolved through AppMessages before being thrown, with the TO attached.
		throw new FieldValidationException(AppMessages
		        .get("validacao.tipooportunidade.desvincular.etapa"), to);
	}
}

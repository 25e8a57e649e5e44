/*
 * Adds cost-entry rules on top of the inherited CustoUsuario validation: tipoCusto and
 * dataLancamento must be non-null and valor must be non-zero.
 */
package com.dorrotec.sim3g.modulo.usuario.api.validacao;

import com.dorrotec.sim3g.entity.api.model.CustoUsuario;
import com.dorrotec.sim3g.validation.api.entity.CustoUsuarioValidacao;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

public class CustoUsuarioValidacaoLogica extends CustoUsuarioValidacao
{
	@Override
	protected void configure(final Object pEntity)
	{
		super.configure(pEntity);

		// The entity must be a CustoUsuario; the inherited configure has already run on the same
		// object.
		final CustoUsuario cu = (CustoUsuario) pEntity;

		this.get("tipoCusto").add(new NotNullValidator()).value(cu.getTipoCusto());

		this.get("valor").add(new NotZeroValidator()).value(cu.getValor());
		this.get("dataLancamento").add(new NotNullValidator()).value(cu.getDataLancamento());
	}
}

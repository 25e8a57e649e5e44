/*
 * Requires a LicencaPedidoProduto to have a non-null id, dataCadastro and pedidoProduto reference,
 * with no length rules.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.licenca.LicencaPedidoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LicencaPedidoProdutoValidacao extends EntityValidatorTemplate
{
	@Override
	protected void configure(Object entity)
	{
		// A null entity gets through this cast and then fails with NullPointerException on the
		// first getter call.
		LicencaPedidoProduto licencaPedidoProduto = (LicencaPedidoProduto) entity;

		get("idLicencaPedidoProduto").add(new NotNullValidator()).value(new Long(licencaPedidoProduto.getIdLicencaPedidoProduto()));
		get("dataCadastro").add(new NotNullValidator()).value(licencaPedidoProduto.getDataCadastro());
		get("pedidoProduto").add(new NotNullValidator()).value(licencaPedidoProduto.getPedidoProduto());
	}
}

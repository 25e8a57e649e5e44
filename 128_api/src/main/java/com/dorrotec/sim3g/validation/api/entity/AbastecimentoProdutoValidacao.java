/*
 * Registers not-null rules for an AbastecimentoProduto bean's id, its atendimento, produto, local
 * and parceiro links and its idnExportadoErp flag, each under its field name through the inherited
 * get, add and value chain.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AbastecimentoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AbastecimentoProdutoValidacao extends EntityValidatorTemplate {



	@Override
	protected void configure(Object obj) {
        // obj must be an AbastecimentoProduto; any other type throws ClassCastException before any
        // rule is registered.
        AbastecimentoProduto bean = (AbastecimentoProduto) obj;
        
		get("idAbastecimentoProduto").add(new NotNullValidator()).value(Long.valueOf(bean.getIdAbastecimentoProduto()));
		get("atendimento").add(new NotNullValidator()).value(bean.getAtendimento());
		get("produto").add(new NotNullValidator()).value(bean.getProduto());
		get("local").add(new NotNullValidator()).value(bean.getLocal());
		get("parceiro").add(new NotNullValidator()).value(bean.getParceiro());
		get("idnExportadoErp").add(new NotNullValidator()).value(Byte.valueOf(bean.getIdnExportadoErp()));

	}

	
}

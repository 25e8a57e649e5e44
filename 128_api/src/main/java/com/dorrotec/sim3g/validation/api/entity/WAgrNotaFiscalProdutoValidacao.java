/*
 * Sets up the one check for a WAgrNotaFiscalProduto: its identifier, boxed with new Long, goes to
 * a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.WAgrNotaFiscalProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WAgrNotaFiscalProdutoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		// Passing anything but a WAgrNotaFiscalProduto fails here with ClassCastException.
		WAgrNotaFiscalProduto wAgrNotaFiscalProduto = (WAgrNotaFiscalProduto) data;
		get ( "idWAgrNotaFiscalProduto" ).add ( new NotNullValidator() )
											.value ( new Long( wAgrNotaFiscalProduto.getIdWAgrNotaFiscalProduto() ) );
	}
}

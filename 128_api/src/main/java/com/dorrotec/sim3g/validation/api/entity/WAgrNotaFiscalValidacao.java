/*
 * Sets up a presence check on idWAgrNotaFiscal, the only field this WAgrNotaFiscal validator looks
 * at.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.WAgrNotaFiscal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WAgrNotaFiscalValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		WAgrNotaFiscal wAgrNotaFiscal = (WAgrNotaFiscal) data;
		// The boxed Long is always a fresh object that is not null.
		get ( "idWAgrNotaFiscal" ).add ( new NotNullValidator() )
											.value ( new Long( wAgrNotaFiscal.getIdWAgrNotaFiscal() ) );
	}
}

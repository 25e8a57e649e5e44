/*
 * Sets up a single presence check on the WSChamadoIdNext identifier.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WSChamadoIdNext;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WSChamadoIdNextValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		WSChamadoIdNext wSChamadoIdNext = (WSChamadoIdNext) data;
		// Wrapping in new Long gives a fresh object, so what is handed to value is never null.
		get ( "idWSChamadoIdNext" ).add ( new NotNullValidator() )
											.value ( new Long( wSChamadoIdNext.getIdWSChamadoIdNext() ) );
	}
}

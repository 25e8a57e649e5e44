/*
 * Turns a ControleCotaUsuario's available quantity into field text by casting the object and
 * passing the value to DecimalUtils.formatar.
 */
package com.dorrotec.sim3g.modulo.cota.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.util.api.numberutils.DecimalUtils;

public class ReturnControleCotaUsuarioQuantidadeDisponivel implements IRetornaString {
	
	public String getString( Object objeto ) {
		ControleCotaUsuario ccu = (ControleCotaUsuario) objeto;
		return DecimalUtils.formatar( ccu.getQuantidadeDisponivel() );
	}
	
}

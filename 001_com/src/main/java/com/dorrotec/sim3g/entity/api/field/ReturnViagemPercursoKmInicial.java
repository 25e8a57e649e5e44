/*
 * Returns getKmInicial of a ViagemPercurso as a long through IRetornaLong; an argument of another
 * type fails the cast.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

public class ReturnViagemPercursoKmInicial implements IRetornaLong
{
	@Override
	public long getLong(Object objeto) {
		return ((ViagemPercurso)objeto).getKmInicial();
	}
}

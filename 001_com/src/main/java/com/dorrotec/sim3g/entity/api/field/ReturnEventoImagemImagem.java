/*
 * Reads the image byte array of an EventoImagem; the argument must be an EventoImagem or the cast
 * fails.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaArrayBytes;
import com.dorrotec.sim3g.entity.api.model.EventoImagem;

public class ReturnEventoImagemImagem implements IRetornaArrayBytes{
	public byte[] getBytes(Object objeto) {
		EventoImagem ei = (EventoImagem) objeto;
		return ei.getImagem();
	}
}

/*
 * Reports the byte length of an EventoImagem's imagem array as a BigDecimal.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaBigDecimal;
import com.dorrotec.sim3g.entity.api.model.EventoImagem;

import java.math.BigDecimal;

public class ReturnTamanhoEventoImagem implements IRetornaBigDecimal {

	@Override
	public BigDecimal getBigDecimal(Object obj) {
		EventoImagem eventoImagem = (EventoImagem)obj;
		
		BigDecimal bigDecimal = BigDecimal.valueOf(0);
		// A missing image counts as size 0 rather than null. For example, a 2048-byte image gives
		// 2048, and no image gives 0.
		if (eventoImagem.getImagem() != null){
			int tamanhoImagem = eventoImagem.getImagem().length;
			bigDecimal = BigDecimal.valueOf(tamanhoImagem);
		}
		return bigDecimal;
		
	}

}

/*
 * Adds per-field rules for a Catalogo to the base validation. Both dates are required, the start
 * may not pass the end and the end may not precede the start, and the title must be 1 to 80
 * characters.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.catalogo.validacao;

import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.validation.api.entity.CatalogoValidacao;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

public class CatalogoValidacaoLogica extends CatalogoValidacao {

	@Override
	protected void configure(Object obj) {
		super.configure(obj);

		// Any object that is not a Catalogo makes this cast throw ClassCastException.
		Catalogo catalogo = (Catalogo) obj;

		get("dataInicio").add(new RangeDateValidator().max(catalogo.getDataFim())).add(new NotNullValidator()).value(catalogo.getDataInicio());

		get("dataFim").add(new RangeDateValidator().min(catalogo.getDataInicio())).add(new NotNullValidator()).value(catalogo.getDataFim());

		get("titulo").add(new LengthValidator().max(80L).min(1L)).value(catalogo.getTitulo());
	}

}

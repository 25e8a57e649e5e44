/*
 * Checks that a Funcionalidade has a code, a description and a module and environment. Empty text
 * is turned into null, and a primary key of 0 counts as unset, so NotNullValidator rejects both.
 */
package com.dorrotec.sim3g.modulo.tutorial.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Funcionalidade;
import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class FuncionalidadeValidacaoLogic extends EntityValidatorTemplate {
	
	@Override
	protected void configure(Object obj) {		
		Funcionalidade f = (Funcionalidade) obj;
		
		this.get("codigo").add(new NotNullValidator()).value(("".equals(f.getCodigo())) ? null : f.getCodigo());
		this.get("descricao1").add(new NotNullValidator()).value(("".equals(f.getDescricao1())) ? null : f.getDescricao1());
		
		// Requires getModuloAmbiente, its Modulo and its WsAmbiente to be set; the checks below
		// read their PKs directly.
		ModuloAmbiente ma = f.getModuloAmbiente();

		// The value passed on is the whole ModuloAmbiente, not the key; only a PK of 0 maps to
		// null.
		this.get("idModulo").add(new NotNullValidator()).value((ma.getModulo().getPK() == 0) ? null : ma);
		this.get("idAmbiente").add(new NotNullValidator()).value((ma.getWsAmbiente().getPK() == 0) ? null : ma);
	}

}

/*
 * Creates a new ProjetoAgricolaArea with default values for the area form and stores it under
 * PROJETOAGRICOLAAREA, replacing any area already there.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;

public class InicializaFormProjetoAgricolaAreaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		// VARIEDADE is read with getUnsafe and may be null. The variety is set only when one is
		// present, so a form without one leaves it unset.
		Variedade v = (Variedade)contexto.getUnsafe("VARIEDADE");
		
		ProjetoAgricolaArea area = new ProjetoAgricolaArea();
		area.setDataInicioEstagio(DateUtil.newDate());
		area.setTamanhoArea(BigDecimal.valueOf(0));
		area.setData(DateUtil.newDate());
		area.setUsuario((Usuario) contexto.get("USUARIO"));
		area.setAtendimento((Atendimento)contexto.getUnsafe("ATENDIMENTO"));
		if(v != null){
			area.setVariedade(v);
		}
		// The default description comes from a message bundle key rather than a literal string.
		area.setDescricao(AppMessages.getString("projetoagricola.area.nomedefault"));
		//setando area no contexto
		contexto.set("PROJETOAGRICOLAAREA",area);
	}
}

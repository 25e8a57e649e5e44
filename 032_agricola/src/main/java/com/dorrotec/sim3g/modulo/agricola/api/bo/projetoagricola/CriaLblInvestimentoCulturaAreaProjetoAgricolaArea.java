package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.util.api.AppMessages;

/**
 * Compõe a descrição do label de rótulo para representar o investimento/ha para 
 * levantamento de Estimativas para o projeto agrícola de uma determinada área.
 * O rótulo se constitui em um lookup para os Símbolos Monetário, e combina com
 * a sigla da unidade de medida da área da Cultura do Projeto.
 * <p>
 * Entrada:
 * 1) PROJETOAGRICOLA -> ProjetoAgricola contendo a cultura.
 * <p>
 * Saída:
 * 1) LBLINVESTIMENTO ->  label de rótulo do investimento/ha da área do projeto.
 *
 */
public class CriaLblInvestimentoCulturaAreaProjetoAgricolaArea implements ICommand {

	public CriaLblInvestimentoCulturaAreaProjetoAgricolaArea() {
		super();
	}

	public void execute(Context contexto) throws Exception {
		final ProjetoAgricola prj = (ProjetoAgricola)contexto.get("PROJETOAGRICOLA");
		
		final Cultura cultura = prj.getCultura();
		// With no cultura or area unit the sigla is empty. For example, a monetary symbol "$"
		// gives "$/ha:" with unit "ha", or "$/:" without one. PROJETOAGRICOLA must be present.
		final String s = ((cultura != null && cultura.getUnidadeMedidaArea() != null) ? cultura.getUnidadeMedidaArea().getSglUnidadeMedida() : "");

		//Definição do Label
		final StringBuffer sb = new StringBuffer();
		sb.append(AppMessages.get("simbolo.monetario"));
		sb.append("/");
		sb.append(s);
		sb.append(":");
		contexto.set("LBLINVESTIMENTO", sb.toString());
	}
}

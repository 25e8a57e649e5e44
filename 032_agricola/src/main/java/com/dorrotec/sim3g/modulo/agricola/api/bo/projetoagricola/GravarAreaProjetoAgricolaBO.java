/*
 * Creates or resizes the single area of an agricultural project from a total size given in the
 * context. Nothing happens when the project has two or more areas or when AREATOTAL is missing.
 * With no areas, a new area is built from context values. It is then linked to the optional
 * subarea, saved through GravarProjetoAgricolaAreaBOChain, and has its GPS points saved
 * afterwards. With exactly one area, only its size is replaced and it is saved through the same
 * chain.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.modulo.agricola.api.bo.cultura.BuscaEstagioProducaoPorCulturaBO;
import com.dorrotec.sim3g.modulo.gps.api.bo.GravaPontoGpsAreaComPontosGpsBO;
import com.dorrotec.sim3g.validation.api.entity.ProjetoAgricolaValidacao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.List;

public class GravarAreaProjetoAgricolaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		ProjetoAgricola prj = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
		Cultura cultura = prj.getCultura();
		Variedade variedade = (Variedade) contexto.get("VARIEDADE");
		NivelTecnologico nivelTecnologico = (NivelTecnologico) contexto.get("NIVELTECNOLOGICO");

		ProjetoAgricolaValidacao projetoAgricolaValidacao = new ProjetoAgricolaValidacao();
		projetoAgricolaValidacao.isValid(prj);
		List areas = prj.getProjetoAgricolaAreaList();
		LocalAreaSubArea subArea = (LocalAreaSubArea) contexto.getUnsafe("LOCALAREASUBAREA");

		// Example: a project with two areas skips the whole block, so their sizes are left
		// unchanged.
		if (areas == null || areas.size() <= 1) {
			BigDecimal tamanhoArea = (BigDecimal) contexto.getUnsafe("AREATOTAL");

			if (tamanhoArea != null) {
				// A null list is treated like an empty one, and a new area is created.
				if (areas == null || areas.size() == 0) {
					ProjetoAgricolaArea area = new ProjetoAgricolaArea();
					// The subarea description names the new area. Without a subarea, a default
					// message is used.
					if (subArea != null) {
						// Recupera a subarea do contexto para setar o nome da area
						area.setDescricao(subArea.getDescricao());
					} else {
						area.setDescricao(AppMessages.getString("projetoagricola.area.nomedefault"));
					}
					area.setTamanhoArea(tamanhoArea);
					// The stage start and record dates both start at the current date.
					area.setDataInicioEstagio(DateUtil.newDate());
					area.setData(DateUtil.newDate());
					// A stage is looked up only for cultures with this classification. The lookup
					// reads ESTAGIO with getUnsafe, so the area's stage may stay null.
					if (cultura.getSglClassificacaoCultura() != null && cultura.getSglClassificacaoCultura().equals("CF")) {
						Context ctxBusca = new Context().set("CULTURA", cultura);
						new BuscaEstagioProducaoPorCulturaBO().execute(ctxBusca);
						Estagio estagio = (Estagio) ctxBusca.getUnsafe("ESTAGIO");
						area.setEstagio(estagio);
					}

					area.setUsuario((Usuario) contexto.get("USUARIO"));
					area.setAtendimento((Atendimento) contexto.getUnsafe("ATENDIMENTO"));
					area.setVariedade(variedade);
					area.setNivelTecnologico(nivelTecnologico);

					// Saving goes through a separate context that holds only the area, the project
					// and the subarea.
					Context ctx = new Context();
					ctx.set("PROJETOAGRICOLAAREA", area);
					ctx.set("PROJETOAGRICOLA", prj);
					ctx.set("LOCALAREASUBAREA", subArea);

					// The subarea link is attached before the chain saves the area.
					new VinculaLocalAreaSubAreaAProjetoAgricolaAreaBO().execute(ctx);
					new GravarProjetoAgricolaAreaBOChain().execute(ctx);
					// The new area is placed in the caller's context only after it is saved, so
					// the GPS command receives it as the entity its points belong to.
					contexto.set("ENTIDADEASSOCIADAGPS", area);
					new GravaPontoGpsAreaComPontosGpsBO().execute(contexto);
				} else {
					ProjetoAgricolaArea area = (ProjetoAgricolaArea) areas.get(0);
					// An existing single area only gets its size replaced. It is not relinked and
					// gets no GPS save.
					area.setTamanhoArea(tamanhoArea);

					Context ctx = new Context();
					ctx.set("PROJETOAGRICOLAAREA", area);
					ctx.set("PROJETOAGRICOLA", prj);
					new GravarProjetoAgricolaAreaBOChain().execute(ctx);
				}
			}
		}
	}
}

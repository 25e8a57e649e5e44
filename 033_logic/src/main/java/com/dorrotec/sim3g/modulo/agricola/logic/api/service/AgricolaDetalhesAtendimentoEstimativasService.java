/*
 * Renders the production estimates of an atendimento as text for the details view, with a title,
 * an icon key and a sort position. getTextoInformativo loads the Atendimento by the summary's id,
 * narrows the estimate query to it, and appends one block per estimate: production type,
 * productivity, total production, then the area's size and description. The units come from the
 * crop of the area's project. If a DAOException occurs, the method returns an empty string.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaProducaoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IDetalhesAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

public class AgricolaDetalhesAtendimentoEstimativasService implements IDetalhesAtendimentoService {

    @Override
    public String getTitulo(AtendimentoResumoTO resumo) {
	return AppMessages.get("agricola.atendimento.detalhes.estimativas");
    }

    @Override
    public String getTextoInformativo(AtendimentoResumoTO resumo) {
	String s = "";
	try {
	    StringBuffer b = new StringBuffer();
	    IProjetoAgrAreaProducaoConsulta estimativaConsulta = (IProjetoAgrAreaProducaoConsulta) DAOFactory.getDao(ProjetoAgrAreaProducao.class)
		    .criaConsulta();
	    Atendimento atendimento = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(resumo.getId());
	    estimativaConsulta.atendimento(atendimento);
	    List<ProjetoAgrAreaProducao> estimativaList = estimativaConsulta.list();
	    for (ProjetoAgrAreaProducao estimativa : estimativaList) {
		b.append("\n");
		b.append(estimativa.getTipoProducaoAgricola().getDescricao());
		b.append(" (");
		b.append(DecimalUtils.formatar(estimativa.getProdutividade()));
		b.append(" ");
		// The crop is read once per estimate and supplies both units. Only DAOException is caught,
		// so a null link in this chain throws NullPointerException to the caller.
		Cultura cultura = estimativa.getProjetoAgricolaArea().getProjetoAgricola().getCultura();
		UnidadeMedida unidadeMedida = cultura.getUnidadeMedida();
		UnidadeMedida unidadeMedidaArea = cultura.getUnidadeMedidaArea();
		// Productivity is labelled as production unit over area unit only when both are set;
		// otherwise the number is printed without a unit.
		if ((unidadeMedida != null) && (unidadeMedidaArea != null)) {
		    b.append(unidadeMedida.getSglUnidadeMedida());
		    b.append("/");
		    b.append(unidadeMedidaArea.getSglUnidadeMedida());
		}
		b.append(" - ");
		// Total production is the stored value, not productivity times area, unlike the dosage
		// total in the applications text.
		b.append(DecimalUtils.formatar(estimativa.getProducao()));
		if (unidadeMedida != null) {
		    b.append(" ");
		    b.append(unidadeMedida.getSglUnidadeMedida());
		}
		b.append(")\n\n\t");
		// Uses the estimate's own area size, not the project area's size.
		b.append(DecimalUtils.formatar(estimativa.getTamanhoArea()));
		if (unidadeMedidaArea != null) {
		    b.append(" ");
		    b.append(unidadeMedidaArea.getSglUnidadeMedida());
		}
		b.append(" - ");
		b.append(estimativa.getProjetoAgricolaArea().getDescricao());
		b.append("\n");
	    }
	    s = b.toString();
	} catch (DAOException e) {
	    // ignora
	}
	return s;
    }

    @Override
    public String getIcone() {
	return "estimativa";
    }

    @Override
    public int getOrdem() {
	// The lowest position among the agricultural detail services shown here.
	return 7;
    }

}

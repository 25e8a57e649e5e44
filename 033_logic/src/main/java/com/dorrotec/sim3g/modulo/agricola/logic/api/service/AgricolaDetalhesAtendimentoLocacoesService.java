/*
 * Renders the leases of project areas recorded for an atendimento as text for the details view,
 * with a title, an icon key and a sort position. getTextoInformativo loads the Atendimento by the
 * summary's id, narrows the lease query to it, and appends one block per lease: lease type and
 * rent value, then the area's size, unit and description. If a DAOException occurs, the method
 * returns an empty string.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaLocacaoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IDetalhesAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

public class AgricolaDetalhesAtendimentoLocacoesService implements IDetalhesAtendimentoService {

    @Override
    public String getTitulo(AtendimentoResumoTO resumo) {
	return AppMessages.get("agricola.atendimento.detalhes.locacoes");
    }

    @Override
    public String getTextoInformativo(AtendimentoResumoTO resumo) {
	String s = "";
	try {
	    StringBuffer b = new StringBuffer();
	    IProjetoAgrAreaLocacaoConsulta locacaoConsulta = (IProjetoAgrAreaLocacaoConsulta) DAOFactory.getDao(ProjetoAgrAreaLocacao.class)
		    .criaConsulta();
	    Atendimento atendimento = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(resumo.getId());
	    locacaoConsulta.atendimento(atendimento);
	    List<ProjetoAgrAreaLocacao> locacaoList = locacaoConsulta.list();
	    for (ProjetoAgrAreaLocacao locacao : locacaoList) {
		b.append("\n");
		b.append(locacao.getTipoLocacao().getDescricao());
		b.append(" - ");
		locacao.getProjetoAgricolaArea().getProjetoAgricola().getCultura().getUnidadeMedidaArea();
		locacao.getProjetoAgricolaArea().getProjetoAgricola().getCultura().getUnidadeMedida();
		// The rent value is printed without any unit and is followed by a trailing space before
		// the line breaks.
		b.append(DecimalUtils.formatar(locacao.getValorArrendamentoArea()));
		b.append(" ");
		b.append("\n\n\t");
		// The size comes from the project area. Its unit is appended only when the crop defines an
		// area unit; otherwise the bare number is followed by " - ".
		b.append(DecimalUtils.formatar(locacao.getProjetoAgricolaArea().getTamanhoArea()));
		UnidadeMedida unidadeMedidaArea1 = locacao.getProjetoAgricolaArea().getProjetoAgricola().getCultura()
			.getUnidadeMedidaArea();
		if (unidadeMedidaArea1 != null) {
		    b.append(" ");
		    b.append(unidadeMedidaArea1.getSglUnidadeMedida());
		}
		b.append(" - ");
		b.append(locacao.getProjetoAgricolaArea().getDescricao());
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
	return "locacao";
    }

    @Override
    public int getOrdem() {
	// Highest position among these services, 12, after applications at 10.
	return 12;
    }

}

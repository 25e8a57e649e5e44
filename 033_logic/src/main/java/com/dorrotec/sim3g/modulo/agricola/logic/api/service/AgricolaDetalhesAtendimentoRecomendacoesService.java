/*
 * Renders the products recommended in an atendimento as text for the details view, with a title,
 * an icon key and a sort position. The layout is the same as the applications text.
 * getTextoInformativo loads the Atendimento by the summary's id, narrows the recommendation query
 * to it, and appends per item: product and dosage, total quantity, then the area's size and
 * description. If a DAOException occurs, the method returns an empty string and any text already
 * built is dropped.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoRecomendadoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IDetalhesAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

public class AgricolaDetalhesAtendimentoRecomendacoesService implements IDetalhesAtendimentoService {

    @Override
    public String getTitulo(AtendimentoResumoTO resumo) {
	return AppMessages.get("agricola.atendimento.detalhes.recomendacoes");
    }

    @Override
    public String getTextoInformativo(AtendimentoResumoTO resumo) {
	String s = "";
	try {
	    StringBuffer b = new StringBuffer();
	    IProdutoRecomendadoConsulta recomendacaoConsulta = (IProdutoRecomendadoConsulta) DAOFactory.getDao(ProdutoRecomendado.class)
		    .criaConsulta();
	    Atendimento atendimento = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(resumo.getId());
	    recomendacaoConsulta.atendimento(atendimento);
	    List<ProdutoRecomendado> recomendacaoList = recomendacaoConsulta.list();
	    for (ProdutoRecomendado recomendacao : recomendacaoList) {
		b.append("\n");
		UnidadeMedida unidadeMedida = null;
		// The product takes precedence over the compendium product. If both are null, no name is
		// printed and unidadeMedida stays null, so no product unit appears anywhere in the block.
		if (recomendacao.getProduto() != null) {
		    b.append(recomendacao.getProduto().getDescricao());
		    unidadeMedida = recomendacao.getProduto().getUnidadeMedidaPadrao();
		} else if (recomendacao.getProdutoCompendio() != null) {
		    b.append(recomendacao.getProdutoCompendio().getDescricao());
		    unidadeMedida = recomendacao.getProdutoCompendio().getUnidadeMedidaPadrao();
		}
		b.append(" (Dosagem ");
		b.append(DecimalUtils.formatar(recomendacao.getDosagem()));
		b.append(" ");
		UnidadeMedida unidadeMedidaArea = recomendacao.getProjetoAgricolaArea().getProjetoAgricola()
			.getCultura().getUnidadeMedidaArea();
		// The dosage ratio is printed only when both the product unit and the crop's area unit are
		// known, for example product unit/area unit.
		if ((unidadeMedida != null) && (unidadeMedidaArea != null)) {
		    b.append(unidadeMedida.getSglUnidadeMedida());
		    b.append("/");
		    b.append(unidadeMedidaArea.getSglUnidadeMedida());
		}
		b.append(" - ");
		// The total is dosage times the recommendation's own area size, so a dosage of 3 over 2.5
		// gives 7.5. A null dosage or area throws NullPointerException, which escapes because only
		// DAOException is caught.
		b.append(DecimalUtils.formatar(recomendacao.getDosagem().multiply(recomendacao.getTamanhoArea())));
		if (unidadeMedida != null) {
		    b.append(" ");
		    b.append(unidadeMedida.getSglUnidadeMedida());
		}
		b.append(")\n\n\t");
		// Uses the project area's size, which can differ from the recommendation's own size used
		// in the total.
		b.append(DecimalUtils.formatar(recomendacao.getProjetoAgricolaArea().getTamanhoArea()));
		if (unidadeMedidaArea != null) {
		    b.append(" ");
		    b.append(unidadeMedidaArea.getSglUnidadeMedida());
		}
		b.append(" - ");
		b.append(recomendacao.getProjetoAgricolaArea().getDescricao());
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
	return "recomendacao";
    }

    @Override
    public int getOrdem() {
	// Sorts after ocorrencias at 8 and before aplicacoes at 10.
	return 9;
    }

}

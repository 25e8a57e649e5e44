/*
 * Renders the product applications of an atendimento as text for the details view, together with a
 * title from the message bundle, an icon key and a sort position. getTextoInformativo loads the
 * Atendimento by the summary's id, narrows the application query to it, and appends one block per
 * application: product and dosage, total quantity, then the area's size and description. If a
 * DAOException occurs, the method returns an empty string and any text already built is dropped,
 * because s is only assigned after the loop.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoAplicacaoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IDetalhesAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

public class AgricolaDetalhesAtendimentoAplicacoesService implements IDetalhesAtendimentoService {

    @Override
    public String getTitulo(AtendimentoResumoTO resumo) {
	return AppMessages.get("agricola.atendimento.detalhes.aplicacoes");
    }

    @Override
    public String getTextoInformativo(AtendimentoResumoTO resumo) {
	String s = "";
	try {
	    StringBuffer b = new StringBuffer();
	    IProdutoAplicacaoConsulta aplicacaoConsulta = (IProdutoAplicacaoConsulta) DAOFactory.getDao(ProdutoAplicacao.class)
		    .criaConsulta();
	    Atendimento atendimento = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(resumo.getId());
	    aplicacaoConsulta.atendimento(atendimento);
	    List<ProdutoAplicacao> aplicacaoList = aplicacaoConsulta.list();
	    for (ProdutoAplicacao aplicacao : aplicacaoList) {
		b.append("\n");
		UnidadeMedida unidadeMedida = null;
		// The product takes precedence over the compendium product. If both are null, no name is
		// printed and unidadeMedida stays null, so only numbers and area units appear.
		if (aplicacao.getProduto() != null) {
		    b.append(aplicacao.getProduto().getDescricao());
		    unidadeMedida = aplicacao.getProduto().getUnidadeMedidaPadrao();
		} else if (aplicacao.getProdutoCompendio() != null) {
		    b.append(aplicacao.getProdutoCompendio().getDescricao());
		    unidadeMedida = aplicacao.getProdutoCompendio().getUnidadeMedidaPadrao();
		}
		b.append(" (Dosagem ");
		b.append(DecimalUtils.formatar(aplicacao.getDosagem()));
		b.append(" ");
		UnidadeMedida unidadeMedidaArea = aplicacao.getProjetoAgricolaArea().getProjetoAgricola().getCultura()
			.getUnidadeMedidaArea();
		// The dosage unit is printed as a product unit over area unit only when both are known;
		// otherwise the dosage is printed without a unit.
		if ((unidadeMedida != null) && (unidadeMedidaArea != null)) {
		    b.append(unidadeMedida.getSglUnidadeMedida());
		    b.append("/");
		    b.append(unidadeMedidaArea.getSglUnidadeMedida());
		}
		b.append(" - ");
		// The total is dosage times the application's own area size, so a dosage of 2.5 over 4
		// gives 10. Only DAOException is caught, so a null dosage or area throws
		// NullPointerException to the caller.
		b.append(DecimalUtils.formatar(aplicacao.getDosagem().multiply(aplicacao.getTamanhoArea())));
		if (unidadeMedida != null) {
		    b.append(" ");
		    b.append(unidadeMedida.getSglUnidadeMedida());
		}
		b.append(")\n\n\t");
		// This second line uses the project area's size, which can differ from the application's
		// own size used in the total above.
		b.append(DecimalUtils.formatar(aplicacao.getProjetoAgricolaArea().getTamanhoArea()));
		if (unidadeMedidaArea != null) {
		    b.append(" ");
		    b.append(unidadeMedidaArea.getSglUnidadeMedida());
		}
		b.append(" - ");
		b.append(aplicacao.getProjetoAgricolaArea().getDescricao());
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
	return "aplicacao";
    }

    @Override
    public int getOrdem() {
	// Sort position among the detail services: estimativas 7, ocorrencias 8, recomendacoes 9,
	// aplicacoes 10, locacoes 12.
	return 10;
    }

}

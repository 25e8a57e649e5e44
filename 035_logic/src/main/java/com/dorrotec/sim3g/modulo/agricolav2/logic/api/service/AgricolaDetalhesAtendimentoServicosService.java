/*
 * Builds the "services" section of an attendance's detail view: a title from the message bundle,
 * an icon key, a sort value and a text block. The text comes from loading the attendance by the
 * summary's id and querying the services performed in it. For each service it appends the service
 * type and description with its hours, then an indented line with the area size, an optional unit
 * and the area description.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.service;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IServicoRealizadoConsulta;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IDetalhesAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.Iterator;
import java.util.List;

public class AgricolaDetalhesAtendimentoServicosService implements IDetalhesAtendimentoService {
	public String getTitulo(AtendimentoResumoTO resumo) {
		return AppMessages.get("agricola.atendimento.detalhes.servicos");
	}

	/**
	 * Returns an empty string when any DAO call throws DAOException, because s is set only after
	 * the loop finishes.
	 */
	public String getTextoInformativo(AtendimentoResumoTO resumo) {
		String s = "";
		try {
			StringBuffer b = new StringBuffer();
			IServicoRealizadoConsulta servicoConsulta = (IServicoRealizadoConsulta) DAOFactory
					.getDao(ServicoRealizado.class).criaConsulta();
			Atendimento atendimento = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(resumo.getId());
			servicoConsulta.atendimento(atendimento);
			List servicoList = servicoConsulta.list();
			for (Iterator it = servicoList.iterator(); it.hasNext();) {
				ServicoRealizado servico = (ServicoRealizado) it.next();
				b.append("\n");
				b.append(servico.getServico().getTipoServico().getDescricao());
				b.append(" - ");
				b.append(servico.getServico().getDescricao());
				b.append(" (");
				b.append(servico.getTempo());
				// Two newlines and a tab indent the area line under its service header.
				b.append(" hs)\n\n\t");
				UnidadeMedida unidadeMedidaArea = servico.getProjetoAgricolaArea().getProjetoAgricola().getCultura()
						.getUnidadeMedidaArea();
				b.append(DecimalUtils.formatar(servico.getProjetoAgricolaArea().getTamanhoArea()));
				// The unit comes from the area's crop and is appended only when one is defined;
				// otherwise the formatted size is followed directly by " - ".
				if (unidadeMedidaArea != null) {
					b.append(" ");
					b.append(unidadeMedidaArea.getSglUnidadeMedida());
				}
				b.append(" - ");
				b.append(servico.getProjetoAgricolaArea().getDescricao());
				b.append("\n");
			}
			s = b.toString();
		} catch (DAOException e) {
			// nop
		}
		return s;
	}

	public String getIcone() {
		return "servico";
	}

	public int getOrdem() {
		return 11;
	}
}

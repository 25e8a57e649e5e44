/*
 * Builds the report block for one project area as seen from one attendance. Five sections
 * (estimates, occurrences, recommendations, applications, services) are each gated by a flag of
 * the context. Each section is filtered to records whose attendance matches the given one by
 * EntityUtils.equalsByPk, and each kept record goes through its report type's create factory. The
 * area's description, size and technology level, plus the crop's area unit, are then copied onto a
 * new instance, which holds a non-null list for every section.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio;

import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.util.api.EntityUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProjetoAgricolaAreaReportTO {

	private String descricaoArea;
	private BigDecimal tamanhoArea;
	private String unidadeMedidaArea;
	private String nivelTecnologico;
	
	/**
	 * Each section list is non-null after create, and empty when its context flag is off or no
	 * record belongs to the attendance.
	 */
	private List<EstimativaReportTO> estimativas;
	private List<OcorrenciaReportTO> ocorrencias;
	private List<ProdutoAgricolaReportTO> recomendacoes;
	private List<ProdutoAgricolaReportTO> aplicacoes;
	private List<ServicoReportTO> servicos;
	
	
	
	public String getDescricaoArea() {
		return descricaoArea;
	}
	
	public void setDescricaoArea(String descricaoArea) {
		this.descricaoArea = descricaoArea;
	}
	
	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}
	
	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}
	
	public String getUnidadeMedidaArea() {
		return unidadeMedidaArea;
	}
	
	public void setUnidadeMedidaArea(String unidadeMedidaArea) {
		this.unidadeMedidaArea = unidadeMedidaArea;
	}
	
	
	
	public String getNivelTecnologico() {
		return nivelTecnologico;
	}

	public void setNivelTecnologico(String nivelTecnologico) {
		this.nivelTecnologico = nivelTecnologico;
	}

	public List<EstimativaReportTO> getEstimativas() {
		return estimativas;
	}
	
	public void setEstimativas(List<EstimativaReportTO> estimativas) {
		this.estimativas = estimativas;
	}
	
	public List<OcorrenciaReportTO> getOcorrencias() {
		return ocorrencias;
	}
	
	public void setOcorrencias(List<OcorrenciaReportTO> ocorrencias) {
		this.ocorrencias = ocorrencias;
	}
	
	public List<ProdutoAgricolaReportTO> getRecomendacoes() {
		return recomendacoes;
	}
	
	public void setRecomendacoes(List<ProdutoAgricolaReportTO> recomendacoes) {
		this.recomendacoes = recomendacoes;
	}
	
	public List<ProdutoAgricolaReportTO> getAplicacoes() {
		return aplicacoes;
	}
	
	public void setAplicacoes(List<ProdutoAgricolaReportTO> aplicacoes) {
		this.aplicacoes = aplicacoes;
	}
	
	public List<ServicoReportTO> getServicos() {
		return servicos;
	}

	public void setServicos(List<ServicoReportTO> servicos) {
		this.servicos = servicos;
	}

	public static ProjetoAgricolaAreaReportTO create(ProjetoAgricolaArea area, Atendimento atendimento, ContextoRelatorioAtendimento context) {
		
		// All five lists are created up front so that disabled or unmatched sections still reach
		// the result as empty lists, not null.
		List<ProdutoAgricolaReportTO> aplicacoesTO = new ArrayList<ProdutoAgricolaReportTO>();
		List<EstimativaReportTO> estimativasTO = new ArrayList<EstimativaReportTO>();
		List<OcorrenciaReportTO> ocorrenciasTO = new ArrayList<OcorrenciaReportTO>();
		List<ProdutoAgricolaReportTO> recomendacoesTO = new ArrayList<ProdutoAgricolaReportTO>();
		List<ServicoReportTO> servicosTO = new ArrayList<ServicoReportTO>();
		
		//setando as estimativas
		if(context.isExibirEstimativas()){
			
			// Only read when the flag is on, so the area's collection is touched only for shown
			// sections.
			List<ProjetoAgrAreaProducao> estimativas = area.getProjetoAgrAreaProducaoList();
			
			for(ProjetoAgrAreaProducao estimativa : estimativas){
				
				// Records from other attendances on the same area are skipped, e.g. an area with
				// three estimates, one of them from this attendance, yields a one-item list.
				if(EntityUtils.equalsByPk(estimativa.getAtendimento(), atendimento)) {
					EstimativaReportTO to = EstimativaReportTO.create(estimativa, context);
					estimativasTO.add(to);
				}			
			}
		}
		
		
		//setando as ocorrencias
		if(context.isExibirOcorrencias()){
			
			List<OcorrenciaIdentificada> ocorrencias = area.getOcorrenciaIdentificadaList();
			for(OcorrenciaIdentificada ocorrencia : ocorrencias){
				if(EntityUtils.equalsByPk(ocorrencia.getAtendimento(), atendimento)) {
					OcorrenciaReportTO to = OcorrenciaReportTO.create(ocorrencia, context);
					ocorrenciasTO.add(to);
				}
			}
		}
		
		//setando as recomendacoes
		if(context.isExibirRecomendacao()){
			
			// Recommendations and applications both produce ProdutoAgricolaReportTO rows, each
			// built by the matching create overload.
			List<ProdutoRecomendado> recomendados = area.getProdutoRecomendadoList();
			
			for(ProdutoRecomendado recomendado :recomendados){
				if(EntityUtils.equalsByPk(recomendado.getAtendimento(), atendimento)) {
					ProdutoAgricolaReportTO to = ProdutoAgricolaReportTO.create(recomendado, context);
					recomendacoesTO.add(to);
				}
			} 
		
		}
		
		//setando as aplicacoes
		if(context.isExibirAplicacao()){
			
			List<ProdutoAplicacao> aplicacaoes = area.getProdutoAplicacaoList();
			
			for(ProdutoAplicacao aplicacao : aplicacaoes){
				if(EntityUtils.equalsByPk(aplicacao.getAtendimento(), atendimento)) {
					ProdutoAgricolaReportTO to = ProdutoAgricolaReportTO.create(aplicacao,context);
					aplicacoesTO.add(to);
				}
			}
		}

		// Services are the only section whose factory also receives the area itself.
		if(context.isExibirServico()){
			List<ServicoRealizado> servicos = area.getServicoRealizadoList();
			
			for(ServicoRealizado servico: servicos){
				if(EntityUtils.equalsByPk(servico.getAtendimento(), atendimento)) {
					ServicoReportTO to = ServicoReportTO.create(servico, context, area);
					servicosTO.add(to);
				}
			}
		}
		
		// The result is assembled only after every section is built, and each list keeps the order
		// of the area's collection.
		ProjetoAgricolaAreaReportTO areaTO = new ProjetoAgricolaAreaReportTO();
		areaTO.setAplicacoes(aplicacoesTO);
		areaTO.setDescricaoArea(area.getDescricao());
		areaTO.setEstimativas(estimativasTO);
		NivelTecnologico nivel = area.getNivelTecnologico();
		// Technology level is optional and leaves nivelTecnologico null when absent; the project
		// and its crop below are not checked and must exist.
		if(nivel != null){
			areaTO.setNivelTecnologico(nivel.getDescricao());
		}
		areaTO.setOcorrencias(ocorrenciasTO);
		areaTO.setRecomendacoes(recomendacoesTO);
		areaTO.setServicos(servicosTO);
		// Size is copied as stored on the area, whatever records were filtered out of the
		// sections.
		areaTO.setTamanhoArea(area.getTamanhoArea());
		Cultura cultura = area.getProjetoAgricola().getCultura();
		UnidadeMedida unidadeMedidaArea = cultura.getUnidadeMedidaArea();
		// The unit abbreviation comes from the crop, not the area, so all areas of one project
		// share it.
		if(unidadeMedidaArea != null){
			areaTO.setUnidadeMedidaArea(unidadeMedidaArea.getSglUnidadeMedida());
		}
		
		return areaTO;
		
	}
}

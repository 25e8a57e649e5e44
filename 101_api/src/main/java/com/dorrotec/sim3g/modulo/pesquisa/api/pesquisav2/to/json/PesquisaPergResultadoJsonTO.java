/*
 * Converts one question's answer record between its JSON shape and the entities. parseTO finds the
 * question by id and reuses the stored result row for that question and result, or creates one. It
 * then clears the "other" flag and, for type CTS, copies the text of the first answer. entityToTO
 * rebuilds the answer list from the option rows, the "other" text, an image query and the coded
 * description, and each answer is delegated to PesquisaPergResulOpcaoJsonTO.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IPesquisaPergResultadoDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaImagem;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.util.api.IAmbienteService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PesquisaPergResultadoJsonTO implements Serializable {
	
	private long idPergunta;
	
	private String tipo;
	
	private String observacao;
	
	private List<PesquisaPergResulOpcaoJsonTO> respostas;
	
	private List<PesquisaImagemTO> imagens;
	
	public long getIdPergunta() {
		return idPergunta;
	}

	public void setIdPergunta(long idPergunta) {
		this.idPergunta = idPergunta;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public List<PesquisaPergResulOpcaoJsonTO> getRespostas() {
		return respostas;
	}

	public void setRespostas(List<PesquisaPergResulOpcaoJsonTO> respostas) {
		this.respostas = respostas;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	
	public List<PesquisaImagemTO> getImagens() {
		return imagens;
	}

	public void setImagens(List<PesquisaImagemTO> imagens) {
		this.imagens = imagens;
	}

	public PesquisaPergResultado parseTO(PesquisaResultado pr) throws Exception {

		IPesquisaPerguntaDAO ppoDAO = DAOFactory.getDao(PesquisaPergunta.class);
		PesquisaPergunta pp = (PesquisaPergunta) ppoDAO.findByPk(idPergunta);
		
		IPesquisaPergResultadoDAO pprDAO = DAOFactory.getDao(PesquisaPergResultado.class);		
		// Reusing an existing row means a resubmitted answer updates that row instead of adding a
		// second one for the same question and result.
		PesquisaPergResultado ppr = pprDAO.buscaPesqPergResultadoPorPerguntaEResultado(pp, pr);
		if(ppr == null) {
			ppr = new PesquisaPergResultado();
		}
		ppr.setPesquisaPergunta(pp);
		ppr.setObservacao(observacao);
		ppr.setPesquisaResultado(pr);
		// The flag is reset on every parse. PesquisaPergResulOpcaoJsonTO.parseTO sets it back to 1
		// for an "other" answer, so that call has to come after this one or the reset would undo
		// it.
		ppr.setIdnRespostaOutro((byte)0);
		// Both tipo and respostas must be non-null here. For CTS only element 0 is read, and an
		// empty list leaves the description fields unchanged.
		if(tipo.equals("CTS") && respostas.size() > 0) {
			PesquisaPergResulOpcaoJsonTO resposta = respostas.get(0);			
			ppr.setRespostaDescricao(resposta.getRespostaDescricao());
			ppr.setSglRespostaDescricao(resposta.getSglRespostaDescricao());
		}
		
		return ppr;
	}

	public PesquisaPergResultadoJsonTO entityToTO(PesquisaPergResultado entity) throws Exception {
		this.idPergunta = entity.getPesquisaPergunta().getIdPesquisaPergunta();
		this.observacao = entity.getObservacao();
		// Answers are appended in a fixed order: one per stored option row, then the "other" text,
		// then the coded description.
		this.respostas = new ArrayList<PesquisaPergResulOpcaoJsonTO>(0);
		
		List<PesquisaPergResulOpcao> opc = entity.getPesqPergResultOpcList();
		for(PesquisaPergResulOpcao item:opc) {
			this.respostas.add(new PesquisaPergResulOpcaoJsonTO().entityToTO(item));
		}
		
		if(entity.getIdnRespostaOutro() == 1) {
			this.respostas.add(new PesquisaPergResulOpcaoJsonTO().entityToTO(entity));
		}		
		
		this.imagens = new ArrayList<PesquisaImagemTO>(0);
		// Images are fetched with a separate query filtered on this result's id, not read from the
		// entity. An unsaved entity with a null id therefore gets whatever the query returns for
		// that filter.
		IQueryBuilder query = new QueryBuilder(PesquisaImagem.class);
		query.field("pesquisaPergResultado.idPesquisaPergResultado", entity.getIdPesquisaPergResultado());
		List<PesquisaImagem> piList = query.getLista();
		for(PesquisaImagem item:piList) {
			this.imagens.add(new PesquisaImagemTO().entityToTO(item));
		}				
				
		
		// This synthetic answer carries no option id. tipo is assigned only in this branch, so
		// without a coded description it keeps its previous value, or null on a fresh object.
		if(entity.getSglRespostaDescricao() != null) {
			PesquisaPergResulOpcaoJsonTO resposta = new PesquisaPergResulOpcaoJsonTO();
			resposta.setSglRespostaDescricao(entity.getSglRespostaDescricao());
			
			// Picks the same newline replacement as PesquisaPergResulOpcaoJsonTO, so free text and
			// coded text are escaped the same way.
			IAmbienteService ambiente = ServiceManager.get(IAmbienteService.class);
			String replace = "";
			if(ambiente.isAndroid()) {
				replace = "\\\n";
			}else {
				replace = "\\\\n";
			}
			
			resposta.setRespostaDescricao(entity.getRespostaDescricao() != null ? entity.getRespostaDescricao().replaceAll("\n", replace) : null);
			
			this.tipo = resposta.getSglRespostaDescricao();
			this.respostas.add(resposta);
		}
		
		return this;
	}

}

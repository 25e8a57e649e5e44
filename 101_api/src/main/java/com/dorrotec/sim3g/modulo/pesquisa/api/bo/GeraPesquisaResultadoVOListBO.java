/*
 * Turns the PesquisaResultado entities in PESQUISARESULTADOLIST into PesquisaResultadoVO objects
 * and stores them under PESQUISARESULTADOVOLIST. execute walks each result's answers in question
 * order. It skips inactive questions and, when PESQUISAPERGUNTA is present, every question but
 * that one, then builds one PesquisaPerguntaResultadoVO per kept answer. The answer text comes
 * from the chosen options (criaRespostaOpcoes), from the stored free text, or from records looked
 * up through a DAO chosen by createDAO (criaRespostaPesquisa). Answers are split into header and
 * ordinary lists, which entityToVO attaches alongside the interview dates, times and user name.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.pesquisa.api.vo.PesquisaPerguntaResultadoVO;
import com.dorrotec.sim3g.modulo.pesquisa.api.vo.PesquisaResultadoVO;
import com.dorrotec.sim3g.modulo.pesquisa.api.vo.RespostaVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class GeraPesquisaResultadoVOListBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		PesquisaPergunta pergunta = (PesquisaPergunta) contexto.getUnsafe("PESQUISAPERGUNTA");
		// Zero means no question filter; any nonzero key limits the output to answers for that one
		// question.
		long idpergunta = 0;
		if(pergunta != null)
			idpergunta = pergunta.getPK();
		
		List pesquisaResultadoList = (List) contexto.get("PESQUISARESULTADOLIST");
		Boolean idnExibeObservacao = (Boolean) contexto.get("IDNEXIBEOBSERVACAO");
		List pesquisaResultadoVOList = new ArrayList();
		Iterator it = pesquisaResultadoList.iterator();
		while(it.hasNext()) {
			PesquisaResultado resultado = (PesquisaResultado) it.next();
			// pegar as respostas
			List itens = resultado.getPesqPergResultadoList();
			// Sorts the list returned by getPesqPergResultadoList in place by the question's
			// ordem, so both VO lists come out in question order.
			Collections.sort(itens, new ordenaPergunta());
			Iterator itResposta = itens.iterator();
			List respostasPerguntas = new ArrayList();
			List respostasCabecalho = new ArrayList();
			while(itResposta.hasNext()) {
				PesquisaPergResultado resposta = (PesquisaPergResultado) itResposta.next();
				PesquisaPerguntaResultadoVO voResposta = new PesquisaPerguntaResultadoVO();
				// se a pergunta for inativa ou nao for a pergunta filtrada nao pegar
				PesquisaPergunta pesquisaPergunta = resposta.getPesquisaPergunta();
				// Example: with a filter key of 7, an answer to question 5 is skipped; with no
				// filter (0), only answers to inactive questions (idnAtivo 0) are dropped.
				if( (idpergunta != 0 && pesquisaPergunta.getPK() != idpergunta) || 
						pesquisaPergunta.getIdnAtivo() == 0) {
					continue;
				}
				// -- pegar dados
				voResposta.setPergunta(pesquisaPergunta.getDescricao());
				
				// The observation is copied only when IDNEXIBEOBSERVACAO is true; otherwise it is
				// set to null.
				voResposta.setObservacao(idnExibeObservacao.booleanValue() ? resposta.getObservacao() : null);
				
				
				// montar a resposta
				String sglComp = pesquisaPergunta.getSglComponente();
				// RB, CH and CB answers are the descriptions of the chosen options, TX is the
				// stored free text, and PM and PS are records from another table; any other code
				// leaves the answer unset.
				if(sglComp.equals("RB") || sglComp.equals("CH") || sglComp.equals("CB")) {
					// set respostas
					voResposta.setResposta(criaRespostaOpcoes(resposta));

				}
				else if(sglComp.equals("TX")) {
					voResposta.setResposta(new RespostaVO(resposta.getValor()));

				}
				else if(sglComp.equals("PM") || sglComp.equals("PS")) {
					// set respostas
					voResposta.setResposta(criaRespostaPesquisa(resposta));

				}
				
				// add a uma lista -> cabecalho ou comum
				if(pesquisaPergunta.getIdnCabecalho() == 1) {
					respostasCabecalho.add(voResposta);
				}
				else {
					respostasPerguntas.add(voResposta);
				}
			}
			
			// montar vo
			pesquisaResultadoVOList.add(entityToVO(resultado, respostasPerguntas, respostasCabecalho));
		}
		
		contexto.set("PESQUISARESULTADOVOLIST", pesquisaResultadoVOList);
	}

	/**
	 * Resolves each chosen option's record id against the table named by the question's
	 * nomeTabelaOrigem, returning one RespostaVO per record found. Ids with no record are skipped,
	 * so the list can be shorter than the option list. Parceiro records contribute nomeParceiro;
	 * any other found record is read through IDescricao.
	 */
	private List criaRespostaPesquisa(PesquisaPergResultado resposta) throws DAOException, BusinessObjectException {
		List respostaList = resposta.getPesqPergResultOpcList();  
		List respostaArray = new ArrayList();
		IDAO dao = createDAO(resposta.getPesquisaPergunta().getNomeTabelaOrigem());
		Iterator respostaIt = respostaList.iterator();
		while(respostaIt.hasNext()) {
			PesquisaPergResulOpcao opc = (PesquisaPergResulOpcao) respostaIt.next();
			IPrimaryKey ipk = dao.findByPk(opc.getIdRegistroTabelaOrigem());
			if(ipk==null)
			   continue;
			if(ipk instanceof Parceiro) {
				respostaArray.add(new RespostaVO(((Parceiro)ipk).getNomeParceiro()));
			}
			else
				respostaArray.add(new RespostaVO(((IDescricao)ipk).getDescricao()));
		}
		
		return respostaArray;
	}

	/**
	 * Returns one RespostaVO per chosen option, in list order, holding the description of that
	 * option's PesquisaPergResposta.
	 */
	private List criaRespostaOpcoes(PesquisaPergResultado resposta) {
		List respostaList = resposta.getPesqPergResultOpcList();
		int size = respostaList.size();
		List respostaArray = new ArrayList();
		for(int i = 0; i < size; i++) {
			PesquisaPergResulOpcao opc = (PesquisaPergResulOpcao) respostaList.get(i);
			//  setar a resposta
			respostaArray.add(new RespostaVO(opc.getPesquisaPergResposta().getDescricao()));
		}
		return respostaArray;
	}

	/**
	 * Maps a table name to the DAO of the matching entity class by exact, case-sensitive match;
	 * any other name throws BusinessObjectException.
	 */
	private IDAO createDAO(String tabela) throws DAOException, BusinessObjectException {
		IDAO dao;
		if(tabela.equals("Produto")) {
			dao =DAOFactory.getDao(Produto.class);	
		}
		else if(tabela.equals("Parceiro")) {
			dao =DAOFactory.getDao(Parceiro.class);	
		}
		else if(tabela.equals("UnidadeFederativa")) {
			dao =DAOFactory.getDao(UnidadeFederativa.class);	
		}
		else if(tabela.equals("Cultura")) {
			dao =DAOFactory.getDao(Cultura.class);
		}
		else if(tabela.equals("Safra")) {
			dao =DAOFactory.getDao(Safra.class);
		}
		else if(tabela.equals("Cidade")) {
			dao =DAOFactory.getDao(Cidade.class);
		}
		else 
			throw new BusinessObjectException("Tabela inv\ufffdlida");
		return dao;
	}

	/**
	 * Orders answers ascending by their question's ordem: ordem 3 against ordem 5 gives 3 - 5 =
	 * -2, so the ordem-3 answer comes first.
	 */
	private class ordenaPergunta implements Comparator {
		public int compare(Object obj1, Object obj2) {
			PesquisaPergResultado objA = (PesquisaPergResultado) obj1;
			PesquisaPergResultado objB = (PesquisaPergResultado) obj2;
			return (int) (objA.getPesquisaPergunta().getOrdem() - objB.getPesquisaPergunta().getOrdem());
		}
	}
	
	/**
	 * Copies the interview start and end dates and times, the user's name and the result key from
	 * the entity, and attaches the two answer lists built by execute.
	 */
	private PesquisaResultadoVO entityToVO(PesquisaResultado resultado, List respostas, List respostasCabecalho) {
		PesquisaResultadoVO vo = new PesquisaResultadoVO();
		vo.setDataInicioEntrevista(resultado.getDataInicioEntrevista());
		vo.setHoraInicioEntrevista(resultado.getHoraInicioEntrevista());
		vo.setDataFimEntrevista(resultado.getDataFimEntrevista());
		vo.setHoraFimEntrevista(resultado.getHoraFimEntrevista());
		vo.setUsuario(resultado.getUsuario().getNome());
		vo.setRespostasCabecalhoList(respostasCabecalho);
		vo.setRespostasPerguntaList(respostas);
		vo.setIdPesquisaResultado(resultado.getPK());
		
		return vo;
	}

}

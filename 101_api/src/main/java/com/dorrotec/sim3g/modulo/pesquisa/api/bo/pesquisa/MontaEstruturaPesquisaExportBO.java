/*
 * Builds a PesquisaVO for export from the context's Pesquisa plus the questions and options loaded
 * by the ids under PERGUNTAIDLIST and PERGUNTAOPCAOIDLIST. Each loaded entity is copied into a new
 * object carrying only selected fields. Each question VO receives the options whose question PK
 * matches its own. The result is left under PESQUISAVO, the key ImportaPesquisaCRMBO reads.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadeListPorIdListBO;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.modulo.pesquisa.api.vo.PesquisaPerguntaVO;
import com.dorrotec.sim3g.modulo.pesquisa.api.vo.PesquisaVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MontaEstruturaPesquisaExportBO implements ICommand {

	public MontaEstruturaPesquisaExportBO() {
		super();

	}

	public void execute(Context ctx) throws Exception {

		Pesquisa pesq = (Pesquisa) ctx.get("PESQUISA");
		List perguntas = this.buscaPergunta(ctx);
		List opcoes = this.buscaOpcoesPergunta(ctx);

		PesquisaVO pesquisaVO = new PesquisaVO(this.clonaPesquisa(pesq));
		Iterator it = perguntas.iterator();

		while (it.hasNext()) {
			PesquisaPergunta pp = (PesquisaPergunta) it.next();
			PesquisaPerguntaVO vo = new PesquisaPerguntaVO(pp);
			// A question without options gets an empty list, not null.
			vo.setOpcoes(this.getOpcoesPorPergunta(pp, opcoes));
			pesquisaVO.addPergunta(vo);
		}

		ctx.set("PESQUISAVO", pesquisaVO);
	}

	private List getOpcoesPorPergunta(PesquisaPergunta pp, List opcoes) {
		List retorno = new ArrayList(0);
		Iterator it = opcoes.iterator();
		while (it.hasNext()) {
			PesquisaPergResposta ppr = (PesquisaPergResposta) it.next();
			// Compares PKs rather than references, because each option holds its own copy of its
			// question.
			if (ppr.getPesquisaPergunta().getPK() == pp.getPK()) {
				retorno.add(ppr);
			}
		}
		return retorno;
	}

	private List buscaPergunta(Context ctx) throws Exception {
		// The id list and the CHAVE result key are set in the shared context before
		// BuscaEntidadeListPorIdListBO runs. The option lookup below rewrites the same keys, so
		// these two lookups run one after the other.
		new ConversorBO().add("PERGUNTAIDLIST", "IDLIST").execute(ctx);
		ctx.set("CHAVE", "PERGUNTALIST");

		new BuscaEntidadeListPorIdListBO(PesquisaPergunta.class).execute(ctx);
		List itens = (List) ctx.get("PERGUNTALIST");

		List retorno = new ArrayList(0);
		// A null lookup result yields an empty list.
		if (itens != null) {
			Iterator it = itens.iterator();
			while (it.hasNext()) {
				PesquisaPergunta pp = (PesquisaPergunta) it.next();
				retorno.add(this.clonaPergunta(pp));
			}
		}

		return retorno;
	}

	private List buscaOpcoesPergunta(Context ctx) throws Exception {
		new ConversorBO().add("PERGUNTAOPCAOIDLIST", "IDLIST").execute(ctx);
		ctx.set("CHAVE", "OPCAOPERGUNTALIST");

		new BuscaEntidadeListPorIdListBO(PesquisaPergResposta.class).execute(ctx);
		List itens = (List) ctx.get("OPCAOPERGUNTALIST");

		List retorno = new ArrayList(0);
		if (itens != null) {
			Iterator it = itens.iterator();
			while (it.hasNext()) {
				PesquisaPergResposta opcao = (PesquisaPergResposta) it.next();
				retorno.add(this.clonaOpcao(opcao));
			}
		}

		return retorno;
	}

	private Pesquisa clonaPesquisa(Pesquisa b) {
		Pesquisa a = new Pesquisa();

		a.setIdPesquisa(b.getIdPesquisa());
		a.setDescricao(b.getDescricao());
		a.setObservacao(b.getObservacao());
		a.setDataInicioVigencia(b.getDataInicioVigencia());
		a.setDataFimVigencia(b.getDataFimVigencia());
		// The copy always has IdnCadastroFinalizado 0, whatever the source holds; approval data
		// and users are not copied.
		a.setIdnCadastroFinalizado((byte) 0);
		return a;
	}

	private PesquisaPergunta clonaPergunta(PesquisaPergunta b) {
		PesquisaPergunta a = new PesquisaPergunta();

		a.setIdPesquisaPergunta(b.getIdPesquisaPergunta());
		a.setIdnObrigatorio(b.getIdnObrigatorio());
		a.setIdnCabecalho(b.getIdnCabecalho());
		a.setIdnAtivo(b.getIdnAtivo());
		a.setDescricao(b.getDescricao());
		a.setSglTipoDado(b.getSglTipoDado());
		a.setSglComponente(b.getSglComponente());
		a.setOrdem(b.getOrdem());
		a.setNomeTabelaOrigem(b.getNomeTabelaOrigem());
		a.setNomeColunaOrigem(b.getNomeColunaOrigem());
		// Each question copy gets its own Pesquisa copy, and each option copy gets its own
		// question copy, so copies share no nested objects.
		a.setPesquisa(this.clonaPesquisa(b.getPesquisa()));

		return a;
	}

	private PesquisaPergResposta clonaOpcao(PesquisaPergResposta b) {
		PesquisaPergResposta a = new PesquisaPergResposta();

		a.setIdPesquisaPergResposta(b.getIdPesquisaPergResposta());
		a.setDescricao(b.getDescricao());
		a.setOrdem(b.getOrdem());
		a.setPesquisaPergunta(this.clonaPergunta(b.getPesquisaPergunta()));

		return a;
	}
}

/*
 * Imports a Pesquisa from the PesquisaVO as a new record. Its description goes through
 * ObtemDescricaoPesquisaCRMRepetidaBO via PESQUISADESCRICAO, and its PK is reset to 0. It receives
 * the logged-in user and the situation looked up by sigla "PD". Unless ADDYEAR is FALSE, both
 * validity dates are set from MathDate().addYear(1). The Pesquisa is persisted before its
 * questions, and each question before its options, so each child is linked to a parent that is
 * already saved. The imported Pesquisa is left under PESQUISAIMPORTADA.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPergRespostaDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa.tiposituacaoaprovacao.BuscaTipoSituacaoAprovacaoPorSiglaBO;
import com.dorrotec.sim3g.modulo.pesquisa.api.vo.PesquisaPerguntaVO;
import com.dorrotec.sim3g.modulo.pesquisa.api.vo.PesquisaVO;
import com.dorrotec.util.api.date.MathDate;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ImportaPesquisaCRMBO implements ICommand {

	public ImportaPesquisaCRMBO() {
		super();

	}

	public void execute(Context contexto) throws Exception {
		PesquisaVO pesquisaVO = (PesquisaVO) contexto.get("PESQUISAVO");
		IPesquisaDAO dao = (IPesquisaDAO) DAOFactory.getDao(Pesquisa.class);

		Pesquisa pesquisa = pesquisaVO.getPesquisa();

		contexto.set("PESQUISADESCRICAO", pesquisa.getDescricao());
		// Reads and replaces PESQUISADESCRICAO in the shared context; the description stored
		// afterward is whatever that command left there.
		new ObtemDescricaoPesquisaCRMRepetidaBO().execute(contexto);
		pesquisa.setDescricao((String)contexto.get("PESQUISADESCRICAO"));


		// PK 0 is the same newness test the other commands here use.
		pesquisa.setPK(0);
		pesquisa.setUsuario((Usuario) contexto.get("USUARIOLOGADO"));

		// SIGLA and TIPOSITUACAOAPROVACAO are written into the caller's context, unlike
		// GravarPesquisaBO, which looks the situation up in a private Context.
		contexto.set("SIGLA", "PD");
		new BuscaTipoSituacaoAprovacaoPorSiglaBO().execute(contexto);
		pesquisa.setTipoSituacaoAprovacao((TipoSituacaoAprovacao) contexto.get("TIPOSITUACAOAPROVACAO"));

		Boolean addYear = (Boolean)contexto.getUnsafe("ADDYEAR");
		// Null or TRUE applies the date; only an explicit FALSE keeps the dates carried in the VO.
		// Start and end receive the same Date object.
		if ((addYear==null)||(addYear.booleanValue()==true)) {
			Date dataVigencia = new MathDate().addYear(1);
			pesquisa.setDataInicioVigencia(dataVigencia);
			pesquisa.setDataFimVigencia(dataVigencia);
		}
		
		dao.persist(pesquisa);
		
		this.processaListaPerguntas(pesquisaVO, pesquisa);

		contexto.set("PESQUISAIMPORTADA", pesquisa);
	}

	/**
	 * Every question and option has its PK reset to 0 and is relinked to its new parent before
	 * each persist. A null option list skips that question's options, while vo.getPerguntas() is
	 * iterated directly.
	 */
	private void processaListaPerguntas(PesquisaVO vo, Pesquisa pesquisa) throws Exception {
		IPesquisaPerguntaDAO daoPergunta = (IPesquisaPerguntaDAO) DAOFactory.getDao(PesquisaPergunta.class);
		IPesquisaPergRespostaDAO daoOpcao = (IPesquisaPergRespostaDAO) DAOFactory.getDao(PesquisaPergResposta.class);

		List perguntas = vo.getPerguntas();
		Iterator iterator = perguntas.iterator();
		while (iterator.hasNext()) {
			PesquisaPerguntaVO perguntaVO = (PesquisaPerguntaVO) iterator.next();

			PesquisaPergunta pergunta = perguntaVO.getPergunta();
			pergunta.setPK(0);
			pergunta.setPesquisa(pesquisa);
			daoPergunta.persist(pergunta);

			List opcoes = perguntaVO.getOpcoes();
			if (opcoes != null) {
				Iterator iterator2 = opcoes.iterator();
				while (iterator2.hasNext()) {
					PesquisaPergResposta opcao = (PesquisaPergResposta) iterator2.next();
					opcao.setPK(0);
					opcao.setPesquisaPergunta(pergunta);
					daoOpcao.persist(opcao);
				}
			}

		}
	}
}

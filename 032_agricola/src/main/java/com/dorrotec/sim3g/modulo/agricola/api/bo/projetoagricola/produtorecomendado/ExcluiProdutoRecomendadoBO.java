package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.produtorecomendado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.BuscaAplicacoesPorProdutoRecomendadoBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.produtoaplicacao.ExcluiProdutoAplicacaoBO;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the recommendation in PRODUTORECOMENDADO with its images and links. Each related
 * application with no other recommendation and no identified occurrence is deleted too. The
 * deleted applications are left in APLICACOESEXCLUIDAS, and an empty list means none were deleted.
 */
public class ExcluiProdutoRecomendadoBO implements ICommand {

	@SuppressWarnings("unchecked")
	@Override
	public void execute(Context contexto) throws Exception {

		IDAO dao;
		ProdutoRecomendado recomendacao;
		List<ProdutoRecomendaImagem> imagens;
		Safra safraProjetoAgr;
		ProjetoAgricola projetoAgricola;
		List<ProdutoAplicacao> aplicacoes;
		List<ProdutoAplicacao> aplicacoesExcluidas = new ArrayList<ProdutoAplicacao>();

		DAOFactory.getDao(ProdutoRecomendado.class);
		IDAO daoImagem = DAOFactory.getDao(ProdutoRecomendaImagem.class);
		recomendacao = (ProdutoRecomendado) contexto.get("PRODUTORECOMENDADO");
		// Obtém o projeto agrícola a partir da recomendação
		projetoAgricola = recomendacao.getProjetoAgricolaArea().getProjetoAgricola();
		safraProjetoAgr = projetoAgricola.getSafra();
		imagens = recomendacao.getProdutoRecomendaImagemList();

		// Se a safra estiver encerrada, não pode ser feita a exclusão.
		if (safraProjetoAgr != null && safraProjetoAgr.getIdnSafraEncerrada() == 1) {
			// Thrown before anything is removed, so the recommendation and its applications stay
			// as they were.
			throw new LogicException("standard.agricola.safraencerrada");
		}

		// Remove primeiro as imagens da recomendação
		if (imagens != null && imagens.size() > 0) {
			for (ProdutoRecomendaImagem pri : imagens) {
				IPrimaryKey pk = daoImagem.findByPk(pri.getIdProdutoRecomendaImagem());
				daoImagem.remove(pk);
			}
		}
		// Obtenho as aplicações relacionadas a esta recomendação

		new BuscaAplicacoesPorProdutoRecomendadoBO().execute(contexto);
		// The related applications are taken from the context right after the search and before
		// any link is removed.
		aplicacoes = (List<ProdutoAplicacao>) contexto.get("PRODUTOAPLICACAOLIST");

		// Exclusão das relações de recomendação com a aplicação
		dao = DAOFactory.getDao(ProdutoRecProAplicacao.class);
		for (Object prpa : recomendacao.getProdutoRecProAplicacaoList()) {
			prpa = (IPrimaryKey) prpa;
			dao.remove((IPrimaryKey) prpa);
		}
		// Relações de ocorrências identificadas com a recomendação
		dao = DAOFactory.getDao(ProdutoReOIdentificada.class);
		for (Object proi : recomendacao.getProdutoReOIdentificadaList()) {
			dao.remove((IPrimaryKey) proi);
		}

		// Exclusão das aplicações que precisam ser excluídas, levando em
		// consideração:
		// - se a recomendação que está excluindo for a única relacionada com a
		// aplicação em questão
		// - se não houver nenhuma ocorrência identificada para esta aplicação
		// Se não for possível excluir, então deverá excluir apenas a relação
		// entre a recomendação e a aplicação
		ExcluiProdutoAplicacaoBO excluiAplicacao = new ExcluiProdutoAplicacaoBO();
		// One context is reused for every application, and both keys are overwritten on each pass.
		Context context = new Context();
		for (ProdutoAplicacao ap : aplicacoes) {
			context.set("PRODUTOAPLICACAO", ap);
			context.set("PRODUTORECOMENDACAO", recomendacao);

			// decidir se exclui a aplicação ou apenas a relação
			List<ProdutoRecProAplicacao> prpas = ap.getProdutoRecProAplicacaoList();
			List<OcorrenciaIPrAplicacao> oipas = ap.getOcorrenciaIPrAplicacaoList();
			// An application with no links, or with a single link to this recommendation, may be
			// deleted. With two links, or one link to another recommendation, only the link to
			// this one is removed. An application with any occurrence link is never deleted here.
			boolean excluir = prpas.isEmpty();
			if (!excluir && prpas.size() == 1) {
				if (prpas.get(0).getProdutoRecomendado().getPK() == recomendacao.getPK()) {
					excluir = true;
				} else {
					excluir = false;
				}
			}
			// Exclui a aplicação
			if (excluir && oipas.size() == 0) {
				// Deleting goes through ExcluiProdutoAplicacaoBO, so its closed-harvest check and
				// image removal apply to each application as well.
				excluiAplicacao.execute(context);
				aplicacoesExcluidas.add(ap);
			} else {
				// Exclui a relação
				excluiAplicacao.excluiProdutoRecProAplicacao(context);
			}

		}

		// Por último remove a recomendação
		dao = DAOFactory.getDao(ProdutoRecomendado.class);
		// The recommendation goes last, after the links and applications that point to it.
		dao.remove(recomendacao);

		contexto.set("APLICACOESEXCLUIDAS", aplicacoesExcluidas);
	}

}

/*
 * Deletes one product application and its dependent rows, and refuses when the project's harvest
 * (safra) is closed. execute removes the application's images, then its links to recommended
 * products, then its identified-occurrence links, and the application itself last, so dependents
 * go before their parent. excluiProdutoRecProAplicacao removes only the recommendation links that
 * point to one given recommended product. ExcluiProdutoRecomendadoBO calls both methods while
 * deleting a recommendation.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.produtoaplicacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.List;

public class ExcluiProdutoAplicacaoBO implements ICommand {

	@SuppressWarnings("unchecked")
	@Override
	public void execute(Context contexto) throws Exception {
		IDAO daoImagem;
		ProdutoAplicacao aplicacao;
		List<ProdutoAplicacaoImagem> imagens;
		Safra safraProjetoAgr;
		ProjetoAgricola projetoAgricola;

		DAOFactory.getDao(ProdutoAplicacao.class);
		daoImagem = DAOFactory.getDao(ProdutoAplicacaoImagem.class);
		aplicacao = (ProdutoAplicacao) contexto.get("PRODUTOAPLICACAO");

		// Obtém o projeto agrícola a partir da aplicação
		projetoAgricola = aplicacao.getProjetoAgricolaArea().getProjetoAgricola();
		// A null safra skips the closed-harvest check. The application must have a project area
		// and a project, because both are dereferenced here.
		safraProjetoAgr = projetoAgricola.getSafra();
		imagens = aplicacao.getProdutoAplicacaoImagemList();

		// Se a safra estiver encerrada, não pode ser feita a exclusão.
		if (safraProjetoAgr != null && safraProjetoAgr.getIdnSafraEncerrada() == 1) {
			// The exception is thrown before any removal, so a closed harvest (flag 1) leaves
			// every row untouched.
			throw new LogicException("standard.agricola.safraencerrada");
		}

		// Remove primeiro as imagens da aplicação
		if (imagens != null && imagens.size() > 0) {
			for (ProdutoAplicacaoImagem pai : imagens) {
				// Each image is read again by its id, and the entity found is the one removed.
				IPrimaryKey pk = daoImagem.findByPk(pai.getIdProdutoAplicacaoImagem());
				daoImagem.remove(pk);
			}
		}

		// Exclusão das relações de recomendação com essa aplicação
		@SuppressWarnings("rawtypes")
		IDAO dao = DAOFactory.getDao(ProdutoRecProAplicacao.class);
		// The link entities are removed straight from the application's list, each cast to
		// IPrimaryKey.
		for (Object prpa : aplicacao.getProdutoRecProAplicacaoList()) {
			dao.remove((IPrimaryKey) prpa);
		}

		// Deleção das ocorrências identificadas relacionadas à aplicação
		dao = DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
		for (Object oipa : aplicacao.getOcorrenciaIPrAplicacaoList()) {
			dao.remove((IPrimaryKey) oipa);
		}

		// Por último remove a aplicação
		daoImagem = DAOFactory.getDao(ProdutoAplicacao.class);
		// The daoImagem variable is reused here to hold the ProdutoAplicacao DAO for the final
		// removal.
		daoImagem.remove(aplicacao);
	}

	/**
	 * Reads PRODUTOAPLICACAO and PRODUTORECOMENDACAO; the caller's own context uses
	 * PRODUTORECOMENDADO instead. This method makes no safra check.
	 */
	public void excluiProdutoRecProAplicacao(Context contexto) throws Exception {
		ProdutoAplicacao aplicacao = (ProdutoAplicacao) contexto.get("PRODUTOAPLICACAO");
		ProdutoRecomendado recomendado = (ProdutoRecomendado) contexto.get("PRODUTORECOMENDACAO");
		IDAO dao = DAOFactory.getDao(ProdutoRecProAplicacao.class);
		List<ProdutoRecProAplicacao> produtoRecProAplicacaoList = aplicacao.getProdutoRecProAplicacaoList();

		for (ProdutoRecProAplicacao prpa : produtoRecProAplicacaoList) {
			// The recommended product is compared by reference, so only the same instance matches
			// and an equal but distinct object does not.
			if (recomendado == prpa.getProdutoRecomendado()) {
				dao.remove(prpa);
			}
		}

	}
}

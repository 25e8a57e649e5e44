/*
 * Persists an application product together with its GPS area and points, its occurrence links, its
 * links to recommended products and its images. execute only pulls the product from the context
 * and hands it to the static gravar, which callers can also use directly. The GPS area and its
 * points are saved before the product. The link lists and images follow the product, each skipped
 * when null.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class GravaProdutoAplicacaoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		ProdutoAplicacao prd = (ProdutoAplicacao) contexto.get("PRODUTOAPLICACAO");
		gravar(prd);
	}

	public static void gravar(ProdutoAplicacao prd) throws DAOException, ValidationException {

		PontoGpsArea pontoGpsArea = prd.getPontoGpsArea();
		if (pontoGpsArea != null) {
			DAOFactory.getDao(PontoGpsArea.class).persist(pontoGpsArea);
			for (PontoGps pgps : pontoGpsArea.getPontoGpsList()) {
				DAOFactory.getDao(PontoGps.class).persist(pgps);
			}
		}

		DAOFactory.getDao(ProdutoAplicacao.class).persist(prd);

		List<OcorrenciaIPrAplicacao> oipas = prd.getOcorrenciaIPrAplicacaoList();
		IDAO dao = DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
		// A null occurrence list is skipped, while an empty one simply runs no persists.
		if (oipas != null) {
			for (OcorrenciaIPrAplicacao oipa : oipas) {
				dao.persist(oipa);
			}
		}

		List<ProdutoRecProAplicacao> prpas = prd.getProdutoRecProAplicacaoList();
		dao = DAOFactory.getDao(ProdutoRecProAplicacao.class);
		if (prpas != null) {
			for (ProdutoRecProAplicacao prpa : prpas) {
				dao.persist(prpa);
			}
		}

		// Salva todas as imagens
		List<ProdutoAplicacaoImagem> pai = prd.getProdutoAplicacaoImagemList();
		if (pai != null && pai.size() > 0) {
			for (ProdutoAplicacaoImagem item : pai) {
				// Each image is pointed back at this product before it is persisted, whatever
				// reference it carried before.
				item.setProdutoAplicacao(prd);
				gravarImagem(item);
			}
		}

	}

	public static void gravarImagem(ProdutoAplicacaoImagem prdImagem) throws DAOException, ValidationException {
		DAOFactory.getDao(ProdutoAplicacaoImagem.class).persist(prdImagem);
	}
}

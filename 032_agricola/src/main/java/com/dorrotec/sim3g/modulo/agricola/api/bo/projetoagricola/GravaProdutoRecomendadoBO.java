/*
 * Saves a recommended product. execute builds the links to the identified occurrences optionally
 * supplied in the context and sets the project area and total area size from the context. It then
 * calls the static gravar. gravar persists the GPS area and points first, then the product, then
 * its images with a back-reference, and then the occurrence links.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GravaProdutoRecomendadoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {

		ProdutoRecomendado prd = (ProdutoRecomendado) contexto.get("PRODUTORECOMENDADO");
		// Read with getUnsafe because the occurrence list is optional. When it is absent, the
		// product's existing link list is kept.
		List<OcorrenciaIdentificada> ocorrencias = (List<OcorrenciaIdentificada>) contexto.getUnsafe("OCORRENCIAIDENTIFICADALIST");

		// Verifica se existem ocorrencias informadas no contexto
		if (ocorrencias != null) {
			// When occurrences are supplied, a fresh list replaces any links already on the
			// product, with one new link per occurrence.
			prd.setProdutoReOIdentificadaList(new ArrayList<ProdutoReOIdentificada>());
			for (OcorrenciaIdentificada ocorrencia : ocorrencias) {
				ProdutoReOIdentificada pro = new ProdutoReOIdentificada();
				pro.setProdutoRecomendado(prd);
				pro.setOcorrenciaIdentificada(ocorrencia);
				prd.getProdutoReOIdentificadaList().add(pro);
			}
		}

		prd.setProjetoAgricolaArea((ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA"));
		// In GravaProdutoRecomendadoBOChain, CalculaProjetoAgricolaAreaTotalBO runs before this
		// command.
		prd.setTamanhoArea((BigDecimal) contexto.get("AREATOTAL"));

		GravaProdutoRecomendadoBO.gravar(prd);
	}

	/**
	 * Salva o produto recomendado com seus pontos GPS, imagens e ocorrencias vinculadas.
	 */
	public static void gravar(ProdutoRecomendado pr) throws Exception {

		PontoGpsArea pontoGpsArea = pr.getPontoGpsArea();
		if (pontoGpsArea != null) {
			DAOFactory.getDao(PontoGpsArea.class).persist(pontoGpsArea);
			for (PontoGps pgps : pontoGpsArea.getPontoGpsList()) {
				DAOFactory.getDao(PontoGps.class).persist(pgps);
			}
		}

		DAOFactory.getDao(ProdutoRecomendado.class).persist(pr);

		// Salva todas as imagens
		List<ProdutoRecomendaImagem> pri = pr.getProdutoRecomendaImagemList();
		if (pri != null && pri.size() > 0) {
			for (ProdutoRecomendaImagem item : pri) {
				item.setProdutoRecomendado(pr);
				DAOFactory.getDao(ProdutoRecomendaImagem.class).persist(item);
			}
		}

		List<ProdutoReOIdentificada> pros = pr.getProdutoReOIdentificadaList();
		// A null link list is treated as empty, so nothing is persisted for it.
		if (pros == null) {
			pros = new ArrayList<ProdutoReOIdentificada>();
		}
		IDAO dao = DAOFactory.getDao(ProdutoReOIdentificada.class);
		for (ProdutoReOIdentificada pro : pros) {
			dao.persist(pro);
		}
	}
}

/*
 * Deletes an OcorrenciaIdentificada together with what depends on it, in a fixed order: its GPS
 * point, its ProdutoAplicacao links, then any applications that no other occurrence still uses,
 * then the same for recommendations, then its images, and the occurrence itself last. Each
 * dependent delete runs as its own command, mostly with a fresh Context that holds only that
 * entity. The removed applications and recommendations are reported back in the caller's Context
 * under APLICACOESEXCLUIDAS and RECOMENDACOESEXCLUIDAS.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtorecomendado.BuscaProdutoRecomendadoListPorOcorrenciaIdentificadaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.produtoaplicacao.BuscaProdutoAplicacaoListPorOcorrenciaIdentificadaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.produtoaplicacao.ExcluiProdutoAplicacaoBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.produtorecomendado.ExcluiProdutoRecomendadoBO;
import com.dorrotec.sim3g.modulo.gps.api.bo.ExcluiPontoGpsAreaBO;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * C&aacute;lculos referentes ao objeto OcorrenciaIdentificada.
 * 
 * 
 */
public class ExcluiOcorrenciaIdentificadaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		// These lists collect each product that is actually deleted below, for reporting back at
		// the end.
		List<ProdutoRecomendado> recomendacoesExcluidas = new ArrayList<ProdutoRecomendado>();
		List<ProdutoAplicacao> aplicacoesExcluidas = new ArrayList<ProdutoAplicacao>();

		OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada) contexto.get("OCORRENCIAIDENTIFICADA");
		// The occurrence is also published as ENTIDADEASSOCIADAGPS in the shared Context, which
		// ExcluiPontoGpsAreaBO receives along with PONTOGPSAREA.
		contexto.set("ENTIDADEASSOCIADAGPS", ocorrencia);
		// The GPS delete runs only when the occurrence has a point; otherwise PONTOGPSAREA is left
		// as it was.
		if (ocorrencia.getPontoGpsArea() != null) {
			contexto.set("PONTOGPSAREA", ocorrencia.getPontoGpsArea());
			new ExcluiPontoGpsAreaBO().execute(contexto);
		}

		// APAGA APLICAÇÃO
		new BuscaProdutoAplicacaoListPorOcorrenciaIdentificadaBO().execute(contexto);
		DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
		// The occurrence's own link rows are removed before any ProdutoAplicacao, so this list
		// must not be null, because the for-each loop dereferences it.
		List<OcorrenciaIPrAplicacao> oipas = ocorrencia.getOcorrenciaIPrAplicacaoList();
		IDAO dao1 = DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
		for (OcorrenciaIPrAplicacao oipa : oipas) {
			dao1.remove(oipa);
		}
		
		// The search command run just above fills PRODUTOAPLICACAOLIST; a null or empty list skips
		// this pass.
		List<ProdutoAplicacao> aplicacoesOcorrencia = (List<ProdutoAplicacao>) contexto.get("PRODUTOAPLICACAOLIST");
		if (aplicacoesOcorrencia != null && aplicacoesOcorrencia.size() > 0) {
			for (ProdutoAplicacao produto : aplicacoesOcorrencia) {
				// REMOVE O OBJETO ProdutoAplicacao
				// CASO NENHUMA OUTRA OCORRENCIAIDENTIFICADA ESTEJA RELACIONADA AO OBJETO
				Context context1 = new Context();
				context1.set("PRODUTOAPLICACAO", produto);
				oipas = produto.getOcorrenciaIPrAplicacaoList();
				// An application is deleted only when no other occurrence still uses it. With
				// links [] it is deleted; with [this occurrence] it is deleted; with [another
				// occurrence] it is kept; with [this, another] it is kept, because the size is 2
				// and excluir stays false.
				boolean excluir = oipas.isEmpty();
				if (!excluir && oipas.size() == 1) {
					if (oipas.get(0).getOcorrenciaIdentificada().getPK() == ocorrencia.getPK()) {
						excluir = true;
					} else {
						excluir = false;
					}
				}
				if (excluir) {
					new ExcluiProdutoAplicacaoBO().execute(context1);
					aplicacoesExcluidas.add(produto);
				}
			}
		}
		
		// APAGA RECOMENDAÇÃO
		new BuscaProdutoRecomendadoListPorOcorrenciaIdentificadaBO().execute(contexto);
		// Recommendation link rows are removed first, in the same way as the application links
		// above.
		List<ProdutoReOIdentificada> pros = ocorrencia.getProdutoReOIdentificadaList();
		dao1 = DAOFactory.getDao(ProdutoReOIdentificada.class);
		for (ProdutoReOIdentificada pro : pros) {
			dao1.remove(pro);
		}
		List<ProdutoRecomendado> recomendacoes = (List<ProdutoRecomendado>) contexto.get("PRODUTORECOMENDADOLIST");
		if (recomendacoes != null && recomendacoes.size() > 0) {
			for (ProdutoRecomendado produto : recomendacoes) {
				// REMOVE O OBJETO PRODUTORECOMENDADO
				// CASO NENHUMA OUTRA OCORRENCIAIDENTIFICADA ESTEJA RELACIONADA AO OBJETO
				Context context1 = new Context();
				context1.set("PRODUTORECOMENDADO", produto);
				pros = produto.getProdutoReOIdentificadaList();
				// The same keep-or-delete rule as for applications applies: a recommendation is
				// deleted only when it has no link left or its single link points to this
				// occurrence.
				boolean excluir = pros.isEmpty();
				if (!excluir && pros.size() == 1) {
					if (pros.get(0).getOcorrenciaIdentificada().getPK() == ocorrencia.getPK()) {
						excluir = true;
					} else {
						excluir = false;
					}
				}
				if (excluir) {
					new ExcluiProdutoRecomendadoBO().execute(context1);
					recomendacoesExcluidas.add(produto);
				}
			}
		}
		
		// APAGA AS IMAGENS
		new BuscaOcorrenciaIdentImagemPorOcorrenciaBO().execute(contexto);
		// Images in the occurrence's own list are removed directly through the DAO. The images
		// found by the search under OCORRENCIAIDENTIMAGEMLIST are handled in the next block.
		List<OcorrenciaIdentImagem> oipi = ocorrencia.getOcorrenciaIdentImagemList();
		dao1 = DAOFactory.getDao(OcorrenciaIdentImagem.class);
		for (OcorrenciaIdentImagem oipii : oipi) {
			dao1.remove(oipii);
		}
		List<OcorrenciaIdentImagem> imagensOcorrencia = (List<OcorrenciaIdentImagem>) contexto.get("OCORRENCIAIDENTIMAGEMLIST");
		if (imagensOcorrencia != null && imagensOcorrencia.size() > 0) {
			for (OcorrenciaIdentImagem ocorrenciaImagem : imagensOcorrencia) {
				// REMOVE O OBJETO OCORRENCIAIDENTIMAGEM
				Context context1 = new Context();
				context1.set("OCORRENCIAIDENTIMAGEM", ocorrenciaImagem);
				new ExcluiOcorrenciaIdentImagemBO().execute(context1);
			}
		}
		
		// Any value already stored under APLICACOESEXCLUIDAS in this Context is read with
		// getUnsafe and merged with this run's deletions through EntityListUtils.uniao, then
		// stored back.
		List<ProdutoAplicacao> aplicacoesExcluidasRecomendacao = (List<ProdutoAplicacao>) contexto.getUnsafe("APLICACOESEXCLUIDAS");
		aplicacoesExcluidas = EntityListUtils.uniao(aplicacoesExcluidas, aplicacoesExcluidasRecomendacao);
		contexto.set("APLICACOESEXCLUIDAS", aplicacoesExcluidas);
		// Unlike the applications list, the recommendations list is not merged with any earlier
		// value. The occurrence is removed only after this point, once all its dependents are
		// gone.
		contexto.set("RECOMENDACOESEXCLUIDAS", recomendacoesExcluidas);
		// APAGA OCORRENCIAIDENTIFICADA
		DAOFactory.getDao(OcorrenciaIdentificada.class).remove(ocorrencia);
	}

}

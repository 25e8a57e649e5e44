/*
 * Deletes an identified occurrence together with its dependents in a fixed order. The order is its
 * GPS point, its application links, its recommendation links, its image links and images no longer
 * linked, and then the occurrence itself. Applications and recommendations with no link left to
 * another occurrence are deleted through their own Exclui commands. The shared context carries
 * data between the steps: Busca commands fill PRODUTOAPLICACAOLIST, PRODUTORECOMENDADOLIST and
 * OCORRENCIAIDENTIMAGEMLIST. The deleted applications and recommendations are written back under
 * APLICACOESEXCLUIDAS and RECOMENDACOESEXCLUIDAS.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.produtorecomendado.BuscaProdutoRecomendadoListPorOcorrenciaIdentificadaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.produtoaplicacao.BuscaProdutoAplicacaoListPorOcorrenciaIdentificadaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.produtoaplicacao.ExcluiProdutoAplicacaoBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.produtorecomendado.ExcluiProdutoRecomendadoBO;
import com.dorrotec.sim3g.modulo.gps.api.bo.ExcluiPontoGpsAreaBO;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.List;

public class ExcluiOcorrenciaIdentificadaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		// These collect the products deleted during this run so they can be handed back through
		// the context at the end.
		List<ProdutoRecomendado> recomendacoesExcluidas = new ArrayList<ProdutoRecomendado>();
		List<ProdutoAplicacao> aplicacoesExcluidas = new ArrayList<ProdutoAplicacao>();

		OcorrenciaIdentificada ocorrencia = (OcorrenciaIdentificada) contexto
				.get("OCORRENCIAIDENTIFICADA");
		
		// Set before the GPS deletion, so the occurrence is already in the context when
		// ExcluiPontoGpsAreaBO runs on this same context.
		contexto.set("ENTIDADEASSOCIADAGPS", ocorrencia);

		// Occurrences without a GPS point skip this step.
		if (ocorrencia.getPontoGpsArea() != null) {
			contexto.set("PONTOGPSAREA", ocorrencia.getPontoGpsArea());
			new ExcluiPontoGpsAreaBO().execute(contexto);
		}

		// Excluindo OcorrenciaIPrAplicacao
		new BuscaProdutoAplicacaoListPorOcorrenciaIdentificadaBO()
				.execute(contexto);

		DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
		List<OcorrenciaIPrAplicacao> oipas = ocorrencia
				.getOcorrenciaIPrAplicacaoList();

		IDAO daoOipa = DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
		
		// The occurrence's OcorrenciaIPrAplicacao links are removed before the applications are
		// examined. The list is iterated directly, so a null list throws here.
		for (OcorrenciaIPrAplicacao oipa : oipas) {
			daoOipa.remove(oipa);
		}
	
		
		// BuscaProdutoAplicacaoListPorOcorrenciaIdentificadaBO filled this key above. A null or
		// empty list skips the loop.
		List<ProdutoAplicacao> aplicacoesOcorrencia = (List<ProdutoAplicacao>) contexto
				.get("PRODUTOAPLICACAOLIST");
		if (aplicacoesOcorrencia != null && aplicacoesOcorrencia.size() > 0) {
			for (ProdutoAplicacao produto : aplicacoesOcorrencia) {
				// Each deletion gets a fresh Context holding only PRODUTOAPLICACAO, so the delete
				// command cannot overwrite this command's keys.
				Context contextoAplicacao = new Context();
				contextoAplicacao.set("PRODUTOAPLICACAO", produto);
				oipas = produto.getOcorrenciaIPrAplicacaoList();
				// An application is deleted when it has no links, or exactly one link that points
				// to this occurrence. For example, links to two occurrences keep the application,
				// while a single link whose PK matches this occurrence deletes it.
				boolean excluir = oipas.isEmpty();
				if ((!excluir) && (oipas.size() == 1)) {
					if (oipas.get(0).getOcorrenciaIdentificada().getPK() == ocorrencia
							.getPK()) {
						excluir = true;
					} else {
						excluir = false;
					}
				}
				if (excluir) {
					new ExcluiProdutoAplicacaoBO().execute(contextoAplicacao);
					aplicacoesExcluidas.add(produto);
				}
			}
		}
		// Excluindo ProdutoReOIdentificada
		new BuscaProdutoRecomendadoListPorOcorrenciaIdentificadaBO()
				.execute(contexto);
		// Recommendations follow the same pattern: this occurrence's ProdutoReOIdentificada links
		// are removed, then recommended products left without another occurrence are deleted.
		List<ProdutoReOIdentificada> pros = ocorrencia
				.getProdutoReOIdentificadaList();

		IDAO daoProdutoReOI = DAOFactory.getDao(ProdutoReOIdentificada.class);
		
		for (ProdutoReOIdentificada pro : pros) {
			daoProdutoReOI.remove(pro);
		}
		
		List<ProdutoRecomendado> recomendacoes = (List<ProdutoRecomendado>) contexto
				.get("PRODUTORECOMENDADOLIST");
		if (recomendacoes != null && recomendacoes.size() > 0) {
			for (ProdutoRecomendado produto : recomendacoes) {
				Context contextoRecomendacao = new Context();
				contextoRecomendacao.set("PRODUTORECOMENDADO", produto);
				pros = produto.getProdutoReOIdentificadaList();
				// Same rule as for applications: a recommendation with zero links, or with one
				// link to this occurrence, is deleted; two or more links keep it.
				boolean excluir = pros.isEmpty();
				if ((!excluir) && (pros.size() == 1)) {
					if (pros.get(0).getOcorrenciaIdentificada().getPK() == ocorrencia
							.getPK()) {
						excluir = true;
					} else {
						excluir = false;
					}
				}
				if (excluir) {
					new ExcluiProdutoRecomendadoBO().execute(contextoRecomendacao);
					recomendacoesExcluidas.add(produto);
				}
			}
		}

		// Excluindo Fotos:
		// Excluindo Registro da OcorrenciaIdentImagem
		// Se não houver mais nenhuma OcorrenciaIdentImagem para aquela imagem,
		// exclui-se a imagem
		new BuscaOcorrenciaIdentImagemPorOcorrenciaBO().execute(contexto);
		// For each image link, the link is removed first. Only then is the DAO asked whether the
		// Imagem is still linked, and if it is not, the Imagem itself is removed.
		List<OcorrenciaIdentImagem> oipi = ocorrencia
				.getOcorrenciaIdentImagemList();
		IDAO daoOipi = DAOFactory.getDao(OcorrenciaIdentImagem.class);
		IImagemDAO imageDAO = (IImagemDAO) DAOFactory.getDao(Imagem.class);
		IOcorrenciaIdentImagemDAO oiiDAO = (IOcorrenciaIdentImagemDAO) DAOFactory
				.getDao(OcorrenciaIdentImagem.class);
		for (OcorrenciaIdentImagem oipii : oipi) {
			daoOipi.remove(oipii);
			Imagem idImagem = oipii.getIdImagem();
			// A link without an Imagem skips the orphan check.
			if (idImagem != null) {
				if (!oiiDAO.imagemVinculadaNRegistros(idImagem.getPK())) {
					imageDAO.remove(idImagem);
				}
			}
		}

		// BuscaOcorrenciaIdentImagemPorOcorrenciaBO filled this key above. Each entry is passed to
		// ExcluiOcorrenciaIdentImagemBO in its own fresh context.
		List<OcorrenciaIdentImagem> imagensOcorrencia = (List<OcorrenciaIdentImagem>) contexto
				.get("OCORRENCIAIDENTIMAGEMLIST");
		if (imagensOcorrencia != null && imagensOcorrencia.size() > 0) {
			for (OcorrenciaIdentImagem ocorrenciaImagem : imagensOcorrencia) {
				Context contextoImagem = new Context();
				contextoImagem.set("OCORRENCIAIDENTIMAGEM", ocorrenciaImagem);
				new ExcluiOcorrenciaIdentImagemBO().execute(contextoImagem);
			}
		}

		// Mantendo as aplicacoes excluidas no contexto
		List<ProdutoAplicacao> aplicacoesExcluidasRecomendacao = (List<ProdutoAplicacao>) contexto
				.getUnsafe("APLICACOESEXCLUIDAS");
		// Joins this run's deleted applications with any list an earlier command left under
		// APLICACOESEXCLUIDAS, read with getUnsafe, using EntityListUtils.uniao.
		aplicacoesExcluidas = (List<ProdutoAplicacao>) EntityListUtils.uniao(
				aplicacoesExcluidas, aplicacoesExcluidasRecomendacao);

		// Both result lists are published before the final remove, so they are already set if that
		// remove throws.
		contexto.set("APLICACOESEXCLUIDAS", aplicacoesExcluidas);
		contexto.set("RECOMENDACOESEXCLUIDAS", recomendacoesExcluidas);

		// The occurrence is removed last, after every dependent handled above.
		DAOFactory.getDao(OcorrenciaIdentificada.class).remove(ocorrencia);
	}
}

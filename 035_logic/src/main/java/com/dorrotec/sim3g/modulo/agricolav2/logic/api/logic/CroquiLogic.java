package com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic;

import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.ProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.OcorrenciaIdentificadaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProdutoAplicacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProdutoRecomendadoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ServicoRealizadoQueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lógica para avaliar onde colocar cada camada do croqui.
 */
public class CroquiLogic {

	/**
	 * Pontos dos produtos aplicados, ordenados da maior para a menor área 
	 * de aplicação.
	 * 
	 * @param facade Facade
	 * @return Informações da camada.
	 * @throws Exception Exception 
	 */
	public static List<PontoGpsArea> getCroquiPontoGpsAplicacoes(final ProjetoAgricolaFacade facade, 
			final Long idArea) throws Exception {
		List<PontoGpsArea> retorno = new ArrayList<PontoGpsArea>(0);
		ProdutoAplicacaoQueryBuilder qb = new ProdutoAplicacaoQueryBuilder();

		// The query's own list is sorted and reversed in place, so no copy is made; with no rows
		// for the area, every later step is a no-op and an empty list is returned.
		List<ProdutoAplicacao> aplicacoes = qb.projetoAgricolaArea(idArea).getLista();
		
		// sort por tamanho da area physical
		// vai ter todo tipo de arredondamento, mas pelo menos se aproxima
		Collections.sort(aplicacoes, new Comparator() {
			// Sorts ascending by area size, and the reverse below turns that into largest first,
			// e.g. sizes 5, 12, 8 become 5, 8, 12, then 12, 8, 5. Every item needs a non-null
			// size, since a null one makes compareTo throw during the sort.
			@Override
			public int compare(Object p1, Object p2) {
				ProdutoAplicacao item1 = (ProdutoAplicacao) p1;
				ProdutoAplicacao item2 = (ProdutoAplicacao) p2;
				// The sort is stable, so items of equal size keep their query order here, and the
				// reverse then leaves them in the opposite of query order.
				return item1.getTamanhoArea().compareTo(item2.getTamanhoArea());
			}
		});
		
		// reverse order
    	Collections.reverse(aplicacoes);
		// Items without a point are dropped, so the result can be shorter than the query list, but
		// it keeps the largest-first order.
		for (ProdutoAplicacao item : aplicacoes) {
			PontoGpsArea pgps = (item.getPontoGpsArea());
			if (pgps!=null) {
				retorno.add(item.getPontoGpsArea());
			}
		}
		return retorno;
	}
	/**
	 * Pontos de ocorrências identificadas, ordenados da maior para a menor 
	 * área da ocorrência.
	 * 
	 * @param facade Facade
	 * @return Informações da camada.
	 * @throws Exception Exception 
	 */
	public static List<PontoGpsArea> getCroquiPontoGpsOcorrencias(final ProjetoAgricolaFacade facade, 
			final Long idArea) throws Exception {
		List<PontoGpsArea> retorno = new ArrayList<PontoGpsArea>(0);
		OcorrenciaIdentificadaQueryBuilder qb = new OcorrenciaIdentificadaQueryBuilder();

		List<OcorrenciaIdentificada> ocorrencias = qb.projetoAgricolaArea(idArea).getLista();
		
		// sort por tamanho da area physical
		// vai ter todo tipo de arredondamento, mas pelo menos se aproxima
		Collections.sort(ocorrencias, new Comparator() {
			// Same ordering and null-size rule as for applications: ascending here, largest first
			// after the reverse.
			@Override
			public int compare(Object p1, Object p2) {
				OcorrenciaIdentificada item1 = (OcorrenciaIdentificada) p1;
				OcorrenciaIdentificada item2 = (OcorrenciaIdentificada) p2;
				return item1.getTamanhoArea().compareTo(item2.getTamanhoArea());
			}
		});
		
		// reverse order
    	Collections.reverse(ocorrencias);
		// Occurrences without a point are skipped.
		for (OcorrenciaIdentificada item : ocorrencias) {
			PontoGpsArea pgps = item.getPontoGpsArea();
			if (pgps!=null) {
				retorno.add(item.getPontoGpsArea());
			}
		}
		return retorno;
	}
	/**
	 * Pontos de produtos recomendados, ordenados da maior para a menor 
	 * área da recomendação.
	 * 
	 * @param facade Facade
	 * @return Informações da camada.
	 * @throws Exception Exception 
	 */
	public static List<PontoGpsArea> getCroquiPontoGpsRecomendacoes(final ProjetoAgricolaFacade facade, 
			final Long idArea) throws Exception {
		List<PontoGpsArea> retorno = new ArrayList<PontoGpsArea>(0);
		ProdutoRecomendadoQueryBuilder qb = new ProdutoRecomendadoQueryBuilder();

		List<ProdutoRecomendado> recomendacoes = qb.projetoAgricolaArea(idArea).getLista();
		
		// sort por tamanho da area physical
		// vai ter todo tipo de arredondamento, mas pelo menos se aproxima
		Collections.sort(recomendacoes, new Comparator() {
			// Same ordering and null-size rule as for applications.
			@Override
			public int compare(Object p1, Object p2) {
				ProdutoRecomendado item1 = (ProdutoRecomendado) p1;
				ProdutoRecomendado item2 = (ProdutoRecomendado) p2;
				return item1.getTamanhoArea().compareTo(item2.getTamanhoArea());
			}
		});
		
		// reverse order
    	Collections.reverse(recomendacoes);
		// Recommendations without a point are skipped.
		for (ProdutoRecomendado item : recomendacoes) {
			PontoGpsArea pgps = item.getPontoGpsArea();
			if (pgps!=null) {
				retorno.add(item.getPontoGpsArea());
			}
		}
		return retorno;
	}

	/**
	 * Pontos de serviços realizados, ordenados da maior para a menor 
	 * área do serviço.
	 * 
	 * @param facade Facade
	 * @return Informações da camada.
	 * @throws Exception Exception 
	 */
	public static List<PontoGpsArea> getCroquiPontoGpsServicos(final ProjetoAgricolaFacade facade, 
			final Long idArea) throws Exception {
		List<PontoGpsArea> retorno = new ArrayList<PontoGpsArea>(0);
		ServicoRealizadoQueryBuilder qb = new ServicoRealizadoQueryBuilder();

		List<ServicoRealizado> servicos = qb.projetoAgricolaArea(idArea).getLista();
		
		// sort por tamanho da area physical
		// vai ter todo tipo de arredondamento, mas pelo menos se aproxima
		Collections.sort(servicos, new Comparator() {
			// Same ordering and null-size rule as for applications.
			@Override
			public int compare(Object p1, Object p2) {
				ServicoRealizado item1 = (ServicoRealizado) p1;
				ServicoRealizado item2 = (ServicoRealizado) p2;
				return item1.getTamanhoArea().compareTo(item2.getTamanhoArea());
			}
		});
		
		// reverse order
    	Collections.reverse(servicos);
		// Services without a point are skipped.
		for (ServicoRealizado item : servicos) {
			PontoGpsArea pgps = item.getPontoGpsArea();
			if (pgps!=null) {
				retorno.add(item.getPontoGpsArea());
			}
		}
		return retorno;
	}

}

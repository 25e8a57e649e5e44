/*
 * Defines a callback contract of void methods. Each method hands the implementer a new value or
 * list for one part of an agricultural project: area sizes, stand, planting and harvest dates, GPS
 * points, photos, leases, tenants, estimates and financing data. A caller holding an implementer
 * invokes whichever method matches the data it has just changed, so information flows one way,
 * from caller to listener, with nothing returned. The interface sets no order among the calls, so
 * an implementer has to handle each notification on its own.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.facade;

import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.EstimativaProducaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemProdutoAplicacaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemProdutoRecomendadoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemServicoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.LocacaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.LocatarioTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.OcorrenciaIdentificadaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProdutoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgrArFinanciadaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaAreaDivisaoTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaAreaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.SementeTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ServicoRealizadoTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implementations must supply every method because none has a default body, so adding a method
 * here breaks each existing implementer until it adds one too.
 */
public interface IProjetoAgricolaFacadeListener {

	public void atualizarTamanoArea(BigDecimal tamanhoArea);
	
	public void atualizarMetroLinear(BigDecimal metroLinear);
	
	public void atualizarAreas(List<ComboTO> areas);
	
	public void projetoAgricolaRemovido(String idProjeto);
	
	/**
	 * The map is passed in the same call as the occurrence list, so an implementer receives both
	 * together rather than in two separate notifications.
	 */
	public void atualizarOcorrenciasIdentificadas(List<OcorrenciaIdentificadaTO> ocorrencias, Map<String, String> tiposOcorrencia);
	
	public void atualizarServicosRealizados(List<ServicoRealizadoTO> servicos);
	
	/**
	 * The product methods take ArrayList rather than List, so a caller holding another List
	 * implementation must copy it into an ArrayList first.
	 */
	public void atualizarProdutosRecomendados(ArrayList<ProdutoAgricolaTO> produtos);
	
	public void atualizarProdutosAplicados(ArrayList<ProdutoAgricolaTO> produtos);
	
	/**
	 * Receives a list of area strings, not area objects, so the implementer must match them
	 * against the areas it already holds.
	 */
	public void atualizaListaProdutosRecomendadosByAreas(ArrayList<String> areas);
	
	public void atualizaListaProdutosAplicadosByAreas(ArrayList<String> areas);
	
	public void atualizarStand(BigDecimal percentStand);
	
	public void atualizarInicioPlantio(Date data);
	
	/**
	 * Each of the four plant and harvest date methods takes a single Date, and nothing in the
	 * interface requires a start to precede its end.
	 */
	public void atualziarFimPlantio(Date data);
	
	public void atualziarInicioColheita(Date data);
	
	public void atualziarFimColheita(Date data);
	
	public void atualizarNivelTecnologico(String idTipoProduto);
	
	public void atualizarInvestimento(BigDecimal investimento);
	
	public void atualizarPontosGPS(List<PontoGpsTO> pontosGps);
	
	public void atualizarImagens(List<ImagemTO> fotos);
	
	public void atualizarDivisaoArea(List<ProjetoAgricolaAreaDivisaoTO> divisoes);
	
	public void atualizarLocacoes(List<LocacaoTO> locacoes);
	
	public void atualizarLocatarios(List<LocatarioTO> locatarios);
	
	public void atualizarEstimativas(List<EstimativaProducaoTO> estimativas);
	
	/**
	 * The atualizarProjetoAgrArea methods push one financing field at a time, so an implementer
	 * may receive them in any order, and nothing here groups them into a single consistent update.
	 */
	public void atualizarProjetoAgrAreaBancoFinanciamento(String numBanco);
	
	public void atualizarProjetoAgrAreaTamanhoArea(BigDecimal tamanhoArea);
	
	public void atualizarProjetoAgrAreaBancos(List<ComboTO> bancos);
	
	public void atualizarProjetoAgrAreaAgenciasBancarias(List<ComboTO> agencias);
	
	public void atualizarProjetoAgrAreaAgenciaBancaria(String idAgencia);
	
	public void atualizarProjetoAgrAreaValorFinanciado(BigDecimal valorFinanciado);
	
	public void atualizarListagemAreas(List<ProjetoAgricolaAreaTO> projetoAgricolaAreaTOs);
	
	public void atualizarProjetoAgrAreaFinanciada(ProjetoAgrArFinanciadaTO financiada);
	
	public void atualizarImagemProdutoAplicacao(List<ImagemProdutoAplicacaoTO> fotos);
	
	public void atualizarImagemProdutoRecomendado(List<ImagemProdutoRecomendadoTO> fotos);
	
	public void atualizarImagemServicoRealizado(List<ImagemServicoTO> fotos);
	
	public void atualizarArea(ProjetoAgricolaAreaTO area);
	
	/**
	 * Uses ArrayList, like the product list methods, so callers must pass that concrete type.
	 */
	public void atualizarAreasSelecionadas(ArrayList<String> areas);
	
	public void atualizarProjetoAgrAreaSemente(SementeTO sementeTO);
	
}

/*
 * Pairs each persistence entity class with the XML transfer-object class it converts to, and
 * resolves that pair from an entity class at runtime. AEntityXmlTO subclasses return a constant
 * from getEEntityXmlTO to set their class pair. createFrom calls getByEntity with the runtime
 * class of a list's first element to choose how the list is converted. getByEntity first looks for
 * an exact class match in declaration order. It then falls back to matching the simple name before
 * the first underscore, and returns null when neither lookup matches.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.export;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Consulta;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.DashboardViewIndicador;
import com.dorrotec.sim3g.entity.api.model.FiltroPesqTipoComponente;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaTipoDado;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorAgrupamento;
import com.dorrotec.sim3g.entity.api.model.IndicadorColuna;
import com.dorrotec.sim3g.entity.api.model.IndicadorDimensao;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaCategoria;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaIntervalo;
import com.dorrotec.sim3g.entity.api.model.IndicadorMetaNivel;
import com.dorrotec.sim3g.entity.api.model.IndicadorParametro;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerie;
import com.dorrotec.sim3g.entity.api.model.IndicadorSerieParam;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaFormat;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaTotal;
import com.dorrotec.sim3g.entity.api.model.IndicadorTexto;
import com.dorrotec.sim3g.entity.api.model.IndicadorTextoFormatacao;
import com.dorrotec.sim3g.entity.api.model.MarcadorCategoria;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.TipoGrafico;
import com.dorrotec.sim3g.entity.api.model.TipoMascara;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.ConsultaXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.DashboardViewIndicadorXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.DashboardViewXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.DashboardXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.FiltroPesqTipoComponenteXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.FiltroPesquisaGlobalXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.FiltroPesquisaOpcaoXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.FiltroPesquisaTipoDadoXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.FiltroPesquisaXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.IndicadorAgrupamentoXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.IndicadorColunaXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.IndicadorDimensaoXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.IndicadorGraficoTabelaXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.IndicadorMapaCategoriaXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.IndicadorMapaIntervaloXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.IndicadorMetaNivelXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.IndicadorParametroXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.IndicadorSerieParamXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.IndicadorSerieXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.IndicadorTabelaFormatXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.IndicadorTabelaTotalXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.IndicadorTextoFormatacaoXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.IndicadorTextoXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.IndicadorXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.MarcadorCategoriaXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.MarcadorIconeXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.MascaraXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.TipoGraficoXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.TipoMascaraXmlTO;
import com.dorrotec.sim3g.modulo.dashboard.api.export.to.UnidadeMedidaXmlTO;

public enum EEntityXmlTO {
	/**
	 * Declaration order is the search order of both lookups, so among constants sharing an entity
	 * the first one wins.
	 */
	CONSULTA(Consulta.class, ConsultaXmlTO.class),
	DASHBOARD_VIEW_INDICADOR(DashboardViewIndicador.class, DashboardViewIndicadorXmlTO.class),
	DASHBOARD_VIEW(DashboardView.class, DashboardViewXmlTO.class),
	DASHBOARD(Dashboard.class, DashboardXmlTO.class),
	FILTRO_PESQ_TIPO_COMPONENTE(FiltroPesqTipoComponente.class, FiltroPesqTipoComponenteXmlTO.class),
	FILTRO_PESQUISA_OPCAO(FiltroPesquisaOpcao.class, FiltroPesquisaOpcaoXmlTO.class),
	FILTRO_PESQUISA_TIPO_DADO(FiltroPesquisaTipoDado.class, FiltroPesquisaTipoDadoXmlTO.class),
	/**
	 * FiltroPesquisa is mapped twice. Lookups by entity class or by simple name always return
	 * FILTRO_PESQUISA because it is declared first. FILTRO_PESQUISA_GLOBAL is reached only through
	 * a TO that returns it from getEEntityXmlTO.
	 */
	FILTRO_PESQUISA(FiltroPesquisa.class, FiltroPesquisaXmlTO.class),
	FILTRO_PESQUISA_GLOBAL(FiltroPesquisa.class, FiltroPesquisaGlobalXmlTO.class),
	INDICADOR_COLUNA(IndicadorColuna.class, IndicadorColunaXmlTO.class),
	INDICADOR_DIMENSAO(IndicadorDimensao.class, IndicadorDimensaoXmlTO.class),
	INDICADOR_GRAFICO_TABELA(IndicadorGraficoTabela.class, IndicadorGraficoTabelaXmlTO.class),
	INDICADOR_MAPA_CATEGORIA(IndicadorMapaCategoria.class, IndicadorMapaCategoriaXmlTO.class),
	INDICADOR_MAPA_INTERVALO(IndicadorMapaIntervalo.class, IndicadorMapaIntervaloXmlTO.class),
	INDICADOR_META_NIVEL(IndicadorMetaNivel.class, IndicadorMetaNivelXmlTO.class),
	INDICADOR_PARAMETRO(IndicadorParametro.class, IndicadorParametroXmlTO.class),
	INDICADOR_AGRUPAMENTO(IndicadorAgrupamento.class, IndicadorAgrupamentoXmlTO.class),
	INDICADOR_SERIE(IndicadorSerie.class, IndicadorSerieXmlTO.class),
	INDICADOR_SERIE_PARAM(IndicadorSerieParam.class, IndicadorSerieParamXmlTO.class),
	INDICADOR_TABELA_FORMAT(IndicadorTabelaFormat.class, IndicadorTabelaFormatXmlTO.class),
	INDICADOR_TABELA_TOTAL(IndicadorTabelaTotal.class, IndicadorTabelaTotalXmlTO.class),
	INDICADOR_TEXTO_FORMATACAO(IndicadorTextoFormatacao.class, IndicadorTextoFormatacaoXmlTO.class),
	INDICADOR_TEXTO(IndicadorTexto.class, IndicadorTextoXmlTO.class),
	INDICADOR(Indicador.class, IndicadorXmlTO.class),
	MARCADOR_CATEGORIA(MarcadorCategoria.class, MarcadorCategoriaXmlTO.class),
	MARCADOR_ICONE(MarcadorIcone.class, MarcadorIconeXmlTO.class),
	MASCARA(Mascara.class, MascaraXmlTO.class),
	TIPO_GRAFICO(TipoGrafico.class, TipoGraficoXmlTO.class),
	TIPO_MASCARA(TipoMascara.class, TipoMascaraXmlTO.class),
	UNIDADE_MEDIDA(UnidadeMedida.class, UnidadeMedidaXmlTO.class);
	
	/**
	 * This field is bounded by IPrimaryKey, so every entity here satisfies the Entity bound of
	 * AEntityXmlTO.
	 */
	private Class<? extends IPrimaryKey> entity;
	/**
	 * The TO class is created with newInstance, so it needs an accessible no-argument constructor.
	 */
	private Class<?> to;
	
	public Class<? extends IPrimaryKey> getEntity() {
		return entity;
	}

	public Class<?> getTo() {
		return to;
	}

	/**
	 * Both classes are set only here, so each constant's pair never changes.
	 */
	private EEntityXmlTO(Class<? extends IPrimaryKey> entity, Class<?> to) {
		this.entity = entity;
		this.to = to;
	}

	/**
	 * The first loop tests equality, not assignability, so a subclass of an entity never matches
	 * there and goes to the name fallback. A null clazz passes the loop and then fails at
	 * getSimpleName with a NullPointerException.
	 */
	public static EEntityXmlTO getByEntity(Class<?> clazz) {
		for(EEntityXmlTO ee : EEntityXmlTO.values()) 
			if(ee.entity.equals(clazz))
				return ee;
		
		// Generated subclasses carry the entity name before the first "_"
		EEntityXmlTO ee = null;
		String nome = clazz.getSimpleName(); 
		// A result greater than 0 rules out both names without an underscore (-1) and names that
		// start with one (0). For example, "IndicadorSerie_x1" gives the prefix "IndicadorSerie"
		// and so INDICADOR_SERIE rather than INDICADOR, because whole names are compared.
		// "_IndicadorSerie" returns null.
		if (nome.indexOf("_") > 0) 
			ee = getByEntityName(nome.substring(0, nome.indexOf("_"))); 

		// This stays null when the class has neither an exact match nor a usable underscore
		// prefix.
		return ee;
	}
	
	/**
	 * Only simple names are compared, so entities with the same simple name in different packages
	 * cannot be told apart here, and the first one declared wins.
	 */
	private static EEntityXmlTO getByEntityName(String nome) {
		for(EEntityXmlTO ee : EEntityXmlTO.values()) 
			if(ee.entity.getSimpleName().equals(nome))
				return ee;
		// A missing name yields null, not an exception, and getByEntity passes that null on to its
		// caller.
		return null;
	}
	
}

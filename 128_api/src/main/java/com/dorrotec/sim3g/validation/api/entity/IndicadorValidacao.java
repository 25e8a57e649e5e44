/*
 * Registers the checks for an Indicador, the largest entity validated here, with one get, add,
 * value chain per field. The fields fall into four groups: strings with a length bound (80 for
 * most columns, 10 for the sgl fields and qtdRegistrosExibir, 8 for horaCriacao, 320 for titulo,
 * 4000 for textoAjuda and corOrdenada, 5242880 for sql, texto and textoAjudaAvancada), Byte-boxed
 * idn flags, Long-boxed numbers (the id, mapaQuantidadeIntervalos, alturaFunil, larguraFunil), and
 * dataCriacao, usuario and tipoGrafico, which are passed unboxed. Flags, numbers and those three
 * objects each get a NotNullValidator, except idnAtivo.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Exactly three string fields, descricao, horaCriacao and sglRotuloPizza, pair their length bound
 * with a NotEmptyStringValidator; every other string field is checked for length only, so a new
 * required text field needs the not-empty check added explicitly as done for those three. idnAtivo
 * is the one flag given IdnValidator instead of NotNullValidator, matching how
 * ItemConfiguracaoValidacao and ItemConfVincItemConfValidacao treat their own idnAtivo.
 */
public class IndicadorValidacao extends EntityValidatorTemplate
{

	/**
	 * configure is the template hook: it receives the entity as a plain Object and, for each
	 * field, calls get with the field's key, chains add once per validator and ends with value.
	 * The key strings are literals, not derived from the getter names, so editing one changes the
	 * name passed to get while the getter call stays the same. Every idn flag and Long field is
	 * wrapped with new Byte or new Long first, so value always receives an object rather than a
	 * primitive.
	 */
	@Override
	protected void configure(Object theObject)
	{
		// A non-Indicador argument fails this cast with ClassCastException before any field is
		// touched. A null argument passes the cast, and because Java evaluates get("idIndicador")
		// and its add call before the value argument, the id field gets its validator and then
		// getIdIndicador throws NullPointerException, leaving every later field unconfigured.
		Indicador theEntity = (Indicador) theObject;

		get("idIndicador").add(new NotNullValidator()).value(new Long(theEntity.getIdIndicador()));

		get("descricao").
			add(new LengthValidator().max(80L)).
			add(new NotEmptyStringValidator()).value(theEntity.getDescricao());

		get("sql").add(new LengthValidator().max(5242880L)).value(theEntity.getSql());

		get("dataCriacao").add(new NotNullValidator()).value(theEntity.getDataCriacao());

		get("horaCriacao").
			add(new LengthValidator().max(8L)).
			add(new NotEmptyStringValidator()).value(theEntity.getHoraCriacao());

		get("titulo").add(new LengthValidator().max(320L)).value(theEntity.getTitulo());

		get("corFonteTitulo").add(new LengthValidator().max(80L)).value(theEntity.getCorFonteTitulo());

		get("nomeParametro").add(new LengthValidator().max(80L)).value(theEntity.getNomeParametro());

		get("disposicao").add(new LengthValidator().max(80L)).value(theEntity.getDisposicao());

		get("alinhamentoTituloColunas").add(new LengthValidator().max(80L)).value(theEntity.getAlinhamentoTituloColunas());

		get("alinhamentoDemaisLinhas").add(new LengthValidator().max(80L)).value(theEntity.getAlinhamentoDemaisLinhas());

		get("corFonteTituloColunas").add(new LengthValidator().max(80L)).value(theEntity.getCorFonteTituloColunas());

		get("corFonteDemaisColunas").add(new LengthValidator().max(80L)).value(theEntity.getCorFonteDemaisColunas());

		get("corFundoTituloColunas").add(new LengthValidator().max(80L)).value(theEntity.getCorFundoTituloColunas());

		get("corFundoDemaisColunas").add(new LengthValidator().max(80L)).value(theEntity.getCorFundoDemaisColunas());

		get("mapaDescricaoRota").add(new LengthValidator().max(80L)).value(theEntity.getMapaDescricaoRota());

		get("mapaDescricaoPonto").add(new LengthValidator().max(80L)).value(theEntity.getMapaDescricaoPonto());

		get("mapaIdentificacaoRota").add(new LengthValidator().max(80L)).value(theEntity.getMapaIdentificacaoRota());

		get("imagemRota").add(new LengthValidator().max(80L)).value(theEntity.getImagemRota());

		get("mapaCorRota").add(new LengthValidator().max(80L)).value(theEntity.getMapaCorRota());

		get("mapaDataPonto").add(new LengthValidator().max(80L)).value(theEntity.getMapaDataPonto());

		get("mapaHoraPonto").add(new LengthValidator().max(80L)).value(theEntity.getMapaHoraPonto());

		get("mapaSglCorRota").add(new LengthValidator().max(10L)).value(theEntity.getMapaSglCorRota());

		get("idnDadosUsuarioLogado").add(new NotNullValidator()).value(new Byte(theEntity.getIdnDadosUsuarioLogado()));

		get("idnExibirLinhasGrade").add(new NotNullValidator()).value(new Byte(theEntity.getIdnExibirLinhasGrade()));

		get("idnExibirLinhasVerticais").add(new NotNullValidator()).value(new Byte(theEntity.getIdnExibirLinhasVerticais()));

		get("idnOcultarPontos").add(new NotNullValidator()).value(new Byte(theEntity.getIdnOcultarPontos()));

		get("idnExibirRotuloDados").add(new NotNullValidator()).value(new Byte(theEntity.getIdnExibirRotuloDados()));

		get("idnExibirLegenda").add(new NotNullValidator()).value(new Byte(theEntity.getIdnExibirLegenda()));

		get("idnExibirTitulo").add(new NotNullValidator()).value(new Byte(theEntity.getIdnExibirTitulo()));

		get("idnExibirRotulosFatia").add(new NotNullValidator()).value(new Byte(theEntity.getIdnExibirRotulosFatia()));

		get("sglRotuloPizza").
			add(new LengthValidator().max(10L)).
			add(new NotEmptyStringValidator()).value(theEntity.getSglRotuloPizza());

		get("idnLimiteInferiorFixo").add(new NotNullValidator()).value(new Byte(theEntity.getIdnLimiteInferiorFixo()));

		get("idnLimiteSuperioFixo").add(new NotNullValidator()).value(new Byte(theEntity.getIdnLimiteSuperioFixo()));

		get("idnLimiteInferiorFixoDir").add(new NotNullValidator()).value(new Byte(theEntity.getIdnLimiteInferiorFixoDir()));

		get("idnLimiteSuperioFixoDir").add(new NotNullValidator()).value(new Byte(theEntity.getIdnLimiteSuperioFixoDir()));

		get("idnNegritoTituloColunas").add(new NotNullValidator()).value(new Byte(theEntity.getIdnNegritoTituloColunas()));

		get("idnNegritoDemaisLinhas").add(new NotNullValidator()).value(new Byte(theEntity.getIdnNegritoDemaisLinhas()));

		get("idnItalicoTituloColunas").add(new NotNullValidator()).value(new Byte(theEntity.getIdnItalicoTituloColunas()));

		get("idnItalicoDemaisLinhas").add(new NotNullValidator()).value(new Byte(theEntity.getIdnItalicoDemaisLinhas()));

		get("idnSublinhadoTituloColunas").add(new NotNullValidator()).value(new Byte(theEntity.getIdnSublinhadoTituloColunas()));

		get("idnSublinadoDemaisColunas").add(new NotNullValidator()).value(new Byte(theEntity.getIdnSublinadoDemaisColunas()));

		get("idnExibirPercentual").add(new NotNullValidator()).value(new Byte(theEntity.getIdnExibirPercentual()));

		get("idnAtivo").add(new IdnValidator()).value(new Byte(theEntity.getIdnAtivo()));

		get("idnEstilo3D").add(new NotNullValidator()).value(new Byte(theEntity.getIdnEstilo3D()));

		get("colunaMeta").add(new LengthValidator().max(80L)).value(theEntity.getColunaMeta());

		get("colunaValorAtual").add(new LengthValidator().max(80L)).value(theEntity.getColunaValorAtual());

		get("idnValorAtualManual").add(new NotNullValidator()).value(new Byte(theEntity.getIdnValorAtualManual()));

		get("idnMetaManual").add(new NotNullValidator()).value(new Byte(theEntity.getIdnMetaManual()));

		get("mapaLatitude").add(new LengthValidator().max(80L)).value(theEntity.getMapaLatitude());

		get("mapaLongitude").add(new LengthValidator().max(80L)).value(theEntity.getMapaLongitude());

		get("mapaMarcador").add(new LengthValidator().max(80L)).value(theEntity.getMapaMarcador());

		get("idnMapaCategoria").add(new NotNullValidator()).value(new Byte(theEntity.getIdnMapaCategoria()));

		get("mapaIntervalo").add(new LengthValidator().max(80L)).value(theEntity.getMapaIntervalo());

		get("mapaCategoria").add(new LengthValidator().max(80L)).value(theEntity.getMapaCategoria());

		get("alinhamentoLegenda").add(new LengthValidator().max(80L)).value(theEntity.getAlinhamentoLegenda());

		get("posicaoLegenda").add(new LengthValidator().max(80L)).value(theEntity.getPosicaoLegenda());

		get("mapaQuantidadeIntervalos").add(new NotNullValidator()).value(new Long(theEntity.getMapaQuantidadeIntervalos()));

		get("alturaFunil").add(new NotNullValidator()).value(new Long(theEntity.getAlturaFunil()));

		get("larguraFunil").add(new NotNullValidator()).value(new Long(theEntity.getLarguraFunil()));

		get("idnTimeoutSQL").add(new NotNullValidator()).value(new Byte(theEntity.getIdnTimeoutSQL()));

		get("idnBloqueado").add(new NotNullValidator()).value(new Byte(theEntity.getIdnBloqueado()));

		get("idnExibirFiltros").add(new NotNullValidator()).value(new Byte(theEntity.getIdnExibirFiltros()));

		get("sglFrequencia").add(new LengthValidator().max(10L)).value(theEntity.getSglFrequencia());

		get("sglVisualizacaoMapa").add(new LengthValidator().max(10L)).value(theEntity.getSglVisualizacaoMapa());

		get("mapaOrdemPontos").add(new LengthValidator().max(80L)).value(theEntity.getMapaOrdemPontos());

		get("mapaIdentificacaoArea").add(new LengthValidator().max(80L)).value(theEntity.getMapaIdentificacaoArea());

		get("mapaDescricaoArea").add(new LengthValidator().max(80L)).value(theEntity.getMapaDescricaoArea());

		get("mapaCorArea").add(new LengthValidator().max(80L)).value(theEntity.getMapaCorArea());

		get("idnAgruparPontos").add(new NotNullValidator()).value(new Byte(theEntity.getIdnAgruparPontos()));

		get("texto").add(new LengthValidator().max(5242880L)).value(theEntity.getTexto());

		get("sglAgruparDados").add(new LengthValidator().max(10L)).value(theEntity.getSglAgruparDados());

		get("rotuloAgrupamento").add(new LengthValidator().max(80L)).value(theEntity.getRotuloAgrupamento());

		get("campoUsuarioLogado").add(new LengthValidator().max(80L)).value(theEntity.getCampoUsuarioLogado());

		get("ganttAgruparPor").add(new LengthValidator().max(80L)).value(theEntity.getGanttAgruparPor());

		get("ganttDescricao").add(new LengthValidator().max(80L)).value(theEntity.getGanttDescricao());

		get("ganttCor").add(new LengthValidator().max(80L)).value(theEntity.getGanttCor());

		get("ganttInicio").add(new LengthValidator().max(80L)).value(theEntity.getGanttInicio());

		get("ganttFim").add(new LengthValidator().max(80L)).value(theEntity.getGanttFim());

		get("idnGanttAplicarBrilho").add(new NotNullValidator()).value(new Byte(theEntity.getIdnGanttAplicarBrilho()));

		get("usuario").add(new NotNullValidator()).value(theEntity.getUsuario());

		get("tipoGrafico").add(new NotNullValidator()).value(theEntity.getTipoGrafico());

		get("idnIndicadorAndroid").add(new NotNullValidator()).value(new Byte(theEntity.getIdnIndicadorAndroid()));

		get("textoAjuda").add(new LengthValidator().max(4000L)).value(theEntity.getTextoAjuda());

		get("textoAjudaAvancada").add(new LengthValidator().max(5242880L)).value(theEntity.getTextoAjudaAvancada());

		get("idnInconsistente").add(new NotNullValidator()).value(new Byte(theEntity.getIdnInconsistente()));

		get("intensidade").add(new LengthValidator().max(80L)).value(theEntity.getIntensidade());

		get("sglDistribuicaoValores").add(new LengthValidator().max(10L)).value(theEntity.getSglDistribuicaoValores());

		get("idnTabelaPaginacao").add(new NotNullValidator()).value(new Byte(theEntity.getIdnTabelaPaginacao()));

		get("idnTabelaAgrupamento").add(new NotNullValidator()).value(new Byte(theEntity.getIdnTabelaAgrupamento()));

		get("idnTabelaFiltros").add(new NotNullValidator()).value(new Byte(theEntity.getIdnTabelaFiltros()));

		get("idnPercentualPorDimensao").add(new NotNullValidator()).value(new Byte(theEntity.getIdnPercentualPorDimensao()));

		get("corOrdenada").add(new LengthValidator().max(4000L)).value(theEntity.getCorOrdenada());

		get("qtdRegistrosExibir").add(new LengthValidator().max(10L)).value(theEntity.getQtdRegistrosExibir());

	}
}

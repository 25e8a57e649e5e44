/*
 * Wraps an Indicador so that its scalar fields are filled on first use and its related entities
 * are fetched on demand, while tracking whether any value really changed. An ILazyLoader, run
 * through lazyLoad, fills the object, and nearly every overridden getter and setter calls lazyLoad
 * before touching state, so reads and comparisons see values the loader has already filled. Each
 * related entity is held either as an object in Indicador or as a bare id in this class. The id
 * getters prefer the object's key, while the entity getters pass both to an ILazyFieldLoader and
 * store what it returns. Setters raise the modificado flag only when TypeComparator reports that
 * the new value differs from the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.Consulta;
import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.TipoGrafico;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Used wherever an Indicador is expected, so callers keep the Indicador API while the overrides
 * add loading and change tracking around the inherited fields.
 */
public class IndicadorLazy extends Indicador implements ILazy {

	private static final long		serialVersionUID	= 1L;
	/**
	 * Keys of related entities that are known only by id. Each one backs the matching getIdX when
	 * no entity object is set, and is passed to lfl when that entity is requested. Zero is written
	 * here when the entity is set to null.
	 */
	private long					idConexao;
	private long					idConsulta;
	private long					idDashboardDestino;
	private long					idIndicadorSuperior;
	private long					idMascara;
	private long					idTipoGrafico;
	private long					idUnidadeMedida;
	private long					idUsuario;
	/**
	 * Whole-object loader; while it is non-null the object counts as not loaded. lazyLoad clears
	 * it only after load returns, so during load it is still set, and any call from load back into
	 * a method here that calls lazyLoad would start load again.
	 */
	private ILazyLoader				lazyLoader;
	/**
	 * Per-relation loader used by the eight entity getters. It is dereferenced without a null
	 * check, so setLazyFieldLoader must be called before getUsuario, getConexao or any of their
	 * siblings, or they throw NullPointerException.
	 */
	private ILazyFieldLoader		lfl;
	/**
	 * Dirty flag. It starts false, any setter whose new value differs sets it to true, and only
	 * setModificado clears it. Setting a field back to its old value does not clear it.
	 */
	private boolean					modificado			= false;

	/**
	 * Setting a loader re-arms lazyLoad, so the next loading call runs it even if an earlier
	 * loader already ran. Passing null makes lazyLoad do nothing.
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	/**
	 * Unlike the whole-object loader, this one is never cleared and is consulted on every entity
	 * getter call.
	 */
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	// Runs the loader once; later calls do nothing.
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			// Because the field is cleared after load rather than before, a load that throws
			// leaves the loader in place and the next loading call tries again.
			lazyLoader = null;
		}
	}

	/**
	 * Writes the flag directly, without calling lazyLoad and without changing any field, so
	 * callers can reset it or force it on.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	/**
	 * Reads the flag without loading, so an object that has not been touched reports false even if
	 * its loader has not yet run.
	 */
	public boolean modificado() {
		return this.modificado;
	}

	public void setIdIndicador(long val) {
		// Loading first makes the comparison below run against the loaded value rather than
		// whatever the field held before the load, and keeps the load from running after val has
		// been stored.
		lazyLoad();
		// The field and the flag are both left untouched when iguais reports the values equal. For
		// example, setIdIndicador(7) on an object whose id is already 7 leaves modificado as it
		// was.
		if (!TypeComparator.iguais(super.getIdIndicador(), val)) {
			super.setIdIndicador(val);
			this.modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		// Nulls on either side go straight to TypeComparator.iguais; no null check is made in this
		// class.
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}

	public void setSql(byte[] val) {
		lazyLoad();
		// byte[] values use the array overload of iguais, and the array passed in goes to
		// Indicador as is, with no copy made in this class.
		if (!TypeComparator.iguais(super.getSql(), val)) {
			super.setSql(val);
			this.modificado = true;
		}
	}

	public void setDataCriacao(Date val) {
		lazyLoad();
		// Mutating a Date after passing it in calls no setter here, so that mutation never raises
		// modificado.
		if (!TypeComparator.iguais(super.getDataCriacao(), val)) {
			super.setDataCriacao(val);
			this.modificado = true;
		}
	}

	public void setHoraCriacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraCriacao(), val)) {
			super.setHoraCriacao(val);
			this.modificado = true;
		}
	}

	public void setTitulo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTitulo(), val)) {
			super.setTitulo(val);
			this.modificado = true;
		}
	}

	/**
	 * Flag fields take a byte. With a stored 0, setIdnNegritoTitulo((byte) 1) differs, so the
	 * field becomes 1 and modificado becomes true. A second identical call changes nothing.
	 */
	public void setIdnNegritoTitulo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnNegritoTitulo(), val)) {
			super.setIdnNegritoTitulo(val);
			this.modificado = true;
		}
	}

	public void setIdnFixarPrimeiraLinha(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnFixarPrimeiraLinha(), val)) {
			super.setIdnFixarPrimeiraLinha(val);
			this.modificado = true;
		}
	}

	public void setIdnFixarUltimaLinha(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnFixarUltimaLinha(), val)) {
			super.setIdnFixarUltimaLinha(val);
			this.modificado = true;
		}
	}

	public void setIdnLinhasTiras(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnLinhasTiras(), val)) {
			super.setIdnLinhasTiras(val);
			this.modificado = true;
		}
	}

	public void setCorFonteTitulo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCorFonteTitulo(), val)) {
			super.setCorFonteTitulo(val);
			this.modificado = true;
		}
	}

	public void setTamanhoFonteTitulo(long val) {
		lazyLoad();
		// Long fields use the long overload of iguais. With a stored 10, setTamanhoFonteTitulo(12)
		// stores 12 and flags the object. A later setTamanhoFonteTitulo(10) stores 10 again, but
		// the flag stays true.
		if (!TypeComparator.iguais(super.getTamanhoFonteTitulo(), val)) {
			super.setTamanhoFonteTitulo(val);
			this.modificado = true;
		}
	}

	public void setValorAnguloRotulos(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorAnguloRotulos(), val)) {
			super.setValorAnguloRotulos(val);
			this.modificado = true;
		}
	}

	public void setValorAnguloRotulosDados(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorAnguloRotulosDados(), val)) {
			super.setValorAnguloRotulosDados(val);
			this.modificado = true;
		}
	}

	public void setAnguloInicial(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAnguloInicial(), val)) {
			super.setAnguloInicial(val);
			this.modificado = true;
		}
	}

	public void setAnguloFinal(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAnguloFinal(), val)) {
			super.setAnguloFinal(val);
			this.modificado = true;
		}
	}

	public void setNomeParametro(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNomeParametro(), val)) {
			super.setNomeParametro(val);
			this.modificado = true;
		}
	}

	public void setDisposicao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDisposicao(), val)) {
			super.setDisposicao(val);
			this.modificado = true;
		}
	}

	public void setLimiteInferior(long val) {
		// Each limit setter checks only its own field; nothing in this class relates the lower
		// limit to the upper one.
		lazyLoad();
		if (!TypeComparator.iguais(super.getLimiteInferior(), val)) {
			super.setLimiteInferior(val);
			this.modificado = true;
		}
	}

	public void setLimiteSuperior(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLimiteSuperior(), val)) {
			super.setLimiteSuperior(val);
			this.modificado = true;
		}
	}

	public void setLimiteInferiorDireito(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLimiteInferiorDireito(), val)) {
			super.setLimiteInferiorDireito(val);
			this.modificado = true;
		}
	}

	public void setLimiteSuperiorDireito(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLimiteSuperiorDireito(), val)) {
			super.setLimiteSuperiorDireito(val);
			this.modificado = true;
		}
	}

	public void setAlinhamentoTituloColunas(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAlinhamentoTituloColunas(), val)) {
			super.setAlinhamentoTituloColunas(val);
			this.modificado = true;
		}
	}

	public void setAlinhamentoDemaisLinhas(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAlinhamentoDemaisLinhas(), val)) {
			super.setAlinhamentoDemaisLinhas(val);
			this.modificado = true;
		}
	}

	public void setCorFonteTituloColunas(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCorFonteTituloColunas(), val)) {
			super.setCorFonteTituloColunas(val);
			this.modificado = true;
		}
	}

	public void setCorFonteDemaisColunas(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCorFonteDemaisColunas(), val)) {
			super.setCorFonteDemaisColunas(val);
			this.modificado = true;
		}
	}

	public void setCorFundoTituloColunas(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCorFundoTituloColunas(), val)) {
			super.setCorFundoTituloColunas(val);
			this.modificado = true;
		}
	}

	public void setCorFundoDemaisColunas(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCorFundoDemaisColunas(), val)) {
			super.setCorFundoDemaisColunas(val);
			this.modificado = true;
		}
	}

	public void setMapaDescricaoRota(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMapaDescricaoRota(), val)) {
			super.setMapaDescricaoRota(val);
			this.modificado = true;
		}
	}

	public void setMapaDescricaoPonto(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMapaDescricaoPonto(), val)) {
			super.setMapaDescricaoPonto(val);
			this.modificado = true;
		}
	}

	public void setMapaIdentificacaoRota(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMapaIdentificacaoRota(), val)) {
			super.setMapaIdentificacaoRota(val);
			this.modificado = true;
		}
	}

	public void setImagemRota(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getImagemRota(), val)) {
			super.setImagemRota(val);
			this.modificado = true;
		}
	}

	public void setMapaCorRota(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMapaCorRota(), val)) {
			super.setMapaCorRota(val);
			this.modificado = true;
		}
	}

	public void setMapaDataPonto(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMapaDataPonto(), val)) {
			super.setMapaDataPonto(val);
			this.modificado = true;
		}
	}

	public void setMapaHoraPonto(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMapaHoraPonto(), val)) {
			super.setMapaHoraPonto(val);
			this.modificado = true;
		}
	}

	public void setMapaSglCorRota(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMapaSglCorRota(), val)) {
			super.setMapaSglCorRota(val);
			this.modificado = true;
		}
	}

	public void setIdnDadosUsuarioLogado(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnDadosUsuarioLogado(), val)) {
			super.setIdnDadosUsuarioLogado(val);
			this.modificado = true;
		}
	}

	public void setIdnExibirLinhasGrade(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExibirLinhasGrade(), val)) {
			super.setIdnExibirLinhasGrade(val);
			this.modificado = true;
		}
	}

	public void setIdnExibirLinhasVerticais(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExibirLinhasVerticais(), val)) {
			super.setIdnExibirLinhasVerticais(val);
			this.modificado = true;
		}
	}

	public void setIdnOcultarPontos(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnOcultarPontos(), val)) {
			super.setIdnOcultarPontos(val);
			this.modificado = true;
		}
	}

	public void setIdnExibirRotuloDados(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExibirRotuloDados(), val)) {
			super.setIdnExibirRotuloDados(val);
			this.modificado = true;
		}
	}

	public void setIdnExibirLegenda(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExibirLegenda(), val)) {
			super.setIdnExibirLegenda(val);
			this.modificado = true;
		}
	}

	public void setIdnExibirTitulo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExibirTitulo(), val)) {
			super.setIdnExibirTitulo(val);
			this.modificado = true;
		}
	}

	public void setIdnExibirRotulosFatia(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExibirRotulosFatia(), val)) {
			super.setIdnExibirRotulosFatia(val);
			this.modificado = true;
		}
	}

	public void setSglRotuloPizza(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglRotuloPizza(), val)) {
			super.setSglRotuloPizza(val);
			this.modificado = true;
		}
	}

	public void setIdnLimiteInferiorFixo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnLimiteInferiorFixo(), val)) {
			super.setIdnLimiteInferiorFixo(val);
			this.modificado = true;
		}
	}

	public void setIdnLimiteSuperioFixo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnLimiteSuperioFixo(), val)) {
			super.setIdnLimiteSuperioFixo(val);
			this.modificado = true;
		}
	}

	public void setIdnLimiteInferiorFixoDir(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnLimiteInferiorFixoDir(), val)) {
			super.setIdnLimiteInferiorFixoDir(val);
			this.modificado = true;
		}
	}

	public void setIdnLimiteSuperioFixoDir(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnLimiteSuperioFixoDir(), val)) {
			super.setIdnLimiteSuperioFixoDir(val);
			this.modificado = true;
		}
	}

	public void setIdnNegritoTituloColunas(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnNegritoTituloColunas(), val)) {
			super.setIdnNegritoTituloColunas(val);
			this.modificado = true;
		}
	}

	public void setIdnNegritoDemaisLinhas(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnNegritoDemaisLinhas(), val)) {
			super.setIdnNegritoDemaisLinhas(val);
			this.modificado = true;
		}
	}

	public void setIdnItalicoTituloColunas(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnItalicoTituloColunas(), val)) {
			super.setIdnItalicoTituloColunas(val);
			this.modificado = true;
		}
	}

	public void setIdnItalicoDemaisLinhas(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnItalicoDemaisLinhas(), val)) {
			super.setIdnItalicoDemaisLinhas(val);
			this.modificado = true;
		}
	}

	public void setIdnSublinhadoTituloColunas(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnSublinhadoTituloColunas(), val)) {
			super.setIdnSublinhadoTituloColunas(val);
			this.modificado = true;
		}
	}

	public void setIdnSublinadoDemaisColunas(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnSublinadoDemaisColunas(), val)) {
			super.setIdnSublinadoDemaisColunas(val);
			this.modificado = true;
		}
	}

	public void setIdnExibirPercentual(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExibirPercentual(), val)) {
			super.setIdnExibirPercentual(val);
			this.modificado = true;
		}
	}

	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}
	}

	public void setIdnEstilo3D(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnEstilo3D(), val)) {
			super.setIdnEstilo3D(val);
			this.modificado = true;
		}
	}

	public void setColunaMeta(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getColunaMeta(), val)) {
			super.setColunaMeta(val);
			this.modificado = true;
		}
	}

	public void setColunaValorAtual(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getColunaValorAtual(), val)) {
			super.setColunaValorAtual(val);
			this.modificado = true;
		}
	}

	public void setValorMeta(BigDecimal val) {
		lazyLoad();
		// BigDecimal values are compared by TypeComparator.iguais rather than by equals in this
		// class, so whether 1.0 and 1.00 count as the same value is decided by that method.
		if (!TypeComparator.iguais(super.getValorMeta(), val)) {
			super.setValorMeta(val);
			this.modificado = true;
		}
	}

	public void setValorAtual(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorAtual(), val)) {
			super.setValorAtual(val);
			this.modificado = true;
		}
	}

	public void setIdnValorAtualManual(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnValorAtualManual(), val)) {
			super.setIdnValorAtualManual(val);
			this.modificado = true;
		}
	}

	public void setIdnMetaManual(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnMetaManual(), val)) {
			super.setIdnMetaManual(val);
			this.modificado = true;
		}
	}

	public void setMapaLatitude(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMapaLatitude(), val)) {
			super.setMapaLatitude(val);
			this.modificado = true;
		}
	}

	public void setMapaLongitude(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMapaLongitude(), val)) {
			super.setMapaLongitude(val);
			this.modificado = true;
		}
	}

	public void setMapaMarcador(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMapaMarcador(), val)) {
			super.setMapaMarcador(val);
			this.modificado = true;
		}
	}

	/**
	 * This byte and the String set by setMapaCategoria are separate fields, each with its own
	 * change check.
	 */
	public void setIdnMapaCategoria(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnMapaCategoria(), val)) {
			super.setIdnMapaCategoria(val);
			this.modificado = true;
		}
	}

	public void setMapaIntervalo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMapaIntervalo(), val)) {
			super.setMapaIntervalo(val);
			this.modificado = true;
		}
	}

	public void setMapaCategoria(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMapaCategoria(), val)) {
			super.setMapaCategoria(val);
			this.modificado = true;
		}
	}

	public void setAlinhamentoLegenda(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAlinhamentoLegenda(), val)) {
			super.setAlinhamentoLegenda(val);
			this.modificado = true;
		}
	}

	public void setPosicaoLegenda(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPosicaoLegenda(), val)) {
			super.setPosicaoLegenda(val);
			this.modificado = true;
		}
	}

	public void setMapaQuantidadeIntervalos(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMapaQuantidadeIntervalos(), val)) {
			super.setMapaQuantidadeIntervalos(val);
			this.modificado = true;
		}
	}

	public void setAlturaFunil(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAlturaFunil(), val)) {
			super.setAlturaFunil(val);
			this.modificado = true;
		}
	}

	public void setLarguraFunil(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLarguraFunil(), val)) {
			super.setLarguraFunil(val);
			this.modificado = true;
		}
	}

	public void setTimeoutSql(long val) {
		// The timeout value and its flag set by setIdnTimeoutSQL are written independently, and
		// neither setter reads the other.
		lazyLoad();
		if (!TypeComparator.iguais(super.getTimeoutSql(), val)) {
			super.setTimeoutSql(val);
			this.modificado = true;
		}
	}

	public void setIdnTimeoutSQL(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnTimeoutSQL(), val)) {
			super.setIdnTimeoutSQL(val);
			this.modificado = true;
		}
	}

	public void setIdnBloqueado(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnBloqueado(), val)) {
			super.setIdnBloqueado(val);
			this.modificado = true;
		}
	}

	public void setIdnExibirFiltros(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExibirFiltros(), val)) {
			super.setIdnExibirFiltros(val);
			this.modificado = true;
		}
	}

	public void setSglFrequencia(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglFrequencia(), val)) {
			super.setSglFrequencia(val);
			this.modificado = true;
		}
	}

	public void setSglVisualizacaoMapa(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglVisualizacaoMapa(), val)) {
			super.setSglVisualizacaoMapa(val);
			this.modificado = true;
		}
	}

	public void setMapaOrdemPontos(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMapaOrdemPontos(), val)) {
			super.setMapaOrdemPontos(val);
			this.modificado = true;
		}
	}

	public void setMapaIdentificacaoArea(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMapaIdentificacaoArea(), val)) {
			super.setMapaIdentificacaoArea(val);
			this.modificado = true;
		}
	}

	public void setMapaDescricaoArea(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMapaDescricaoArea(), val)) {
			super.setMapaDescricaoArea(val);
			this.modificado = true;
		}
	}

	public void setMapaCorArea(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMapaCorArea(), val)) {
			super.setMapaCorArea(val);
			this.modificado = true;
		}
	}

	public void setIdnAgruparPontos(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAgruparPontos(), val)) {
			super.setIdnAgruparPontos(val);
			this.modificado = true;
		}
	}

	public void setTexto(byte[] val) {
		lazyLoad();
		// Same array comparison as setSql: the array reference is handed on unchanged.
		if (!TypeComparator.iguais(super.getTexto(), val)) {
			super.setTexto(val);
			this.modificado = true;
		}
	}

	public void setSglAgruparDados(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglAgruparDados(), val)) {
			super.setSglAgruparDados(val);
			this.modificado = true;
		}
	}

	public void setPercentualMinimoRotulo(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPercentualMinimoRotulo(), val)) {
			super.setPercentualMinimoRotulo(val);
			this.modificado = true;
		}
	}

	public void setRotuloAgrupamento(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getRotuloAgrupamento(), val)) {
			super.setRotuloAgrupamento(val);
			this.modificado = true;
		}
	}

	public void setCampoUsuarioLogado(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCampoUsuarioLogado(), val)) {
			super.setCampoUsuarioLogado(val);
			this.modificado = true;
		}
	}

	public void setGanttAgruparPor(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getGanttAgruparPor(), val)) {
			super.setGanttAgruparPor(val);
			this.modificado = true;
		}
	}

	public void setGanttDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getGanttDescricao(), val)) {
			super.setGanttDescricao(val);
			this.modificado = true;
		}
	}

	public void setGanttCor(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getGanttCor(), val)) {
			super.setGanttCor(val);
			this.modificado = true;
		}
	}

	public void setGanttInicio(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getGanttInicio(), val)) {
			super.setGanttInicio(val);
			this.modificado = true;
		}
	}

	public void setGanttFim(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getGanttFim(), val)) {
			super.setGanttFim(val);
			this.modificado = true;
		}
	}

	public void setIdnGanttAplicarBrilho(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnGanttAplicarBrilho(), val)) {
			super.setIdnGanttAplicarBrilho(val);
			this.modificado = true;
		}
	}

	/**
	 * Id-only overload. It records the key without loading, comparing or flagging, and getUsuario
	 * later passes this id to lfl when no entity is held.
	 */
	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setUsuario(Usuario val) {
		// Loads before comparing, so an entity filled in by the loader is what the new value is
		// checked against.
		lazyLoad();
		// The three-argument iguais receives the stored id alongside both entity objects, so a
		// relation held only as a key is part of the comparison.
		if ((!TypeComparator.iguais(super.getUsuario(), val, idUsuario))) {
			super.setUsuario(val);
			// Clearing the id on null stops getIdUsuario from falling back to an old key. After
			// setUsuario(5L) then setUsuario((Usuario) null), getIdUsuario returns 0 instead of 5.
			// A non-null entity leaves idUsuario as it was, because getIdUsuario then reads the
			// entity's key instead.
			if (val == null) {
				this.idUsuario = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Like setUsuario(long), this overload skips lazyLoad and modificado, so an id assigned this
	 * way is never reported as a change.
	 */
	public void setTipoGrafico(long idTipoGrafico) {
		this.idTipoGrafico = idTipoGrafico;
	}

	public void setTipoGrafico(TipoGrafico val) {
		lazyLoad();
		if ((!TypeComparator.iguais(super.getTipoGrafico(), val, idTipoGrafico))) {
			super.setTipoGrafico(val);
			// Same null rule as setUsuario: passing null zeroes idTipoGrafico so that neither the
			// id getter nor lfl sees the old key.
			if (val == null) {
				this.idTipoGrafico = 0;
			}
			this.modificado = true;
		}
	}

	/**
	 * Only the key is stored, and any Dashboard object already held in Indicador stays in place
	 * and still takes precedence in getIdDashboardDestino.
	 */
	public void setDashboardDestino(long idDashboardDestino) {
		this.idDashboardDestino = idDashboardDestino;
	}

	public void setDashboardDestino(Dashboard val) {
		lazyLoad();
		if ((!TypeComparator.iguais(super.getDashboardDestino(), val, idDashboardDestino))) {
			super.setDashboardDestino(val);
			if (val == null) {
				this.idDashboardDestino = 0;
			}
			this.modificado = true;
		}
	}

	public void setMascara(long idMascara) {
		this.idMascara = idMascara;
	}

	public void setMascara(Mascara val) {
		lazyLoad();
		if ((!TypeComparator.iguais(super.getMascara(), val, idMascara))) {
			super.setMascara(val);
			// Without this reset, getMascara would hand the old idMascara to lfl after the entity
			// was removed.
			if (val == null) {
				this.idMascara = 0;
			}
			this.modificado = true;
		}
	}

	public void setUnidadeMedida(long idUnidadeMedida) {
		this.idUnidadeMedida = idUnidadeMedida;
	}

	public void setUnidadeMedida(UnidadeMedida val) {
		lazyLoad();
		// Same entity-or-id check as the other relations, using idUnidadeMedida as the third
		// argument.
		if ((!TypeComparator.iguais(super.getUnidadeMedida(), val, idUnidadeMedida))) {
			super.setUnidadeMedida(val);
			if (val == null) {
				this.idUnidadeMedida = 0;
			}
			this.modificado = true;
		}
	}

	public void setConexao(long idConexao) {
		this.idConexao = idConexao;
	}

	public void setConexao(Conexao val) {
		lazyLoad();
		// A Conexao that differs replaces the superclass field. The stored idConexao changes only
		// when the new value is null.
		if ((!TypeComparator.iguais(super.getConexao(), val, idConexao))) {
			super.setConexao(val);
			if (val == null) {
				this.idConexao = 0;
			}
			this.modificado = true;
		}
	}

	public void setIndicadorSuperior(long idIndicadorSuperior) {
		this.idIndicadorSuperior = idIndicadorSuperior;
	}

	public void setIndicadorSuperior(Indicador val) {
		lazyLoad();
		// The relation points at another Indicador; its key is taken through getPK like the other
		// related entities.
		if ((!TypeComparator.iguais(super.getIndicadorSuperior(), val, idIndicadorSuperior))) {
			super.setIndicadorSuperior(val);
			if (val == null) {
				this.idIndicadorSuperior = 0;
			}
			this.modificado = true;
		}
	}

	public void setIdnIndicadorAndroid(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnIndicadorAndroid(), val)) {
			super.setIdnIndicadorAndroid(val);
			this.modificado = true;
		}
	}

	public void setTextoAjuda(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTextoAjuda(), val)) {
			super.setTextoAjuda(val);
			this.modificado = true;
		}
	}

	public void setTextoAjudaAvancada(byte[] val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTextoAjudaAvancada(), val)) {
			super.setTextoAjudaAvancada(val);
			this.modificado = true;
		}
	}

	public void setIdnInconsistente(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnInconsistente(), val)) {
			super.setIdnInconsistente(val);
			this.modificado = true;
		}
	}

	public void setIntensidade(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIntensidade(), val)) {
			super.setIntensidade(val);
			this.modificado = true;
		}
	}

	public void setSglDistribuicaoValores(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglDistribuicaoValores(), val)) {
			super.setSglDistribuicaoValores(val);
			this.modificado = true;
		}
	}

	public void setIdnTabelaPaginacao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnTabelaPaginacao(), val)) {
			super.setIdnTabelaPaginacao(val);
			this.modificado = true;
		}
	}

	public void setIdnTabelaAgrupamento(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnTabelaAgrupamento(), val)) {
			super.setIdnTabelaAgrupamento(val);
			this.modificado = true;
		}
	}

	public void setIdnTabelaFiltros(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnTabelaFiltros(), val)) {
			super.setIdnTabelaFiltros(val);
			this.modificado = true;
		}
	}

	public void setIdnPercentualPorDimensao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPercentualPorDimensao(), val)) {
			super.setIdnPercentualPorDimensao(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores the key only; no load, no comparison, no dirty flag.
	 */
	public void setConsulta(long idConsulta) {
		this.idConsulta = idConsulta;
	}

	public void setConsulta(Consulta val) {
		lazyLoad();
		if ((!TypeComparator.iguais(super.getConsulta(), val, idConsulta))) {
			super.setConsulta(val);
			// A null Consulta zeroes idConsulta, a non-null one leaves it unchanged, and
			// getIdConsulta prefers the entity's key whenever one is present.
			if (val == null) {
				this.idConsulta = 0;
			}
			this.modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	public void setCorOrdenada(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCorOrdenada(), val)) {
			super.setCorOrdenada(val);
			this.modificado = true;
		}
	}

	public void setQtdRegistrosExibir(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQtdRegistrosExibir(), val)) {
			super.setQtdRegistrosExibir(val);
			this.modificado = true;
		}
	}

	/**
	 * Reads super.getUsuario rather than getUsuario, so asking for the id never goes through lfl.
	 * The entity's key wins when an entity is set, otherwise the stored id is returned: with no
	 * entity and idUsuario 42 the result is 42.
	 */
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}

	/**
	 * The entity key and idTipoGrafico can disagree after setTipoGrafico(long) on an object that
	 * already holds an entity. This getter then returns the entity's key, not the newer id.
	 */
	public long getIdTipoGrafico() {
		lazyLoad();
		TipoGrafico entity = super.getTipoGrafico();
		return entity == null ? this.idTipoGrafico : entity.getPK();
	}

	public long getIdDashboardDestino() {
		lazyLoad();
		Dashboard entity = super.getDashboardDestino();
		return entity == null ? this.idDashboardDestino : entity.getPK();
	}

	public long getIdMascara() {
		lazyLoad();
		Mascara entity = super.getMascara();
		return entity == null ? this.idMascara : entity.getPK();
	}

	public long getIdUnidadeMedida() {
		lazyLoad();
		UnidadeMedida entity = super.getUnidadeMedida();
		return entity == null ? this.idUnidadeMedida : entity.getPK();
	}

	public long getIdConexao() {
		lazyLoad();
		Conexao entity = super.getConexao();
		return entity == null ? this.idConexao : entity.getPK();
	}

	/**
	 * Returns 0 after setIndicadorSuperior(null), because that setter also zeroes
	 * idIndicadorSuperior.
	 */
	public long getIdIndicadorSuperior() {
		lazyLoad();
		Indicador entity = super.getIndicadorSuperior();
		return entity == null ? this.idIndicadorSuperior : entity.getPK();
	}

	public long getIdConsulta() {
		lazyLoad();
		Consulta entity = super.getConsulta();
		return entity == null ? this.idConsulta : entity.getPK();
	}

	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		// lfl receives the current entity and the stored id and decides what to return.
		Usuario field1 = (Usuario) lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		// The result is written back through super.setUsuario, which skips this class's setter, so
		// fetching the entity never raises modificado and never calls lazyLoad a second time.
		super.setUsuario(field1);
		return field1;
	}

	public TipoGrafico getTipoGrafico() {
		lazyLoad();
		TipoGrafico field = super.getTipoGrafico();
		// Same fetch-and-store pattern as getUsuario, keyed by idTipoGrafico.
		TipoGrafico field1 = (TipoGrafico) lfl.loadLazyField(field, this.idTipoGrafico, TipoGrafico.class);
		super.setTipoGrafico(field1);
		return field1;
	}

	public Dashboard getDashboardDestino() {
		lazyLoad();
		Dashboard field = super.getDashboardDestino();
		Dashboard field1 = (Dashboard) lfl.loadLazyField(field, this.idDashboardDestino, Dashboard.class);
		super.setDashboardDestino(field1);
		return field1;
	}

	public Mascara getMascara() {
		lazyLoad();
		Mascara field = super.getMascara();
		// The result is stored even when it is null, so a null from lfl clears the superclass
		// field. idMascara is not changed by this getter.
		Mascara field1 = (Mascara) lfl.loadLazyField(field, this.idMascara, Mascara.class);
		super.setMascara(field1);
		return field1;
	}

	public UnidadeMedida getUnidadeMedida() {
		lazyLoad();
		UnidadeMedida field = super.getUnidadeMedida();
		UnidadeMedida field1 = (UnidadeMedida) lfl.loadLazyField(field, this.idUnidadeMedida, UnidadeMedida.class);
		super.setUnidadeMedida(field1);
		return field1;
	}

	public Conexao getConexao() {
		lazyLoad();
		Conexao field = super.getConexao();
		// After this write-back, getIdConexao reads the key of the stored entity instead of
		// falling back to idConexao.
		Conexao field1 = (Conexao) lfl.loadLazyField(field, this.idConexao, Conexao.class);
		super.setConexao(field1);
		return field1;
	}

	public Indicador getIndicadorSuperior() {
		lazyLoad();
		Indicador field = super.getIndicadorSuperior();
		Indicador field1 = (Indicador) lfl.loadLazyField(field, this.idIndicadorSuperior, Indicador.class);
		super.setIndicadorSuperior(field1);
		return field1;
	}

	public Consulta getConsulta() {
		lazyLoad();
		Consulta field = super.getConsulta();
		// Each call goes through lfl again with whatever entity is currently held.
		Consulta field1 = (Consulta) lfl.loadLazyField(field, this.idConsulta, Consulta.class);
		super.setConsulta(field1);
		return field1;
	}

	public String getDescricao() {
		// Scalar getters load before reading, so the first read of any of them triggers the full
		// load.
		lazyLoad();
		return super.getDescricao();
	}

	public byte[] getSql() {
		lazyLoad();
		return super.getSql();
	}

	public Date getDataCriacao() {
		lazyLoad();
		return super.getDataCriacao();
	}

	public String getHoraCriacao() {
		lazyLoad();
		return super.getHoraCriacao();
	}

	public String getTitulo() {
		lazyLoad();
		return super.getTitulo();
	}

	public String getNomeParametro() {
		lazyLoad();
		return super.getNomeParametro();
	}

	/**
	 * Only some getters are overridden here. A field such as IdnNegritoTitulo is read through the
	 * inherited getter, so reading it does not trigger lazyLoad.
	 */
	public byte getIdnDadosUsuarioLogado() {
		lazyLoad();
		return super.getIdnDadosUsuarioLogado();
	}

	public byte getIdnExibirLegenda() {
		lazyLoad();
		return super.getIdnExibirLegenda();
	}

	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public long getTimeoutSql() {
		lazyLoad();
		return super.getTimeoutSql();
	}

	public byte getIdnTimeoutSQL() {
		lazyLoad();
		return super.getIdnTimeoutSQL();
	}

	public byte getIdnBloqueado() {
		lazyLoad();
		return super.getIdnBloqueado();
	}

	public byte getIdnExibirFiltros() {
		lazyLoad();
		return super.getIdnExibirFiltros();
	}

	public String getSglFrequencia() {
		lazyLoad();
		return super.getSglFrequencia();
	}

	public String getSglVisualizacaoMapa() {
		lazyLoad();
		return super.getSglVisualizacaoMapa();
	}

	public byte[] getTexto() {
		lazyLoad();
		return super.getTexto();
	}

	public String getCampoUsuarioLogado() {
		lazyLoad();
		return super.getCampoUsuarioLogado();
	}

	public byte getIdnIndicadorAndroid() {
		lazyLoad();
		return super.getIdnIndicadorAndroid();
	}

	public String getTextoAjuda() {
		lazyLoad();
		return super.getTextoAjuda();
	}

	public byte[] getTextoAjudaAvancada() {
		lazyLoad();
		return super.getTextoAjudaAvancada();
	}

	public byte getIdnInconsistente() {
		lazyLoad();
		return super.getIdnInconsistente();
	}

	public List getIndicadorDimesaoList() {
		// Collection getters delegate without calling lazyLoad, so they return whatever list
		// Indicador holds at that moment, whether or not the loader has run. The raw List type
		// carries no element type.
		return super.getIndicadorDimesaoList();
	}

	public List getIndicadorColunaList() {
		return super.getIndicadorColunaList();
	}

	public List getIndicadorSerieList() {
		return super.getIndicadorSerieList();
	}

	public List getIndicadorMetaNivelList() {
		return super.getIndicadorMetaNivelList();
	}

	public List getIndicadorGraficoTabelaList() {
		return super.getIndicadorGraficoTabelaList();
	}

	public List getFiltroPesquisaList() {
		return super.getFiltroPesquisaList();
	}

	public List getIndicadorMapaCategoriaList() {
		return super.getIndicadorMapaCategoriaList();
	}

	public List getIndicadorMapaIntervaloList() {
		return super.getIndicadorMapaIntervaloList();
	}

	public List getIndicadorTextoList() {
		return super.getIndicadorTextoList();
	}

	public List getIndicadorParametroList() {
		return super.getIndicadorParametroList();
	}

	public List getIndicadorAgrupamentoList() {
		return super.getIndicadorAgrupamentoList();
	}

	public List getDashboardViewIndicadorList() {
		return super.getDashboardViewIndicadorList();
	}

	/**
	 * Also returns the list without loading; unlike getIndicadorSuperior, no lfl call is made for
	 * it.
	 */
	public List getIndicadorList() {
		return super.getIndicadorList();
	}

	public String getCorOrdenada() {
		// Loads first, like the other scalar getters, so calling it on a fresh object runs the
		// whole-object loader.
		lazyLoad();
		return super.getCorOrdenada();
	}

	public String getQtdRegistrosExibir() {
		lazyLoad();
		return super.getQtdRegistrosExibir();
	}

}

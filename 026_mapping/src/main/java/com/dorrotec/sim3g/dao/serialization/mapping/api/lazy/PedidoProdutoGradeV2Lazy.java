/*
 * Wraps PedidoProdutoGradeV2 so that its values are filled in on demand and its writes are
 * tracked. An ILazyLoader installed through setLazyLoader fills the whole object once, on the
 * first call of lazyLoad, which most getters and setters make before touching superclass state;
 * the Produto, PedidoAutorizacao and LocalFilialFaturamento relations, the long id setters and a
 * set of value accessors skip it. Each relation is held either as a loaded entity in the
 * superclass or as a bare id in this class: the long setter records the id, and the relation
 * getter asks the ILazyFieldLoader to resolve it, then caches the result in the superclass.
 * Setters write only when TypeComparator.iguais reports a difference, and then raise the
 * modificado flag, which only setModificado can lower. Install the field loader before any
 * relation getter runs: lazyLoad tolerates a missing ILazyLoader, but the relation getters call
 * the field loader without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CentroCusto;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MotivoCorteProduto;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGradeV2;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoSitPedidoProduto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Overrides the superclass accessors rather than adding new ones, so callers that hold a plain
 * PedidoProdutoGradeV2 reference get the lazy and dirty-tracking behaviour without knowing about
 * this subclass.
 */
public class PedidoProdutoGradeV2Lazy extends PedidoProdutoGradeV2 implements ILazy {

	private static final long serialVersionUID = 1l;
	
	/**
	 * Whole-object loader; non-null means the object has not yet been filled, and lazyLoad clears
	 * it after the first successful load.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Per-relation loader used by every relation getter; it is dereferenced without a null check,
	 * so it must be set before the first relation read.
	 */
	private ILazyFieldLoader lfl;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	/**
	 * Runs the whole-object load at most once: after load returns, the loader is dropped and later
	 * calls do nothing. If lazyLoader was never set, the call is a no-op and the object keeps
	 * whatever values were set directly.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			// Cleared only after load returns, so if load throws, the loader stays in place and
			// the next accessor call retries the load instead of leaving the object half filled
			// for good.
			lazyLoader = null;
		}
	}
	
	/**
	 * Dirty flag: starts false, and each setter raises it only when the stored value actually
	 * changes. Nothing here lowers it again apart from setModificado.
	 */
	private boolean modificado = false;
	
	/**
	 * Lets the persistence layer raise or clear the dirty flag directly, for example to clear it
	 * after the object has been saved or freshly loaded.
	 */
	public void setModificado(boolean status) {
		modificado = status;
	}

	/**
	 * Reports whether any setter changed a value since the flag was last cleared. Calling this
	 * does not trigger lazyLoad.
	 */
	public boolean modificado() {
		return modificado;
	}
	
	/**
	 * lazyLoad runs before the comparison, so the new value is compared with the loaded value
	 * rather than with the unloaded default. For example, if the stored id is 7 and 7 is passed,
	 * nothing is written and modificado keeps its previous value.
	 */
	public void setIdPedidoProdutoGradeV2(long val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getIdPedidoProdutoGradeV2(), val))
		{
			super.setIdPedidoProdutoGradeV2(val);
			
			modificado = true;
		}
	}
	/**
	 * Follows the same pattern as the id setter: load first, then write and mark dirty only on a
	 * real change. Passing 3 when ordem is 2 stores 3 and sets modificado to true.
	 */
	public void setOrdem(long val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getOrdem(), val))
		{
			super.setOrdem(val);
			
			modificado = true;
		}
	}
	

	

		
	/**
	 * Id of the Produto relation while only the key is known. It is read by getIdProduto and
	 * passed to the field loader when the entity itself is still null.
	 */
	private long idProduto;
	
	/**
	 * Stores only the key: it does not mark the object modified and does not touch any Produto
	 * already held in the superclass, so getIdProduto keeps returning that entity's key until the
	 * entity is cleared.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}
	
	/**
	 * Unlike most relation setters, this one does not call lazyLoad, so assigning a Produto never
	 * forces the whole-object load.
	 */
	public void setProduto(Produto val) {
		// The three-argument comparison receives the current entity, the new one and the stored
		// id, so a relation known only by id can be compared with an entity passed in.
		if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val);

			// Clearing the relation also zeroes the id; otherwise getIdProduto would fall back to
			// the old id, and getProduto would ask the field loader to reload the entity just
			// removed.
			if (val == null) {
				idProduto = 0;
			}

			modificado = true;
		}
	}
	


	

		
	private long idPedidoProduto;
	
	public void setPedidoProduto(long idPedidoProduto) {
		this.idPedidoProduto = idPedidoProduto;
	}
	
	/**
	 * Same entity-or-id pattern as setProduto, except that the whole object is loaded first so the
	 * comparison sees the stored relation.
	 */
	public void setPedidoProduto(PedidoProduto val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getPedidoProduto(), val, idPedidoProduto)) {
			super.setPedidoProduto(val);

			// A null PedidoProduto resets the id to 0, so getIdPedidoProduto returns 0 and the
			// next getPedidoProduto passes 0 to the field loader.
			if (val == null) {
				idPedidoProduto = 0;
			}

			modificado = true;
		}
	}
	


	

		
	/**
	 * Key of the ProdutoGrade relation, kept alongside the superclass reference until the entity
	 * itself is resolved.
	 */
	private long idProdutoGrade;
	
	public void setProdutoGrade(long idProdutoGrade) {
		this.idProdutoGrade = idProdutoGrade;
	}
	
	public void setProdutoGrade(ProdutoGrade val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getProdutoGrade(), val, idProdutoGrade)) {
			super.setProdutoGrade(val);

			if (val == null) {
				idProdutoGrade = 0;
			}

			modificado = true;
		}
	}
	


	

		
	/**
	 * Key of the CentroCusto relation while the entity is unresolved. A null CentroCusto passed to
	 * the setter resets it to 0.
	 */
	private long idCentroCusto;
	
	public void setCentroCusto(long idCentroCusto) {
		this.idCentroCusto = idCentroCusto;
	}
	
	public void setCentroCusto(CentroCusto val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getCentroCusto(), val, idCentroCusto)) {
			super.setCentroCusto(val);

			if (val == null) {
				idCentroCusto = 0;
			}

			modificado = true;
		}
	}
	


	

		
	/**
	 * Key of the Parceiro relation. The long setter below fills it without raising modificado.
	 */
	private long idParceiro;
	
	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}
	
	public void setParceiro(Parceiro val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);

			if (val == null) {
				idParceiro = 0;
			}

			modificado = true;
		}
	}
	


	
	/**
	 * Neither this setter nor getQuantidade calls lazyLoad, so the value can be written and read
	 * without triggering the whole-object load. The BigDecimal comparison is delegated to
	 * TypeComparator.iguais.
	 */
	public void setQuantidade(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getQuantidade(), val))
		{
			super.setQuantidade(val);
			
			modificado = true;
		}
	}
	/**
	 * Calls lazyLoad before comparing. A write of the value already stored leaves modificado
	 * unchanged.
	 */
	public void setQuantidadePendente(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getQuantidadePendente(), val))
		{
			super.setQuantidadePendente(val);
			
			modificado = true;
		}
	}
	public void setQuantidadeEntregar(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getQuantidadeEntregar(), val))
		{
			super.setQuantidadeEntregar(val);
			
			modificado = true;
		}
	}
	public void setQuantidadeFaturada(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getQuantidadeFaturada(), val))
		{
			super.setQuantidadeFaturada(val);
			
			modificado = true;
		}
	}
	public void setPrecoFaturado(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getPrecoFaturado(), val))
		{
			super.setPrecoFaturado(val);
			
			modificado = true;
		}
	}
	public void setQuantidadeRetirar(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getQuantidadeRetirar(), val))
		{
			super.setQuantidadeRetirar(val);
			
			modificado = true;
		}
	}
	public void setValorFrete(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getValorFrete(), val))
		{
			super.setValorFrete(val);
			
			modificado = true;
		}
	}
	public void setQuantidadeCorte(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getQuantidadeCorte(), val))
		{
			super.setQuantidadeCorte(val);
			
			modificado = true;
		}
	}
	public void setPesoMedio(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getPesoMedio(), val))
		{
			super.setPesoMedio(val);
			
			modificado = true;
		}
	}
	public void setQuantidadeBonificada(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getQuantidadeBonificada(), val))
		{
			super.setQuantidadeBonificada(val);
			
			modificado = true;
		}
	}
	/**
	 * Belongs to the group of discount, surcharge, MVA, ICMS, Suframa, GNRE, substitution and IPI
	 * values whose setters and getters never call lazyLoad.
	 */
	public void setValorDesconto(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getValorDesconto(), val))
		{
			super.setValorDesconto(val);
			
			modificado = true;
		}
	}
	public void setPercentualDesconto(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getPercentualDesconto(), val))
		{
			super.setPercentualDesconto(val);
			
			modificado = true;
		}
	}
	public void setValorAcrescimo(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getValorAcrescimo(), val))
		{
			super.setValorAcrescimo(val);
			
			modificado = true;
		}
	}
	public void setPercentualAcrescimo(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getPercentualAcrescimo(), val))
		{
			super.setPercentualAcrescimo(val);
			
			modificado = true;
		}
	}
	public void setPrecoCusto(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getPrecoCusto(), val))
		{
			super.setPrecoCusto(val);
			
			modificado = true;
		}
	}
	/**
	 * Skips lazyLoad, like the setters for precoSugerido, precoVenda and percentualComissao; the
	 * matching getters skip it as well.
	 */
	public void setPrecoOriginal(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getPrecoOriginal(), val))
		{
			super.setPrecoOriginal(val);
			
			modificado = true;
		}
	}
	public void setPrecoSugerido(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getPrecoSugerido(), val))
		{
			super.setPrecoSugerido(val);
			
			modificado = true;
		}
	}
	public void setPrecoVenda(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getPrecoVenda(), val))
		{
			super.setPrecoVenda(val);
			
			modificado = true;
		}
	}
	/**
	 * Loads the object first, unlike the preceding precoOriginal, precoSugerido and precoVenda
	 * setters.
	 */
	public void setPrecoOriginalEmbalagem(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getPrecoOriginalEmbalagem(), val))
		{
			super.setPrecoOriginalEmbalagem(val);
			
			modificado = true;
		}
	}
	public void setPrecoVendaSemTributacao(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getPrecoVendaSemTributacao(), val))
		{
			super.setPrecoVendaSemTributacao(val);
			
			modificado = true;
		}
	}
	public void setPercentualPromocao(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getPercentualPromocao(), val))
		{
			super.setPercentualPromocao(val);
			
			modificado = true;
		}
	}
	public void setPercentualComissao(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getPercentualComissao(), val))
		{
			super.setPercentualComissao(val);
			
			modificado = true;
		}
	}
	public void setPercentualDesempVenda(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getPercentualDesempVenda(), val))
		{
			super.setPercentualDesempVenda(val);
			
			modificado = true;
		}
	}
	public void setValorDesempVenda(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getValorDesempVenda(), val))
		{
			super.setValorDesempVenda(val);
			
			modificado = true;
		}
	}
	/**
	 * String values go through the same TypeComparator.iguais check as the numeric ones; a write
	 * marks the object dirty only when iguais reports that the old and new strings differ.
	 */
	public void setFaixaDesempVenda(String val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getFaixaDesempVenda(), val))
		{
			super.setFaixaDesempVenda(val);
			
			modificado = true;
		}
	}
	public void setPrecoFlex(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getPrecoFlex(), val))
		{
			super.setPrecoFlex(val);
			
			modificado = true;
		}
	}
	public void setPrecoMinimo(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getPrecoMinimo(), val))
		{
			super.setPrecoMinimo(val);
			
			modificado = true;
		}
	}
	public void setPrecoMaximo(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getPrecoMaximo(), val))
		{
			super.setPrecoMaximo(val);
			
			modificado = true;
		}
	}
	/**
	 * No lazyLoad here or in getValorMva, so this value can be set on an object whose loader has
	 * not run yet.
	 */
	public void setValorMva(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getValorMva(), val))
		{
			super.setValorMva(val);
			
			modificado = true;
		}
	}
	public void setPercentualMva(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getPercentualMva(), val))
		{
			super.setPercentualMva(val);
			
			modificado = true;
		}
	}
	public void setValorIcmsOrigem(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getValorIcmsOrigem(), val))
		{
			super.setValorIcmsOrigem(val);
			
			modificado = true;
		}
	}
	public void setValorIcmsDestino(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getValorIcmsDestino(), val))
		{
			super.setValorIcmsDestino(val);
			
			modificado = true;
		}
	}
	public void setValorIcms(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getValorIcms(), val))
		{
			super.setValorIcms(val);
			
			modificado = true;
		}
	}
	public void setValorIcmsBaseCalculo(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getValorIcmsBaseCalculo(), val))
		{
			super.setValorIcmsBaseCalculo(val);
			
			modificado = true;
		}
	}
	public void setValorSuframa(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getValorSuframa(), val))
		{
			super.setValorSuframa(val);
			
			modificado = true;
		}
	}
	public void setValorGnre(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getValorGnre(), val))
		{
			super.setValorGnre(val);
			
			modificado = true;
		}
	}
	public void setValorSubstituicaoTributaria(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getValorSubstituicaoTributaria(), val))
		{
			super.setValorSubstituicaoTributaria(val);
			
			modificado = true;
		}
	}
	public void setValorIpi(BigDecimal val)
	{
		
		if (!TypeComparator.iguais(super.getValorIpi(), val))
		{
			super.setValorIpi(val);
			
			modificado = true;
		}
	}
	public void setObservacao(String val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getObservacao(), val))
		{
			super.setObservacao(val);
			
			modificado = true;
		}
	}
	/**
	 * Byte flags use the byte overload of the comparison. Writing 1 over a stored 1 is a no-op,
	 * while writing 0 over 1 stores 0 and sets modificado.
	 */
	public void setIdnOferta(byte val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getIdnOferta(), val))
		{
			super.setIdnOferta(val);
			
			modificado = true;
		}
	}
	public void setIdnLancamento(byte val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getIdnLancamento(), val))
		{
			super.setIdnLancamento(val);
			
			modificado = true;
		}
	}
	public void setIdnSugestaoHistorico(byte val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getIdnSugestaoHistorico(), val))
		{
			super.setIdnSugestaoHistorico(val);
			
			modificado = true;
		}
	}
	public void setIdnSugestao(byte val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getIdnSugestao(), val))
		{
			super.setIdnSugestao(val);
			
			modificado = true;
		}
	}
	public void setObservacaoExpedicao(String val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getObservacaoExpedicao(), val))
		{
			super.setObservacaoExpedicao(val);
			
			modificado = true;
		}
	}
	public void setObservacaoSituacao(String val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getObservacaoSituacao(), val))
		{
			super.setObservacaoSituacao(val);
			
			modificado = true;
		}
	}
	/**
	 * Date values are compared through TypeComparator.iguais, and the Date passed in is handed
	 * straight to the superclass.
	 */
	public void setDataSituacao(Date val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getDataSituacao(), val))
		{
			super.setDataSituacao(val);
			
			modificado = true;
		}
	}
	public void setDataFaturamento(Date val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getDataFaturamento(), val))
		{
			super.setDataFaturamento(val);
			
			modificado = true;
		}
	}
	/**
	 * Same load-then-compare pattern as the other byte flags above.
	 */
	public void setIdnUtilizouFlex(byte val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getIdnUtilizouFlex(), val))
		{
			super.setIdnUtilizouFlex(val);
			
			modificado = true;
		}
	}

	

		
	/**
	 * Key of the MotivoCorteProduto relation; it is zeroed when the entity setter receives null.
	 */
	private long idMotivoCorteProduto;
	
	public void setMotivoCorteProduto(long idMotivoCorteProduto) {
		this.idMotivoCorteProduto = idMotivoCorteProduto;
	}
	
	public void setMotivoCorteProduto(MotivoCorteProduto val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getMotivoCorteProduto(), val, idMotivoCorteProduto)) {
			super.setMotivoCorteProduto(val);

			if (val == null) {
				idMotivoCorteProduto = 0;
			}

			modificado = true;
		}
	}
	


	

		
	/**
	 * Key of the EmbalagemComercializada relation, whose entity type is Embalagem. It is resolved
	 * through the field loader with Embalagem.class.
	 */
	private long idEmbalagemComercializada;
	
	public void setEmbalagemComercializada(long idEmbalagemComercializada) {
		this.idEmbalagemComercializada = idEmbalagemComercializada;
	}
	
	public void setEmbalagemComercializada(Embalagem val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getEmbalagemComercializada(), val, idEmbalagemComercializada)) {
			super.setEmbalagemComercializada(val);

			if (val == null) {
				idEmbalagemComercializada = 0;
			}

			modificado = true;
		}
	}
	


	

		
	/**
	 * Key of the TabelaPreco relation, used by getIdTabelaPreco and getTabelaPreco while the
	 * superclass reference is null.
	 */
	private long idTabelaPreco;
	
	public void setTabelaPreco(long idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}
	
	public void setTabelaPreco(TabelaPreco val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getTabelaPreco(), val, idTabelaPreco)) {
			super.setTabelaPreco(val);

			if (val == null) {
				idTabelaPreco = 0;
			}

			modificado = true;
		}
	}
	


	

		
	private long idCondicaoPagamento;
	
	public void setCondicaoPagamento(long idCondicaoPagamento) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}
	
	public void setCondicaoPagamento(CondicaoPagamento val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, idCondicaoPagamento)) {
			super.setCondicaoPagamento(val);

			if (val == null) {
				idCondicaoPagamento = 0;
			}

			modificado = true;
		}
	}
	


	

		
	private long idPacote;
	
	public void setPacote(long idPacote) {
		this.idPacote = idPacote;
	}
	
	public void setPacote(Pacote val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getPacote(), val, idPacote)) {
			super.setPacote(val);

			if (val == null) {
				idPacote = 0;
			}

			modificado = true;
		}
	}
	


	

		
	/**
	 * Key of the Pedido relation. The long setter only records it; the Pedido itself is fetched on
	 * the first getPedido call.
	 */
	private long idPedido;
	
	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}
	
	public void setPedido(Pedido val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getPedido(), val, idPedido)) {
			super.setPedido(val);

			if (val == null) {
				idPedido = 0;
			}

			modificado = true;
		}
	}
	


	

		
	private long idControleCotaUsuario;
	
	public void setControleCotaUsuario(long idControleCotaUsuario) {
		this.idControleCotaUsuario = idControleCotaUsuario;
	}
	
	public void setControleCotaUsuario(ControleCotaUsuario val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getControleCotaUsuario(), val, idControleCotaUsuario)) {
			super.setControleCotaUsuario(val);

			if (val == null) {
				idControleCotaUsuario = 0;
			}

			modificado = true;
		}
	}
	


	

		
	private long idComissao;
	
	public void setComissao(long idComissao) {
		this.idComissao = idComissao;
	}
	
	public void setComissao(Comissao val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getComissao(), val, idComissao)) {
			super.setComissao(val);

			if (val == null) {
				idComissao = 0;
			}

			modificado = true;
		}
	}
	


	

		
	private long idTipoPedido;
	
	public void setTipoPedido(long idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}
	
	public void setTipoPedido(TipoPedido val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido)) {
			super.setTipoPedido(val);

			if (val == null) {
				idTipoPedido = 0;
			}

			modificado = true;
		}
	}
	


	

		
	private long idTipoSitPedidoProduto;
	
	public void setTipoSitPedidoProduto(long idTipoSitPedidoProduto) {
		this.idTipoSitPedidoProduto = idTipoSitPedidoProduto;
	}
	
	public void setTipoSitPedidoProduto(TipoSitPedidoProduto val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getTipoSitPedidoProduto(), val, idTipoSitPedidoProduto)) {
			super.setTipoSitPedidoProduto(val);

			if (val == null) {
				idTipoSitPedidoProduto = 0;
			}

			modificado = true;
		}
	}
	


	

		
	private long idPedidoAutorizacao;
	
	public void setPedidoAutorizacao(long idPedidoAutorizacao) {
		this.idPedidoAutorizacao = idPedidoAutorizacao;
	}
	
	/**
	 * Like setProduto, this setter skips lazyLoad, so assigning or clearing the relation does not
	 * load the rest of the object.
	 */
	public void setPedidoAutorizacao(PedidoAutorizacao val) {
		
		if (!TypeComparator.iguais(super.getPedidoAutorizacao(), val, idPedidoAutorizacao)) {
			super.setPedidoAutorizacao(val);

			if (val == null) {
				idPedidoAutorizacao = 0;
			}

			modificado = true;
		}
	}
	


	

		
	private long idMix;
	
	public void setMix(long idMix) {
		this.idMix = idMix;
	}
	
	public void setMix(Mix val) {
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getMix(), val, idMix)) {
			super.setMix(val);

			if (val == null) {
				idMix = 0;
			}

			modificado = true;
		}
	}
	


	

		
	private long idLocalFilialFaturamento;
	
	public void setLocalFilialFaturamento(long idLocalFilialFaturamento) {
		this.idLocalFilialFaturamento = idLocalFilialFaturamento;
	}
	
	/**
	 * Also skips lazyLoad; this relation, PedidoAutorizacao and Produto are the three whose
	 * setter, id getter and entity getter never trigger the whole-object load.
	 */
	public void setLocalFilialFaturamento(Local val) {
		
		if (!TypeComparator.iguais(super.getLocalFilialFaturamento(), val, idLocalFilialFaturamento)) {
			super.setLocalFilialFaturamento(val);

			if (val == null) {
				idLocalFilialFaturamento = 0;
			}

			modificado = true;
		}
	}
	

	/**
	 * Loads the object before comparing, like most scalar setters.
	 */
	public void setCodigoERP(String val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getCodigoERP(), val))
		{
			super.setCodigoERP(val);
			
			modificado = true;
		}
	}
	
	/**
	 * The long overload of the comparison decides whether the value changed; passing the current
	 * value does not mark the object dirty.
	 */
	public void setWsVersao(long val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getWsVersao(), val))
		{
			super.setWsVersao(val);
			
			modificado = true;
		}
	}
	
	/**
	 * The last scalar setter, with the same load-compare-write-flag sequence.
	 */
	public void setPrecoTotalVenda(BigDecimal val)
	{
		lazyLoad();
		
		if (!TypeComparator.iguais(super.getPrecoTotalVenda(), val))
		{
			super.setPrecoTotalVenda(val);
			
			modificado = true;
		}
	}
	

					
	/**
	 * Reads the superclass field directly instead of calling getProduto, so asking for the id
	 * never triggers the field loader. With no entity and idProduto 42 it returns 42; once a
	 * Produto is attached, it returns that Produto's getPK.
	 */
	public long getIdProduto() {
		Produto entity = super.getProduto();
		
		return (entity == null ? idProduto : entity.getPK());
	}

					
	/**
	 * Loads the object first, then prefers the attached entity's key over the stored id; with
	 * nothing attached and no id ever set, it returns 0.
	 */
	public long getIdPedidoProduto() {
		lazyLoad();
		
		PedidoProduto entity = super.getPedidoProduto();
		
		return (entity == null ? idPedidoProduto : entity.getPK());
	}

					
	public long getIdProdutoGrade() {
		lazyLoad();
		
		ProdutoGrade entity = super.getProdutoGrade();
		
		return (entity == null ? idProdutoGrade : entity.getPK());
	}

					
	public long getIdCentroCusto() {
		lazyLoad();
		
		CentroCusto entity = super.getCentroCusto();
		
		return (entity == null ? idCentroCusto : entity.getPK());
	}

					
	public long getIdParceiro() {
		lazyLoad();
		
		Parceiro entity = super.getParceiro();
		
		return (entity == null ? idParceiro : entity.getPK());
	}

					
	public long getIdMotivoCorteProduto() {
		lazyLoad();
		
		MotivoCorteProduto entity = super.getMotivoCorteProduto();
		
		return (entity == null ? idMotivoCorteProduto : entity.getPK());
	}

					
	public long getIdEmbalagemComercializada() {
		lazyLoad();
		
		Embalagem entity = super.getEmbalagemComercializada();
		
		return (entity == null ? idEmbalagemComercializada : entity.getPK());
	}

					
	public long getIdTabelaPreco() {
		lazyLoad();
		
		TabelaPreco entity = super.getTabelaPreco();
		
		return (entity == null ? idTabelaPreco : entity.getPK());
	}

					
	public long getIdCondicaoPagamento() {
		lazyLoad();
		
		CondicaoPagamento entity = super.getCondicaoPagamento();
		
		return (entity == null ? idCondicaoPagamento : entity.getPK());
	}

					
	public long getIdPacote() {
		lazyLoad();
		
		Pacote entity = super.getPacote();
		
		return (entity == null ? idPacote : entity.getPK());
	}

					
	public long getIdPedido() {
		lazyLoad();
		
		Pedido entity = super.getPedido();
		
		return (entity == null ? idPedido : entity.getPK());
	}

					
	public long getIdControleCotaUsuario() {
		lazyLoad();
		
		ControleCotaUsuario entity = super.getControleCotaUsuario();
		
		return (entity == null ? idControleCotaUsuario : entity.getPK());
	}

					
	public long getIdComissao() {
		lazyLoad();
		
		Comissao entity = super.getComissao();
		
		return (entity == null ? idComissao : entity.getPK());
	}

					
	public long getIdTipoPedido() {
		lazyLoad();
		
		TipoPedido entity = super.getTipoPedido();
		
		return (entity == null ? idTipoPedido : entity.getPK());
	}

					
	public long getIdTipoSitPedidoProduto() {
		lazyLoad();
		
		TipoSitPedidoProduto entity = super.getTipoSitPedidoProduto();
		
		return (entity == null ? idTipoSitPedidoProduto : entity.getPK());
	}

					
	/**
	 * Does not call lazyLoad, matching the setter and getter of this relation.
	 */
	public long getIdPedidoAutorizacao() {
		PedidoAutorizacao entity = super.getPedidoAutorizacao();
		
		return (entity == null ? idPedidoAutorizacao : entity.getPK());
	}

					
	public long getIdMix() {
		lazyLoad();
		
		Mix entity = super.getMix();
		
		return (entity == null ? idMix : entity.getPK());
	}

					
	/**
	 * Reads the superclass field directly, so it neither loads the object nor resolves the
	 * relation; it returns the stored id when no Local is attached.
	 */
	public long getIdLocalFilialFaturamento() {
		Local entity = super.getLocalFilialFaturamento();
		
		return (entity == null ? idLocalFilialFaturamento : entity.getPK());
	}

					
		/**
		 * Resolves the relation on demand: the current superclass value and the stored id go to
		 * the field loader, whose result is cached and returned. This getter does not call
		 * lazyLoad.
		 */
		public Produto getProduto(){
			Produto field = super.getProduto();
			
			// Both the entity already held and idProduto are passed, so the field loader can work
			// from either; a relation cleared through setProduto(null) arrives here as a null
			// entity with id 0.
			Produto field1 = (Produto) lfl.loadLazyField(field, idProduto, 
					Produto.class);
			
			// Writes through super.setProduto instead of this class's setter, so caching the
			// resolved entity does not raise modificado.
			super.setProduto(field1);

			return field1;
		}
	
					
		/**
		 * Runs the whole-object load before resolving the relation, so the id and entity handed to
		 * the field loader are the loaded ones.
		 */
		public PedidoProduto getPedidoProduto(){lazyLoad();
			PedidoProduto field = super.getPedidoProduto();
			
			PedidoProduto field1 = (PedidoProduto) lfl.loadLazyField(field, idPedidoProduto, 
					PedidoProduto.class);
			
			super.setPedidoProduto(field1);

			return field1;
		}
	
					
		public ProdutoGrade getProdutoGrade(){lazyLoad();
			ProdutoGrade field = super.getProdutoGrade();
			
			ProdutoGrade field1 = (ProdutoGrade) lfl.loadLazyField(field, idProdutoGrade, 
					ProdutoGrade.class);
			
			super.setProdutoGrade(field1);

			return field1;
		}
	
					
		public CentroCusto getCentroCusto(){lazyLoad();
			CentroCusto field = super.getCentroCusto();
			
			CentroCusto field1 = (CentroCusto) lfl.loadLazyField(field, idCentroCusto, 
					CentroCusto.class);
			
			super.setCentroCusto(field1);

			return field1;
		}
	
					
		public Parceiro getParceiro(){lazyLoad();
			Parceiro field = super.getParceiro();
			
			Parceiro field1 = (Parceiro) lfl.loadLazyField(field, idParceiro, 
					Parceiro.class);
			
			super.setParceiro(field1);

			return field1;
		}
	
					
		public MotivoCorteProduto getMotivoCorteProduto(){lazyLoad();
			MotivoCorteProduto field = super.getMotivoCorteProduto();
			
			MotivoCorteProduto field1 = (MotivoCorteProduto) lfl.loadLazyField(field, idMotivoCorteProduto, 
					MotivoCorteProduto.class);
			
			super.setMotivoCorteProduto(field1);

			return field1;
		}
	
					
		/**
		 * The Embalagem type and idEmbalagemComercializada key are passed together; the resolved
		 * entity is cached in the superclass without marking the object dirty.
		 */
		public Embalagem getEmbalagemComercializada(){lazyLoad();
			Embalagem field = super.getEmbalagemComercializada();
			
			Embalagem field1 = (Embalagem) lfl.loadLazyField(field, idEmbalagemComercializada, 
					Embalagem.class);
			
			super.setEmbalagemComercializada(field1);

			return field1;
		}
	
					
		public TabelaPreco getTabelaPreco(){lazyLoad();
			TabelaPreco field = super.getTabelaPreco();
			
			TabelaPreco field1 = (TabelaPreco) lfl.loadLazyField(field, idTabelaPreco, 
					TabelaPreco.class);
			
			super.setTabelaPreco(field1);

			return field1;
		}
	
					
		public CondicaoPagamento getCondicaoPagamento(){lazyLoad();
			CondicaoPagamento field = super.getCondicaoPagamento();
			
			CondicaoPagamento field1 = (CondicaoPagamento) lfl.loadLazyField(field, idCondicaoPagamento, 
					CondicaoPagamento.class);
			
			super.setCondicaoPagamento(field1);

			return field1;
		}
	
					
		public Pacote getPacote(){lazyLoad();
			Pacote field = super.getPacote();
			
			Pacote field1 = (Pacote) lfl.loadLazyField(field, idPacote, 
					Pacote.class);
			
			super.setPacote(field1);

			return field1;
		}
	
					
		/**
		 * Like the other relation getters, each call passes the current value back through the
		 * field loader and stores its result, so an entity set earlier is handed to the loader
		 * again on every read.
		 */
		public Pedido getPedido(){lazyLoad();
			Pedido field = super.getPedido();
			
			Pedido field1 = (Pedido) lfl.loadLazyField(field, idPedido, 
					Pedido.class);
			
			super.setPedido(field1);

			return field1;
		}
	
					
		public ControleCotaUsuario getControleCotaUsuario(){lazyLoad();
			ControleCotaUsuario field = super.getControleCotaUsuario();
			
			ControleCotaUsuario field1 = (ControleCotaUsuario) lfl.loadLazyField(field, idControleCotaUsuario, 
					ControleCotaUsuario.class);
			
			super.setControleCotaUsuario(field1);

			return field1;
		}
	
					
		public Comissao getComissao(){lazyLoad();
			Comissao field = super.getComissao();
			
			Comissao field1 = (Comissao) lfl.loadLazyField(field, idComissao, 
					Comissao.class);
			
			super.setComissao(field1);

			return field1;
		}
	
					
		public TipoPedido getTipoPedido(){lazyLoad();
			TipoPedido field = super.getTipoPedido();
			
			TipoPedido field1 = (TipoPedido) lfl.loadLazyField(field, idTipoPedido, 
					TipoPedido.class);
			
			super.setTipoPedido(field1);

			return field1;
		}
	
					
		public TipoSitPedidoProduto getTipoSitPedidoProduto(){lazyLoad();
			TipoSitPedidoProduto field = super.getTipoSitPedidoProduto();
			
			TipoSitPedidoProduto field1 = (TipoSitPedidoProduto) lfl.loadLazyField(field, idTipoSitPedidoProduto, 
					TipoSitPedidoProduto.class);
			
			super.setTipoSitPedidoProduto(field1);

			return field1;
		}
	
					
		/**
		 * Resolves the relation without calling lazyLoad, so the stored id is used as set, even if
		 * the object has not been filled yet.
		 */
		public PedidoAutorizacao getPedidoAutorizacao(){
			PedidoAutorizacao field = super.getPedidoAutorizacao();
			
			PedidoAutorizacao field1 = (PedidoAutorizacao) lfl.loadLazyField(field, idPedidoAutorizacao, 
					PedidoAutorizacao.class);
			
			super.setPedidoAutorizacao(field1);

			return field1;
		}
	
					
		public Mix getMix(){lazyLoad();
			Mix field = super.getMix();
			
			Mix field1 = (Mix) lfl.loadLazyField(field, idMix, 
					Mix.class);
			
			super.setMix(field1);

			return field1;
		}
	
					
		/**
		 * Same as getPedidoAutorizacao: no whole-object load, only field-level resolution by
		 * idLocalFilialFaturamento through the Local class.
		 */
		public Local getLocalFilialFaturamento(){
			Local field = super.getLocalFilialFaturamento();
			
			Local field1 = (Local) lfl.loadLazyField(field, idLocalFilialFaturamento, 
					Local.class);
			
			super.setLocalFilialFaturamento(field1);

			return field1;
		}
	
	
	/**
	 * Scalar getters that call lazyLoad make sure the object has been filled before returning the
	 * superclass value.
	 */
	public long getOrdem()
	{
		lazyLoad();
		
		return super.getOrdem();
	}
	
	/**
	 * Returns the superclass value without loading, so on an object whose loader has not run this
	 * may still be the value it was built with.
	 */
	public BigDecimal getQuantidade()
	{
		
		return super.getQuantidade();
	}
	
	public BigDecimal getQuantidadePendente()
	{
		lazyLoad();
		
		return super.getQuantidadePendente();
	}
	
	public BigDecimal getQuantidadeEntregar()
	{
		lazyLoad();
		
		return super.getQuantidadeEntregar();
	}
	
	public BigDecimal getQuantidadeFaturada()
	{
		lazyLoad();
		
		return super.getQuantidadeFaturada();
	}
	
	public BigDecimal getPrecoFaturado()
	{
		lazyLoad();
		
		return super.getPrecoFaturado();
	}
	
	public BigDecimal getQuantidadeRetirar()
	{
		lazyLoad();
		
		return super.getQuantidadeRetirar();
	}
	
	public BigDecimal getValorFrete()
	{
		lazyLoad();
		
		return super.getValorFrete();
	}
	
	public BigDecimal getQuantidadeCorte()
	{
		lazyLoad();
		
		return super.getQuantidadeCorte();
	}
	
	public BigDecimal getPesoMedio()
	{
		lazyLoad();
		
		return super.getPesoMedio();
	}
	
	public BigDecimal getQuantidadeBonificada()
	{
		lazyLoad();
		
		return super.getQuantidadeBonificada();
	}
	
	/**
	 * One of the getters that skip lazyLoad, matching the setter that also skips it.
	 */
	public BigDecimal getValorDesconto()
	{
		
		return super.getValorDesconto();
	}
	
	public BigDecimal getPercentualDesconto()
	{
		
		return super.getPercentualDesconto();
	}
	
	public BigDecimal getValorAcrescimo()
	{
		
		return super.getValorAcrescimo();
	}
	
	public BigDecimal getPercentualAcrescimo()
	{
		
		return super.getPercentualAcrescimo();
	}
	
	public BigDecimal getPrecoCusto()
	{
		lazyLoad();
		
		return super.getPrecoCusto();
	}
	
	public BigDecimal getPrecoOriginal()
	{
		
		return super.getPrecoOriginal();
	}
	
	public BigDecimal getPrecoSugerido()
	{
		
		return super.getPrecoSugerido();
	}
	
	public BigDecimal getPrecoVenda()
	{
		
		return super.getPrecoVenda();
	}
	
	public BigDecimal getPrecoOriginalEmbalagem()
	{
		lazyLoad();
		
		return super.getPrecoOriginalEmbalagem();
	}
	
	public BigDecimal getPrecoVendaSemTributacao()
	{
		lazyLoad();
		
		return super.getPrecoVendaSemTributacao();
	}
	
	public BigDecimal getPercentualPromocao()
	{
		lazyLoad();
		
		return super.getPercentualPromocao();
	}
	
	public BigDecimal getPercentualComissao()
	{
		
		return super.getPercentualComissao();
	}
	
	public BigDecimal getPercentualDesempVenda()
	{
		lazyLoad();
		
		return super.getPercentualDesempVenda();
	}
	
	public BigDecimal getValorDesempVenda()
	{
		// Loads the object first; after the first call the loader is gone and this is a direct
		// read.
		lazyLoad();
		
		return super.getValorDesempVenda();
	}
	
	public String getFaixaDesempVenda()
	{
		lazyLoad();
		
		return super.getFaixaDesempVenda();
	}
	
	public BigDecimal getPrecoFlex()
	{
		lazyLoad();
		
		return super.getPrecoFlex();
	}
	
	public BigDecimal getPrecoMinimo()
	{
		lazyLoad();
		
		return super.getPrecoMinimo();
	}
	
	public BigDecimal getPrecoMaximo()
	{
		lazyLoad();
		
		return super.getPrecoMaximo();
	}
	
	public BigDecimal getValorMva()
	{
		
		return super.getValorMva();
	}
	
	public BigDecimal getPercentualMva()
	{
		
		return super.getPercentualMva();
	}
	
	public BigDecimal getValorIcmsOrigem()
	{
		
		return super.getValorIcmsOrigem();
	}
	
	public BigDecimal getValorIcmsDestino()
	{
		
		return super.getValorIcmsDestino();
	}
	
	public BigDecimal getValorIcms()
	{
		
		return super.getValorIcms();
	}
	
	public BigDecimal getValorIcmsBaseCalculo()
	{
		
		return super.getValorIcmsBaseCalculo();
	}
	
	public BigDecimal getValorSuframa()
	{
		
		return super.getValorSuframa();
	}
	
	public BigDecimal getValorGnre()
	{
		
		return super.getValorGnre();
	}
	
	public BigDecimal getValorSubstituicaoTributaria()
	{
		
		return super.getValorSubstituicaoTributaria();
	}
	
	public BigDecimal getValorIpi()
	{
		
		return super.getValorIpi();
	}
	
	public String getObservacao()
	{
		lazyLoad();
		
		return super.getObservacao();
	}
	
	public byte getIdnOferta()
	{
		lazyLoad();
		
		return super.getIdnOferta();
	}
	
	public byte getIdnLancamento()
	{
		lazyLoad();
		
		return super.getIdnLancamento();
	}
	
	public byte getIdnSugestaoHistorico()
	{
		lazyLoad();
		
		return super.getIdnSugestaoHistorico();
	}
	
	public byte getIdnSugestao()
	{
		lazyLoad();
		
		return super.getIdnSugestao();
	}
	
	public String getObservacaoExpedicao()
	{
		lazyLoad();
		
		return super.getObservacaoExpedicao();
	}
	
	public String getObservacaoSituacao()
	{
		lazyLoad();
		
		return super.getObservacaoSituacao();
	}
	
	public Date getDataSituacao()
	{
		lazyLoad();
		
		return super.getDataSituacao();
	}
	
	public Date getDataFaturamento()
	{
		lazyLoad();
		
		return super.getDataFaturamento();
	}
	
	public byte getIdnUtilizouFlex()
	{
		lazyLoad();
		
		return super.getIdnUtilizouFlex();
	}
	
	/**
	 * Collection getters load the object first and return the superclass list itself, so changes
	 * made to the returned list bypass the setters and do not raise modificado.
	 */
	public List getPedidoProdutoOperacaoList()
	{
		lazyLoad();
		
		return super.getPedidoProdutoOperacaoList();
	}
	
	public List getPedidoProdAlternativaList()
	{
		lazyLoad();
		
		return super.getPedidoProdAlternativaList();
	}
	
	public List getControleFlexMovimentoList()
	{
		lazyLoad();
		
		return super.getControleFlexMovimentoList();
	}
	
	public List getPedidoProdOcorrenciaList()
	{
		lazyLoad();
		
		return super.getPedidoProdOcorrenciaList();
	}
	
	public List getPedidoEntregaList()
	{
		lazyLoad();
		
		return super.getPedidoEntregaList();
	}
	
	/**
	 * The one collection getter that skips lazyLoad, so before the whole-object load it returns
	 * whatever list the superclass currently holds.
	 */
	public List getPedidoImpostoList()
	{
		
		return super.getPedidoImpostoList();
	}
	
	/**
	 * Loads the object before returning the superclass list, like the other collection getters
	 * above.
	 */
	public List getPedidoParcelaList()
	{
		lazyLoad();
		
		return super.getPedidoParcelaList();
	}
	
		
}

/*
 * Wraps a PedidoProduto so that its data can be filled in later, and so that each reference to
 * another entity is held as a numeric id until someone reads it. A whole-object loader runs at
 * most once, on the first call to any accessor that calls lazyLoad, and is then dropped. A field
 * loader resolves one referenced entity at a time from the id kept in this class. Each overriding
 * setter compares the new value with the current one and sets the shared modificado flag only on a
 * real change. The id-only setters and the getters that return the loaded value through super
 * setters leave that flag unchanged.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CampanhaDesconto;
import com.dorrotec.sim3g.entity.api.model.CentroCusto;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Lote;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MotivoCorteProduto;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.TipoFreteAdicional;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoSitPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoProduto;

import java.util.List;

/**
 * Each referenced entity has three parts here: a long id field, an id-only setter that records a
 * key without touching the superclass, and an overridden entity getter that resolves the key
 * through lfl. Scalar fields are overridden only to add the change check and, for some of them, a
 * call to lazyLoad first. The fields and accessors that never call lazyLoad read and write the
 * superclass directly, whether or not the deferred load has run.
 */
public class PedidoProdutoLazy extends PedidoProduto implements com.dorrotec.persistence.api.lazy.ILazy
{
	/**
	 * Fixed stream version for Java serialization of this subclass; changing it makes previously
	 * serialized instances of this class unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Foreign keys of the referenced entities, kept apart from the superclass references. Each is
	 * 0 until an id-only setter or a loader assigns it, and is reset to 0 when the matching entity
	 * setter is given null. While the superclass holds no entity for a reference, the matching
	 * getIdX method returns this value.
	 */
	private long idCampanhaDesconto, idCentroCusto, idComissao,	idCondicaoPagamento, idControleCota, idControleCotaUsuario, idEmbalagem, idEmbalagemComercializada, idGrupoProduto, idIndexador, idLocalFilialFaturamento, idLocalFilialRetira, idLote, idMix, idMotivoCorteProduto, idPacote, idPedido, idPedidoAutorizacao, idPedidoProdutoGrade, idProduto, idSegmento, idTabelaPreco, idTipoCobranca, idTipoEstoque, idTipoFreteAdicional, idTipoPedido, idTipoSitPedidoProduto, idWagrPedidoProduto, idWaliPedidoProduto, idWvesPedidoProduto;
	/**
	 * Loader for the deferred part of this object. It is non-null only until lazyLoad has finished
	 * one call to it, so a null here means either that no loader was set or that the load already
	 * happened.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves one referenced entity from its current value, its stored id and its class. Every
	 * overridden entity getter dereferences it without a null check, so setLazyFieldLoader must be
	 * called before any of those getters is used.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag. Overridden setters set it to true when TypeComparator reports a difference. No
	 * setter here clears it, so after the object has been saved only setModificado(false) returns
	 * it to clean.
	 */
	private boolean modificado = false;

	/**
	 * Arms deferred loading. A second call before lazyLoad runs replaces the first loader. A call
	 * after lazyLoad has run arms it again, and the next lazyLoad calls the new loader.
	 */
	public void setLazyLoader (ILazyLoader lazyLoader) 
	{
		this.lazyLoader = lazyLoader;
	}
	
	/**
	 * Stores the per-field loader that all entity getters use. It is kept for the life of the
	 * object and not cleared after use, unlike the whole-object loader.
	 */
	public void setLazyFieldLoader (ILazyFieldLoader lfl) 
	{
		this.lfl = lfl;
	}

	/**
	 * Runs the deferred load once and is a no-op afterwards. Accessors call it before reading or
	 * comparing a field, so that the field holds what the loader writes into this object and not
	 * the value it had before the load.
	 */
	public void lazyLoad ()
	{
		// The null check turns every call after the first into a no-op, and it also covers objects
		// that never had a loader set.
		if (lazyLoader != null)
		{
			lazyLoader.load (this);
			// Cleared only after load returns. If load throws, the loader stays in place and the
			// next accessor that calls lazyLoad tries it again.
			lazyLoader = null;
		}
	}

	/**
	 * Lets the caller set or clear the dirty flag directly, for example marking the object clean
	 * after it has been saved or marking it dirty without changing any field.
	 */
	public void setModificado (boolean status)
	{
		modificado = status;
	}

	/**
	 * Reports whether any overridden setter has changed a value since the flag was last cleared.
	 * The getters that store a resolved entity through a super setter do not count as a change.
	 */
	public boolean modificado ()
	{
		return modificado;
	}

	/**
	 * The key of this row is compared only after the deferred load, so that setting the same key
	 * the loader supplied is not counted as a change.
	 */
	@Override
	public void setIdPedidoProduto (long val)
	{
		lazyLoad();
		// The two-argument comparison decides equality of the old and new primitive key. Only a
		// difference reaches the super setter and marks the object dirty.
		if (!TypeComparator.iguais (super.getIdPedidoProduto(), val))
		{
			super.setIdPedidoProduto (val);
			modificado = true;
		}
	}

	/**
	 * Records only the foreign key. It does not call lazyLoad, does not touch the superclass
	 * reference and does not set modificado, so a loader can use it to fill in a key without
	 * making the object look changed.
	 */
	public void setProduto (long idProduto)
	{
		this.idProduto = idProduto;
	}

	/**
	 * Attaching or replacing the product entity. Unlike most entity setters in this class it does
	 * not call lazyLoad, so the comparison uses whatever the superclass holds at the moment of the
	 * call.
	 */
	@Override
	public void setProduto (Produto val)
	{
		// The stored id is passed along with the old and new entity, so that TypeComparator can
		// weigh the key recorded through setProduto(long) when the superclass reference is still
		// empty. The branch runs only when it reports a difference.
		if (!TypeComparator.iguais (super.getProduto(), val, idProduto))
		{
			super.setProduto (val);
			// Clearing the reference also clears the key, so that getIdProduto then returns 0 and
			// getProduto passes 0 to the field loader instead of the old id. A non-null value
			// leaves idProduto as it was, and getIdProduto reads the key from the entity instead.
			if (val == null)
				idProduto = 0;
			// Set only inside the difference branch, so assigning an entity that TypeComparator
			// counts as equal leaves the dirty flag as it was.
			modificado = true;
		}
	}

	/**
	 * Same key-only pattern as setProduto(long): the id is stored for later resolution by
	 * getGrupoProduto, and neither the superclass reference nor the dirty flag changes.
	 */
	public void setGrupoProduto (long idGrupoProduto)
	{
		this.idGrupoProduto = idGrupoProduto;
	}

	@Override
	public void setGrupoProduto (GrupoProduto val)
	{
		// Same three-way comparison as for the product, using idGrupoProduto. This setter does not
		// call lazyLoad either.
		if (!TypeComparator.iguais (super.getGrupoProduto(), val, idGrupoProduto))
		{
			super.setGrupoProduto (val);
			if (val == null)
				idGrupoProduto = 0;
			modificado = true;
		}
	}

	/**
	 * Key-only setter for the lot reference. getLote resolves it later through the field loader.
	 */
	public void setLote (long idLote)
	{
		this.idLote = idLote;
	}

	@Override
	public void setLote (Lote val)
	{
		// The lot reference is compared without a deferred load first, like the product and
		// product-group setters.
		if (!TypeComparator.iguais (super.getLote(), val, idLote))
		{
			super.setLote (val);
			if (val == null)
				idLote = 0;
			modificado = true;
		}
	}

	/**
	 * Key-only setter for the cost-centre reference. It stores the id and skips the change check
	 * that the entity overload performs.
	 */
	public void setCentroCusto (long idCentroCusto)
	{
		this.idCentroCusto = idCentroCusto;
	}

	@Override
	public void setCentroCusto (CentroCusto val)
	{
		// This entity setter does call lazyLoad before comparing, so the current superclass value
		// and idCentroCusto reflect the deferred load. Removing the call would make the comparison
		// run against values from before the load.
		lazyLoad();
		if (!TypeComparator.iguais (super.getCentroCusto(), val, idCentroCusto))
		{
			super.setCentroCusto (val);
			if (val == null)
				idCentroCusto = 0;
			modificado = true;
		}
	}

	
	/**
	 * Quantity is among the scalar fields that never trigger the deferred load, in both setter and
	 * getter. The comparison therefore uses the value already in the superclass.
	 */
	@Override
	public void setQuantidade (java.math.BigDecimal val)
	{
		// Two-argument TypeComparator check on BigDecimal values. Whether two values that differ
		// only in scale count as equal depends on TypeComparator, not on this class.
		if (!TypeComparator.iguais (super.getQuantidade(), val))
		{
			super.setQuantidade (val);
			modificado = true;
		}
	}

	
	@Override
	public void setQuantidadeEmbalagem (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getQuantidadeEmbalagem(), val))
		{
			super.setQuantidadeEmbalagem (val);
			modificado = true;
		}
	}

	
	@Override
	public void setQuantidadeItens (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getQuantidadeItens(), val))
		{
			super.setQuantidadeItens (val);
			modificado = true;
		}
	}

	
	/**
	 * Pending quantity belongs to the deferred group: its setter and getter both call lazyLoad
	 * before touching the superclass value.
	 */
	@Override
	public void setQuantidadePendente (java.math.BigDecimal val)
	{
		// Loads first, so that assigning the value the loader supplied counts as no change and
		// leaves modificado unset.
		lazyLoad();
		if (!TypeComparator.iguais (super.getQuantidadePendente(), val))
		{
			super.setQuantidadePendente (val);
			modificado = true;
		}
	}

	
	@Override
	public void setQuantidadeEntregar (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getQuantidadeEntregar(), val))
		{
			super.setQuantidadeEntregar (val);
			modificado = true;
		}
	}

	
	@Override
	public void setQuantidadeFaturada (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getQuantidadeFaturada(), val))
		{
			super.setQuantidadeFaturada (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorGestaoRepresentante (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getValorGestaoRepresentante(), val))
		{
			super.setValorGestaoRepresentante (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPrecoFaturado (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getPrecoFaturado(), val))
		{
			super.setPrecoFaturado (val);
			modificado = true;
		}
	}

	
	@Override
	public void setQuantidadeRetirar (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getQuantidadeRetirar(), val))
		{
			super.setQuantidadeRetirar (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorFrete (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getValorFrete(), val))
		{
			super.setValorFrete (val);
			modificado = true;
		}
	}

	
	@Override
	public void setQuantidadeCorte (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getQuantidadeCorte(), val))
		{
			super.setQuantidadeCorte (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPesoMedio (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getPesoMedio(), val))
		{
			super.setPesoMedio (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPesoBruto (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getPesoBruto(), val))
		{
			super.setPesoBruto (val);
			modificado = true;
		}
	}

	
	@Override
	public void setQuantidadeBonificada (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getQuantidadeBonificada(), val))
		{
			super.setQuantidadeBonificada (val);
			modificado = true;
		}
	}

	
	/**
	 * Discount value and the neighbouring discount and surcharge setters skip lazyLoad, like
	 * quantity. Their getters skip it too.
	 */
	@Override
	public void setValorDesconto (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorDesconto(), val))
		{
			super.setValorDesconto (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPercentualDesconto (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getPercentualDesconto(), val))
		{
			super.setPercentualDesconto (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorAcrescimo (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorAcrescimo(), val))
		{
			super.setValorAcrescimo (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPercentualAcrescimo (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getPercentualAcrescimo(), val))
		{
			super.setPercentualAcrescimo (val);
			modificado = true;
		}
	}

	/**
	 * Key-only setter for the cut-reason reference. It is read back by getIdMotivoCorteProduto and
	 * by getMotivoCorteProduto.
	 */
	public void setMotivoCorteProduto (long idMotivoCorteProduto)
	{
		this.idMotivoCorteProduto = idMotivoCorteProduto;
	}

	@Override
	public void setMotivoCorteProduto (MotivoCorteProduto val)
	{
		// Loads before comparing, like the other deferred entity setters. Passing null also resets
		// idMotivoCorteProduto to 0 when the change branch runs.
		lazyLoad();
		if (!TypeComparator.iguais (super.getMotivoCorteProduto(), val, idMotivoCorteProduto))
		{
			super.setMotivoCorteProduto (val);
			if (val == null)
				idMotivoCorteProduto = 0;
			modificado = true;
		}
	}

	
	/**
	 * Cost price is in the deferred group, while the original, suggested, sale and table prices
	 * that follow are not.
	 */
	@Override
	public void setPrecoCusto (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getPrecoCusto(), val))
		{
			super.setPrecoCusto (val);
			modificado = true;
		}
	}

	
	/**
	 * Like the other prices that skip lazyLoad, this one is set and read directly on the
	 * superclass.
	 */
	@Override
	public void setPrecoOriginal (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getPrecoOriginal(), val))
		{
			super.setPrecoOriginal (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPrecoSugerido (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getPrecoSugerido(), val))
		{
			super.setPrecoSugerido (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPrecoVenda (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getPrecoVenda(), val))
		{
			super.setPrecoVenda (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPrecoTabela (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getPrecoTabela(), val))
		{
			super.setPrecoTabela (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPrecoOriginalEmbalagem (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getPrecoOriginalEmbalagem(), val))
		{
			super.setPrecoOriginalEmbalagem (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPrecoVendaSemTributacao (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getPrecoVendaSemTributacao(), val))
		{
			super.setPrecoVendaSemTributacao (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPercentualPromocao (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getPercentualPromocao(), val))
		{
			super.setPercentualPromocao (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPercentualComissao (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getPercentualComissao(), val))
		{
			super.setPercentualComissao (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorTotalComImpostos (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorTotalComImpostos(), val))
		{
			super.setValorTotalComImpostos (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorComissao (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorComissao(), val))
		{
			super.setValorComissao (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPercentualRentabilidade (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getPercentualRentabilidade(), val))
		{
			super.setPercentualRentabilidade (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPercentualDesempVenda (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getPercentualDesempVenda(), val))
		{
			super.setPercentualDesempVenda (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorDesempVenda (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getValorDesempVenda(), val))
		{
			super.setValorDesempVenda (val);
			modificado = true;
		}
	}

	
	/**
	 * String fields use the same change check as the numeric ones. Setting an equal string leaves
	 * the dirty flag as it was, according to TypeComparator.
	 */
	@Override
	public void setFaixaDesempVenda (java.lang.String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getFaixaDesempVenda(), val))
		{
			super.setFaixaDesempVenda (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPrecoFlex (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getPrecoFlex(), val))
		{
			super.setPrecoFlex (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPrecoMinimo (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getPrecoMinimo(), val))
		{
			super.setPrecoMinimo (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPrecoMaximo (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getPrecoMaximo(), val))
		{
			super.setPrecoMaximo (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorMva (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorMva(), val))
		{
			super.setValorMva (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPercentualMva (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getPercentualMva(), val))
		{
			super.setPercentualMva (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorIcmsOrigem (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorIcmsOrigem(), val))
		{
			super.setValorIcmsOrigem (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorIcmsDestino (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorIcmsDestino(), val))
		{
			super.setValorIcmsDestino (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorIcms (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorIcms(), val))
		{
			super.setValorIcms (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorIcmsBaseCalculo (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorIcmsBaseCalculo(), val))
		{
			super.setValorIcmsBaseCalculo (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorSuframa (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorSuframa(), val))
		{
			super.setValorSuframa (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorGnre (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorGnre(), val))
		{
			super.setValorGnre (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorSubstituicaoTributaria (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorSubstituicaoTributaria(), val))
		{
			super.setValorSubstituicaoTributaria (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorIpi (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorIpi(), val))
		{
			super.setValorIpi (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorST (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorST(), val))
		{
			super.setValorST (val);
			modificado = true;
		}
	}

	
	@Override
	public void setFreteUnitario (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getFreteUnitario(), val))
		{
			super.setFreteUnitario (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPercentualBase (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getPercentualBase(), val))
		{
			super.setPercentualBase (val);
			modificado = true;
		}
	}

	
	@Override
	public void setNumeroItemPedidoCliente (java.lang.String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getNumeroItemPedidoCliente(), val))
		{
			super.setNumeroItemPedidoCliente (val);
			modificado = true;
		}
	}

	
	@Override
	public void setObservacao (java.lang.String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getObservacao(), val))
		{
			super.setObservacao (val);
			modificado = true;
		}
	}

	
	/**
	 * Byte flags use the two-argument primitive comparison, so only a different byte value marks
	 * the object as modified.
	 */
	@Override
	public void setIdnOferta (byte val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getIdnOferta(), val))
		{
			super.setIdnOferta (val);
			modificado = true;
		}
	}

	
	@Override
	public void setIdnLancamento (byte val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getIdnLancamento(), val))
		{
			super.setIdnLancamento (val);
			modificado = true;
		}
	}

	
	@Override
	public void setIdnSugestaoHistorico (byte val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getIdnSugestaoHistorico(), val))
		{
			super.setIdnSugestaoHistorico (val);
			modificado = true;
		}
	}

	
	@Override
	public void setIdnSugestao (byte val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getIdnSugestao(), val))
		{
			super.setIdnSugestao (val);
			modificado = true;
		}
	}

	
	@Override
	public void setObservacaoExpedicao (java.lang.String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getObservacaoExpedicao(), val))
		{
			super.setObservacaoExpedicao (val);
			modificado = true;
		}
	}

	
	@Override
	public void setObservacaoSituacao (java.lang.String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getObservacaoSituacao(), val))
		{
			super.setObservacaoSituacao (val);
			modificado = true;
		}
	}

	
	@Override
	public void setNaturezaOperacao (java.lang.String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getNaturezaOperacao(), val))
		{
			super.setNaturezaOperacao (val);
			modificado = true;
		}
	}

	
	/**
	 * Date fields go through the deferred load and TypeComparator like the other fields. The Date
	 * reference passed in is handed to the superclass as is.
	 */
	@Override
	public void setDataSituacao (java.util.Date val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getDataSituacao(), val))
		{
			super.setDataSituacao (val);
			modificado = true;
		}
	}

	
	@Override
	public void setDataFaturamento (java.util.Date val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getDataFaturamento(), val))
		{
			super.setDataFaturamento (val);
			modificado = true;
		}
	}

	
	@Override
	public void setDataPrevisaoFaturamento (java.util.Date val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getDataPrevisaoFaturamento(), val))
		{
			super.setDataPrevisaoFaturamento (val);
			modificado = true;
		}
	}

	
	@Override
	public void setIdnUtilizouFlex (byte val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getIdnUtilizouFlex(), val))
		{
			super.setIdnUtilizouFlex (val);
			modificado = true;
		}
	}

	
	@Override
	public void setIdnProdutoAprovacao (byte val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getIdnProdutoAprovacao(), val))
		{
			super.setIdnProdutoAprovacao (val);
			modificado = true;
		}
	}

	
	/**
	 * The minimum and maximum quantity and the two step-range limits that follow skip lazyLoad in
	 * both setter and getter.
	 */
	@Override
	public void setQuantidadeMinima (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getQuantidadeMinima(), val))
		{
			super.setQuantidadeMinima (val);
			modificado = true;
		}
	}

	
	@Override
	public void setQuantidadeMaxima (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getQuantidadeMaxima(), val))
		{
			super.setQuantidadeMaxima (val);
			modificado = true;
		}
	}

	
	@Override
	public void setFaixaEscalonamentoMinimo (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getFaixaEscalonamentoMinimo(), val))
		{
			super.setFaixaEscalonamentoMinimo (val);
			modificado = true;
		}
	}

	
	@Override
	public void setFaixaEscalonamentoMaximo (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getFaixaEscalonamentoMaximo(), val))
		{
			super.setFaixaEscalonamentoMaximo (val);
			modificado = true;
		}
	}

	
	@Override
	public void setIdnPrecoFixo (byte val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getIdnPrecoFixo(), val))
		{
			super.setIdnPrecoFixo (val);
			modificado = true;
		}
	}

	/**
	 * Key-only setter for the packaging actually sold. It is a separate key from idEmbalagem even
	 * though both refer to Embalagem.
	 */
	public void setEmbalagemComercializada (long idEmbalagemComercializada)
	{
		this.idEmbalagemComercializada = idEmbalagemComercializada;
	}

	@Override
	public void setEmbalagemComercializada (Embalagem val)
	{
		// Compares against idEmbalagemComercializada, not idEmbalagem, so changing one packaging
		// reference never affects the other key.
		lazyLoad();
		if (!TypeComparator.iguais (super.getEmbalagemComercializada(), val, idEmbalagemComercializada))
		{
			super.setEmbalagemComercializada (val);
			if (val == null)
				idEmbalagemComercializada = 0;
			modificado = true;
		}
	}

	public void setEmbalagem (long idEmbalagem)
	{
		this.idEmbalagem = idEmbalagem;
	}

	@Override
	public void setEmbalagem (Embalagem val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getEmbalagem(), val, idEmbalagem))
		{
			super.setEmbalagem (val);
			if (val == null)
				idEmbalagem = 0;
			modificado = true;
		}
	}

	public void setTipoCobranca (long idTipoCobranca)
	{
		this.idTipoCobranca = idTipoCobranca;
	}

	@Override
	public void setTipoCobranca (TipoCobranca val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getTipoCobranca(), val, idTipoCobranca))
		{
			super.setTipoCobranca (val);
			if (val == null)
				idTipoCobranca = 0;
			modificado = true;
		}
	}

	public void setTabelaPreco (long idTabelaPreco)
	{
		this.idTabelaPreco = idTabelaPreco;
	}

	@Override
	public void setTabelaPreco (TabelaPreco val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getTabelaPreco(), val, idTabelaPreco))
		{
			super.setTabelaPreco (val);
			if (val == null)
				idTabelaPreco = 0;
			modificado = true;
		}
	}

	public void setCondicaoPagamento (long idCondicaoPagamento)
	{
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

	@Override
	public void setCondicaoPagamento (CondicaoPagamento val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getCondicaoPagamento(), val, idCondicaoPagamento))
		{
			super.setCondicaoPagamento (val);
			if (val == null)
				idCondicaoPagamento = 0;
			modificado = true;
		}
	}

	public void setPacote (long idPacote)
	{
		this.idPacote = idPacote;
	}

	@Override
	public void setPacote (Pacote val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getPacote(), val, idPacote))
		{
			super.setPacote (val);
			if (val == null)
				idPacote = 0;
			modificado = true;
		}
	}

	/**
	 * Key-only setter for the parent order. getIdPedido returns this value until an order entity
	 * is attached.
	 */
	public void setPedido (long idPedido)
	{
		this.idPedido = idPedido;
	}

	@Override
	public void setPedido (Pedido val)
	{
		// Loads first so that the parent order and its key reflect the deferred data before the
		// comparison. A null argument in the change branch also clears idPedido.
		lazyLoad();
		if (!TypeComparator.iguais (super.getPedido(), val, idPedido))
		{
			super.setPedido (val);
			if (val == null)
				idPedido = 0;
			modificado = true;
		}
	}

	public void setControleCotaUsuario (long idControleCotaUsuario)
	{
		this.idControleCotaUsuario = idControleCotaUsuario;
	}

	@Override
	public void setControleCotaUsuario (ControleCotaUsuario val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getControleCotaUsuario(), val, idControleCotaUsuario))
		{
			super.setControleCotaUsuario (val);
			if (val == null)
				idControleCotaUsuario = 0;
			modificado = true;
		}
	}

	public void setControleCota (long idControleCota)
	{
		this.idControleCota = idControleCota;
	}

	@Override
	public void setControleCota (ControleCota val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getControleCota(), val, idControleCota))
		{
			super.setControleCota (val);
			if (val == null)
				idControleCota = 0;
			modificado = true;
		}
	}

	/**
	 * Key-only setter for the WAgrPedidoProduto reference. This reference, like WVes, the grade
	 * and the authorization, never calls lazyLoad in its setter or getter.
	 */
	public void setWagrPedidoProduto (long idWagrPedidoProduto)
	{
		this.idWagrPedidoProduto = idWagrPedidoProduto;
	}

	@Override
	public void setWagrPedidoProduto (WAgrPedidoProduto val)
	{
		// Compares against idWagrPedidoProduto without a deferred load and clears that key when
		// null is accepted as a change.
		if (!TypeComparator.iguais (super.getWagrPedidoProduto(), val, idWagrPedidoProduto))
		{
			super.setWagrPedidoProduto (val);
			if (val == null)
				idWagrPedidoProduto = 0;
			modificado = true;
		}
	}

	public void setWvesPedidoProduto (long idWvesPedidoProduto)
	{
		this.idWvesPedidoProduto = idWvesPedidoProduto;
	}

	@Override
	public void setWvesPedidoProduto (WVesPedidoProduto val)
	{
		if (!TypeComparator.iguais (super.getWvesPedidoProduto(), val, idWvesPedidoProduto))
		{
			super.setWvesPedidoProduto (val);
			if (val == null)
				idWvesPedidoProduto = 0;
			modificado = true;
		}
	}

	public void setPedidoProdutoGrade (long idPedidoProdutoGrade)
	{
		this.idPedidoProdutoGrade = idPedidoProdutoGrade;
	}

	@Override
	public void setPedidoProdutoGrade (PedidoProdutoGrade val)
	{
		if (!TypeComparator.iguais (super.getPedidoProdutoGrade(), val, idPedidoProdutoGrade))
		{
			super.setPedidoProdutoGrade (val);
			if (val == null)
				idPedidoProdutoGrade = 0;
			modificado = true;
		}
	}

	public void setComissao (long idComissao)
	{
		this.idComissao = idComissao;
	}

	@Override
	public void setComissao (Comissao val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getComissao(), val, idComissao))
		{
			super.setComissao (val);
			if (val == null)
				idComissao = 0;
			modificado = true;
		}
	}

	public void setTipoPedido (long idTipoPedido)
	{
		this.idTipoPedido = idTipoPedido;
	}

	@Override
	public void setTipoPedido (TipoPedido val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getTipoPedido(), val, idTipoPedido))
		{
			super.setTipoPedido (val);
			if (val == null)
				idTipoPedido = 0;
			modificado = true;
		}
	}

	public void setTipoEstoque (long idTipoEstoque)
	{
		this.idTipoEstoque = idTipoEstoque;
	}

	@Override
	public void setTipoEstoque (TipoEstoque val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getTipoEstoque(), val, idTipoEstoque))
		{
			super.setTipoEstoque (val);
			if (val == null)
				idTipoEstoque = 0;
			modificado = true;
		}
	}

	public void setTipoSitPedidoProduto (long idTipoSitPedidoProduto)
	{
		this.idTipoSitPedidoProduto = idTipoSitPedidoProduto;
	}

	@Override
	public void setTipoSitPedidoProduto (TipoSitPedidoProduto val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getTipoSitPedidoProduto(), val, idTipoSitPedidoProduto))
		{
			super.setTipoSitPedidoProduto (val);
			if (val == null)
				idTipoSitPedidoProduto = 0;
			modificado = true;
		}
	}

	/**
	 * Key-only setter for the authorization reference, resolved later by getPedidoAutorizacao.
	 */
	public void setPedidoAutorizacao (long idPedidoAutorizacao)
	{
		this.idPedidoAutorizacao = idPedidoAutorizacao;
	}

	@Override
	public void setPedidoAutorizacao (PedidoAutorizacao val)
	{
		// The authorization reference skips lazyLoad, like the grade and the WAgr and WVes
		// references.
		if (!TypeComparator.iguais (super.getPedidoAutorizacao(), val, idPedidoAutorizacao))
		{
			super.setPedidoAutorizacao (val);
			if (val == null)
				idPedidoAutorizacao = 0;
			modificado = true;
		}
	}

	public void setMix (long idMix)
	{
		this.idMix = idMix;
	}

	@Override
	public void setMix (Mix val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getMix(), val, idMix))
		{
			super.setMix (val);
			if (val == null)
				idMix = 0;
			modificado = true;
		}
	}

	/**
	 * Key-only setters exist for both branch locations, each with its own id field, although both
	 * refer to Local.
	 */
	public void setLocalFilialFaturamento (long idLocalFilialFaturamento)
	{
		this.idLocalFilialFaturamento = idLocalFilialFaturamento;
	}

	@Override
	public void setLocalFilialFaturamento (Local val)
	{
		// The invoicing-branch location is compared with its own id and never calls lazyLoad.
		// Setting it to null resets only idLocalFilialFaturamento.
		if (!TypeComparator.iguais (super.getLocalFilialFaturamento(), val, idLocalFilialFaturamento))
		{
			super.setLocalFilialFaturamento (val);
			if (val == null)
				idLocalFilialFaturamento = 0;
			modificado = true;
		}
	}

	public void setLocalFilialRetira (long idLocalFilialRetira)
	{
		this.idLocalFilialRetira = idLocalFilialRetira;
	}

	@Override
	public void setLocalFilialRetira (Local val)
	{
		if (!TypeComparator.iguais (super.getLocalFilialRetira(), val, idLocalFilialRetira))
		{
			super.setLocalFilialRetira (val);
			if (val == null)
				idLocalFilialRetira = 0;
			modificado = true;
		}
	}

	public void setWaliPedidoProduto (long idWaliPedidoProduto)
	{
		this.idWaliPedidoProduto = idWaliPedidoProduto;
	}

	@Override
	public void setWaliPedidoProduto (WAliPedidoProduto val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getWaliPedidoProduto(), val, idWaliPedidoProduto))
		{
			super.setWaliPedidoProduto (val);
			if (val == null)
				idWaliPedidoProduto = 0;
			modificado = true;
		}
	}

	
	/**
	 * Ordering number is a primitive long compared after the deferred load. A changed value marks
	 * the object modified.
	 */
	@Override
	public void setOrdem (long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getOrdem(), val))
		{
			super.setOrdem (val);
			modificado = true;
		}
	}

	
	@Override
	public void setCodigoERP (java.lang.String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getCodigoERP(), val))
		{
			super.setCodigoERP (val);
			modificado = true;
		}
	}

	
	/**
	 * The version number stored on this row is set through the same change check as the other
	 * fields. A new value dirties the object only if it differs from the loaded one.
	 */
	@Override
	public void setWsVersao (long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getWsVersao(), val))
		{
			super.setWsVersao (val);
			modificado = true;
		}
	}

	
	@Override
	public void setPrecoTotalVenda (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getPrecoTotalVenda(), val))
		{
			super.setPrecoTotalVenda (val);
			modificado = true;
		}
	}

	
	@Override
	public void setCarga (java.lang.String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getCarga(), val))
		{
			super.setCarga (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorCarga (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorCarga(), val))
		{
			super.setValorCarga (val);
			modificado = true;
		}
	}

	
	@Override
	public void setNumeroPedidoOrigem (java.lang.String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getNumeroPedidoOrigem(), val))
		{
			super.setNumeroPedidoOrigem (val);
			modificado = true;
		}
	}

	/**
	 * Key-only setter for the discount-campaign reference. Its entity setter and getter both call
	 * lazyLoad.
	 */
	public void setCampanhaDesconto (long idCampanhaDesconto)
	{
		this.idCampanhaDesconto = idCampanhaDesconto;
	}

	@Override
	public void setCampanhaDesconto (CampanhaDesconto val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getCampanhaDesconto(), val, idCampanhaDesconto))
		{
			super.setCampanhaDesconto (val);
			if (val == null)
				idCampanhaDesconto = 0;
			modificado = true;
		}
	}

	
	@Override
	public void setValorTotalBruto (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getValorTotalBruto(), val))
		{
			super.setValorTotalBruto (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorTotalLiquido (java.math.BigDecimal val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getValorTotalLiquido(), val))
		{
			super.setValorTotalLiquido (val);
			modificado = true;
		}
	}

	public void setSegmento (long idSegmento)
	{
		this.idSegmento = idSegmento;
	}

	@Override
	public void setSegmento (Segmento val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getSegmento(), val, idSegmento))
		{
			super.setSegmento (val);
			if (val == null)
				idSegmento = 0;
			modificado = true;
		}
	}

	
	/**
	 * This tax value field and the four reduction fields that follow skip lazyLoad in both setter
	 * and getter.
	 */
	@Override
	public void setValorFecp (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorFecp(), val))
		{
			super.setValorFecp (val);
			modificado = true;
		}
	}

	/**
	 * Key-only setter for the indexer reference, resolved later by getIndexador through the field
	 * loader.
	 */
	public void setIndexador (long idIndexador)
	{
		this.idIndexador = idIndexador;
	}

	@Override
	public void setIndexador (Indexador val)
	{
		lazyLoad();
		if (!TypeComparator.iguais (super.getIndexador(), val, idIndexador))
		{
			super.setIndexador (val);
			if (val == null)
				idIndexador = 0;
			modificado = true;
		}
	}

	
	@Override
	public void setValorReducaoPis (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorReducaoPis(), val))
		{
			super.setValorReducaoPis (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorReducaoCofins (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorReducaoCofins(), val))
		{
			super.setValorReducaoCofins (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorReducaoIcms (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorReducaoIcms(), val))
		{
			super.setValorReducaoIcms (val);
			modificado = true;
		}
	}

	
	@Override
	public void setValorReducaoSuframa (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getValorReducaoSuframa(), val))
		{
			super.setValorReducaoSuframa (val);
			modificado = true;
		}
	}

	/**
	 * Key-only setter for the additional-freight type, the last reference in this class that skips
	 * the deferred load.
	 */
	public void setTipoFreteAdicional (long idTipoFreteAdicional)
	{
		this.idTipoFreteAdicional = idTipoFreteAdicional;
	}

	@Override
	public void setTipoFreteAdicional (TipoFreteAdicional val)
	{
		// Compares the additional-freight type against idTipoFreteAdicional without a deferred
		// load and clears that key when null is accepted.
		if (!TypeComparator.iguais (super.getTipoFreteAdicional(), val, idTipoFreteAdicional))
		{
			super.setTipoFreteAdicional (val);
			if (val == null)
				idTipoFreteAdicional = 0;
			modificado = true;
		}
	}

	
	@Override
	public void setPrecoMercadoConsumidor (java.math.BigDecimal val)
	{
		if (!TypeComparator.iguais (super.getPrecoMercadoConsumidor(), val))
		{
			super.setPrecoMercadoConsumidor (val);
			modificado = true;
		}
	}

	/**
	 * Returns the product key without resolving the entity. While no product is attached it
	 * returns the stored id, and otherwise the attached entity's PK. For example, after
	 * setProduto(42L) with no entity it returns 42, and once an entity with PK 50 is attached it
	 * returns 50 while idProduto still holds 42.
	 */
	public long getIdProduto ()
	{
		Produto entity = super.getProduto();
		// Reads super.getProduto rather than the overriding getter, so asking for the id never
		// calls the field loader.
		return ((entity == null) ? idProduto : entity.getPK());
	}

	public long getIdGrupoProduto ()
	{
		GrupoProduto entity = super.getGrupoProduto();
		return ((entity == null) ? idGrupoProduto : entity.getPK());
	}

	public long getIdLote ()
	{
		Lote entity = super.getLote();
		return ((entity == null) ? idLote : entity.getPK());
	}

	/**
	 * Unlike the product, group and lot id getters, this one loads first, so the key it returns
	 * can come from the deferred data.
	 */
	public long getIdCentroCusto ()
	{
		// Without this call, an object whose deferred load has not yet run would return the key or
		// entity from before the load.
		lazyLoad();
		CentroCusto entity = super.getCentroCusto();
		return ((entity == null) ? idCentroCusto : entity.getPK());
	}

	public long getIdMotivoCorteProduto ()
	{
		lazyLoad();
		MotivoCorteProduto entity = super.getMotivoCorteProduto();
		return ((entity == null) ? idMotivoCorteProduto : entity.getPK());
	}

	public long getIdEmbalagemComercializada ()
	{
		lazyLoad();
		Embalagem entity = super.getEmbalagemComercializada();
		return ((entity == null) ? idEmbalagemComercializada : entity.getPK());
	}

	public long getIdEmbalagem ()
	{
		lazyLoad();
		Embalagem entity = super.getEmbalagem();
		return ((entity == null) ? idEmbalagem : entity.getPK());
	}

	public long getIdTipoCobranca ()
	{
		lazyLoad();
		TipoCobranca entity = super.getTipoCobranca();
		return ((entity == null) ? idTipoCobranca : entity.getPK());
	}

	public long getIdTabelaPreco ()
	{
		lazyLoad();
		TabelaPreco entity = super.getTabelaPreco();
		return ((entity == null) ? idTabelaPreco : entity.getPK());
	}

	public long getIdCondicaoPagamento ()
	{
		lazyLoad();
		CondicaoPagamento entity = super.getCondicaoPagamento();
		return ((entity == null) ? idCondicaoPagamento : entity.getPK());
	}

	public long getIdPacote ()
	{
		lazyLoad();
		Pacote entity = super.getPacote();
		return ((entity == null) ? idPacote : entity.getPK());
	}

	/**
	 * Returns the parent order key after the deferred load. It prefers the attached Pedido's PK
	 * over idPedido whenever an entity is present.
	 */
	public long getIdPedido ()
	{
		lazyLoad();
		Pedido entity = super.getPedido();
		return ((entity == null) ? idPedido : entity.getPK());
	}

	public long getIdControleCotaUsuario ()
	{
		lazyLoad();
		ControleCotaUsuario entity = super.getControleCotaUsuario();
		return ((entity == null) ? idControleCotaUsuario : entity.getPK());
	}

	public long getIdControleCota ()
	{
		lazyLoad();
		ControleCota entity = super.getControleCota();
		return ((entity == null) ? idControleCota : entity.getPK());
	}

	/**
	 * Returns the WAgr key without a deferred load, like the matching setter and getter.
	 */
	public long getIdWagrPedidoProduto ()
	{
		WAgrPedidoProduto entity = super.getWagrPedidoProduto();
		return ((entity == null) ? idWagrPedidoProduto : entity.getPK());
	}

	public long getIdWvesPedidoProduto ()
	{
		WVesPedidoProduto entity = super.getWvesPedidoProduto();
		return ((entity == null) ? idWvesPedidoProduto : entity.getPK());
	}

	public long getIdPedidoProdutoGrade ()
	{
		PedidoProdutoGrade entity = super.getPedidoProdutoGrade();
		return ((entity == null) ? idPedidoProdutoGrade : entity.getPK());
	}

	public long getIdComissao ()
	{
		lazyLoad();
		Comissao entity = super.getComissao();
		return ((entity == null) ? idComissao : entity.getPK());
	}

	public long getIdTipoPedido ()
	{
		lazyLoad();
		TipoPedido entity = super.getTipoPedido();
		return ((entity == null) ? idTipoPedido : entity.getPK());
	}

	public long getIdTipoEstoque ()
	{
		lazyLoad();
		TipoEstoque entity = super.getTipoEstoque();
		return ((entity == null) ? idTipoEstoque : entity.getPK());
	}

	public long getIdTipoSitPedidoProduto ()
	{
		lazyLoad();
		TipoSitPedidoProduto entity = super.getTipoSitPedidoProduto();
		return ((entity == null) ? idTipoSitPedidoProduto : entity.getPK());
	}

	/**
	 * Returns the authorization key directly from the current superclass reference or from the
	 * stored id, with no deferred load.
	 */
	public long getIdPedidoAutorizacao ()
	{
		PedidoAutorizacao entity = super.getPedidoAutorizacao();
		return ((entity == null) ? idPedidoAutorizacao : entity.getPK());
	}

	public long getIdMix ()
	{
		lazyLoad();
		Mix entity = super.getMix();
		return ((entity == null) ? idMix : entity.getPK());
	}

	public long getIdLocalFilialFaturamento ()
	{
		Local entity = super.getLocalFilialFaturamento();
		return ((entity == null) ? idLocalFilialFaturamento : entity.getPK());
	}

	public long getIdLocalFilialRetira ()
	{
		Local entity = super.getLocalFilialRetira();
		return ((entity == null) ? idLocalFilialRetira : entity.getPK());
	}

	public long getIdWaliPedidoProduto ()
	{
		lazyLoad();
		WAliPedidoProduto entity = super.getWaliPedidoProduto();
		return ((entity == null) ? idWaliPedidoProduto : entity.getPK());
	}

	public long getIdCampanhaDesconto ()
	{
		lazyLoad();
		CampanhaDesconto entity = super.getCampanhaDesconto();
		return ((entity == null) ? idCampanhaDesconto : entity.getPK());
	}

	public long getIdSegmento ()
	{
		lazyLoad();
		Segmento entity = super.getSegmento();
		return ((entity == null) ? idSegmento : entity.getPK());
	}

	public long getIdIndexador ()
	{
		lazyLoad();
		Indexador entity = super.getIndexador();
		return ((entity == null) ? idIndexador : entity.getPK());
	}

	/**
	 * Returns the additional-freight key from the attached entity when there is one, and otherwise
	 * the stored id, without loading.
	 */
	public long getIdTipoFreteAdicional ()
	{
		TipoFreteAdicional entity = super.getTipoFreteAdicional();
		return ((entity == null) ? idTipoFreteAdicional : entity.getPK());
	}

	/**
	 * Resolves the product on demand. The current reference, the stored key and the class are
	 * handed to the field loader, and whatever it returns becomes the superclass reference and the
	 * return value.
	 */
	@Override
	public Produto getProduto ()
	{
		Produto field = super.getProduto();
		// The current value is passed along with the id, so the loader can return an entity that
		// is already attached instead of fetching it again. How it treats a null entity with id 0
		// is up to the loader.
		Produto field1 = (Produto)lfl.loadLazyField (field, idProduto, Produto.class);
		// Stores the result through the super setter, not the override, so resolving a reference
		// neither compares values nor sets modificado, and idProduto is left as it is.
		super.setProduto (field1);
		return field1;
	}

	@Override
	public GrupoProduto getGrupoProduto ()
	{
		GrupoProduto field = super.getGrupoProduto();
		GrupoProduto field1 = (GrupoProduto)lfl.loadLazyField (field, idGrupoProduto, GrupoProduto.class);
		super.setGrupoProduto (field1);
		return field1;
	}

	@Override
	public Lote getLote ()
	{
		Lote field = super.getLote();
		Lote field1 = (Lote)lfl.loadLazyField (field, idLote, Lote.class);
		super.setLote (field1);
		return field1;
	}

	/**
	 * Same resolution pattern as getProduto, preceded by the deferred load so that the field
	 * loader receives the key and reference from after the load.
	 */
	@Override
	public CentroCusto getCentroCusto ()
	{
		// The load must come before reading super.getCentroCusto and idCentroCusto, because both
		// inputs to the field loader may be written by it.
		lazyLoad();
		CentroCusto field = super.getCentroCusto();
		CentroCusto field1 = (CentroCusto)lfl.loadLazyField (field, idCentroCusto, CentroCusto.class);
		super.setCentroCusto (field1);
		return field1;
	}

	@Override
	public MotivoCorteProduto getMotivoCorteProduto ()
	{
		lazyLoad();
		MotivoCorteProduto field = super.getMotivoCorteProduto();
		MotivoCorteProduto field1 = (MotivoCorteProduto)lfl.loadLazyField (field, idMotivoCorteProduto, MotivoCorteProduto.class);
		super.setMotivoCorteProduto (field1);
		return field1;
	}

	@Override
	public Embalagem getEmbalagemComercializada ()
	{
		lazyLoad();
		Embalagem field = super.getEmbalagemComercializada();
		Embalagem field1 = (Embalagem)lfl.loadLazyField (field, idEmbalagemComercializada, Embalagem.class);
		super.setEmbalagemComercializada (field1);
		return field1;
	}

	@Override
	public Embalagem getEmbalagem ()
	{
		lazyLoad();
		Embalagem field = super.getEmbalagem();
		Embalagem field1 = (Embalagem)lfl.loadLazyField (field, idEmbalagem, Embalagem.class);
		super.setEmbalagem (field1);
		return field1;
	}

	@Override
	public TipoCobranca getTipoCobranca ()
	{
		lazyLoad();
		TipoCobranca field = super.getTipoCobranca();
		TipoCobranca field1 = (TipoCobranca)lfl.loadLazyField (field, idTipoCobranca, TipoCobranca.class);
		super.setTipoCobranca (field1);
		return field1;
	}

	@Override
	public TabelaPreco getTabelaPreco ()
	{
		lazyLoad();
		TabelaPreco field = super.getTabelaPreco();
		TabelaPreco field1 = (TabelaPreco)lfl.loadLazyField (field, idTabelaPreco, TabelaPreco.class);
		super.setTabelaPreco (field1);
		return field1;
	}

	@Override
	public CondicaoPagamento getCondicaoPagamento ()
	{
		lazyLoad();
		CondicaoPagamento field = super.getCondicaoPagamento();
		CondicaoPagamento field1 = (CondicaoPagamento)lfl.loadLazyField (field, idCondicaoPagamento, CondicaoPagamento.class);
		super.setCondicaoPagamento (field1);
		return field1;
	}

	@Override
	public Pacote getPacote ()
	{
		lazyLoad();
		Pacote field = super.getPacote();
		Pacote field1 = (Pacote)lfl.loadLazyField (field, idPacote, Pacote.class);
		super.setPacote (field1);
		return field1;
	}

	/**
	 * Resolves the parent order after the deferred load. Each call goes through the field loader
	 * again, even when an order is already attached.
	 */
	@Override
	public Pedido getPedido ()
	{
		lazyLoad();
		Pedido field = super.getPedido();
		Pedido field1 = (Pedido)lfl.loadLazyField (field, idPedido, Pedido.class);
		super.setPedido (field1);
		return field1;
	}

	@Override
	public ControleCotaUsuario getControleCotaUsuario ()
	{
		lazyLoad();
		ControleCotaUsuario field = super.getControleCotaUsuario();
		ControleCotaUsuario field1 = (ControleCotaUsuario)lfl.loadLazyField (field, idControleCotaUsuario, ControleCotaUsuario.class);
		super.setControleCotaUsuario (field1);
		return field1;
	}

	@Override
	public ControleCota getControleCota ()
	{
		lazyLoad();
		ControleCota field = super.getControleCota();
		ControleCota field1 = (ControleCota)lfl.loadLazyField (field, idControleCota, ControleCota.class);
		super.setControleCota (field1);
		return field1;
	}

	/**
	 * Resolves the WAgr reference without a deferred load. It still depends on lfl having been
	 * set.
	 */
	@Override
	public WAgrPedidoProduto getWagrPedidoProduto ()
	{
		WAgrPedidoProduto field = super.getWagrPedidoProduto();
		WAgrPedidoProduto field1 = (WAgrPedidoProduto)lfl.loadLazyField (field, idWagrPedidoProduto, WAgrPedidoProduto.class);
		super.setWagrPedidoProduto (field1);
		return field1;
	}

	@Override
	public WVesPedidoProduto getWvesPedidoProduto ()
	{
		WVesPedidoProduto field = super.getWvesPedidoProduto();
		WVesPedidoProduto field1 = (WVesPedidoProduto)lfl.loadLazyField (field, idWvesPedidoProduto, WVesPedidoProduto.class);
		super.setWvesPedidoProduto (field1);
		return field1;
	}

	@Override
	public PedidoProdutoGrade getPedidoProdutoGrade ()
	{
		PedidoProdutoGrade field = super.getPedidoProdutoGrade();
		PedidoProdutoGrade field1 = (PedidoProdutoGrade)lfl.loadLazyField (field, idPedidoProdutoGrade, PedidoProdutoGrade.class);
		super.setPedidoProdutoGrade (field1);
		return field1;
	}

	@Override
	public Comissao getComissao ()
	{
		lazyLoad();
		Comissao field = super.getComissao();
		Comissao field1 = (Comissao)lfl.loadLazyField (field, idComissao, Comissao.class);
		super.setComissao (field1);
		return field1;
	}

	@Override
	public TipoPedido getTipoPedido ()
	{
		lazyLoad();
		TipoPedido field = super.getTipoPedido();
		TipoPedido field1 = (TipoPedido)lfl.loadLazyField (field, idTipoPedido, TipoPedido.class);
		super.setTipoPedido (field1);
		return field1;
	}

	@Override
	public TipoEstoque getTipoEstoque ()
	{
		lazyLoad();
		TipoEstoque field = super.getTipoEstoque();
		TipoEstoque field1 = (TipoEstoque)lfl.loadLazyField (field, idTipoEstoque, TipoEstoque.class);
		super.setTipoEstoque (field1);
		return field1;
	}

	@Override
	public TipoSitPedidoProduto getTipoSitPedidoProduto ()
	{
		lazyLoad();
		TipoSitPedidoProduto field = super.getTipoSitPedidoProduto();
		TipoSitPedidoProduto field1 = (TipoSitPedidoProduto)lfl.loadLazyField (field, idTipoSitPedidoProduto, TipoSitPedidoProduto.class);
		super.setTipoSitPedidoProduto (field1);
		return field1;
	}

	@Override
	public PedidoAutorizacao getPedidoAutorizacao ()
	{
		PedidoAutorizacao field = super.getPedidoAutorizacao();
		PedidoAutorizacao field1 = (PedidoAutorizacao)lfl.loadLazyField (field, idPedidoAutorizacao, PedidoAutorizacao.class);
		super.setPedidoAutorizacao (field1);
		return field1;
	}

	@Override
	public Mix getMix ()
	{
		lazyLoad();
		Mix field = super.getMix();
		Mix field1 = (Mix)lfl.loadLazyField (field, idMix, Mix.class);
		super.setMix (field1);
		return field1;
	}

	/**
	 * The two branch-location getters resolve Local from their own keys and never call lazyLoad.
	 */
	@Override
	public Local getLocalFilialFaturamento ()
	{
		Local field = super.getLocalFilialFaturamento();
		Local field1 = (Local)lfl.loadLazyField (field, idLocalFilialFaturamento, Local.class);
		super.setLocalFilialFaturamento (field1);
		return field1;
	}

	@Override
	public Local getLocalFilialRetira ()
	{
		Local field = super.getLocalFilialRetira();
		Local field1 = (Local)lfl.loadLazyField (field, idLocalFilialRetira, Local.class);
		super.setLocalFilialRetira (field1);
		return field1;
	}

	@Override
	public WAliPedidoProduto getWaliPedidoProduto ()
	{
		lazyLoad();
		WAliPedidoProduto field = super.getWaliPedidoProduto();
		WAliPedidoProduto field1 = (WAliPedidoProduto)lfl.loadLazyField (field, idWaliPedidoProduto, WAliPedidoProduto.class);
		super.setWaliPedidoProduto (field1);
		return field1;
	}

	@Override
	public CampanhaDesconto getCampanhaDesconto ()
	{
		lazyLoad();
		CampanhaDesconto field = super.getCampanhaDesconto();
		CampanhaDesconto field1 = (CampanhaDesconto)lfl.loadLazyField (field, idCampanhaDesconto, CampanhaDesconto.class);
		super.setCampanhaDesconto (field1);
		return field1;
	}

	@Override
	public Segmento getSegmento ()
	{
		lazyLoad();
		Segmento field = super.getSegmento();
		Segmento field1 = (Segmento)lfl.loadLazyField (field, idSegmento, Segmento.class);
		super.setSegmento (field1);
		return field1;
	}

	@Override
	public Indexador getIndexador ()
	{
		lazyLoad();
		Indexador field = super.getIndexador();
		Indexador field1 = (Indexador)lfl.loadLazyField (field, idIndexador, Indexador.class);
		super.setIndexador (field1);
		return field1;
	}

	/**
	 * The last entity getter. It resolves the additional-freight type with its stored key and no
	 * deferred load.
	 */
	@Override
	public TipoFreteAdicional getTipoFreteAdicional ()
	{
		TipoFreteAdicional field = super.getTipoFreteAdicional();
		TipoFreteAdicional field1 = (TipoFreteAdicional)lfl.loadLazyField (field, idTipoFreteAdicional, TipoFreteAdicional.class);
		super.setTipoFreteAdicional (field1);
		return field1;
	}

	
	/**
	 * Pass-through getter: the value comes straight from the superclass with no deferred load,
	 * matching setQuantidade.
	 */
	@Override
	public java.math.BigDecimal getQuantidade ()
	{
		return super.getQuantidade();
	}

	
	@Override
	public java.math.BigDecimal getQuantidadeEmbalagem ()
	{
		return super.getQuantidadeEmbalagem();
	}

	
	@Override
	public java.math.BigDecimal getQuantidadeItens ()
	{
		return super.getQuantidadeItens();
	}

	
	/**
	 * Loads before returning, so the value reflects the deferred data even when nothing else has
	 * touched the object yet.
	 */
	@Override
	public java.math.BigDecimal getQuantidadePendente ()
	{
		lazyLoad();
		return super.getQuantidadePendente();
	}

	
	@Override
	public java.math.BigDecimal getQuantidadeEntregar ()
	{
		lazyLoad();
		return super.getQuantidadeEntregar();
	}

	
	@Override
	public java.math.BigDecimal getQuantidadeFaturada ()
	{
		lazyLoad();
		return super.getQuantidadeFaturada();
	}

	
	@Override
	public java.math.BigDecimal getValorGestaoRepresentante ()
	{
		lazyLoad();
		return super.getValorGestaoRepresentante();
	}

	
	@Override
	public java.math.BigDecimal getPrecoFaturado ()
	{
		lazyLoad();
		return super.getPrecoFaturado();
	}

	
	@Override
	public java.math.BigDecimal getQuantidadeRetirar ()
	{
		lazyLoad();
		return super.getQuantidadeRetirar();
	}

	
	@Override
	public java.math.BigDecimal getValorFrete ()
	{
		lazyLoad();
		return super.getValorFrete();
	}

	
	@Override
	public java.math.BigDecimal getQuantidadeCorte ()
	{
		lazyLoad();
		return super.getQuantidadeCorte();
	}

	
	@Override
	public java.math.BigDecimal getPesoMedio ()
	{
		lazyLoad();
		return super.getPesoMedio();
	}

	
	@Override
	public java.math.BigDecimal getPesoBruto ()
	{
		lazyLoad();
		return super.getPesoBruto();
	}

	
	@Override
	public java.math.BigDecimal getQuantidadeBonificada ()
	{
		lazyLoad();
		return super.getQuantidadeBonificada();
	}

	
	/**
	 * The discount and surcharge getters return the superclass value directly and never trigger
	 * loading.
	 */
	@Override
	public java.math.BigDecimal getValorDesconto ()
	{
		return super.getValorDesconto();
	}

	
	@Override
	public java.math.BigDecimal getPercentualDesconto ()
	{
		return super.getPercentualDesconto();
	}

	
	@Override
	public java.math.BigDecimal getValorAcrescimo ()
	{
		return super.getValorAcrescimo();
	}

	
	@Override
	public java.math.BigDecimal getPercentualAcrescimo ()
	{
		return super.getPercentualAcrescimo();
	}

	
	@Override
	public java.math.BigDecimal getPrecoCusto ()
	{
		lazyLoad();
		return super.getPrecoCusto();
	}

	
	@Override
	public java.math.BigDecimal getPrecoOriginal ()
	{
		return super.getPrecoOriginal();
	}

	
	@Override
	public java.math.BigDecimal getPrecoSugerido ()
	{
		return super.getPrecoSugerido();
	}

	
	@Override
	public java.math.BigDecimal getPrecoVenda ()
	{
		return super.getPrecoVenda();
	}

	
	@Override
	public java.math.BigDecimal getPrecoTabela ()
	{
		return super.getPrecoTabela();
	}

	
	@Override
	public java.math.BigDecimal getPrecoOriginalEmbalagem ()
	{
		lazyLoad();
		return super.getPrecoOriginalEmbalagem();
	}

	
	@Override
	public java.math.BigDecimal getPrecoVendaSemTributacao ()
	{
		lazyLoad();
		return super.getPrecoVendaSemTributacao();
	}

	
	@Override
	public java.math.BigDecimal getPercentualPromocao ()
	{
		lazyLoad();
		return super.getPercentualPromocao();
	}

	
	/**
	 * Commission percentage, total with taxes and commission value are read without the deferred
	 * load.
	 */
	@Override
	public java.math.BigDecimal getPercentualComissao ()
	{
		return super.getPercentualComissao();
	}

	
	@Override
	public java.math.BigDecimal getValorTotalComImpostos ()
	{
		return super.getValorTotalComImpostos();
	}

	
	@Override
	public java.math.BigDecimal getValorComissao ()
	{
		return super.getValorComissao();
	}

	
	@Override
	public java.math.BigDecimal getPercentualRentabilidade ()
	{
		lazyLoad();
		return super.getPercentualRentabilidade();
	}

	
	@Override
	public java.math.BigDecimal getPercentualDesempVenda ()
	{
		lazyLoad();
		return super.getPercentualDesempVenda();
	}

	
	@Override
	public java.math.BigDecimal getValorDesempVenda ()
	{
		lazyLoad();
		return super.getValorDesempVenda();
	}

	
	@Override
	public java.lang.String getFaixaDesempVenda ()
	{
		lazyLoad();
		return super.getFaixaDesempVenda();
	}

	
	@Override
	public java.math.BigDecimal getPrecoFlex ()
	{
		lazyLoad();
		return super.getPrecoFlex();
	}

	
	@Override
	public java.math.BigDecimal getPrecoMinimo ()
	{
		lazyLoad();
		return super.getPrecoMinimo();
	}

	
	@Override
	public java.math.BigDecimal getPrecoMaximo ()
	{
		lazyLoad();
		return super.getPrecoMaximo();
	}

	
	@Override
	public java.math.BigDecimal getValorMva ()
	{
		return super.getValorMva();
	}

	
	@Override
	public java.math.BigDecimal getPercentualMva ()
	{
		return super.getPercentualMva();
	}

	
	@Override
	public java.math.BigDecimal getValorIcmsOrigem ()
	{
		return super.getValorIcmsOrigem();
	}

	
	@Override
	public java.math.BigDecimal getValorIcmsDestino ()
	{
		return super.getValorIcmsDestino();
	}

	
	@Override
	public java.math.BigDecimal getValorIcms ()
	{
		return super.getValorIcms();
	}

	
	@Override
	public java.math.BigDecimal getValorIcmsBaseCalculo ()
	{
		return super.getValorIcmsBaseCalculo();
	}

	
	@Override
	public java.math.BigDecimal getValorSuframa ()
	{
		return super.getValorSuframa();
	}

	
	@Override
	public java.math.BigDecimal getValorGnre ()
	{
		return super.getValorGnre();
	}

	
	@Override
	public java.math.BigDecimal getValorSubstituicaoTributaria ()
	{
		return super.getValorSubstituicaoTributaria();
	}

	
	@Override
	public java.math.BigDecimal getValorIpi ()
	{
		return super.getValorIpi();
	}

	
	@Override
	public java.math.BigDecimal getValorST ()
	{
		return super.getValorST();
	}

	
	@Override
	public java.math.BigDecimal getFreteUnitario ()
	{
		lazyLoad();
		return super.getFreteUnitario();
	}

	
	@Override
	public java.math.BigDecimal getPercentualBase ()
	{
		lazyLoad();
		return super.getPercentualBase();
	}

	
	@Override
	public java.lang.String getNumeroItemPedidoCliente ()
	{
		lazyLoad();
		return super.getNumeroItemPedidoCliente();
	}

	
	@Override
	public java.lang.String getObservacao ()
	{
		lazyLoad();
		return super.getObservacao();
	}

	
	/**
	 * Byte flags in the deferred group load first. Before the load, the superclass would return
	 * its default of 0.
	 */
	@Override
	public byte getIdnOferta ()
	{
		lazyLoad();
		return super.getIdnOferta();
	}

	
	@Override
	public byte getIdnLancamento ()
	{
		lazyLoad();
		return super.getIdnLancamento();
	}

	
	@Override
	public byte getIdnSugestaoHistorico ()
	{
		lazyLoad();
		return super.getIdnSugestaoHistorico();
	}

	
	@Override
	public byte getIdnSugestao ()
	{
		lazyLoad();
		return super.getIdnSugestao();
	}

	
	@Override
	public java.lang.String getObservacaoExpedicao ()
	{
		lazyLoad();
		return super.getObservacaoExpedicao();
	}

	
	@Override
	public java.lang.String getObservacaoSituacao ()
	{
		lazyLoad();
		return super.getObservacaoSituacao();
	}

	
	@Override
	public java.lang.String getNaturezaOperacao ()
	{
		lazyLoad();
		return super.getNaturezaOperacao();
	}

	
	/**
	 * Returns the superclass Date after the deferred load. The returned object is the one the
	 * superclass holds.
	 */
	@Override
	public java.util.Date getDataSituacao ()
	{
		lazyLoad();
		return super.getDataSituacao();
	}

	
	@Override
	public java.util.Date getDataFaturamento ()
	{
		lazyLoad();
		return super.getDataFaturamento();
	}

	
	@Override
	public java.util.Date getDataPrevisaoFaturamento ()
	{
		lazyLoad();
		return super.getDataPrevisaoFaturamento();
	}

	
	@Override
	public byte getIdnUtilizouFlex ()
	{
		lazyLoad();
		return super.getIdnUtilizouFlex();
	}

	
	@Override
	public byte getIdnProdutoAprovacao ()
	{
		lazyLoad();
		return super.getIdnProdutoAprovacao();
	}

	
	@Override
	public java.math.BigDecimal getQuantidadeMinima ()
	{
		return super.getQuantidadeMinima();
	}

	
	@Override
	public java.math.BigDecimal getQuantidadeMaxima ()
	{
		return super.getQuantidadeMaxima();
	}

	
	@Override
	public java.math.BigDecimal getFaixaEscalonamentoMinimo ()
	{
		return super.getFaixaEscalonamentoMinimo();
	}

	
	@Override
	public java.math.BigDecimal getFaixaEscalonamentoMaximo ()
	{
		return super.getFaixaEscalonamentoMaximo();
	}

	
	@Override
	public byte getIdnPrecoFixo ()
	{
		lazyLoad();
		return super.getIdnPrecoFixo();
	}

	
	/**
	 * Child collections are filled by the deferred load, so each list getter except
	 * getPedidoImpostoList calls lazyLoad before returning the superclass list.
	 */
	@Override
	public List getPedidoProdutoOperacaoList ()
	{
		lazyLoad();
		return super.getPedidoProdutoOperacaoList();
	}

	
	@Override
	public List getPedidoProdAlternativaList ()
	{
		lazyLoad();
		return super.getPedidoProdAlternativaList();
	}

	
	@Override
	public List getControleFlexMovimentoList ()
	{
		lazyLoad();
		return super.getControleFlexMovimentoList();
	}

	
	@Override
	public List getControleCotaMovimentoList ()
	{
		lazyLoad();
		return super.getControleCotaMovimentoList();
	}

	
	@Override
	public List getPedidoProdOcorrenciaList ()
	{
		lazyLoad();
		return super.getPedidoProdOcorrenciaList();
	}

	
	@Override
	public List getPedidoEntregaList ()
	{
		lazyLoad();
		return super.getPedidoEntregaList();
	}

	
	/**
	 * The tax list is the only child collection returned without lazyLoad, so before the load it
	 * shows whatever the superclass holds at construction.
	 */
	@Override
	public List getPedidoImpostoList ()
	{
		return super.getPedidoImpostoList();
	}

	
	@Override
	public List getPedidoParcelaList ()
	{
		lazyLoad();
		return super.getPedidoParcelaList();
	}

	
	@Override
	public List getPedidoProdutoGradeV2List ()
	{
		lazyLoad();
		return super.getPedidoProdutoGradeV2List();
	}

	
	@Override
	public List getPedidoProdutoAprovList ()
	{
		lazyLoad();
		return super.getPedidoProdutoAprovList();
	}

	
	@Override
	public List getPedidoProdutoCampoList ()
	{
		lazyLoad();
		return super.getPedidoProdutoCampoList();
	}

	
	/**
	 * Ordering number loads before reading, matching setOrdem, so callers never see the value from
	 * before the load once a loader is armed.
	 */
	@Override
	public long getOrdem ()
	{
		lazyLoad();
		return super.getOrdem();
	}

	
	@Override
	public java.lang.String getCarga ()
	{
		lazyLoad();
		return super.getCarga();
	}

	
	@Override
	public java.math.BigDecimal getValorCarga ()
	{
		return super.getValorCarga();
	}

	
	@Override
	public java.lang.String getNumeroPedidoOrigem ()
	{
		lazyLoad();
		return super.getNumeroPedidoOrigem();
	}



	
	/**
	 * Gross and net totals are in the deferred group, unlike the tax-related values that follow.
	 */
	@Override
	public java.math.BigDecimal getValorTotalBruto ()
	{
		lazyLoad();
		return super.getValorTotalBruto();
	}

	
	@Override
	public java.math.BigDecimal getValorTotalLiquido ()
	{
		lazyLoad();
		return super.getValorTotalLiquido();
	}

	
	/**
	 * The tax value and reduction getters from here to the end return superclass values directly,
	 * consistent with their setters, which also skip lazyLoad.
	 */
	@Override
	public java.math.BigDecimal getValorFecp ()
	{
		return super.getValorFecp();
	}

	
	@Override
	public java.math.BigDecimal getValorReducaoPis ()
	{
		return super.getValorReducaoPis();
	}

	
	@Override
	public java.math.BigDecimal getValorReducaoCofins ()
	{
		return super.getValorReducaoCofins();
	}

	
	@Override
	public java.math.BigDecimal getValorReducaoIcms ()
	{
		return super.getValorReducaoIcms();
	}

	
	@Override
	public java.math.BigDecimal getValorReducaoSuframa ()
	{
		return super.getValorReducaoSuframa();
	}

	
	/**
	 * Last scalar getter, also a direct pass-through with no deferred load, matching
	 * setPrecoMercadoConsumidor.
	 */
	@Override
	public java.math.BigDecimal getPrecoMercadoConsumidor ()
	{
		return super.getPrecoMercadoConsumidor();
	}

	
}

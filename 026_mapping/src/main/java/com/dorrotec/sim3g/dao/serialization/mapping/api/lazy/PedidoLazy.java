/*
 * Wraps a Pedido so that most of its state is filled in on demand and any real change is tracked.
 * A one-shot ILazyLoader, installed with setLazyLoader, runs the first time a guarded getter or
 * setter is used and is then dropped. A separate ILazyFieldLoader resolves each related entity
 * from a stored numeric key when that entity's getter is called. Each overridden setter writes
 * through to Pedido only when TypeComparator.iguais reports a difference, and then raises the
 * modificado flag, which callers read with modificado() and reset with setModificado. Both loaders
 * should be set before use, because every entity getter calls the field loader without a null
 * check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Campanha;
import com.dorrotec.sim3g.entity.api.model.CentroCusto;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Lote;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PrazoEntrega;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.sim3g.entity.api.model.TipoObservacaoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedido;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedido;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Keeps every value in the inherited Pedido fields and adds only four things: foreign keys for the
 * references, the two loaders and the change flag. Callers can use it wherever a Pedido is
 * expected.
 */
public class PedidoLazy extends Pedido implements ILazy {

	/**
	 * Fixed serialization version for this subclass, as Java serialization expects for a
	 * Serializable type.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Foreign keys of the related entities, one per reference getter below. Each key is written by
	 * its long-typed setter, zeroed when its entity setter receives null, and handed to the field
	 * loader when the entity is requested. A key that was never set stays 0.
	 */
	private long idAtendimento;
	private long idCampanha;
	private long idCentroCusto;
	private long idCondicaoPagamento;
	private long idControleFlex;
	private long idGrupoParceiro;
	private long idGrupoProduto;
	private long idIndexador;
	private long idLinha;
	private long idLocal;
	private long idLocalBanco;
	private long idLocalCobranca;
	private long idLocalFilialFaturamento;
	private long idLocalFilialRetirada;
	private long idLocalFilialVenda;
	private long idLote;
	private long idOperacao;
	private long idOportunidade;
	private long idParceiro;
	private long idParceiroBanco;
	/**
	 * Key of another Pedido. It is resolved through the same field loader as the other references,
	 * using Pedido.class.
	 */
	private long idPedidoOrigem;
	private long idPrazoEntrega;
	private long idSegmento;
	private long idSegmentoAdicional;
	private long idTabelaPreco;
	private long idTabelaPrecoComplementar;
	private long idTipoCobranca;
	private long idTipoEstoque;
	private long idTipoLimiteCredito;
	private long idTipoObservacaoPedido;
	private long idTipoPedido;
	private long idTipoProduto;
	private long idTipoSituacaoPedido;
	private long idTipologia;
	private long idUsuario;
	private long idUsuarioFinalizacao;
	private long idUsuarioProfissional;
	private long idWAgrPedido;
	private long idWAliPedido;

	/**
	 * One-shot loader for the bulk of this object's state. A non-null value means the load has not
	 * happened yet; lazyLoad clears it once load returns.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves single related entities by key. Every entity getter dereferences it
	 * unconditionally, so calling any of them before setLazyFieldLoader throws a
	 * NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag. It starts false and becomes true when an overridden setter actually changes a
	 * value. Within this class only setModificado ever sets it back to false.
	 */
	private boolean modificado = false;

	/**
	 * Installing a new loader after a previous one has run re-arms lazyLoad, so the next guarded
	 * accessor loads again.
	 */
	public void setLazyLoader( ILazyLoader lazyLoader ) {
		this.lazyLoader = lazyLoader;
	}

	/**
	 * Replaces the loader for all references at once; every entity getter of this object uses this
	 * single instance.
	 */
	public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
		this.lfl = lfl;
	}

	/**
	 * Runs the pending loader at most once. The field is cleared only after load returns, so if
	 * load throws, the loader stays set and the next guarded accessor tries again. Accessors that
	 * skip this call read whatever is currently in the superclass fields.
	 */
	public void lazyLoad() {
		if( lazyLoader != null ) {
			lazyLoader.load( this );
			lazyLoader = null;
		}
	}

	/**
	 * Lets the persistence side mark the object clean after saving, or force it dirty. The setters
	 * in this class only ever set the flag to true.
	 */
	public void setModificado( boolean status ) {
		modificado = status;
	}

	/**
	 * True once any overridden setter has changed a value since the flag was last cleared. The
	 * long-typed key setters do not count as changes.
	 */
	public boolean modificado() {
		return modificado;
	}

	/**
	 * Pattern shared by most setters below: load first so the comparison sees the loaded value,
	 * then write and mark dirty only on a difference. Example: if the loaded id is 10,
	 * setIdPedido(10) leaves modificado as it was, while setIdPedido(11) stores 11 and sets the
	 * flag to true.
	 */
	@Override
	public void setIdPedido( long val ) {
		lazyLoad();
		// What counts as equal for each type is decided inside TypeComparator.iguais, not by == in
		// this class.
		if( !TypeComparator.iguais( super.getIdPedido(), val ) ) {
			super.setIdPedido( val );
			modificado = true;
		}
	}

	/**
	 * A byte flag; writing the same byte again leaves the dirty flag as it was.
	 */
	@Override
	public void setIdnPedidoLido( byte val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getIdnPedidoLido(), val ) ) {
			super.setIdnPedidoLido( val );
			modificado = true;
		}
	}

	/**
	 * Loads before comparing, so a sync marker written here is compared with the loaded marker
	 * rather than with the default value held before loading.
	 */
	@Override
	public void setIdnRelatorioSync( byte val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getIdnRelatorioSync(), val ) ) {
			super.setIdnRelatorioSync( val );
			modificado = true;
		}
	}

	/**
	 * Whether null and a non-null string count as equal is left to iguais, and that decides
	 * whether the flag is raised.
	 */
	@Override
	public void setObservacaoIntegracao( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getObservacaoIntegracao(), val ) ) {
			super.setObservacaoIntegracao( val );
			modificado = true;
		}
	}

	/**
	 * The ERP export marker goes through the same load-compare-write sequence as the other byte
	 * flags.
	 */
	@Override
	public void setIdnExportadoErp( byte val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getIdnExportadoErp(), val ) ) {
			super.setIdnExportadoErp( val );
			modificado = true;
		}
	}

	/**
	 * Unlike most setters, this one writes without running the pending loader. The order number
	 * can therefore be set and compared while the rest of the order is still unloaded.
	 */
	@Override
	public void setNumeroPedido( String val ) {
		if( !TypeComparator.iguais( super.getNumeroPedido(), val ) ) {
			super.setNumeroPedido( val );
			modificado = true;
		}
	}

	/**
	 * The customer's order number is guarded by the loader, unlike the plain order number above.
	 */
	@Override
	public void setNumeroPedidoCliente( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getNumeroPedidoCliente(), val ) ) {
			super.setNumeroPedidoCliente( val );
			modificado = true;
		}
	}

	@Override
	public void setNumeroPedidoUsuario( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getNumeroPedidoUsuario(), val ) ) {
			super.setNumeroPedidoUsuario( val );
			modificado = true;
		}
	}

	/**
	 * Loads first, like the other alternate order numbers; only setNumeroPedido skips the loader.
	 */
	@Override
	public void setNumeroPedidoERP( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getNumeroPedidoERP(), val ) ) {
			super.setNumeroPedidoERP( val );
			modificado = true;
		}
	}

	@Override
	public void setSglOrigemPedido( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getSglOrigemPedido(), val ) ) {
			super.setSglOrigemPedido( val );
			modificado = true;
		}
	}

	/**
	 * The time is held as a String, separate from the Date fields, and no format is checked here.
	 */
	@Override
	public void setHoraPedido( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getHoraPedido(), val ) ) {
			super.setHoraPedido( val );
			modificado = true;
		}
	}

	/**
	 * The transmission time is paired with setDataTransmissao; each is compared and flagged on its
	 * own.
	 */
	@Override
	public void setHoraTransmissao( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getHoraTransmissao(), val ) ) {
			super.setHoraTransmissao( val );
			modificado = true;
		}
	}

	@Override
	public void setHoraFinalizado( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getHoraFinalizado(), val ) ) {
			super.setHoraFinalizado( val );
			modificado = true;
		}
	}

	/**
	 * The observation setters from here down all follow the same guarded pattern, and each
	 * compares only its own field.
	 */
	@Override
	public void setObservacaoPedido( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getObservacaoPedido(), val ) ) {
			super.setObservacaoPedido( val );
			modificado = true;
		}
	}

	@Override
	public void setObservacaoNotaFiscal( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getObservacaoNotaFiscal(), val ) ) {
			super.setObservacaoNotaFiscal( val );
			modificado = true;
		}
	}

	@Override
	public void setObservacaoCondicao( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getObservacaoCondicao(), val ) ) {
			super.setObservacaoCondicao( val );
			modificado = true;
		}
	}

	/**
	 * A change to the situation observation does not touch the situation date or type; callers set
	 * those separately.
	 */
	@Override
	public void setObservacaoSituacao( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getObservacaoSituacao(), val ) ) {
			super.setObservacaoSituacao( val );
			modificado = true;
		}
	}

	@Override
	public void setObservacaoExpedicao( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getObservacaoExpedicao(), val ) ) {
			super.setObservacaoExpedicao( val );
			modificado = true;
		}
	}

	@Override
	public void setObservacaoEntrega( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getObservacaoEntrega(), val ) ) {
			super.setObservacaoEntrega( val );
			modificado = true;
		}
	}

	/**
	 * The charge-option code is compared as a String, so any difference in the text counts as a
	 * change.
	 */
	@Override
	public void setSglOpcaoCobranca( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getSglOpcaoCobranca(), val ) ) {
			super.setSglOpcaoCobranca( val );
			modificado = true;
		}
	}

	/**
	 * Runs the loader first, like the other date setters. Only setDataPedido and setDataAdicional
	 * skip it.
	 */
	@Override
	public void setDataSituacao( Date val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getDataSituacao(), val ) ) {
			super.setDataSituacao( val );
			modificado = true;
		}
	}

	@Override
	public void setDataFaturamento( Date val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getDataFaturamento(), val ) ) {
			super.setDataFaturamento( val );
			modificado = true;
		}
	}

	/**
	 * The expected invoice date is independent of setDataFaturamento; changing one does not update
	 * the other.
	 */
	@Override
	public void setDataPrevistaFatura( Date val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getDataPrevistaFatura(), val ) ) {
			super.setDataPrevistaFatura( val );
			modificado = true;
		}
	}

	@Override
	public void setDataAtualizacao( Date val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getDataAtualizacao(), val ) ) {
			super.setDataAtualizacao( val );
			modificado = true;
		}
	}

	@Override
	public void setDataTransmissao( Date val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getDataTransmissao(), val ) ) {
			super.setDataTransmissao( val );
			modificado = true;
		}
	}

	/**
	 * Writes without loading, like setNumeroPedido, so the order date and number can both be
	 * handled on an object that has not been loaded yet.
	 */
	@Override
	public void setDataPedido( Date val ) {
		if( !TypeComparator.iguais( super.getDataPedido(), val ) ) {
			super.setDataPedido( val );
			modificado = true;
		}
	}

	@Override
	public void setDataVencimento( Date val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getDataVencimento(), val ) ) {
			super.setDataVencimento( val );
			modificado = true;
		}
	}

	/**
	 * The completion date is kept apart from setHoraFinalizado and setUsuarioFinalizacao, so
	 * recording a completion fully takes three calls.
	 */
	@Override
	public void setDataFinalizado( Date val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getDataFinalizado(), val ) ) {
			super.setDataFinalizado( val );
			modificado = true;
		}
	}

	/**
	 * Equality of BigDecimal values is decided by iguais, so whether 1.0 and 1.00 count as the
	 * same decides whether the flag is raised.
	 */
	@Override
	public void setQuantidadeTotal( BigDecimal val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getQuantidadeTotal(), val ) ) {
			super.setQuantidadeTotal( val );
			modificado = true;
		}
	}

	@Override
	public void setQuantidadeProduto( BigDecimal val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getQuantidadeProduto(), val ) ) {
			super.setQuantidadeProduto( val );
			modificado = true;
		}
	}

	/**
	 * From here on, the totals, weights, discounts, surcharges and extra amounts are set without
	 * the loader. Computed values can therefore be written to an object whose other state has not
	 * been loaded.
	 */
	@Override
	public void setValorTotal( BigDecimal val ) {
		if( !TypeComparator.iguais( super.getValorTotal(), val ) ) {
			super.setValorTotal( val );
			modificado = true;
		}
	}

	/**
	 * Net and gross weight are stored separately; neither setter derives the other.
	 */
	@Override
	public void setPesoTotal( BigDecimal val ) {
		if( !TypeComparator.iguais( super.getPesoTotal(), val ) ) {
			super.setPesoTotal( val );
			modificado = true;
		}
	}

	@Override
	public void setPesoBrutoTotal( BigDecimal val ) {
		if( !TypeComparator.iguais( super.getPesoBrutoTotal(), val ) ) {
			super.setPesoBrutoTotal( val );
			modificado = true;
		}
	}

	@Override
	public void setValorDesconto( BigDecimal val ) {
		if( !TypeComparator.iguais( super.getValorDesconto(), val ) ) {
			super.setValorDesconto( val );
			modificado = true;
		}
	}

	/**
	 * The discount value and the discount percentage are independent fields, and nothing here
	 * keeps them consistent with each other.
	 */
	@Override
	public void setPercentualDesconto( BigDecimal val ) {
		if( !TypeComparator.iguais( super.getPercentualDesconto(), val ) ) {
			super.setPercentualDesconto( val );
			modificado = true;
		}
	}

	@Override
	public void setValorAcrescimo( BigDecimal val ) {
		if( !TypeComparator.iguais( super.getValorAcrescimo(), val ) ) {
			super.setValorAcrescimo( val );
			modificado = true;
		}
	}

	@Override
	public void setPercentualAcrescimo( BigDecimal val ) {
		if( !TypeComparator.iguais( super.getPercentualAcrescimo(), val ) ) {
			super.setPercentualAcrescimo( val );
			modificado = true;
		}
	}

	/**
	 * Like the other monetary setters in this group, it compares and writes without loading.
	 */
	@Override
	public void setValorAdicional( BigDecimal val ) {
		if( !TypeComparator.iguais( super.getValorAdicional(), val ) ) {
			super.setValorAdicional( val );
			modificado = true;
		}
	}

	@Override
	public void setPercentualDataBase( BigDecimal val ) {
		if( !TypeComparator.iguais( super.getPercentualDataBase(), val ) ) {
			super.setPercentualDataBase( val );
			modificado = true;
		}
	}

	@Override
	public void setPercentualAdicional( BigDecimal val ) {
		if( !TypeComparator.iguais( super.getPercentualAdicional(), val ) ) {
			super.setPercentualAdicional( val );
			modificado = true;
		}
	}

	/**
	 * Key-only overload: it stores the key for a later lookup without loading, without touching
	 * any attached Linha, and without marking the object dirty. A call with a null argument
	 * resolves to the entity overload, because a long cannot be null.
	 */
	public void setLinha( long idLinha ) {
		this.idLinha = idLinha;
	}

	/**
	 * Pattern shared by every entity setter: iguais also receives the stored key, so how an
	 * unresolved reference compares to the incoming entity is decided there. A non-null entity
	 * leaves the key as it was, which is harmless because getIdLinha prefers the entity's own key.
	 * A null entity zeroes the key, so the reference cannot be resolved again from the old key.
	 */
	@Override
	public void setLinha( Linha val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getLinha(), val, idLinha ) ) {
			super.setLinha( val );
			// Example: with key 7 stored, setLinha(null) zeroes the key, and getIdLinha then
			// returns 0 instead of 7.
			if( val == null ) {
				idLinha = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Several references share the Local type but keep separate keys, so each overload writes only
	 * its own field.
	 */
	public void setLocalFilialFaturamento( long idLocalFilialFaturamento ) {
		this.idLocalFilialFaturamento = idLocalFilialFaturamento;
	}

	@Override
	public void setLocalFilialFaturamento( Local val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getLocalFilialFaturamento(), val, idLocalFilialFaturamento ) ) {
			super.setLocalFilialFaturamento( val );
			if( val == null ) {
				idLocalFilialFaturamento = 0;
			}
			modificado = true;
		}
	}

	public void setTabelaPreco( long idTabelaPreco ) {
		this.idTabelaPreco = idTabelaPreco;
	}

	/**
	 * No load before comparing. This matches getTabelaPreco and getIdTabelaPreco, which also skip
	 * the loader.
	 */
	@Override
	public void setTabelaPreco( TabelaPreco val ) {
		if( !TypeComparator.iguais( super.getTabelaPreco(), val, idTabelaPreco ) ) {
			super.setTabelaPreco( val );
			if( val == null ) {
				idTabelaPreco = 0;
			}
			modificado = true;
		}
	}

	public void setCondicaoPagamento( long idCondicaoPagamento ) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

	/**
	 * Also skips the loader, so the price table, payment condition and charge type can all be
	 * changed without triggering the bulk load.
	 */
	@Override
	public void setCondicaoPagamento( CondicaoPagamento val ) {
		if( !TypeComparator.iguais( super.getCondicaoPagamento(), val, idCondicaoPagamento ) ) {
			super.setCondicaoPagamento( val );
			if( val == null ) {
				idCondicaoPagamento = 0;
			}
			modificado = true;
		}
	}

	public void setParceiroBanco( long idParceiroBanco ) {
		this.idParceiroBanco = idParceiroBanco;
	}

	/**
	 * Takes a Parceiro, the same type as setParceiro, but the two references are stored and keyed
	 * separately.
	 */
	@Override
	public void setParceiroBanco( Parceiro val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getParceiroBanco(), val, idParceiroBanco ) ) {
			super.setParceiroBanco( val );
			if( val == null ) {
				idParceiroBanco = 0;
			}
			modificado = true;
		}
	}

	public void setLocalBanco( long idLocalBanco ) {
		this.idLocalBanco = idLocalBanco;
	}

	@Override
	public void setLocalBanco( Local val ) {
		// The bank location has its own key, separate from the other Local references.
		lazyLoad();
		if( !TypeComparator.iguais( super.getLocalBanco(), val, idLocalBanco ) ) {
			super.setLocalBanco( val );
			if( val == null ) {
				idLocalBanco = 0;
			}
			modificado = true;
		}
	}

	public void setTipoCobranca( long idTipoCobranca ) {
		this.idTipoCobranca = idTipoCobranca;
	}

	/**
	 * The charge-type reference is compared and written without loading, matching its getters.
	 */
	@Override
	public void setTipoCobranca( TipoCobranca val ) {
		if( !TypeComparator.iguais( super.getTipoCobranca(), val, idTipoCobranca ) ) {
			super.setTipoCobranca( val );
			if( val == null ) {
				idTipoCobranca = 0;
			}
			modificado = true;
		}
	}

	public void setAtendimento( long idAtendimento ) {
		this.idAtendimento = idAtendimento;
	}

	/**
	 * Same contract as setLinha: whenever iguais reports a difference, the incoming entity
	 * replaces the attached one, including replacement with null.
	 */
	@Override
	public void setAtendimento( Atendimento val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getAtendimento(), val, idAtendimento ) ) {
			super.setAtendimento( val );
			if( val == null ) {
				idAtendimento = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Setting only the key does not detach an entity that is already attached.
	 * getIdTipoSituacaoPedido keeps returning that entity's key until the entity setter is called
	 * with null.
	 */
	public void setTipoSituacaoPedido( long idTipoSituacaoPedido ) {
		this.idTipoSituacaoPedido = idTipoSituacaoPedido;
	}

	/**
	 * Changing the situation type leaves setDataSituacao and setObservacaoSituacao untouched; each
	 * has to be set on its own.
	 */
	@Override
	public void setTipoSituacaoPedido( TipoSituacaoPedido val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getTipoSituacaoPedido(), val, idTipoSituacaoPedido ) ) {
			super.setTipoSituacaoPedido( val );
			if( val == null ) {
				idTipoSituacaoPedido = 0;
			}
			modificado = true;
		}
	}

	public void setTipoPedido( long idTipoPedido ) {
		this.idTipoPedido = idTipoPedido;
	}

	@Override
	public void setTipoPedido( TipoPedido val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getTipoPedido(), val, idTipoPedido ) ) {
			super.setTipoPedido( val );
			if( val == null ) {
				idTipoPedido = 0;
			}
			modificado = true;
		}
	}

	public void setTipoEstoque( long idTipoEstoque ) {
		this.idTipoEstoque = idTipoEstoque;
	}

	/**
	 * The stock-type reference follows the guarded entity pattern: load, compare with the stored
	 * key, write, and zero the key on null.
	 */
	@Override
	public void setTipoEstoque( TipoEstoque val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getTipoEstoque(), val, idTipoEstoque ) ) {
			super.setTipoEstoque( val );
			if( val == null ) {
				idTipoEstoque = 0;
			}
			modificado = true;
		}
	}

	public void setPrazoEntrega( long idPrazoEntrega ) {
		this.idPrazoEntrega = idPrazoEntrega;
	}

	/**
	 * When the delivery term is set to null, its key drops to 0 and the getter has nothing left to
	 * resolve.
	 */
	@Override
	public void setPrazoEntrega( PrazoEntrega val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getPrazoEntrega(), val, idPrazoEntrega ) ) {
			super.setPrazoEntrega( val );
			if( val == null ) {
				idPrazoEntrega = 0;
			}
			modificado = true;
		}
	}

	public void setLocalFilialVenda( long idLocalFilialVenda ) {
		this.idLocalFilialVenda = idLocalFilialVenda;
	}

	@Override
	public void setLocalFilialVenda( Local val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getLocalFilialVenda(), val, idLocalFilialVenda ) ) {
			super.setLocalFilialVenda( val );
			if( val == null ) {
				idLocalFilialVenda = 0;
			}
			modificado = true;
		}
	}

	public void setLocalFilialRetirada( long idLocalFilialRetirada ) {
		this.idLocalFilialRetirada = idLocalFilialRetirada;
	}

	/**
	 * Pickup, sales and billing branches are three separate Local references, each with its own
	 * key.
	 */
	@Override
	public void setLocalFilialRetirada( Local val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getLocalFilialRetirada(), val, idLocalFilialRetirada ) ) {
			super.setLocalFilialRetirada( val );
			if( val == null ) {
				idLocalFilialRetirada = 0;
			}
			modificado = true;
		}
	}

	public void setLocal( long idLocal ) {
		this.idLocal = idLocal;
	}

	/**
	 * The general location uses the same zero-on-null rule as the more specific Local references
	 * above.
	 */
	@Override
	public void setLocal( Local val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getLocal(), val, idLocal ) ) {
			super.setLocal( val );
			if( val == null ) {
				idLocal = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Example: setParceiro(5L) with no Parceiro attached makes getIdParceiro return 5, and
	 * getParceiro then asks the field loader for key 5.
	 */
	public void setParceiro( long idParceiro ) {
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro( Parceiro val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getParceiro(), val, idParceiro ) ) {
			super.setParceiro( val );
			if( val == null ) {
				idParceiro = 0;
			}
			modificado = true;
		}
	}

	public void setUsuario( long idUsuario ) {
		this.idUsuario = idUsuario;
	}

	/**
	 * Three user references (Usuario, UsuarioProfissional and UsuarioFinalizacao) share the
	 * Usuario type and are resolved independently, each by its own key.
	 */
	@Override
	public void setUsuario( Usuario val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getUsuario(), val, idUsuario ) ) {
			super.setUsuario( val );
			if( val == null ) {
				idUsuario = 0;
			}
			modificado = true;
		}
	}

	public void setUsuarioProfissional( long idUsuarioProfissional ) {
		this.idUsuarioProfissional = idUsuarioProfissional;
	}

	@Override
	public void setUsuarioProfissional( Usuario val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getUsuarioProfissional(), val, idUsuarioProfissional ) ) {
			super.setUsuarioProfissional( val );
			if( val == null ) {
				idUsuarioProfissional = 0;
			}
			modificado = true;
		}
	}

	public void setPedidoOrigem( long idPedidoOrigem ) {
		this.idPedidoOrigem = idPedidoOrigem;
	}

	/**
	 * Points at another Pedido and is set without loading, like the price and payment references.
	 */
	@Override
	public void setPedidoOrigem( Pedido val ) {
		if( !TypeComparator.iguais( super.getPedidoOrigem(), val, idPedidoOrigem ) ) {
			super.setPedidoOrigem( val );
			if( val == null ) {
				idPedidoOrigem = 0;
			}
			modificado = true;
		}
	}

	public void setControleFlex( long idControleFlex ) {
		this.idControleFlex = idControleFlex;
	}

	/**
	 * Also bypasses the loader, matching getControleFlex and getIdControleFlex.
	 */
	@Override
	public void setControleFlex( ControleFlex val ) {
		if( !TypeComparator.iguais( super.getControleFlex(), val, idControleFlex ) ) {
			super.setControleFlex( val );
			if( val == null ) {
				idControleFlex = 0;
			}
			modificado = true;
		}
	}

	public void setLocalCobranca( long idLocalCobranca ) {
		this.idLocalCobranca = idLocalCobranca;
	}

	/**
	 * The billing location follows the guarded pattern; its key is cleared only by passing null
	 * here.
	 */
	@Override
	public void setLocalCobranca( Local val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getLocalCobranca(), val, idLocalCobranca ) ) {
			super.setLocalCobranca( val );
			if( val == null ) {
				idLocalCobranca = 0;
			}
			modificado = true;
		}
	}

	/**
	 * The sales-performance values run the loader before comparing, unlike the commission values
	 * further down.
	 */
	@Override
	public void setPercentualDesempVenda( BigDecimal val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getPercentualDesempVenda(), val ) ) {
			super.setPercentualDesempVenda( val );
			modificado = true;
		}
	}

	@Override
	public void setValorDesempVenda( BigDecimal val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getValorDesempVenda(), val ) ) {
			super.setValorDesempVenda( val );
			modificado = true;
		}
	}

	/**
	 * The performance band is a String compared through iguais; it is not checked against the
	 * percentage or value fields.
	 */
	@Override
	public void setFaixaDesempVenda( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getFaixaDesempVenda(), val ) ) {
			super.setFaixaDesempVenda( val );
			modificado = true;
		}
	}

	/**
	 * The array is passed to the superclass as given. The separate IdnPossuiAssinatura flag is not
	 * updated here, so callers set both.
	 */
	@Override
	public void setAssinatura( byte[] val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getAssinatura(), val ) ) {
			super.setAssinatura( val );
			modificado = true;
		}
	}

	@Override
	public void setIdnPossuiAssinatura( byte val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getIdnPossuiAssinatura(), val ) ) {
			super.setIdnPossuiAssinatura( val );
			modificado = true;
		}
	}

	public void setTipoLimiteCredito( long idTipoLimiteCredito ) {
		this.idTipoLimiteCredito = idTipoLimiteCredito;
	}

	/**
	 * The credit-limit type reference follows the guarded pattern and is keyed separately from the
	 * order's other type references.
	 */
	@Override
	public void setTipoLimiteCredito( TipoLimiteCredito val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getTipoLimiteCredito(), val, idTipoLimiteCredito ) ) {
			super.setTipoLimiteCredito( val );
			if( val == null ) {
				idTipoLimiteCredito = 0;
			}
			modificado = true;
		}
	}

	public void setTabelaPrecoComplementar( long idTabelaPrecoComplementar ) {
		this.idTabelaPrecoComplementar = idTabelaPrecoComplementar;
	}

	/**
	 * The complementary price table is set without loading, like the main price table, and is
	 * keyed separately from it.
	 */
	@Override
	public void setTabelaPrecoComplementar( TabelaPreco val ) {
		if( !TypeComparator.iguais( super.getTabelaPrecoComplementar(), val, idTabelaPrecoComplementar ) ) {
			super.setTabelaPrecoComplementar( val );
			if( val == null ) {
				idTabelaPrecoComplementar = 0;
			}
			modificado = true;
		}
	}

	public void setUsuarioFinalizacao( long idUsuarioFinalizacao ) {
		this.idUsuarioFinalizacao = idUsuarioFinalizacao;
	}

	/**
	 * The finishing user is independent of setDataFinalizado and setHoraFinalizado.
	 */
	@Override
	public void setUsuarioFinalizacao( Usuario val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getUsuarioFinalizacao(), val, idUsuarioFinalizacao ) ) {
			super.setUsuarioFinalizacao( val );
			if( val == null ) {
				idUsuarioFinalizacao = 0;
			}
			modificado = true;
		}
	}

	public void setWAgrPedido( long idWAgrPedido ) {
		this.idWAgrPedido = idWAgrPedido;
	}

	/**
	 * The extension record is resolved through the field loader with WAgrPedido.class, like any
	 * other reference.
	 */
	@Override
	public void setWAgrPedido( WAgrPedido val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getWAgrPedido(), val, idWAgrPedido ) ) {
			super.setWAgrPedido( val );
			if( val == null ) {
				idWAgrPedido = 0;
			}
			modificado = true;
		}
	}

	public void setWAliPedido( long idWAliPedido ) {
		this.idWAliPedido = idWAliPedido;
	}

	/**
	 * The second extension record has its own key and zero-on-null handling, independent of
	 * setWAgrPedido.
	 */
	@Override
	public void setWAliPedido( WAliPedido val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getWAliPedido(), val, idWAliPedido ) ) {
			super.setWAliPedido( val );
			if( val == null ) {
				idWAliPedido = 0;
			}
			modificado = true;
		}
	}

	public void setCentroCusto( long idCentroCusto ) {
		this.idCentroCusto = idCentroCusto;
	}

	/**
	 * The cost center follows the guarded entity pattern with its own key.
	 */
	@Override
	public void setCentroCusto( CentroCusto val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getCentroCusto(), val, idCentroCusto ) ) {
			super.setCentroCusto( val );
			if( val == null ) {
				idCentroCusto = 0;
			}
			modificado = true;
		}
	}

	public void setSegmento( long idSegmento ) {
		this.idSegmento = idSegmento;
	}

	@Override
	public void setSegmento( Segmento val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getSegmento(), val, idSegmento ) ) {
			super.setSegmento( val );
			if( val == null ) {
				idSegmento = 0;
			}
			modificado = true;
		}
	}

	public void setSegmentoAdicional( long idSegmentoAdicional ) {
		this.idSegmentoAdicional = idSegmentoAdicional;
	}

	/**
	 * The additional segment shares the Segment type with setSegmento but is stored and keyed
	 * separately.
	 */
	@Override
	public void setSegmentoAdicional( Segmento val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getSegmentoAdicional(), val, idSegmentoAdicional ) ) {
			super.setSegmentoAdicional( val );
			if( val == null ) {
				idSegmentoAdicional = 0;
			}
			modificado = true;
		}
	}

	public void setTipoObservacaoPedido( long idTipoObservacaoPedido ) {
		this.idTipoObservacaoPedido = idTipoObservacaoPedido;
	}

	/**
	 * The observation-type reference is independent of the observation text fields set above.
	 */
	@Override
	public void setTipoObservacaoPedido( TipoObservacaoPedido val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getTipoObservacaoPedido(), val, idTipoObservacaoPedido ) ) {
			super.setTipoObservacaoPedido( val );
			if( val == null ) {
				idTipoObservacaoPedido = 0;
			}
			modificado = true;
		}
	}

	/**
	 * The commission and tax-inclusive totals skip the loader, matching their getters.
	 */
	@Override
	public void setPercentualComissao( BigDecimal val ) {
		if( !TypeComparator.iguais( super.getPercentualComissao(), val ) ) {
			super.setPercentualComissao( val );
			modificado = true;
		}
	}

	@Override
	public void setValorComissao( BigDecimal val ) {
		if( !TypeComparator.iguais( super.getValorComissao(), val ) ) {
			super.setValorComissao( val );
			modificado = true;
		}
	}

	/**
	 * The total with taxes is stored as given; nothing here recomputes it from setValorTotal.
	 */
	@Override
	public void setValorTotalComImpostos( BigDecimal val ) {
		if( !TypeComparator.iguais( super.getValorTotalComImpostos(), val ) ) {
			super.setValorTotalComImpostos( val );
			modificado = true;
		}
	}

	public void setOportunidade( long idOportunidade ) {
		this.idOportunidade = idOportunidade;
	}

	/**
	 * The opportunity reference follows the guarded pattern, and null resets its key.
	 */
	@Override
	public void setOportunidade( Oportunidade val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getOportunidade(), val, idOportunidade ) ) {
			super.setOportunidade( val );
			if( val == null ) {
				idOportunidade = 0;
			}
			modificado = true;
		}
	}

	public void setOperacao( long idOperacao ) {
		this.idOperacao = idOperacao;
	}

	/**
	 * The operation reference is a single entity; the operation lists further down are read
	 * separately and are not changed by this setter.
	 */
	@Override
	public void setOperacao( Operacao val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getOperacao(), val, idOperacao ) ) {
			super.setOperacao( val );
			if( val == null ) {
				idOperacao = 0;
			}
			modificado = true;
		}
	}

	public void setGrupoParceiro( long idGrupoParceiro ) {
		this.idGrupoParceiro = idGrupoParceiro;
	}

	@Override
	public void setGrupoParceiro( GrupoParceiro val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getGrupoParceiro(), val, idGrupoParceiro ) ) {
			super.setGrupoParceiro( val );
			if( val == null ) {
				idGrupoParceiro = 0;
			}
			modificado = true;
		}
	}

	public void setTipoProduto( long idTipoProduto ) {
		this.idTipoProduto = idTipoProduto;
	}

	/**
	 * The product-type and product-group references are independent, each with its own key.
	 */
	@Override
	public void setTipoProduto( TipoProduto val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getTipoProduto(), val, idTipoProduto ) ) {
			super.setTipoProduto( val );
			if( val == null ) {
				idTipoProduto = 0;
			}
			modificado = true;
		}
	}

	public void setGrupoProduto( long idGrupoProduto ) {
		this.idGrupoProduto = idGrupoProduto;
	}

	@Override
	public void setGrupoProduto( GrupoProduto val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getGrupoProduto(), val, idGrupoProduto ) ) {
			super.setGrupoProduto( val );
			if( val == null ) {
				idGrupoProduto = 0;
			}
			modificado = true;
		}
	}

	public void setLote( long idLote ) {
		this.idLote = idLote;
	}

	/**
	 * The batch reference follows the same guarded entity pattern.
	 */
	@Override
	public void setLote( Lote val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getLote(), val, idLote ) ) {
			super.setLote( val );
			if( val == null ) {
				idLote = 0;
			}
			modificado = true;
		}
	}

	public void setIndexador( long idIndexador ) {
		this.idIndexador = idIndexador;
	}

	/**
	 * The indexer reference uses the shared contract: compare with the key, write on a difference,
	 * and zero the key on null.
	 */
	@Override
	public void setIndexador( Indexador val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getIndexador(), val, idIndexador ) ) {
			super.setIndexador( val );
			if( val == null ) {
				idIndexador = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Runs the loader before comparing the ERP code, like the other guarded String fields.
	 */
	@Override
	public void setCodigoERP( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getCodigoERP(), val ) ) {
			super.setCodigoERP( val );
			modificado = true;
		}
	}

	public void setTipologia( long idTipologia ) {
		this.idTipologia = idTipologia;
	}

	/**
	 * Set without loading, matching getTipologia and getIdTipologia.
	 */
	@Override
	public void setTipologia( Tipologia val ) {
		if( !TypeComparator.iguais( super.getTipologia(), val, idTipologia ) ) {
			super.setTipologia( val );
			if( val == null ) {
				idTipologia = 0;
			}
			modificado = true;
		}
	}

	/**
	 * The source invoice number and the source order number are plain Strings, unrelated to the
	 * PedidoOrigem entity reference.
	 */
	@Override
	public void setNumeroNotaFiscalOrigem( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getNumeroNotaFiscalOrigem(), val ) ) {
			super.setNumeroNotaFiscalOrigem( val );
			modificado = true;
		}
	}

	@Override
	public void setNumeroPedidoOrigem( String val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getNumeroPedidoOrigem(), val ) ) {
			super.setNumeroPedidoOrigem( val );
			modificado = true;
		}
	}

	public void setCampanha( long idCampanha ) {
		this.idCampanha = idCampanha;
	}

	/**
	 * The campaign reference follows the guarded entity pattern.
	 */
	@Override
	public void setCampanha( Campanha val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getCampanha(), val, idCampanha ) ) {
			super.setCampanha( val );
			if( val == null ) {
				idCampanha = 0;
			}
			modificado = true;
		}
	}

	/**
	 * The additional date and time skip the loader, and so do their getters at the end of the
	 * class.
	 */
	@Override
	public void setDataAdicional( Date val ) {
		if( !TypeComparator.iguais( super.getDataAdicional(), val ) ) {
			super.setDataAdicional( val );
			modificado = true;
		}
	}

	@Override
	public void setHoraAdicional( String val ) {
		if( !TypeComparator.iguais( super.getHoraAdicional(), val ) ) {
			super.setHoraAdicional( val );
			modificado = true;
		}
	}

	/**
	 * The version number is compared as a long; an equal number leaves the flag unchanged.
	 */
	@Override
	public void setWsVersao( long val ) {
		lazyLoad();
		if( !TypeComparator.iguais( super.getWsVersao(), val ) ) {
			super.setWsVersao( val );
			modificado = true;
		}
	}

	/**
	 * Pattern for the key getters: after loading, an attached entity's getPK wins, and the stored
	 * key is used only when no entity is attached. Reading the key this way does not call the
	 * field loader, so no lookup happens.
	 */
	public long getIdLinha() {
		lazyLoad();
		Linha entity = super.getLinha();
		return entity == null ? idLinha : entity.getPK();
	}

	public long getIdLocalFilialFaturamento() {
		lazyLoad();
		Local entity = super.getLocalFilialFaturamento();
		return entity == null ? idLocalFilialFaturamento : entity.getPK();
	}

	/**
	 * Skips the loader, so before the bulk load it reports only what was set through this object's
	 * own setters.
	 */
	public long getIdTabelaPreco() {
		TabelaPreco entity = super.getTabelaPreco();
		return entity == null ? idTabelaPreco : entity.getPK();
	}

	public long getIdCondicaoPagamento() {
		CondicaoPagamento entity = super.getCondicaoPagamento();
		return entity == null ? idCondicaoPagamento : entity.getPK();
	}

	public long getIdParceiroBanco() {
		lazyLoad();
		Parceiro entity = super.getParceiroBanco();
		return entity == null ? idParceiroBanco : entity.getPK();
	}

	public long getIdLocalBanco() {
		lazyLoad();
		Local entity = super.getLocalBanco();
		return entity == null ? idLocalBanco : entity.getPK();
	}

	public long getIdTipoCobranca() {
		TipoCobranca entity = super.getTipoCobranca();
		return entity == null ? idTipoCobranca : entity.getPK();
	}

	/**
	 * Example: after setAtendimento(3L) with no entity attached, this returns 3; once an
	 * Atendimento with key 8 is attached, it returns 8 even though the stored key is still 3.
	 */
	public long getIdAtendimento() {
		lazyLoad();
		Atendimento entity = super.getAtendimento();
		return entity == null ? idAtendimento : entity.getPK();
	}

	public long getIdTipoSituacaoPedido() {
		lazyLoad();
		TipoSituacaoPedido entity = super.getTipoSituacaoPedido();
		return entity == null ? idTipoSituacaoPedido : entity.getPK();
	}

	public long getIdTipoPedido() {
		lazyLoad();
		TipoPedido entity = super.getTipoPedido();
		return entity == null ? idTipoPedido : entity.getPK();
	}

	public long getIdTipoEstoque() {
		lazyLoad();
		TipoEstoque entity = super.getTipoEstoque();
		return entity == null ? idTipoEstoque : entity.getPK();
	}

	public long getIdPrazoEntrega() {
		lazyLoad();
		PrazoEntrega entity = super.getPrazoEntrega();
		return entity == null ? idPrazoEntrega : entity.getPK();
	}

	public long getIdLocalFilialVenda() {
		lazyLoad();
		Local entity = super.getLocalFilialVenda();
		return entity == null ? idLocalFilialVenda : entity.getPK();
	}

	public long getIdLocalFilialRetirada() {
		lazyLoad();
		Local entity = super.getLocalFilialRetirada();
		return entity == null ? idLocalFilialRetirada : entity.getPK();
	}

	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? idLocal : entity.getPK();
	}

	/**
	 * Reads the partner key with no lookup, unlike getParceiro, which may ask the field loader for
	 * the entity.
	 */
	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}

	public long getIdUsuarioProfissional() {
		lazyLoad();
		Usuario entity = super.getUsuarioProfissional();
		return entity == null ? idUsuarioProfissional : entity.getPK();
	}

	/**
	 * No loader run; returns the key of the attached source Pedido, or otherwise the stored key.
	 */
	public long getIdPedidoOrigem() {
		Pedido entity = super.getPedidoOrigem();
		return entity == null ? idPedidoOrigem : entity.getPK();
	}

	public long getIdControleFlex() {
		ControleFlex entity = super.getControleFlex();
		return entity == null ? idControleFlex : entity.getPK();
	}

	public long getIdLocalCobranca() {
		lazyLoad();
		Local entity = super.getLocalCobranca();
		return entity == null ? idLocalCobranca : entity.getPK();
	}

	public long getIdTipoLimiteCredito() {
		lazyLoad();
		TipoLimiteCredito entity = super.getTipoLimiteCredito();
		return entity == null ? idTipoLimiteCredito : entity.getPK();
	}

	public long getIdTabelaPrecoComplementar() {
		TabelaPreco entity = super.getTabelaPrecoComplementar();
		return entity == null ? idTabelaPrecoComplementar : entity.getPK();
	}

	/**
	 * Returns the finishing user's key, which is independent of the other two user keys.
	 */
	public long getIdUsuarioFinalizacao() {
		lazyLoad();
		Usuario entity = super.getUsuarioFinalizacao();
		return entity == null ? idUsuarioFinalizacao : entity.getPK();
	}

	public long getIdWAgrPedido() {
		lazyLoad();
		WAgrPedido entity = super.getWAgrPedido();
		return entity == null ? idWAgrPedido : entity.getPK();
	}

	public long getIdWAliPedido() {
		lazyLoad();
		WAliPedido entity = super.getWAliPedido();
		return entity == null ? idWAliPedido : entity.getPK();
	}

	public long getIdCentroCusto() {
		lazyLoad();
		CentroCusto entity = super.getCentroCusto();
		return entity == null ? idCentroCusto : entity.getPK();
	}

	public long getIdSegmento() {
		lazyLoad();
		Segmento entity = super.getSegmento();
		return entity == null ? idSegmento : entity.getPK();
	}

	public long getIdSegmentoAdicional() {
		lazyLoad();
		Segmento entity = super.getSegmentoAdicional();
		return entity == null ? idSegmentoAdicional : entity.getPK();
	}

	public long getIdTipoObservacaoPedido() {
		lazyLoad();
		TipoObservacaoPedido entity = super.getTipoObservacaoPedido();
		return entity == null ? idTipoObservacaoPedido : entity.getPK();
	}

	public long getIdOportunidade() {
		lazyLoad();
		Oportunidade entity = super.getOportunidade();
		return entity == null ? idOportunidade : entity.getPK();
	}

	public long getIdOperacao() {
		lazyLoad();
		Operacao entity = super.getOperacao();
		return entity == null ? idOperacao : entity.getPK();
	}

	public long getIdGrupoParceiro() {
		lazyLoad();
		GrupoParceiro entity = super.getGrupoParceiro();
		return entity == null ? idGrupoParceiro : entity.getPK();
	}

	public long getIdTipoProduto() {
		lazyLoad();
		TipoProduto entity = super.getTipoProduto();
		return entity == null ? idTipoProduto : entity.getPK();
	}

	public long getIdGrupoProduto() {
		lazyLoad();
		GrupoProduto entity = super.getGrupoProduto();
		return entity == null ? idGrupoProduto : entity.getPK();
	}

	public long getIdLote() {
		lazyLoad();
		Lote entity = super.getLote();
		return entity == null ? idLote : entity.getPK();
	}

	public long getIdIndexador() {
		lazyLoad();
		Indexador entity = super.getIndexador();
		return entity == null ? idIndexador : entity.getPK();
	}

	/**
	 * Skips the loader, like the Tipologia setter and getter.
	 */
	public long getIdTipologia() {
		Tipologia entity = super.getTipologia();
		return entity == null ? idTipologia : entity.getPK();
	}

	public long getIdCampanha() {
		lazyLoad();
		Campanha entity = super.getCampanha();
		return entity == null ? idCampanha : entity.getPK();
	}

	/**
	 * Pattern for the entity getters: pass the attached value (possibly null) and the stored key
	 * to the field loader, keep whatever it returns by writing it to the superclass, and return
	 * it. The write goes through super.setLinha and bypasses this class's setter, so resolving a
	 * reference never marks the object dirty and never zeroes the key.
	 */
	@Override
	public Linha getLinha() {
		lazyLoad();
		Linha field = super.getLinha();
		// The cast assumes the field loader returns an instance of the class it was given.
		field = (Linha) lfl.loadLazyField( field, idLinha, Linha.class );
		// Storing the result lets the next getIdLinha read the key from the entity itself.
		super.setLinha( field );
		return field;
	}

	@Override
	public Local getLocalFilialFaturamento() {
		lazyLoad();
		Local field = super.getLocalFilialFaturamento();
		field = (Local) lfl.loadLazyField( field, idLocalFilialFaturamento, Local.class );
		super.setLocalFilialFaturamento( field );
		return field;
	}

	/**
	 * Resolves the reference without the bulk load, unlike getLinha.
	 */
	@Override
	public TabelaPreco getTabelaPreco() {
		TabelaPreco field = super.getTabelaPreco();
		field = (TabelaPreco) lfl.loadLazyField( field, idTabelaPreco, TabelaPreco.class );
		super.setTabelaPreco( field );
		return field;
	}

	@Override
	public CondicaoPagamento getCondicaoPagamento() {
		CondicaoPagamento field = super.getCondicaoPagamento();
		field = (CondicaoPagamento) lfl.loadLazyField( field, idCondicaoPagamento, CondicaoPagamento.class );
		super.setCondicaoPagamento( field );
		return field;
	}

	/**
	 * The bank partner is looked up by its own key, so it is never confused with the main partner
	 * even though both are Parceiro.
	 */
	@Override
	public Parceiro getParceiroBanco() {
		lazyLoad();
		Parceiro field = super.getParceiroBanco();
		field = (Parceiro) lfl.loadLazyField( field, idParceiroBanco, Parceiro.class );
		super.setParceiroBanco( field );
		return field;
	}

	@Override
	public Local getLocalBanco() {
		lazyLoad();
		Local field = super.getLocalBanco();
		field = (Local) lfl.loadLazyField( field, idLocalBanco, Local.class );
		super.setLocalBanco( field );
		return field;
	}

	@Override
	public TipoCobranca getTipoCobranca() {
		TipoCobranca field = super.getTipoCobranca();
		field = (TipoCobranca) lfl.loadLazyField( field, idTipoCobranca, TipoCobranca.class );
		super.setTipoCobranca( field );
		return field;
	}

	/**
	 * Follows the entity-getter pattern: load, resolve by key, store the result, return it.
	 */
	@Override
	public Atendimento getAtendimento() {
		lazyLoad();
		Atendimento field = super.getAtendimento();
		field = (Atendimento) lfl.loadLazyField( field, idAtendimento, Atendimento.class );
		super.setAtendimento( field );
		return field;
	}

	@Override
	public TipoSituacaoPedido getTipoSituacaoPedido() {
		lazyLoad();
		TipoSituacaoPedido field = super.getTipoSituacaoPedido();
		field = (TipoSituacaoPedido) lfl.loadLazyField( field, idTipoSituacaoPedido, TipoSituacaoPedido.class );
		super.setTipoSituacaoPedido( field );
		return field;
	}

	@Override
	public TipoPedido getTipoPedido() {
		lazyLoad();
		TipoPedido field = super.getTipoPedido();
		field = (TipoPedido) lfl.loadLazyField( field, idTipoPedido, TipoPedido.class );
		super.setTipoPedido( field );
		return field;
	}

	@Override
	public TipoEstoque getTipoEstoque() {
		lazyLoad();
		TipoEstoque field = super.getTipoEstoque();
		field = (TipoEstoque) lfl.loadLazyField( field, idTipoEstoque, TipoEstoque.class );
		super.setTipoEstoque( field );
		return field;
	}

	@Override
	public PrazoEntrega getPrazoEntrega() {
		lazyLoad();
		PrazoEntrega field = super.getPrazoEntrega();
		field = (PrazoEntrega) lfl.loadLazyField( field, idPrazoEntrega, PrazoEntrega.class );
		super.setPrazoEntrega( field );
		return field;
	}

	@Override
	public Local getLocalFilialVenda() {
		lazyLoad();
		Local field = super.getLocalFilialVenda();
		field = (Local) lfl.loadLazyField( field, idLocalFilialVenda, Local.class );
		super.setLocalFilialVenda( field );
		return field;
	}

	@Override
	public Local getLocalFilialRetirada() {
		lazyLoad();
		Local field = super.getLocalFilialRetirada();
		field = (Local) lfl.loadLazyField( field, idLocalFilialRetirada, Local.class );
		super.setLocalFilialRetirada( field );
		return field;
	}

	@Override
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		field = (Local) lfl.loadLazyField( field, idLocal, Local.class );
		super.setLocal( field );
		return field;
	}

	/**
	 * Whatever the field loader returns is stored, even null, and getIdParceiro then falls back to
	 * the stored key.
	 */
	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		field = (Parceiro) lfl.loadLazyField( field, idParceiro, Parceiro.class );
		super.setParceiro( field );
		return field;
	}

	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		field = (Usuario) lfl.loadLazyField( field, idUsuario, Usuario.class );
		super.setUsuario( field );
		return field;
	}

	@Override
	public Usuario getUsuarioProfissional() {
		lazyLoad();
		Usuario field = super.getUsuarioProfissional();
		field = (Usuario) lfl.loadLazyField( field, idUsuarioProfissional, Usuario.class );
		super.setUsuarioProfissional( field );
		return field;
	}

	/**
	 * Uses Pedido.class for the lookup and runs no bulk load.
	 */
	@Override
	public Pedido getPedidoOrigem() {
		Pedido field = super.getPedidoOrigem();
		field = (Pedido) lfl.loadLazyField( field, idPedidoOrigem, Pedido.class );
		super.setPedidoOrigem( field );
		return field;
	}

	/**
	 * Resolves without the bulk load, like the other unguarded references.
	 */
	@Override
	public ControleFlex getControleFlex() {
		ControleFlex field = super.getControleFlex();
		field = (ControleFlex) lfl.loadLazyField( field, idControleFlex, ControleFlex.class );
		super.setControleFlex( field );
		return field;
	}

	@Override
	public Local getLocalCobranca() {
		lazyLoad();
		Local field = super.getLocalCobranca();
		field = (Local) lfl.loadLazyField( field, idLocalCobranca, Local.class );
		super.setLocalCobranca( field );
		return field;
	}

	@Override
	public TipoLimiteCredito getTipoLimiteCredito() {
		lazyLoad();
		TipoLimiteCredito field = super.getTipoLimiteCredito();
		field = (TipoLimiteCredito) lfl.loadLazyField( field, idTipoLimiteCredito, TipoLimiteCredito.class );
		super.setTipoLimiteCredito( field );
		return field;
	}

	/**
	 * Resolved by the complementary key with the TabelaPreco class, separately from
	 * getTabelaPreco.
	 */
	@Override
	public TabelaPreco getTabelaPrecoComplementar() {
		TabelaPreco field = super.getTabelaPrecoComplementar();
		field = (TabelaPreco) lfl.loadLazyField( field, idTabelaPrecoComplementar, TabelaPreco.class );
		super.setTabelaPrecoComplementar( field );
		return field;
	}

	@Override
	public Usuario getUsuarioFinalizacao() {
		lazyLoad();
		Usuario field = super.getUsuarioFinalizacao();
		field = (Usuario) lfl.loadLazyField( field, idUsuarioFinalizacao, Usuario.class );
		super.setUsuarioFinalizacao( field );
		return field;
	}

	@Override
	public WAgrPedido getWAgrPedido() {
		lazyLoad();
		WAgrPedido field = super.getWAgrPedido();
		field = (WAgrPedido) lfl.loadLazyField( field, idWAgrPedido, WAgrPedido.class );
		super.setWAgrPedido( field );
		return field;
	}

	@Override
	public WAliPedido getWAliPedido() {
		lazyLoad();
		WAliPedido field = super.getWAliPedido();
		field = (WAliPedido) lfl.loadLazyField( field, idWAliPedido, WAliPedido.class );
		super.setWAliPedido( field );
		return field;
	}

	/**
	 * Loads first, then resolves the cost center by its key.
	 */
	@Override
	public CentroCusto getCentroCusto() {
		lazyLoad();
		CentroCusto field = super.getCentroCusto();
		field = (CentroCusto) lfl.loadLazyField( field, idCentroCusto, CentroCusto.class );
		super.setCentroCusto( field );
		return field;
	}

	@Override
	public Segmento getSegmento() {
		lazyLoad();
		Segmento field = super.getSegmento();
		field = (Segmento) lfl.loadLazyField( field, idSegmento, Segmento.class );
		super.setSegmento( field );
		return field;
	}

	@Override
	public Segmento getSegmentoAdicional() {
		lazyLoad();
		Segmento field = super.getSegmentoAdicional();
		field = (Segmento) lfl.loadLazyField( field, idSegmentoAdicional, Segmento.class );
		super.setSegmentoAdicional( field );
		return field;
	}

	@Override
	public TipoObservacaoPedido getTipoObservacaoPedido() {
		lazyLoad();
		TipoObservacaoPedido field = super.getTipoObservacaoPedido();
		field = (TipoObservacaoPedido) lfl.loadLazyField( field, idTipoObservacaoPedido, TipoObservacaoPedido.class );
		super.setTipoObservacaoPedido( field );
		return field;
	}

	@Override
	public Oportunidade getOportunidade() {
		lazyLoad();
		Oportunidade field = super.getOportunidade();
		field = (Oportunidade) lfl.loadLazyField( field, idOportunidade, Oportunidade.class );
		super.setOportunidade( field );
		return field;
	}

	@Override
	public Operacao getOperacao() {
		lazyLoad();
		Operacao field = super.getOperacao();
		field = (Operacao) lfl.loadLazyField( field, idOperacao, Operacao.class );
		super.setOperacao( field );
		return field;
	}

	@Override
	public GrupoParceiro getGrupoParceiro() {
		lazyLoad();
		GrupoParceiro field = super.getGrupoParceiro();
		field = (GrupoParceiro) lfl.loadLazyField( field, idGrupoParceiro, GrupoParceiro.class );
		super.setGrupoParceiro( field );
		return field;
	}

	@Override
	public TipoProduto getTipoProduto() {
		lazyLoad();
		TipoProduto field = super.getTipoProduto();
		field = (TipoProduto) lfl.loadLazyField( field, idTipoProduto, TipoProduto.class );
		super.setTipoProduto( field );
		return field;
	}

	@Override
	public GrupoProduto getGrupoProduto() {
		lazyLoad();
		GrupoProduto field = super.getGrupoProduto();
		field = (GrupoProduto) lfl.loadLazyField( field, idGrupoProduto, GrupoProduto.class );
		super.setGrupoProduto( field );
		return field;
	}

	/**
	 * The result is written back silently, so calling this getter alone never changes modificado.
	 */
	@Override
	public Lote getLote() {
		lazyLoad();
		Lote field = super.getLote();
		field = (Lote) lfl.loadLazyField( field, idLote, Lote.class );
		super.setLote( field );
		return field;
	}

	@Override
	public Indexador getIndexador() {
		lazyLoad();
		Indexador field = super.getIndexador();
		field = (Indexador) lfl.loadLazyField( field, idIndexador, Indexador.class );
		super.setIndexador( field );
		return field;
	}

	@Override
	public Tipologia getTipologia() {
		Tipologia field = super.getTipologia();
		field = (Tipologia) lfl.loadLazyField( field, idTipologia, Tipologia.class );
		super.setTipologia( field );
		return field;
	}

	/**
	 * The last entity getter; it follows the same load, resolve and store sequence.
	 */
	@Override
	public Campanha getCampanha() {
		lazyLoad();
		Campanha field = super.getCampanha();
		field = (Campanha) lfl.loadLazyField( field, idCampanha, Campanha.class );
		super.setCampanha( field );
		return field;
	}

	/**
	 * The plain getters from here on only run the pending loader and then read the superclass
	 * value.
	 */
	@Override
	public byte getIdnPedidoLido() {
		lazyLoad();
		return super.getIdnPedidoLido();
	}

	@Override
	public byte getIdnRelatorioSync() {
		lazyLoad();
		return super.getIdnRelatorioSync();
	}

	@Override
	public String getObservacaoIntegracao() {
		lazyLoad();
		return super.getObservacaoIntegracao();
	}

	@Override
	public byte getIdnExportadoErp() {
		lazyLoad();
		return super.getIdnExportadoErp();
	}

	/**
	 * Reads without loading, matching setNumeroPedido, so the order number is readable before the
	 * bulk load.
	 */
	@Override
	public String getNumeroPedido() {
		return super.getNumeroPedido();
	}

	@Override
	public String getNumeroPedidoCliente() {
		lazyLoad();
		return super.getNumeroPedidoCliente();
	}

	@Override
	public String getNumeroPedidoUsuario() {
		lazyLoad();
		return super.getNumeroPedidoUsuario();
	}

	@Override
	public String getNumeroPedidoERP() {
		lazyLoad();
		return super.getNumeroPedidoERP();
	}

	@Override
	public String getSglOrigemPedido() {
		lazyLoad();
		return super.getSglOrigemPedido();
	}

	@Override
	public String getHoraPedido() {
		lazyLoad();
		return super.getHoraPedido();
	}

	@Override
	public String getHoraTransmissao() {
		lazyLoad();
		return super.getHoraTransmissao();
	}

	@Override
	public String getHoraFinalizado() {
		lazyLoad();
		return super.getHoraFinalizado();
	}

	@Override
	public String getObservacaoPedido() {
		lazyLoad();
		return super.getObservacaoPedido();
	}

	@Override
	public String getObservacaoNotaFiscal() {
		lazyLoad();
		return super.getObservacaoNotaFiscal();
	}

	@Override
	public String getObservacaoCondicao() {
		lazyLoad();
		return super.getObservacaoCondicao();
	}

	@Override
	public String getObservacaoSituacao() {
		lazyLoad();
		return super.getObservacaoSituacao();
	}

	@Override
	public String getObservacaoExpedicao() {
		lazyLoad();
		return super.getObservacaoExpedicao();
	}

	@Override
	public String getObservacaoEntrega() {
		lazyLoad();
		return super.getObservacaoEntrega();
	}

	@Override
	public String getSglOpcaoCobranca() {
		lazyLoad();
		return super.getSglOpcaoCobranca();
	}

	/**
	 * Loads first, so the returned date is the loaded one rather than the value held before
	 * loading.
	 */
	@Override
	public Date getDataSituacao() {
		lazyLoad();
		return super.getDataSituacao();
	}

	@Override
	public Date getDataFaturamento() {
		lazyLoad();
		return super.getDataFaturamento();
	}

	@Override
	public Date getDataPrevistaFatura() {
		lazyLoad();
		return super.getDataPrevistaFatura();
	}

	@Override
	public Date getDataAtualizacao() {
		lazyLoad();
		return super.getDataAtualizacao();
	}

	@Override
	public Date getDataTransmissao() {
		lazyLoad();
		return super.getDataTransmissao();
	}

	/**
	 * Reads without loading, matching setDataPedido.
	 */
	@Override
	public Date getDataPedido() {
		return super.getDataPedido();
	}

	@Override
	public Date getDataVencimento() {
		lazyLoad();
		return super.getDataVencimento();
	}

	@Override
	public Date getDataFinalizado() {
		lazyLoad();
		return super.getDataFinalizado();
	}

	@Override
	public BigDecimal getQuantidadeTotal() {
		lazyLoad();
		return super.getQuantidadeTotal();
	}

	@Override
	public BigDecimal getQuantidadeProduto() {
		lazyLoad();
		return super.getQuantidadeProduto();
	}

	/**
	 * The monetary totals and weights below are read without loading, mirroring their setters.
	 */
	@Override
	public BigDecimal getValorTotal() {
		return super.getValorTotal();
	}

	@Override
	public BigDecimal getPesoTotal() {
		return super.getPesoTotal();
	}

	@Override
	public BigDecimal getPesoBrutoTotal() {
		return super.getPesoBrutoTotal();
	}

	@Override
	public BigDecimal getValorDesconto() {
		return super.getValorDesconto();
	}

	@Override
	public BigDecimal getPercentualDesconto() {
		return super.getPercentualDesconto();
	}

	@Override
	public BigDecimal getValorAcrescimo() {
		return super.getValorAcrescimo();
	}

	@Override
	public BigDecimal getPercentualAcrescimo() {
		return super.getPercentualAcrescimo();
	}

	@Override
	public BigDecimal getValorAdicional() {
		return super.getValorAdicional();
	}

	@Override
	public BigDecimal getPercentualDataBase() {
		return super.getPercentualDataBase();
	}

	@Override
	public BigDecimal getPercentualAdicional() {
		return super.getPercentualAdicional();
	}

	/**
	 * The sales-performance getters load first, unlike the commission getters further down.
	 */
	@Override
	public BigDecimal getPercentualDesempVenda() {
		lazyLoad();
		return super.getPercentualDesempVenda();
	}

	@Override
	public BigDecimal getValorDesempVenda() {
		lazyLoad();
		return super.getValorDesempVenda();
	}

	@Override
	public String getFaixaDesempVenda() {
		lazyLoad();
		return super.getFaixaDesempVenda();
	}

	/**
	 * Loads first, so the returned array is the loaded one.
	 */
	@Override
	public byte[] getAssinatura() {
		lazyLoad();
		return super.getAssinatura();
	}

	@Override
	public byte getIdnPossuiAssinatura() {
		lazyLoad();
		return super.getIdnPossuiAssinatura();
	}

	/**
	 * The list getters return raw Lists from Pedido. Running the loader first means the list
	 * returned reflects the state after the bulk load.
	 */
	@Override
	public List getPedidoParcelaList() {
		lazyLoad();
		return super.getPedidoParcelaList();
	}

	@Override
	public List getPedidoVinculoComissaoList() {
		lazyLoad();
		return super.getPedidoVinculoComissaoList();
	}

	@Override
	public List getPedidoTipoEnvioList() {
		lazyLoad();
		return super.getPedidoTipoEnvioList();
	}

	@Override
	public List getPedidoEntregaList() {
		lazyLoad();
		return super.getPedidoEntregaList();
	}

	/**
	 * The product, operation-product, operation, tax and user lists skip the loader and return
	 * whatever the superclass holds at the time of the call.
	 */
	@Override
	public List getPedidoProdutoList() {
		return super.getPedidoProdutoList();
	}

	@Override
	public List getOperacaoProdutoList() {
		return super.getOperacaoProdutoList();
	}

	@Override
	public List getPedidoAprovacaoList() {
		lazyLoad();
		return super.getPedidoAprovacaoList();
	}

	@Override
	public List getPedidoAutorizacaoList() {
		lazyLoad();
		return super.getPedidoAutorizacaoList();
	}

	/**
	 * Loads before returning the list, like most list getters.
	 */
	@Override
	public List getCFOPList() {
		lazyLoad();
		return super.getCFOPList();
	}

	@Override
	public List getPedidoOperacaoList() {
		return super.getPedidoOperacaoList();
	}

	/**
	 * Guarded by the loader, unlike getPedidoOperacaoList and getPedidoImpostoList.
	 */
	@Override
	public List getControleFlexMovimentoList() {
		lazyLoad();
		return super.getControleFlexMovimentoList();
	}

	@Override
	public List getPedidoImpostoList() {
		return super.getPedidoImpostoList();
	}

	@Override
	public List getPedidoUsuarioList() {
		return super.getPedidoUsuarioList();
	}

	/**
	 * The commission getters read without loading, mirroring their setters.
	 */
	@Override
	public BigDecimal getPercentualComissao() {
		return super.getPercentualComissao();
	}

	@Override
	public BigDecimal getValorComissao() {
		return super.getValorComissao();
	}

	@Override
	public BigDecimal getValorTotalComImpostos() {
		return super.getValorTotalComImpostos();
	}

	/**
	 * Loads first; the credit-limit movements come back as held by Pedido after that load.
	 */
	@Override
	public List getLimiteCreditoMovimentoList() {
		lazyLoad();
		return super.getLimiteCreditoMovimentoList();
	}

	@Override
	public List getPedidoCabecalhoCampoList() {
		lazyLoad();
		return super.getPedidoCabecalhoCampoList();
	}

	@Override
	public List getPedidoResumoCampoList() {
		lazyLoad();
		return super.getPedidoResumoCampoList();
	}

	@Override
	public List getPedidoEntregaCampoList() {
		lazyLoad();
		return super.getPedidoEntregaCampoList();
	}

	@Override
	public List getPedidoComplementoCampoList() {
		lazyLoad();
		return super.getPedidoComplementoCampoList();
	}

	@Override
	public String getNumeroNotaFiscalOrigem() {
		lazyLoad();
		return super.getNumeroNotaFiscalOrigem();
	}

	@Override
	public String getNumeroPedidoOrigem() {
		lazyLoad();
		return super.getNumeroPedidoOrigem();
	}

	/**
	 * Loads before returning the campaign-discount list.
	 */
	@Override
	public List getCampDescPedidoList() {
		lazyLoad();
		return super.getCampDescPedidoList();
	}

	/**
	 * Closes the group of unguarded accessors: the additional date and time mirror their setters
	 * and never trigger the loader.
	 */
	@Override
	public Date getDataAdicional() {
		return super.getDataAdicional();
	}

	@Override
	public String getHoraAdicional() {
		return super.getHoraAdicional();
	}

}

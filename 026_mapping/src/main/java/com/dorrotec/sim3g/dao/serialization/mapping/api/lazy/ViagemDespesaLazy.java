/*
 * Stands in for a ViagemDespesa whose columns are filled by an ILazyLoader the first time they are
 * touched. It also tracks, in modificado, whether any setter changed a value. Every overridden
 * getter, and every setter except the four id-only ones, calls lazyLoad first. Each of the four
 * links (TipoDespesa, Viagem, Parceiro, TipoCobranca) is kept either as an entity in the
 * superclass or as a bare key in a field here. The matching getter resolves the key through the
 * ILazyFieldLoader, so setLazyFieldLoader must come before any entity getter.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoDespesa;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ViagemDespesaLazy extends ViagemDespesa implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * This field and the three below hold link keys while the entity is not held. Each is written
	 * by its long setter and reset to 0 when its entity setter receives null.
	 */
	private long idTipoDespesa;

	private long idViagem;

	private long idParceiro;

	private long idTipoCobranca;

	/**
	 * Turned on by any setter whose value differed from the held one, and never turned off here
	 * except through setModificado.
	 */
	private boolean modificado = false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	public void setLazyLoader( ILazyLoader lazyLoader ) {

		this.lazyLoader = lazyLoader;

	}

	public void setLazyFieldLoader( ILazyFieldLoader lfl ) {

		this.lfl = lfl;

	}

	/**
	 * Runs the loader at most once. The reference is dropped only after load completes, so a
	 * failing load leaves it in place for the next call.
	 */
	public void lazyLoad() {

		if ( lazyLoader != null ) {

			lazyLoader.load( this );

			lazyLoader = null;

		}

	}

	public void setModificado( boolean status ) {

		modificado = status;
	}

	public boolean modificado() {

		return modificado;

	}

	/**
	 * Loading before comparing means the check runs against the stored value, so writing back the
	 * value that was already stored leaves modificado false.
	 */
	public void setIdViagemDespesa( long val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getIdViagemDespesa(), val ) ) {

			super.setIdViagemDespesa( val );

			modificado = true;

		}

	}

	public void setQuantidade( BigDecimal val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getQuantidade(), val ) ) {

			super.setQuantidade( val );

			modificado = true;

		}

	}

	public void setValor( BigDecimal val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getValor(), val ) ) {

			super.setValor( val );

			modificado = true;

		}

	}

	public void setValorTotal( BigDecimal val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getValorTotal(), val ) ) {

			super.setValorTotal( val );

			modificado = true;

		}

	}

	public void setKm( BigDecimal val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getKm(), val ) ) {

			super.setKm( val );

			modificado = true;

		}

	}

	public void setNumeroDocumento( String val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getNumeroDocumento(), val ) ) {

			super.setNumeroDocumento( val );

			modificado = true;

		}

	}

	public void setFornecedor( String val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getFornecedor(), val ) ) {

			super.setFornecedor( val );

			modificado = true;

		}

	}

	public void setObservacao( String val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getObservacao(), val ) ) {

			super.setObservacao( val );

			modificado = true;

		}

	}

	public void setHora( String val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getHora(), val ) ) {

			super.setHora( val );

			modificado = true;

		}

	}

	public void setData( Date val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getData(), val ) ) {

			super.setData( val );

			modificado = true;

		}

	}

	/**
	 * Keeps only the key. It neither triggers the load nor marks the object modified.
	 */
	public void setTipoDespesa( long idTipoDespesa ) {

		this.idTipoDespesa = idTipoDespesa;

	}

	public void setTipoDespesa( TipoDespesa val ) {

		lazyLoad();

		// The kept key is passed along with the held and new entities. On a difference, the new
		// entity replaces the old one.
		if ( ! TypeComparator.iguais( super.getTipoDespesa(), val, idTipoDespesa ) ) {

			super.setTipoDespesa( val );

			// After a null entity the key is also 0, so getIdTipoDespesa returns 0 rather than a
			// stale key.
			if ( val == null ) 
				idTipoDespesa = 0;

			modificado = true;

		}

	}

	public void setViagem( long idViagem ) {

		this.idViagem = idViagem;

	}

	public void setViagem( Viagem val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getViagem(), val, idViagem ) ) {

			super.setViagem( val );

			if ( val == null ) 
				idViagem = 0;

			modificado = true;

		}

	}

	public void setParceiro( long idParceiro ) {

		this.idParceiro = idParceiro;

	}

	public void setParceiro( Parceiro val ) {

		lazyLoad();

		// When iguais reports a difference, the entity is stored and modificado is set. For a null
		// entity, idParceiro is also reset to 0.
		if ( ! TypeComparator.iguais( super.getParceiro(), val, idParceiro ) ) {

			super.setParceiro( val );

			if ( val == null ) 
				idParceiro = 0;

			modificado = true;

		}

	}

	public void setCodigoERP( String val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getCodigoERP(), val ) ) {

			super.setCodigoERP( val );

			modificado = true;

		}

	}

	public void setWsVersao( long val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getWsVersao(), val ) ) {

			super.setWsVersao( val );

			modificado = true;

		}

	}

	public void setIdnReembolsavel( byte val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getIdnReembolsavel(), val ) ) {

			super.setIdnReembolsavel( val );

			modificado = true;

		}

	}

	public void setTipoCobranca( long idTipoCobranca ) {

		this.idTipoCobranca = idTipoCobranca;

	}

	public void setTipoCobranca( TipoCobranca val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getTipoCobranca(), val, idTipoCobranca ) ) {

			super.setTipoCobranca( val );

			if ( val == null ) 
				idTipoCobranca = 0;

			modificado = true;

		}

	}

	public void setValorDiferenca( BigDecimal val ) {

		lazyLoad();

		if ( ! TypeComparator.iguais( super.getValorDiferenca(), val ) ) {

			super.setValorDiferenca( val );

			modificado = true;

		}

	}

	/**
	 * Prefers the held entity's key. For example, after setTipoDespesa(3L) alone it returns 3, and
	 * after an entity with key 8 is set it returns 8.
	 */
	public long getIdTipoDespesa() {

		lazyLoad();

		TipoDespesa entidade = super.getTipoDespesa(); 

		return ( entidade == null ? idTipoDespesa : entidade.getPK() );

	}

	public long getIdViagem() {

		lazyLoad();

		Viagem entidade = super.getViagem(); 

		return ( entidade == null ? idViagem : entidade.getPK() );

	}

	public long getIdParceiro() {

		lazyLoad();

		Parceiro entidade = super.getParceiro(); 

		return ( entidade == null ? idParceiro : entidade.getPK() );

	}

	/**
	 * Same rule for TipoCobranca: the entity's key if an entity is held, otherwise idTipoCobranca.
	 */
	public long getIdTipoCobranca() {

		lazyLoad();

		TipoCobranca entidade = super.getTipoCobranca(); 

		return ( entidade == null ? idTipoCobranca : entidade.getPK() );

	}

	public TipoDespesa getTipoDespesa() {

		lazyLoad();

		TipoDespesa obj = super.getTipoDespesa();

		// The field loader receives the held entity, the kept key and the class. Its result is
		// stored with super.setTipoDespesa so that reading does not pass through the checking
		// setter or set modificado.
		obj = ( TipoDespesa ) lfl.loadLazyField( obj, idTipoDespesa, TipoDespesa.class );

		super.setTipoDespesa( obj );

		return obj;

	}

	public Viagem getViagem() {

		lazyLoad();

		Viagem obj = super.getViagem();

		obj = ( Viagem ) lfl.loadLazyField( obj, idViagem, Viagem.class );

		super.setViagem( obj );

		return obj;

	}

	public Parceiro getParceiro() {

		lazyLoad();

		Parceiro obj = super.getParceiro();

		// Same resolution as the other link getters. A null lfl makes this call fail, so the field
		// loader must be set first.
		obj = ( Parceiro ) lfl.loadLazyField( obj, idParceiro, Parceiro.class );

		super.setParceiro( obj );

		return obj;

	}

	public TipoCobranca getTipoCobranca() {

		lazyLoad();

		TipoCobranca obj = super.getTipoCobranca();

		obj = ( TipoCobranca ) lfl.loadLazyField( obj, idTipoCobranca, TipoCobranca.class );

		super.setTipoCobranca( obj );

		return obj;

	}

	public BigDecimal getQuantidade() {

		lazyLoad();

		return super.getQuantidade();

	}

	public BigDecimal getValor() {

		lazyLoad();

		return super.getValor();

	}

	public BigDecimal getValorTotal() {

		lazyLoad();

		return super.getValorTotal();

	}

	public BigDecimal getKm() {

		lazyLoad();

		return super.getKm();

	}

	public String getNumeroDocumento() {

		lazyLoad();

		return super.getNumeroDocumento();

	}

	public String getFornecedor() {

		lazyLoad();

		return super.getFornecedor();

	}

	public String getObservacao() {

		lazyLoad();

		return super.getObservacao();

	}

	public String getHora() {

		lazyLoad();

		return super.getHora();

	}

	public Date getData() {

		lazyLoad();

		return super.getData();

	}

	public byte getIdnReembolsavel() {

		lazyLoad();

		return super.getIdnReembolsavel();

	}

	public BigDecimal getValorDiferenca() {

		lazyLoad();

		return super.getValorDiferenca();

	}

	/**
	 * Returns the superclass list after loading, as a raw List. No copy is made here.
	 */
	public List getViagemDespesaAnexoList() {

		lazyLoad();

		return super.getViagemDespesaAnexoList();

	}

}

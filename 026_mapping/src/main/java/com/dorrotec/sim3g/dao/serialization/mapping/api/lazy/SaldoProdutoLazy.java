/*
 * Wraps a SaldoProduto entity with a single deferred full load and per-field change tracking. The
 * loader set by setLazyLoader runs once, at the first lazyLoad call; the reference setters and
 * getters and the id, codigo and versao setters call lazyLoad, while the three BigDecimal amounts
 * do not. Each of the six references (produto, parceiro, local, unidade de medida, filial,
 * usuario) pairs a long key with the entity in the superclass. The key is recorded by a long
 * overload, reported by getIdX and handed to the ILazyFieldLoader when the entity getter runs. A
 * setter raises modificado only when TypeComparator.iguais reports a difference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.SaldoProduto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;

public class SaldoProdutoLazy extends SaldoProduto implements ILazy {

	private static final long serialVersionUID = 1L;


	private boolean modificado = false;

	private ILazyLoader lazyLoader;

	private ILazyFieldLoader lfl;

	/**
	 * Keys used while the matching super field is null; each is independent, so idLocal and
	 * idFilial can point at different Local rows even though both references share one type.
	 */
	private long idProduto;
	private long idParceiro;
	private long idLocal;
	private long idUnidadeMedida;
	private long idFilial;
	private long idUsuario;




	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader reference is dropped only after load returns, so the full load runs once per
	 * successful setLazyLoader assignment.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado( boolean status ){
		this.modificado = status;
	}

	public boolean modificado(){
		return modificado;
	}

	





	@Override
	public void setIdSaldoProduto( final long val ){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getIdSaldoProduto(), val ) ){
			super.setIdSaldoProduto( val );
			modificado = true;
		}
	}





	/**
	 * Key-only overload: it neither calls lazyLoad nor raises modificado, so a mapper can record
	 * the key without the instance counting as changed.
	 */
	public void setProduto( long idProduto ){
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto( final Produto val ){
		lazyLoad();
		// Besides both entities, the comparison receives idProduto, the key held while no entity
		// is attached; passing null also resets that key to 0, so the old id cannot come back
		// through getIdProduto or getProduto.
		if ( !TypeComparator.iguais( super.getProduto(), val, idProduto ) ){
			super.setProduto( val );
			if ( val == null ){
				idProduto = 0;
			}
			modificado = true;
		}
	}





	public void setParceiro( long idParceiro ){
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro( final Parceiro val ){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getParceiro(), val, idParceiro ) ){
			super.setParceiro( val );
			if ( val == null ){
				idParceiro = 0;
			}
			modificado = true;
		}
	}





	public void setLocal( long idLocal ){
		this.idLocal = idLocal;
	}

	@Override
	public void setLocal( final Local val ){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getLocal(), val, idLocal ) ){
			super.setLocal( val );
			if ( val == null ){
				idLocal = 0;
			}
			modificado = true;
		}
	}





	public void setUnidadeMedida( long idUnidadeMedida ){
		this.idUnidadeMedida = idUnidadeMedida;
	}

	@Override
	public void setUnidadeMedida( final UnidadeMedida val ){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getUnidadeMedida(), val, idUnidadeMedida ) ){
			super.setUnidadeMedida( val );
			if ( val == null ){
				idUnidadeMedida = 0;
			}
			modificado = true;
		}
	}





	public void setFilial( long idFilial ){
		this.idFilial = idFilial;
	}

	@Override
	public void setFilial( final Local val ){
		lazyLoad();
		// Filial is typed as Local but compared against idFilial, not idLocal; mixing the two keys
		// up would make the change test and getFilial resolve the wrong row.
		if ( !TypeComparator.iguais( super.getFilial(), val, idFilial ) ){
			super.setFilial( val );
			if ( val == null ){
				idFilial = 0;
			}
			modificado = true;
		}
	}





	public void setUsuario( long idUsuario ){
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario( final Usuario val ){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getUsuario(), val, idUsuario ) ){
			super.setUsuario( val );
			if ( val == null ){
				idUsuario = 0;
			}
			modificado = true;
		}
	}





	@Override
	public void setOriginal( final BigDecimal val ){
		// Original, entregue and saldo are compared and written without lazyLoad, so setting one
		// before the first load leaves the deferred loader pending.
		if ( !TypeComparator.iguais( super.getOriginal(), val ) ){
			super.setOriginal( val );
			modificado = true;
		}
	}





	@Override
	public void setEntregue( final BigDecimal val ){
		if ( !TypeComparator.iguais( super.getEntregue(), val ) ){
			super.setEntregue( val );
			modificado = true;
		}
	}





	@Override
	public void setSaldo( final BigDecimal val ){
		if ( !TypeComparator.iguais( super.getSaldo(), val ) ){
			super.setSaldo( val );
			modificado = true;
		}
	}





	@Override
	public void setCodigoERP( String val ){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getCodigoERP(), val ) ){
			super.setCodigoERP( val );
			modificado = true;
		}
	}



	@Override
	public void setWsVersao( long val ){
		lazyLoad();
		if ( !TypeComparator.iguais( super.getWsVersao(), val ) ){
			super.setWsVersao( val );
			modificado = true;
		}
	}




	public long getIdProduto(){
		lazyLoad();
		final Produto entity = super.getProduto(); 
		// The entity's key takes precedence: with idProduto 12 and an attached Produto whose PK is
		// 15, this returns 15; with no entity, it returns 12.
		return ( entity == null ? idProduto : entity.getPK() );
	}


	public long getIdParceiro(){
		lazyLoad();
		final Parceiro entity = super.getParceiro(); 
		return ( entity == null ? idParceiro : entity.getPK() );
	}


	public long getIdLocal(){
		lazyLoad();
		final Local entity = super.getLocal(); 
		return ( entity == null ? idLocal : entity.getPK() );
	}


	public long getIdUnidadeMedida(){
		lazyLoad();
		final UnidadeMedida entity = super.getUnidadeMedida(); 
		return ( entity == null ? idUnidadeMedida : entity.getPK() );
	}


	public long getIdFilial(){
		lazyLoad();
		final Local entity = super.getFilial(); 
		return ( entity == null ? idFilial : entity.getPK() );
	}


	public long getIdUsuario(){
		lazyLoad();
		final Usuario entity = super.getUsuario(); 
		return ( entity == null ? idUsuario : entity.getPK() );
	}



	@Override
	public Produto getProduto(){
		lazyLoad();
		final Produto field = super.getProduto();
		// The field loader receives the current reference, the stored key and Produto.class; its
		// result is written through super.setProduto, bypassing the override, so resolving the
		// reference never raises modificado. lfl must be set beforehand, or this line throws
		// NullPointerException.
		final Produto field1 = (Produto) lfl.loadLazyField( field, idProduto, Produto.class );
		super.setProduto( field1 );
		return field1;
	}


	@Override
	public Parceiro getParceiro(){
		lazyLoad();
		final Parceiro field = super.getParceiro();
		final Parceiro field1 = (Parceiro) lfl.loadLazyField( field, idParceiro, Parceiro.class );
		super.setParceiro( field1 );
		return field1;
	}


	@Override
	public Local getLocal(){
		lazyLoad();
		final Local field = super.getLocal();
		final Local field1 = (Local) lfl.loadLazyField( field, idLocal, Local.class );
		super.setLocal( field1 );
		return field1;
	}


	@Override
	public UnidadeMedida getUnidadeMedida(){
		lazyLoad();
		final UnidadeMedida field = super.getUnidadeMedida();
		final UnidadeMedida field1 = (UnidadeMedida) lfl.loadLazyField( field, idUnidadeMedida, UnidadeMedida.class );
		super.setUnidadeMedida( field1 );
		return field1;
	}


	@Override
	public Local getFilial(){
		lazyLoad();
		final Local field = super.getFilial();
		final Local field1 = (Local) lfl.loadLazyField( field, idFilial, Local.class );
		super.setFilial( field1 );
		return field1;
	}


	@Override
	public Usuario getUsuario(){
		lazyLoad();
		final Usuario field = super.getUsuario();
		// Same resolution as the other reference getters, keyed by idUsuario; the result replaces
		// the super field, so the next call passes that result back to the loader.
		final Usuario field1 = (Usuario) lfl.loadLazyField( field, idUsuario, Usuario.class );
		super.setUsuario( field1 );
		return field1;
	}


	@Override
	public BigDecimal getOriginal(){
		return super.getOriginal();
	}


	@Override
	public BigDecimal getEntregue(){
		return super.getEntregue();
	}


	@Override
	public BigDecimal getSaldo(){
		return super.getSaldo();
	}



}

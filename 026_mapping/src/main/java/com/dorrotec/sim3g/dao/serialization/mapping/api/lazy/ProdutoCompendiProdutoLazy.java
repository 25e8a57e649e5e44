package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendiProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;

/**
* Classe para gerenciar o lazy-loading de {@link com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendiProduto}.
* <br/><br/>
*
* A classe {@link com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendiProduto} está associada com:
*
* <br/><br/>
*
* <br/>
*
* As associações abaixo são mapeadas por ProdutoCompendiProdutoLazy:
* <ul>
* 	<li>{@link com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio}</li>
* 	<li>{@link com.dorrotec.sim3g.entity.api.model.Produto}</li>
* </ul>
*
* <br/>
*
* A implementação do lazy-loading é feita por herança, logo, façam-se as devidas alterações na classe de domínio, para
* cada novo campo que for acrescentado. Para uma operação de sobrescrita, faça a maodificação em ambas as classes:
* no domínio e aqui, evitando conflitos entre classes.
*
* <br/><br/>
* <b>IMPORTANTE:</b>
* <br/><br/> 
* Sempre que faça uma modificação em um atributo da classe de 
* 

* <i>domínio, deve-se fazê-la também nesta classe.</i>
* <br/> 
* <i>Procure por métodos marcados com TODO e faça as devidas alterações para o novo código.</i>
*
* 
*/
public class ProdutoCompendiProdutoLazy extends ProdutoCompendiProduto implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Runs once on the first accessor call, and is null afterwards or when never set.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Must be set before getProdutoCompendio or getProduto, which call it without a null check.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	// declaração dos lazy-fields	
	private long idProduto;
	/**
	 * Keys of associations not yet loaded, with 0 meaning none. An attached entity's PK overrides
	 * them in the id getters.
	 */
	private long idProdutoCompendio;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		// The loader is nulled after its single run, so further calls do nothing.
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	// lazy-accessors gerados
	/* PK */
	@Override
	public void setIdProdutoCompendiProduto(long val) {
		// Loading first lets the check compare against the stored value. Equal values leave
		// modificado unchanged.
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getIdProdutoCompendiProduto(), val)) {
			super.setIdProdutoCompendiProduto(val);
			modificado = true;
		}
	}

	/* N:1 */
	public void setProdutoCompendio(long idProdutoCompendio) {
			// Sets only the key. It neither marks the object modified nor loads it.
			this.idProdutoCompendio = idProdutoCompendio;
	}

	/* N:1 */
	@Override
	public void setProdutoCompendio(ProdutoCompendio val) {
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getProdutoCompendio(), val, idProdutoCompendio)) {
			super.setProdutoCompendio(val);
			if(val == null) {
				// Zeroing the key on null stops the old association's id from being reported or
				// passed to the field loader.
				this.idProdutoCompendio = 0L;
			}
			modificado = true;
		}
	}

	/* N:1 */
	public void setProduto(long idProduto) {
			this.idProduto = idProduto;
	}

	/* N:1 */
	@Override
	public void setProduto(Produto val) {
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val);
			if(val == null) {
				this.idProduto = 0L;
			}
			modificado = true;
		}
	}

	/* Código utilizado pelo ERP */
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	/* Versão pra lock otimista */
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/* N:1 */
	public long getIdProdutoCompendio() {
		lazyLoad();
		ProdutoCompendio entity = super.getProdutoCompendio();
		return (entity == null) ? this.idProdutoCompendio : entity.getPK();
	}

	/* N:1 */
	public long getIdProduto() {
		lazyLoad();
		Produto entity = super.getProduto();
		// Returns the attached entity's PK, or the stored key when none is attached.
		return (entity == null) ? this.idProduto : entity.getPK();
	}

	/* N:1 */
	@Override
	public ProdutoCompendio getProdutoCompendio() {
		lazyLoad();
		ProdutoCompendio field = super.getProdutoCompendio();
		field = (ProdutoCompendio) lfl.loadLazyField(field, this.idProdutoCompendio, ProdutoCompendio.class);
		super.setProdutoCompendio(field);
		return field;
	}

	/* N:1 */
	@Override
	public Produto getProduto() {
		lazyLoad();
		Produto field = super.getProduto();
		field = (Produto) lfl.loadLazyField(field, this.idProduto, Produto.class);
		// Going through super avoids the tracking setter, so a read never sets modificado.
		super.setProduto(field);
		return field;
	}

	/* Código utilizado pelo ERP */
	@Override
	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
	}

	/* Versão pra lock otimista */
	@Override
	public long getWsVersao() {
		// The version is loaded before being returned, so an optimistic-lock check does not see
		// the unloaded default.
		lazyLoad();
		return super.getWsVersao();
	}

}

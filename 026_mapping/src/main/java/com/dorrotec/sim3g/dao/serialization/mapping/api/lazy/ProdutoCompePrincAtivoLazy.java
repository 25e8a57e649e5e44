package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompePrincAtivo;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPrincipioAtivo;

import java.math.BigDecimal;

/**
* Classe para gerenciar o lazy-loading de {@link com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompePrincAtivo}.
* <br/><br/>
*
* A classe {@link com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompePrincAtivo} está associada com:
*
* <br/><br/>
*
* <br/>
*
* As associações abaixo são mapeadas por ProdutoCompePrincAtivoLazy:
* <ul>
* 	<li>{@link com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio}</li>
* 	<li>{@link com.dorrotec.sim3g.entity.api.model.agricola.TipoPrincipioAtivo}</li>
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
public class ProdutoCompePrincAtivoLazy extends ProdutoCompePrincAtivo implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Remaining columns are loaded through this on the first accessor call, and it is dropped
	 * afterwards.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Dereferenced directly by the association getters, so it must be set before
	 * getProdutoCompendio or getTipoPrincipioAtivo runs.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	// declaração dos lazy-fields	
	private long idProdutoCompendio;
	/**
	 * Association keys used while no entity is attached, with 0 meaning no key.
	 */
	private long idTipoPrincipioAtivo;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		// One-shot: the loader is nulled after it runs, so later accessors skip loading.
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
	public void setIdProdutoCompePrincAtivo(long val) {
		// The comparison runs after loading so it sees the stored value. Only a real change sets
		// modificado.
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getIdProdutoCompePrincAtivo(), val)) {
			super.setIdProdutoCompePrincAtivo(val);
			modificado = true;
		}
	}

	/* N:1 */
	public void setProdutoCompendio(long idProdutoCompendio) {
			// Key only. modificado stays as it is and no load happens.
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
				// Nulling the entity also zeroes its key, so getIdProdutoCompendio returns 0
				// instead of the previous association's id.
				this.idProdutoCompendio = 0L;
			}
			modificado = true;
		}
	}

	/* N:1 */
	public void setTipoPrincipioAtivo(long idTipoPrincipioAtivo) {
			this.idTipoPrincipioAtivo = idTipoPrincipioAtivo;
	}

	/* N:1 */
	@Override
	public void setTipoPrincipioAtivo(TipoPrincipioAtivo val) {
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getTipoPrincipioAtivo(), val, idTipoPrincipioAtivo)) {
			super.setTipoPrincipioAtivo(val);
			if(val == null) {
				this.idTipoPrincipioAtivo = 0L;
			}
			modificado = true;
		}
	}

	@Override
	public void setConcentracao(BigDecimal val) {
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getConcentracao(), val)) {
			// TypeComparator decides whether the two BigDecimal values count as equal, and only a
			// difference marks the object modified.
			super.setConcentracao(val);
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
		// Entity PK first, stored key as fallback, without loading the association.
		return (entity == null) ? this.idProdutoCompendio : entity.getPK();
	}

	/* N:1 */
	public long getIdTipoPrincipioAtivo() {
		lazyLoad();
		TipoPrincipioAtivo entity = super.getTipoPrincipioAtivo();
		return (entity == null) ? this.idTipoPrincipioAtivo : entity.getPK();
	}

	/* N:1 */
	@Override
	public ProdutoCompendio getProdutoCompendio() {
		lazyLoad();
		ProdutoCompendio field = super.getProdutoCompendio();
		field = (ProdutoCompendio) lfl.loadLazyField(field, this.idProdutoCompendio, ProdutoCompendio.class);
		// Stored through super so that caching the loaded entity does not count as a modification.
		super.setProdutoCompendio(field);
		return field;
	}

	/* N:1 */
	@Override
	public TipoPrincipioAtivo getTipoPrincipioAtivo() {
		lazyLoad();
		TipoPrincipioAtivo field = super.getTipoPrincipioAtivo();
		field = (TipoPrincipioAtivo) lfl.loadLazyField(field, this.idTipoPrincipioAtivo, TipoPrincipioAtivo.class);
		super.setTipoPrincipioAtivo(field);
		return field;
	}

	@Override
	public BigDecimal getConcentracao() {
		lazyLoad();
		return super.getConcentracao();
	}

	/* Código utilizado pelo ERP */
	@Override
	public String getCodigoERP() {
		// Read accessors load too, so they never return the unloaded default.
		lazyLoad();
		return super.getCodigoERP();
	}

	/* Versão pra lock otimista */
	@Override
	public long getWsVersao() {
		lazyLoad();
		return super.getWsVersao();
	}

}

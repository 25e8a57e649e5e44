/*
 * Extends TransacaoFiscal with load-on-access and change tracking, and adds key-based handling of
 * three references: TipoNotaFiscal, TipoPedido and CFOP. Each reference can be set as a bare id
 * through a long overload, or as an entity through the typed overload. Each getId method returns
 * the held entity's PK and falls back to the stored id. Each entity getter asks the
 * ILazyFieldLoader to resolve the held entity and id into an object, then stores the result in the
 * parent. setLazyFieldLoader must be called before any entity getter, since those dereference lfl
 * without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TransacaoFiscal;

public class TransacaoFiscalLazy extends TransacaoFiscal implements ILazy {



	private static final long serialVersionUID = 1L;
	/**
	 * Cleared by lazyLoad after its one load, so loading happens at most once per assignment.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Turns a held entity plus a stored key into the reference object. It is used by
	 * getTipoNotaFiscal, getTipoPedido and getCFOP.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;

	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	@Override
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	@Override
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}


	@Override
	public void setIdTransacaoFiscal(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdTransacaoFiscal(),val)){

			super.setIdTransacaoFiscal(val);
			modificado = true;
		}
	}



	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(),val)){

			super.setDescricao(val);
			modificado = true;
		}
	}



	@Override
	public void setSglOperacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglOperacao(),val)){

			super.setSglOperacao(val);
			modificado = true;
		}
	}



	@Override
	public void setCodigo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigo(),val)){

			super.setCodigo(val);
			modificado = true;
		}
	}



	/**
	 * Key of the TipoNotaFiscal reference, used when the parent holds no entity. It is reset to 0
	 * when the entity is set to null.
	 */
	private long idTipoNotaFiscal;



	/**
	 * Stores only the key, with no lazyLoad, no comparison and no change to modificado. Calling it
	 * therefore never marks the object as modified.
	 */
	public void setTipoNotaFiscal(long idTipoNotaFiscal) {
		this.idTipoNotaFiscal = idTipoNotaFiscal;
	}



	/**
	 * The three-argument iguais also receives the stored key, so the check sees a reference that
	 * is held only by id. Setting null zeroes the key, so getIdTipoNotaFiscal returns 0 instead of
	 * a stale id. A non-null entity leaves the key alone, because getIdTipoNotaFiscal prefers the
	 * entity's PK.
	 */
	@Override
	public void setTipoNotaFiscal(TipoNotaFiscal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoNotaFiscal(),val,idTipoNotaFiscal)){
			super.setTipoNotaFiscal(val);
			if (val == null) {
				idTipoNotaFiscal = 0L;
			}

			modificado = true;
		}
	}



	private long idTipoPedido;



	public void setTipoPedido(long idTipoPedido) {
		this.idTipoPedido = idTipoPedido;
	}



	/**
	 * Same rules as setTipoNotaFiscal, applied to idTipoPedido.
	 */
	@Override
	public void setTipoPedido(TipoPedido val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoPedido(),val,idTipoPedido)){
			super.setTipoPedido(val);
			if (val == null) {
				idTipoPedido = 0L;
			}

			modificado = true;
		}
	}



	private long idCFOP;



	public void setCFOP(long idCFOP) {
		this.idCFOP = idCFOP;
	}



	/**
	 * Same rules as setTipoNotaFiscal, applied to idCFOP.
	 */
	@Override
	public void setCFOP(CFOP val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCFOP(),val,idCFOP)){
			super.setCFOP(val);
			if (val == null) {
				idCFOP = 0L;
			}

			modificado = true;
		}
	}



	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(),val)){

			super.setCodigoERP(val);
			modificado = true;
		}
	}



	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(),val)){

			super.setWsVersao(val);
			modificado = true;
		}
	}



	/**
	 * Example: after setTipoNotaFiscal(7L) with no entity held, this returns 7. Once an entity is
	 * set, its getPK() wins. Reading super.getTipoNotaFiscal means this never triggers a field
	 * load.
	 */
	public long getIdTipoNotaFiscal() {
		lazyLoad();

		 TipoNotaFiscal entity = super.getTipoNotaFiscal();
		 return entity == null ? idTipoNotaFiscal : entity.getPK();



	}



	public long getIdTipoPedido() {
		lazyLoad();

		 TipoPedido entity = super.getTipoPedido();
		 return entity == null ? idTipoPedido : entity.getPK();



	}



	public long getIdCFOP() {
		lazyLoad();

		 CFOP entity = super.getCFOP();
		 return entity == null ? idCFOP : entity.getPK();



	}



	/**
	 * Passes the held entity and the stored key to loadLazyField, then writes the result back
	 * through the parent's setter. That setter skips the comparison and leaves modificado
	 * unchanged, so reading a reference never marks the object as modified.
	 */
	@Override
	public TipoNotaFiscal getTipoNotaFiscal() {
		lazyLoad();
		TipoNotaFiscal field = super.getTipoNotaFiscal();
		field = (TipoNotaFiscal)lfl.loadLazyField(field, idTipoNotaFiscal,TipoNotaFiscal.class);
		super.setTipoNotaFiscal(field);
		return field;



	}



	/**
	 * Resolves the TipoPedido reference the same way, keyed by idTipoPedido.
	 */
	@Override
	public TipoPedido getTipoPedido() {
		lazyLoad();
		TipoPedido field = super.getTipoPedido();
		field = (TipoPedido)lfl.loadLazyField(field, idTipoPedido,TipoPedido.class);
		super.setTipoPedido(field);
		return field;



	}



	/**
	 * Resolves the CFOP reference the same way, keyed by idCFOP.
	 */
	@Override
	public CFOP getCFOP() {
		lazyLoad();
		CFOP field = super.getCFOP();
		field = (CFOP)lfl.loadLazyField(field, idCFOP,CFOP.class);
		super.setCFOP(field);
		return field;



	}



	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();



	}



	@Override
	public String getSglOperacao() {
		lazyLoad();
		return super.getSglOperacao();



	}



	@Override
	public String getCodigo() {
		lazyLoad();
		return super.getCodigo();



	}
}

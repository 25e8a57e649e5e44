/*
 * Wraps a ReferenciaPagamento so that its state is loaded on demand and changes are tracked
 * through the modificado flag. The ILazyLoader given by setLazyLoader runs once, inside lazyLoad,
 * and is then discarded. lazyLoad is called by setIdReferenciaPagamento, setValor, setWsVersao and
 * getValor. The remaining setters and getters use the parent's fields directly. Each setter
 * updates the parent and sets modificado only when TypeComparator.iguais finds the old and new
 * values different, so setting a value equal to the current one leaves the flag alone. The class
 * has no related entities and no stored ids.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ReferenciaPagamento;

public class ReferenciaPagamentoLazy extends ReferenciaPagamento implements ILazy
{
	private static final long serialVersionUID = 1L;
	/**
	 * Pending loader; non-null until the first lazyLoad call.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * True once any setter has changed a value. Only setModificado sets it back to false.
	 */
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	/**
	 * Clearing the loader after load keeps a second call from loading again and overwriting
	 * changes made since.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return this.modificado;
	}

	/**
	 * Loads before comparing, so a value already present in the loaded state is not counted as a
	 * change.
	 */
	public void setIdReferenciaPagamento(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getIdReferenciaPagamento(), val)) {
			super.setIdReferenciaPagamento(val);
			this.modificado = true;
		}			
	}
	
	public void setDescricao(String val) {
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			this.modificado = true;
		}			
	}	
	
	/**
	 * The amount is a BigDecimal and is compared through TypeComparator.iguais before it is
	 * written. It loads first, as getValor does.
	 */
	public void setValor(java.math.BigDecimal val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getValor(), val)) {
			super.setValor(val);
			this.modificado = true;
		}			
	}	
	
	public void setCodigo(String val) {
		if (!TypeComparator.iguais(super.getCodigo(), val)) {
			super.setCodigo(val);
			this.modificado = true;
		}			
	}	
	
	/**
	 * The byte flags follow the same compare-then-write rule; for example, setting 1 over a stored
	 * 1 leaves modificado unchanged.
	 */
	public void setIdnAtivo(byte val) {
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			this.modificado = true;
		}			
	}	
	
	public void setIdnPadrao(byte val) {
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
			this.modificado = true;
		}			
	}	
	
	public void setAgencia(String val) {
		if (!TypeComparator.iguais(super.getAgencia(), val)) {
			super.setAgencia(val);
			this.modificado = true;
		}			
	}	
	
	public void setNomeBanco(String val) {
		if (!TypeComparator.iguais(super.getNomeBanco(), val)) {
			super.setNomeBanco(val);
			this.modificado = true;
		}			
	}	
	
	public void setConta(String val) {
		if (!TypeComparator.iguais(super.getConta(), val)) {
			super.setConta(val);
			this.modificado = true;
		}			
	}	
	
	public void setTelefone(String val) {
		if (!TypeComparator.iguais(super.getTelefone(), val)) {
			super.setTelefone(val);
			this.modificado = true;
		}			
	}	
	
	public void setCodigoERP(String val) {
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}			
	}	
	
	public void setWsVersao(long val) {
		this.lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}			
	}	
	
	public String getDescricao() {
		return (super.getDescricao());
	}
	
	/**
	 * Unlike the other getters, this one loads first, so the amount reflects the loaded state.
	 */
	public java.math.BigDecimal getValor() {
		this.lazyLoad();
		return (super.getValor());
	}
	
	public String getCodigo() {
		return (super.getCodigo());
	}
	
	public byte getIdnAtivo() {
		return (super.getIdnAtivo());
	}
	
	public byte getIdnPadrao() {
		return (super.getIdnPadrao());
	}
	
	public String getAgencia() {
		return (super.getAgencia());
	}
	
	public String getNomeBanco() {
		return (super.getNomeBanco());
	}
	
	public String getConta() {
		return (super.getConta());
	}
	
	public String getTelefone() {
		return (super.getTelefone());
	}
	
	public String getCodigoERP() {
		return (super.getCodigoERP());
	}
}

/*
 * Wraps a ConversaoUnidadeMedida whose state a one-shot ILazyLoader fills in on first access and
 * whose edits set a modificado flag. It links an origin and a destination UnidadeMedida, each kept
 * as a bare id until requested. On request, an ILazyFieldLoader turns the id into an entity and
 * caches it in the superclass. Setters call lazyLoad and compare the new value with
 * TypeComparator, writing and marking the object only on a real change. The id-only overloads just
 * record the key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

public class ConversaoUnidadeMedidaLazy
extends ConversaoUnidadeMedida
implements ILazy
{
	private static final long serialVersionUID = 1L;
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	/**
	 * Id fallbacks for the two unit references, read while the entities are absent and zeroed when
	 * a reference is set to null.
	 */
	private long idUnidadeMedidaOrigem;
	private long idUnidadeMedidaDestino;
	private ILazyFieldLoader lfl;

	public void setLazyLoader(ILazyLoader lazyLoader) {this.lazyLoader = lazyLoader;}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {this.lfl = lfl;}
	/**
	 * Clears the loader only after load returns, so loading happens once and a failed load is
	 * attempted again on the next access.
	 */
	public void lazyLoad()
	{
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {modificado = status;}
	public boolean modificado() {return modificado;}

	public void setIdConversaoUnidadeMedida(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdConversaoUnidadeMedida(), val)) {
			super.setIdConversaoUnidadeMedida(val);
			modificado = true;
		}
	}

	public void setFatorConversao(java.math.BigDecimal val)
	{
		lazyLoad();
		// The factor is a BigDecimal, and whether a change is detected depends on how
		// TypeComparator compares such values.
		if (!TypeComparator.iguais(super.getFatorConversao(), val)) {
			super.setFatorConversao(val);
			modificado = true;
		}
	}

	/**
	 * Records the origin id without loading, comparing or flagging a change.
	 */
	public void setUnidadeMedidaOrigem(long idUnidadeMedidaOrigem) {this.idUnidadeMedidaOrigem = idUnidadeMedidaOrigem;}
	public void setUnidadeMedidaOrigem(UnidadeMedida val)
	{
		lazyLoad();
		// The stored id is passed along with both objects, so an origin that is still only an id
		// can be compared with the new unit.
		if (!TypeComparator.iguais(super.getUnidadeMedidaOrigem(), val, this.idUnidadeMedidaOrigem)) {
			super.setUnidadeMedidaOrigem(val);
			// Zeroing the id on null keeps getIdUnidadeMedidaOrigem at 0 and stops the field
			// loader from receiving the old id.
			if (val == null) this.idUnidadeMedidaOrigem = 0L;
			modificado = true;
		}
	}

	public void setUnidadeMedidaDestino(long idUnidadeMedidaDestino) {this.idUnidadeMedidaDestino = idUnidadeMedidaDestino;}
	public void setUnidadeMedidaDestino(UnidadeMedida val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getUnidadeMedidaDestino(), val, this.idUnidadeMedidaDestino)) {
			super.setUnidadeMedidaDestino(val);
			if (val == null) this.idUnidadeMedidaDestino = 0L;
			modificado = true;
		}
	}

	public void setCodigoERP(String val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * The entity's PK wins over the stored id. For example, with setUnidadeMedidaDestino(3L) and
	 * no unit loaded, getIdUnidadeMedidaDestino returns 3.
	 */
	public long getIdUnidadeMedidaOrigem() {lazyLoad(); UnidadeMedida entity = super.getUnidadeMedidaOrigem(); return (entity == null ? this.idUnidadeMedidaOrigem : entity.getPK());}
	public long getIdUnidadeMedidaDestino() {lazyLoad(); UnidadeMedida entity = super.getUnidadeMedidaDestino(); return (entity == null ? this.idUnidadeMedidaDestino : entity.getPK());}

	public UnidadeMedida getUnidadeMedidaOrigem()
	{
		lazyLoad();
		UnidadeMedida field1 = super.getUnidadeMedidaOrigem();
		// The field loader takes the current value, the stored id and the class. The result is
		// written back through super, so resolving a unit leaves modificado unchanged.
		// setLazyFieldLoader must have been called.
		field1 = (UnidadeMedida)this.lfl.loadLazyField(field1, this.idUnidadeMedidaOrigem, UnidadeMedida.class);
		super.setUnidadeMedidaOrigem(field1);
		return field1;
	}

	public UnidadeMedida getUnidadeMedidaDestino()
	{
		lazyLoad();
		UnidadeMedida field1 = super.getUnidadeMedidaDestino();
		field1 = (UnidadeMedida)this.lfl.loadLazyField(field1, this.idUnidadeMedidaDestino, UnidadeMedida.class);
		super.setUnidadeMedidaDestino(field1);
		return field1;
	}

	/**
	 * Triggers the load before reading, so the returned factor reflects stored data rather than an
	 * unset value.
	 */
	public java.math.BigDecimal getFatorConversao() {lazyLoad(); return super.getFatorConversao();}
}

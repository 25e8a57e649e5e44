/*
 * Wraps a ConversaMensagem whose fields are filled by a one-shot ILazyLoader on first access and
 * whose edits are tracked in a modificado flag. Three references, the creating user, the
 * conversation and the parent message, are each kept as a bare id until requested. When one is
 * requested, an ILazyFieldLoader turns the id into an entity and stores it in the superclass.
 * Setters call lazyLoad, compare with TypeComparator and mark the object modified only on an
 * actual change. The id-only setter overloads skip all of this, which lets a mapper seed foreign
 * keys without flagging an edit.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.sim3g.entity.api.model.ConversaMensagem;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ConversaMensagemLazy
extends ConversaMensagem
implements ILazy
{
	private static final long serialVersionUID = 1L;
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	/**
	 * Id fallbacks for the three references. Each is read by its getId method while the entity is
	 * absent, and each is zeroed when its reference is set to null.
	 */
	private long idUsuarioGerador;
	private long idConversa;
	private long idConversaMensagemSuperior;
	private ILazyFieldLoader lfl;

	public void setLazyLoader(ILazyLoader lazyLoader) {this.lazyLoader = lazyLoader;}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {this.lfl = lfl;}
	/**
	 * Clears the loader only after load returns. The load therefore happens once, and a load that
	 * throws is retried on the next access.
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

	public void setIdConversaMensagem(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdConversaMensagem(), val)) {
			super.setIdConversaMensagem(val);
			modificado = true;
		}
	}

	/**
	 * Records the user id without loading, comparing or marking the object modified.
	 */
	public void setUsuarioGerador(long idUsuarioGerador) {this.idUsuarioGerador = idUsuarioGerador;}
	public void setUsuarioGerador(Usuario val)
	{
		lazyLoad();
		// The stored id is passed to the comparison, so an id-only reference can be compared with
		// the incoming user.
		if (!TypeComparator.iguais(super.getUsuarioGerador(), val, this.idUsuarioGerador)) {
			super.setUsuarioGerador(val);
			// Zeroing the id keeps getIdUsuarioGerador at 0 and stops getUsuarioGerador from
			// reloading the removed user.
			if (val == null) this.idUsuarioGerador = 0L;
			modificado = true;
		}
	}

	public void setConversa(long idConversa) {this.idConversa = idConversa;}
	public void setConversa(Conversa val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getConversa(), val, this.idConversa)) {
			super.setConversa(val);
			if (val == null) this.idConversa = 0L;
			modificado = true;
		}
	}

	/**
	 * Parent message link: a ConversaMensagem points to another ConversaMensagem through this id.
	 */
	public void setConversaMensagemSuperior(long idConversaMensagemSuperior) {this.idConversaMensagemSuperior = idConversaMensagemSuperior;}
	public void setConversaMensagemSuperior(ConversaMensagem val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getConversaMensagemSuperior(), val, this.idConversaMensagemSuperior)) {
			super.setConversaMensagemSuperior(val);
			if (val == null) this.idConversaMensagemSuperior = 0L;
			modificado = true;
		}
	}

	public void setDataCadastro(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataCadastro(), val)) {
			super.setDataCadastro(val);
			modificado = true;
		}
	}

	/**
	 * This setter and setSglTipoMensagem do not call lazyLoad, so they compare against the
	 * superclass value as it stands, even before loading.
	 */
	public void setMensagem(String val)
	{
		if (!TypeComparator.iguais(super.getMensagem(), val)) {
			super.setMensagem(val);
			modificado = true;
		}
	}

	public void setSglTipoMensagem(String val)
	{
		if (!TypeComparator.iguais(super.getSglTipoMensagem(), val)) {
			super.setSglTipoMensagem(val);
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
	 * Each of these three returns the entity's PK when the entity is present, else the stored id.
	 * For example, with setConversa(7L) and no Conversa loaded, getIdConversa returns 7. After
	 * setConversa((Conversa) null), it returns 0.
	 */
	public long getIdUsuarioGerador() {lazyLoad(); Usuario entity = super.getUsuarioGerador(); return (entity == null ? this.idUsuarioGerador : entity.getPK());}
	public long getIdConversa() {lazyLoad(); Conversa entity = super.getConversa(); return (entity == null ? this.idConversa : entity.getPK());}
	public long getIdConversaMensagemSuperior() {lazyLoad(); ConversaMensagem entity = super.getConversaMensagemSuperior(); return (entity == null ? this.idConversaMensagemSuperior : entity.getPK());}

	public Usuario getUsuarioGerador()
	{
		lazyLoad();
		Usuario field1 = super.getUsuarioGerador();
		// The field loader receives the current object, the stored id and the class. Its result
		// replaces the superclass value through super, not through this class's setter, so no
		// comparison runs and modificado stays unchanged. lfl must have been set beforehand.
		field1 = (Usuario)this.lfl.loadLazyField(field1, this.idUsuarioGerador, Usuario.class);
		super.setUsuarioGerador(field1);
		return field1;
	}

	public Conversa getConversa()
	{
		lazyLoad();
		Conversa field1 = super.getConversa();
		field1 = (Conversa)this.lfl.loadLazyField(field1, this.idConversa, Conversa.class);
		super.setConversa(field1);
		return field1;
	}

	public ConversaMensagem getConversaMensagemSuperior()
	{
		lazyLoad();
		ConversaMensagem field1 = super.getConversaMensagemSuperior();
		// A self-reference, loaded the same way as the other two; resolving it does not load that
		// parent's own parent.
		field1 = (ConversaMensagem)this.lfl.loadLazyField(field1, this.idConversaMensagemSuperior, ConversaMensagem.class);
		super.setConversaMensagemSuperior(field1);
		return field1;
	}

	public long getDataCadastro() {lazyLoad(); return super.getDataCadastro();}
	public String getMensagem() {return super.getMensagem();}
	public String getSglTipoMensagem() {return super.getSglTipoMensagem();}
}

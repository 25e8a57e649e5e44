/*
 * Wraps a ConversaSituacao that is loaded on demand and records whether it was changed. A one-shot
 * ILazyLoader fills the fields the first time lazyLoad runs, and most accessors call it before
 * touching state. Four references, the conversation, the message, the sending user and the
 * recipient user, each start as a stored id. An ILazyFieldLoader resolves each id into an entity
 * when its getter is called. Every setter compares old and new values with TypeComparator and sets
 * modificado only when they differ, so an unchanged assignment leaves the object clean.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Conversa;
import com.dorrotec.sim3g.entity.api.model.ConversaMensagem;
import com.dorrotec.sim3g.entity.api.model.ConversaSituacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ConversaSituacaoLazy
extends ConversaSituacao
implements ILazy
{
	private static final long serialVersionUID = 1L;
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	/**
	 * Foreign-key fallbacks, one for each reference. They are filled by the id-only setters, read
	 * while the matching entity is absent, and zeroed when that entity is set to null.
	 */
	private long idConversa;
	private long idConversaMensagem;
	/**
	 * The sender and the recipient are both Usuario but are kept in separate ids, so each one
	 * resolves independently.
	 */
	private long idUsuarioGerador;
	private long idUsuarioDestinatario;
	private ILazyFieldLoader lfl;

	public void setLazyLoader(ILazyLoader lazyLoader) {this.lazyLoader = lazyLoader;}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {this.lfl = lfl;}
	/**
	 * The loader is dropped after a successful load so it runs only once. If load throws, the
	 * field stays set and the next accessor calls it again.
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

	public void setIdConversaSituacao(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdConversaSituacao(), val)) {
			super.setIdConversaSituacao(val);
			modificado = true;
		}
	}

	/**
	 * Only stores the id; there is no lazyLoad, no comparison and no modified flag. Mappers can
	 * use this to set keys without dirtying the object.
	 */
	public void setConversa(long idConversa) {this.idConversa = idConversa;}
	public void setConversa(Conversa val)
	{
		lazyLoad();
		// The stored id is passed to the comparison along with both objects, so a reference that
		// is still an id can be compared with the new entity.
		if (!TypeComparator.iguais(super.getConversa(), val, this.idConversa)) {
			super.setConversa(val);
			// Resetting the id on null keeps getIdConversa at 0 and stops getConversa from handing
			// the old id to the field loader.
			if (val == null) this.idConversa = 0L;
			modificado = true;
		}
	}

	public void setConversaMensagem(long idConversaMensagem) {this.idConversaMensagem = idConversaMensagem;}
	public void setConversaMensagem(ConversaMensagem val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getConversaMensagem(), val, this.idConversaMensagem)) {
			super.setConversaMensagem(val);
			if (val == null) this.idConversaMensagem = 0L;
			modificado = true;
		}
	}

	public void setUsuarioGerador(long idUsuarioGerador) {this.idUsuarioGerador = idUsuarioGerador;}
	public void setUsuarioGerador(Usuario val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuarioGerador(), val, this.idUsuarioGerador)) {
			super.setUsuarioGerador(val);
			if (val == null) this.idUsuarioGerador = 0L;
			modificado = true;
		}
	}

	/**
	 * Recipient reference; it follows the same id-then-entity rules as the sender.
	 */
	public void setUsuarioDestinatario(long idUsuarioDestinatario) {this.idUsuarioDestinatario = idUsuarioDestinatario;}
	public void setUsuarioDestinatario(Usuario val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuarioDestinatario(), val, this.idUsuarioDestinatario)) {
			super.setUsuarioDestinatario(val);
			if (val == null) this.idUsuarioDestinatario = 0L;
			modificado = true;
		}
	}

	public void setDataVizualizacao(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataVizualizacao(), val)) {
			super.setDataVizualizacao(val);
			modificado = true;
		}
	}

	/**
	 * The three byte flags below each go through lazyLoad, TypeComparator and the modified mark,
	 * like the other fields.
	 */
	public void setIdnVizualizado(byte val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnVizualizado(), val)) {
			super.setIdnVizualizado(val);
			modificado = true;
		}
	}

	public void setIdnNotificado(byte val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnNotificado(), val)) {
			super.setIdnNotificado(val);
			modificado = true;
		}
	}

	public void setIdnAtivo(byte val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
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
	 * The entity's PK takes precedence over the stored id. For example, after
	 * setUsuarioDestinatario(15L) with no Usuario loaded, getIdUsuarioDestinatario returns 15.
	 * Once getUsuarioDestinatario has loaded the user, the PK of that entity is returned.
	 */
	public long getIdConversa() {lazyLoad(); Conversa entity = super.getConversa(); return (entity == null ? this.idConversa : entity.getPK());}
	public long getIdConversaMensagem() {lazyLoad(); ConversaMensagem entity = super.getConversaMensagem(); return (entity == null ? this.idConversaMensagem : entity.getPK());}
	public long getIdUsuarioGerador() {lazyLoad(); Usuario entity = super.getUsuarioGerador(); return (entity == null ? this.idUsuarioGerador : entity.getPK());}
	public long getIdUsuarioDestinatario() {lazyLoad(); Usuario entity = super.getUsuarioDestinatario(); return (entity == null ? this.idUsuarioDestinatario : entity.getPK());}

	public Conversa getConversa()
	{
		lazyLoad();
		Conversa field1 = super.getConversa();
		// The field loader gets the current value, the stored id and the class. Writing its result
		// back through super skips the comparison, so resolving a reference never sets modificado.
		// lfl must be set first.
		field1 = (Conversa)this.lfl.loadLazyField(field1, this.idConversa, Conversa.class);
		super.setConversa(field1);
		return field1;
	}

	public ConversaMensagem getConversaMensagem()
	{
		lazyLoad();
		ConversaMensagem field1 = super.getConversaMensagem();
		field1 = (ConversaMensagem)this.lfl.loadLazyField(field1, this.idConversaMensagem, ConversaMensagem.class);
		super.setConversaMensagem(field1);
		return field1;
	}

	public Usuario getUsuarioGerador()
	{
		lazyLoad();
		Usuario field1 = super.getUsuarioGerador();
		field1 = (Usuario)this.lfl.loadLazyField(field1, this.idUsuarioGerador, Usuario.class);
		super.setUsuarioGerador(field1);
		return field1;
	}

	public Usuario getUsuarioDestinatario()
	{
		lazyLoad();
		Usuario field1 = super.getUsuarioDestinatario();
		// Resolves the recipient independently of the sender, even though both use the Usuario
		// class.
		field1 = (Usuario)this.lfl.loadLazyField(field1, this.idUsuarioDestinatario, Usuario.class);
		super.setUsuarioDestinatario(field1);
		return field1;
	}

	/**
	 * These getters load the object first, so the values they return come from the persisted data
	 * rather than from defaults.
	 */
	public long getDataVizualizacao() {lazyLoad(); return super.getDataVizualizacao();}
	public byte getIdnVizualizado() {lazyLoad(); return super.getIdnVizualizado();}
	public byte getIdnNotificado() {lazyLoad(); return super.getIdnNotificado();}
	public byte getIdnAtivo() {lazyLoad(); return super.getIdnAtivo();}
}

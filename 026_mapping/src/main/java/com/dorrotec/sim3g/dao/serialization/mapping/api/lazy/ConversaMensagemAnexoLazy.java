/*
 * Wraps a ConversaMensagemAnexo so that its persistent state is filled in on first use and its
 * changes are tracked. A one-shot ILazyLoader, run by lazyLoad before most reads and writes,
 * populates the object. A separate ILazyFieldLoader turns the stored message id into a
 * ConversaMensagem only when that reference is asked for. Setters write through to the superclass
 * only when TypeComparator reports a difference, and then raise the modificado flag, which callers
 * read or reset. Both loaders must be installed through their setters before the getters are used.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ConversaMensagem;
import com.dorrotec.sim3g.entity.api.model.ConversaMensagemAnexo;

public class ConversaMensagemAnexoLazy
extends ConversaMensagemAnexo
implements ILazy
{
	private static final long serialVersionUID = 1L;
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	/**
	 * Foreign key of the related message, held while only the id is known; it is set to zero when
	 * the reference is cleared with null.
	 */
	private long idConversaMensagem;
	private ILazyFieldLoader lfl;

	public void setLazyLoader(ILazyLoader lazyLoader) {this.lazyLoader = lazyLoader;}
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {this.lfl = lfl;}
	/**
	 * Runs the loader at most once. The field is cleared only after load returns, so a load that
	 * throws leaves it set and the next call tries again.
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

	public void setIdConversaMensagemAnexo(long val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdConversaMensagemAnexo(), val)) {
			super.setIdConversaMensagemAnexo(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the id: there is no lazy load, no comparison and no modified flag.
	 * getConversaMensagem later uses this id to fetch the entity.
	 */
	public void setConversaMensagem(long idConversaMensagem) {this.idConversaMensagem = idConversaMensagem;}
	public void setConversaMensagem(ConversaMensagem val)
	{
		lazyLoad();
		// The three-argument comparison also receives the stored id, so a reference that so far
		// exists only as an id can still be compared with the new object.
		if (!TypeComparator.iguais(super.getConversaMensagem(), val, this.idConversaMensagem)) {
			super.setConversaMensagem(val);
			// Clearing the reference also zeroes the id, so getIdConversaMensagem returns 0 and
			// the field loader is not handed the old id.
			if (val == null) this.idConversaMensagem = 0L;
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
	 * This setter does not call lazyLoad first, so it compares against whatever the superclass
	 * holds at that moment, loaded or not.
	 */
	public void setNomeArquivo(String val)
	{
		if (!TypeComparator.iguais(super.getNomeArquivo(), val)) {
			super.setNomeArquivo(val);
			modificado = true;
		}
	}

	public void setAnexo(byte[] val)
	{
		lazyLoad();
		if (!TypeComparator.iguais(super.getAnexo(), val)) {
			super.setAnexo(val);
			modificado = true;
		}
	}

	public void setSglExtensaoAnexo(String val)
	{
		if (!TypeComparator.iguais(super.getSglExtensaoAnexo(), val)) {
			super.setSglExtensaoAnexo(val);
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
	 * With no entity present the stored id is returned; otherwise the entity's PK is used. For
	 * example, after setConversaMensagem(42L) and before any load, the result is 42.
	 */
	public long getIdConversaMensagem() {lazyLoad(); ConversaMensagem entity = super.getConversaMensagem(); return (entity == null ? this.idConversaMensagem : entity.getPK());}

	public ConversaMensagem getConversaMensagem()
	{
		lazyLoad();
		ConversaMensagem field1 = super.getConversaMensagem();
		// The field loader gets the current object, the stored id and the target class. Its result
		// is written back to the superclass so later calls see it. lfl is not checked here, so
		// setLazyFieldLoader must come first.
		field1 = (ConversaMensagem)this.lfl.loadLazyField(field1, this.idConversaMensagem, ConversaMensagem.class);
		super.setConversaMensagem(field1);
		return field1;
	}

	public long getDataCadastro() {lazyLoad(); return super.getDataCadastro();}
	public String getNomeArquivo() {return super.getNomeArquivo();}
	public byte[] getAnexo() {lazyLoad(); return super.getAnexo();}
	public String getSglExtensaoAnexo() {return super.getSglExtensaoAnexo();}
}

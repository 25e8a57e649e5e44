/*
 * Gives a PesquisaUsuarioEmail the same lazy behaviour: an optional one-shot ILazyLoader fills the
 * object on first access through lazyLoad. Its four relations are kept either as loaded objects in
 * the superclass or as bare long ids here. Entity getters resolve each relation through the
 * ILazyFieldLoader from that id and cache the result via the superclass setter, while the id
 * getters report the loaded object's key or the stored id without loading anything. Setters write,
 * and set modificado, only when TypeComparator sees a change.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoaEmail;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.PesquisaEmail;
import com.dorrotec.sim3g.entity.api.model.PesquisaUsuarioEmail;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;

public class PesquisaUsuarioEmailLazy extends PesquisaUsuarioEmail implements ILazy{

	private static final long serialVersionUID = 1L;

	/**
	 * Fallback keys for the four relations, filled by the long overload setters and zeroed when
	 * the matching entity setter gets null.
	 */
	private long idPesquisaEmail;
	private long idUsuarioEmail;
	private long idLocalEmail;
	private long idContatoPessoaEmail;

	private ILazyLoader lazyLoader;
	/**
	 * Must be set before getPesquisaEmail and the other relationship getters run, since they call
	 * it without a null check.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader){
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl){
		this.lfl = lfl;
	}

	public void lazyLoad(){
		// The loader is dropped only after load returns, so a load that throws is attempted again
		// on the next access.
		if(lazyLoader != null){
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status){
		this.modificado = status;
	}

	public boolean modificado(){
		return this.modificado;
	}


	//#region Setters dos atributos
	@Override
	public void setIdPesquisaUsuarioEmail(long val){
		lazyLoad();
		// Loading first keeps the freshly loaded id from later replacing this one, and an equal
		// value leaves modificado as it was.
		if(!TypeComparator.iguais(super.getIdPesquisaUsuarioEmail(), val)){
			super.setIdPesquisaUsuarioEmail(val);
			modificado = true;
		}
	}

	//==== Setters dos relacionamentos ====

	public void setPesquisaEmail(long idPesquisaEmail) {
		// Stores the key without loading, comparing or setting modificado.
		this.idPesquisaEmail = idPesquisaEmail;
	}
	@Override
	public void setPesquisaEmail(PesquisaEmail val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getPesquisaEmail(), val, this.idPesquisaEmail)){
			super.setPesquisaEmail(val);
			// Zeroing the id stops getIdPesquisaEmail from reporting the dropped relation's old
			// key; a non-null value keeps the old id, which does not matter because the object's
			// PK takes precedence.
			if(val == null){
				this.idPesquisaEmail = 0L;
			}
			modificado = true;
		}
	}

	public void setUsuarioEmail(long idUsuarioEmail) {
		this.idUsuarioEmail = idUsuarioEmail;
	}
	@Override
	public void setUsuarioEmail(UsuarioEmail val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getUsuarioEmail(), val, this.idUsuarioEmail)){
			super.setUsuarioEmail(val);
			if(val == null){
				this.idUsuarioEmail = 0L;
			}
			modificado = true;
		}
	}

	public void setLocalEmail(long idLocalEmail) {
		this.idLocalEmail = idLocalEmail;
	}
	@Override
	public void setLocalEmail(LocalEmail val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getLocalEmail(), val, this.idLocalEmail)){
			super.setLocalEmail(val);
			if(val == null){
				this.idLocalEmail = 0L;
			}
			modificado = true;
		}
	}

	public void setContatoPessoaEmail(long idContatoPessoaEmail) {
		this.idContatoPessoaEmail = idContatoPessoaEmail;
	}
	@Override
	public void setContatoPessoaEmail(ContatoPessoaEmail val){
		lazyLoad();
		if(!TypeComparator.iguais(super.getContatoPessoaEmail(), val, this.idContatoPessoaEmail)){
			super.setContatoPessoaEmail(val);
			if(val == null){
				this.idContatoPessoaEmail = 0L;
			}
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)){
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)){
			super.setWsVersao(val);
			modificado = true;
		}
	}

	//#endregion Setters dos atributos

	//#region Getters dos relacionamentos
	public long getIdPesquisaEmail() {
		lazyLoad();
		PesquisaEmail entity = super.getPesquisaEmail();
		// With idPesquisaEmail 15 and no object, this returns 15; it never calls the field loader.
		return entity == null ? this.idPesquisaEmail : entity.getPK();
	}

	public long getIdUsuarioEmail() {
		lazyLoad();
		UsuarioEmail entity = super.getUsuarioEmail();
		return entity == null ? this.idUsuarioEmail : entity.getPK();
	}

	public long getIdLocalEmail() {
		lazyLoad();
		LocalEmail entity = super.getLocalEmail();
		return entity == null ? this.idLocalEmail : entity.getPK();
	}

	public long getIdContatoPessoaEmail() {
		lazyLoad();
		ContatoPessoaEmail entity = super.getContatoPessoaEmail();
		return entity == null ? this.idContatoPessoaEmail : entity.getPK();
	}

	@Override
	public PesquisaEmail getPesquisaEmail(){
		lazyLoad();
		PesquisaEmail field = super.getPesquisaEmail();
		field = (PesquisaEmail) lfl.loadLazyField(field, idPesquisaEmail, PesquisaEmail.class);
		// Written through the superclass setter, so resolving the relation is not counted as a
		// modification.
		super.setPesquisaEmail(field);
		return field;
	}

	@Override
	public UsuarioEmail getUsuarioEmail(){
		lazyLoad();
		UsuarioEmail field = super.getUsuarioEmail();
		field = (UsuarioEmail) lfl.loadLazyField(field, idUsuarioEmail, UsuarioEmail.class);
		super.setUsuarioEmail(field);
		return field;
	}

	@Override
	public LocalEmail getLocalEmail(){
		lazyLoad();
		LocalEmail field = super.getLocalEmail();
		field = (LocalEmail) lfl.loadLazyField(field, idLocalEmail, LocalEmail.class);
		super.setLocalEmail(field);
		return field;
	}

	@Override
	public ContatoPessoaEmail getContatoPessoaEmail(){
		lazyLoad();
		ContatoPessoaEmail field = super.getContatoPessoaEmail();
		field = (ContatoPessoaEmail) lfl.loadLazyField(field, idContatoPessoaEmail, ContatoPessoaEmail.class);
		super.setContatoPessoaEmail(field);
		return field;
	}
	//#endregion Getters dos relacionamentos

}

/*
 * Wraps an AtividadeLog so its state is filled in on first use and its changes are tracked. Each
 * overridden setter and getter first calls lazyLoad. Setters then write to the superclass and
 * raise modificado only when TypeComparator.iguais reports a difference. The Atividade and Usuario
 * references can be held as bare ids through the long overloads. They are resolved on read by the
 * ILazyFieldLoader, which must be set before getAtividade or getUsuario is called.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atividade;
import com.dorrotec.sim3g.entity.api.model.AtividadeLog;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class AtividadeLogLazy extends AtividadeLog implements ILazy {

	private static final long serialVersionUID = 1L;
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private long idAtividade;
	private long idUsuario;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing the loader after it returns makes the load run at most once per setLazyLoader call.
	 * If load throws, the loader stays set and the next access tries again.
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

	
	@Override
	public void setIdAtividadeLog(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdAtividadeLog(), val)) {
			super.setIdAtividadeLog(val);
			modificado = true;
		}
	}
	
	public void setAtividade(long val) {
		this.idAtividade = val;
	}

	
	@Override
	public void setAtividade(Atividade val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAtividade(), val, this.idAtividade)) {
			super.setAtividade(val);
			// Resetting the id makes getIdAtividade and the field loader see 0 instead of an older
			// key. After setAtividade(5L) and then setAtividade(null), getIdAtividade returns 0.
			if (val == null)
				this.idAtividade = 0l;
			modificado = true;
		}
	}
	
	public void setUsuario(long val) {
		this.idUsuario = val;
	}

	
	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, this.idUsuario)) {
			super.setUsuario(val);
			if (val == null)
				this.idUsuario = 0l;
			modificado = true;
		}
	}
	
	
	@Override
	public void setData(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getData(), val)) {
			super.setData(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setHora(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHora(), val)) {
			super.setHora(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setLogJson(byte[] val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLogJson(), val)) {
			super.setLogJson(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	

	/**
	 * A set Atividade wins over the stored id. After setAtividade(7L) this returns 7. Once an
	 * Atividade with key 9 is set, it returns 9 while idAtividade still holds 7.
	 */
	public long getIdAtividade() {
		lazyLoad();
		Atividade entity = super.getAtividade();
		return entity == null ? this.idAtividade : entity.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? this.idUsuario : entity.getPK();
	}
	
	
	
	@Override
	public Atividade getAtividade() {
		lazyLoad();
		Atividade field = super.getAtividade();
		field = lfl.loadLazyField(field, this.idAtividade, Atividade.class);
		// Storing through super.setAtividade skips this class's comparison and dirty flag, so a
		// read never marks the object modified.
		super.setAtividade(field);
		return field;
	}
	
	
	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		field = lfl.loadLazyField(field, this.idUsuario, Usuario.class);
		super.setUsuario(field);
		return field;
	}
	
	
	@Override
	public Date getData() {
		lazyLoad();
		return super.getData();
	}
	
	
	@Override
	public String getHora() {
		lazyLoad();
		return super.getHora();
	}
	
	
	@Override
	public byte[] getLogJson() {
		lazyLoad();
		return super.getLogJson();
	}
}

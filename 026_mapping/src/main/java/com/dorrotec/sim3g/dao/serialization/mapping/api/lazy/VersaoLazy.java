/*
 * Extends the Versao model so that an ILazyLoader fills its fields on demand and edits are
 * tracked. Each overridden setter and getter calls lazyLoad first; lazyLoad runs the loader once
 * and then drops it. The setters compare the current and new values with TypeComparator and set
 * modificado only when they differ, and setModificado lets the caller reset that flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Versao;

import java.util.Date;

public class VersaoLazy extends Versao implements ILazy {
	private static final long serialVersionUID = 1L;

	/**
	 * False until one of the overridden setters stores a value that differs from the current one.
	 */
	private boolean modificado = false;
	/**
	 * Pending loader for the whole object; null once it has run or if it was never set.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * The field loader given through setLazyFieldLoader.
	 */
	private ILazyFieldLoader lfl;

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
		// The reference is cleared only after load completes, so a load that throws is retried on
		// the next accessor call.
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	@Override
	public void setModificado(boolean modificado) {
		this.modificado = modificado;
	}

	@Override
	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdVersao(long idVersao) {
		// Even the id setter loads first, so it compares against loaded data; once the loader has
		// run, later calls go straight to the check.
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdVersao(), idVersao)) {
			super.setIdVersao(idVersao);
			this.modificado = true;
		}
	}
	
	@Override
	public void setSglAmbiente(String sglAmbiente) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getSglAmbiente(), sglAmbiente)) {
			super.setSglAmbiente(sglAmbiente);
			this.modificado = true;
		}
	}
	
	@Override
	public void setVersao(String versao) {
		lazyLoad();
		// Only a value that TypeComparator judges different from the stored version is written and
		// marks the object modified.
		if(!TypeComparator.iguais(super.getVersao(), versao)) {
			super.setVersao(versao);
			this.modificado = true;
		}
	}
	
	@Override
	public void setVersaoCore(String versaoCore) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getVersaoCore(), versaoCore)) {
			super.setVersaoCore(versaoCore);
			this.modificado = true;
		}
	}
	
	@Override
	public void setVersaoCliente(String versaoCliente) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getVersaoCliente(), versaoCliente)) {
			super.setVersaoCliente(versaoCliente);
			this.modificado = true;
		}
	}
	
	@Override
	public void setRevision(long revision) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getRevision(), revision)) {
			super.setRevision(revision);
			this.modificado = true;
		}
	}
	
	@Override
	public void setHashCore(String hashCore) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getHashCore(), hashCore)) {
			super.setHashCore(hashCore);
			this.modificado = true;
		}
	}
	
	@Override
	public void setHashCliente(String hashCliente) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getHashCliente(), hashCliente)) {
			super.setHashCliente(hashCliente);
			this.modificado = true;
		}
	}
	
	@Override
	public void setPathFontes(String pathFontes) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getPathFontes(), pathFontes)) {
			super.setPathFontes(pathFontes);
			this.modificado = true;
		}
	}
	
	@Override
	public void setPathFontesCliente(String pathFontesCliente) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getPathFontesCliente(), pathFontesCliente)) {
			super.setPathFontesCliente(pathFontesCliente);
			this.modificado = true;
		}
	}
	
	@Override
	public void setDataGeracaoVersao(Date dataGeraVersao) {
		lazyLoad();
		// Date values go through the same comparison before they replace the stored date.
		if(!TypeComparator.iguais(super.getDataGeracaoVersao(), dataGeraVersao)) {
			super.setDataGeracaoVersao(dataGeraVersao);
			this.modificado = true;
		}
	}
	
	@Override
	public void setPathSistema(String pathSistema) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getPathSistema(), pathSistema)) {
			super.setPathSistema(pathSistema);
			this.modificado = true;
		}
	}

	@Override
	public void setDataRegistro(Date dataRegistro) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataRegistro(), dataRegistro)) {
			super.setDataRegistro(dataRegistro);
			this.modificado = true;
		}
	}
	
	@Override
	public void setHoraRegistro(String horaRegistro) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getHoraRegistro(), horaRegistro)) {
			super.setHoraRegistro(horaRegistro);
			this.modificado = true;
		}
	}
	
	@Override
	public void setAssinatura(byte[] assinatura) {
		lazyLoad();
		// The signature bytes use the same compare-then-set path as the other fields.
		if(!TypeComparator.iguais(super.getAssinatura(), assinatura)) {
			super.setAssinatura(assinatura);
			this.modificado = true;
		}
	}	
	
	@Override
	public void setWsVersao(long wsVersao) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), wsVersao)) {
			super.setWsVersao(wsVersao);
			this.modificado = true;
		}
	}

	@Override
	public String getSglAmbiente() {
		// The getters load before they read, so an object created with a pending loader reports
		// loaded values, not the superclass defaults.
		lazyLoad();
		return super.getSglAmbiente();
	}
	
	@Override
	public String getVersao() {
		lazyLoad();
		return super.getVersao();
	}
	
	@Override
	public String getVersaoCore() {
		lazyLoad();
		return super.getVersaoCore();
	}
	
	@Override
	public String getVersaoCliente() {
		lazyLoad();
		return super.getVersaoCliente();
	}
	
	@Override
	public long getRevision() {
		lazyLoad();
		return super.getRevision();
	}
	
	@Override
	public String getHashCore() {
		lazyLoad();
		return super.getHashCore();
	}
	
	@Override
	public String getHashCliente() {
		lazyLoad();
		return super.getHashCliente();
	}
	
	@Override
	public String getPathFontes() {
		lazyLoad();
		return super.getPathFontes();
	}
	
	@Override
	public String getPathFontesCliente() {
		lazyLoad();
		return super.getPathFontesCliente();
	}
	
	@Override
	public Date getDataGeracaoVersao() {
		lazyLoad();
		return super.getDataGeracaoVersao();
	}
	
	@Override
	public String getPathSistema() {
		lazyLoad();
		return super.getPathSistema();
	}
	
	@Override
	public Date getDataRegistro() {
		lazyLoad();
		return super.getDataRegistro();
	}
	
	@Override
	public String getHoraRegistro() {
		lazyLoad();
		return super.getHoraRegistro();
	}
	
	@Override
	public byte[] getAssinatura() {
		lazyLoad();
		// Returns whatever array the superclass holds after loading.
		return super.getAssinatura();
	}
}

/*
 * Extends ConfigDadoPessoal with one-time loading, change tracking and deferred resolution of
 * three references: WsConfigEntidadeCampo, Campo and ClasseDadoPessoal. Every overridden accessor
 * first runs lazyLoad, which calls the ILazyLoader once and then discards it. Scalar setters and
 * object setters raise modificado only when TypeComparator.iguais reports a difference. A
 * reference can be known only by its id, which getIdX returns until an object exists; getX
 * resolves it through the ILazyFieldLoader and caches the result. Both loaders must be set before
 * the reference getters are used, since lfl is used without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.ClasseDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;

public class ConfigDadoPessoalLazy extends ConfigDadoPessoal implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	/**
	 * Ids for the three references while the parent holds no object for them. Each is set to 0
	 * when its reference is set to null.
	 */
	private long idWsConfigEntidadeCampo;
	private long idCampo;
	private long idClasseDadoPessoal;

	public void setLazyLoader( ILazyLoader lazyLoader ) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load( this );
			lazyLoader = null;
		}
	}

	public void setModificado( boolean status ) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdConfigDadoPessoal( long idConfigDadoPessoal ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getIdConfigDadoPessoal(), idConfigDadoPessoal )) {
			super.setIdConfigDadoPessoal( idConfigDadoPessoal );
			modificado = true;
		}
	}

	/**
	 * Stores only the id. It neither loads nor changes modificado, so filling it in during loading
	 * does not make the object look edited.
	 */
	public void setWsConfigEntidadeCampo( long idWsConfigEntidadeCampo ) {
		this.idWsConfigEntidadeCampo = idWsConfigEntidadeCampo;
	}

	/**
	 * The comparison reads super.getWsConfigEntidadeCampo() so it does not trigger the field
	 * loader, and it passes the pending id as well. On null the id is zeroed, so
	 * getIdWsConfigEntidadeCampo returns 0 afterwards. The Campo and ClasseDadoPessoal setters
	 * below behave the same way.
	 */
	@Override
	public void setWsConfigEntidadeCampo( WsConfigEntidadeCampo wsConfigEntidadeCampo ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getWsConfigEntidadeCampo(), wsConfigEntidadeCampo, idWsConfigEntidadeCampo )) {
			super.setWsConfigEntidadeCampo( wsConfigEntidadeCampo );
			if (wsConfigEntidadeCampo == null) {
				this.idWsConfigEntidadeCampo = 0;
			}
			modificado = true;
		}
	}

	public void setCampo( long idCampo ) {
		this.idCampo = idCampo;
	}

	@Override
	public void setCampo( Campo campo ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getCampo(), campo, idCampo )) {
			super.setCampo( campo );
			if (campo == null) {
				this.idCampo = 0;
			}
			modificado = true;
		}
	}

	public void setClasseDadoPessoal( long idClasseDadoPessoal ) {
		this.idClasseDadoPessoal = idClasseDadoPessoal;
	}

	@Override
	public void setClasseDadoPessoal( ClasseDadoPessoal classeDadoPessoal ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getClasseDadoPessoal(), classeDadoPessoal, idClasseDadoPessoal )) {
			super.setClasseDadoPessoal( classeDadoPessoal );
			if (classeDadoPessoal == null) {
				this.idClasseDadoPessoal = 0;
			}
			modificado = true;
		}
	}

	/**
	 * The byte flags, the text and the ERP code are plain values. They are compared and stored
	 * directly, with no id or field loader involved.
	 */
	@Override
	public void setIdnSensivel( byte idnSensivel ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getIdnSensivel(), idnSensivel )) {
			super.setIdnSensivel( idnSensivel );
			modificado = true;
		}
	}

	@Override
	public void setIdnPermiteAnonimizar( byte idnPermiteAnonimizar ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getIdnPermiteAnonimizar(), idnPermiteAnonimizar )) {
			super.setIdnPermiteAnonimizar( idnPermiteAnonimizar );
			modificado = true;
		}
	}

	@Override
	public void setJustificativa( String justificativa ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getJustificativa(), justificativa )) {
			super.setJustificativa( justificativa );
			modificado = true;
		}
	}

	/**
	 * Although its name ends like an id, this is a boxed Long value with no field loader behind
	 * it. It is compared and stored like any scalar property.
	 */
	@Override
	public void setIdEntidadeAnonimizacao( Long idEntidadeAnonimizacao ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getIdEntidadeAnonimizacao(), idEntidadeAnonimizacao )) {
			super.setIdEntidadeAnonimizacao( idEntidadeAnonimizacao );
			modificado = true;
		}
	}

	@Override
	public void setCodigoERP( String codigoERP ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getCodigoERP(), codigoERP )) {
			super.setCodigoERP( codigoERP );
			modificado = true;
		}
	}

	@Override
	public void setWsVersao( long wsVersao ) {
		lazyLoad();
		if (!TypeComparator.iguais( super.getWsVersao(), wsVersao )) {
			super.setWsVersao( wsVersao );
			modificado = true;
		}
	}

	/**
	 * Example: after setCampo(7L) with no Campo in the parent, getIdCampo returns 7. After
	 * setCampo(someCampo), it returns someCampo.getPK() whatever the stored id still holds.
	 */
	public long getIdWsConfigEntidadeCampo() {
		lazyLoad();
		WsConfigEntidadeCampo wsConfigEntidadeCampo = super.getWsConfigEntidadeCampo();
		return wsConfigEntidadeCampo == null ? idWsConfigEntidadeCampo : wsConfigEntidadeCampo.getPK();
	}

	public long getIdCampo() {
		lazyLoad();
		Campo campo = super.getCampo();
		return campo == null ? idCampo : campo.getPK();
	}

	public long getIdClasseDadoPessoal() {
		lazyLoad();
		ClasseDadoPessoal classeDadoPessoal = super.getClasseDadoPessoal();
		return classeDadoPessoal == null ? idClasseDadoPessoal : classeDadoPessoal.getPK();
	}

	/**
	 * Asks the field loader for the reference using the current object and stored id, then writes
	 * the answer back through super so that the next call reuses it. Going through super skips the
	 * comparison, so resolving a reference never sets modificado.
	 */
	@Override
	public WsConfigEntidadeCampo getWsConfigEntidadeCampo() {
		lazyLoad();
		WsConfigEntidadeCampo wsConfigEntidadeCampo = super.getWsConfigEntidadeCampo();
		wsConfigEntidadeCampo = (WsConfigEntidadeCampo) lfl.loadLazyField( wsConfigEntidadeCampo,
				idWsConfigEntidadeCampo, WsConfigEntidadeCampo.class );
		super.setWsConfigEntidadeCampo( wsConfigEntidadeCampo );
		return wsConfigEntidadeCampo;
	}

	@Override
	public Campo getCampo() {
		lazyLoad();
		Campo campo = super.getCampo();
		campo = (Campo) lfl.loadLazyField( campo, idCampo, Campo.class );
		super.setCampo( campo );
		return campo;
	}

	@Override
	public ClasseDadoPessoal getClasseDadoPessoal() {
		lazyLoad();
		ClasseDadoPessoal classeDadoPessoal = super.getClasseDadoPessoal();
		classeDadoPessoal = (ClasseDadoPessoal) lfl.loadLazyField( classeDadoPessoal, idClasseDadoPessoal,
				ClasseDadoPessoal.class );
		super.setClasseDadoPessoal( classeDadoPessoal );
		return classeDadoPessoal;
	}

	/**
	 * Only overridden getters trigger the load. getIdConfigDadoPessoal, getCodigoERP and
	 * getWsVersao have setters here but no getter override, so reading them does not load the
	 * object.
	 */
	@Override
	public byte getIdnSensivel() {
		lazyLoad();
		return super.getIdnSensivel();
	}

	@Override
	public byte getIdnPermiteAnonimizar() {
		lazyLoad();
		return super.getIdnPermiteAnonimizar();
	}

	@Override
	public String getJustificativa() {
		lazyLoad();
		return super.getJustificativa();
	}

	@Override
	public Long getIdEntidadeAnonimizacao() {
		lazyLoad();
		return super.getIdEntidadeAnonimizacao();
	}
}

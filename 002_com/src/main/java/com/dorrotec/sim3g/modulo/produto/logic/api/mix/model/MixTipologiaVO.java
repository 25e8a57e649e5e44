package com.dorrotec.sim3g.modulo.produto.logic.api.mix.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;

/**
 * Typology of a mix; pk is the MixTipologia key as text.
 */
public class MixTipologiaVO {

	private Identity<TipologiaEntity> tipologia;
	private String pk;

	public MixTipologiaVO(Identity<TipologiaEntity> tipologia, String pk) {
		this.tipologia = tipologia;
		this.pk = pk;
	}

	public Identity<TipologiaEntity> getTipologia() {
		return tipologia;
	}

	public String getPk() {
		return pk;
	}
}

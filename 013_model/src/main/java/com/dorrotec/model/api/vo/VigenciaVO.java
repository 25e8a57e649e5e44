package com.dorrotec.model.api.vo;

import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;

public class VigenciaVO {

    private Date inicio;
    private Date fim;

    public VigenciaVO(Date inicio, Date fim) {
	this.inicio = inicio;
	this.fim = fim;
    }

    /**
     * Verifica se o período de vigência é vigente para uma determinada data.
     * 
     * @param data
     *                a data a ser verificada.
     * 
     * @return {@link Boolean} <code>true</code> se a data informada está no período de vigência, <code>false</code>
     *         caso
     *         contrário.
     */
    public boolean isVigente(final Date data) {
	// The rules for a null date or null ends are those of DateUtil.isVigente.
	return DateUtil.isVigente(data, inicio, fim);
    }

    public Date getInicio() {
	// Returns a copy so that changes made by the caller do not reach this period. Null is returned
	// as null.
	return inicio == null ? null : new Date(inicio.getTime());
    }

    public Date getFim() {
	return fim == null ? null : new Date(fim.getTime());
    }

}

package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaIntervalo;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * TO de {@link com.dorrotec.sim3g.entity.api.model.IndicadorMapaIntervalo}
 * 
 * Contrato utilizado para a manutenção dos intervalos de cores para o indicador de mapa.
 */
public class IndicadorMapaIntervaloTO extends ASlickGridKey implements Comparable<IndicadorMapaIntervaloTO>{

	private String icone;
	private Long idIcone;
	private long intervalo;
	private String rgb;
	
	/**
	 * Ícone do marcador.
	 * 
	 * @return
	 */
	public String getIcone() {
		return icone;
	}

	/**
	 * Ícone do marcador.
	 * 
	 * @param icone
	 */
	public void setIcone(String icone) {
		this.icone = icone;
	}

	/**
	 * Valor do intervalo.
	 * 
	 * @return
	 */
	public long getIntervalo() {
		return intervalo;
	}

	/**
	 * Valor do intervalo.
	 * 
	 * @param intervalo
	 */
	public void setIntervalo(long intervalo) {
		this.intervalo = intervalo;
	}

	/**
	 * Cria um IndicadorMapaIntervalo a partir do TO.
	 * 
	 * @return
	 */
	public IndicadorMapaIntervalo toEntity() {
		return this.toEntity(new IndicadorMapaIntervalo());
	}
	
	/**
	 * Altera a IndicadorMapaIntervalo com as propriedades alteradas neste TO.
	 * 
	 * @return
	 */
	public IndicadorMapaIntervalo toEntity(IPrimaryKey entity) {
		// The argument must be an IndicadorMapaIntervalo, otherwise the cast throws
		// ClassCastException. The PK comes from the grid key id.
		IndicadorMapaIntervalo imi = (IndicadorMapaIntervalo)entity;
		
		imi.setIcone(icone);
		MarcadorIcone icone = null;
		if(idIcone != null) {
			icone = new MarcadorIcone();
			icone.setPK(idIcone);
		}
		imi.setMarcadorIcone(icone);
		imi.setIntervalo(intervalo);		
		imi.setPK(this.getId());
		
		return imi;
	}

	/*
	 * Compara os intervalos para ordenar a lista.
	 * 
	 * (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(IndicadorMapaIntervaloTO to) {
		// Ascending by intervalo; equal values compare as 0. Comparison rather than subtraction
		// keeps the sign right for any long values: 0 against 4294967296 gives -1, where a
		// subtraction cast to int would give 0.
		long thisVal = this.intervalo;
	    long anotherVal = to.getIntervalo();
	    return (thisVal<anotherVal ? -1 : (thisVal==anotherVal ? 0 : 1));
	}

	/**
	 * Id do ícone utilizado no grid.
	 * 
	 * @return
	 */
	public Long getIdIcone() {
		return idIcone;
	}

	/**
	 * Id do ícone utilizado no grid.
	 * 
	 * @param idIcone
	 */
	public void setIdIcone(Long idIcone) {
		this.idIcone = idIcone;
	}

	public String getRgb() {
		return rgb;
	}

	public void setRgb(String rgb) {
		this.rgb = rgb;
	}
}

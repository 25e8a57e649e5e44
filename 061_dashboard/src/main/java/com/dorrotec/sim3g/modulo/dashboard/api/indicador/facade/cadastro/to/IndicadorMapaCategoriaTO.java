package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaCategoria;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * TO de {@link com.dorrotec.sim3g.entity.api.model.IndicadorMapaCategoria}
 * 
 * Contrato utilizado para a manutenção das categorias de cores para o indicador de mapa.
 */
public class IndicadorMapaCategoriaTO extends ASlickGridKey implements Comparable<IndicadorMapaCategoriaTO>{

	private String icone;
	private Long idIcone;
	private String categoria;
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
	 * Nome da categoria.
	 * 
	 * @return
	 */
	public String getCategoria() {
		return categoria;
	}

	/**
	 * Nome da categoria.
	 * 
	 * @param categoria
	 */
	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	/**
	 * Cria um IndicadorMapaCategoria a partir do TO.
	 * 
	 * @return
	 */
	public IndicadorMapaCategoria toEntity() {
		return toEntity(new IndicadorMapaCategoria());
	}
	
	/**
	 * Altera a IndicadorMapaCategoria com as propriedades alteradas neste TO.
	 * 
	 * @return
	 */
	public IndicadorMapaCategoria toEntity(IPrimaryKey entity) {
		// The argument must be an IndicadorMapaCategoria, otherwise the cast throws
		// ClassCastException. The icon is set only as a reference that carries the id. A null
		// idIcone clears any icon the entity already had, so an update can remove it. The PK comes
		// from the grid key id.
		IndicadorMapaCategoria imc = (IndicadorMapaCategoria)entity;
		
		imc.setIcone(icone);
		
		imc.setDescricao(categoria);
		
		if(idIcone != null) {
			MarcadorIcone icone = new MarcadorIcone();
			icone.setPK(idIcone);
			imc.setMarcadorIcone(icone);
		}
		else {
			imc.setMarcadorIcone(null);
		}
		
		imc.setPK(this.getId());
		
		return imc;
	}

	/*
	 * Compara as categorias para ordenar a lista.
	 *  
	 * (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(IndicadorMapaCategoriaTO to) {
		// Case-sensitive ordering by category name, so "Zona" sorts before "area". Both categorias
		// must be non-null, because a null on either side throws NullPointerException.
		return this.categoria.compareTo(to.getCategoria());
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

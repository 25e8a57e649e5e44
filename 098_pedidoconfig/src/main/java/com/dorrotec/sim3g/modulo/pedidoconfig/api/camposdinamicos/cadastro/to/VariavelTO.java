package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * Variable that an order formula or dynamic field can use: identificador is the name written in
 * the expression. The natural order is by identificador.
 */
public class VariavelTO extends ASlickGridKey implements Comparable<VariavelTO> {

	private String descricao;
	private String identificador;

	public String getIdentificador() {
		return identificador;
	}

	public VariavelTO() {
	}

	public VariavelTO(long id, String descricao, String identificador) {
		setId(id);
		this.descricao = descricao;
		this.identificador = identificador;
	}

	@Override
	public int compareTo(VariavelTO outra) {
		if (identificador == null) {
			return outra.identificador == null ? 0 : -1;
		}
		return outra.identificador == null ? 1 : identificador.compareTo(outra.identificador);
	}

	/**
	 * A variable is not stored, so there is no entity.
	 */
	@Override
	public IPrimaryKey toEntity() {
		return null;
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		return null;
	}
}

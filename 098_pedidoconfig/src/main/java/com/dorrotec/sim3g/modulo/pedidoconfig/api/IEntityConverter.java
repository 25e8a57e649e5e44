package com.dorrotec.sim3g.modulo.pedidoconfig.api;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.to.ToPersist;

import java.util.List;

/**
 * Interface converter a entidade em um b&aacute;sico(TO) e vice versa.
 */
public interface IEntityConverter<T extends IPrimaryKey> {
	/**
	 * Wraps the given entities into a ToPersist batch for saving.
	 */
	public ToPersist<T> getItens(List<T> lista);
	public T toEntity();
}

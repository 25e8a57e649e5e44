/*
 * Tests whether a required date falls inside an entity's own start-to-end period, with both ends
 * read through IRetornaDate extractors.
 */
package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaDate;

import java.util.Date;

public class ComparaDataNoIntervalo implements EntityComparator {

	private IRetornaDate retornadatainicio;
	private IRetornaDate retornadatafim;

	public ComparaDataNoIntervalo(IRetornaDate datainicio, IRetornaDate datafim) {
		this.retornadatainicio = datainicio;
		this.retornadatafim = datafim;
	}

	/**
	 * A null date or a null entity gives false before any cast; otherwise the entity must be an
	 * IPrimaryKey.
	 */
	public boolean equals(Object data_requerida, Object entity) {
		if (data_requerida != null && entity != null) {
			return equals((Date) data_requerida, (IPrimaryKey) entity);
		} else {
			return false;
		}
	}

	public boolean equals(Date data_requerida, IPrimaryKey objeto) {
		Date datainicio = retornadatainicio.getDate(objeto);
		Date datafim = retornadatafim.getDate(objeto);
		// Both ends count as inside, and a missing start or end excludes the entity; for example,
		// a period from day 1 to day 10 contains day 1 and day 10.
		return datainicio != null && datafim != null && datainicio.compareTo(data_requerida) <= 0 && datafim.compareTo(data_requerida) >= 0;
	}

}

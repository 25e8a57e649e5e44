package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaList;
import com.dorrotec.entity.util.api.comparator.EntityComparator;
import com.dorrotec.sim3g.entity.api.field.ReturnParceiroLocalList;
import com.dorrotec.sim3g.entity.api.model.Local;

/**
 * <p>
 * Filtra em um context uma lista de parceiros, usando {@link ReturnParceiroLocalList}, de acordo com a filial
 * informada em <code>FILIAL</code>.
 * </p>
 * 
 */
public class FiltraParceiroPorfilialBO extends AFiltraParceiroListBOTemplate {

	public FiltraParceiroPorfilialBO(EntityComparator comparador) {
		super(comparador);
	}

	/**
	 * A new ReturnParceiroLocalList is built on every call.
	 */
	protected IRetornaList getListaEntidade() {
		return new ReturnParceiroLocalList();
	}

	/**
	 * FILIAL is read with getUnsafe and may be null; that null is returned as the entity to filter
	 * by.
	 */
	protected IPrimaryKey getEntity(Context contexto) {
		Local filial = (Local) contexto.getUnsafe("FILIAL");
		return filial;
	}

}

/*
 * Extends IDAO with one busca over a raw Collection, declaring no checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.Collection;
import java.util.List;

public interface ICFOPFilialDAO extends IDAO
{
	public List busca(Collection ids);
}

/*
 * Declares one no-argument lookup returning a Meta, with no checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Meta;

public interface IMetaDAO
extends IDAO
{
	public Meta buscaUltima ();
}

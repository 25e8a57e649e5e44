/*
 * Declares MetaFilial lookups for a Meta, by Local or by filial id, plus a list for the whole
 * Meta; only the id overload declares no DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Meta;
import com.dorrotec.sim3g.entity.api.model.MetaFilial;

import java.util.List;

public interface IMetaFilialDAO
extends IDAO
{
	public MetaFilial busca (Meta meta, Local filial) 
	throws DAOException;
	
	public MetaFilial busca (Meta meta, Long filialId); 
	
    public List busca (Meta meta) 
    throws DAOException;
}

/*
 * Extends IDAO with one method returning a raw, untyped List.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ICampoTipoDAO
    extends IDAO
{
    
    public List getListCampoTipo();

}

/*
 * Declares no methods beyond those inherited from IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public abstract interface IWAgrCidadeDAO
        extends IDAO {}

/*
 * Extends IDAO and adds no methods.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public abstract interface IWSViagemIdNextDAO
        extends IDAO {}

/*
 * Adds no members to IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public abstract interface IVistoriaDAO
        extends IDAO {}

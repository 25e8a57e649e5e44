/*
 * Adds nothing to IDAO and only provides its own interface type.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public abstract interface IVisitaProdConcorrDAO
        extends IDAO {}

/*
 * Declares nothing beyond IDAO and serves as a distinct interface type.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public abstract interface IVisitaCMPDDAO
        extends IDAO {}

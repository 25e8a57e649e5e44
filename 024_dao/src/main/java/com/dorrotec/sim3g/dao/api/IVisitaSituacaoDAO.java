/*
 * Extends IDAO without adding any methods.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface IVisitaSituacaoDAO
        extends IDAO {}

/*
 * Adds no members of its own to IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public abstract interface IWAgrNotaFiscalDAO
        extends IDAO {}

/*
 * Extends IDAO without declaring further methods.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public abstract interface IWVesProdutoDAO
        extends IDAO {}

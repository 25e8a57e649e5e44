/*
 * Extends IDAO with no further members.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public abstract interface IWMedProdutoDAO
        extends IDAO {}

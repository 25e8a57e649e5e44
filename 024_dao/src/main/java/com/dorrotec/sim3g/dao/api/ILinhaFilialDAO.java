/*
 * Extends IDAO without declaring any methods of its own.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface ILinhaFilialDAO extends IDAO {

}

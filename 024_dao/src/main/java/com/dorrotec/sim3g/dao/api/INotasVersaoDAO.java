/*
 * Extends IDAO with one SearchReturn query whose only parameter is a Class.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

public interface INotasVersaoDAO extends IDAO {

	SearchReturn getList(Class classe);
}

/*
 * Extends nothing and declares nothing, so unlike the other interfaces here it is not an IDAO.
 */
package com.dorrotec.sim3g.dao.api;

public interface IProdutoReceituaProdutoDAO {

}

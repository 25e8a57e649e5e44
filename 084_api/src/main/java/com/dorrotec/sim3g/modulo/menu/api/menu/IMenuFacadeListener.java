/*
 * Empty listener interface that declares no callbacks.
 */
package com.dorrotec.sim3g.modulo.menu.api.menu;

public interface IMenuFacadeListener {

}

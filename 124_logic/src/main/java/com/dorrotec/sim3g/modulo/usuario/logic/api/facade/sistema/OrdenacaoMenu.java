/*
 * Orders Android modules by ascending getOrdem value; getAndroidModules uses it to sort the list
 * of active modules.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.sistema;

import com.dorrotec.osgi.api.util.profile.AndroidModule;

import java.util.Comparator;

class OrdenacaoMenu implements Comparator<AndroidModule> {

	@Override
	public int compare(AndroidModule o1, AndroidModule o2) {
		Integer s1 = o1.getOrdem();
		Integer s2 = o2.getOrdem();
		return s1.compareTo(s2);
	}
}

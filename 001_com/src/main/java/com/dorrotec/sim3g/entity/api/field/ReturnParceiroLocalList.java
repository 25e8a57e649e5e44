/*
 * Casts the argument to Parceiro and returns its getLocalList as a raw List, as is.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaList;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

public class ReturnParceiroLocalList implements IRetornaList {
	public List getList(Object obj) {
		return ((Parceiro)obj).getLocalList();
	}
}

/*
 * Tests whether a String required value equals, case-sensitively, the String held as the value of
 * an IValueVO.
 */
package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.util.api.IValueVO;

public class ComparaStringIBeanBinder implements EntityComparator
{
	public boolean equals(Object requerido, Object objeto)
	{
		IValueVO vo = (IValueVO)objeto;
		String str = (String)vo.getValue();
		return ( ((String)requerido).equals( str ));
	}
}

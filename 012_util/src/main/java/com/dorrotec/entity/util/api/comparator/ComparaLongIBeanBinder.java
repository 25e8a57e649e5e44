/*
 * Tests whether a Long required value equals the Long held as the value of an IValueVO.
 */
package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.util.api.IValueVO;

public class ComparaLongIBeanBinder implements EntityComparator
{
	public boolean equals(Object requerido, Object objeto)
	{
		IValueVO vo = (IValueVO)objeto;
		Long valor = (Long)vo.getValue();
		return( ((Long)requerido).longValue() == valor.longValue() );
	}
}

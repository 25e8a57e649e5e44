/*
 * Filters the entities iterated from a PocketDAO by comparing their idnAtivo byte, read through
 * ReturnIdnAtivo, against the given value with a ByteComparator.
 */
package com.dorrotec.dao.serialization.api.delegator;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;

import java.util.List;

public class FindBy
{
	public static List findByAtivo(byte ativo, PocketDAO dao) throws DAOException
	{
		return BuscaByte.filtraPorCampo(dao.getIterator(), ativo, new ByteComparator(new ReturnIdnAtivo()));
	}
}

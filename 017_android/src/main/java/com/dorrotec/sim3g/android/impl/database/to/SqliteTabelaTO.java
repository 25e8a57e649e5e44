/*
 * Holds a table's data for transfer: a count, the column names and the rows. Each is stored as
 * passed to the constructor and returned by a plain getter.
 */
package com.dorrotec.sim3g.android.impl.database.to;

import com.dorrotec.entity.api.ISqliteRegistroTO;
import com.dorrotec.entity.api.ISqliteTabelaTO;

import java.util.ArrayList;
import java.util.List;

public class SqliteTabelaTO implements ISqliteTabelaTO {

	List<ISqliteRegistroTO> registros = new ArrayList<ISqliteRegistroTO>();
	/**
	 * Stored as given; it is not computed from the size of registros.
	 */
	int count;
	List<String> colunas;

	public SqliteTabelaTO(int count, List<String> colunas, List<ISqliteRegistroTO> registros) {
		this.count = count;
		this.colunas = colunas;
		this.registros = registros;
	}

	@Override
	public int getCount() {
		return this.count;
	}

	@Override
	public List<String> getColunas() {
		return this.colunas;
	}

	@Override
	public List<ISqliteRegistroTO> getRegistros() {
		return this.registros;
	}

}

/*
 * Holds one row as the list of its column values. The list passed in is kept and returned as it
 * is.
 */
package com.dorrotec.sim3g.android.impl.database.to;

import com.dorrotec.entity.api.ISqliteRegistroTO;
import com.dorrotec.entity.api.ISqliteValueTO;

import java.util.List;

public class SqliteRegistroTO implements ISqliteRegistroTO {

	List<ISqliteValueTO> colunas;

	public SqliteRegistroTO(List<ISqliteValueTO> colunas) {
		this.colunas = colunas;
	}

	@Override
	public List<ISqliteValueTO> getColunas() {
		return this.colunas;
	}

}

/*
 * A tabular result made of column names, a list of ISqliteRegistroTO rows and a count.
 */
package com.dorrotec.entity.api;

import java.util.List;

public interface ISqliteTabelaTO {
    List<String> getColunas();

    List<ISqliteRegistroTO> getRegistros();

    int getCount();
}

/*
 * A result row, exposed as its list of ISqliteValueTO column values.
 */
package com.dorrotec.entity.api;

import java.util.List;

public interface ISqliteRegistroTO {

    public List<ISqliteValueTO> getColunas();
}

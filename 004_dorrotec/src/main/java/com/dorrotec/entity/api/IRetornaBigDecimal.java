/*
 * A strategy that extracts a BigDecimal from any Object passed to getBigDecimal.
 */
package com.dorrotec.entity.api;

import java.math.BigDecimal;

public interface IRetornaBigDecimal {
    BigDecimal getBigDecimal(Object object);
}

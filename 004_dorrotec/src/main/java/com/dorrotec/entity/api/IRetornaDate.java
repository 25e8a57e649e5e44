/*
 * A strategy that extracts a Date from any Object passed to getDate.
 */
package com.dorrotec.entity.api;

import java.util.Date;

public interface IRetornaDate {
    Date getDate(Object object);
}

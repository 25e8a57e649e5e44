/*
 * A strategy that extracts a raw List from any Object passed to getList.
 */
package com.dorrotec.entity.api;

import java.util.List;

public interface IRetornaList {
    List getList(Object object);
}

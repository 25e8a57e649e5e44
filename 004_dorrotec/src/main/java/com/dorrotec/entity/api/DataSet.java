/*
 * Pairs one data value of type K with a list of children of type L.
 */
package com.dorrotec.entity.api;

import java.util.List;

public interface DataSet<K, L> {
    K getData();

    List<L> getChildren();
}

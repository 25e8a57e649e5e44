/*
 * Items implementing this expose a child list and an initial expanded state.
 */
package com.dorrotec.util.api;

import java.util.List;

public interface ParentListItem {

    public List<?> getChildItemList();

    boolean isInitiallyExpanded();
}

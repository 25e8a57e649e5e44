/*
 * Entity id to its references; an entry marks the id as known.
 */
package com.dorrotec.persistence.impl.storage.integrity;

import java.util.TreeMap;

public class PKMap extends TreeMap<Long,FKEntityMap>{
}

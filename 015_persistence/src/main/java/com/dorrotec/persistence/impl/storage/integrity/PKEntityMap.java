/*
 * Top index level: entity class simple name to its id map.
 */
package com.dorrotec.persistence.impl.storage.integrity;

import java.util.TreeMap;

public class PKEntityMap extends TreeMap<String,PKMap>{
}

/*
 * Per owning entity: foreign-key class hash to the referenced ids.
 */
package com.dorrotec.persistence.impl.storage.integrity;

import java.util.TreeMap;

public class FKEntityMap extends TreeMap<Integer,FKMap>{
}

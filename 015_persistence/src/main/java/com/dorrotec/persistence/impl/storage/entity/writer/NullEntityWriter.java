/*
 * Accepts every write call and discards it through the adapter's empty methods.
 */
package com.dorrotec.persistence.impl.storage.entity.writer;

public class NullEntityWriter extends EntityWriterAdapter {

}

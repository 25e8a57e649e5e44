/*
 * Pairs a serialized record's bytes with its primary key. Both are set in the constructor and only
 * read afterwards.
 */
package com.dorrotec.persistence.impl.storage.dat;

public class SerializatorItem {

    private byte[] data;
    private long pk;
    
    public SerializatorItem(byte[] data, long pk) {
        this.data = data;
        this.pk = pk;
    }
    /**
     * @return Returns the data.
     */
    public byte[] getData() {
        return data;
    }
    
    /**
     * @return Returns the pk.
     */
    public long getPk() {
        return pk;
    }
}

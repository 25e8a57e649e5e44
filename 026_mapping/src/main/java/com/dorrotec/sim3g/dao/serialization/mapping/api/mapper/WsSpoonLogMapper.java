/*
 * Maps WsSpoonLog entities (a name, a status, six long counters and four dates) to and from the
 * persistence layer's streams. createInstance and createLazyInstance build an empty full or lazy
 * object that holds only the key. read fills the first three fields, readOthers fills the
 * remaining nine, and write emits all twelve in that sequence. At each position, the type of the
 * write (string, long or date) must match the reader call at the same position.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsSpoonLogLazy;
import com.dorrotec.sim3g.entity.api.model.WsSpoonLog;

public class WsSpoonLogMapper implements IMapper {
	public IPrimaryKey createInstance(long pk) {
         IPrimaryKey ipk = new WsSpoonLog();
         ipk.setPK(pk);
         return ipk;
    }
    
    public ILazy createLazyInstance(long pk) {	
         ILazy iLazy = new WsSpoonLogLazy();
         iLazy.setPK(pk);
         return iLazy;
    }
    
    /**
     * Reads transname, status and errors, which are the first three values that write emits.
     * readOthers must continue from the fourth value, lines_rollback.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
         WsSpoonLog entity = (WsSpoonLog)ipk;
         entity.setTransname(reader.readString());
         entity.setStatus(reader.readString());
         entity.setErrors(reader.readLong());
		 return entity;
    }
    
    /**
     * Reads the five line counters and then the four dates, in the order write produces them after
     * errors. Swapping two readLong calls would silently exchange counter values, because nothing
     * in the stream identifies which counter is which.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
         WsSpoonLog entity = (WsSpoonLog)ipk;
         entity.setLines_rollback(reader.readLong());
         entity.setLines_updated(reader.readLong());
         entity.setLines_read(reader.readLong());
         entity.setLines_insert(reader.readLong());
         entity.setLines_fatal(reader.readLong());
         entity.setStartdate(reader.readDate());
         entity.setEnddate(reader.readDate());
         entity.setLogdate(reader.readDate());
         entity.setDepdate(reader.readDate());
         return entity;
    }
    
    /**
     * Twelve names, ordered like the values in write; getIndexes returns the same twelve.
     */
    public String[] getFields() throws PersistenceException {
         return new String[] {"transname", "status", "errors", "lines_rollback", "lines_updated", "lines_read", "lines_insert", "lines_fatal", "startdate", "enddate", "logdate", "depdate"};
    }
    
    public String[] getIndexes() {
         return new String[] {"transname", "status", "errors", "lines_rollback", "lines_updated", "lines_read", "lines_insert", "lines_fatal", "startdate", "enddate", "logdate", "depdate"};
    }
    
    /**
     * Writes all twelve fields in one pass. A field inserted anywhere shifts every value after it,
     * so read, readOthers, getFields and getIndexes would all need the same change.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
         WsSpoonLog entity = (WsSpoonLog)ipk;
         writer.writeString(entity.getTransname());
         writer.writeString(entity.getStatus());
         writer.writeLong(entity.getErrors());
         writer.writeLong(entity.getLines_rollback());
         writer.writeLong(entity.getLines_updated());
         writer.writeLong(entity.getLines_read());
         writer.writeLong(entity.getLines_insert());
         writer.writeLong(entity.getLines_fatal());
         writer.writeDate(entity.getStartdate());
         writer.writeDate(entity.getEnddate());
         writer.writeDate(entity.getLogdate());
         writer.writeDate(entity.getDepdate());
    }
    
    public long getSignature() {
         return 1911621649;
    }
    
    public Class getParentEntity(){
         return null;
    }
    
    public int getParentFieldIndex(){
         return 0;
    }
}

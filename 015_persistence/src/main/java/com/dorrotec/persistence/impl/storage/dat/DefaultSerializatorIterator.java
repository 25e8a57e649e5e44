/*
 * Serializes entities from a list one at a time into the record layout that Serializator reads
 * back. Each record is a header holding a size int, the PK long and one int offset per indexed
 * field, then the bit set, then the field bytes. Every serializeNext call reuses one writer and
 * one header buffer, and removes the entity from the list once it is written, so the list is
 * emptied as it is serialized. finish drops the buffers and closes the writer, so no call should
 * follow it.
 */
package com.dorrotec.persistence.impl.storage.dat;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.storage.entity.writer.ByteArrayEntityWriter;
import com.dorrotec.persistence.impl.storage.list.IListWriter;
import com.dorrotec.persistence.impl.util.BitSetUtil;
import com.dorrotec.util.api.array.ByteArrayUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

public class DefaultSerializatorIterator implements ISerializatorIterator {
    private IPrimaryKey p;
    private ByteArrayEntityWriter ew;
    private IMapper mapper;
    private Iterator entityIterator;

    private int[] pos;
    /**
     * Header buffer reused for every record: the fixed header bytes followed by the bit set bytes.
     */
    private byte[] bh;
    private int bhs;
    private int bss;
    private int j;
    
    private ByteArrayOutputStream out;
    
    
    public DefaultSerializatorIterator(EntityInfo info, List entityList, IListWriter listWriter) throws PersistenceException {
        entityIterator = entityList.iterator();
        mapper = info.getMapper();
        ew = new ByteArrayEntityWriter(mapper.getIndexes().length, listWriter);
		bss = info.getBitSetLength();
		// cabecalho: tamanho (int) + PK (long) + posicoes dos campos
		bhs = (mapper.getIndexes().length*Serializator.FIELD_INDEX_LENGTH) + Serializator.SIZE_LENGTH + 8;
		bh = new byte[bhs + info.getBitSetLength()];
    }
    
    public boolean hasNext() {
        return entityIterator.hasNext();
    }
    
    public long serializeNext(OutputStream out) throws PersistenceException {
        try {
            p = (IPrimaryKey) entityIterator.next();
            ew.reset();
            
			mapper.write(ew, p);
            // The stored size counts the field bytes and the bit set but not the header.
            // Serializator.readOne adds the block header size back when it reads.
            ByteArrayUtils.putInt(bh, 0, ew.size() + bss);
            ByteArrayUtils.putLong(bh, Serializator.SIZE_LENGTH, p.getPK());
            
            pos = ew.getFieldPositions();
            for(j=0; j < pos.length; j++){
            	ByteArrayUtils.putInt(bh, (j*Serializator.FIELD_INDEX_LENGTH) + (Serializator.SIZE_LENGTH + 8), pos[j]);
            }
			// The bit set goes right after the field offsets, at offset bhs.
			ByteArrayUtils.putBytes(bh, bhs, BitSetUtil.toByteArray(ew.getBitSet(), bss));
            out.write(bh);
            ew.writeTo(out);
            
            return p.getPK();
        } catch (IOException io) {
            throw new PersistenceException(io);
        } finally {
            // In finally, so the entry leaves the list even when writing fails.
            entityIterator.remove();
        }
    }
    
    public void finish() throws PersistenceException {
        entityIterator = null;
        mapper = null;
        ew.close();
        bh = null;
    }

	public void setEntityIterator(Iterator entityIterator) {
		this.entityIterator = entityIterator;
	}
}

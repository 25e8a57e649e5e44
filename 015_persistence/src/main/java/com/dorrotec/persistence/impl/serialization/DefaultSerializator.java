/*
 * Converts entities to and from stored byte records. deserialize fetches a record through an
 * IDataProvider, skips its block header, reads the field bit set and has the entity's mapper fill
 * a lazy instance, then attaches a lazy loader told how many bytes were read. serialize lets the
 * mapper write fields into a ByteArrayEntityWriter first, then emits a size, the primary key, the
 * field positions, the bit set and the field bytes. Each deserialize call also stores the reader's
 * index as the header length on the shared EntityInfo.
 */
package com.dorrotec.persistence.impl.serialization;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.serialization.dataprovider.IDataProvider;
import com.dorrotec.persistence.impl.serialization.lazy.DefaultLazyLoader;
import com.dorrotec.persistence.impl.storage.entity.reader.DefaultEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.ByteArrayEntityWriter;
import com.dorrotec.persistence.impl.storage.list.IListWriter;
import com.dorrotec.persistence.impl.util.BitSetUtil;
import com.dorrotec.util.api.io.CountingInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.BitSet;

public class DefaultSerializator implements ISerializator {

	@Override
	public IPrimaryKey deserialize(EntityInfo entityInfo, long pk, IDataProvider provider) throws PersistenceException{
		ILazy lazyObj = null;
		byte[] b = provider.getBytes(entityInfo, pk);
		// A null from the provider means no record for this key and is passed on as null rather
		// than an exception.
		if (b == null) {
			return null;
		}
		
		IMapper mapper = entityInfo.getMapper();
		
		
		ByteArrayInputStream in = new ByteArrayInputStream(b);
		in.skip(entityInfo.getBlockHeaderSize());
		CountingInputStream cin = new CountingInputStream(in);
		DataInputStream din = new DataInputStream(cin);
		
		BitSet headerBits = BitSetUtil.readBitSet(din, entityInfo);

		DefaultEntityReader reader = new DefaultEntityReader(din, headerBits, provider.getListProvider());
		
		lazyObj = mapper.createLazyInstance(pk);

		mapper.read(reader, lazyObj);
		
		// Cleared after mapper.read so the values just loaded start out unmodified.
		lazyObj.setModificado(false);
		
		entityInfo.setMapperHeaderLength(reader.getIndice());
		// cin counts only bytes read after the skipped block header, so the loader receives the
		// offset just past the bit set and the fields the mapper read.
		lazyObj.setLazyLoader(new DefaultLazyLoader(entityInfo, provider, cin.getCount()));
		
		return lazyObj;
	}
	
	
	@Override
	public byte[] serialize(IPrimaryKey primaryKey, EntityInfo info, IListWriter listWriter) throws PersistenceException {
		
		try{
		
		ByteArrayEntityWriter ew = new ByteArrayEntityWriter(info.getMapper().getIndexes().length, listWriter);
		
		ByteArrayOutputStream objBytes = new ByteArrayOutputStream();
        DataOutput objOut = new DataOutputStream(objBytes);
        
        // The mapper must write first, since the size, field positions and bit set written below
        // all come from ew.
        info.getMapper().write(ew, primaryKey);
        int bss = info.getBitSetLength();
        // The leading int counts the field bytes plus the bit set, not the key or positions:
        // ew.size() 20 and bss 1 give 21.
        objOut.writeInt(ew.size() + bss);
        objOut.writeLong(primaryKey.getPK());
        int[] pos = ew.getFieldPositions();
        for(int j = 0; j < pos.length; j++){
        	objOut.writeInt(pos[j]);	
        }
        
        
        objOut.write(BitSetUtil.toByteArray(ew.getBitSet(), bss), 0, bss);

        objOut.write(ew.getByteArray());
        
        
        return objBytes.toByteArray();
        
		}
		
        catch(IOException ioe){
			
			// DataOutput declares IOException, so it is wrapped in the checked
			// PersistenceException that callers handle.
			throw new PersistenceException(ioe);
			
		}
	}

}

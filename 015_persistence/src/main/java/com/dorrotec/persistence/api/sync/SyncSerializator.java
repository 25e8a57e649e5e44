/*
 * Rebuilds an entity from its stored byte block for sync. It skips the block header, reads the
 * header BitSet, then lets the entity's IMapper fill a new instance through a SyncEntityReader.
 */
package com.dorrotec.persistence.api.sync;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.serialization.listprovider.IListProvider;
import com.dorrotec.persistence.impl.serialization.listprovider.NullListProvider;
import com.dorrotec.persistence.impl.util.BitSetUtil;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.BitSet;

public class SyncSerializator {

	public static IPrimaryKey deserialize(EntityInfo entityInfo, long pk, final byte[] bytes) throws PersistenceException {
		IPrimaryKey ipk = null;
		// Null bytes give a null result instead of an exception.
		if (bytes == null) {
			ipk = null;
		} else {
			ByteArrayInputStream in = new ByteArrayInputStream(bytes);

			// The header size depends on the entity type and comes from EntityInfo, so the stream
			// is positioned past it before anything is read.
			in.skip(entityInfo.getBlockHeaderSize());

			DataInputStream di = new DataInputStream(in);
			final BitSet bsHdr = BitSetUtil.readBitSet(di, entityInfo);

			final IListProvider listProvider = new NullListProvider();
			SyncEntityReader reader = new SyncEntityReader(di, bsHdr, listProvider);

			IMapper mapper = entityInfo.getMapper();
			// The instance takes its key from the pk argument, not from the bytes. read and
			// readOthers consume the same stream in turn, so their order must stay as written.
			ipk = mapper.createInstance(pk);
			mapper.read(reader, ipk);
			mapper.readOthers(reader, ipk);
		}
		return ipk;
	}

}

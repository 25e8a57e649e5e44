/*
 * Writes and reads the removed-ids format: a UTF class name, an int count, then one long per id.
 * The file variant builds the bytes in memory and writes them in one go, or deletes the file when
 * the set is empty.
 */
package com.dorrotec.persistence.impl.transaction.file;

import com.dorrotec.persistence.api.exception.PersistenceException;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

public class RemoveFileUtils {
	
	public static void write(String entityClass, File datFile, Set removed) throws PersistenceException {
		try {
			int size = removed.size();
			// With zero ids no file is written, so this variant never stores a count of 0.
			if (size == 0) {
				if (datFile.exists()) {
					datFile.delete();
				}
				return;
			}else {
				ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(byteOut);
				write(entityClass, removed, out);
				out.close();
				
				FileOutputStream fos = new FileOutputStream(datFile);
				fos.write(byteOut.toByteArray());
				fos.close();
			}			
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	public static void write(String entityClass, Set removed, DataOutput out) throws IOException {
		out.writeUTF(entityClass);
		// For example, two ids give the name, then 4 bytes of count and 16 bytes of ids.
		out.writeInt(removed.size());
	
		Iterator it = removed.iterator();
		Long pk;
		while(it.hasNext()) {
			// Every element must be a Long, or the cast fails.
			pk = (Long)it.next();
			out.writeLong(pk.longValue());
		}
	}
	
	/**
	 * Reads only the count and the ids, so the caller must already have read the class name.
	 */
	public static long[] read(DataInput in) throws IOException {
		int qtd = in.readInt();
		long[] ids = new long[qtd];
		for(int j=0; j < qtd; j++) {
			ids[j] = in.readLong();
		}
		return ids;
	}
	
	
}

/*
 * Encodes and rebuilds sync entities as a binary record: a 4-byte catalogue index of the class,
 * one byte with the field count, one flag byte per field (1 present, 0 null), then the present
 * fields encoded in order. Subclasses return field values from writeExterno in a fixed order, and
 * readExterno must call the read methods in that same order, since each call consumes the next
 * flag and advances a cursor. rebuildData creates the instance from the catalogue and primes that
 * cursor; nested entities share the parent's buffer and hand back their end position.
 */
package com.dorrotec.sync.api.protocol.entities;

import com.dorrotec.sync.api.protocol.mstp.CatalogedClasses;
import com.dorrotec.sync.api.protocol.mstp.ProtocolException;
import com.dorrotec.sync.api.util.Bits;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public abstract class BaseSync {
	
	/**
	 * Shared by all instances; stays zero until the first rebuildData call, and isMinimalVersion
	 * treats zero as unknown.
	 */
	private static double remoteProtocolVersion;

	public abstract void readExterno() throws IOException, ClassNotFoundException;
	
	public abstract Object[] writeExterno() throws IOException;
	
	/**
	 * Per-field presence flags copied from the header; indexReadNullFields counts how many read
	 * calls have consumed one.
	 */
	private byte[] nullFields = null;
	private int indexReadNullFields = 0;
	
	/**
	 * Cursor into dataStream; after a nested record is read it points just past that record.
	 */
	private int indexRead = 0;
	
	/**
	 * The whole received buffer, shared with any nested entities rebuilt from it.
	 */
	private byte[] dataStream = null;

	/**
	 * Type tags written before each element of a Vector field; plain fields carry no tag because
	 * their type is fixed by the read call.
	 */
	private final byte FIELD_STRING = 4;

	private final byte FIELD_OBJECT = 6;	

	/**
	 * Reads one record starting at offset. Each checked failure from instantiation or reading is
	 * rethrown as a ProtocolException with code 2000.
	 */
	public static BaseSync rebuildData(byte[] rawData, int offset, double remoteProtocolVersion) throws ProtocolException {
		try {
			// Five bytes: the 4-byte class index plus the field-count byte.
			checkAvailable(rawData, offset, 5);
			BaseSync resultClass = CatalogedClasses.getNewByIndex(Bits.getInt(rawData, offset));
			// The version is static, so this also changes what every other instance sees.
			resultClass.setRemoteProtocolVersion(remoteProtocolVersion);
			resultClass.dataStream = rawData;
			resultClass.indexRead = offset;			
			//Classe
			resultClass.indexRead += 4;
			
			// The count is read as a signed byte, so a value above 127 comes out negative and
			// checkAvailable rejects it.
			int nullFieldsLength = rawData[resultClass.indexRead];
			resultClass.indexRead++;
			checkAvailable(rawData, resultClass.indexRead, nullFieldsLength);
			resultClass.nullFields = new byte[nullFieldsLength];
			System.arraycopy( rawData, resultClass.indexRead, resultClass.nullFields, 0, resultClass.nullFields.length );
			resultClass.indexRead += resultClass.nullFields.length;
			
			// The subclass reads its fields here; on return indexRead marks the end of this
			// record, which readEx and readDataValue copy back into the parent.
			resultClass.readExterno();
			return resultClass;
		} catch (InstantiationException e) {
			throw new ProtocolException("Erro ao instanciar classe.", "2000", e);
		} catch (IllegalAccessException e) {
			throw new ProtocolException("Erro ao acessar a classe.", "2000", e);
		} catch (ClassNotFoundException e) {
			throw new ProtocolException("Classe nao encontrada.", "2000", e);
		} catch (IOException e) {
			throw new ProtocolException("Erro de IO ao acessar a classe.", "2000", e);
		}		
	}	

	/**
	 * Encodes this entity in the record layout, e.g. fields {Integer 7, null, "ab"} give the
	 * 4-byte index, count 3, flags 1,0,1, four bytes for 7, then a 2-byte length and 'a','b': 16
	 * bytes in all.
	 */
	public byte[] toBytes() throws ProtocolException {
		try {			
			Object[] outObj = writeExterno();
			// An entity with no fields cannot be written; this IOException becomes
			// ProtocolException 2000 in the catch below.
			if (outObj == null || outObj.length == 0)
				throw new IOException("writeExterno nao implementado ou sem campos: " + String.valueOf(this.getClass()));
			// Writing does not use the read buffer; this drops any buffer left from an earlier
			// rebuildData.
			dataStream = null;			
		    int index = CatalogedClasses.getClassIndex(this.getClass());
		    // Index 0 means the class is not in the catalogue, so the receiver could not rebuild
		    // it.
		    if (index == 0)
		    	throw new ProtocolException("Classe não catalogada p/ envio pela sincronização.", "1005");
		    
		    ByteArrayOutputStream bosNullFields = new ByteArrayOutputStream();
		    ByteArrayOutputStream bosData = new ByteArrayOutputStream();
		    
		    byte[] tmpValue = null;
		    for (int cnt = 0; cnt < outObj.length; cnt++) {
		    	tmpValue = null;
		    	// A null field adds only a 0 flag and no data bytes; the reader then returns zero
		    	// or null for it.
		    	if (outObj[cnt] != null) {
		    		if (outObj[cnt] instanceof BaseSync) {				
		    			// A nested entity embeds its full record, header included, with no length
		    			// prefix; the reader finds its end by parsing it.
		    			tmpValue = ((BaseSync)outObj[cnt]).toBytes();		    			
		    		} else if (outObj[cnt] instanceof Vector<?>) {
		    			Vector<?> al = (Vector<?>)outObj[cnt];
			    		ByteArrayOutputStream bosTmp = new ByteArrayOutputStream();
			    		byte[] tmpShort = new byte[2];
			    		// Only String and BaseSync elements are counted because the loop below
			    		// writes only those; counting other types would make the reader expect
			    		// elements that were never written.
			    		int written = 0;
			    		for (int cntAl = 0; cntAl < al.size(); cntAl++) {
			    			if (al.get(cntAl) instanceof String || al.get(cntAl) instanceof BaseSync)
			    				written++;
			    		}
			    		Bits.putShort(tmpShort, 0, (short)written);
			    		bosTmp.write(tmpShort, 0, tmpShort.length);
			    		for (int cntAl = 0; cntAl < al.size(); cntAl++) {
			    			Object obj = al.get(cntAl);
			    			if (obj instanceof String) {
			    				String value = (String)obj;
			    				byte[] strBytes = value.getBytes("UTF-8");
			    				byte[] tmpValue2 = new byte[strBytes.length + 2];
			    				Bits.putShort(tmpValue2, 0, (short)strBytes.length);
			    				System.arraycopy( strBytes, 0, tmpValue2, 2, strBytes.length );
			    				bosTmp.write(FIELD_STRING);
			    				bosTmp.write(tmpValue2, 0, tmpValue2.length);
			    			} else if (obj instanceof BaseSync) {					
			    				byte[] tmpValue2 = ((BaseSync)al.get(cntAl)).toBytes();	
			    				bosTmp.write(FIELD_OBJECT);
			    				bosTmp.write(tmpValue2, 0, tmpValue2.length);				
			    			} 
			    		}
			    		tmpValue = bosTmp.toByteArray();		    			
		    		} else if (	outObj[cnt] instanceof Integer ) {	
			    		Integer value = (Integer)outObj[cnt];
			    		tmpValue = new byte[4];
			    		Bits.putInt(tmpValue, 0, value);
		    		} else if (	outObj[cnt] instanceof Long ) {
			    		Long value = (Long)outObj[cnt];
			    		tmpValue = new byte[8];
			    		Bits.putLong(tmpValue, 0, value);		    			
		    		} else if (	outObj[cnt] instanceof Byte ) {
			    		Byte value = (Byte)outObj[cnt];
			    		tmpValue = new byte[1];
			    		tmpValue[0] = (byte)value;
		    		} else if (outObj[cnt] instanceof String) {
		    			byte[] strBytes = ((String)outObj[cnt]).getBytes("UTF-8");
			    		tmpValue = new byte[strBytes.length + 2];
			    		Bits.putShort(tmpValue, 0, (short)strBytes.length);
			    		System.arraycopy( strBytes, 0, tmpValue, 2, strBytes.length );
		    		} else if (outObj[cnt] instanceof byte[]) {
		    			byte[] tmpBytes = (byte[])outObj[cnt];
		    			tmpValue = new byte[tmpBytes.length + 4];
			    		Bits.putInt(tmpValue, 0, tmpBytes.length);
			    		System.arraycopy( tmpBytes, 0, tmpValue, 4, tmpBytes.length );
		    		} else if (outObj[cnt] instanceof long[]) {
		    			long[] tmpLongs = (long[])outObj[cnt];
		    			tmpValue = new byte[(tmpLongs.length * 8) + 4];
			    		Bits.putInt(tmpValue, 0, tmpLongs.length);
			    		int last = 4;
			    		for (int cntLong = 0; cntLong < tmpLongs.length; cntLong++) {
				    		Bits.putLong(tmpValue, last, tmpLongs[cntLong]);
				    		last += 8;
			    		}
		    		}		    		
			    	bosData.write(tmpValue, 0, tmpValue.length);
		    		bosNullFields.write((byte)1);
		    	} else {
		    		bosNullFields.write((byte)0);
		    	}		    	
		    }
			// Header order must match rebuildData: class index, the field-count byte (write keeps
			// only the low 8 bits of the length), the flags, then the data.
			ByteArrayOutputStream bosResult = new ByteArrayOutputStream();

			byte[] aIndex = new byte[4];
			Bits.putInt(aIndex, 0, index);
			//Classe
			bosResult.write(aIndex);
			//Quantidade de parametros
			bosResult.write(outObj.length);
			//Parametros nulos (0=null / 1=nao nulo)
			bosResult.write(bosNullFields.toByteArray(), 0, bosNullFields.toByteArray().length);
			//Dados
			bosResult.write(bosData.toByteArray(), 0, bosData.toByteArray().length);
			return bosResult.toByteArray();
		} catch (UnsupportedEncodingException e) {
			throw new ProtocolException("Encoding nao suportado.", "1008", e);
		} catch (IOException e) {
			throw new ProtocolException("Erro de IO ao acessar a classe.", "2000", e);
		}
	}	
	/**
	 * classFieldData only names the type in a failure message; each element's type comes from its
	 * tag in the stream.
	 */
	public Vector readVector(Class classFieldData) throws IOException, ClassNotFoundException {
		return (Vector)readEx(Vector.class, classFieldData);	
	}	
	
	/**
	 * The class argument only names the type in a failure message; the instance created depends on
	 * the catalogue index stored in the stream.
	 */
	public Object readObject(Class classe) throws IOException, ClassNotFoundException {
		return readEx(BaseSync.class, classe);
	}
	
	/**
	 * Returns null when the field was sent as null.
	 */
	public String readString() throws IOException, ClassNotFoundException {		
		return (String)readEx(String.class);
	}

	/**
	 * The field count from the header, so it is available only on instances built by rebuildData.
	 */
	public int getSizeParametros() throws IOException {
		return nullFields.length;
	}
	
	/**
	 * A null field reads as 0 here, as it does in readInt and readLong.
	 */
	public byte readByte() throws IOException, ClassNotFoundException {
		return ((Byte)readEx(Byte.class)).byteValue();
	}

	public int readInt() throws IOException, ClassNotFoundException {
		return ((Integer)readEx(Integer.class)).intValue();
	}

	public long readLong() throws IOException, ClassNotFoundException {
		return ((Long)readEx(Long.class)).longValue();
	}

	public byte[] readByteArray() throws IOException, ClassNotFoundException {
		return (byte[])readEx(byte[].class);
	}

	public long[] readLongArray() throws IOException, ClassNotFoundException {
		return (long[])readEx(long[].class);
	}

    private Object readEx(Class classField) throws IOException, ClassNotFoundException {
    	return readEx(classField, null);
    }

    /**
     * Rejects a null buffer, a negative index or length, and any read past the end; index + len is
     * computed as a long, so a large len cannot wrap around.
     */
    private static void checkAvailable(byte[] data, int index, long len) throws IOException {
    	if (data == null || index < 0 || len < 0 || index + len > data.length)
    		throw new IOException("Dados da sincronizacao incompletos ou invalidos.");
    }
    
    /**
     * Reads one tagged Vector element; an unknown tag consumes only the tag byte and yields null.
     */
    private Object readDataValue(Class classFieldData) throws IOException, ClassNotFoundException {
    	short len;
    	Object o = null;
		checkAvailable(dataStream, indexRead, 1);
		byte dataType = dataStream[indexRead];
		indexRead++;
		if (dataType == FIELD_STRING) {
			checkAvailable(dataStream, indexRead, 2);
    		len = Bits.getShort(dataStream, indexRead);
    		indexRead += 2;
			checkAvailable(dataStream, indexRead, len);
			o = new String(dataStream, indexRead, len, "UTF-8");
			indexRead += len;			
    	} else if (dataType == FIELD_OBJECT) {
			try {
				o = rebuildData(dataStream, indexRead, remoteProtocolVersion);
				indexRead = ((BaseSync)o).indexRead;				
			} catch (Exception e) {
				e.printStackTrace();
				throw new IOException("Falha ao instanciar: " + classFieldData.getName());
			}    		
    	}
		return o;
    }

    @SuppressWarnings("unchecked")
	private Object readEx(Class classField, Class classFieldData) throws IOException, ClassNotFoundException {
    	Object o = null;
    	if (indexReadNullFields < 0 || indexReadNullFields >= nullFields.length)
    		throw new IOException("Dados da sincronizacao incompletos ou invalidos.");
    	if (nullFields[indexReadNullFields] == 0x01) {
    		indexReadNullFields++;
        	if (classField == String.class) {
        		checkAvailable(dataStream, indexRead, 2);
        		short len = Bits.getShort(dataStream, indexRead);
        		indexRead += 2;
        		checkAvailable(dataStream, indexRead, len);
        		o = new String(dataStream, indexRead, len, "UTF-8");
        		indexRead += len;
        	} else if (classField == Long.class) {
        		checkAvailable(dataStream, indexRead, 8);
        		long result = Bits.getLong(dataStream, indexRead);
        		indexRead += 8;
        		o = new Long(result);
        	} else if (classField == Integer.class) { 
        		checkAvailable(dataStream, indexRead, 4);
        		int result = Bits.getInt(dataStream, indexRead);
        		indexRead += 4;
        		o = new Integer(result);
        	} else if (classField == Byte.class) { 
        		checkAvailable(dataStream, indexRead, 1);
        		byte result = dataStream[indexRead];
        		indexRead += 1;
        		o = new Byte(result);
        	} else if (classField == byte[].class) {
        		checkAvailable(dataStream, indexRead, 4);
        		int len = Bits.getInt(dataStream, indexRead);
        		indexRead += 4;
        		checkAvailable(dataStream, indexRead, len);
        		byte[] buff = new byte[len];
        		System.arraycopy(dataStream, indexRead, buff, 0, len);
        		indexRead += len;
        		o = buff;
        	} else if (classField == long[].class) {
        		checkAvailable(dataStream, indexRead, 4);
        		int len = Bits.getInt(dataStream, indexRead);
        		indexRead += 4;
        		// The long multiply stops a huge count from wrapping to a small size, and a
        		// negative count becomes -1 so the check fails.
        		checkAvailable(dataStream, indexRead, len < 0 ? -1L : len * 8L);
				byte[] buff = new byte[8];
        		long[] values = new long[len];
        		for (int cntLong = 0; cntLong < len; cntLong++) {
        			System.arraycopy(dataStream, indexRead, buff, 0, 8);
        			indexRead += 8;
            		values[cntLong] = Bits.getLong(buff, 0);
        		}
        		o = values;
        	} else if (classField == Vector.class) {
        		checkAvailable(dataStream, indexRead, 2);
        		// The count is a signed short; a negative value leaves the Vector empty because
        		// the loop never runs.
        		short cnt = Bits.getShort(dataStream, indexRead);
        		indexRead += 2;
        		Vector vector = new Vector();
        		o = vector;
        		while(cnt > 0) {
        			vector.addElement(readDataValue(classFieldData));
        			cnt--;
        		}
        	} else if (classField == BaseSync.class) {
    			try {
    				// The nested record starts at the current cursor, and its final cursor becomes
    				// this one.
    				o = rebuildData(dataStream, indexRead, remoteProtocolVersion);
    				indexRead = ((BaseSync)o).indexRead;				
    			} catch (Exception e) {
    				e.printStackTrace();
    				throw new IOException("Falha ao instanciar: " + classFieldData.getName());
    			}
        	}
    	} else {
    		//Parametro nulo.
    		indexReadNullFields++;
        	// Null numeric fields come back as zero so the primitive readers can unbox them; every
        	// other type stays null.
        	if (classField == Long.class) {
        		o = new Long(0);
        	} else if (classField == Integer.class) { 
        		o = new Integer(0);
        	} else if (classField == Byte.class) { 
        		o = new Byte((byte)0);
        	}    		
    	}
    	return o;
    }


	/**
	 * True only if a remote version has been recorded and is at least minimalVersion, e.g. remote
	 * 1.5 gives true for minimal 1.4 and false for 2.0.
	 */
	public static boolean isMinimalVersion(double minimalVersion) {
		if (getRemoteProtocolVersion() == 0) {
			return false;
		}
		
		if (getRemoteProtocolVersion() < minimalVersion) {
			return false;
		}
		
		return true;
	}

	public static double getRemoteProtocolVersion() {
		return remoteProtocolVersion;
	}
	
	private void setRemoteProtocolVersion(double remoteProtocolVersion) {
		BaseSync.remoteProtocolVersion = remoteProtocolVersion;
	}
	
}

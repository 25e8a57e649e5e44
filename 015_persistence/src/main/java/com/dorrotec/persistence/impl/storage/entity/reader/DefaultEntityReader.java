/*
 * Decodes one serialized entity field by field from a caller-supplied DataInput. A BitSet marks
 * which fields hold a value: a set bit means present, a clear bit means null. Every scalar read
 * consumes the next bit through isNull and reads bytes only when the field is present, so callers
 * must read fields in exactly the order they were written. Nulls come back as 0 or null, and the
 * list reads are passed to the IListProvider without touching the stream.
 */
package com.dorrotec.persistence.impl.storage.entity.reader;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.serialization.listprovider.IListProvider;
import com.dorrotec.persistence.impl.util.FileUtils;

import java.io.DataInput;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.BitSet;
import java.util.Date;
import java.util.List;

public class DefaultEntityReader implements IEntityReader {

	private DataInput input;
	private BitSet bsHeader;
	private IListProvider listProvider;
	/**
	 * Index of the next bit to consume. getIndice exposes it so a caller can continue from the
	 * same bit position.
	 */
	private int indice;

	/**
	 * A non-zero indice lets reading start after bits that an earlier reader already consumed.
	 */
	public DefaultEntityReader(DataInput input, BitSet bsHeader, int indice, IListProvider listProvider) throws PersistenceException {
		this.input = input;
		this.bsHeader = bsHeader;
		this.listProvider = listProvider;
		this.indice = indice;
	}

	public DefaultEntityReader(DataInput input,
										BitSet bsHeader,
										IListProvider listProvider) throws PersistenceException {
		// Starts consuming at bit 0.
		this(input, bsHeader, 0, listProvider);
	}

	public int getIndice() {
		return indice;
	}

	private boolean isNull() {

		// The index advances even for null fields, which keeps later fields aligned. Example: with
		// bits {0,2} set and indice 1, this returns true and indice becomes 2.
		return !bsHeader.get(indice++);

	}

	// O primeiro byte indica o tipo gravado: 0 byte, 1 short, 2 int, 3 long
	private long readUncheckedLong() throws PersistenceException {
		try {
			byte dataType = input.readByte();
			switch(dataType) {
				case FileUtils.FIELD_LONG:
					return input.readLong();
				default:
					// Every tag other than the long tag goes to readUncheckedInt, so narrow widths
					// widen to long.
					return this.readUncheckedInt(dataType);
			}
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	private int readUncheckedInt(byte dataType) throws PersistenceException {
		try {
			switch(dataType) {
				case FileUtils.FIELD_BYTE:
					// DataInput.readByte is signed, so a stored 0xFF comes back as -1 after
					// widening.
					return input.readByte();
				case FileUtils.FIELD_SHORT:
					return input.readShort();
				case FileUtils.FIELD_INTEGER:
					return input.readInt();
				default:
					// For an unknown tag the result is 0 and no payload bytes are read.
					return 0;
			}
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	public Date readDate() throws PersistenceException {
		// A date is stored as epoch milliseconds. Because 0 stands for both null and the epoch
		// instant, an epoch date reads back as null.
		long timeInMills = this.readLong();
		return ( timeInMills == 0 ? null : new Date(timeInMills) );
	}

	public BigDecimal readBigDecimal() throws PersistenceException {
		return readBigDecimal(false);
	}

	public BigDecimal readBigDecimal(boolean returnAsNullWhenNull) throws PersistenceException {
		try {
			BigDecimal decimal = null;
			boolean isNull = this.isNull();

			if (isNull && returnAsNullWhenNull) return null;
			else
				if (isNull) return BigDecimal.valueOf(0);

			// Length in bytes of the unscaled value, as a two's-complement big-endian array.
			int tam = input.readByte();

			// A zero length yields 0.00 and no scale byte is read.
			if (tam == 0) decimal = BigDecimal.valueOf(0, 2);
			else {
				byte []valores = new byte[tam];
				input.readFully(valores, 0, tam);

				int escala = input.readByte();

				// Example: bytes {0x04, 0xD2} give 1234, and scale 2 moves the point to give
				// 12.34.
				BigDecimal valor = new BigDecimal(new BigInteger(valores));
				decimal = valor.movePointLeft(escala);
			}

			return decimal;
		}
		catch(IOException io) {
			throw new PersistenceException(io);
		}
	}

	public long readLong() throws PersistenceException {
		// A null field yields 0, so a stored 0 cannot be told apart from a null.
		return ( this.isNull() ? 0 : readUncheckedLong() );
	}

	public Long readLong(boolean returnAsNullWhenNull) throws PersistenceException {
		// The flag is not consulted: a null field always yields null here.
		return ( this.isNull() ? null : new Long(readUncheckedLong()) );
	}

	public int readInt() throws PersistenceException {
		try {
			// The width tag byte is read only when the field is present.
			return ( this.isNull() ? 0 : readUncheckedInt(input.readByte()) );
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	public short readShort() throws PersistenceException {
		try {
			// Short, byte and double fields have fixed widths and carry no tag byte.
			return ( this.isNull() ? (short) 0 : input.readShort() );
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	public byte readByte() throws PersistenceException {
		try {
			return ( this.isNull() ? (byte) 0 : input.readByte() );
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	public double readDouble() throws PersistenceException {
		try {
			return ( this.isNull() ? 0d : input.readDouble() );
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	public String readString() throws PersistenceException {
		try {
			// readUTF expects a two-byte length followed by modified UTF-8 bytes.
			return ( this.isNull() ? null : input.readUTF() );
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	public List readManyToManyList(IPrimaryKey parentObject,
									Class clazz,
									Class intermediate,
									String fieldFilter,
									String fieldKey)
	throws PersistenceException {
		// List reads consume no header bit and no stream bytes.
		return listProvider.readManyToManyList(parentObject, clazz, intermediate, fieldFilter, fieldKey);
	}

	public List readOneToManyList(IPrimaryKey parentObject, Class clazz, String fieldFilter) throws PersistenceException {
		return listProvider.readOneToManyList(parentObject, clazz, fieldFilter);
	}

	public byte readBoolean() throws PersistenceException {
		// The bit itself is the value, with no stream bytes: 1 when set, 0 when clear.
		return ( this.isNull() ? (byte)0 : (byte)1 );
	}

	public byte[] readByteArray() throws PersistenceException {
		try {

			byte []bytes;

			if (this.isNull()) bytes = null;
			else {
				// Stored as a four-byte length followed by the raw bytes. A negative length makes
				// the array allocation throw NegativeArraySizeException.
				int tam = input.readInt();
				bytes = new byte[tam];
				input.readFully(bytes, 0, tam);
			}

			return bytes;
		}
		catch(IOException io) {
			throw new PersistenceException(io);
		}
	}

	public <T> T readObject(Class<T> classe) throws PersistenceException {
		// Always throws. Nested objects cannot be read through this reader.
		throw new PersistenceException("Não permitido; Você deve estar utilizando objetos NÃO lazy");
	}
}

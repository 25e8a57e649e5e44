/*
 * Serializes one entity's fields, in call order, into an in-memory byte buffer while building two
 * side tables: a BitSet with one bit per field telling present or absent, and an array with each
 * field's start offset in the buffer. Each scalar write first calls verificaValor, which claims
 * the next bit and position slot. Only present values emit bytes, with integers packed behind a
 * width tag. Relation lists go to the IListWriter and take no slot. Callers read the buffer, bits
 * and offsets after the last field and call reset before the next entity.
 */
package com.dorrotec.persistence.impl.storage.entity.writer;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.storage.list.IListWriter;
import com.dorrotec.persistence.impl.util.FileUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.BitSet;
import java.util.Date;
import java.util.List;

public class ByteArrayEntityWriter implements IEntityWriter {

	private BitSet bsHeader;
	private int indiceDeGravacao;
	private ByteArrayOutputStream byteOutputStream;
	private DataOutput output;
	private IListWriter listWriter;
	/**
	 * Holds each field's offset by call order, or -1 when the field is absent; it is sized to
	 * fieldCount, so more than fieldCount slot-taking writes between resets throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private int fieldPositions[];
	private int fieldCount;
	private int count;

	public ByteArrayEntityWriter(int fieldCount, IListWriter listWriter) {
		this(new ByteArrayOutputStream(), fieldCount, listWriter);
	}

	public ByteArrayEntityWriter(ByteArrayOutputStream out, int fieldCount, IListWriter listWriter) {
		this.byteOutputStream = out;
		// DataOutputStream keeps no buffer of its own, so byteOutputStream.size() in verificaValor
		// is exactly where the next value starts.
		this.output = new DataOutputStream(byteOutputStream);
		this.listWriter = listWriter;
		this.fieldPositions = new int[fieldCount];
		this.fieldCount = fieldCount;
		this.count = 0;
		this.reset();
	}

	public void reset() {
		indiceDeGravacao = 0;
		// A fresh BitSet and position array are allocated, so ones handed out earlier by getBitSet
		// or getFieldPositions keep the previous entity's values.
		bsHeader = new BitSet();
		this.byteOutputStream.reset();
		count = 0;
		fieldPositions = new int[fieldCount];
	}

	public int[] getFieldPositions() {
		return fieldPositions;
	}

	public BitSet getBitSet() {
		return bsHeader;
	}

	public byte[] getByteArray() {
		return byteOutputStream.toByteArray();
	}

	/**
	 * Marks the field as present or absent in the header and records its
	 * offset in the stream (-1 when absent).
	 */
	private boolean verificaValor(boolean valor) {
		bsHeader.set(indiceDeGravacao++, valor);
		fieldPositions[count++] = (valor ? byteOutputStream.size() : -1);
		return valor;
	}

	/**
	 * Writes a type tag (0 byte, 1 short, 2 int, 3 long) followed by the value
	 * in the smallest width that holds it.
	 */
	private void writeUncheckLong(long v) throws PersistenceException {
		try {
			if (v >= Byte.MIN_VALUE && v <= Byte.MAX_VALUE) {
				output.writeByte(FileUtils.FIELD_BYTE);
				output.writeByte((int) v);
			} else if (v >= Short.MIN_VALUE && v <= Short.MAX_VALUE) {
				output.writeByte(FileUtils.FIELD_SHORT);
				output.writeShort((int) v);
			} else if (v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE) {
				output.writeByte(FileUtils.FIELD_INTEGER);
				output.writeInt((int) v);
			} else {
				output.writeByte(FileUtils.FIELD_LONG);
				output.writeLong(v);
			}
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * The list goes straight to the list writer; no header bit or position slot is used, so field
	 * indices count only the other writes.
	 */
	public void writeOneToManyList(IPrimaryKey obj, List objects, Class type, String fieldFilter)
			throws PersistenceException {
		listWriter.writeOneToMany(obj, objects, type, fieldFilter);
	}

	public void writeManyToManyList(IPrimaryKey obj, List objects, Class intermediate, String fieldFilter, Class type,
			String fieldKey) throws PersistenceException {

		listWriter.writeManyToMany(obj, objects, type, intermediate, fieldFilter, fieldKey);
	}

	public void writeObject(IPrimaryKey object) throws PersistenceException {

		if (this.verificaValor(object != null)) {
			final long pk = object.getPK();
			this.writeUncheckLong(pk);
		}
	}

	public void writeDate(Date date) throws PersistenceException {
		if (this.verificaValor(date != null)) {
			// The stored number is the epoch milliseconds after DateUtil.corrigeHorario, packed
			// with the same width tags as any long.
			this.writeUncheckLong(DateUtil.corrigeHorario(date.getTime()));
		}
	}

	public void writeByte(int v) throws PersistenceException {
		// Zero counts as absent here, as in writeShort, writeInt and writeLong(long): it sets a
		// false bit and writes no bytes, so zero and an unset field look the same.
		final boolean valor = v != 0;
		try {
			if (this.verificaValor(valor)) {
				output.writeByte(v);
			}
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	public void writeDouble(double v) throws PersistenceException {
		// -0.0 compares equal to 0 and is stored as absent, while NaN is not equal to 0 and is
		// written as eight bytes.
		final boolean valor = v != 0;
		try {
			if (this.verificaValor(valor)) {
				output.writeDouble(v);
			}
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	public void writeShort(int v) throws PersistenceException {
		final boolean valor = v != 0;
		try {
			if (this.verificaValor(valor)) {
				output.writeShort(v);
			}
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	public void writeInt(int v) throws PersistenceException {
		final boolean valor = v != 0;
		try {
			if (this.verificaValor(valor)) {
				// This uses the tag scheme of writeUncheckLong without the long case; for example,
				// -129 is just below the byte range, so it gets the short tag.
				if (v >= Byte.MIN_VALUE && v <= Byte.MAX_VALUE) {
					output.writeByte(FileUtils.FIELD_BYTE);
					output.writeByte(v);
				} else if (v >= Short.MIN_VALUE && v <= Short.MAX_VALUE) {
					output.writeByte(FileUtils.FIELD_SHORT);
					output.writeShort(v);
				} else {
					output.writeByte(FileUtils.FIELD_INTEGER);
					output.writeInt(v);
				}
			}
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	public void writeBigDecimal(BigDecimal valor) throws PersistenceException {
		try {
			if (this.verificaValor(valor != null)) {

				// Scales above 6 are rounded half up; for example, 1.2345675 becomes 1.234568.
				if (valor.scale() > 6) {
					valor = valor.setScale(6, RoundingMode.HALF_UP);
				}

				long matissa = valor.unscaledValue().longValue();
				int escala = valor.scale();

				// strip trailing zeros from the mantissa, adjusting the scale
				while (matissa % 10 == 0 && matissa != 0) {
					// Example: 12.3400 has unscaled value 123400 and scale 4, and the loop leaves
					// 1234 with scale 2; 1200 with scale 0 becomes 12 with scale -2.
					matissa = matissa / 10;
					escala--;
				}
				// Zero skips the loop, and its scale is forced to 0 so every zero, such as 0.00,
				// is stored the same way.
				if (matissa == 0) {
					escala = 0;
				}

				final byte[] dadosDoDat = BigInteger.valueOf(matissa).toByteArray();
				// Layout: one length byte, the big-endian two's-complement mantissa bytes, then
				// one scale byte; 1234 gives length 2, bytes 04 D2, scale 2.
				output.writeByte(dadosDoDat.length);
				if (dadosDoDat.length != 0) {
					output.write(dadosDoDat, 0, dadosDoDat.length);
					output.writeByte(escala);
				}
			}
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	public void writeLong(long v) throws PersistenceException {
		if (this.verificaValor(v != 0)) {
			this.writeUncheckLong(v);
		}
	}

	public void writeLong(Long v) throws PersistenceException {
		if (this.verificaValor(v != null)) {
			// Unboxing happens only after the null check, and a boxed zero stays present with a
			// byte tag, unlike writeLong(long).
			this.writeUncheckLong(v);
		}
	}

	public void writeString(String str) throws PersistenceException {
		final boolean valor = str != null;
		try {
			if (this.verificaValor(valor)) {
				// writeUTF writes a two-byte length prefix and fails for strings longer than 65535
				// encoded bytes; that IOException is rethrown as a PersistenceException.
				output.writeUTF(str);
			}
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	public void writeBoolean(byte v) throws PersistenceException {
		writeBoolean(v != 0);
	}

	public void writeBoolean(boolean v) throws PersistenceException {
		// Only the header bit records the value: true is present with its offset, false is absent
		// with -1, and no bytes are written.
		this.verificaValor(v);
	}

	public void writeByteArray(byte[] array) throws PersistenceException {
		try {
			if (this.verificaValor(array != null)) {
				// The four-byte length comes first, so an empty array is present with length 0,
				// unlike a null array.
				output.writeInt(array.length);
				output.write(array, 0, array.length);
			}
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	public void writeLong(Class clazz, long v) throws PersistenceException {
		// The class is ignored here and the value is written as an ordinary long.
		this.writeLong(v);
	}

	public int size() {
		return byteOutputStream.size();
	}

	public void writeTo(OutputStream out) throws PersistenceException {
		try {
			// Copies the whole buffer to out without clearing it.
			byteOutputStream.writeTo(out);
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}

	public void close() throws PersistenceException {
		try {
			this.byteOutputStream.close();
		} catch (IOException e) {
			throw new PersistenceException(e);
		}
	}
}

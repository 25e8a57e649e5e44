/*
 * Decodes one record's fields from a binary DataInput stream, using a BitSet header in which a
 * cleared bit marks a field as null. Each public read first consumes the next header bit through
 * isNull and reads stream bytes only when the field is present. Calls must therefore follow the
 * writer's field order: the header index advances on every read, but the stream advances only for
 * present values. Integers carry a leading type byte that selects their stored width, while most
 * other types are stored at a fixed width.
 */
package com.dorrotec.dao.sqlite.datconverter;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;

import java.io.DataInput;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.BitSet;
import java.util.Date;
import java.util.List;

/**
 * Holds the stream, the header bits and a running bit position that every read method shares.
 */
class DefaultEntityReader implements IEntityReader {
    private DataInput input;
    private BitSet bsHeader;
    /**
     * Position of the next header bit to consume, starting from the constructor value; getIndice
     * exposes how far reading has progressed.
     */
    private int indice;

    DefaultEntityReader(DataInput input, BitSet bsHeader, int indice) {
        this.input = input;
        this.bsHeader = bsHeader;
        this.indice = indice;
    }

    public int getIndice() {
        return indice;
    }

    /**
     * A cleared bit means null. The post-increment advances indice even for null fields, which
     * keeps later header bits aligned with later fields.
     */
    private boolean isNull() {
        return !bsHeader.get(indice++);
    }

    /**
     * Reads the tag byte, then the payload width it names; for example, tag 1 followed by bytes
     * 0x00 0x05 yields 5.
     */
    private long readUncheckedLong() throws PersistenceException {
        try {
            byte dataType = input.readByte();
            long readLong;
            // type tag 3 marks a full long; smaller tags are handled as int values
            switch (dataType) {
                case 3:
                    readLong = input.readLong();
                    break;
                default:
                    readLong = readUncheckedInt(dataType);
                    break;
            }

            return readLong;
        } catch (IOException e) {
            throw new PersistenceException(e);
        }
    }

    private int readUncheckedInt(byte dataType) throws PersistenceException {
        try {
            int readInt;
            byte readByte;
            short readShort;
            // type tags: 0 = byte, 1 = short, 2 = int, anything else reads as 0
            switch (dataType) {
                case 0:
                    readByte = input.readByte();
                    // Widening keeps the sign, so a stored byte 0xFF becomes -1.
                    readInt = readByte;
                    break;

                case 1:
                    readShort = input.readShort();
                    readInt = readShort;
                    break;

                case 2:
                    readInt = input.readInt();
                    break;

                default:
                    readInt = 0;
                    break;
            }

            return readInt;
        } catch (IOException e) {
            throw new PersistenceException(e);
        }
    }

    public Date readDate() throws PersistenceException {
        // A null field and a stored 0 both arrive as 0, and both map to a null Date.
        long timeInMills = readLong();
        return timeInMills == 0 ? null : new Date(timeInMills);
    }

    public BigDecimal readBigDecimal() throws PersistenceException {
        return readBigDecimal(false);
    }

    public BigDecimal readBigDecimal(boolean returnAsNullWhenNull) throws PersistenceException {
        try {
            BigDecimal decimal;
            // When absent, the result is null if the caller asked for it, otherwise zero; no
            // stream bytes are read in either case.
            boolean isNull = isNull();
            if (isNull && returnAsNullWhenNull) {
                decimal = null;
            } else if (isNull) {
                decimal = BigDecimal.valueOf(0);
            } else {
                // Layout is a length byte, then that many two's-complement unscaled bytes, then a
                // scale byte; for example, length 1, byte 0x7B (123) and scale 2 give 1.23.
                int tam = input.readByte();
                if (tam == 0) {
                    // A zero length means 0.00 with scale 2, and no scale byte follows.
                    decimal = BigDecimal.valueOf(0, 2);
                } else {
                    byte[] valores = new byte[tam];
                    input.readFully(valores, 0, tam);
                    int escala = input.readByte();
                    BigDecimal valor = new BigDecimal(new BigInteger(valores));
                    decimal = valor.movePointLeft(escala);
                }
            }

            return decimal;
        } catch (IOException e) {
            throw new PersistenceException(e);
        }
    }

    public long readLong() throws PersistenceException {
        return isNull() ? 0 : readUncheckedLong();
    }

    public Long readLong(boolean returnAsNullWhenNull) throws PersistenceException {
        return isNull() ? null : new Long(readUncheckedLong());
    }

    public int readInt() throws PersistenceException {
        try {
            return isNull() ? 0 : readUncheckedInt(input.readByte());
        } catch (IOException e) {
            throw new PersistenceException(e);
        }
    }

    public short readShort() throws PersistenceException {
        try {
            // Shorts, bytes and doubles carry no type tag and are read at their fixed width.
            return isNull() ? (short)0 : input.readShort();
        } catch(IOException e) {
            throw new PersistenceException(e);
        }
    }

    public byte readByte() throws PersistenceException {
        try {
            return isNull() ? 0 : input.readByte();
        } catch(IOException e) {
            throw new PersistenceException(e);
        }
    }

    public double readDouble() throws PersistenceException {
        try {
            return isNull() ? 0 : input.readDouble();
        } catch(IOException e) {
            throw new PersistenceException(e);
        }
    }

    public String readString() throws PersistenceException {
        try {
            // Uses DataInput's modified UTF-8 form, which has a two-byte length prefix.
            return isNull() ? null : input.readUTF();
        } catch(IOException e) {
            throw new PersistenceException(e);
        }
    }

    public List readManyToManyList(IPrimaryKey parentObject, Class clazz, Class intermediate, String fieldFilter, String fieldKey)
    throws PersistenceException {
        return null;
    }

    public List readOneToManyList(IPrimaryKey parentObject, Class clazz, String fieldFilter)
    throws PersistenceException {
        return null;
    }

    public byte readBoolean() throws PersistenceException {
        // Booleans live entirely in the header: a set bit gives 1 and a cleared bit gives 0, with
        // no stream bytes consumed.
        return (byte)(isNull() ? 0 : 1);
    }

    public byte[] readByteArray() throws PersistenceException {
        try {
            byte[] bytes;
            if(isNull()) {
                bytes = null;
            } else {
                // A four-byte length precedes the raw bytes, and readFully blocks until all of
                // them arrive or the stream ends.
                int tam = input.readInt();
                bytes = new byte[tam];
                input.readFully(bytes, 0, tam);
            }
            return bytes;
        } catch (IOException e) {
            throw new PersistenceException(e);
        }
    }

    public IPrimaryKey readObject(Class classe) throws PersistenceException {
        try {
            // A key of 0, whether stored or null, means no referenced object. Otherwise a new
            // instance of classe is created through its no-argument constructor and receives the
            // key via setPK.
            long pkValue = readLong();
            IPrimaryKey key;
            if(pkValue != 0) {
                key = (IPrimaryKey)classe.newInstance();
                key.setPK(pkValue);
            } else {
                key = null;
            }

            return key;
        } catch (InstantiationException e) {
            throw new PersistenceException(e);
        } catch (IllegalAccessException e) {
            throw new PersistenceException(e);
        }
    }
}

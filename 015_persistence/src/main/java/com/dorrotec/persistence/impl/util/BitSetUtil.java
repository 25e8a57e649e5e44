/*
 * Converts between BitSet and byte arrays stored highest byte first, reads an entity's
 * fixed-length bit set from a DataInput, and slices bit sets.
 */
package com.dorrotec.persistence.impl.util;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.impl.cache.EntityInfo;

import java.io.DataInput;
import java.io.IOException;
import java.util.BitSet;

public class BitSetUtil
{

    public BitSetUtil()
    {
    }

    /**
     * Bit i goes to byte length-1-i/8 at position i%8: bit 0 is the low bit of the last byte, and
     * bit 9 is bit 1 of the byte before it; set bits must fit in arrayLength*8.
     */
    public static byte[] toByteArray(BitSet bits, int arrayLength)
    {
        byte bytes[] = new byte[arrayLength];
        for(int i = 0; i < bits.length(); i++)
            if(bits.get(i))
                bytes[bytes.length - i / 8 - 1] |= 1 << i % 8;

        return bytes;
    }

    /**
     * Treats each byte as one flag: bit i is set only when byte i is exactly 1.
     */
    public static BitSet fromByteArray(byte bites[])
    {
        BitSet bitset = new BitSet();
        for(int i = 0; i < bites.length; i++)
            bitset.set(i, bites[i] == 1);

        return bitset;
    }

    public static BitSet fromByteArray(byte data[], int size)
    {
        return fromByteArray(data, size, 0);
    }

    /**
     * Inverse of toByteArray over size bytes starting at offset: size 2 with bytes 0x01,0x02 sets
     * bits 8 and 1.
     */
    public static BitSet fromByteArray(byte data[], int size, int offset)
    {
        BitSet retorno = new BitSet();
        int ln = size * 8;
        for(int i = 0; i < ln; i++)
            if((data[size - i / 8 - 1 + offset] & 1 << i % 8) > 0)
                retorno.set(i);

        return retorno;
    }

    public static BitSet readBitSet(DataInput input, EntityInfo entityInfo)
        throws PersistenceException
    {
        try
        {
            int size = entityInfo.getBitSetLength();
            byte byteData[] = new byte[size];
            input.readFully(byteData, 0, size);
            return fromByteArray(byteData, entityInfo.getBitSetLength());
        }
        catch(IOException e)
        {
            throw new PersistenceException("Erro ao carregar BitSet", e);
        }
    }

    /**
     * Takes the bits from indice up to the highest set bit; indice must not exceed
     * oldBitSet.length().
     */
    public static BitSet subBitSet(BitSet oldBitSet, int indice)
    {
        return subBitSet(oldBitSet, indice, oldBitSet.length() - indice);
    }

    public static BitSet subBitSet(BitSet oldBitSet, int indice, int qtd)
    {
        BitSet newBitSet = new BitSet(qtd);
        for(int i = 0; i < qtd; i++)
            newBitSet.set(i, oldBitSet.get(indice + i));

        return newBitSet;
    }
}

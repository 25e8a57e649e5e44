/*
 * Describes how one entity class is laid out in storage, and gives its id field name and key
 * string. The String constructor gets the class's IMapper from IMapperService and derives the
 * column count, bitset length, header length and block header size from the mapper. The other
 * constructors take these values as given. getType finds a field's join kind by writing a lazy
 * instance through a DiscoverTypeEntityWriter.
 */
package com.dorrotec.persistence.impl.cache;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.service.IMapperService;
import com.dorrotec.persistence.api.util.WSSQLUtils;
import com.dorrotec.persistence.impl.storage.entity.writer.DiscoverTypeEntityWriter;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.util.api.key.KeyUtils;
import com.dorrotec.util.api.persistence.IPersistenceToCharSequence;

public class EntityInfo implements IPersistenceToCharSequence
{

    /**
     * Stays 0 unless setMapperHeaderLength is called; no constructor sets it.
     */
    private int mapperHeaderLength;

    private String clazz;

    private int columnCount;

    private int bitSetLength;

    private IMapper mapper;

    private long indexLength;

    private long headerLength;

    private short blockHeaderSize;

    public EntityInfo(Class clazz) throws PersistenceException
    {
        this(clazz.getName());
    }

    /**
     * Wraps the three reflection exceptions in PersistenceException. indexLength starts at 0.
     */
    public EntityInfo(String className) throws PersistenceException
    {
        try
        {
            IMapperService mapperService = ServiceManager.get(IMapperService.class, true);
            IMapper mapper = mapperService.getMapperInstance(className);
            this.clazz = className;
            this.columnCount = (byte) mapper.getFields().length;
            // Gives one bit per column, rounded up to whole bytes; for example, 10 columns give
            // ceil(10 / 8.0) = 2.
            this.bitSetLength = (int) Math.ceil(this.columnCount / 8.0);
            this.mapper = mapper;
            this.indexLength = 0;

            String mapperClassName = this.mapper.getClass().getName();
            // Adds the fixed 2 + 3 + 2 + 4 = 11 to the two name lengths. A class name of 3
            // characters and a mapper class name of 10 give 24.
            this.headerLength = 2 + 3 + 2 + 4 + mapperClassName.length() + clazz.length();

            // Allows 4 per mapper index plus 12; a mapper with 3 indexes gives 3 * 4 + 12 = 24.
            this.blockHeaderSize = (short) (this.mapper.getIndexes().length * 4 + 12);
        }
        catch (ClassNotFoundException e)
        {
            throw new PersistenceException(e);
        }
        catch (InstantiationException e)
        {
            throw new PersistenceException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new PersistenceException(e);
        }
    }

    public EntityInfo(String clazz, IMapper mapper, byte columnCount, long indexLength, long headerLength)
    {
        this.clazz = clazz;
        this.columnCount = columnCount;
        this.bitSetLength = (int) Math.ceil(this.columnCount / 8.0);
        this.mapper = mapper;
        this.indexLength = indexLength;
        this.headerLength = headerLength;
        this.blockHeaderSize = (short) (this.mapper.getIndexes().length * 4 + 12);
    }

    /**
     * Computes the header length with the same 11 + name-lengths sum as the String constructor.
     */
    public EntityInfo(String clazz, IMapper mapper, byte cCount, int indexlength)
    {
        this(clazz, mapper, cCount, indexlength, 2 + 3 + 2 + 4 + clazz.length() + mapper.getClass().getName().length());
    }

    public int getColumnCount()
    {
        return columnCount;
    }

    public int getBitSetLength()
    {
        return bitSetLength;
    }

    public long getIndexLength()
    {
        return indexLength;
    }

    public IMapper getMapper()
    {
        return mapper;
    }

    public String getEntityClass()
    {
        return clazz;
    }

    public long getHeaderLength()
    {
        return headerLength;
    }

    public int getMapperHeaderLength()
    {
        return mapperHeaderLength;
    }

    public void setMapperHeaderLength(int mapperHeaderLength)
    {
        this.mapperHeaderLength = mapperHeaderLength;
    }

    public short getBlockHeaderSize()
    {
        return blockHeaderSize;
    }

    /**
     * Returns null when the field is not among the mapper's fields. Otherwise it writes a lazy
     * instance with key 0 through the mapper, and the writer picks up the join type at that
     * field's position.
     */
    public JoinType getType(String field) throws PersistenceException
    {

        int position = getPosition(field);

        JoinType joinType = null;

        if (position != -1)
        {

            DiscoverTypeEntityWriter discoverType = new DiscoverTypeEntityWriter(position);
            mapper.write(discoverType, mapper.createLazyInstance(0L));

            joinType = discoverType.getJoinType();
        }

        return joinType;

    }

    private int getPosition(String field) throws PersistenceException
    {
        String[] fields = mapper.getFields();

        for (int i = 0; i < fields.length; i++)
        {
            if (fields[i].equals(field))
            {
                return i;
            }
        }
        return -1;

    }

    /**
     * Prefixes "id" to whatever Clazz.getSimpleName returns for the stored class name.
     */
    public String getIdField()
    {
        return "id" + Clazz.getSimpleName(this.clazz);
    }

    @Override
    public StringBuilder persistenceToString()
    {
        return KeyUtils.generateKey(clazz, getIdField(), indexLength, columnCount, bitSetLength, mapperHeaderLength, blockHeaderSize);
    }

    @Override
    public String persistenceToSQL()
    {
        // Keeps only the text after the last dot. For example, "a.b.Cliente" becomes "Cliente"
        // before WSSQLUtils.generateSQL is applied after FROM.
        String entityClass = getEntityClass();
        if (entityClass != null && !entityClass.isEmpty() && entityClass.contains("."))
        {
            int lastIndexOf = entityClass.lastIndexOf(".");
            entityClass = entityClass.substring(lastIndexOf + 1);
        }
        String sql = String.format("%s FROM %s", getIdField(), WSSQLUtils.generateSQL(entityClass));
        return sql;
    }

}

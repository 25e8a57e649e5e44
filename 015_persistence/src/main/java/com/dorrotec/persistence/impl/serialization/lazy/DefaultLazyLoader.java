/*
 * Fills in the rest of a lazily loaded entity when it is first needed. load gets the entity's
 * stored bytes by primary key and builds the header bit set from them. It then skips the stream to
 * this loader's position plus the block header and lets the mapper's readOthers fill the object
 * through a DefaultEntityReader. The object's modified flag is put back afterwards, so loading
 * does not count as a change.
 */
package com.dorrotec.persistence.impl.serialization.lazy;

import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.impl.cache.EntityInfo;
import com.dorrotec.persistence.impl.serialization.dataprovider.IDataProvider;
import com.dorrotec.persistence.impl.storage.entity.reader.DefaultEntityReader;
import com.dorrotec.persistence.impl.util.BitSetUtil;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.BitSet;

public class DefaultLazyLoader implements ILazyLoader {

    
    /**
     * Offset added to the block header size to find where the remaining fields begin in the stored
     * bytes.
     */
    private int position;
    private IDataProvider dataProvider;
    /**
     * Set while a load is running, so a nested call to load on this loader returns at once instead
     * of reading again.
     */
    private boolean loading;
    private EntityInfo info;

    
    public DefaultLazyLoader(EntityInfo eInfo, IDataProvider provider, int position) {
        this.position = position;
        this.dataProvider = provider;
        this.loading = false;
        this.info = eInfo;
    }
    
    
    public void load(ILazy obj) {
        if(!loading) {
            this.loading = true;
            try {
                byte[] data = dataProvider.getBytes(info, obj.getPK());
                BitSet bsHeader = BitSetUtil.fromByteArray(data, info.getBitSetLength(), info.getBlockHeaderSize());
                int indice = info.getMapperHeaderLength();
                DataInputStream in = new DataInputStream(new ByteArrayInputStream (data));
                // After this skip the stream stands on the entity's field data, past the header
                // and this loader's offset.
                in.skipBytes(position + info.getBlockHeaderSize());

                // Kept so the flag that readOthers may change can be restored just below.
                boolean statusAnterior = obj.modificado();
                DefaultEntityReader reader = new DefaultEntityReader(in, bsHeader, indice, dataProvider.getListProvider());
                info.getMapper().readOthers(reader, obj);
                // Não é pra setar a modificação nesse momento
                obj.setModificado(statusAnterior);
            } catch(PersistenceException e) {
                // load declares no checked exceptions, so both kinds are wrapped in
                // RuntimeException.
                throw new RuntimeException (e);
            } catch (IOException e) {
                throw new RuntimeException (e);
            }
            this.loading = false;
        }
    }

}

/*
 * Maps the Tema entity to and from the storage reader and writer. createInstance and
 * createLazyInstance build an empty full or lazy object keyed by the given primary key, read and
 * readOthers then fill it from the reader, and write sends it back out. Values flow as two bytes
 * followed by twenty-eight strings, and write emits them in exactly the order read and readOthers
 * consume them. getFields and getIndexes name the same thirty values in that same order. The class
 * holds no fields, so one instance carries nothing over from one entity to the next.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TemaLazy;
import com.dorrotec.sim3g.entity.api.model.Tema;

public class TemaMapper implements IMapper {

    @Override
    public IPrimaryKey createInstance(long pk) {
        // The key is set right after construction, so the returned object already carries its
        // identity; callers receive it as IPrimaryKey and must cast to Tema to use the typed
        // setters.
        IPrimaryKey ipk =  new Tema();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Works like createInstance but yields the lazy variant, TemaLazy, with only the key set; no
     * field values are read here.
     */
    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new TemaLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads the two byte flags, idnAtivo then idnPadrao, into the given object and returns that
     * same object rather than a new one. An argument that is not a Tema fails the cast with
     * ClassCastException.
     */
    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Tema entity = (Tema) ipk;
        entity.setIdnAtivo(reader.readByte());
        entity.setIdnPadrao(reader.readByte());
        return entity;
    }

    /**
     * Reads the twenty-eight strings in a fixed order that matches their positions from descricao
     * to fonteCampoTextoTopo in getFields and in write. Inserting, removing or swapping a line
     * here without the same change in write would put every later string into the wrong property.
     */
    @Override
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        Tema entity = (Tema) ipk;
        entity.setDescricao(reader.readString());
        entity.setMenuUsuarioHover(reader.readString());
        entity.setTopo(reader.readString());
        entity.setItemBorda(reader.readString());
        entity.setMenuUsuario(reader.readString());
        entity.setMenuHover(reader.readString());
        entity.setIcone(reader.readString());
        entity.setIconeHover(reader.readString());
        entity.setCampoTexto(reader.readString());
        entity.setCampoTextoFoco(reader.readString());
        entity.setItemHover(reader.readString());
        entity.setItemAtivo(reader.readString());
        entity.setMenuVisitado(reader.readString());
        entity.setSubMenuVisitado(reader.readString());
        entity.setItemVisitado(reader.readString());
        entity.setMenuLateral(reader.readString());
        entity.setBordaGeral(reader.readString());
        entity.setFontePrimaria(reader.readString());
        entity.setFonteVisitado(reader.readString());
        entity.setFontePrimariaHover(reader.readString());
        entity.setFonteMenuUsuarioHover(reader.readString());
        entity.setFonteMenuUsuario(reader.readString());
        entity.setIconeTopo(reader.readString());
        entity.setIconeTopoHover(reader.readString());
        entity.setIconeMenuUsuarioHover(reader.readString());
        entity.setIconeMenuUsuario(reader.readString());
        entity.setCampoTextoTopo(reader.readString());
        entity.setFonteCampoTextoTopo(reader.readString());
        return entity;
    }

    /**
     * Names all thirty values in stream order: the two bytes from read first, then the strings
     * from readOthers. A new array is built on each call, so changes a caller makes to it do not
     * reach later calls.
     */
    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {
            "idnAtivo",
            "idnPadrao",
            "descricao",
            "menuUsuarioHover",
            "topo",
            "itemBorda",
            "menuUsuario",
            "menuHover",
            "icone",
            "iconeHover",
            "campoTexto",
            "campoTextoFoco",
            "itemHover",
            "itemAtivo",
            "menuVisitado",
            "subMenuVisitado",
            "itemVisitado",
            "menuLateral",
            "bordaGeral",
            "fontePrimaria",
            "fonteVisitado",
            "fontePrimariaHover",
            "fonteMenuUsuarioHover",
            "fonteMenuUsuario",
            "iconeTopo",
            "iconeTopoHover",
            "iconeMenuUsuarioHover",
            "iconeMenuUsuario",
            "campoTextoTopo",
            "fonteCampoTextoTopo"
        };
    }

    /**
     * Lists exactly the same thirty names, in the same order, as getFields, so every stored value
     * is also named here.
     */
    @Override
    public String[] getIndexes() {
        return new String[] {
            "idnAtivo",
            "idnPadrao",
            "descricao",
            "menuUsuarioHover",
            "topo",
            "itemBorda",
            "menuUsuario",
            "menuHover",
            "icone",
            "iconeHover",
            "campoTexto",
            "campoTextoFoco",
            "itemHover",
            "itemAtivo",
            "menuVisitado",
            "subMenuVisitado",
            "itemVisitado",
            "menuLateral",
            "bordaGeral",
            "fontePrimaria",
            "fonteVisitado",
            "fontePrimariaHover",
            "fonteMenuUsuarioHover",
            "fonteMenuUsuario",
            "iconeTopo",
            "iconeTopoHover",
            "iconeMenuUsuarioHover",
            "iconeMenuUsuario",
            "campoTextoTopo",
            "fonteCampoTextoTopo"
        };
    }

    /**
     * Writes the two bytes and then the twenty-eight strings, the same sequence that read followed
     * by readOthers consumes. A field added to the entity has to go here and into the matching
     * reader method at the same position.
     */
    @Override
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        Tema entity = (Tema) ipk;
        writer.writeByte(entity.getIdnAtivo());
        writer.writeByte(entity.getIdnPadrao());
        writer.writeString(entity.getDescricao());
        writer.writeString(entity.getMenuUsuarioHover());
        writer.writeString(entity.getTopo());
        writer.writeString(entity.getItemBorda());
        writer.writeString(entity.getMenuUsuario());
        writer.writeString(entity.getMenuHover());
        writer.writeString(entity.getIcone());
        writer.writeString(entity.getIconeHover());
        writer.writeString(entity.getCampoTexto());
        writer.writeString(entity.getCampoTextoFoco());
        writer.writeString(entity.getItemHover());
        writer.writeString(entity.getItemAtivo());
        writer.writeString(entity.getMenuVisitado());
        writer.writeString(entity.getSubMenuVisitado());
        writer.writeString(entity.getItemVisitado());
        writer.writeString(entity.getMenuLateral());
        writer.writeString(entity.getBordaGeral());
        writer.writeString(entity.getFontePrimaria());
        writer.writeString(entity.getFonteVisitado());
        writer.writeString(entity.getFontePrimariaHover());
        writer.writeString(entity.getFonteMenuUsuarioHover());
        writer.writeString(entity.getFonteMenuUsuario());
        writer.writeString(entity.getIconeTopo());
        writer.writeString(entity.getIconeTopoHover());
        writer.writeString(entity.getIconeMenuUsuarioHover());
        writer.writeString(entity.getIconeMenuUsuario());
        writer.writeString(entity.getCampoTextoTopo());
        writer.writeString(entity.getFonteCampoTextoTopo());
    }

    /**
     * A fixed constant returned on every call; nothing in this class computes it from the field
     * list, so editing the fields does not change it.
     */
    @Override
    public long getSignature() {
        return 2035041812;
    }

    /**
     * Returns null, paired with index 0 from getParentFieldIndex: this mapper declares no parent
     * entity.
     */
    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }
}

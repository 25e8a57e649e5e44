/*
 * Converts LocalTabelaPreco entities to and from the persistence layer's entity stream as
 * twenty-two values, in the fixed order that getFields and getIndexes list. write emits every
 * value. read consumes the first eight and readOthers the remaining fourteen, so readOthers picks
 * up where read stops on the same reader. Each reference is stored as the referenced entity's long
 * id. A lazy instance from createLazyInstance keeps and returns that bare id, while a full
 * instance from createInstance receives or supplies whole related objects. Scalar fields are
 * written and read without a class argument.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTabelaPrecoLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Holds no fields, so one instance can serve any number of entities; all knowledge of the stream
 * layout lives in the method bodies.
 */
public class LocalTabelaPrecoMapper implements IMapper {

    /**
     * Builds an empty full entity that holds only the key; read and readOthers later fill its
     * references with whole objects.
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new LocalTabelaPreco();
        ipk.setPK(pk);
        return ipk;
    }

    /**
     * Builds the lazy variant for the same key; read and readOthers detect it through ILazy and
     * store each reference as a raw id instead of an object.
     */
    public ILazy createLazyInstance(long pk){
        ILazy iLazy = new LocalTabelaPrecoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    /**
     * Reads the eight leading reference slots, tabelaPreco through tipoFrete, in the same order
     * that write emits them.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // The cast throws ClassCastException for an entity of another type; the object passed in
        // is filled in place and returned.
        LocalTabelaPreco entity = (LocalTabelaPreco) ipk;
        // Every reference slot branches the same way: a lazy target takes the long id straight
        // from the stream, and a full target gets the object that readObject returns for the given
        // class. Both Regiao slots pass Regiao.class, and all three UnidadeFederativa slots pass
        // the same class too, so only their position tells them apart.
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy) entity).setTabelaPreco(reader.readLong());
        else entity.setTabelaPreco((TabelaPreco) reader.readObject(TabelaPreco.class));
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy) entity).setRegiaoCliente(reader.readLong());
        else entity.setRegiaoCliente((Regiao) reader.readObject(Regiao.class));
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy) entity).setRegiaoEntrega(reader.readLong());
        else entity.setRegiaoEntrega((Regiao) reader.readObject(Regiao.class));
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy) entity).setUfOrigemPedido(reader.readLong());
        else entity.setUfOrigemPedido((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy) entity).setUfDestinoPedido(reader.readLong());
        else entity.setUfDestinoPedido((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy) entity).setUfFilialPedido(reader.readLong());
        else entity.setUfFilialPedido((UnidadeFederativa) reader.readObject(UnidadeFederativa.class));
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy) entity).setCidadeDestinoPedido(reader.readLong());
        else entity.setCidadeDestinoPedido((Cidade) reader.readObject(Cidade.class));
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy) entity).setTipoFrete(reader.readLong());
        else entity.setTipoFrete((TipoFrete) reader.readObject(TipoFrete.class));
        return entity;
    }

    /**
     * Reads the fourteen trailing values, local through grupoUsuario, and relies on the stream
     * already being past the eight values that read consumes. Starting here on a fresh record
     * would shift every value into the wrong field.
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        LocalTabelaPreco entity = (LocalTabelaPreco) ipk;
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy)entity).setLocal(reader.readLong());
        else entity.setLocal((Local) reader.readObject(Local.class));
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy)entity).setLocalFilial(reader.readLong());
        else entity.setLocalFilial((Local) reader.readObject(Local.class));
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy)entity).setCondicaoPagamento(reader.readLong());
        else entity.setCondicaoPagamento((CondicaoPagamento) reader.readObject(CondicaoPagamento.class));
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy)entity).setParceiro(reader.readLong());
        else entity.setParceiro((Parceiro) reader.readObject(Parceiro.class));
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy)entity).setTipoPedido(reader.readLong());
        else entity.setTipoPedido((TipoPedido) reader.readObject(TipoPedido.class));
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy)entity).setTipologia(reader.readLong());
        else entity.setTipologia((Tipologia) reader.readObject(Tipologia.class));
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy)entity).setUsuario(reader.readLong());
        else entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy)entity).setSegmento(reader.readLong());
        else entity.setSegmento((Segmento) reader.readObject(Segmento.class));
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy)entity).setGrupoParceiro(reader.readLong());
        else entity.setGrupoParceiro((GrupoParceiro) reader.readObject(GrupoParceiro.class));
        // ordem, percentualPrecoMaximo and idnPadrao are plain values: lazy and full targets read
        // them the same way, with no class argument and no id.
        entity.setOrdem(reader.readLong());
        entity.setPercentualPrecoMaximo(reader.readBigDecimal());
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy)entity).setRegiao(reader.readLong());
        else entity.setRegiao((Regiao) reader.readObject(Regiao.class));
        entity.setIdnPadrao(reader.readByte());
        if (ipk instanceof ILazy) ((LocalTabelaPrecoLazy)entity).setGrupoUsuario(reader.readLong());
        else entity.setGrupoUsuario((GrupoUsuario) reader.readObject(GrupoUsuario.class));
        return entity;
    }

    /**
     * Names the stored values in stream order, so position i here matches the i-th value that
     * write emits. Adding a field means updating this list, getIndexes, write and the matching
     * reader, all at the same position.
     */
    public String[] getFields() throws PersistenceException {
        return new String[] { "tabelaPreco", "regiaoCliente", "regiaoEntrega", "ufOrigemPedido", "ufDestinoPedido", "ufFilialPedido", "cidadeDestinoPedido", "tipoFrete", "local", "localFilial", "condicaoPagamento", "parceiro", "tipoPedido", "tipologia", "usuario", "segmento", "grupoParceiro", "ordem", "percentualPrecoMaximo", "regiao", "idnPadrao", "grupoUsuario" };
    }

    /**
     * Returns the same names in the same order as getFields.
     */
    public String[] getIndexes() {
        return new String[] { "tabelaPreco", "regiaoCliente", "regiaoEntrega", "ufOrigemPedido", "ufDestinoPedido", "ufFilialPedido", "cidadeDestinoPedido", "tipoFrete", "local", "localFilial", "condicaoPagamento", "parceiro", "tipoPedido", "tipologia", "usuario", "segmento", "grupoParceiro", "ordem", "percentualPrecoMaximo", "regiao", "idnPadrao", "grupoUsuario" };
    }

    /**
     * Emits all twenty-two values in getFields order. A lazy entity writes the ids it holds
     * unchanged. A full entity writes the referenced object's id, or 0 when the reference is null.
     * For example, a full entity whose tabelaPreco has id 42 and whose regiaoEntrega is null
     * writes 42 in the first slot and 0 in the third.
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        LocalTabelaPreco entity = (LocalTabelaPreco) ipk;
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(TabelaPreco.class, ((LocalTabelaPrecoLazy)entity).getIdTabelaPreco());
        else writer.writeLong(TabelaPreco.class, (entity.getTabelaPreco() != null)?entity.getTabelaPreco().getIdTabelaPreco():0);
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(Regiao.class, ((LocalTabelaPrecoLazy)entity).getIdRegiaoCliente());
        else writer.writeLong(Regiao.class, (entity.getRegiaoCliente() != null)?entity.getRegiaoCliente().getIdRegiao():0);
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(Regiao.class, ((LocalTabelaPrecoLazy)entity).getIdRegiaoEntrega());
        else writer.writeLong(Regiao.class, (entity.getRegiaoEntrega() != null)?entity.getRegiaoEntrega().getIdRegiao():0);
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(UnidadeFederativa.class, ((LocalTabelaPrecoLazy)entity).getIdUfOrigemPedido());
        else writer.writeLong(UnidadeFederativa.class, (entity.getUfOrigemPedido() != null)?entity.getUfOrigemPedido().getIdUnidadeFederativa():0);
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(UnidadeFederativa.class, ((LocalTabelaPrecoLazy)entity).getIdUfDestinoPedido());
        else writer.writeLong(UnidadeFederativa.class, (entity.getUfDestinoPedido() != null)?entity.getUfDestinoPedido().getIdUnidadeFederativa():0);
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(UnidadeFederativa.class, ((LocalTabelaPrecoLazy)entity).getIdUfFilialPedido());
        else writer.writeLong(UnidadeFederativa.class, (entity.getUfFilialPedido() != null)?entity.getUfFilialPedido().getIdUnidadeFederativa():0);
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(Cidade.class, ((LocalTabelaPrecoLazy)entity).getIdCidadeDestinoPedido());
        else writer.writeLong(Cidade.class, (entity.getCidadeDestinoPedido() != null)?entity.getCidadeDestinoPedido().getIdCidade():0);
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(TipoFrete.class, ((LocalTabelaPrecoLazy)entity).getIdTipoFrete());
        else writer.writeLong(TipoFrete.class, (entity.getTipoFrete() != null)?entity.getTipoFrete().getIdTipoFrete():0);
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(Local.class, ((LocalTabelaPrecoLazy)entity).getIdLocal());
        else writer.writeLong(Local.class, (entity.getLocal() != null)?entity.getLocal().getIdLocal():0);
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(Local.class, ((LocalTabelaPrecoLazy)entity).getIdLocalFilial());
        else writer.writeLong(Local.class, (entity.getLocalFilial() != null)?entity.getLocalFilial().getIdLocal():0);
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(CondicaoPagamento.class, ((LocalTabelaPrecoLazy)entity).getIdCondicaoPagamento());
        else writer.writeLong(CondicaoPagamento.class, (entity.getCondicaoPagamento() != null)?entity.getCondicaoPagamento().getIdCondicaoPagamento():0);
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(Parceiro.class, ((LocalTabelaPrecoLazy)entity).getIdParceiro());
        else writer.writeLong(Parceiro.class, (entity.getParceiro() != null)?entity.getParceiro().getIdParceiro():0);
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(TipoPedido.class, ((LocalTabelaPrecoLazy)entity).getIdTipoPedido());
        else writer.writeLong(TipoPedido.class, (entity.getTipoPedido() != null)?entity.getTipoPedido().getIdTipoPedido():0);
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(Tipologia.class, ((LocalTabelaPrecoLazy)entity).getIdTipologia());
        else writer.writeLong(Tipologia.class, (entity.getTipologia() != null)?entity.getTipologia().getIdTipologia():0);
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(Usuario.class, ((LocalTabelaPrecoLazy)entity).getIdUsuario());
        else writer.writeLong(Usuario.class, (entity.getUsuario() != null)?entity.getUsuario().getIdUsuario():0);
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(Segmento.class, ((LocalTabelaPrecoLazy)entity).getIdSegmento());
        else writer.writeLong(Segmento.class, (entity.getSegmento() != null)?entity.getSegmento().getIdSegmento():0);
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(GrupoParceiro.class, ((LocalTabelaPrecoLazy)entity).getIdGrupoParceiro());
        else writer.writeLong(GrupoParceiro.class, (entity.getGrupoParceiro() != null)?entity.getGrupoParceiro().getIdGrupoParceiro():0);
        // Scalars are written without a class argument, which matches the plain readLong,
        // readBigDecimal and readByte calls at the same positions in readOthers.
        writer.writeLong(entity.getOrdem());
        writer.writeBigDecimal(entity.getPercentualPrecoMaximo());
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(Regiao.class, ((LocalTabelaPrecoLazy)entity).getIdRegiao());
        else writer.writeLong(Regiao.class, (entity.getRegiao() != null)?entity.getRegiao().getIdRegiao():0);
        writer.writeByte(entity.getIdnPadrao());
        if (entity instanceof LocalTabelaPrecoLazy) writer.writeLong(GrupoUsuario.class, ((LocalTabelaPrecoLazy)entity).getIdGrupoUsuario());
        else writer.writeLong(GrupoUsuario.class, (entity.getGrupoUsuario() != null)?entity.getGrupoUsuario().getIdGrupoUsuario():0);
    }

    /**
     * Returns a fixed constant that is not computed from the field list, so it does not change
     * when fields are added or reordered.
     */
    public long getSignature() {
        return 860285501;
    }

    /**
     * Declares no parent entity for this type; getParentFieldIndex returns 0 alongside it.
     */
    public Class getParentEntity() {
        return null;
    }

    public int getParentFieldIndex() {
        return 0;
    }
}

/*
 * Converts IndicadorGraficoTabela entities to and from the persistence layer's entity reader and
 * writer streams. createInstance and createLazyInstance build an empty full or lazy object that
 * holds only its primary key. read then fills the three one-to-many lists, and readOthers fills
 * the remaining fields from the stream in a fixed order. write emits the lists first, then the
 * same fields in the order readOthers consumes them, with each reference stored as a long key.
 * getFields and getIndexes name those fields in that same order, so adding or moving a field means
 * changing read, readOthers, write and both arrays together.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.IndicadorGraficoTabelaLazy;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.IndicadorPermissao;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaFormat;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaTotal;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

/**
 * Has no fields, so a single instance can map any number of entities.
 */
public class IndicadorGraficoTabelaMapper implements IMapper
    {
    public IndicadorGraficoTabelaMapper()
        {
        }

    /**
     * Builds a full entity with only its key set; the other fields keep their constructor values
     * until read and readOthers run.
     */
    public IPrimaryKey createInstance(long pk)
        {
        IPrimaryKey ipk = new IndicadorGraficoTabela();
        ipk.setPK(pk);
        return ipk;
        }

    /**
     * Same as createInstance but for the lazy subclass, whose references are kept as plain long
     * keys instead of loaded objects, as readOthers and write show.
     */
    public ILazy createLazyInstance(long pk)
        {
        ILazy iLazy = new IndicadorGraficoTabelaLazy();
        iLazy.setPK(pk);
        return iLazy;
        }

    /**
     * Loads only the three child collections. Each call passes this entity, the child class and
     * the field name "indicadorGraficoTabela", the same arguments write uses for the matching
     * list. Scalar fields and references are left for readOthers.
     */
    public IPrimaryKey read(IEntityReader reader,
        IPrimaryKey        ipk)
            throws PersistenceException
        {

        IndicadorGraficoTabela entity;

        // The cast expects ipk to come from createInstance or createLazyInstance; any other type
        // throws ClassCastException.
        entity = (IndicadorGraficoTabela) ipk;

        entity.setIndicadorTabelaFormatList(
            reader.readOneToManyList(ipk, IndicadorTabelaFormat.class, "indicadorGraficoTabela"));

        entity.setIndicadorPermissaoList(
            reader.readOneToManyList(ipk, IndicadorPermissao.class, "indicadorGraficoTabela"));

        entity.setIndicadorTabelaTotalList(
            reader.readOneToManyList(ipk, IndicadorTabelaTotal.class, "indicadorGraficoTabela"));

        return entity;

        }

    /**
     * Consumes values in exactly the order write produced them after the lists. Reading one field
     * with the wrong type or out of place would misalign every field after it.
     */
    public IPrimaryKey readOthers(IEntityReader reader,
        IPrimaryKey        ipk)
            throws PersistenceException
        {

        IndicadorGraficoTabela entity;

        entity = (IndicadorGraficoTabela) ipk;

        entity.setNomeColuna(reader.readString());

        entity.setNomeExibicao(reader.readString());

        entity.setIdnExibir(reader.readByte());

        // A lazy instance keeps only the long key of the referenced Indicador, while a full
        // instance gets an object from readObject. Both branches consume the single value write
        // stored with writeLong(Indicador.class, ...).
        if (ipk instanceof ILazy)
            {

            ((IndicadorGraficoTabelaLazy) entity).setIndicador(
                reader.readLong());

            }
        else
            {

            entity.setIndicador(
                (Indicador) reader.readObject(Indicador.class));

            }

        entity.setOrdem(reader.readLong());

        // The same lazy-or-full split repeats for the three remaining references: DashboardView,
        // Mascara and UnidadeMedida.
        if (ipk instanceof ILazy)
            {

            ((IndicadorGraficoTabelaLazy) entity).setDashboardViewDestino(
                reader.readLong());

            }
        else
            {

            entity.setDashboardViewDestino(
                (DashboardView) reader.readObject(DashboardView.class));

            }

        if (ipk instanceof ILazy)
            {

            ((IndicadorGraficoTabelaLazy) entity).setMascara(
                reader.readLong());

            }
        else
            {

            entity.setMascara(
                (Mascara) reader.readObject(Mascara.class));

            }

        if (ipk instanceof ILazy)
            {

            ((IndicadorGraficoTabelaLazy) entity).setUnidadeMedida(
                reader.readLong());

            }
        else
            {

            entity.setUnidadeMedida(
                (UnidadeMedida) reader.readObject(UnidadeMedida.class));

            }

        entity.setIdnNegrito(reader.readByte());

        entity.setIdnSublinhado(reader.readByte());

        entity.setIdnItalico(reader.readByte());

        entity.setIdnTexto(reader.readByte());

        entity.setAlinhamento(reader.readString());

        entity.setCorFonte(reader.readString());

        entity.setCorFundo(reader.readString());

        entity.setPosicaoLinha(reader.readLong());

        entity.setPosicaoColuna(reader.readLong());

        entity.setValor(reader.readBigDecimal());

        entity.setSglOperacao(reader.readString());

        entity.setIdnCongelar(reader.readByte());

        entity.setTipoDado(reader.readString());

        // This last long is read through the overload that takes false, unlike the other long
        // fields above; write stores it with the plain writeLong.
        entity.setLargura(reader.readLong(false));

        return entity;

        }

    /**
     * Field names in stream order: the three list fields first, because read and write handle them
     * first, then the 22 fields in readOthers order, 25 in all. A new array is built on every
     * call.
     */
    public String[] getFields()
            throws PersistenceException
        {

        return new String[]
            {
            "indicadorTabelaFormatList",
            "indicadorPermissaoList",
            "indicadorTabelaTotalList",
            "nomeColuna",
            "nomeExibicao",
            "idnExibir",
            "indicador",
            "ordem",
            "dashboardViewDestino",
            "mascara",
            "unidadeMedida",
            "idnNegrito",
            "idnSublinhado",
            "idnItalico",
            "idnTexto",
            "alinhamento",
            "corFonte",
            "corFundo",
            "posicaoLinha",
            "posicaoColuna",
            "valor",
            "sglOperacao",
            "idnCongelar",
            "tipoDado",
            "largura",
            };

        }

    /**
     * Same 22 fields as getFields, in the same order, but without the three one-to-many lists.
     */
    public String[] getIndexes()
        {

        return new String[]
            {
            "nomeColuna",
            "nomeExibicao",
            "idnExibir",
            "indicador",
            "ordem",
            "dashboardViewDestino",
            "mascara",
            "unidadeMedida",
            "idnNegrito",
            "idnSublinhado",
            "idnItalico",
            "idnTexto",
            "alinhamento",
            "corFonte",
            "corFundo",
            "posicaoLinha",
            "posicaoColuna",
            "valor",
            "sglOperacao",
            "idnCongelar",
            "tipoDado",
            "largura",
            };

        }

    /**
     * Writes the child lists, then each field in the order readOthers reads them back. For each of
     * the four references, a lazy instance writes its stored key directly, and a full instance
     * writes the referenced object's id.
     */
    public void write(IEntityWriter writer,
        IPrimaryKey        ipk)
            throws PersistenceException
        {

        IndicadorGraficoTabela entity;

        entity = (IndicadorGraficoTabela) ipk;

        writer.writeOneToManyList(ipk, entity.getIndicadorTabelaFormatList(), IndicadorTabelaFormat.class,
            "indicadorGraficoTabela");

        writer.writeOneToManyList(ipk, entity.getIndicadorPermissaoList(), IndicadorPermissao.class,
            "indicadorGraficoTabela");

        writer.writeOneToManyList(ipk, entity.getIndicadorTabelaTotalList(), IndicadorTabelaTotal.class,
            "indicadorGraficoTabela");

        writer.writeString(entity.getNomeColuna());

        writer.writeString(entity.getNomeExibicao());

        writer.writeByte(entity.getIdnExibir());

        // The lazy subclass supplies the key through getIdIndicador, so no Indicador object is
        // needed on that path.
        if (entity instanceof IndicadorGraficoTabelaLazy)
            {

            writer.writeLong(Indicador.class,
                ((IndicadorGraficoTabelaLazy) entity).getIdIndicador());

            }
        else
            {

            // With no Indicador set, 0 is written; with one whose id is 42, 42 is written. Lazy
            // and full instances therefore leave the same long key in the stream.
            writer.writeLong(Indicador.class,
                (entity.getIndicador() != null ? entity.getIndicador().getIdIndicador() : 0));

            }

        writer.writeLong(entity.getOrdem());

        if (entity instanceof IndicadorGraficoTabelaLazy)
            {

            writer.writeLong(DashboardView.class,
                ((IndicadorGraficoTabelaLazy) entity).getIdDashboardViewDestino());

            }
        else
            {

            writer.writeLong(DashboardView.class,
                (entity.getDashboardViewDestino() != null ? entity.getDashboardViewDestino().getIdDashboardView() : 0));

            }

        if (entity instanceof IndicadorGraficoTabelaLazy)
            {

            writer.writeLong(Mascara.class,
                ((IndicadorGraficoTabelaLazy) entity).getIdMascara());

            }
        else
            {

            writer.writeLong(Mascara.class,
                (entity.getMascara() != null ? entity.getMascara().getIdMascara() : 0));

            }

        if (entity instanceof IndicadorGraficoTabelaLazy)
            {

            writer.writeLong(UnidadeMedida.class,
                ((IndicadorGraficoTabelaLazy) entity).getIdUnidadeMedida());

            }
        else
            {

            writer.writeLong(UnidadeMedida.class,
                (entity.getUnidadeMedida() != null ? entity.getUnidadeMedida().getIdUnidadeMedida() : 0));

            }

        writer.writeByte(entity.getIdnNegrito());

        writer.writeByte(entity.getIdnSublinhado());

        writer.writeByte(entity.getIdnItalico());

        writer.writeByte(entity.getIdnTexto());

        writer.writeString(entity.getAlinhamento());

        writer.writeString(entity.getCorFonte());

        writer.writeString(entity.getCorFundo());

        writer.writeLong(entity.getPosicaoLinha());

        writer.writeLong(entity.getPosicaoColuna());

        writer.writeBigDecimal(entity.getValor());

        writer.writeString(entity.getSglOperacao());

        writer.writeByte(entity.getIdnCongelar());

        writer.writeString(entity.getTipoDado());

        // Written last, to match the final readLong(false) in readOthers.
        writer.writeLong(entity.getLargura());

        }

    /**
     * Returns a fixed constant; each mapper in this document returns a different one.
     */
    public long getSignature()
        {

        return 1814357001L;

        }

    /**
     * Reports no parent entity: null here, and index 0 from getParentFieldIndex.
     */
    public Class getParentEntity()
        {

        return null;

        }

    public int getParentFieldIndex()
        {
        
        return 0;

        }
    }

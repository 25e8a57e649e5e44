package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoProdutoGradeLazy;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;

/**
 * Class reponsável pelo mapeamento da entidade OperacaoProdutoGrade
 *
 *
 */
public class OperacaoProdutoGradeMapper implements IMapper {
    
    /**
     * Construtor
     */
    public OperacaoProdutoGradeMapper() { }
    
    /**
     * Método utilizado para criar a instância
     * @param pk código primário
     * @return objeto do tipo IPrimaryKey
     */
    public IPrimaryKey createInstance(long pk) {
        // Creates an entity that holds only the primary key. readOthers fills the remaining
        // fields.
        IPrimaryKey ipk = new OperacaoProdutoGrade();
        ipk.setPK(pk);
        return ipk;
    }
    
    /**
     * Método utilizado para criar a instância Lazy
     * @param pk código primário
     * @return objeto do tipo ILazy
     */
    public ILazy createLazyInstance(long pk) {
        ILazy ilazy = new OperacaoProdutoGradeLazy();
        ilazy.setPK(pk);
        return ilazy;
    }

    /**
     * Método utilizado para ler a entidade 
     * @param reader leitor de entidade
     * @param ipk objeto do tipo IPrimaryKey
     * @return objeto do tipo IPrimaryKey
     * @throws PersistenceException 
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Nothing is consumed from the reader here. All stored values of this entity are read in
        // readOthers.
        OperacaoProdutoGrade entity = (OperacaoProdutoGrade) ipk;
        return entity;
    }

    /**
     * Método utilizado para ler todos os objetos que não faram parte da chave primária da
     * entidade em questão.
     * @param reader leitor de entidade
     * @param ipk objeto do tipo IPrimaryKey
     * @return objeto do tipo IPrimaryKey
     * @throws PersistenceException 
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        OperacaoProdutoGrade entity = (OperacaoProdutoGrade) ipk;
		// Here the two references come first, ahead of the decimals and dates, and write() stores
		// them in the same leading position. A lazy instance keeps the stored id as a long. A full
		// instance gets the Operacao through readObject.
		if (ipk instanceof ILazy) {
            ((OperacaoProdutoGradeLazy)entity).setOperacao(reader.readLong());
        } else {
            entity.setOperacao((Operacao) reader.readObject(Operacao.class));
        }
		// produtoGrade is the second stored value. Both branches read the single id that write()
		// stored for it.
		if (ipk instanceof ILazy) {
            ((OperacaoProdutoGradeLazy)entity).setProdutoGrade(reader.readLong());
        } else {
            entity.setProdutoGrade((ProdutoGrade) reader.readObject(ProdutoGrade.class));
        }
		// After the references come four decimals and then two dates, in the order that write()
		// stores them.
		entity.setValor(reader.readBigDecimal());
		entity.setPercentualBaseCalculo(reader.readBigDecimal());
		entity.setValorMinimo(reader.readBigDecimal());
		entity.setValorMaximo(reader.readBigDecimal());
		entity.setDataInicioVigencia(reader.readDate());
		entity.setDataFimVigencia(reader.readDate());
        return entity;
    }

    /**
     * Método utilizado na otimização da busca de informações
     * @return array com os mapeamentos da entidade
     * @throws PersistenceException 
     */
    public String[] getFields() throws PersistenceException {
        // These 8 names are in stored order, with the references first, matching readOthers and
        // write.
        return new String[] {
    		"operacao",
    		"produtoGrade",
    		"valor",
    		"percentualBaseCalculo",
    		"valorMinimo",
    		"valorMaximo",
    		"dataInicioVigencia",
    		"dataFimVigencia"        };
    }

    /**
     * Método utilizado na otimização da busca de informações
     * @return array com os mapeamentos da entidade
     */
    public String[] getIndexes() {
        // This is the same list, in the same order, as getFields.
        return new String[] {
    		"operacao",
    		"produtoGrade",
    		"valor",
    		"percentualBaseCalculo",
    		"valorMinimo",
    		"valorMaximo",
    		"dataInicioVigencia",
    		"dataFimVigencia"        };
    }

    /**
     * Método utilizado para escrever os objetos da entidade
     * @param writer responsável pela escrita da entidade
     * @param ipk objeto do tipo IPrimaryKey
     * @throws PersistenceException 
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // This sequence mirrors readOthers, with the references first. Changing the order on one
        // side only shifts every value read after it.
        OperacaoProdutoGrade entity = (OperacaoProdutoGrade) ipk;
		if (entity instanceof OperacaoProdutoGradeLazy) {
            writer.writeLong(Operacao.class, ((OperacaoProdutoGradeLazy)entity).getIdOperacao());
        } else {
            // A lazy instance already holds the raw id. A full instance takes the id from the
            // loaded object, and a null reference is stored as 0.
            writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0);
        }
		if (entity instanceof OperacaoProdutoGradeLazy) {
            writer.writeLong(ProdutoGrade.class, ((OperacaoProdutoGradeLazy)entity).getIdProdutoGrade());
        } else {
            // A null ProdutoGrade is likewise stored as id 0.
            writer.writeLong(ProdutoGrade.class, entity.getProdutoGrade() != null ? entity.getProdutoGrade().getIdProdutoGrade() : 0);
        }
		writer.writeBigDecimal(entity.getValor());
		writer.writeBigDecimal(entity.getPercentualBaseCalculo());
		writer.writeBigDecimal(entity.getValorMinimo());
		writer.writeBigDecimal(entity.getValorMaximo());
		writer.writeDate(entity.getDataInicioVigencia());
		writer.writeDate(entity.getDataFimVigencia());
    }

    /**
     * Método utilizado para retornar a assinatura da classe
     * @return long contendo a assinatura da classe
     */
    public long getSignature() {
        // This is a fixed value, different from the values of the other mappers shown here.
        return 1548749449L;
    }

    /**
     * Método utilizado para retornar a entidade
     * @return classe da entidade mestre
     */
    public Class getParentEntity() {
        // There is no master entity, and getParentFieldIndex returns 0 together with this null.
        return null;
    }

    /**
     * Método utilizado para retornar o indice do campo mestre relacionado com o detalhe.
     * @return int com o indice do campo
     */
    public int getParentFieldIndex() {
        return 0;
    }
}

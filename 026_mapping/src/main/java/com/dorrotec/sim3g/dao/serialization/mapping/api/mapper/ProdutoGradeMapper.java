/*
 * Maps ProdutoGrade entities to and from the persistence layer's entity stream. createInstance or
 * createLazyInstance builds an empty entity that holds only its key. read and then readOthers fill
 * that entity from an IEntityReader, and write sends the same fields to an IEntityWriter.
 * References to related entities are stored as long ids: a lazy entity keeps the raw id, while a
 * full entity gets the object that readObject returns. The reader is given no field names, so
 * write must emit fields in exactly the order that read and then readOthers consume them, and
 * getFields lists them in that order.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoGradeLazy;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.GrupoCor;
import com.dorrotec.sim3g.entity.api.model.OperacaoProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesProduto;

public class ProdutoGradeMapper implements IMapper{

	/**
	 * Builds a full ProdutoGrade whose fields stay unset until read and readOthers run.
	 */
	public IPrimaryKey createInstance( long pPK )
	{
    	IPrimaryKey ipk;
    	ipk = new ProdutoGrade(  );
    	ipk.setPK( pPK );
    	return ipk;
	}

	@Override
	public ILazy createLazyInstance( long pPK ) {
    	ILazy ipk;
    	ipk = new ProdutoGradeLazy(  );
    	ipk.setPK( pPK );
    	return ipk;

	}

	/**
	 * Reads the first five fields in the order write emits them. pIPK must be a ProdutoGrade or
	 * the cast throws ClassCastException. When pIPK is also ILazy, each reference is read as a
	 * bare long id into the lazy setter; otherwise readObject supplies the related entity.
	 */
	public IPrimaryKey read( IEntityReader pIReader, IPrimaryKey pIPK ) throws PersistenceException
	{
		ProdutoGrade pc = (ProdutoGrade) pIPK;
		if( pIPK instanceof ILazy )
		   ((ProdutoGradeLazy)pc).setWVesProduto( pIReader.readLong(  ) );
		else
		   pc.setWVesProduto( (WVesProduto) pIReader.readObject( WVesProduto.class ) );
		if( pIPK instanceof ILazy )
		   ((ProdutoGradeLazy)pc).setTamanho( pIReader.readLong(  ) );
		else
		   pc.setTamanho( (Tamanho) pIReader.readObject( Tamanho.class ) );
		if( pIPK instanceof ILazy )
		   ((ProdutoGradeLazy)pc).setCor( pIReader.readLong(  ) );
		else
		   pc.setCor( (Cor) pIReader.readObject( Cor.class ) );
		// The plain values come after the three references because write puts them there;
		// reordering either side shifts every later field.
		pc.setIdnAtivo( pIReader.readByte(  ) );
		pc.setCodigoBarra( pIReader.readString(  ) );
		return pc;

	}

	/**
	 * Expects the reader to be positioned just past the fields that read consumed, because nothing
	 * here seeks. It reads the rest in write's order, ending with the list.
	 */
	public IPrimaryKey readOthers( IEntityReader pIReader, IPrimaryKey pIPK ) throws PersistenceException
	{
		ProdutoGrade pc = (ProdutoGrade) pIPK;
		if( pIPK instanceof ILazy )
		   ((ProdutoGradeLazy)pc).setProduto( pIReader.readLong(  ) );
		else
		   pc.setProduto((Produto) pIReader.readObject( Produto.class ) );
		if( pIPK instanceof ILazy )
		   ((ProdutoGradeLazy)pc).setGrupoCor( pIReader.readLong(  ) );
		else
		   pc.setGrupoCor((GrupoCor) pIReader.readObject( GrupoCor.class ) );
		pc.setQuantidadeApresentacao( pIReader.readBigDecimal(  ) );
		pc.setQuantidadeMaxima( pIReader.readBigDecimal(  ) );
		pc.setIdnRequerQtdMultipla( pIReader.readByte(  ) );
		pc.setCodigoBarraAdicional( pIReader.readString(  ) );
		pc.setPesoBruto( pIReader.readBigDecimal(  ) );
		pc.setCubagem( pIReader.readBigDecimal(  ) );
		if( pIPK instanceof ILazy )
		   ((ProdutoGradeLazy)pc).setUnidadeMedida( pIReader.readLong(  ) );
		else
		   pc.setUnidadeMedida((UnidadeMedida) pIReader.readObject( UnidadeMedida.class ) );
		pc.setOrdem( pIReader.readLong(  ) );
		// Both this call and write pass the owning entity and the name produtoGrade, so the two
		// calls must change together.
		pc.setOperacaoProdutoGradeList( pIReader.readOneToManyList( pIPK, OperacaoProdutoGrade.class, "produtoGrade" ) );
		return pc;

	}

     public String[] getFields(  ) throws PersistenceException
     {
         return  new String[]{"WVesProduto","tamanho",
                       "cor",
                       "idnAtivo",
                       "codigoBarra",
                       "produto",
                       "grupoCor",
                       "quantidadeApresentacao",
                       "quantidadeMaxima",
                       "idnRequerQtdMultipla",
                       "codigoBarraAdicional",
                       "pesoBruto",
                       "cubagem",
                       "unidadeMedida",
                       "ordem",
                       "operacaoProdutoGradeList" };
     }

     /**
      * Same names as getFields except operacaoProdutoGradeList, which is the only field not
      * indexed.
      */
     public String[] getIndexes(  ) {
         return  new String[]{"WVesProduto",
                       "tamanho",
                       "cor",
                       "idnAtivo",
                       "codigoBarra",
                       "produto",
                       "grupoCor",
                       "quantidadeApresentacao",
                       "quantidadeMaxima",
                       "idnRequerQtdMultipla",
                       "codigoBarraAdicional",
                       "pesoBruto",
                       "cubagem",
                       "unidadeMedida",
                       "ordem" };
     }
    /**
     * For each reference, a ProdutoGradeLazy writes its stored id unchanged, while a full entity
     * writes the related entity's id, or 0 if the reference is null. For example, a full entity
     * whose cor is null writes 0 under Cor.class, and a lazy entity holding cor id 7 writes 7.
     */
    public void write( IEntityWriter pIWriter, IPrimaryKey pIPK ) throws PersistenceException
    {
		ProdutoGrade pc = (ProdutoGrade) pIPK;
		if( pc instanceof ProdutoGradeLazy )
		    pIWriter.writeLong( WVesProduto.class, ((ProdutoGradeLazy)pc).getIdWVesProduto(  ) );
		else
		    pIWriter.writeLong( WVesProduto.class, pc.getWVesProduto( ) != null? pc.getWVesProduto( ).getIdWVesProduto( ) : 0 );
		if( pc instanceof ProdutoGradeLazy )
		    pIWriter.writeLong( Tamanho.class, ((ProdutoGradeLazy)pc).getIdTamanho(  ) );
		else
		    pIWriter.writeLong( Tamanho.class, pc.getTamanho( ) != null? pc.getTamanho( ).getIdTamanho( ) : 0 );
		if( pc instanceof ProdutoGradeLazy )
		    pIWriter.writeLong( Cor.class, ((ProdutoGradeLazy)pc).getIdCor(  ) );
		else
		    pIWriter.writeLong( Cor.class, pc.getCor( ) != null? pc.getCor( ).getIdCor( ) : 0 );
		pIWriter.writeByte( pc.getIdnAtivo(  ) );
		pIWriter.writeString( pc.getCodigoBarra(  ) );
		if( pc instanceof ProdutoGradeLazy )
		    pIWriter.writeLong( Produto.class, ((ProdutoGradeLazy)pc).getIdProduto(  ) );
		else
		    pIWriter.writeLong( Produto.class, pc.getProduto( ) != null? pc.getProduto( ).getIdProduto( ) : 0 );
		if( pc instanceof ProdutoGradeLazy )
		    pIWriter.writeLong( GrupoCor.class, ((ProdutoGradeLazy)pc).getIdGrupoCor(  ) );
		else
		    pIWriter.writeLong( GrupoCor.class, pc.getGrupoCor( ) != null? pc.getGrupoCor( ).getIdGrupoCor( ) : 0 );
		pIWriter.writeBigDecimal( pc.getQuantidadeApresentacao(  ) );
		pIWriter.writeBigDecimal( pc.getQuantidadeMaxima(  ) );
		pIWriter.writeByte( pc.getIdnRequerQtdMultipla(  ) );
		pIWriter.writeString( pc.getCodigoBarraAdicional(  ) );
		pIWriter.writeBigDecimal( pc.getPesoBruto(  ) );
		pIWriter.writeBigDecimal( pc.getCubagem(  ) );
		if( pc instanceof ProdutoGradeLazy )
		    pIWriter.writeLong( UnidadeMedida.class, ((ProdutoGradeLazy)pc).getIdUnidadeMedida(  ) );
		else
		    pIWriter.writeLong( UnidadeMedida.class, pc.getUnidadeMedida( ) != null? pc.getUnidadeMedida( ).getIdUnidadeMedida( ) : 0 );
		pIWriter.writeLong( pc.getOrdem(  ) );
		pIWriter.writeOneToManyList( pIPK, pc.getOperacaoProdutoGradeList(  ), OperacaoProdutoGrade.class, "produtoGrade" );



	}

    /**
     * Returns a fixed constant that is not computed from the field list, so editing the fields
     * does not change it.
     */
    public long getSignature(  )
    {
        return 1261528489;
    }

	@Override
	public Class getParentEntity() {
		return null;
	}

	@Override
	public int getParentFieldIndex() {
		return 0;
	}
}

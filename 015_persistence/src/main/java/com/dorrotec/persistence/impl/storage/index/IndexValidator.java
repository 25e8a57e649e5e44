/*
 * Checks index files in the configured dats directory, those whose names end in idx.dat, against
 * the signature of the mapper named in each header, stopping at the first mismatch. Any exception
 * while opening, reading or instantiating a mapper ends the scan as inconsistent and is logged,
 * with a cleanup hint added when a mapper class cannot be found. Returns true only when no file
 * mismatched and nothing failed.
 */
package com.dorrotec.persistence.impl.storage.index;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IFileConfigurationService;

import java.io.File;
import java.io.FilenameFilter;
import java.io.RandomAccessFile;

public abstract class IndexValidator
{
	
	public static boolean validateIndexSignature()
	{
		IFileConfigurationService servico = ServiceManager.get(IFileConfigurationService.class);
		File datsDir = new File(servico.getDatsDir());

		File[] files = datsDir.listFiles(new FilenameFilter()
		{
			public boolean accept(File dir, String name)
			{
				// Define aqui qual o padrão do arquivo
				return name.endsWith("idx.dat");
			}
		});

		String lastMapperName = null;
		boolean isConsistent = true;
		int cnt = 0;
		try
		{
			for (; cnt < files.length; cnt++)
			{
				RandomAccessFile di = new RandomAccessFile(files[cnt], "r");

				// Entry count and class name are read only to reach the signature and mapper name,
				// following the header layout PKIndexGenerator writes.
				di.readInt();
				di.readUTF();
				long signature = di.readLong();
				String mapperName = di.readUTF();
				lastMapperName = mapperName;
				IMapper mapper = (IMapper) Class.forName(mapperName).newInstance();

				if (mapper.getSignature() != signature)
				{
					isConsistent = false;
					// Closed before the break, since the loop's own close would be skipped.
					di.close();
					
					Log.getLogger(IndexValidator.class).error("Assinatura de dat incompatível: " + mapperName + ". Mapper: "+ mapper.getSignature() +", Dat: "+ signature);
					break;
				}
				di.close();
			}
		}
		catch (Exception e)
		{
			// lastMapperName may belong to an earlier file when the failure happened before the
			// current file's mapper name was read.
			String m = createErrorAndSoluctionMessageLog(lastMapperName, e);
			Log.getLogger(IndexValidator.class).error(e.toString() + (m != null ? m : ""));
			isConsistent = false;
		}

		if (!isConsistent)
		{
			Log.getLogger(IndexValidator.class).error("Falha ao validar estrutura de indices com os mappers, necessario sincronizar para ajustar a base.");
		}

		return isConsistent;
	}

	/**
	 * Builds a hint only for ClassNotFoundException with a mapper name containing "Mapper";
	 * otherwise returns null and the caller logs the exception alone.
	 */
	private static String createErrorAndSoluctionMessageLog(String lastMapperName, Exception e)
	{
		String m = null;
		try
		{
			if (e instanceof ClassNotFoundException)
			{
				if (lastMapperName != null && lastMapperName.contains("Mapper"))
				{
					m = "";
					m += "\nÉ possível que a entidade deste mapper esteja sido descontinuada, então após atualização da versão os dats dela ficaram como 'lixo' no pocket.\n";
					m += "Se isto for verdadeiro então a solução é deletar o dat e o índice do dat desta entidade, para isto devem serem cadastrados para remoção no delete.files do diretório update da sincronização, desde que não existem dados úteis nestes dats.";

					// Strips the package: "a.b.OrderMapper" becomes "OrderMapper", then "order",
					// giving "DATS/order_idx.dat" and "DATS/order_.dat".
					while (lastMapperName.contains("."))
						lastMapperName = lastMapperName.substring(lastMapperName.indexOf(".") + 1, lastMapperName.length());

					lastMapperName = lastMapperName.replace("Mapper", "").toLowerCase();
					String _idx = "DATS/" + lastMapperName + "_idx.dat";
					String _dat = "DATS/" + lastMapperName + "_.dat";
					m += "\nRecomendável cadastrar no delete.files (Primeiro certifique-se de que não existem dados úteis nestes dats):\n" + _idx + "\n" + _dat;
				}

			}
		}
		catch (Exception eu)
		{
			Log.getLogger(IndexValidator.class).error(eu.toString());
		}

		return m;
	}
}

package com.dorrotec.util.api;

/**
 * Classe utilitária para manipulação de bytes.
 */
public class ByteUtil
{

	/**
	 * Mostra o valor involvido, se for 1 então vai sim, se for 0 então vai não,
	 * senao for 1 mas 0 então mostra o próprio valor.
	 * 
	 * @param idn
	 * @return a descrição do campo
	 */
	public static String getSimOuNao( Byte idn )
	{
		String s;
		if ( idn == null )
		{
			s = "";
		}
		else
		{
			String descricao;
			// 1 and 0 are translated through the bundle keys sim and nao. Any other value is
			// returned as its digits, untranslated, e.g. 5 gives "5".
			if ( idn.byteValue() == 1 )
			{
				descricao = "sim";
			}
			else
			{
				if ( idn.byteValue() == 0 )
				{
					descricao = "nao";
				}
				else
				{
					descricao = "" + idn;
					s = descricao;
					return s;
				}
			}
			s = AppMessages.getString( descricao );
		}
		return s;
	}
	
	public static Byte[] converterToArray(Boolean idn)
	{
		Byte[] array = null;
		if(idn != null)
		{
			array = new Byte[1];
			array[0] = idn == false ? (byte)0 : (byte)1; 
		}
		return array;
	}

	public static Boolean converter(Byte[] array)
	{
		Boolean response = null;
		// Null stays null, and so does any array whose length is not 1. Any element value other
		// than 1 means false.
		if(array != null && array.length == 1)
		{
			response = array[0] == 1 ? true : false;
		}
		
		return response;
	}
}

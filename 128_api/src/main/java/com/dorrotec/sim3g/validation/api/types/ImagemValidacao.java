package com.dorrotec.sim3g.validation.api.types;

import com.dorrotec.util.api.exception.WSException;

public class ImagemValidacao {

	/**
	 * Total de bytes de uma imagem.<br>
	 * Se total de bytes igual a zero, retorna true para permtir NULL em alguns casos.<br>
	 * 
	 * Se total de bytes excede o valor máximo permitido, retorna false. <br>
	 * OBS.: Java limita a um máximo de (2^31)-1 = 2147483647 requisições bytes.<br>
	 * 
	 * @param imagemBytes Imagem bytes.
	 * @param throwsException Boolean
	 * @throws WSException Caso throwsException seja true, dispara uma exceção em caso de problema.
	 * @return boolean
	 * @see #validaTamanhoMaximoImagem(int, boolean)
	 */
	public static boolean validaTamanhoMaximoImagem( byte[] imagemBytes , boolean throwsException ) throws WSException {
		// A null array counts as zero bytes and so passes.
		return validaTamanhoMaximoImagem( ( (imagemBytes != null ) ? imagemBytes.length : 0)  , throwsException);
	}

	/**
	 * Total de bytes de uma imagem.<br>
	 * Se total de bytes igual a zero, retorna true para permtir NULL em alguns casos.<br>
	 * 
	 * Se total de bytes excede o valor máximo permitido, retorna false. <br>
	 * OBS.: Java limita a um máximo de (2^31)-1 = 2147483647 requisições bytes.<br>
	 * 
	 * @param totalBytes Total de bytes
	 * @param throwsException Boolean
	 * @throws WSException Caso throwsException seja true, dispara uma exceção em caso de problema.
	 * @return boolean Validação do tamanho.
	 * @see #validaTamanhoMaximoImagem(byte[], boolean)
	 */
	public static boolean validaTamanhoMaximoImagem( int totalBytes , boolean throwsException ) throws WSException {
		
		// (2^31)-1 = 2147483647, the largest int, held as a long for the comparison and the
		// message.
		long max = ( (long) Math.pow(2,31) )-1;
				
		if ( totalBytes > max ) {
			// With throwsException false, the failure is reported only by returning false.
			if (throwsException) throw new WSException("Tamanho da imagem excedeu "+max+" bytes, não é possível gravar esta imagem!");
			else return false;
		}

		return true;

	}
	
	
	public static boolean validaTamanhoPermitidoImagem( byte[] imagem ) throws WSException {
        // Exactly 512000 bytes passes; anything larger always throws, so this method never returns
        // false.
        if (imagem.length > 512000) {
            throw new WSException("imagem.preview.imagemmuitogrande");
        }
        return true;
	}
	
}

package com.dorrotec.util.api.array;

import com.dorrotec.util.api.exception.UtilsException;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Leitura e escrita de números e textos em arrays de bytes, no mesmo formato do
 * {@link java.io.DataOutputStream} (big-endian; textos como em writeUTF).
 */
public class ByteArrayUtils {

	public static void putShort(byte[] b, int off, int v) {
		b[off] = (byte) (v >>> 8);
		b[off + 1] = (byte) v;
	}

	public static void putInt(byte[] b, int off, int v) {
		b[off] = (byte) (v >>> 24);
		b[off + 1] = (byte) (v >>> 16);
		b[off + 2] = (byte) (v >>> 8);
		b[off + 3] = (byte) v;
	}

	public static void putLong(byte[] b, int off, long v) {
		for (int i = 7; i >= 0; i--) {
			b[off + i] = (byte) v;
			v >>>= 8;
		}
	}

	/**
	 * Copia todo o array <code>src</code> para <code>b</code> a partir de <code>off</code>.
	 */
	public static void putBytes(byte[] b, int off, byte[] src) {
		System.arraycopy(src, 0, b, off, src.length);
	}

	public static short toShort(byte[] b, int off) {
		return (short) (((b[off] & 0xFF) << 8) | (b[off + 1] & 0xFF));
	}

	public static int toUnsignedShort(byte[] b, int off) {
		return ((b[off] & 0xFF) << 8) | (b[off + 1] & 0xFF);
	}

	public static int toInt(byte[] b) {
		return toInt(b, 0);
	}

	public static int toInt(byte[] b, int off) {
		return ((b[off] & 0xFF) << 24) | ((b[off + 1] & 0xFF) << 16) | ((b[off + 2] & 0xFF) << 8) | (b[off + 3] & 0xFF);
	}

	public static long toLong(byte[] b) {
		return toLong(b, 0);
	}

	public static long toLong(byte[] b, int off) {
		long v = 0;
		for (int i = 0; i < 8; i++) {
			v = (v << 8) | (b[off + i] & 0xFF);
		}
		return v;
	}

	/**
	 * Lê um long gravado na menor largura: um byte de tipo (0 byte, 1 short, 2 int, 3 long) seguido
	 * do valor. Um tipo desconhecido resulta em 0.
	 */
	public static long readOptimizedLong(byte[] b, int off) {
		switch (b[off]) {
		case 0:
			return b[off + 1];
		case 1:
			return toShort(b, off + 1);
		case 2:
			return toInt(b, off + 1);
		case 3:
			return toLong(b, off + 1);
		default:
			return 0;
		}
	}

	/**
	 * Lê um texto gravado como no writeUTF: dois bytes de tamanho seguidos do texto em UTF-8
	 * modificado.
	 */
	public static String toString(byte[] b, int off) {
		try {
			int tamanho = toUnsignedShort(b, off);
			return new DataInputStream(new ByteArrayInputStream(b, off, tamanho + 2)).readUTF();
		} catch (IOException e) {
			throw new IllegalArgumentException("Texto inválido na posição " + off, e);
		}
	}

	/**
	 * Lê todo o conteúdo do arquivo.
	 */
	public static byte[] readFile(File file) throws UtilsException {
		try {
			InputStream in = new FileInputStream(file);
			try {
				long tamanho = file.length();
				byte[] dados = new byte[(int) tamanho];
				int lidos = 0;
				while (lidos < dados.length) {
					int n = in.read(dados, lidos, dados.length - lidos);
					if (n < 0) {
						throw new IOException("Fim inesperado do arquivo " + file);
					}
					lidos += n;
				}
				return dados;
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new UtilsException("Erro ao ler o arquivo " + file, e);
		}
	}
}

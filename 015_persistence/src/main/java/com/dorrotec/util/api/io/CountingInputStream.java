/*
 * Wraps a stream and counts the bytes that reads and skips actually deliver, so getCount gives the
 * number of bytes consumed so far.
 */
package com.dorrotec.util.api.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Passes the bytes of another stream through and counts how many were read or skipped.
 */
public class CountingInputStream extends FilterInputStream {

	private int count;

	public CountingInputStream(InputStream in) {
		super(in);
	}

	@Override
	public int read() throws IOException {
		int b = super.read();
		// End of stream returns -1 and is not counted.
		if (b >= 0) {
			count++;
		}
		return b;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		int n = super.read(b, off, len);
		// A result of -1 at end of stream, or 0, adds nothing.
		if (n > 0) {
			count += n;
		}
		return n;
	}

	@Override
	public long skip(long n) throws IOException {
		long skipped = super.skip(n);
		count += (int) skipped;
		return skipped;
	}

	public int getCount() {
		return count;
	}
}

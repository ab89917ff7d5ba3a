/*
 * Reads a file as a series of fixed-size blocks, each decoded as ISO-8859-1 text, and hands them
 * out through a for-each iterator. The constructor opens one buffered stream and allocates one
 * block buffer. Every iterator it returns shares that stream, that buffer and the block counter,
 * so each block is delivered only once across all of them. hasNext reads one block ahead and holds
 * it until next hands it out. The stream is closed when the end of the file is reached or a read
 * fails.
 */
package com.fp.common.files;

import com.fp.ach.exception.AchException;
import com.fp.common.logger.APPLogger;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;

public class FileIterator implements Iterable<String> {

	/**
	 * Always replaced by the constructor argument before any read.
	 */
	private int size = 96 * 88;
	BufferedInputStream bufferedInputStream = null;
	public FileIterator(String fileName, int sizeFromHeader) throws Exception {
		super();
		this.size = sizeFromHeader;
		buffer = new byte[this.size];
		bytesRead = 0;
		count = 0;
		try {
			bufferedInputStream = new BufferedInputStream(new FileInputStream(fileName));
		} catch (FileNotFoundException e) {
			throw new AchException("ACH-0001", "NO SE PUEDE LEER EL ARCHIVO {0}", fileName);
		}
		
	}
	byte[] buffer =null;
	int bytesRead;
	int count;

	@Override
	public Iterator<String> iterator() {
		return new NFIterator();
	}
	public void closeBuffer(){
		if(bufferedInputStream!=null)
			try {
				bufferedInputStream.close();
			} catch (IOException e) {
				APPLogger.getLogger().error("No se pudo cerrar el buffer",e);
			}
	}
	

	private class NFIterator implements Iterator<String> {

		private String currentLine;

		@Override
		public boolean hasNext() {
			if (currentLine != null) {
				return true;
			}
			try {
				// A read may return fewer bytes than the buffer holds, so a block can be shorter
				// than size, as the final block usually is.
				if ((bytesRead = bufferedInputStream.read(buffer)) != -1) {
					currentLine = new String(buffer, 0, bytesRead, "ISO-8859-1");
					count++;
				} else {
					currentLine = null;
					closeBuffer();
				}
			} catch (IOException e) {
				currentLine = null;
				closeBuffer();
			}
			return currentLine != null;
		}

		@Override
		public String next() {
			// Clearing the held block makes the next hasNext read a new one; calling next without
			// hasNext returns null.
			String line = currentLine;
			currentLine = null;
			return line;
		}

		@Override
		public void remove() {
		}

	}
}

/*
 * Splits a string held in memory into consecutive fixed-length records for for-each use, with the
 * last record holding whatever characters remain.
 */
package com.fp.common.files.record;

import java.util.Iterator;

public class RecordIterator implements Iterable<String> {

	private int size = 96;
	public RecordIterator(String pFileString, int SIZE) {
		super();
		this.size = SIZE;
		inString = pFileString;
	}

	String inString;

	@Override
	public Iterator<String> iterator() {
		return new RIterator();
	}

	
	private class RIterator implements Iterator<String> {

		String register = null;
		int startPosition = 0;
		
		@Override
		public boolean hasNext() {
			// With size 96 and a 200-character string, the records are 0-96, 96-192 and 192-200,
			// and then the method returns false.
			int endPosition = startPosition + size;
			boolean ret = false; 
			if (startPosition >= inString.length()){
				return false;
			}
			
			if(endPosition > inString.length()){
				endPosition = inString.length();
			}
				register = inString.substring(startPosition, endPosition);
			
			if(startPosition < inString.length()){
				startPosition = startPosition + size;
				ret = true;
			}else{
				ret = false;
			}
			
			return ret;
		}

		@Override
		public String next() {
			return register;
		}

		@Override
		public void remove() {
		}


		
	}
	
}

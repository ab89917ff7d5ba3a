/*
 * Small test transport bean holding a string, an int and a numeric key, with accessors and a
 * public cloneMe wrapper around the inherited clone.
 */
package test.com.fp.json;

import com.fp.dto.AbstractDataTransport;

public class TestingBean1 extends AbstractDataTransport {
	private static final long	serialVersionUID	= 1L;
	private String string;
	private int entero;
	/**
	 * Primitive long, unlike TestingBean's object key, so it reads 0 when never set.
	 */
	private long pk;

	public TestingBean1() {
		super();
	}

	public Object cloneMe() throws CloneNotSupportedException {
		return this.clone();
	}

	public TestingBean1(String string, int entero, long pk) {
		super();
		this.string = string;
		this.entero = entero;
		this.pk = pk;
	}

	public int getEntero() {
		return this.entero;
	}

	public void setEntero(int entero) {
		this.entero = entero;
	}

	public long getPk() {
		return this.pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public String getString() {
		return this.string;
	}

	public void setString(String string) {
		this.string = string;
	}
}

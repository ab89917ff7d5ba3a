/*
 * Mutable test transport bean holding date, time, text, numeric and boolean values plus a separate
 * key object, read and written through plain accessors; cloneMe exposes the inherited clone to
 * callers outside the class hierarchy.
 */
package test.com.fp.json;

import com.fp.dto.AbstractDataTransport;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

public class TestingBean extends AbstractDataTransport {
	private static final long	serialVersionUID	= 1L;
	private Date date;
	private Timestamp timestamp;
	private String string;
	/**
	 * Primitive, so it is 0 rather than null after the no-argument constructor.
	 */
	private int entero;
	private BigDecimal amount;
	private boolean flag;
	/**
	 * Left null by both constructors; only setPk assigns it.
	 */
	private TestingBeanKey pk;

	public TestingBean() {
		super();
	}

	/**
	 * Sets every field except pk; null arguments are stored as given.
	 */
	public TestingBean(Date date, Timestamp timestamp, String string,
			int entero, BigDecimal amount, boolean flag) {
		super();
		this.date = date;
		this.timestamp = timestamp;
		this.string = string;
		this.entero = entero;
		this.amount = amount;
		this.flag = flag;
	}

	/**
	 * Public wrapper over the inherited protected clone; any CloneNotSupportedException from it
	 * reaches the caller.
	 */
	public Object cloneMe() throws CloneNotSupportedException {
		return this.clone();
	}

	public BigDecimal getAmount() {
		return this.amount;
	}

	public Date getDate() {
		return this.date;
	}

	public int getEntero() {
		return this.entero;
	}

	public TestingBeanKey getPk() {
		return this.pk;
	}

	public String getString() {
		return this.string;
	}

	public Timestamp getTimestamp() {
		return this.timestamp;
	}

	public boolean isFlag() {
		return this.flag;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setEntero(int entero) {
		this.entero = entero;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setPk(TestingBeanKey pk) {
		this.pk = pk;
	}

	public void setString(String string) {
		this.string = string;
	}

	public void setTimestamp(Timestamp timestamp) {
		this.timestamp = timestamp;
	}
}

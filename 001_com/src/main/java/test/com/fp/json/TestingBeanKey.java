/*
 * Serializable class with no instance fields of its own.
 */
package test.com.fp.json;

import java.io.Serializable;

/**
 * Key of TestingBean.
 */
public class TestingBeanKey implements Serializable {

	private static final long serialVersionUID = 1L;
}

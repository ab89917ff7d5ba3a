package com.fp.common.helper;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.persistence.EntityManager;

/**
 * This class defines all the application constant</br>.
 * 
 * 
 */
public class Constant {

	/**
	 * Response OK code
	 */
	public final static String RS_SUCCESS = "0";
	
	
	
	/**
	 * String representation of 1
	 */
	public final static String STR_ONE= "1";
	
	public final static String STR_Y= "Y";
	
	public final static String STR_N= "N";

	
	public final static String NO_DATA_FOUND = "COMMONDB-0006";
	/**
	 * Warnings
	 */
	public final static String WARN_UNCHECKED = "unchecked";
	
	/**
	 * Valid Dialects
	 */
	public final static String INFORMIX_DIALECT = "org.hibernate.dialect.InformixDialect";
	public final static String ORACLE_DIALECT = "org.hibernate.dialect.Oracle10gDialect";
	public final static String POSTGRES_DIALECT = "org.hibernate.dialect.PostgreSQLDialect";

	/**
	 * Valid Modules
	 */
	public final static String VUNCHECKED ="unchecked";
	public final static String VACCOUNT ="account"; 
	public final static String VCOMPANY ="company";
	public final static String VDATETO ="dateto";
	public final static String VPARTITION ="partition";
	public final static String VMODULECODE ="modulecode";
	public final static String VPRODUCTCODE ="productcode";
	public final static String VSUBPRODUCTCODE ="subproductcode";
	public final static String VCURRENCYCODE ="currencycode";
	public final static String VWORKINGDATE ="workingdate";
	


	public static final BigDecimal BD_ZERO = BigDecimal.ZERO;

	/**
	 * Stores a <code>BigDecimal</code> constant with value <code>1</code>.
	 */
	public static final BigDecimal BD_ONE = BigDecimal.ONE;
	
	public static final BigDecimal BD_ONE_NEGATIVE = new BigDecimal("-1");
	
	public static final BigDecimal BD_ONE_HUNDRED = new BigDecimal("100");
	
	public static final BigDecimal BD_ONE_HUNDREDTH = new BigDecimal("0.01");
	/**
	 * 
	 * Validates if a data value is Yes or Now to check if a data is valid
	 * 
	 * @param pValue
	 * @return
	 * @throws Exception
	 */
	public static boolean ifYes(String pValue) throws Exception{
		// Only an exact, case-sensitive "Y" counts as yes. Null and every other value give false.
		if (pValue== null)
			return false;
		if (pValue.compareTo(STR_Y)==0)
			return true;
		return false;
	}
	/**
	 * 
	 * Convert a string to capitalize for all its words.
	 * 
	 * @param pString
	 * @return
	 * @throws Exception
	 */
	public static String capitalize(String pString) throws Exception{
		// Splits on single whitespace characters, so consecutive spaces give empty words that are
		// kept. Each word is followed by a space, e.g. "hello WORLD" gives "Hello World ".
		String[] words = pString.split("\\s");
		String resp= "";
		for (String s : words) {
			resp = resp+ Constant.capitalizeword(s)+" ";
        }
		return resp;
	}
	

	private static String capitalizeword(String s) throws Exception {
		// An empty word from consecutive spaces is returned unchanged.
		if (s.length() == 0)
			return s;
		return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
	}

	public static String SEPARATOR ="^";
	public static final String VTRANSACTIONMODULE = "transactionmodule";
	public static final String VTRANSACTIONCODE= "transactioncode";
	public static final String VTRANSACTIONVERSION= "transactionversion";
	/**
	 * Defines the default timestamp
	 */
	private static Timestamp vDefaulttimestamp;

	/**
	 * Defines the default Date
	 */
	private static java.sql.Date vDefaultdate;

	/**
	 * Date partition format used to get table partition
	 */
	private static SimpleDateFormat vPartition;

	/**
	 * Gets the default date used as expiry date
	 * 
	 * @return
	 * @throws Exception
	 */
	public static Timestamp getDefaultExpiryTimestamp() throws Exception {
		// Built on first call from midnight in the default time zone, then reused.
		if (vDefaulttimestamp == null ){
			SimpleDateFormat fd = new SimpleDateFormat("yyyy-MM-dd");

			java.util.Date expiryDate = fd.parse("2999-12-31");
			vDefaulttimestamp = new java.sql.Timestamp(expiryDate.getTime());
		}
		return vDefaulttimestamp;
	}
	/**
	 * Gets the default date used as expiry date
	 * 
	 * @return
	 * @throws Exception
	 */
	public static java.sql.Date getDefaultExpiryDate() throws Exception {
		if (vDefaultdate == null ){
			SimpleDateFormat fd = new SimpleDateFormat("yyyy-MM-dd");

			java.util.Date expiryDate = fd.parse("2999-12-31");
			vDefaultdate = new java.sql.Date(expiryDate.getTime());
		}
		return vDefaultdate;
	}	
	/**
	 * Gets the partition for a specific date using the rule yyyyMM
	 * 
	 * @param pDate
	 * @return
	 * @throws Exception
	 */

	public static synchronized String getPartition(java.sql.Date pDate) throws Exception {
		if (vPartition == null)
			vPartition = new SimpleDateFormat("yyyyMM");
		String aux = ""; //$NON-NLS-1$
		try {
			// A failed format is tried once more. A second failure propagates to the caller.
			aux = vPartition.format(pDate);
		} catch (Exception e) {
			aux = vPartition.format(pDate);
		}
		return aux;

	}
	/**
	 * Gets the partition for a specific date using the rule yyyyMM
	 * 
	 * @param pDate
	 * @return
	 * @throws Exception
	 */

	public static synchronized String getPartition(Timestamp pDate) throws Exception {
		if (vPartition == null)
			vPartition = new SimpleDateFormat("yyyyMM");
		String aux = ""; //$NON-NLS-1$
		try {
			aux = vPartition.format(pDate);
		} catch (Exception e) {
			aux = vPartition.format(pDate);
		}
		return aux;
	}	
	/**
	 * Gets the default partition to use in the default expiry date
	 * 
	 * @return
	 * @throws Exception
	 */

	public static String getDefaultPartition() throws Exception {
		// Matches getPartition of the default expiry date, 2999-12-31.
		return "299912";
	}
	
	/**
	 * Get the database dialect configured for the entity manager
	 * 
	 * @param pEntityManager
	 *            the entity manager
	 * @return a string with the dialect
	 */
	public static String getDialect(EntityManager pEntityManager)
			throws Exception {
		// get the dialect
		// Throws NullPointerException when the factory has no hibernate.dialect property.
		Object dialect = pEntityManager.getEntityManagerFactory().getProperties()
				.get("hibernate.dialect");
		return dialect.toString();
	}
	/**
	 * 
	 * If the dialect is oracle
	 * @param pEntityManager
	 * @return
	 * @throws Exception
	 */
	public static boolean isOracleDialect(EntityManager pEntityManager)
			throws Exception {
		// get the dialect
		String dialect = (String) pEntityManager.getEntityManagerFactory()
				.getProperties().get("hibernate.dialect");
		if (DialectDB.ORACLE.getCode().compareTo(dialect) == 0)
			return true;
		return false;
	}	
	/**
	 * 
	 * If the dialect is sybase
	 * @param pEntityManager
	 * @return
	 * @throws Exception
	 */
	public static boolean isSybaseDialect(EntityManager pEntityManager)
			throws Exception {
		// get the dialect
		String dialect = (String) pEntityManager.getEntityManagerFactory()
				.getProperties().get("hibernate.dialect");
		// Exact, case-sensitive match on the dialect class name. A missing property makes
		// compareTo throw NullPointerException.
		if (DialectDB.SYBASE.getCode().compareTo(dialect) == 0)
			return true;
		return false;
	}
	/**
	 * Validate if an onject is in a list using the default equals method or
	 * using a comparator method
	 * 
	 * @param obj
	 *            The object to search
	 * @param l
	 *            The list where the object will be search
	 * @param equalmethods
	 *            The mehtod for comparation
	 * @return The index of the object in the list or -1 if the object does not
	 *         exists
	 * @throws Exception
	 */
	public static <E> int isInList(E obj, List<E> l, String... equalmethods)
			throws Exception {
		Method m = null;
		// Only the first name is used. It must be a public method of obj's runtime class that
		// takes one Object and returns Boolean. It is looked up even when the list is empty.
		if (equalmethods != null && equalmethods.length > 0
				&& equalmethods[0] != null)
			m = obj.getClass().getMethod(equalmethods[0], Object.class);
		int i = 0;
		if (l != null && (!l.isEmpty())) {
			for (E item : l) {
				// Returns the index of the first match, or -1 for a null or empty list.
				Boolean result = (Boolean) (m != null ? m.invoke(obj, item)
						: obj.equals(item));
				if (result)
					return i;
				i++;

			}
			return -1;
		} else
			return -1;
	}

	/**
	 * Validate if an onject is in a list using the default equals method
	 * 
	 * @param obj
	 *            The object to search
	 * @param l
	 *            The list where the object will be search
	 * @return The matching item of the list or null if the object does not
	 *         exists
	 * @throws Exception
	 */
	public static <E> E isInList(List<E> l, E obj) {
		if (l != null && (!l.isEmpty())) {
			for (E item : l) {
				// Returns the stored element, not obj, so the caller gets the list's own instance.
				if (obj.equals(item))
					return item;

			}
			return null;
		} else
			return null;
	}

	/**
	 * Check if there is a repeated object in a list.
	 * 
	 * @param lMod
	 * @return
	 */
	public static <T> boolean existRepeated(List<T> lMod) {
		if (lMod != null && (!lMod.isEmpty())) {
			// Duplicates are judged by equals and hashCode. A null or empty list gives false.
			HashSet<T> hs = new HashSet<T>();
			for (T item : lMod) {
				hs.add(item);
			}
			return lMod.size() != hs.size();
		} else
			return false;

	}

	/**
	 * Update a list without persist the information. Create a list in memory
	 * merging the infor from the BD with is modification.
	 * 
	 * @param lDB
	 *            Information from Data
	 * @param lMod
	 *            Information to update
	 * @param lDel
	 *            Register to delete
	 * @param equalmethods
	 *            Equal functions for comparison
	 * @return
	 */
	public static <T> List<T> getFinalList(List<T> lDB, List<T> lMod,
			List<T> lDel, String... equalmethods) throws Exception{
		List<T> lFinal = new ArrayList<T>();
		// lDB must not be null. Deleted rows are removed before modifications are applied.
		if (!lDB.isEmpty()) {
			for (T rdb : lDB) {
				if (isInList(rdb, lDel, equalmethods) < 0) {
					lFinal.add(rdb);
				}
			}
		}

		// Indexes come from this snapshot, so modifications appended below never count as matches.
		// Because set keeps the size, snapshot indexes match lFinal positions. Example: lDB
		// [A,B,C], lDel [B], lMod [C',D] give [A,C',D]. When two modifications match the same row,
		// the later one wins.
		List<T> lFinalCopy = new ArrayList<T>(lFinal);
		if (lMod != null && (!lMod.isEmpty())) {
			for (T rmod : lMod) {
				int index = isInList(rmod, lFinalCopy, equalmethods);
				if (index >= 0)
					lFinal.set(index, rmod);
				else
					lFinal.add(rmod);
			}
		}
		return lFinal;
	}

	public static <T> List<T> convertList(List<?> lobj, Class<T> cl)
			throws Exception {
		List<T> l = new ArrayList<T>();
		if (lobj != null) {
			for (Object obj : lobj) {
				// Elements that are not instances of cl are dropped, and so are null elements. A
				// null list gives an empty list.
				if (cl.isInstance(obj)) {
					l.add(cl.cast(obj));
				}

			}
		}
		return l;
	}

	/**
	 * This method allows to pass multiple parameters to a message
	 * 
	 * @param message
	 * @param parameters
	 * @return
	 */
 	public static String formatMessage(String message, Object... parameters){
 		if(parameters != null){
 			int i = 0;
 			for (Object objeto:parameters) {
 				if(objeto instanceof Integer || objeto instanceof Long){
 					// Integer and Long placeholders use pattern "#", so 12345 prints without
 					// grouping separators.
 					message = message.replaceAll("\\{"+i+"\\}","{"+i+",number,#}");
 				}else if(objeto instanceof BigDecimal){
 					// BigDecimal placeholders get grouping and at most two decimals, e.g. 1234.567
 					// gives "1,234.57". Only the plain "{i}" form is rewritten.
 					message = message.replaceAll("\\{"+i+"\\}","{"+i+",number,#,###.##}");
 				}
 				i++;
 			}
 			// With null parameters the message is returned untouched, so quotes and braces are not
 			// processed.
 			message = MessageFormat.format(message, parameters);
 		}
 		return message;
	 }
}

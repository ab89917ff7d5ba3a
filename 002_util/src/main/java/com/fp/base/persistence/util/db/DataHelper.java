/*
 * Read-through cache and lookup helpers for general reference entities (credit types, installment
 * types, frequencies, currencies), plus uncached lookups for users and transaction items. Each
 * cached getter first asks CacheManager for the region named after the entity, keyed by the
 * request's code. On a miss it loads the row with an HQL query or an entity find, then writes the
 * region map back with the new entry. Callers reach the helpers through the lazily created shared
 * instance from getInstance; GeneralDescriptions turns the returned entities into description
 * strings.
 */
package com.fp.base.persistence.util.db;

import com.fp.core.exception.CoreException;
import com.fp.persistence.commondb.HqlStatement;
import com.fp.persistence.commondb.PersistenceHelper;
import com.fp.persistence.commondb.cache.CacheManager;
import com.fp.persistence.pgeneral.gene.TgeneCreditType;
import com.fp.persistence.pgeneral.gene.TgeneCurrency;
import com.fp.persistence.pgeneral.gene.TgeneFrequency;
import com.fp.persistence.pgeneral.installment.TgeneInstallmentType;
import com.fp.persistence.pgeneral.safe.TsafeUser;
import com.fp.persistence.pgeneral.trans.TgeneTransactionItem;

import java.util.Map;

public class DataHelper {

	/**
	 * Shared instance, created on the first getInstance call and reused afterwards.
	 */
	private static DataHelper cache;

	/**
	 * Named-parameter key for the module code, bound in the installment type query.
	 */
	private static final String VMODULECODE = "modulecode";

	/**
	 * Each query binds named parameters (":name") that the getters fill before calling getObject.
	 */
	private static final String HQL_CREDIT_TYPE = "from TgeneCreditType t   where t.pk = :credittypecode ";
	private static final String HQL_INSTALLMENT_TYPE = "from TgeneInstallmentType t   where t.pk.installmenttype = :installmenttype  and t.pk.modulecode = :modulecode ";
	private static final String HQL_FREQUENCY = "from TgeneFrequency t   where t.pk = :frequencycode ";
	private static final String HQL_TRANSACTION_ITEMCODE = "from TgeneTransactionItem tt   where tt.pk.transactionmodule = :transactionmodule and tt.pk.transactioncode = :transactioncode and tt.pk.transactionversion = :transactionversion and tt.pk.itemcode = :itemcode";

	/**
	 * The first check returns without locking once the instance exists. The second check, inside
	 * the class lock, stops two threads that both saw null from each creating an instance.
	 */
	public static DataHelper getInstance() {
		if (cache != null) return cache;
		synchronized (DataHelper.class) {
			if (cache == null) {
				cache = new DataHelper();
			}
		}
		return cache;
	}

	/**
	 * Unlike the other cached getters, a miss with no matching row raises nothing here: the null
	 * result is put into the region map and returned. getCredittypedesc checks for it and raises
	 * CORE-0016.
	 */
	public TgeneCreditType getTgeneCreditType(String pCreditType) throws Exception {
		// se busca en cache
		CacheManager cm = CacheManager.getInstance();
		TgeneCreditType tgeneCreditType = (TgeneCreditType) cm.getData("TgeneCreditType", pCreditType);
		if (tgeneCreditType == null) {
			HqlStatement hql = new HqlStatement();
			hql.setSentence(HQL_CREDIT_TYPE);
			hql.setString("credittypecode", pCreditType);
			tgeneCreditType = (TgeneCreditType)hql.getObject();
			// The region map is fetched, extended and handed back through putData so that the next
			// call with the same code is served from the cache.
			Map<String, Object> m = cm.getMapDefinition("TgeneCreditType");
			m.put(pCreditType, tgeneCreditType);
			cm.putData("TgeneCreditType", m);
		}
		return tgeneCreditType;
	}

	/**
	 * Obtiene el registro de TgeneInstallmentType dado un tipo de tabla de amortizacion y el modulo
	 * @param pInstallmentType
	 * @param pModule
	 * @return
	 * @throws Exception
	 */
	public TgeneInstallmentType getTgeneInstallmentType(String pInstallmentType, String pModule)
			throws Exception {
		// The cache key joins both codes with no separator, e.g. installment type "FR" and module
		// "5" give "FR5".
		String key = pInstallmentType + pModule;
		CacheManager cm = CacheManager.getInstance();
		TgeneInstallmentType tgeneInstallmentType = (TgeneInstallmentType) cm.getData("TgeneInstallmentType", key);
		if (tgeneInstallmentType == null) {
			HqlStatement hql = new HqlStatement();
			hql.setSentence(HQL_INSTALLMENT_TYPE);
			hql.setString("installmenttype", pInstallmentType);
			hql.setString(VMODULECODE, pModule);
			hql.setReadonly(true);
			tgeneInstallmentType = (TgeneInstallmentType)hql.getObject();
			// The exception is thrown before the cache is written, so a missing type is queried
			// again on every call.
			if (tgeneInstallmentType == null)
				throw new CoreException("CORE-0022",
						"TIPO TABLA DE AMORTIZACION NO DEFINIDA EN TGENEINSTALLMENTTYPE :{0}",
						new Object[] { pInstallmentType });
			Map<String, Object> m = cm.getMapDefinition("TgeneInstallmentType");
			m.put(key, tgeneInstallmentType);
			cm.putData("TgeneInstallmentType", m);
		}
		return tgeneInstallmentType;
	}

	/**
	 * Obtiene el registro de TgeneFrecuency dado un codigo de frecuencia
	 * @param pFrequencyCode
	 * @return
	 * @throws Exception
	 */
	public TgeneFrequency getTgeneFrecuency(Integer pFrequencyCode) throws Exception {
		// The Integer code is turned into a String cache key, e.g. 30 becomes "30".
		String key = "" + pFrequencyCode;
		CacheManager cm = CacheManager.getInstance();
		TgeneFrequency tgeneFrequency = (TgeneFrequency) cm.getData("TgeneFrequency", key);
		if (tgeneFrequency == null) {
			HqlStatement hql = new HqlStatement();
			hql.setSentence(HQL_FREQUENCY);
			hql.setInteger("frequencycode", pFrequencyCode);
			hql.setReadonly(true);
			tgeneFrequency = (TgeneFrequency) hql.getObject();
			// As with installment types, a missing frequency raises CORE-0015 and leaves the cache
			// untouched.
			if (tgeneFrequency == null)
				throw new CoreException("CORE-0015", "FRECUENCIA NO DEFINIDA EN TGENEFREQUENCY FRQCODE:{0}", new Object[] {pFrequencyCode});
			Map<String, Object> m = cm.getMapDefinition("TgeneFrequency");
			m.put(key, tgeneFrequency);
			cm.putData("TgeneFrequency", m);
		}
		return tgeneFrequency;
	}

	/**
	 * Obtiene el registro de TsafeUser dado un login (userCode)
	 * @param pUserCode
	 * @return
	 * @throws Exception
	 */
	public TsafeUser getTsafeUser(String pUserCode) throws CoreException, Exception {
		// no se cachea: los grupos y roles del usuario pueden cambiar
		TsafeUser tsafeUser = TsafeUser.find(PersistenceHelper.getEntityManager(), pUserCode);
		// A user must exist and also carry an internal code; either missing yields a distinct
		// CoreException (CORE-0032 or CORE-0033).
		if (tsafeUser == null)
			throw new CoreException("CORE-0032", "USUARIO {0} NO DEFINIDO EN TSAFEUSER", new Object[] { pUserCode });
		if (tsafeUser.getInternalcode() == null)
			throw new CoreException("CORE-0033", "CODIGO USUARIO INTERNO NO DEFINIDO EN TSAFEUSER USERCODE: {0}", new Object[] { pUserCode });
		return tsafeUser;
	}

	/**
	 * Looks the currency up by primary key through the entity's find instead of HQL, but caches it
	 * the same way as the other getters.
	 */
	public TgeneCurrency getTgeneCurrency(String pCurrency) throws Exception {
		// se busca en cache
		CacheManager cm = CacheManager.getInstance();
		TgeneCurrency tgeneCurrency = (TgeneCurrency) cm.getData("TgeneCurrency", pCurrency);
		if (tgeneCurrency == null) {
			tgeneCurrency = TgeneCurrency.find(PersistenceHelper.getEntityManager(), pCurrency);
			if (tgeneCurrency == null) throw new CoreException("CORE-0017", "MONEDA {0} NO DEFINIDA EN TGENECURRENCY ", new Object[]{pCurrency});
			Map<String, Object> m = cm.getMapDefinition("TgeneCurrency");
			m.put(pCurrency, tgeneCurrency);
			cm.putData("TgeneCurrency", m);
		}
		return tgeneCurrency;
	}

	/**
	 * Not cached: every call runs the four-part key query, and a missing row comes back as null
	 * for the caller to handle.
	 */
	public TgeneTransactionItem getTgeneTransactionItem(String transactionmodule, Integer transactioncode, Integer transactionversion, Integer itemcode) throws Exception {
		HqlStatement hql = new HqlStatement(HQL_TRANSACTION_ITEMCODE);
		hql.setString("transactionmodule", transactionmodule);
		hql.setInteger("transactioncode", transactioncode);
		hql.setInteger("transactionversion", transactionversion);
		hql.setInteger("itemcode", itemcode);
		return (TgeneTransactionItem)hql.getObject();
	}


}

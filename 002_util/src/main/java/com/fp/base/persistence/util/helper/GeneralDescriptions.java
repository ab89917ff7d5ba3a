/*
 * Turns codes held on accounts, solicitudes, users, transactions and other records into
 * human-readable descriptions. Static methods either read through the two DataHelper classes (the
 * imported commondb one for catalog details and transactions, the fully qualified base one, which
 * caches several lookups) or call entity find methods on the current EntityManager. The complete*
 * methods attach several of these descriptions to a bean's additional info under fixed keys.
 * Behaviour on missing data differs by method: some return "" for a null code, some return a
 * fallback text, and others throw or fail on the null result of find.
 */
package com.fp.base.persistence.util.helper;

import com.fp.common.helper.Constant;
import com.fp.core.exception.CoreException;
import com.fp.persistence.commondb.PersistenceHelper;
import com.fp.persistence.commondb.db.DataHelper;
import com.fp.persistence.pcustomer.gene.TcustPersonAddress;
import com.fp.persistence.pcustomer.gene.TcustPersonDetail;
import com.fp.persistence.pgeneral.acco.TgeneAccount;
import com.fp.persistence.pgeneral.acco.TgeneAccountKey;
import com.fp.persistence.pgeneral.acco.TgeneAccountStatus;
import com.fp.persistence.pgeneral.acco.TgeneAccountStatusKey;
import com.fp.persistence.pgeneral.gene.TgeneBranch;
import com.fp.persistence.pgeneral.gene.TgeneCatalogDetail;
import com.fp.persistence.pgeneral.gene.TgeneCreditType;
import com.fp.persistence.pgeneral.gene.TgeneCurrency;
import com.fp.persistence.pgeneral.gene.TgeneFrequency;
import com.fp.persistence.pgeneral.gene.TgeneLabel;
import com.fp.persistence.pgeneral.gene.TgeneLabelKey;
import com.fp.persistence.pgeneral.gene.TgeneOffice;
import com.fp.persistence.pgeneral.gene.TgeneOfficeKey;
import com.fp.persistence.pgeneral.gene.TgeneSolicitude;
import com.fp.persistence.pgeneral.installment.TgeneInstallmentType;
import com.fp.persistence.pgeneral.product.TgeneModule;
import com.fp.persistence.pgeneral.product.TgeneProduct;
import com.fp.persistence.pgeneral.product.TgeneSubProduct;
import com.fp.persistence.pgeneral.safe.TsafeUser;
import com.fp.persistence.pgeneral.trans.TgeneTransaction;
import com.fp.persistence.pgeneral.trans.TgeneTransactionItem;

public class GeneralDescriptions {

	/**
	 * Fills moduledesc, productdesc, subproductdesc, currencydesc and statusdesc. The status
	 * lookup needs both the module code and the account status code.
	 */
	public static void completeAccountDescriptions(TgeneAccount pTgeneAccount) throws Exception {
		pTgeneAccount.addAddtionalInfo("moduledesc", getModuledesc(pTgeneAccount.getModulecode()));
		pTgeneAccount.addAddtionalInfo("productdesc", getProductdesc(pTgeneAccount.getModulecode(), pTgeneAccount.getProductcode()));
		pTgeneAccount.addAddtionalInfo("subproductdesc", getSubProductdesc(pTgeneAccount.getModulecode(), pTgeneAccount.getProductcode(), pTgeneAccount.getSubproductcode()));
		pTgeneAccount.addAddtionalInfo("currencydesc", getCurrencydesc(pTgeneAccount.getCurrencycode()));
		pTgeneAccount.addAddtionalInfo("statusdesc", getStatusdesc(pTgeneAccount.getModulecode(), pTgeneAccount.getAccountstatuscode()));
	}

	/**
	 * Same as for accounts but without a status description.
	 */
	public static void completeSolicitudeDescriptions(TgeneSolicitude pTgeneSolicitude) throws Exception {
		pTgeneSolicitude.addAddtionalInfo("moduledesc", getModuledesc(pTgeneSolicitude.getModulecode()));
		pTgeneSolicitude.addAddtionalInfo("productdesc", getProductdesc(pTgeneSolicitude.getModulecode(), pTgeneSolicitude.getProductcode()));
		pTgeneSolicitude.addAddtionalInfo("subproductdesc", getSubProductdesc(pTgeneSolicitude.getModulecode(), pTgeneSolicitude.getProductcode(), pTgeneSolicitude.getSubproductcode()));
		pTgeneSolicitude.addAddtionalInfo("currencydesc", getCurrencydesc(pTgeneSolicitude.getCurrencycode()));
	}

	/**
	 * Goes through the commondb DataHelper, not the base one used by most other methods here.
	 */
	public static String getCatalogdetaildesc(String pCatalog,String pCatalogcode) throws Exception {
		TgeneCatalogDetail detail = DataHelper.getInstance().getTgeneCatalogDetail(pCatalog, pCatalogcode);
		return detail.getDescription();
	}

	public static String getCredittypedesc(String pCredittype) throws Exception {
		// A null code yields an empty description. An unknown code raises CORE-0016, because the
		// base DataHelper returns null rather than throwing for credit types.
		if (pCredittype==null) return "";
		TgeneCreditType ctype = com.fp.base.persistence.util.db.DataHelper.getInstance().getTgeneCreditType(pCredittype);
		if (ctype == null)
			throw new CoreException("CORE-0016", "TIPO DE CREDITO {0} NO DEFINIDO EN TGENECREDITTYPE", new Object[] { pCredittype });
		return ctype.getDescription();
	}

	/**
	 * A null type yields ""; an unknown type/module pair already raises CORE-0022 inside
	 * DataHelper.
	 */
	public static String getInstallmettypedesc(String pInstallmenttype, String pModule) throws Exception {
		if (pInstallmenttype==null) return "";
		TgeneInstallmentType itype = com.fp.base.persistence.util.db.DataHelper.getInstance().getTgeneInstallmentType(pInstallmenttype, pModule);
		return itype.getDescription();
	}

	/**
	 * A null code yields ""; an unknown code raises CORE-0015 inside DataHelper.
	 */
	public static String getFrequencydesc(Integer pFrequencycode) throws Exception {
		if (pFrequencycode==null) return "";
		TgeneFrequency frequency = com.fp.base.persistence.util.db.DataHelper.getInstance().getTgeneFrecuency(pFrequencycode);
		return frequency.getDescription();
	}

	/**
	 * Obtiene el nombre de la persona asociada al usuario (pUser) que
	 * es el campo login de TsafeUser
	 * @param pUser
	 * @return
	 * @throws Exception
	 */
	public static String getOfficername(String pUser) throws Exception {
		// Resolves login to person code through TsafeUser (which raises if the user or its
		// internal code is missing), then reads the person's name; getUsername below does exactly
		// the same.
		if (pUser==null) return "";
		TsafeUser user = com.fp.base.persistence.util.db.DataHelper.getInstance().getTsafeUser(pUser);
		return GeneralDescriptions.getPersonname(user.getPersoncode());
	}

	/**
	 * Obtiene el nombre de la persona asociada al usuario (pUser) que
	 * es el campo login de TsafeUser
	 * @param pUser
	 * @return
	 * @throws Exception
	 */
	public static String getUsername(String pUser) throws Exception {
		// Same lookup path as getOfficername.
		if (pUser==null) return "";
		TsafeUser user = com.fp.base.persistence.util.db.DataHelper.getInstance().getTsafeUser(pUser);
		return GeneralDescriptions.getPersonname(user.getPersoncode());
	}

	/**
	 * Obtiene el email de la persona propietaria del usuario pUser que
	 * es el campo login de TsafeUser
	 * @param pUser
	 * @return
	 * @throws Exception
	 */
	public static String getEmailByUser(String pUser) throws Exception {
		// Login is resolved to person code first, and the e-mail comes from the person's address
		// records.
		if (pUser==null) return "";
		TsafeUser user = com.fp.base.persistence.util.db.DataHelper.getInstance().getTsafeUser(pUser);
		return GeneralDescriptions.getEmail(user.getPersoncode());
	}

	/**
	 * Obtiene el email de la persona asociada
	 * @param pPersoncode
	 * @return
	 * @throws Exception
	 */
	public static String getEmail(Integer pPersoncode) throws Exception {
		return TcustPersonAddress.getEmail(PersistenceHelper.getEntityManager(), pPersoncode);
	}

	/**
	 * Dereferences the find result directly, so a person code with no detail row fails instead of
	 * returning "".
	 */
	public static String getPersonname(Integer pPersoncode) throws Exception {
		return TcustPersonDetail.find(PersistenceHelper.getEntityManager(), pPersoncode).getName();
	}

	public static String getBranchdesc(Integer pBranch, Integer company) throws Exception {
		return TgeneBranch.find(PersistenceHelper.getEntityManager(), pBranch, company).getDescription();
	}

	/**
	 * When no label exists for this label, language and channel combination, the label code itself
	 * is returned as its text.
	 */
	public static String getLabel(String pLabel,String pLanguagecode, String pChannelcode) throws Exception {
		TgeneLabelKey k = new TgeneLabelKey(pLabel,pLanguagecode,pChannelcode);
		TgeneLabel label = TgeneLabel.find(PersistenceHelper.getEntityManager(), k);
		if(label==null){
			return pLabel;
		}
		return label.getDescription();
	}

	/**
	 * The office key needs office, branch and company together.
	 */
	public static String getOfficedesc(Integer pOffice, Integer pBranch, Integer pCompany) throws Exception {
		TgeneOfficeKey tgeneOfficeKey = new TgeneOfficeKey(pOffice, pBranch, pCompany);
		TgeneOffice office = TgeneOffice.find(PersistenceHelper.getEntityManager(), tgeneOfficeKey);
		return office.getDescription();
	}

	/**
	 * Cached through the base DataHelper, which raises CORE-0017 for an unknown currency.
	 */
	public static String getCurrencydesc(String pCurrency) throws Exception {
		TgeneCurrency currency = com.fp.base.persistence.util.db.DataHelper.getInstance().getTgeneCurrency(pCurrency);
		return currency.getDescription();
	}

	/**
	 * Status codes are scoped by module, so the same status code can describe differently per
	 * module.
	 */
	public static String getStatusdesc(String pModule,String pStatus) throws Exception {
		TgeneAccountStatusKey key = new TgeneAccountStatusKey(pModule, pStatus);
		TgeneAccountStatus status = TgeneAccountStatus.find(PersistenceHelper.getEntityManager(), key);
		return status.getDescription();
	}

	public static String getModuledesc(String pModule) throws Exception {
		return TgeneModule.find(PersistenceHelper.getEntityManager(), pModule).getDescription();
	}

	public static String getProductdesc(String pModule, String pProduct) throws Exception {
		// A null product yields ""; the module is not checked for null here.
		if (pProduct==null) return "";
		return TgeneProduct.find(PersistenceHelper.getEntityManager(), pModule,pProduct).getDescription();
	}

	public static String getSubProductdesc(String pModule, String pProduct,String pSubProduct) throws Exception {
		// Only the subproduct is checked for null; module and product are passed to find as given.
		if (pSubProduct==null) return "";
		return TgeneSubProduct.find(PersistenceHelper.getEntityManager(), pModule,pProduct,pSubProduct).getDescription();
	}

	public static String getTransactiondesc(String transactionmodule, Integer transactioncode, Integer transactionversion) throws Exception {
		TgeneTransaction tgeneTransaction = com.fp.persistence.commondb.db.DataHelper.getInstance().getTgeneTransaction(transactionmodule, transactioncode, transactionversion);
		// A missing transaction returns a fixed placeholder text instead of throwing.
		if (tgeneTransaction==null) return "TRANSACCION NO DEFINIDA";
		return tgeneTransaction.getName();
	}

	// datos de tgeneitemcode
	public static String getTransactionItemdesc(String transactionmodule, Integer transactioncode, Integer transactionversion, Integer itemcode) throws Exception {
		// The base DataHelper returns null for a missing item, which is turned into CORE-0034
		// carrying the item code.
		TgeneTransactionItem tgeneTransactionItem = com.fp.base.persistence.util.db.DataHelper.getInstance().getTgeneTransactionItem(transactionmodule, transactioncode, transactionversion,itemcode);
		if (tgeneTransactionItem == null)
			throw new CoreException("CORE-0034", "ITEM {0} NO DEFINIDO EN TGENETRANSACTIONITEM", new Object[] { itemcode });
		return tgeneTransactionItem.getDescription();
	}

	public static String getAccountName(String account, Integer company) throws Exception {
		// The account key includes Constant's default expiry timestamp, so only the account
		// version stored with that timestamp is found.
		TgeneAccountKey key = new TgeneAccountKey(account, company, Constant.getDefaultExpiryTimestamp());
		return TgeneAccount.find(PersistenceHelper.getEntityManager(), key).getAccountname();
	}
}

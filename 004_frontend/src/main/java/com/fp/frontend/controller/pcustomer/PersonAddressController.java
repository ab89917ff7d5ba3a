/*
 * View-scoped JSF bean that lists and edits one person's addresses. It keeps the rows in lrecord
 * and the edited row in record, both inherited and keyed in requests and responses by the alias
 * "TCUSTPERSONADDRESS". Queries go through callerhelper; querydatabase attaches subqueries that
 * bring back the descriptions of the address type, province, canton, city and parroquia, and
 * querydatabaseAll returns bare rows. The cascading location lists are refilled level by level
 * through executeCountry, executeProvince and executeCanton, and loadEdit refills them all at once
 * for a chosen row. Before update can give a new row its key, addPersoncodeFilter must have set
 * personcode. The finder methods each run their query on a separate throwaway controller and
 * return null when there are no rows or the query fails.
 */
package com.fp.frontend.controller.pcustomer;

import com.fp.common.helper.Constant;
import com.fp.dto.Request;
import com.fp.dto.Response;
import com.fp.dto.query.DtoQuery;
import com.fp.dto.query.SubQuery;
import com.fp.dto.save.DtoSave;
import com.fp.frontend.controller.AbstractController;
import com.fp.frontend.controller.pgeneral.gene.CantonController;
import com.fp.frontend.controller.pgeneral.gene.CatalogDetailController;
import com.fp.frontend.controller.pgeneral.gene.CityController;
import com.fp.frontend.controller.pgeneral.gene.CountryController;
import com.fp.frontend.controller.pgeneral.gene.ParroquiaController;
import com.fp.frontend.controller.pgeneral.gene.ProvinceController;
import com.fp.frontend.helper.MessageHelper;
import com.fp.persistence.pcustomer.gene.TcustPersonAddress;
import com.fp.persistence.pcustomer.gene.TcustPersonAddressKey;
import com.fp.persistence.pgeneral.gene.TgeneCanton;
import com.fp.persistence.pgeneral.gene.TgeneCatalogDetail;
import com.fp.persistence.pgeneral.gene.TgeneCity;
import com.fp.persistence.pgeneral.gene.TgeneCountry;
import com.fp.persistence.pgeneral.gene.TgeneParroquia;
import com.fp.persistence.pgeneral.gene.TgeneProvince;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean
@ViewScoped
public class PersonAddressController extends AbstractController<TcustPersonAddress> {

    private static final long serialVersionUID = 1L;

    /**
     * Details of the ADDRESSTYPE catalog, loaded in postconstruct. update looks up the chosen
     * type's description here.
     */
    private List<TgeneCatalogDetail> laddresstype;
    private List<TgeneCountry> lcountries;
    private List<TgeneProvince> lprovinces;
    private List<TgeneCanton> lcantones;
    private List<TgeneParroquia> lparroquias;
    private List<TgeneCity> lcities;
    /**
     * Checkbox state for the principal flag. onChangePrincipal copies it into record as "Y" or
     * "N".
     */
    private boolean principal;
    /**
     * Set only by addPersoncodeFilter or the setter. update uses it as the person part of a new
     * row's key.
     */
    private Integer personcode;
    /**
     * True only while record's addresstypecatalog equals "3", as decided by onChangeType.
     */
    private boolean typeaddress;
    
    public PersonAddressController() throws Exception{
        super(TcustPersonAddress.class);
    }

    @PostConstruct
    private void postconstruct() {
        // init runs before startQuery so that the page size, an empty record with its key object,
        // and beanalias are all set when the base query starts.
        init();
        super.startQuery();
        laddresstype = CatalogDetailController.find("ADDRESSTYPE");
        lcountries = CountryController.find();
    }

    private void init() {
        try {
            // Ten rows per page for the screen. Each finder raises this to 300 on its own
            // instance.
            recperpage = 10;
            lrecord = new ArrayList<>();
            record = new TcustPersonAddress();
            record.setPk(new TcustPersonAddressKey());
            // This alias is the map key under which queries and saves are sent and under which
            // resp.get looks up the returned rows.
            beanalias = "TCUSTPERSONADDRESS";
        } catch (Exception e) {
            MessageHelper.setMessageError(e);
        }
    }

    /**
     * The code is parsed to an Integer for key building, and a non-numeric value throws
     * NumberFormatException to the caller. The filter itself keeps the original string.
     */
    public void addPersoncodeFilter(String personcode) {
        this.personcode = new Integer(personcode);
        super.addFilter("pk.personcode", personcode);
    }


    public DtoQuery getDtoQuery() throws Exception {
        super.addFilterDateto();
        // Here the dateto filter is added before the DtoQuery is built, and rows are ordered by
        // address number.
        DtoQuery dto = super.getDtoQuery(true);
        dto.setOrderby("t.pk.addressnumber");
        // Each SubQuery fetches the description of the matching row of the named entity ("i") into
        // an alias on the address ("t"). Canton matches on country, province and canton; city and
        // parroquia each add their own code to those three.
        SubQuery subquery = new SubQuery("TgeneCatalogDetail", "description", "addresstype", "i.pk.catalogcode = t.addresstypecatalogcode and i.pk.catalog = t.addresstypecatalog");
        dto.addSubQuery(subquery);

        SubQuery subqueryProvincia = new SubQuery("TgeneProvince", "description", "provincia", "i.pk.provincecode = t.provincecode and i.pk.countrycode = t.countrycode");
        dto.addSubQuery(subqueryProvincia);

        SubQuery subqueryCanton = new SubQuery("TgeneCanton", "description", "canton", "i.pk.provincecode = t.provincecode and i.pk.countrycode = t.countrycode  and i.pk.cantoncode=t.cantoncode");
        dto.addSubQuery(subqueryCanton);

        SubQuery subqueryCiudad = new SubQuery("TgeneCity", "description", "ciudad", "i.pk.provincecode = t.provincecode and i.pk.countrycode = t.countrycode  and i.pk.cantoncode=t.cantoncode and i.pk.citycode=t.citycode");
        dto.addSubQuery(subqueryCiudad);

        SubQuery subqueryParroquia = new SubQuery("TgeneParroquia", "description", "parroquia", "i.pk.provincecode = t.provincecode and i.pk.countrycode = t.countrycode  and i.pk.cantoncode=t.cantoncode and i.pk.parroquiacode=t.parroquiacode");
        dto.addSubQuery(subqueryParroquia);
        return dto;
    }



    @Override
    protected void querydatabase() {
        try {
            // Unlike getDtoQuery, this builds the DtoQuery before calling addFilterDateto and sets
            // no order. It attaches the same five description subqueries.
            DtoQuery dto = super.getDtoQuery(true);
            super.addFilterDateto();
            SubQuery subQueryTipoDireccion = new SubQuery("TgeneCatalogDetail", "description", "addresstype", "i.pk.catalog=t.addresstypecatalog and i.pk.catalogcode=t.addresstypecatalogcode");
            dto.addSubQuery(subQueryTipoDireccion);

            SubQuery subqueryProvincia = new SubQuery("TgeneProvince", "description", "provincia", "i.pk.provincecode = t.provincecode and i.pk.countrycode = t.countrycode");
            dto.addSubQuery(subqueryProvincia);

            SubQuery subqueryCanton = new SubQuery("TgeneCanton", "description", "canton", "i.pk.provincecode = t.provincecode and i.pk.countrycode = t.countrycode  and i.pk.cantoncode=t.cantoncode");
            dto.addSubQuery(subqueryCanton);

            SubQuery subqueryCiudad = new SubQuery("TgeneCity", "description", "ciudad", "i.pk.provincecode = t.provincecode and i.pk.countrycode = t.countrycode  and i.pk.cantoncode=t.cantoncode and i.pk.citycode=t.citycode");
            dto.addSubQuery(subqueryCiudad);

            SubQuery subqueryParroquia = new SubQuery("TgeneParroquia", "description", "parroquia", "i.pk.provincecode = t.provincecode and i.pk.countrycode = t.countrycode  and i.pk.cantoncode=t.cantoncode and i.pk.parroquiacode=t.parroquiacode");
            dto.addSubQuery(subqueryParroquia);

            // A single-entry map keyed by beanalias, so the response rows come back under the same
            // key read below.
            HashMap<String, DtoQuery> mtables = new HashMap<String, DtoQuery>();
            mtables.put(beanalias, dto);
            Request request = callerhelper.getRequest();
            request.setQueryTables(mtables);

            Response resp = callerhelper.executeQuery(request);

            // Any response code other than RS_SUCCESS empties the list and shows the response's
            // error.
            if (resp.getResponseCode().compareTo(Constant.RS_SUCCESS) != 0) {
                lrecord = new ArrayList<>();
                MessageHelper.setMessageError(resp);
            } else {
                lrecord = (List<TcustPersonAddress>) resp.get(beanalias);
                // When rows come back, the first one becomes the current record; an empty result
                // leaves record as it was.
                if (lrecord != null && !lrecord.isEmpty()) {
                    record = lrecord.get(0);
                }
                super.postQuery(lrecord);
            }
        } catch (Throwable e) {
            MessageHelper.setMessageError(e);
        }
    }

    /**
     * permite realizar la consulta con los filtros definidos, sin subconsultas
     *
     */
    protected void querydatabaseAll() {
        // Runs the same request flow with the filters already added, but attaches no subqueries
        // and does not replace record.
        try {
            DtoQuery dto = super.getDtoQuery(true);
            HashMap<String, DtoQuery> mtables = new HashMap<String, DtoQuery>();
            mtables.put(beanalias, dto);
            Request request = callerhelper.getRequest();
            request.setQueryTables(mtables);
            Response resp = callerhelper.executeQuery(request);
            if (resp.getResponseCode().compareTo(Constant.RS_SUCCESS) != 0) {
                lrecord = new ArrayList<>();
                MessageHelper.setMessageError(resp);
            } else {
                lrecord = (List<TcustPersonAddress>) resp.get(beanalias);
                super.postQuery(lrecord);
            }
        } catch (Throwable e) {
            MessageHelper.setMessageError(e);
        }
    }

    /**
     * procesa la respuesta de una consulta de direcciones
     *
     * @param resp
     * @throws Exception
     */
    public void manageResponseAddress(Response resp) throws Exception {
        // Applies the same success check to a Response obtained elsewhere. The rows must be stored
        // under beanalias, or lrecord is set from whatever resp.get returns for that key.
        if (resp.getResponseCode().compareTo(Constant.RS_SUCCESS) != 0) {
            lrecord = new ArrayList<>();
            MessageHelper.setMessageError(resp);
        } else {
            lrecord = (List<TcustPersonAddress>) resp.get(beanalias);
            super.postQuery(lrecord);
        }
    }

    /**
     * Sends only what getDtoSave reports as pending. On success postCommit runs before the info
     * message; otherwise the error message is shown.
     */
    @Override
    public void save() {
        try {

            Request request = callerhelper.getRequest();
            DtoSave dtosave = super.getDtoSave();

            // With nothing pending, no request is sent and no message is shown.
            if (!dtosave.pendingProcess()) {
                return;
            }

            HashMap<String, DtoSave> msave = new HashMap<String, DtoSave>();
            msave.put(beanalias, dtosave);
            request.setSaveTables(msave);

            Response resp = callerhelper.executeSave(request);

            if (resp.getResponseCode().compareTo(Constant.RS_SUCCESS) == 0) {
                postCommit(resp);
                MessageHelper.setMessageInfo(resp);
            } else {
                MessageHelper.setMessageError(resp);
            }
        } catch (Throwable e) {
            MessageHelper.setMessageError(e);
        }
    }

    /**
     * permite buscar Localizacion de una persona por tipo catalogo
     *
     * @param codigopersona
     * @param direcciontipoCatalogo
     * @return
     */
    public TcustPersonAddress findPersonaPorDireccionTipoCatalogo(String codigopersona, String direcciontipoCatalogo) {
        try {
            // The query runs on a new controller so that this bean's filters and lrecord stay
            // untouched. Only this.record and the location lists here change.
            PersonAddressController cc = new PersonAddressController();
            cc.init();
            // The filters select the person, an addresstypecatalog equal to the given value and
            // the current dateto, returning up to 300 rows.
            cc.recperpage = 300;
            cc.addFilter("pk.personcode", codigopersona);
            cc.addFilter("addresstypecatalog", direcciontipoCatalogo);
            cc.addFilterDateto();
            cc.querydatabaseAll();
            if (cc.lrecord == null || cc.lrecord.isEmpty()) {
                return null;
            }
            // The first row is kept. Provinces, cantons and cities are then narrowed through
            // findPorCodigo to that row's codes, while parroquias are all those of its canton.
            this.record = cc.lrecord.get(0);
            lprovinces=ProvinceController.findPorCodigo(this.record.getCountrycode(), this.record.getProvincecode());
            lcantones=CantonController.findPorCodigo(this.record.getCountrycode(), this.record.getProvincecode(),
                    this.record.getCantoncode());
            lcities=CityController.findPorCodigo(this.record.getCountrycode(), this.record.getProvincecode(),
                    this.record.getCantoncode(),this.record.getCitycode());
            lparroquias=ParroquiaController.find(this.record.getCountrycode(), this.record.getProvincecode(),
                    this.record.getCantoncode());
            return this.record;
        } catch (Throwable e) {
            MessageHelper.setMessageError(e);
            return null;
        }
    }
    
    /**
     * This follows the same steps as findPersonaPorDireccionTipoCatalogo: the second argument
     * filters addresstypecatalog, and this.record and the location lists are updated.
     */
    public TcustPersonAddress findByPersonCode(String codigopersona, String codigoCorreo) {
        try {
            PersonAddressController cc = new PersonAddressController();
            cc.init();
            cc.recperpage = 300;
            cc.addFilter("pk.personcode", codigopersona);
            cc.addFilter("addresstypecatalog", codigoCorreo);
            cc.addFilterDateto();
            cc.querydatabaseAll();
            if (cc.lrecord == null || cc.lrecord.isEmpty()) {
                return null;
            }
            this.record = cc.lrecord.get(0);
            lprovinces=ProvinceController.findPorCodigo(this.record.getCountrycode(), this.record.getProvincecode());
            lcantones=CantonController.findPorCodigo(this.record.getCountrycode(), this.record.getProvincecode(),
                    this.record.getCantoncode());
            lcities=CityController.findPorCodigo(this.record.getCountrycode(), this.record.getProvincecode(),
                    this.record.getCantoncode(),this.record.getCitycode());
            lparroquias=ParroquiaController.find(this.record.getCountrycode(), this.record.getProvincecode(),
                    this.record.getCantoncode());
            return this.record;
        } catch (Throwable e) {
            MessageHelper.setMessageError(e);
            return null;
        }
    }
    /**
     * findByPersonCodeList, encuentra una lista de direcciones por persona y tipo
     * @param codigopersona
     * @param codigoCorreo
     * @return 
     */
    public static List<TcustPersonAddress> findByPersonCodeList(String codigopersona, String codigoCorreo) {
        // Static, so no bean state changes. An empty result gives null, not an empty list, so
        // callers must check for null.
        try {
            PersonAddressController cc = new PersonAddressController();
            cc.init();
            cc.recperpage = 300;
            cc.addFilter("pk.personcode", codigopersona);
            cc.addFilter("addresstypecatalog", codigoCorreo);
            cc.addFilterDateto();
            cc.querydatabaseAll();
            if (cc.lrecord == null || cc.lrecord.isEmpty()) {
                return null;
            }
            return cc.lrecord;
        } catch (Throwable e) {
            MessageHelper.setMessageError(e);
            return null;
        }
    }
    /**
     * Encuentra todas la direcciones vigentes de una persona
     * @param codigopersona
     * @return 
     */
    public static List<TcustPersonAddress> findAllByPersonCode(String codigopersona) {
        // Uses querydatabase, so the rows carry the description subqueries; that call also sets
        // the helper's record. A fixed dateto value is filtered on the key rather than through
        // addFilterDateto.
        try {
            PersonAddressController cc = new PersonAddressController();
            cc.init();
            cc.recperpage = 300;
            cc.addFilter("pk.personcode", codigopersona);  
            cc.addFilter("pk.dateto", "2999-12-31");
            cc.querydatabase();
            if (cc.lrecord == null || cc.lrecord.isEmpty()) {
                return null;
            }
            return cc.lrecord;
        } catch (Throwable e) {
            MessageHelper.setMessageError(e);
            return null;
        }
    }
    /**
     * DiferenteAMail
     * @param codigopersona
     * @param direcciontipoCatalogo
     * @return 
     */
    public static TcustPersonAddress findDifAMail(String codigopersona, String direcciontipoCatalogo) {
        try {
            PersonAddressController cc = new PersonAddressController();
            cc.init();
            cc.recperpage = 300;
            cc.addFilter("pk.personcode", codigopersona);
            // Unlike the other finders, this one does not call addFilterDateto. The type value is
            // passed to addFilter as a single string with a "!=" prefix.
            cc.addFilter("addresstypecatalog", "!=" + direcciontipoCatalogo);
            cc.querydatabaseAll();
            if (cc.lrecord == null || cc.lrecord.isEmpty()) {
                return null;
            }
            return cc.lrecord.get(0);
        } catch (Throwable e) {
            MessageHelper.setMessageError(e);
            return null;
        }
    }
    /**
     * encuentra la direccion principal vigente de una persona
     * @param codigoPersona
     * @return 
     */
    public TcustPersonAddress findPrincipal(String codigoPersona) {
        
        // Filters on principal "Y" and the current dateto, and goes through querydatabase, so the
        // result includes descriptions. This bean's record is not changed.
        try {
            PersonAddressController cc = new PersonAddressController();
            cc.init();
            cc.recperpage = 300;
            cc.addFilter("pk.personcode", codigoPersona);
            cc.addFilter("principal", "Y");
            cc.addFilterDateto();
            cc.querydatabase();
            if (cc.lrecord == null || cc.lrecord.isEmpty()) {
                return null;
            }
            return cc.lrecord.get(0);
        } catch (Throwable e) {
            MessageHelper.setMessageError(e);
            return null;
        }
    }
    /**
     * permite encontrar a las direcciones principales
     * @param codigoPersona
     * @return 
     */
    public static TcustPersonAddress find(String codigoPersona) {
        // Static version of findPrincipal, with the same filters and the same first-row result.
        try {
            PersonAddressController cc = new PersonAddressController();
            cc.init();
            cc.recperpage = 300;
            cc.addFilter("pk.personcode", codigoPersona);
            cc.addFilter("principal", "Y");
            cc.addFilterDateto();
            cc.querydatabase();
            if (cc.lrecord == null || cc.lrecord.isEmpty()) {
                return null;
            }
            return cc.lrecord.get(0);
        } catch (Throwable e) {
            MessageHelper.setMessageError(e);
            return null;
        }
    }

    @Override
    public void postCommit(Response response) throws Exception {
        // The base class applies the commit response to the rows stored under this bean's alias.
        super.postCommitGeneric(response, beanalias);
    }

    /**
     * permite cargar las provincias del pais
     */
    public void executeCountry() {
        // Runs only when a country is chosen. Cantons, parroquias and cities are emptied so that
        // none are left over from the previous country.
        if (record.getCountrycode() != null && record.getCountrycode().compareTo("") != 0) {
            lprovinces = ProvinceController.find(record.getCountrycode());
            lcantones = new ArrayList<>();
            lparroquias = new ArrayList<>();
            lcities = new ArrayList<>();
        }
    }

    /**
     * permite cargar los cantones de la provincia
     */
    public void executeProvince() {
        // The guard checks only the country code; the province code is passed to CantonController
        // as it is, including null.
        if (record.getCountrycode() != null && record.getCountrycode().compareTo("") != 0) {
            lcantones = CantonController.find(record.getCountrycode(), record.getProvincecode());
            lparroquias = new ArrayList<>();
            lcities = new ArrayList<>();
        }
    }

    /**
     * permite cargar parroquias y ciudades del canton
     */
    public void executeCanton() {
        // Parroquias and cities both depend on the canton, so both are reloaded together.
        if (record.getCountrycode() != null && record.getCountrycode().compareTo("") != 0) {
            lparroquias = ParroquiaController.find(record.getCountrycode(), record.getProvincecode(), record.getCantoncode());
            lcities = CityController.find(record.getCountrycode(), record.getProvincecode(), record.getCantoncode());
        }
    }

    // action events
    public void loadEdit() {
        // onChangeType calls compareTo on addresstypecatalog, so the selected row must have a
        // type; a null type throws NullPointerException here.
        onChangeType();
        // A null or non-"Y" principal leaves the box clear.
        principal = record.getPrincipal() != null && record.getPrincipal().equals("Y");
        // Each level is reloaded with the unfiltered find variants, so the lists hold every option
        // for the row's parent codes, not only the row's own values.
        lprovinces = ProvinceController.find(record.getCountrycode());
        lcantones = CantonController.find(record.getCountrycode(), record.getProvincecode());
        lparroquias = ParroquiaController.find(record.getCountrycode(), record.getProvincecode(), record.getCantoncode());
        lcities = CityController.find(record.getCountrycode(), record.getProvincecode(), record.getCantoncode());
    }

    public void onChangePrincipal() {
        if (principal) {
            record.setPrincipal("Y");
        } else {
            record.setPrincipal("N");
        }
    }

    
    /**
     * A new address starts with the principal box clear.
     */
    @Override
    public void create() {
        // Clearing the box here means update will store "N" unless the user ticks it.
        super.create();
        principal = false;
    }

    @Override
    public void update() {
        try {
            // The catalog code is always "ADDRESSTYPE", the same catalog postconstruct loads.
            // addresstypecatalog holds the chosen entry, and the subqueries join on both fields.
            record.setAddresstypecatalogcode("ADDRESSTYPE");
            // Principal is saved as the checkbox shows, "Y" or "N".
            onChangePrincipal();
            // A new address gets its key: the person, the next address number and the current dateto.
            if (record.getPk().getAddressnumber() == null) {
                record.setPk(new TcustPersonAddressKey(personcode, getMaxNumber(), Constant.getDefaultExpiryTimestamp()));
            }
            // The description of the matching type is stored in modifiedData under "addresstype",
            // the same name the subquery alias uses. If several entries match, the last one wins;
            // if none match, any earlier value stays.
            for (TgeneCatalogDetail detail : laddresstype) {
                if (detail.getPk().getCatalog().equals(record.getAddresstypecatalog())) {
                    record.modifiedData.put("addresstype", detail.getDescription());
                }
            }

            // The base update runs only after the flag, key and description are set on record.
            super.update();
        } catch (Throwable e) {
            MessageHelper.setMessageError(e);
        }
    }

    
    
    /**
     * Next address number is one more than the largest in lrecord. For example, numbers 1, 4 and 2
     * give 5, and an empty list gives 1. Every listed row must have an address number, because
     * compareTo on a null value throws.
     */
    private Integer getMaxNumber() {
        Integer max = 0;
        if (lrecord.size() > 0) {
            for(TcustPersonAddress address : lrecord){
                if(max.compareTo(address.getPk().getAddressnumber()) < 0){
                    max = address.getPk().getAddressnumber();
                }
            }
        }
        return max + 1;
    }
    
    public void onChangeType() {
        // Exact string comparison against "3". A null type throws NullPointerException.
        if (record.getAddresstypecatalog().compareTo("3") == 0) {
            this.typeaddress = true;
        } else {
            this.typeaddress = false;
        }
    }

    public List<TgeneCatalogDetail> getLaddresstype() {
        return laddresstype;
    }

    public void setLaddresstype(List<TgeneCatalogDetail> laddresstype) {
        this.laddresstype = laddresstype;
    }

    public List<TgeneCountry> getLcountries() {
        return lcountries;
    }

    public void setLcountries(List<TgeneCountry> lcountries) {
        this.lcountries = lcountries;
    }

    public List<TgeneProvince> getLprovinces() {
        return lprovinces;
    }

    public void setLprovinces(List<TgeneProvince> lprovinces) {
        this.lprovinces = lprovinces;
    }

    public List<TgeneCanton> getLcantones() {
        return lcantones;
    }

    public void setLcantones(List<TgeneCanton> lcantones) {
        this.lcantones = lcantones;
    }

    public List<TgeneParroquia> getLparroquias() {
        return lparroquias;
    }

    public void setLparroquias(List<TgeneParroquia> lparroquias) {
        this.lparroquias = lparroquias;
    }

    public List<TgeneCity> getLcities() {
        return lcities;
    }

    public void setLcities(List<TgeneCity> lcities) {
        this.lcities = lcities;
    }

    public boolean isPrincipal() {
        return principal;
    }

    public void setPrincipal(boolean principal) {
        this.principal = principal;
    }

    public Integer getPersoncode() {
        return personcode;
    }

    public void setPersoncode(Integer personcode) {
        this.personcode = personcode;
    }

    public boolean isTypeaddress() {
        return typeaddress;
    }

    public void setTypeaddress(boolean typeaddress) {
        this.typeaddress = typeaddress;
    }

}

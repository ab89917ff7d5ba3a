/*
 * A JSF view-scoped bean that lists and saves general parameter records for the logged-in company,
 * and builds XML invoices for a request (solicitud). A static find is the lookup that the invoice
 * code uses for several parameters. The invoice path is generarFacturas, then sacarFactura, which
 * writes the XML file and records an audit row through crearAuditoria and obtenerContenidoArchivo,
 * and then downloadFile, which streams the file to the browser. The record and list fields
 * inherited from AbstractController are shared by the query, update and save methods.
 */
package com.fp.frontend.controller.pgeneral.gene;

import com.fp.common.helper.Constant;
import com.fp.dto.Request;
import com.fp.dto.Response;
import com.fp.dto.query.DtoQuery;
import com.fp.dto.save.DtoSave;
import com.fp.frontend.controller.AbstractController;
import com.fp.frontend.controller.armas.parametros.CentroControlArmasController;
import com.fp.frontend.controller.armas.solicitud.InvoiceHistoryController;
import com.fp.frontend.controller.armas.solicitud.SolicitudController;
import com.fp.frontend.controller.armas.solicitud.SolicitudTramiteController;
import com.fp.frontend.controller.armas.solicitud.TarmTramiteController;
import com.fp.frontend.controller.pcustomer.PersonAddressController;
import com.fp.frontend.controller.pcustomer.PersonDetailController;
import com.fp.frontend.controller.pcustomer.PersonPhoneController;
import com.fp.frontend.helper.MessageHelper;
import com.fp.persistence.parmas.param.TarmCentroControl;
import com.fp.persistence.parmas.param.TarmTramite;
import com.fp.persistence.parmas.soli.TarmInvoiceHistory;
import com.fp.persistence.parmas.soli.TarmSolicitud;
import com.fp.persistence.parmas.soli.TarmSolicitudTramite;
import com.fp.persistence.pcustomer.gene.TcustPersonAddress;
import com.fp.persistence.pcustomer.gene.TcustPersonDetail;
import com.fp.persistence.pcustomer.gene.TcustPersonPhone;
import com.fp.persistence.pgeneral.gene.TgeneCity;
import com.fp.persistence.pgeneral.gene.TgeneParameters;
import com.fp.persistence.pgeneral.safe.TsafeUserDetail;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.openide.util.Exceptions;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Managed bean whose entity type, TgeneParameters, is fixed through the generic parameter and the
 * constructor argument; query and save requests are keyed by the alias set in init.
 */
@ManagedBean
@ViewScoped
public class ParametersController extends AbstractController<TgeneParameters> {

    private static final long serialVersionUID = 1L;

    /**
     * Hands the entity class to the parent controller; static find also builds instances this way,
     * outside the JSF container.
     */
    public ParametersController() throws Exception {
        super(TgeneParameters.class);
    }

    /**
     * The container calls this after construction: init sets the alias and page size first, then
     * the query is started and limited to the login company, so every listing in the view is
     * company-scoped.
     */
    @PostConstruct
    private void postconstruct() {
        this.init();
        super.startQuery();
        super.addFilter("pk.companycode", super.getLoginController().getRequest().getCompany().toString());
    }

    private void init() {
        try {

            this.recperpage = 10;
            this.lrecord = new ArrayList<>();
            // The alias is both the key of the query and save tables and the key used to read the
            // result back from the response, so all three must match.
            beanalias = "PARAMETERS";

        } catch (Exception e) {
            MessageHelper.setMessageError(e);
        }
    }

    @Override
    public void update() {
        try {
            // Overwrites the company code from the login request so an edited record is always
            // stored under the current company, whatever the record held.
            this.record.getPk().setCompanycode(super.getLoginController().getRequest().getCompany());
            super.update();
        } catch (Exception ex) {
            MessageHelper.setMessageError(ex);
        }
    }

    /**
     * Replaces the current record with the given bean before delegating; unlike the no-arg version
     * it keeps the bean's own company code, and failures are only printed, not shown to the user.
     */
    public void update(TgeneParameters bean) {
        try {
            this.record = bean;
            super.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one query table under the alias, ordered by parameter code, using the filters added
     * earlier by postconstruct or find.
     */
    @Override
    protected void querydatabase() {
        try {
            Request request = callerhelper.getRequest();
            DtoQuery dto = super.getDtoQuery(true);
            dto.setOrderby("t.pk.code");
            HashMap<String, DtoQuery> mtables = new HashMap<>();
            mtables.put(beanalias, dto);
            request.setQueryTables(mtables);
            Response resp = callerhelper.executeQuery(request);
            // Any non-success code empties the list so callers such as find see no rows rather
            // than stale ones.
            if (resp.getResponseCode().compareTo(Constant.RS_SUCCESS) != 0) {
                lrecord = new ArrayList<>();
                MessageHelper.setMessageError(resp);
            } else {
                // The response value under the alias is cast to the list of parameters and then
                // passed to postQuery.
                lrecord = (List<TgeneParameters>) resp.get(beanalias);
                super.postQuery(lrecord);
            }
        } catch (Throwable e) {
            MessageHelper.setMessageError(e);
        }
    }

    @Override
    public void save() {
        try {
            Request request = callerhelper.getRequest();
            DtoSave dtosave = super.getDtoSave();
            // Nothing pending means no round trip to the server and no message.
            if (!dtosave.pendingProcess()) {
                return;
            }
            HashMap<String, DtoSave> msave = new HashMap<>();
            msave.put(beanalias, dtosave);
            request.setSaveTables(msave);
            Response resp = callerhelper.executeSave(request);
            if (resp.getResponseCode().compareTo(Constant.RS_SUCCESS) == 0) {
                // postCommit runs only on success, before the info message is shown.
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
     * Lookup by code and company on a fresh controller; returns the first row or null when nothing
     * matches or the query throws, so callers that dereference the result need the parameter to
     * exist.
     */
    public static TgeneParameters find(String code, String companycode) {
        try {
            ParametersController cc = new ParametersController();
            cc.init();
            cc.recperpage = 10;
            // Both key parts are filtered, so at most the page size of 10 rows come back and only
            // the first is used.
            cc.addFilter("pk.code", code);
            cc.addFilter("pk.companycode", companycode);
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
     * Marks the bean as updated and saves at once; exceptions from update propagate to the caller,
     * while save reports its own.
     */
    public void updateParametro(TgeneParameters bean) throws Exception {
        this.record = bean;
        super.update();
        save();
    }

    /**
     * Creates an element with text content and appends it to the parent in one step.
     */
    public void crearAgregarHijo(Document doc, Element padre, String nombreElemento, String textoElemento) {
        Element hijo = crearElemento(doc, nombreElemento, textoElemento);
        agregarHijoPadre(doc, padre, hijo);
    }

    /**
     * The attribute is created by the document and attached to the element, replacing any
     * attribute of the same name.
     */
    public void crearAtributo(Document doc, Element elemento, String nombreAtributo, String valorAtributo) {
        // set attribute on the element
        Attr attr = doc.createAttribute(nombreAtributo);
        attr.setValue(valorAtributo);
        elemento.setAttributeNode(attr);
    }
    
    /**
     * Builds a child with text and a single attribute, e.g. <campoAdicional
     * nombre="Mail">value</campoAdicional>, then appends it.
     */
    public void crearAgregarHijoAtributo(Document doc, Element padre, String nombreElemento, String textoElemento,
            String nombreAtributo, String textoAtributo) {
        Element hijo = crearElemento(doc, nombreElemento, textoElemento);
        crearAtributo(doc, hijo, nombreAtributo, textoAtributo);
        agregarHijoPadre(doc, padre, hijo);
    }

    /**
     * setTextContent replaces any existing children with a single text node.
     */
    public Element crearElemento(Document doc, String nombreElemento, String textoElemento) {
        Element elemento = doc.createElement(nombreElemento);
        elemento.setTextContent(textoElemento);
        return elemento;
    }

    public Element crearElementoSinTexto(Document doc, String nombreElemento) {
        return doc.createElement(nombreElemento);
    }

    /**
     * The document argument is not used; appending is done on the parent alone.
     */
    public void agregarHijoPadre(Document doc, Element padre, Element hijo) {
        padre.appendChild(hijo);
    }

    /**
     * Builds the invoice XML for one request and writes it to carpetaBase as
     * <numerosolicitud>.xml. Data comes from the request, its tramite entry, the buyer's person
     * detail, addresses and phones, the control center and two company-1 parameters. It returns
     * the written file after trying to log an audit row.
     */
    public File sacarFactura(String codigoSolicitud, File carpetaBase, TsafeUserDetail tsafeUserDetail) throws Exception {
        CentroControlArmasController cac = new CentroControlArmasController();
        // Parameter whose numbervalue and textvalue give the code and description template for the
        // custodian line added further down.
        TgeneParameters tCustodio = ParametersController.find("CUSTODIOSFACTURA", "1");
        String noDisponible = "";
        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
        // raiz
        Document doc = docBuilder.newDocument();
        Element factura = doc.createElement("factura");
        doc.appendChild(factura);
        PersonAddressController personAddressController = new PersonAddressController();
        TarmSolicitudTramite solicitudTramite = SolicitudTramiteController.findByCSolicitud(codigoSolicitud);
        TarmSolicitud solicitud = SolicitudController.findSolicitudxcodsolicitud(codigoSolicitud);
        Integer personCode = solicitud.getPersoncode();
        TcustPersonDetail persona = PersonDetailController.find(personCode.toString());
        TgeneParameters parametroRUC = ParametersController.find("RUCCOMACO", "1");
        TarmTramite tTramite = TarmTramiteController.findSimple(solicitud.getCtramite().toString());
        // The company tax id comes from the RUCCOMACO parameter's text value and is the first
        // child of the root.
        String rucComaco = parametroRUC.getTextvalue();
        // ruc de la empresa
        crearAgregarHijo(doc, factura, "ruc", rucComaco);
        String ccentro = solicitud.getCcentrocontrol();
        TarmCentroControl centroControl = CentroControlArmasController.findPorCodigo(ccentro);
        // Dashes are removed from the billing point, e.g. "001-002" becomes "001002"; empty when
        // the center or its billing point is missing.
        String serie = centroControl != null && centroControl.getPuntofacturacion() != null
                ? centroControl.getPuntofacturacion().replace("-", "") : "";

        // The sequence is zero-padded to nine digits, e.g. 42 becomes "000000042". The center's
        // counter is then incremented and saved right away, before the file is written, so a later
        // failure still leaves the number consumed.
        crearAgregarHijo(doc, factura, "secuencia", String.format("%09d", centroControl.getSecuenciafacturacion()));
        centroControl.setSecuenciafacturacion(centroControl.getSecuenciafacturacion() + 1);
        cac.update(centroControl);
        cac.save();
        crearAgregarHijo(doc, factura, "serie", serie);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        // The issue date is the current server date in day-month-year form, e.g. "05-03-2024".
        String fechaEmision = sdf.format(Calendar.getInstance().getTime());
        //fecha de emision
        crearAgregarHijo(doc, factura, "fecha", fechaEmision);
        //datos del comprador
        String tipoDocumento = persona.getIdentificationcatalog();
        String nombre = persona.getName();
        String identificacion = persona.getIdentification();
        crearAgregarHijo(doc, factura, "tipoIdComprador", tipoDocumento);
        crearAgregarHijo(doc, factura, "razonSocialComprador", nombre);
        crearAgregarHijo(doc, factura, "identificacionComprador", identificacion);
        //buscamos la direccion primero
        TcustPersonAddress direccionDomicilio = null;
        // Takes the first address of type "1" whose principal flag is "Y" (case ignored); if none
        // is flagged the buyer address stays empty.
        List<TcustPersonAddress> lstdireccionDomicilio = personAddressController.findByPersonCodeList(personCode.toString(), "1");
        if (lstdireccionDomicilio != null && !lstdireccionDomicilio.isEmpty()) {
            for (TcustPersonAddress tcustPersonAddress : lstdireccionDomicilio) {
                if (tcustPersonAddress.getPrincipal().equalsIgnoreCase("Y")) {
                    direccionDomicilio = tcustPersonAddress;
                    break;
                }
            }
        }
        List<TcustPersonAddress> lstCorreos = personAddressController.findByPersonCodeList(personCode.toString(), "3");
        // The email is simply the first address of type "3", if any.
        TcustPersonAddress correo = (lstCorreos != null && !lstCorreos.isEmpty()) ? lstCorreos.get(0) : null;
        TcustPersonPhone telefono = null;
        List<TcustPersonPhone> lstTelefonos = PersonPhoneController.findAll(personCode.toString(), "1");
        int masBajo = 0;
        Integer index = null;
        // Picks the phone with the lowest addressnumber; with numbers 3, 1, 2 it selects index 1,
        // and on ties the earlier entry wins because the comparison is strict.
        if (lstTelefonos != null && !lstTelefonos.isEmpty()) {
            for (int j = 0; j < lstTelefonos.size(); j++) {
                if (j == 0) {
                    masBajo = lstTelefonos.get(j).getAddressnumber();
                    index = j;
                } else {
                    if (lstTelefonos.get(j).getAddressnumber() < masBajo) {
                        masBajo = lstTelefonos.get(j).getAddressnumber();
                        index = j;
                    }
                }
            }
            telefono = index != null ? lstTelefonos.get(index) : null;
        }
        PersonPhoneController.find(personCode.toString(), "1");
        // The amount to pay feeds the subtotal, the zero-rate tax base, the invoice total and the
        // payment total.
        Double valorAPagar = solicitudTramite.getValorapagar().doubleValue();
        //DATOS DE LA SOLIFICITUD 
        //direccion del comprador
        crearAgregarHijo(doc, factura, "direccionComprador", direccionDomicilio != null ? direccionDomicilio.getAddress() : noDisponible);
        crearAgregarHijo(doc, factura, "totalSinImpuestos", valorAPagar.toString());
        crearAgregarHijo(doc, factura, "totalDescuento", "0.00");
        String impuesto = "IVA";
        int porcentajeDescuento = 0;
        // Two tax totals are written: the first at the zero percentage with the full amount as
        // base, the second with the literal "12" and a base of 0.00.
        Element impuestoTotal = crearElementoSinTexto(doc, "impuestoTotal");
        Element totalImpuesto1 = crearElementoSinTexto(doc, "totalImpuesto");
        Element totalImpuesto2 = crearElementoSinTexto(doc, "totalImpuesto");
        crearAgregarHijo(doc, totalImpuesto1, "codigo", impuesto);
        crearAgregarHijo(doc, totalImpuesto1, "Porcentaje", porcentajeDescuento + "");
        crearAgregarHijo(doc, totalImpuesto1, "baseImponible", valorAPagar.toString());
        crearAgregarHijo(doc, totalImpuesto2, "codigo", impuesto);
        crearAgregarHijo(doc, totalImpuesto2, "Porcentaje", "12");
        crearAgregarHijo(doc, totalImpuesto2, "baseImponible", "0.00");
        agregarHijoPadre(doc, impuestoTotal, totalImpuesto1);
        agregarHijoPadre(doc, impuestoTotal, totalImpuesto2);
        agregarHijoPadre(doc, factura, impuestoTotal);
        crearAgregarHijo(doc, factura, "totalFactura", valorAPagar.toString());
        // creaamos los detalles 
        CatalogDetailController.findCatalogo(tTramite.getTipoautorizacion(), tTramite.getTipoautorizacioncodigo());
        // servicio is split on "-": the first segment becomes the item code and the second the
        // description, e.g. "123-Servicio" gives "123" and "Servicio"; with no "-" the description is empty.
        String[] servicios = tTramite.getServicio() != null ? tTramite.getServicio().split("-") : null;
        String codigoPrincipal = servicios != null ? servicios[0] : "";
        String descripcion = servicios != null && servicios.length > 1 ? servicios[1] : "";
        int cantidad = 1;
        // The main line has quantity 1, so its total equals the unit price taken from the tramite
        // value, not from the amount to pay.
        Double precioUnitario = solicitudTramite.getValortramitearmas().doubleValue();
        Double precioTotalSinImpuestos = precioUnitario * cantidad;
        Element detalles = crearElementoSinTexto(doc, "detalles");
        Element detalle1 = crearElementoSinTexto(doc, "detalle");
        crearAgregarHijo(doc, detalle1, "codigoPrincipal", codigoPrincipal);
        crearAgregarHijo(doc, detalle1, "descripcion", descripcion);
        crearAgregarHijo(doc, detalle1, "cantidad", cantidad + "");
        crearAgregarHijo(doc, detalle1, "precioUnitario", precioUnitario.toString());
        crearAgregarHijo(doc, detalle1, "descuento", "0.00");
        crearAgregarHijo(doc, detalle1, "precioTotalSinImpuesto", precioTotalSinImpuestos.toString());
        Element impuestoItem = crearElementoSinTexto(doc, "impuestoItem");
        Element impueste = crearElementoSinTexto(doc, "impuesto");
        crearAgregarHijo(doc, impueste, "impuesto", impuesto);
        crearAgregarHijo(doc, impueste, "Porcentaje", porcentajeDescuento + "");
        crearAgregarHijo(doc, impueste, "baseImponible", precioTotalSinImpuestos + "");
        agregarHijoPadre(doc, impuestoItem, impueste);
        agregarHijoPadre(doc, detalle1, impuestoItem);
        agregarHijoPadre(doc, detalles, detalle1);
        // A second detail line is added only when a custodian value is present and above zero.
        if (solicitudTramite.getValorcustodios() != null && solicitudTramite.getValorcustodios().doubleValue() > 0.00) {
            Element detalle2 = crearElementoSinTexto(doc, "detalle");
            // Any decimal part of the parameter's number is cut off for the item code, e.g. "15.0"
            // becomes "15".
            String codigoPrincipal2 = tCustodio.getNumbervalue().toString().contains(".")
                    ? tCustodio.getNumbervalue().toString().split("\\.")[0] : tCustodio.getNumbervalue().toString();
            Integer numeroDias = (solicitud != null && solicitud.getNumerodiascustodios() != null)
                    ? solicitud.getNumerodiascustodios() : null;
            Integer numeroCustodios = solicitud != null ? solicitud.getNumerocustodios() : null;
            // The parameter's text value is used as a format pattern filled with the number of
            // custodian days.
            String descripcion2 = String.format(tCustodio.getTextvalue(), numeroDias);
            // The unit price is the custodian total divided by the number of custodians, e.g.
            // 300.0 over 3 gives 100.0; the line total is the undivided custodian value.
            Double precioUnitario2 = solicitudTramite.getValorcustodios().doubleValue() / numeroCustodios;
            Double precioTotalSinImpuestos2 = solicitudTramite.getValorcustodios().doubleValue();
            crearAgregarHijo(doc, detalle2, "codigoPrincipal", codigoPrincipal2);
            crearAgregarHijo(doc, detalle2, "descripcion", descripcion2);
            crearAgregarHijo(doc, detalle2, "cantidad", numeroCustodios + "");
            crearAgregarHijo(doc, detalle2, "precioUnitario", precioUnitario2.toString());
            crearAgregarHijo(doc, detalle2, "descuento", "0.00");
            crearAgregarHijo(doc, detalle2, "precioTotalSinImpuesto", precioTotalSinImpuestos2.toString());
            Element impuestoItem2 = crearElementoSinTexto(doc, "impuestoItem");
            Element impueste2 = crearElementoSinTexto(doc, "impuesto");
            crearAgregarHijo(doc, impueste2, "impuesto", impuesto);
            crearAgregarHijo(doc, impueste2, "Porcentaje", porcentajeDescuento + "");
            crearAgregarHijo(doc, impueste2, "baseImponible", precioTotalSinImpuestos2.toString());
            agregarHijoPadre(doc, impuestoItem2, impueste2);
            agregarHijoPadre(doc, detalle2, impuestoItem2);
            agregarHijoPadre(doc, detalles, detalle2);
        }
        agregarHijoPadre(doc, factura, detalles);
        Element pagos = crearElementoSinTexto(doc, "pagos");
        Element pago = crearElementoSinTexto(doc, "pago");
        //colocar en efectivo
        String formaPago = "EF";
        Double totalPagar = valorAPagar;
        crearAgregarHijo(doc, pago, "formaPago", formaPago);
        crearAgregarHijo(doc, pago, "total", totalPagar.toString());
        agregarHijoPadre(doc, pagos, pago);
        agregarHijoPadre(doc, factura, pagos);
        String mail = correo != null ? correo.getAddress() : noDisponible;
        String telefonoFijo = telefono != null ? telefono.getPhonenumber() : noDisponible;
        // Keeps only the part after the first dash, e.g. "02-2345678" becomes "2345678"; anything
        // after a second dash is dropped.
        if (telefonoFijo.contains("-")) {
            telefonoFijo = telefonoFijo.split("-")[1];
        }
        TgeneCity Tciudad = null;
        // The city is looked up from the chosen home address's four location codes, so it is empty
        // whenever no principal address was found.
        if (direccionDomicilio != null) {
            Tciudad = CityController.findOnlyOne(direccionDomicilio.getCountrycode(), direccionDomicilio.getProvincecode(), direccionDomicilio.getCantoncode(), direccionDomicilio.getCitycode());
        }
        String ciudad = (Tciudad != null) ? Tciudad.getDescription() : noDisponible;
        Element infoAdicional = crearElementoSinTexto(doc, "infoAdicional");
        crearAgregarHijoAtributo(doc, infoAdicional, "campoAdicional", mail, "nombre", "Mail");
        crearAgregarHijoAtributo(doc, infoAdicional, "campoAdicional", telefonoFijo, "nombre", "Telefono");
        crearAgregarHijoAtributo(doc, infoAdicional, "campoAdicional", ciudad, "nombre", "Ciudad");
        agregarHijoPadre(doc, factura, infoAdicional);
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        DOMSource source = new DOMSource(doc);
        // The file name comes from the request number, so generating the same request again
        // overwrites the earlier file in that folder.
        File archivo = new File(carpetaBase, String.format("%s.xml", solicitud.getNumerosolicitud()));
        StreamResult result = new StreamResult(archivo);
        transformer.transform(source, result);
        // Audit failures are only logged; the invoice file is still returned and downloaded.
        try {
            // The first argument is passed through as the primary key of the history row.
            crearAuditoria(1201, solicitud.getPk(), tsafeUserDetail.getPk().getUsercode(), solicitud.getNumerosolicitud(),
                    solicitudTramite.getNumerotramite(), archivo.getAbsolutePath());
        } catch (Exception e) {
            System.out.println("Error al generar auditoria desde el front>>< " + e.toString());
            e.printStackTrace();
        }
        return archivo;
    }

    /**
     * Reads the file line by line and appends "\n" after each, so the result always ends in a
     * newline when the file is not empty and any original line endings become "\n"; an empty file
     * gives "".
     */
    public String obtenerContenidoArchivo(String archivo) throws FileNotFoundException, IOException {
        StringBuilder sb = new StringBuilder();
        String cadena;
        FileReader f = new FileReader(archivo);
        BufferedReader b = new BufferedReader(f);
        while ((cadena = b.readLine()) != null) {
            sb.append(cadena.concat("\n"));
        }
        b.close();
        return sb.toString();
    }

    /**
     * Stores a history row with the current timestamp, the file path and the full file text, so it
     * must run after the XML has been written to that path.
     */
    public void crearAuditoria(Integer id, String csoli, String user, String solicitudNumber, String tramiteNumber, String path) throws Exception {
        InvoiceHistoryController iv = new InvoiceHistoryController();
        TarmInvoiceHistory tih = new TarmInvoiceHistory();
        tih.setPk(id);
        tih.setCsolicitud(csoli);
        tih.setUsercode(user);
        tih.setRegistrationdate(new Timestamp(Calendar.getInstance().getTimeInMillis()));
        tih.setSolicitudnumber(solicitudNumber);
        tih.setTramitenumber(tramiteNumber);
        tih.setPathfile(path);
        // Reads the file back from disk rather than using the document in memory, so the stored
        // content matches exactly what was written.
        tih.setContentfile(obtenerContenidoArchivo(path));
        iv.update(tih);
        iv.save();
    }

    /**
     * Action entry point: gets the user from the session, generates the invoice in the configured
     * folder and sends it as a download; any failure is logged and shown as an error message.
     */
    public void generarFacturas(String csolicitud) {
        try {
            FacesContext facescontext = FacesContext.getCurrentInstance();
            TsafeUserDetail tsafeUserDetail = (TsafeUserDetail) facescontext.getExternalContext().getSessionMap().get("TSAFEUSERDETAIL");
            // The folder is built by plain string concatenation, so the parameter must end with a
            // separator, e.g. "/data/xml/" gives "/data/xml/FRONTEND/".
            String folderPath = ParametersController.find("PATHFACTURASXML", "1").getTextvalue();
            folderPath = folderPath.concat("FRONTEND").concat("/");
            File carpetaBase = new File(folderPath);
            // mkdirs creates missing parent folders and does nothing when the folder already
            // exists.
            carpetaBase.mkdirs();
            File arch = sacarFactura(csolicitud, carpetaBase,tsafeUserDetail);
            // The whole file is read back into memory to be streamed in the response.
            byte[] fileContent = Files.readAllBytes(Paths.get(arch.getAbsolutePath()));
            downloadFile(fileContent, "application/xml", arch.getName());
        } catch (Exception ex) {
            System.out.println("Error al guardar el parametro >>>> " + ex.toString());
            Exceptions.printStackTrace(ex);
            MessageHelper.setMessageError(ex);
        }
    }

    @Override
    public void downloadFile(byte[] fileByte, String contentType, String filename) {
        try {
            int read = 0;
            byte[] bytes = new byte[1024];
            InputStream input = new ByteArrayInputStream(fileByte);
            FacesContext context = FacesContext.getCurrentInstance();
            ExternalContext external = context.getExternalContext();
            HttpServletResponse response = (HttpServletResponse) external.getResponse();
            response.setContentType(contentType);
            response.setHeader("Content-Disposition",
                    "attachment; filename=\""
                    + filename + "\"");
            ServletOutputStream out = response.getOutputStream();
            // Copies in 1024-byte chunks until the input stream reports -1.
            while ((read = input.read(bytes)) != -1) {
                out.write(bytes, 0, read);
            }
            out.flush();
            out.close();
            // Marks the response as complete so JSF does not render a page after the file has been
            // written.
            context.responseComplete();
        } catch (IOException ex) {
            // I/O errors are only printed; the user gets no message and the response may be partly
            // written.
            ex.printStackTrace();
        }
    }
}

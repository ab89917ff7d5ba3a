/*
 * Provides digital-signature helpers built on iText and BouncyCastle: reading signer data from
 * X.509 extensions, checking a certificate's revocation status over OCSP, listing a PDF's
 * signature fields, signing PDFs with a PKCS12 key store, and checking a key store password. OCSP
 * checking runs from validateOcsCertificate, which loads the issuer certificate from a configured
 * file, into check, which uses read and isSignedByIssuer. Each public sign overload opens the
 * PKCS12 file, either from an explicit path or from a path resolved through getPath and
 * getTfirmCertificado. It then hands off to the private sign or to positionSign, which place a
 * visible CAdES detached signature built with generateSignText and return the signed PDF bytes.
 */
package com.fp.firmas.rules.common;

import com.fp.base.persistence.TfirmDatosFirmante;
import com.fp.common.logger.APPLogger;
import com.fp.firmas.rules.common.enumerator.SignType;
import com.fp.firmas.rules.common.exception.FirmasException;
import com.fp.firmas.rules.common.resources.FirmMessages;
import com.fp.persistence.commondb.PersistenceHelper;
import com.fp.persistence.pfirmas.param.TfirmCertificado;
import com.fp.persistence.pgeneral.gene.TgeneParameters;
import com.fp.persistence.pgeneral.gene.TgeneParametersKey;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfSignatureAppearance;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.Vector;
import com.itextpdf.text.pdf.security.BouncyCastleDigest;
import com.itextpdf.text.pdf.security.CertificateInfo;
import com.itextpdf.text.pdf.security.CertificateUtil;
import com.itextpdf.text.pdf.security.ExternalDigest;
import com.itextpdf.text.pdf.security.MakeSignature;
import com.itextpdf.text.pdf.security.OcspClientBouncyCastle;
import com.itextpdf.text.pdf.security.PrivateKeySignature;
import com.itextpdf.text.pdf.security.TSAClient;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;

import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.ocsp.BasicOCSPResp;
import org.bouncycastle.cert.ocsp.CertificateID;
import org.bouncycastle.cert.ocsp.CertificateStatus;
import org.bouncycastle.cert.ocsp.OCSPException;
import org.bouncycastle.cert.ocsp.OCSPReq;
import org.bouncycastle.cert.ocsp.OCSPReqBuilder;
import org.bouncycastle.cert.ocsp.OCSPResp;
import org.bouncycastle.cert.ocsp.RevokedStatus;
import org.bouncycastle.cert.ocsp.SingleResp;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

/**
 * KeySotore para firmar digitalmente.
 */
public class CertificateUtils {

     static {
          // Registers the BouncyCastle provider once, when the class loads. check and
          // isSignedByIssuer ask for the provider "BC" by name, and the JCA lookups behind those
          // builders fail when no provider with that name is registered.
          BouncyCastleProvider provider = new BouncyCastleProvider();
          Security.addProvider(provider);
     }

     /**
      * These OIDs are read from the message bundle when the class loads. obtainDataForCertificate
      * uses them as X.509 extension identifiers.
      */
     public static final String OID_CEDULA_PASAPORTE = FirmMessages.getString("oid.cedula_pasaporte");
     public static final String OID_NOMBRES = FirmMessages.getString("oid.nombres_persona");
     public static final String OID_APELLIDO_1 = FirmMessages.getString("oid.apellido_persona1");
     public static final String OID_APELLIDO_2 = FirmMessages.getString("oid.apellido_persona2");
     public static final String OID_CARGO = FirmMessages.getString("oid.cargo");
     public static final String OID_INSTITUCION = FirmMessages.getString("oid.institucion");
     public static final String OID_DIRECCION = FirmMessages.getString("oid.direccion");
     public static final String OID_TELEFONO = FirmMessages.getString("oid.telefono");
     public static final String OID_CIUDAD = FirmMessages.getString("oid.ciudad");
     public static final String OID_RAZON_SOCIAL = FirmMessages.getString("oid.razon_social");
     public static final String OID_RUC = FirmMessages.getString("oid.ruc");
     /**
      * The certificate type name passed to CertificateFactory.getInstance in
      * validateOcsCertificate.
      */
     public static final String X509 = "X.509";
     /**
      * Selects the certificate configuration row for one user code. getTfirmCertificado reads it
      * with getSingleResult, so exactly one row per user is expected.
      */
     private static final String JPQL = "from TfirmCertificado t where t.codigousuario = :cusuario";

     /**
      * Obtener el certificado valido de un alias
      * 
      * @param keyStore
      * @param aliases
      * @throws KeyStoreException
      */
     public static synchronized Certificate obtainCertificateInAlias(KeyStore keyStore, Enumeration<String> aliases) throws KeyStoreException {
          // Scans the aliases in enumeration order and returns the first certificate whose
          // keyUsage bit 0 is set; in X.509 keyUsage order that bit is digitalSignature.
          // Certificates without a keyUsage extension are skipped. The method holds the class
          // lock, and the block also locks the enumeration, because reading it consumes it.
          Certificate[] certificates = null;
          synchronized (aliases) {
               while (aliases.hasMoreElements()) {
                    String alias = aliases.nextElement();

                    certificates = keyStore.getCertificateChain(alias);

                    // The chain returned by getCertificateChain starts with the entry's own
                    // certificate, so the end-entity certificate of an alias is tested before its
                    // CA certificates.
                    for (int i = 0; i < certificates.length; i++) {
                    	X509Certificate cert = (X509Certificate) certificates[i];
                    	// getKeyUsage returns null when the certificate has no keyUsage extension.
                    	// That case falls through to the next certificate.
                    	boolean[] keyUsage = cert.getKeyUsage();
                         if (keyUsage != null) {
                              // [0] contiene la bandera que nos indica si es para firma digital
                              if (keyUsage[0] == true) {
                                   return cert;
                              }
                         }
                    }
               }
               // Reached when the enumeration is empty or when no certificate in any chain has the
               // digital-signature bit.
               return null;
          }
     }

     /**
      * Obtener los datos de un certificado.
      * 
      * @param cert
      */
     public static TfirmDatosFirmante obtainDataForCertificate(Certificate cert) {
          // The cast requires an X.509 certificate. Every field below is filled only when its
          // extension is present; otherwise the bean's setter is not called.
          X509Certificate x509Certificate = (X509Certificate) cert;
          TfirmDatosFirmante tFirmDatosFirmante = new TfirmDatosFirmante();

          if (x509Certificate.getExtensionValue(OID_CEDULA_PASAPORTE) != null) {
               // getExtensionValue returns the DER-encoded extension bytes. They are turned into a
               // String with the platform default charset and trimmed; no ASN.1 parsing is done.
               tFirmDatosFirmante.setIdentificacion(new String(x509Certificate.getExtensionValue(OID_CEDULA_PASAPORTE)).trim());
          }
          if (x509Certificate.getExtensionValue(OID_NOMBRES) != null) {
               tFirmDatosFirmante.setNombre(new String(x509Certificate.getExtensionValue(OID_NOMBRES)).trim());
          }

          // The second surname is considered only when the first exists. If the first surname is
          // present and the second is absent, apellido2 becomes an empty string. If the first is
          // absent, both stay unset.
          if (x509Certificate.getExtensionValue(OID_APELLIDO_1) != null) {
               tFirmDatosFirmante.setApellido1(new String(x509Certificate.getExtensionValue(OID_APELLIDO_1)).trim());
               if (x509Certificate.getExtensionValue(OID_APELLIDO_2) != null) {
                    tFirmDatosFirmante.setApellido2(new String(x509Certificate.getExtensionValue(OID_APELLIDO_2)).trim());
               } else {
                    tFirmDatosFirmante.setApellido2("");
               }
          }
          if (x509Certificate.getExtensionValue(OID_TELEFONO) != null) {
               tFirmDatosFirmante.setTelefono(new String(x509Certificate.getExtensionValue(OID_TELEFONO)).trim());
          }
          if (x509Certificate.getExtensionValue(OID_CARGO) != null) {
               tFirmDatosFirmante.setCargo(new String(x509Certificate.getExtensionValue(OID_CARGO)).trim());
          }
          if (x509Certificate.getExtensionValue(OID_CIUDAD) != null) {
               tFirmDatosFirmante.setCiudad(new String(x509Certificate.getExtensionValue(OID_CIUDAD)).trim());
          }
          if (x509Certificate.getExtensionValue(OID_DIRECCION) != null) {
               tFirmDatosFirmante.setDireccion(new String(x509Certificate.getExtensionValue(OID_DIRECCION)).trim());
          }
          if (x509Certificate.getExtensionValue(OID_INSTITUCION) != null) {
               tFirmDatosFirmante.setInstitucion(new String(x509Certificate.getExtensionValue(OID_INSTITUCION)).trim());
          }
          // The razon social value is stored in institucion, after the institution OID was read.
          // When a certificate carries both extensions, the razon social value overwrites the
          // institution.
          if (x509Certificate.getExtensionValue(OID_RAZON_SOCIAL) != null) {
               tFirmDatosFirmante.setInstitucion(new String(x509Certificate.getExtensionValue(OID_RAZON_SOCIAL)).trim());
          }
          if (x509Certificate.getExtensionValue(OID_RUC) != null) {
               tFirmDatosFirmante.setRuc(new String(x509Certificate.getExtensionValue(OID_RUC)).trim());
          }
          // The validity window is always copied, whether or not any of the extensions above were
          // found.
          tFirmDatosFirmante.setFechaInicioVigencia(x509Certificate.getNotBefore());
          tFirmDatosFirmante.setFechaVigencia(x509Certificate.getNotAfter());
          return tFirmDatosFirmante;
     }

     /**
      * Validar el certificado digital de un usuario contra el OCS.
      * 
      * @param validacion
      * @throws FileNotFoundException
      * @throws CertificateException
      * @throws FirmasException 
      */
     public static void validateOcsCertificate(Certificate validacion) throws FileNotFoundException, CertificateException, FirmasException {
          // Loads the issuer certificate from the file configured under the repository base
          // directory. A missing file throws FileNotFoundException before the try, so nothing
          // needs closing in that case.
          CertificateFactory cf = CertificateFactory.getInstance(X509);
          InputStream fis = new FileInputStream(FirmMessages.getString("dir.ruta.base.repositorio") + "/" + FirmMessages.getString("nombre.certificado.subordinado"));
          try {
               // CertificateFactory reads one certificate from the stream. That certificate is
               // then used as the issuer both for building the OCSP CertificateID and for checking
               // the response signature.
               X509Certificate cert = (X509Certificate) cf.generateCertificate(fis);

               check((X509Certificate) validacion, cert);
          } finally {
               try {
                    // Errors while closing the file are ignored, so they never hide the outcome of
                    // check.
                    fis.close();
               } catch (Exception e) {
               }
          }
     }

     /**
      * Realiza el check contra el servicio OCSP
      * 
      * @param validacion
      * @param cert
      */
     public static void check(X509Certificate validacion, X509Certificate cert) throws FirmasException {
          // The streams are declared outside the try so the finally block can close whichever of
          // them were opened before a failure.
          OutputStream out = null;
          DataOutputStream dataout = null;
          InputStream httpIn = null;
          try {
               // Obtenemos el serial del certificado contra el cual validaremos su estado
               BigInteger serialNumber = validacion.getSerialNumber();

               // creamos un objeto certificado necesario para crear el certificate id
               X509CertificateHolder certHolder = null;
               try {
                    // CertificateID needs the issuer as a holder so it can hash the issuer name
                    // and public key. An encoding failure is rethrown unchecked.
                    certHolder = new X509CertificateHolder(cert.getEncoded());
               } catch (IOException e2) {
                    throw new RuntimeException(e2);
               }

               // Creamos un identificador del certificado cuyo estado consultaremos al OCSP
               CertificateID id = new CertificateID(new JcaDigestCalculatorProviderBuilder().setProvider("BC").build().get(CertificateID.HASH_SHA1), certHolder, serialNumber);

               // Creamos el objeto para la request del ocsp
               OCSPReqBuilder ocspGen = new OCSPReqBuilder();

               // Agregamos del certificado id
               ocspGen.addRequest(id);

               // The request carries only this one CertificateID, with no nonce or other
               // extensions.
               OCSPReq ocspReq = ocspGen.build();

               // Obtenemos el url del servicio ocsp
               // Para obtener el url, debemos tomar en cuenta la extension del certificado donde se encuentra informacion del OCSP
               // Para esto utilizamos el objeto certificateUtil del itextpdf
               String urlOCSP = CertificateUtil.getOCSPURL(validacion);

               // getOCSPURL reads the OCSP access location from the certificate's Authority
               // Information Access extension and returns null when there is none. That case is
               // logged and reported as FIR-0001 with the subject name.
               if(urlOCSP == null){
                    APPLogger.getLogger().error("URL de OCSP is null");
                    throw new FirmasException("FIR-0001", "ERROR, EL CERTIFICADO NO INDICA EL SERVICIO OCSP: {0}", validacion.getSubjectX500Principal());
               }
               
               // Creamos un objeto URL con direccion encontrada
               URL url = null;
               try {
                    // A malformed URL in the certificate surfaces as a RuntimeException, not as a
                    // FirmasException.
                    url = new URL(urlOCSP);
               } catch (MalformedURLException e1) {
                    throw new RuntimeException(e1);
               }

               // Any IOException in this block (connecting, writing, reading, or parsing the
               // response) is turned into FIR-0001 naming the URL.
               try {

                    // Abrir un http con URLConnection
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();

                    // Definir las propiedades de la cabecera
                    con.setRequestProperty("Content-Type", "application/ocsp-request");
                    // The content types follow the OCSP-over-HTTP convention. setDoOutput(true)
                    // below makes HttpURLConnection send a POST carrying the DER request as its
                    // body.
                    con.setRequestProperty("Accept", "application/ocsp-response");

                    // Habilitamos la salida para enviar el parametro
                    con.setDoOutput(true);

                    // Obtenemos el stream de salida y escribimos el mensaje OCSP
                    out = con.getOutputStream();
                    // The request is buffered, and the flush is required. Without it the DER bytes
                    // could still sit in the buffer when getResponseCode sends the request.
                    dataout = new DataOutputStream(new BufferedOutputStream(out));
                    dataout.write(ocspReq.getEncoded());
                    dataout.flush();

                    
                    // The HTTP status is only logged, not checked. An HTTP error status surfaces
                    // as an IOException when the body is read below.
                    APPLogger.getLogger().info("Estado de respuesta de la peticion="+con.getResponseCode());
                    

                    // Creamos el stream de entrada desde el URL y leemos el array de bytes que contiene la respuesta ocsp
                    httpIn = (InputStream) con.getContent();
                    // read consumes the stream to its end and closes it; the second close in the
                    // finally block is harmless.
                    byte[] ocspResponse = read(httpIn);

                    // Con el arreglo de bytes contruimos un objeto del tipo ocspresponse que representa la respuesta
                    OCSPResp iresponse = new OCSPResp(ocspResponse);

                    // Verificamos el status de la respuesta OCSP
                    int status = iresponse.getStatus();

                    // The value is the OCSP responseStatus code: 0 is successful, and others such
                    // as 1 (malformed request) or 6 (unauthorized) carry no response body.
                    APPLogger.getLogger().info("status=" + status);

                    // Only a successful status has a responseBytes structure to parse, so any
                    // other status stops here.
                    if (status != OCSPResp.SUCCESSFUL) {
                         throw new FirmasException("FIR-0001", "ERROR, RESPUESTA NO VALIDA DEL SERVICIO OCSP: {0}", url);
                    }

                    // Si el representa un objeto del tipo ocspresponse, hemos obtenido una respuesta objetiva
                    BasicOCSPResp basicResponse = (BasicOCSPResp) iresponse.getResponseObject();

                    // getResponseObject yields a BasicOCSPResp for the basic response type, and
                    // the check below expects one. The response must be signed by the issuer
                    // itself or by a delegated responder that the issuer certified; otherwise its
                    // content is not accepted.
                    if (basicResponse == null || !isSignedByIssuer(basicResponse, cert)) {
                         throw new FirmasException("FIR-0001", "ERROR, RESPUESTA NO VALIDA DEL SERVICIO OCSP: {0}", url);
                    }

                    {

                         // Muchas respuestas pueden estar empaquetadas por que pueden consultarse varios certificados
                         // Se considera la que corresponde al certificado consultado
                         SingleResp response = null;
                         // A response may hold answers for several certificates. Only the entry
                         // whose CertificateID equals the one sent is accepted; equality covers
                         // the hash algorithm, the issuer name and key hashes, and the serial
                         // number.
                         for (SingleResp candidate : basicResponse.getResponses()) {
                              if (id.equals(candidate.getCertID())) {
                                   response = candidate;
                                   break;
                              }
                         }
                         if (response == null) {
                              throw new FirmasException("FIR-0001", "ERROR, RESPUESTA NO VALIDA DEL SERVICIO OCSP: {0}", url);
                         }

                         // Obtenemos el status del certificado contenido en la respuesta ocsp
                         CertificateStatus certStatus = response.getCertStatus();

                         // A revoked certificate is logged with its reason and time and reported
                         // as FIR-0002, with the reason and date as message arguments.
                         if (certStatus instanceof RevokedStatus) {
                              APPLogger.getLogger().error("REVOKED");
                              RevokedStatus revokedStatus = (RevokedStatus) certStatus;
                              APPLogger.getLogger().error("Reason: " + revokedStatus.getRevocationReason());
                              APPLogger.getLogger().error("Date: " + revokedStatus.getRevocationTime());

                              throw new FirmasException("FIR-0002", "ERROR, CERTIFICADO REVOCADO POR {0} CON FECHA {1}", revokedStatus.getRevocationReason(), revokedStatus.getRevocationTime());
                         } else if (certStatus != CertificateStatus.GOOD) {
                              // In BouncyCastle CertificateStatus.GOOD is null, so this branch
                              // catches every non-null status that is not revoked, such as
                              // UnknownStatus, and reports FIR-0001.
                              throw new FirmasException("FIR-0001", "ERROR, ESTADO DESCONOCIDO DEL CERTIFICADO EN EL SERVICIO OCSP: {0}", url);
                         }
                    }
               } catch (IOException e) {
                    throw new FirmasException("FIR-0001", "ERROR AL ESTABLECER CONEXIÓN AL SERVICIO: {0}", url);
               }

          } catch (OCSPException e) {
               // OCSP parsing, certificate encoding and digest or verifier creation failures are
               // rethrown unchecked instead of as FirmasException.
               throw new RuntimeException(e);
          } catch (CertificateEncodingException e1) {
               throw new RuntimeException(e1);
          } catch (OperatorCreationException e) {
               throw new RuntimeException(e);
          } finally {
               // The streams are closed in order: the data stream, which also closes the
               // connection output under it, then the response stream, then the raw output. Close
               // errors are ignored.
               try {
                    if (dataout != null) {
                         dataout.close();
                    }
                    if (httpIn != null) {
                         httpIn.close();
                    }
                    if (out != null) {
                         out.close();
                    }
               } catch (IOException e) {

               }
          }
     }

     /**
      * Obtener los nombre de las firmas digitales del documento.
      * 
      * @param documento
      */
     public static List<String> obtainNameSigns(InputStream documento) {
          // Returns the names of the signature fields in the PDF's AcroForm. On an IOException it
          // logs and returns null. The reader is closed in every case.
          PdfReader documentoPdf = null;
          try {
               documentoPdf = new PdfReader(documento);
               AcroFields af = documentoPdf.getAcroFields();
               return af.getSignatureNames();
          } catch (IOException e) {
               APPLogger.getLogger().error("Error al obtener los nombres del documentoss");
               return null;
          } finally {
               if (documentoPdf != null) {
                    documentoPdf.close();
               }
          }
     }

     /**
      * Firmar digitalmente usando iTextPdf
      * @param fileSrc
      * @param usuario
      * @param password
      * @param compania
      * @throws Exception 
      */
     public static byte[] sign(InputStream fileSrc, String usuario, String password, Integer compania, String razon, String localizacion, Rectangle positionSign, int pageNum, String nameSign, String pathCertificado) throws Exception {

          // Signs with the PKCS12 file at the given path. usuario and compania are not used by
          // this overload. The private sign closes the certificate stream, with OCSP embedding on
          // and timestamping off. A null positionSign makes the private sign choose the position
          // itself.
          FileInputStream fileCert = new FileInputStream(pathCertificado);

          return sign(fileSrc, fileCert, password, razon, localizacion, false, true, positionSign, pageNum, nameSign);
     }

     /**
      * Firmar digitalmente usando iTextPdf
      * @param fileSrc
      * @param usuario
      * @param password
      * @param compania
      * @throws Exception 
      */
     public static byte[] sign(InputStream fileSrc, String usuario, String password, Integer compania, String razon, String localizacion, Rectangle positionSign, int pageNum, String nameSign) throws Exception {

          // Resolves the certificate file for this user and company from the database. getPath
          // throws FirmasException when no certificate row exists for the user.
          String path = getPath(usuario, compania);
          FileInputStream fileCert = new FileInputStream(path);

          return sign(fileSrc, fileCert, password, razon, localizacion, false, true, positionSign, pageNum, nameSign);
     }

     /**
      * Reads the PDF and appends a visible signature to it as an incremental update. It uses the
      * first alias of the PKCS12 store, SHA-256 with RSA, and a CAdES detached container, and
      * returns the signed bytes. withTS is never read: no timestamp client is created. The source
      * and certificate streams are closed on every path.
      */
     @SuppressWarnings("deprecation")
	static private byte[] sign(InputStream src, InputStream fileCert, String password, String reason, String location, boolean withTS, boolean withOCSP, Rectangle positionSign, int pageNum, String nameSign) throws IOException, DocumentException, GeneralSecurityException {
          OutputStream fileDest = null;
          PdfStamper stp = null;
          byte[] b = null;
          try {
               PdfReader reader = new PdfReader(src);
               //  capturar los listener
               PDFRendererListener listener=new PDFRendererListener();

               // Sin posicion indicada, la firma va en la cuarta imagen de la ultima pagina
               if (positionSign == null) {
                    // With no position given, the signature goes to the last page. The listener
                    // collects the positions of the images drawn on that page.
                    Integer numPaginaImagenSignature=reader.getNumberOfPages();
                    PdfReaderContentParser parser= new PdfReaderContentParser(reader);
                    parser.processContent(numPaginaImagenSignature, listener);

                    //obtener la lista de imagenes encontradas en el archivo
                    List<Vector> listaI=listener.getListaImagenes();

                    //Obtener la cuarta imagen
                    float x=listaI.get(3).get(0);
                    // Index 3 is the fourth image in the listener's list, so the last page must
                    // contain at least four images. Components 0 and 1 of its position are used as
                    // x and y.
                    float y=listaI.get(3).get(1);
               
                    // The box is always 250 by 60 points, anchored at the image position. For
                    // example, an image at (100, 200) gives the rectangle (100, 200)-(350, 260).
                    float x2=x+250;
                    float y2=y+60;
               
                    positionSign = new Rectangle(x,y,x2,y2);
                    // The page number passed in is replaced by the last page, so it matches the
                    // page where the image was found.
                    pageNum = numPaginaImagenSignature;
               }

               // The signed PDF is built in memory; 512 is only the buffer's starting capacity.
               fileDest = new ByteArrayOutputStream(512);
               // The '\0' keeps the source PDF version. The null temp file keeps the work in
               // memory. Append mode adds the signature as an incremental update, so signatures
               // already in the document keep verifying.
               stp = PdfStamper.createSignature(reader, fileDest, '\0', null, true);

               // Plantilla de firma PDF
               PdfSignatureAppearance appearance = stp.getSignatureAppearance();

               // Only the first alias is used. It must be the private-key entry, because getKey is
               // cast to PrivateKey.
               KeyStore ks = KeyStore.getInstance("PKCS12");
               ks.load(fileCert, password.toCharArray());
               String alias = ks.aliases().nextElement();
               // The same password opens both the store and the key entry.
               PrivateKey pk = (PrivateKey) ks.getKey(alias, password.toCharArray());
               // The SunRsaSign provider supplies RSA signatures only, so the key must be an RSA
               // key.
               PrivateKeySignature signature = new PrivateKeySignature(pk, "SHA-256", "SunRsaSign");

               // The appearance text is drawn at 8 points in an undefined font family.
               Font font = new Font(Font.FontFamily.UNDEFINED, 8.0F);
               
               // El Digest and Dss operan como un paquete de seguridad, solo que deben ser implementado independiente del algoritmo utilizado.
               // Key Store representa un almacen en memoria de las llaves y certificados
               // Private key interface se usa para distintos algoritmos bases en cada arquitectura.
               // Certificate Holder es un objeto de solo lectura, es una illa en el certificado.  

               // Creando atributos de la firma
               appearance.setLayer2Text(generateSignText(ks.getCertificateChain(alias), reason, location));
               appearance.setLayer2Font(font);
               appearance.setVisibleSignature(positionSign, pageNum, nameSign);

               // The timestamp client stays null, so the signature never carries a timestamp.
               TSAClient tsc = null;

               OcspClientBouncyCastle ocspc = null;
               if (withOCSP) {
                    // The no-argument OCSP client, deprecated and hence the warning suppression,
                    // fetches revocation data while signing so it can be embedded in the
                    // signature.
                    ocspc = new OcspClientBouncyCastle();
               }

               ExternalDigest digest = new BouncyCastleDigest();

               // generando la firma
               MakeSignature.signDetached(appearance, digest, signature, ks.getCertificateChain(alias), null, ocspc, tsc, 15000, MakeSignature.CryptoStandard.CADES);
               // The buffer now holds the complete signed PDF, because signing already finished
               // writing it.
               b = ((ByteArrayOutputStream) fileDest).toByteArray();
          } catch (IOException e) {
               // Every catch block logs the exception and rethrows it unchanged. The specific
               // types come before GeneralSecurityException so each one is caught by its own
               // block.
               APPLogger.getLogger().error(e);
               e.printStackTrace();
               throw e;
          } catch (DocumentException e) {
               APPLogger.getLogger().error(e);
               e.printStackTrace();
               throw e;
          } catch (KeyStoreException e) {
               APPLogger.getLogger().error(e);
               e.printStackTrace();
               throw e;
          } catch (NoSuchAlgorithmException e) {
               APPLogger.getLogger().error(e);
               e.printStackTrace();
               throw e;
          } catch (CertificateException e) {
               APPLogger.getLogger().error(e);
               e.printStackTrace();
               throw e;
          } catch (UnrecoverableKeyException e) {
               APPLogger.getLogger().error(e);
               e.printStackTrace();
               throw e;
          } catch (GeneralSecurityException e) {
               APPLogger.getLogger().error(e);
               e.printStackTrace();
               throw e;
          } finally {
               // The stamper has normally been closed by signDetached already, and stp is still
               // null if reading or createSignature failed. The inner catch absorbs both cases.
               try {
                    fileCert.close();
                    src.close();
                    try {
                         stp.close();
                    } catch (Exception e) {
                    }

                    if (fileDest != null) {
                         fileDest.close();
                    }
               } catch (IOException e) {
                    APPLogger.getLogger().error(e);
               }
          }
          // Only reached after successful signing, because every caught exception is rethrown.
          return b;
     }

     /**
      * Firmar digitalmente usando iTextPdf
      * @param fileSrc
      * @param usuario
      * @param password
      */
     public static byte[] sign(InputStream fileSrc, String usuario, String password, String razon, String localizacion, String nameSign, String pathCertificado, SignType signType) throws Exception {
          // Signs with the PKCS12 file at the given path, placing the signature at the image
          // chosen by signType. usuario is not used. The file is closed here and again inside
          // positionSign; closing a FileInputStream twice has no effect.
          FileInputStream fileCert = null;
          try {
               fileCert = new FileInputStream(pathCertificado);
               return positionSign(fileSrc, fileCert, password, razon, localizacion, false, true, nameSign, signType);
          } finally {
               if (fileCert != null) {
                    fileCert.close();
               }
          }
     }

     /**
      * Segunda alternativa para el grabado de la firma en la posicion indicada en la imagen de la firma en el documento original.
      * 
      * @param src
      * @param fileCert
      * @param password
      * @param reason
      * @param location
      * @param withTS
      * @param withOCSP
      * @param nameSign
      * @param signType
      */
     @SuppressWarnings("deprecation")
     private static byte[] positionSign(InputStream src, InputStream fileCert, String password, String reason, String location, boolean withTS, boolean withOCSP, String nameSign, SignType signType) throws IOException, DocumentException, GeneralSecurityException {
          // Works like the private sign, except that the position always comes from the images on
          // the last page. The index is listaI.size() - signType.getIndice(), counting from the
          // end of the list, and the page is always the last one. withTS is never read.
          OutputStream fileDest = null;
          PdfStamper stp = null;
          byte[] b = null;
          try {
               PdfReader reader = new PdfReader(src);
               // capturar los listener
               PDFRendererListener listener = new PDFRendererListener();

               // The last page is parsed, and the listener records the position of each image
               // drawn there.
               Integer numPage = reader.getNumberOfPages();
               PdfReaderContentParser parser = new PdfReaderContentParser(reader);
               parser.processContent(numPage, listener);

               // obtener la lista de imagenes encontradas en el archivo
               List<Vector> listaI = listener.getListaImagenes();

               // Obtener la imagen indicada por el tipo de firma, contando desde el final
               float x = listaI.get(listaI.size() - signType.getIndice()).get(0);
               float y = listaI.get(listaI.size() - signType.getIndice()).get(1);

               // Same fixed 250 by 60 point box as in sign. An image at (50, 80) gives the
               // rectangle (50, 80)-(300, 140).
               float x2 = x + 250;
               float y2 = y + 60;

               Rectangle positionSign = new Rectangle(x, y, x2, y2);

               fileDest = new ByteArrayOutputStream(512);
               // Same in-memory, append-mode stamper as in sign, so signatures already in the
               // document stay valid.
               stp = PdfStamper.createSignature(reader, fileDest, '\0', null, true);

               // Plantilla de firma PDF
               PdfSignatureAppearance appearance = stp.getSignatureAppearance();

               KeyStore ks = KeyStore.getInstance("PKCS12");
               ks.load(fileCert, password.toCharArray());
               // The first alias must be the private-key entry, and the same password unlocks both
               // the store and the key.
               String alias = ks.aliases().nextElement();
               PrivateKey pk = (PrivateKey) ks.getKey(alias, password.toCharArray());
               // SHA-256 through SunRsaSign, so the key must be an RSA key.
               PrivateKeySignature signature = new PrivateKeySignature(pk, "SHA-256", "SunRsaSign");

               Font font = new Font(Font.FontFamily.UNDEFINED, 8.0F);

               // El Digest and Dss operan como un paquete de seguridad, solo que deben ser implementado independiente del algoritmo utilizado.
               // Key Store representa un almacen en memoria de las llaves y certificados
               // Private key interface se usa para distintos algoritmos bases en cada arquitectura.
               // Certificate Holder es un objeto de solo lectura, es una illa en el certificado.

               // Creando atributos de la firma
               appearance.setLayer2Text(generateSignText(ks.getCertificateChain(alias), reason, location));
               appearance.setLayer2Font(font);
               // The visible signature goes on the last page, the page whose images were parsed.
               appearance.setVisibleSignature(positionSign, numPage, nameSign);

               // No timestamp client is created, whatever withTS says.
               TSAClient tsc = null;

               OcspClientBouncyCastle ocspc = null;
               if (withOCSP) {
                    ocspc = new OcspClientBouncyCastle();
               }

               ExternalDigest digest = new BouncyCastleDigest();

               // generando la firma
               MakeSignature.signDetached(appearance, digest, signature, ks.getCertificateChain(alias), null, ocspc, tsc, 15000, MakeSignature.CryptoStandard.CADES);
               b = ((ByteArrayOutputStream) fileDest).toByteArray();
          } catch (IOException e) {
               // Each catch block logs the exception and rethrows it unchanged, in the same order
               // as in sign.
               APPLogger.getLogger().error(e);
               e.printStackTrace();
               throw e;
          } catch (DocumentException e) {
               APPLogger.getLogger().error(e);
               e.printStackTrace();
               throw e;
          } catch (KeyStoreException e) {
               APPLogger.getLogger().error(e);
               e.printStackTrace();
               throw e;
          } catch (NoSuchAlgorithmException e) {
               APPLogger.getLogger().error(e);
               e.printStackTrace();
               throw e;
          } catch (CertificateException e) {
               APPLogger.getLogger().error(e);
               e.printStackTrace();
               throw e;
          } catch (UnrecoverableKeyException e) {
               APPLogger.getLogger().error(e);
               e.printStackTrace();
               throw e;
          } catch (GeneralSecurityException e) {
               APPLogger.getLogger().error(e);
               e.printStackTrace();
               throw e;
          } finally {
               // The inner try absorbs a stamper that is still null or was already closed by
               // signing.
               try {
                    fileCert.close();
                    src.close();
                    try {
                         stp.close();
                    } catch (Exception e) {
                    }

                    if (fileDest != null) {
                         fileDest.close();
                    }
               } catch (IOException e) {
                    APPLogger.getLogger().error(e);
               }
          }
          // Only reached after successful signing; every caught exception is rethrown.
          return b;
     }

     /**
      * Generar el texto que aparecjera en la imagen en el recuadro de la firma digital.
      * 
      * @param chains
      * @param razon
      * @param location
      */
     static private String generateSignText(Certificate[] chains, String razon, String location) {
          // The signer name is the CN of the first certificate in the chain, then its E field,
          // then an empty string. The result has the form "Firmado digitalmente por: name", an
          // optional "Razón: reason" line when the reason is not null, and "Fecha: " with the
          // current time in pattern dd/MM/yyyy HH:mm:ss in the default time zone. The location
          // parameter is not used in the text.
          StringBuffer firma = new StringBuffer("Firmado digitalmente por: ");

          String nombreFirmante = null;
          CertificateInfo.X500Name x500name = CertificateInfo.getSubjectFields((X509Certificate) chains[0]);
          if (x500name != null) {
               nombreFirmante = x500name.getField("CN");
               if (nombreFirmante == null) {
                    nombreFirmante = x500name.getField("E");
               }
          }
          if (nombreFirmante == null) {
               nombreFirmante = "";
          }
          firma.append(nombreFirmante).append("\n");

          if (razon != null) {
               firma.append("Razón: ").append(razon).append("\n");
          }
          SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
          // A new SimpleDateFormat is made on each call, so concurrent signers never share one
          // formatter.
          firma.append("Fecha: ").append(formateador.format(new Date(System.currentTimeMillis())));

          return firma.toString();
     }

     /**
      * First tries to verify the response signature directly with the issuer's key. Any failure
      * there is swallowed and the embedded certificates are tried next.
      */
     private static boolean isSignedByIssuer(BasicOCSPResp basicResponse, X509Certificate issuer) {
          try {
               if (basicResponse.isSignatureValid(new JcaContentVerifierProviderBuilder().setProvider("BC").build(issuer))) {
                    return true;
               }
          } catch (Exception e) {
          }
          // An embedded responder certificate is accepted only if it was issued by this issuer
          // (matched by name), carries the OCSP-signing extended key usage, verifies with the
          // issuer's public key and is currently valid. The response signature must then verify
          // with that responder's key. Any exception skips to the next candidate, and false means
          // none qualified.
          for (X509CertificateHolder holder : basicResponse.getCerts()) {
               try {
                    X509Certificate responder = new JcaX509CertificateConverter().setProvider("BC").getCertificate(holder);
                    List<String> usages = responder.getExtendedKeyUsage();
                    if (responder.getIssuerX500Principal().equals(issuer.getSubjectX500Principal()) && usages != null
                              && usages.contains(KeyPurposeId.id_kp_OCSPSigning.getId())) {
                         responder.verify(issuer.getPublicKey());
                         responder.checkValidity();
                         if (basicResponse.isSignatureValid(new JcaContentVerifierProviderBuilder().setProvider("BC").build(responder))) {
                              return true;
                         }
                    }
               } catch (Exception e) {
               }
          }
          return false;
     }

     /**
      * Copies the stream one byte at a time until end of stream (-1), then closes the input.
      * Flushing and closing the byte array stream do nothing, and its content is already returned.
      */
     private static byte[] read(InputStream in) throws IOException {
          ByteArrayOutputStream out = null;
          try {
               out = new ByteArrayOutputStream();
               
               int current = in.read();
               while (current > -1) {
                    out.write(current);
                    current = in.read();
               }
               out.flush();
               return out.toByteArray();
          } finally {
               if (in != null) {
                    in.close();
               }
               if (out != null) {
                    out.close();
               }
          }
     }

     /**
      * Obtener el path del certificado.
      * 
      * @param cusuario
      * @param ccompania
      * @throws Exception
      */
     private static String getPath(String cusuario, Integer ccompania) throws Exception {
          // The certificate path is the company's PATH_CERTIFICADO_BCE parameter text, a slash,
          // and the user's certificate id. For example, a text value of /data/certs and an id of
          // 123 give /data/certs/123.
          TfirmCertificado tfirmcertificado = getTfirmCertificado(cusuario);
          
          TgeneParametersKey tgeneParametersKey = new TgeneParametersKey("PATH_CERTIFICADO_BCE", ccompania);
          TgeneParameters tgeneParameters = TgeneParameters.find(PersistenceHelper.getEntityManager(), tgeneParametersKey);
          return tgeneParameters.getTextvalue() + "/" + tfirmcertificado.getPk().getIdcertificado();
     }

     /**
      * Obtener en la Base de Datos las configuraciones del certificado para un usuario especifico.
      * 
      * @param cusuario
      * @throws Exception
      */
     private static TfirmCertificado getTfirmCertificado(String cusuario) throws Exception {
          TfirmCertificado tfirmCertificado = null;
          Query qry = PersistenceHelper.getEntityManager().createQuery(JPQL);
          qry.setParameter("cusuario", cusuario);
          try {
               // Only a missing row is turned into FirmasException. When more than one row
               // matches, getSingleResult throws NonUniqueResultException, which propagates as is.
               tfirmCertificado = (TfirmCertificado) qry.getSingleResult();
          } catch (NoResultException e) {
               throw new FirmasException("FIR-0001","PARAMETROS DEL CERTIFICADO DIGITAL NO DEFINIDO PARA EL USUARIO: {0}", cusuario);
          }
          return tfirmCertificado;
     }
     
     /**
      * Validar una clave
      * 
      * @param path
      * @param usuario
      * @param password
      * @param ccompania
      */
	public static boolean validatePassword(String path, String usuario,String password, Integer ccompania) {
		FileInputStream fileCert = null;
		try {
			// The password counts as valid when the file opens as a PKCS12 store with it. usuario
			// and ccompania are not used.
			fileCert = new FileInputStream(path);

			KeyStore ks = KeyStore.getInstance("PKCS12");
			ks.load(fileCert, password.toCharArray());

		} catch (Exception e) {
			// Any failure gives false: a missing file, a wrong password, which makes PKCS12
			// loading throw, or a null password.
			return false;
		} finally {
			try {
				if(fileCert!=null){
					fileCert.close();
				}
			} catch (IOException e) {
			}
		}

		// Reached only when the store loaded with the given password. The file is closed
		// beforehand, with close errors ignored.
		return true;
	}
}

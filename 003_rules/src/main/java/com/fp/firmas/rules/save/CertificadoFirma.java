/*
 * Writes uploaded certificate bytes to disk when certificate records are saved. normalProcess
 * picks the TfirmCertificado objects among the modified USUARIOCERTIFICADOS records. For each one,
 * the certificate id becomes the file name and is checked to be a plain name. The bytes stored
 * under modifiedData key valor_certificado_bin are then written into the directory held by
 * parameter PATH_CERTIFICADO_BCE. reverseProcess does nothing, so files that were written stay in
 * place.
 */
package com.fp.firmas.rules.save;

import com.fp.dto.rules.TransactionRule;
import com.fp.dto.save.SaveRequest;
import com.fp.persistence.commondb.PersistenceHelper;
import com.fp.persistence.commondb.exception.CommondbException;
import com.fp.persistence.pfirmas.param.TfirmCertificado;
import com.fp.persistence.pgeneral.gene.TgeneParameters;
import com.fp.persistence.pgeneral.gene.TgeneParametersKey;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

public class CertificadoFirma extends TransactionRule {

	private static final long serialVersionUID = 1L;

	@Override
	public SaveRequest normalProcess(SaveRequest pSaveRequest) throws Exception {
		List<Object> firmCertificados = pSaveRequest.getSaveBeanModifiedRecords("USUARIOCERTIFICADOS");
		for (Object object : firmCertificados) {
			// Records of any other type are skipped without error.
			if (object instanceof TfirmCertificado) {
				TfirmCertificado certificado = (TfirmCertificado) object;
				guardarCertficadoRepositorio(certificado);
				
			}
		}
		return pSaveRequest;
	}

	

	@Override
	public SaveRequest reverseProcess(SaveRequest pSaveRequest) throws Exception {
		return pSaveRequest;
	}

	/**
	 * @param certificado
	 * @throws CommondbException
	 * @throws Exception
	 */
	private void guardarCertficadoRepositorio(TfirmCertificado certificado) throws CommondbException, Exception {
		String nombreArchivo = String.valueOf(certificado.getPk().getIdcertificado());
		validarNombreArchivo(nombreArchivo);
		String path = getPath(certificado);
		// Both branches write the same bytes; an existing file is replaced, otherwise a new one is
		// created.
		if(!Files.exists(Paths.get(path))){
			Files.copy(new ByteArrayInputStream((byte[])certificado.modifiedData.get("valor_certificado_bin")), Paths.get(path));
		}else{
			Files.copy(new ByteArrayInputStream((byte[])certificado.modifiedData.get("valor_certificado_bin")), Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	/**
	 * Verifica que el identificador del certificado sea un nombre de archivo simple dentro del directorio.
	 * @param nombreArchivo
	 */
	private void validarNombreArchivo(String nombreArchivo) {
		// Rejects anything that is not one plain name: empty, containing either separator, the dot
		// entries, or a NUL character.
		if (nombreArchivo.isEmpty() || nombreArchivo.contains("/") || nombreArchivo.contains("\\")
				|| ".".equals(nombreArchivo) || "..".equals(nombreArchivo) || nombreArchivo.indexOf('\0') >= 0) {
			throw new IllegalArgumentException("Identificador de certificado no valido: " + nombreArchivo);
		}
	}
	
	
	/**
	 * @param certificado
	 * @return
	 * @throws CommondbException
	 * @throws Exception
	 */
	private String getPath(TfirmCertificado certificado) throws CommondbException, Exception {
		// Looks up parameter PATH_CERTIFICADO_BCE with key value 1; its text is joined to the id
		// with "/", e.g. base /certs and id 15 give /certs/15.
		TgeneParametersKey tgeneParametersKey = new TgeneParametersKey("PATH_CERTIFICADO_BCE", 1);
		TgeneParameters tgeneParameters = TgeneParameters.find(PersistenceHelper.getEntityManager(), tgeneParametersKey);
		return tgeneParameters.getTextvalue() + "/" + certificado.getPk().getIdcertificado();
	}	

}

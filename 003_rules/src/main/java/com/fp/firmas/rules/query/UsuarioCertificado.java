/*
 * Runs the generic query for a request, then enriches each certificate returned under the
 * USUARIOCERTIFICADOS response key with the holder's employee name, a validity label and the
 * employee's position. The query must run first, because the enrichment reads its results from the
 * response.
 */
package com.fp.firmas.rules.query;

import com.fp.bpm.query.QueryJsf;
import com.fp.dto.query.QueryRequest;
import com.fp.dto.rules.QueryRule;
import com.fp.persistence.pfirmas.param.TfirmCertificado;
import com.fp.persistence.pviaticos.hra.Empleado;
import com.fp.persistence.pviaticos.hra.EmpleadoJpql;

import java.util.Date;
import java.util.List;

public class UsuarioCertificado extends QueryRule{

	private static final long serialVersionUID = 1L;

	@Override
	public QueryRequest process(QueryRequest pQueryRequest) throws Exception {
		QueryJsf queryJsf = new QueryJsf();
		queryJsf.execute(pQueryRequest);
		@SuppressWarnings("unchecked")
		List<TfirmCertificado> certificadosUsuList = (List<TfirmCertificado>) pQueryRequest.getResponse().get("USUARIOCERTIFICADOS");
		completaDatosConsulta(certificadosUsuList);
		return pQueryRequest;
	}

	/**
	 * Completa nombre del servidor, estado del certificado y cargo de cada certificado.
	 * @param certificadoList
	 * @throws Exception 
	 */
	private void completaDatosConsulta(List<TfirmCertificado> certificadoList) throws Exception {
		if(certificadoList != null && !certificadoList.isEmpty()){
			for (TfirmCertificado tfirmCertificado : certificadoList) {
				EmpleadoJpql emJpql = new EmpleadoJpql();
				// Each certificate's user code is resolved to its employee through a fresh lookup
				// per record.
				Empleado empleado = emJpql.findPorUsuarioWeb(tfirmCertificado.getCodigousuario());
				tfirmCertificado.modifiedData.put("nom_servidor", empleado.getNombre());
				// A certificate whose expiry is now or later, compared to the millisecond, is
				// labelled VIGENTE; an earlier one is CADUCADO.
				tfirmCertificado.modifiedData.put("estado_certificado", tfirmCertificado.getPk().getFcaducidad().compareTo(new Date(System.currentTimeMillis()))>=0?"VIGENTE":"CADUCADO");
				tfirmCertificado.setCargo(empleado.getCargo());
			}
		}
	}

}

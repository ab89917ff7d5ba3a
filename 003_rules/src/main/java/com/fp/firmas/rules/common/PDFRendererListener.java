/*
 * Collects the start point of each image that an iText content parser reports while walking PDF
 * content, and ignores all text callbacks. A caller hands an instance to the parser, then reads
 * the gathered points from getListaImagenes.
 */
package com.fp.firmas.rules.common;

import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;
import com.itextpdf.text.pdf.parser.Vector;

import java.util.ArrayList;
import java.util.List;

/**
 * Contiene la lógica para buscar imagenes dentro de un PDF
 */
public class PDFRendererListener implements RenderListener {

	List<Vector> listaImagenes = new ArrayList<Vector>();

	@Override
	public void beginTextBlock() {

	}

	@Override
	public void renderText(TextRenderInfo renderInfo) {

	}

	@Override
	public void endTextBlock() {

	}

	@Override
	public void renderImage(ImageRenderInfo renderInfo) {
		// Only the start point is kept, so each image is recorded as a single position.
		listaImagenes.add(renderInfo.getStartPoint());
	}

	public List<Vector> getListaImagenes() {
		return listaImagenes;
	}

	public void setListaImagenes(List<Vector> listaImagenes) {
		this.listaImagenes = listaImagenes;
	}

}

package com.fp.common.files;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.apache.velocity.exception.ResourceNotFoundException;

/**
 * Clase encargada de cargar recursos externos y otras operaciones sobre
 * streams.
 */
public class StreamHelper {

   

    /**
     * Serializa datos para almacenarlos en un archivo ubicado en el directorio /log
     * 
     * @param pData Datos a serializar.
     * @param pName Nombre del arcivo.
     * @throws IOException Si un error es generado al procesar la información.
     */
    public static void serialize(Object pData, String pName) throws IOException {
    	FileOutputStream sw =  new FileOutputStream("/log/" + pName + ".rq");
    	try {
    		ObjectOutputStream oo = new ObjectOutputStream(sw);
    		oo.writeObject(pData);
    		oo.close();
    	} finally {
    		sw.close();
    	}
	}

    /**
     * Lee un recurso externo embebido en el classpath y lo devuelve en forma de String.
     * 
     * @param pResource Dirección del recurso dentro del classpath.
     * @return Contenido del recurso.
     * @throws Exception Si un error es generado al procesar la información.
     */
    public static String readResource(String pResource) throws Exception {
        InputStream in = StreamHelper.class.getResourceAsStream(pResource);
        try {
            if (in == null) {
                throw new ResourceNotFoundException(pResource);
            }
            return readStream(in);
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }
    
    public static byte[] objectToBytes(Object pData) throws IOException {
    	 
    	 ByteArrayOutputStream sw =  new ByteArrayOutputStream();
     	ObjectOutputStream oo = new ObjectOutputStream(sw);
     	oo.writeObject(pData);
     	oo.close();
 		return sw.toByteArray();
	}
    
    public static Object bytesToObject(byte[] pData) throws IOException, ClassNotFoundException {
	    	
    	    ByteArrayInputStream sw =  new ByteArrayInputStream(pData);
			ObjectInputStream oo = new ObjectInputStream(sw);
			Object data = oo.readObject();
			oo.close();
			return data;
	}
    
    
    public static Object deserialize(String pName) throws IOException,ClassNotFoundException  {
	    	
		FileInputStream sw =  new FileInputStream("/log/" + pName + ".rq");
		try {
			ObjectInputStream oo = new ObjectInputStream(sw);
			Object data = oo.readObject();
			oo.close();
			return data;
		} finally {
			sw.close();
		}
	}
    
    /**
     * Lee un archivo del disco y lo devuelve en forma de String.
     * 
     * @param pPath Ruta del archivo
     * @return Datos contenidos en el archivo.
     * @throws IOException Si no se logra procesar la información.
     */
    public static String readFile(String pPath) throws IOException {
        FileInputStream fin = new FileInputStream(pPath);
        String data = StreamHelper.readStream(fin);
        fin.close();
        return data;
    }
    /**
     * Guarda en disco el arreglo de bytes recibido.
     * 
     * @param pPath Ruta del archivo
     * @param pContent Datos a guardar
     * @throws IOException Si no es posible crear el archivo.
     */
    public static void saveFile(String pPath, byte[] pContent) throws IOException {
        FileOutputStream fout = new FileOutputStream(pPath);
        fout.write(pContent);
        fout.close();
    }

    /**
     * Lee un stream y lo devuelve en forma de String.
     * 
     * @param pIn Stream.
     * @return Contenido encontrado en el stream.
     * @throws IOException Si no se logra procesar la información.
     */
    public static String readStream(InputStream pIn) throws IOException {
        byte[] b = new byte[9999];
        int car = 0;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        do {
            car = pIn.read(b);
            if (car > 0)
                data.write(b, 0, car);
        } while (car > 0);
        return data.toString();
    }
    
    
    /**
     * Graba un String a disco.
     * 
     * @param pPath Ruta del archivo
     * @param pData Datos a grabar
     * @throws IOException Si no es posible crear y grabar el archivo.
     */
    public static void writeFile(String pPath, String pData) throws IOException {
        FileOutputStream fos = new FileOutputStream(pPath);
        fos.write(pData.getBytes());
        fos.close();
    }

  
    public static byte[] compress64k(byte[] pData) throws IOException {
		byte[] output = new byte[65536];
		Deflater compresser = new Deflater();
		compresser.setInput(pData);
		compresser.finish();
		int c = compresser.deflate(output);
		compresser.end();
		ByteArrayInputStream by = new ByteArrayInputStream(output,0,c);

		byte[] b = streamToBytes(by);
		by.close();
		return b;
    }
    
    public static byte[] unCompress64k(byte[] pData) throws IOException, DataFormatException{

        Inflater decompresser = new Inflater();
        decompresser.setInput(pData, 0, pData.length);
        byte[] result = new byte[65536];
        int resultLength = decompresser.inflate(result);
        decompresser.end();
		ByteArrayInputStream by = new ByteArrayInputStream(result,0,resultLength);
		byte[] b = streamToBytes(by);
		by.close();
		return b;
    }
    
    
    
    public static byte[] compress(byte[] pData) throws IOException {

		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DeflaterOutputStream dout = new DeflaterOutputStream(bout);		
		dout.write(pData);
		dout.close();
		return bout.toByteArray();

    }

    public static byte[] unCompress(byte[] pData) throws IOException {

		ByteArrayInputStream bin = new ByteArrayInputStream(pData);
		InflaterInputStream din = new InflaterInputStream(bin);
		byte[] b = streamToBytes(din);
		din.close();
		return b;

    }
    
    public static byte[] streamToBytes(InputStream pData) throws IOException {

	        ByteArrayOutputStream by = new ByteArrayOutputStream();
			byte[] b = new byte[9999];
			int car = 0;
			do {
				car = pData.read(b);
				if (car > 0) {
					by.write(b, 0, car);
				}
			} while (car > 0);
			b = by.toByteArray();
			by.close();
			return b;
    }
    
    

    public static byte[] compress(String pData) throws IOException {
		return StreamHelper.compress(pData.getBytes());
    }
    
    public static byte[] compressObject(Object pData) throws IOException {
		return compress(objectToBytes(pData));
}
    public static String unCompressToString(byte[] pData) throws IOException {
		return new String( StreamHelper.unCompress(pData));
    }
    
    public static Object unCompressToObject(byte[] pData) throws IOException,ClassNotFoundException {
		return StreamHelper.bytesToObject(StreamHelper.unCompress(pData));
}
    

    
}

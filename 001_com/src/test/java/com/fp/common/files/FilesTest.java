/*
 * Tests the file helpers. It covers fixed-size records read from a file and from a string, failure
 * on a missing file, and StreamHelper writing, reading, loading resources and compression round
 * trips.
 */
package com.fp.common.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fp.ach.exception.AchException;
import com.fp.common.files.record.RecordIterator;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FilesTest {

    @Test
    public void iteratesFixedSizeRecords() throws Exception {
        File f = File.createTempFile("records", ".txt");
        StreamHelper.writeFile(f.getPath(), "aaaabbbbcc");
        List<String> read = new ArrayList<String>();
        // With size 4 over 10 characters, the last record holds the 2 left over: aaaa, bbbb, cc.
        for (String r : new FileIterator(f.getPath(), 4)) {
            read.add(r);
        }
        assertEquals(Arrays.asList("aaaa", "bbbb", "cc"), read);
        read.clear();
        RecordIterator records = new RecordIterator("aaaabbbbcc", 4);
        for (String r : records) {
            read.add(r);
        }
        // A second for-each over the same RecordIterator starts again from the first record, which
        // is why six records are expected.
        for (String r : records) {
            read.add(r);
        }
        assertEquals(Arrays.asList("aaaa", "bbbb", "cc", "aaaa", "bbbb", "cc"), read);
    }

    @Test(expected = AchException.class)
    public void missingFileFails() throws Exception {
        // The constructor itself fails when the file is absent, before any iteration.
        new FileIterator("/no/such/file", 4);
    }

    @Test
    public void streamHelperRoundTrips() throws Exception {
        File f = File.createTempFile("stream", ".bin");
        StreamHelper.saveFile(f.getPath(), "texto".getBytes());
        assertEquals("texto", StreamHelper.readFile(f.getPath()));
        // 6000 two-byte UTF-8 characters make 12000 bytes. readFile must give the same text as new
        // String(accents), which decodes with the platform default charset.
        byte[] accents = "é".repeat(6000).getBytes(StandardCharsets.UTF_8);
        StreamHelper.saveFile(f.getPath(), accents);
        assertEquals(new String(accents), StreamHelper.readFile(f.getPath()));
        // The resource name carries a leading slash, and mail.properties must be on the test class
        // path.
        assertEquals(true, StreamHelper.readResource("/mail.properties").contains("mail.smtp.server"));
        byte[] data = "abcabcabcabc".getBytes();
        // Each compress method is checked only against its own uncompress method.
        assertArrayEquals(data, StreamHelper.unCompress(StreamHelper.compress(data)));
        assertArrayEquals(data, StreamHelper.unCompress64k(StreamHelper.compress64k(data)));
        assertEquals("abc", StreamHelper.unCompressToString(StreamHelper.compress("abc")));
        // The list is serialized, compressed and read back equal, element by element.
        assertEquals(Arrays.asList(1, 2), StreamHelper.unCompressToObject(StreamHelper.compressObject(new ArrayList<Integer>(Arrays.asList(1, 2)))));
    }
}

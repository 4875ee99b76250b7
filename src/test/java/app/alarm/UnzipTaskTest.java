/*
 * Writes a small zip archive into a JUnit temporary folder and checks that UnzipTask.unzip
 * extracts a nested entry and a top-level entry under a target directory the test never creates.
 * It also checks that unzip returns false for an archive path that does not exist.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnzipTaskTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void extractsEntriesBelowTheTarget() throws Exception {
        File zip = tmp.newFile("data.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The directory entry comes before the file inside it, and the file's bytes should
            // land at target/12/apple.vocab.
            out.putNextEntry(new ZipEntry("12/"));
            out.putNextEntry(new ZipEntry("12/apple.vocab"));
            out.write("image".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("top.txt"));
            out.write("x".getBytes(StandardCharsets.UTF_8));
        }
        // The test does not create this directory, so the assertions pass only if unzip creates it
        // and its parents.
        File target = new File(tmp.getRoot(), "Images/WordImages");

        assertTrue(UnzipTask.unzip(zip, target));
        assertEquals("image", new String(Files.readAllBytes(new File(target, "12/apple.vocab").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(target, "top.txt").isFile());
    }

    @Test
    public void missingArchiveFails() {
        // Nothing exists at this path, and unzip reports that with false instead of throwing.
        assertFalse(UnzipTask.unzip(new File(tmp.getRoot(), "none.zip"), tmp.getRoot()));
    }
}

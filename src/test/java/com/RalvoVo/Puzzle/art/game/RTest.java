/*
 * Runs aapt over the manifest and resources, then checks that every public constant in each nested
 * class of R appears with the same value in the symbol table aapt writes.
 */
package com.RalvoVo.Puzzle.art.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
    @Test
    public void idsMatchThePackagedResources() throws Exception {
        // Exit code 0 is required; the symbol output writes target/R.txt, which the next line
        // reads.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/res.ap_", "-J", "target",
                "--output-text-symbols", "target").inheritIO().start().waitFor());
        String symbols = Files.readString(Path.of("target/R.txt"));
        // Each field must match a line such as "int id name 0x7f010000"; %08x pads the value to
        // eight hex digits.
        for (Class<?> type : R.class.getClasses())
            for (var field : type.getFields())
                if (type != R.styleable.class)
                    assertTrue(field.getName(), symbols.contains(String.format("int %s %s 0x%08x",
                            type.getSimpleName(), field.getName(), field.getInt(null))));
    }
}
